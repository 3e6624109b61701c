package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for the end of question broadcast
 */
class AlphaAskResultReceiver extends BroadcastReceiver {
    final AlphaAsk outerClassInstance;

    AlphaAskResultReceiver(AlphaAsk outer) {
        this.outerClassInstance = outer;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        // The result popup is hidden before the next question is shown.
        this.outerClassInstance.hideResultPopup();
        // getExtras() must not be null. A missing "res" extra reads as false.
        if (i.getExtras().getBoolean("res")) {
            this.outerClassInstance.showQuestion(true);
        } else {
            this.outerClassInstance.showQuestion(false);
        }
    }
}
