/*
 * Reacts to a broadcast for its BodyAsk owner by closing the popup first and then asking a
 * question, with the broadcast's boolean "res" extra passed on as the flag.
 */
package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class BodyResultReceiver extends BroadcastReceiver {

     final BodyAsk owner;

     BodyResultReceiver(final BodyAsk owner) {
          this.owner = owner;
     }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.dismissPopup();
        Bundle param = intent.getExtras();
        // Bundle.getBoolean returns false when "res" is absent, so such a broadcast takes the
        // false branch.
        if (param.getBoolean("res")) {
            owner.askQuestion(true);
        } else {
            owner.askQuestion(false);
        }
    }
}
