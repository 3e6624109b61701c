package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * receiver for the end of question broadcast
 */
class NumberAsk1ResultReceiver extends BroadcastReceiver {
    final NumberAsk1 outerClassInstance;

    NumberAsk1ResultReceiver(NumberAsk1 mas) {
        this.outerClassInstance = mas;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        // The popup is hidden before the next question is asked.
        this.outerClassInstance.hideAnswerPopup();
        // getExtras() must not be null. A missing "res" extra reads as false.
        if (i.getExtras().getBoolean("res")) {
            this.outerClassInstance.askNextQuestion(true);
        } else {
            this.outerClassInstance.askNextQuestion(false);
        }
    }
}
