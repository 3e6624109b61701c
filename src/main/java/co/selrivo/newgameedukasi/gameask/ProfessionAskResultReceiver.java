package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * receiver for the end of question broadcast
 */
class ProfessionAskResultReceiver extends BroadcastReceiver {
    final ProfessionAsk outerClassInstance;

    ProfessionAskResultReceiver(ProfessionAsk mas) {
        this.outerClassInstance = mas;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        // The popup is dismissed before the next question is asked.
        this.outerClassInstance.dismissPopup();
        // getExtras() must not be null. A missing "res" extra reads as false.
        if (i.getExtras().getBoolean("res")) {
            this.outerClassInstance.askQuestion(true);
        } else {
            this.outerClassInstance.askQuestion(false);
        }
    }
}
