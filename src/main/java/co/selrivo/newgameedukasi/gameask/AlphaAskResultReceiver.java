/*
 * On an end-of-question broadcast, closes the owner's result popup first, then calls showQuestion
 * with the intent's "res" flag.
 */
package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for the end of question broadcast
 */
class AlphaAskResultReceiver extends BroadcastReceiver {
    final AlphaAsk owner;

    AlphaAskResultReceiver(AlphaAsk owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        this.owner.hideResultPopup();
        // A broadcast with no "res" extra reads as false, so the false branch runs.
        if (i.getExtras().getBoolean("res")) {
            this.owner.showQuestion(true);
        } else {
            this.owner.showQuestion(false);
        }
    }
}
