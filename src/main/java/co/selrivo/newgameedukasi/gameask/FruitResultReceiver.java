/*
 * Reacts to a broadcast for its FruitAsk owner by hiding the answer popup first and then asking
 * the next question, with the boolean "res" extra passed on as the flag.
 */
package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class FruitResultReceiver extends BroadcastReceiver {
    final FruitAsk owner;

    FruitResultReceiver(final FruitAsk owner) {
       this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.hideAnswerPopup();
        Bundle param = intent.getExtras();
        // Bundle.getBoolean returns false when "res" is absent, so such a broadcast takes the
        // false branch.
        if (param.getBoolean("res")) {
            owner.askNextQuestion(true);
        } else {
            owner.askNextQuestion(false);
        }
    }
}
