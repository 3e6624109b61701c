/*
 * On an end-of-question broadcast, hides the owner's answer popup first, then calls
 * askNextQuestion with the intent's "res" flag.
 */
package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * receiver for the end of question broadcast
 */
class NumberAskResultReceiver extends BroadcastReceiver {
    final NumberAsk owner;

    NumberAskResultReceiver(NumberAsk owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        this.owner.hideAnswerPopup();
        // A broadcast with no "res" extra reads as false, so the false branch runs.
        if (i.getExtras().getBoolean("res")) {
            this.owner.askNextQuestion(true);
        } else {
            this.owner.askNextQuestion(false);
        }
    }
}
