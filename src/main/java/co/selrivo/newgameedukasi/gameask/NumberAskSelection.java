/*
 * Shows the number level menu; each level method starts one question activity and then finishes
 * this menu, so back from a game skips it.
 */
package co.selrivo.newgameedukasi.gameask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import co.selrivo.newgameedukasi.FullScreenActivity;
import co.selrivo.newgameedukasi.R;

public class NumberAskSelection extends FullScreenActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.number_selection);
	}
	
	/**
	 * Public with one View parameter, the signature a layout onClick attribute needs.
	 */
	public void level1(View view){
		Intent intent = new Intent(this, NumberAsk1.class);
		startActivity(intent);
		finish();
	}
	public void level2(View view){
		Intent intent = new Intent(this, NumberAsk2.class);
		startActivity(intent);
		finish();
	}
	public void level3(View view){
		// Level three opens NumberAsk, which has no number suffix.
		Intent intent = new Intent(this, NumberAsk.class);
		startActivity(intent);
		finish();
	}
}
