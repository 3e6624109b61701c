/*
 * Shows the number_selection layout and opens one of three number screens. Each handler starts its
 * activity and then finishes this one, so Back from a level does not come back to this menu. The
 * View argument fits a layout click handler and is not read.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import co.selrivo.newgameedukasi.FullScreenActivity;
import co.selrivo.newgameedukasi.R;

public class NumberKnowingSelection extends FullScreenActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.number_selection);
	}
	
	public void level1(View v){
		Intent start_level1 = new Intent(this, NumberKnowing1.class);
		startActivity(start_level1);
		finish();
	}
	public void level2(View v){
		Intent start_level2 = new Intent(this, NumberKnowing2.class);
		startActivity(start_level2);
		finish();
	}
	public void level3(View v){
		// The third choice opens NumberKnowing rather than a third numbered class.
		Intent start_level3 = new Intent(this, NumberKnowing.class);
		startActivity(start_level3);
		finish();		
	}
	
}
