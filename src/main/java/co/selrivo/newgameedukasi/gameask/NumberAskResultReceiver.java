package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * receiver for the end of question broadcast
 */
class NumberAskResultReceiver extends BroadcastReceiver {
    final NumberAsk outerClassInstance;

    NumberAskResultReceiver(NumberAsk mas) {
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
