/*
 * Registered by TransportAsk for the local "endQuestion" action; hides the result popup, then
 * starts the next round through playQuestion.
 */
package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * receiver for the end of question broadcast
 */
class TransportAskResultReceiver extends BroadcastReceiver {
    final TransportAsk owner;

    TransportAskResultReceiver(TransportAsk owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        this.owner.hideResultPopup();
        // True picks a new random target; false, or a missing "res" extra, replays the current
        // one.
        if (i.getExtras().getBoolean("res")) {
            this.owner.playQuestion(true);
        } else {
            this.owner.playQuestion(false);
        }
    }
}
