/*
 * On an end-of-question broadcast, dismisses the owner's popup first, then calls askQuestion with
 * the intent's "res" flag.
 */
package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * receiver for the end of question broadcast
 */
class ProfessionAskResultReceiver extends BroadcastReceiver {
    final ProfessionAsk owner;

    ProfessionAskResultReceiver(ProfessionAsk owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        this.owner.dismissPopup();
        // A broadcast with no "res" extra reads as false, so the false branch runs.
        if (i.getExtras().getBoolean("res")) {
            this.owner.askQuestion(true);
        } else {
            this.owner.askQuestion(false);
        }
    }
}
