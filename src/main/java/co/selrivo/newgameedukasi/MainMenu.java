/*
 * Menu screen where topic buttons open a mode popup and mode buttons start the chosen activity. A
 * topic click stores a knowing/ask activity pair in static fields and shows a popup. The mode
 * buttons later read that pair, so a topic must be picked before a mode. setupViews reads the
 * preference files that SplashActivity writes to choose house or banner ads and to decide whether
 * to show an update dialog. Back closes an open popup first and otherwise asks whether to exit.
 */
package co.selrivo.newgameedukasi;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.selrivo.newgameedukasi.animation.AnimationHelper;
import co.selrivo.newgameedukasi.animation.BannerAd;
import co.selrivo.newgameedukasi.gameask.AlphaAsk;
import co.selrivo.newgameedukasi.gameask.AnimAsk;
import co.selrivo.newgameedukasi.gameask.BodyAsk;
import co.selrivo.newgameedukasi.gameask.ColorAsk;
import co.selrivo.newgameedukasi.gameask.FruitAsk;
import co.selrivo.newgameedukasi.gameask.MusicAsk;
import co.selrivo.newgameedukasi.gameask.NumberAskSelection;
import co.selrivo.newgameedukasi.gameask.ProfessionAsk;
import co.selrivo.newgameedukasi.gameask.ShapeAsk;
import co.selrivo.newgameedukasi.gameask.ToolsAsk;
import co.selrivo.newgameedukasi.gameask.TransportAsk;
import co.selrivo.newgameedukasi.gameknowing.AlphaKnowing;
import co.selrivo.newgameedukasi.gameknowing.AnimKnowing;
import co.selrivo.newgameedukasi.gameknowing.BodyKnowing;
import co.selrivo.newgameedukasi.gameknowing.ColorKnowing;
import co.selrivo.newgameedukasi.gameknowing.FruitKnowing;
import co.selrivo.newgameedukasi.gameknowing.MusicKnowing;
import co.selrivo.newgameedukasi.gameknowing.NumberKnowingSelection;
import co.selrivo.newgameedukasi.gameknowing.ProfessionKnowing;
import co.selrivo.newgameedukasi.gameknowing.ShapeKnowing;
import co.selrivo.newgameedukasi.gameknowing.ToolsKnowing;
import co.selrivo.newgameedukasi.gameknowing.TransportKnowing;
import co.selrivo.newgameedukasi.gamemath.MathDividen;
import co.selrivo.newgameedukasi.gamemath.MathMinus;
import co.selrivo.newgameedukasi.gamemath.MathPlus;
import co.selrivo.newgameedukasi.gamemath.MathTimes;

public class MainMenu extends FullScreenActivity implements View.OnClickListener{

	/**
	 * The classes the two mode buttons launch. They are static, so they keep the last topic chosen
	 * across MainMenu instances.
	 */
	static Class knowingActivity, askActivity;
	private SharedPreferences mainPrefs;
	/**
	 * popupVisible tells onBackPressed whether Back should close the popup or show the exit
	 * dialog.
	 */
	static Boolean popupVisible = false, dialogShown = false;
	Boolean activated = false;
	SharedPreferences adPrefs;
	/**
	 * Topic and math-operation buttons; setButtonsClickable toggles these and not modeButtonIds.
	 */
	static int[] buttonIds = { 
		R.id.btn_alphabet, R.id.btn_animal, R.id.btn_body,
	    R.id.btn_color, R.id.btn_fruit, R.id.btn_math,
	    R.id.btn_music, R.id.btn_number, R.id.btn_profession,
	    R.id.btn_shape, R.id.btn_tools, R.id.btn_transportation,
	    R.id.btn_mode_dividen, R.id.btn_mode_minus, R.id.btn_mode_plus,
	    R.id.btn_mode_times};
	static int[] modeButtonIds = {
	  R.id.btn_mode_knowing, R.id.btn_mode_question	
	};	
	/**
	 * Both id arrays use this activity as their listener, so onClick dispatches on the view id.
	 */
	void setupViews(){
	//register click listeners
	for(int button:buttonIds){
		ImageView imgButton = (ImageView)findViewById(button);
		imgButton.setOnClickListener(this);
	}
	for(int modeButton:modeButtonIds){
		ImageView imgButton = (ImageView)findViewById(modeButton);
		imgButton.setOnClickListener(this);
	}
	setButtonsClickable("activate");
	//get app preferences
	mainPrefs = getSharedPreferences("datamain", MODE_PRIVATE);
	adPrefs = getSharedPreferences("dataad", MODE_PRIVATE);
	//showing appropriate ads
	if(adPrefs.getString("houseAds", "false").equalsIgnoreCase("true")){
		showHouseAds();
	}else{
		showBannerAds();
	}
	if(mainPrefs.getString("updateNotice", "false").equalsIgnoreCase("true")){
		showUpdateDialog(mainPrefs.getString("updateMessage", ""));
	}
	}
	/**
	 * Each call creates a new task, since an AsyncTask instance can execute only once.
	 */
	void loadHouseImage(ImageView imgView, String url){
		ImageLoadTask ilt = new ImageLoadTask(this, url, imgView);
		ilt.execute();
	}
	/**
	 * The negative button only dismisses the dialog; the positive button hands off to
	 * UpdateDialogListener.
	 */
	void showUpdateDialog(String updateMessage){
		//make new alert dialog
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setTitle("Update Tersedia!");
	   builder.setMessage(updateMessage);
	   builder.setNegativeButton("Nanti", new DialogDismissListener(this));
	   builder.setPositiveButton("Update", new UpdateDialogListener(this));
	   //show dialog
	   builder.show();
	}
	/**
	 * Also the fallback path: RetryAdsRunnable calls this when the house image fails to load.
	 */
	void showBannerAds(){
	   BannerAd ad = new BannerAd(this, (LinearLayout) findViewById(R.id.adsLayout));
	   ad.loadBanner();
	}
	/**
	 * popupVisible is set before the switch, so Back will try to close a popup for any type.
	 * "double" uses single_pop_layout and "math" uses math_pop_layout; each shows the mask and
	 * slides the other layout out as its own slides in.
	 */
	public void showPopup(String type){
		popupVisible = true;
		switch(type){
		case "single":
			break;
		case "double":
			findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
			AnimationHelper.slideFadeOut(findViewById(R.id.math_pop_layout), 100, "down");
			AnimationHelper.slideFadeIn(findViewById(R.id.single_pop_layout), 100, "down");
			break;
		case "math":
			findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
			AnimationHelper.slideFadeOut(findViewById(R.id.single_pop_layout), 100, "down");
			AnimationHelper.slideFadeIn(findViewById(R.id.math_pop_layout), 100, "down");
			break;
		}
	}
	/**
	 * The image view is changed only once ImageLoadTask has a bitmap. Clicks anywhere on the ads
	 * layout go to HouseAdClickListener.
	 */
	void showHouseAds(){
		LinearLayout layout = (LinearLayout)findViewById(R.id.adsLayout);
		 ImageView imageView = (ImageView)findViewById(R.id.imgAd);
		 loadHouseImage(imageView, adPrefs.getString("houseImage", ""));
		 layout.setOnClickListener(new HouseAdClickListener(this));
	}
	/**
	 * Only "activate" enables; any other mode string disables every buttonIds view.
	 */
	public void setButtonsClickable(String mode){
		if(mode.equals("activate")){
			for(int button:buttonIds){
				ImageView imgButton = (ImageView)findViewById(button);
				imgButton.setClickable(true);
			}
		}else{
			for(int button:buttonIds){
				ImageView imgButton = (ImageView)findViewById(button);
				imgButton.setClickable(false);
			}
		}
	}
	/**
	 * Both layouts are animated out, whichever one is open. HidePopupRunnable hides the mask 300
	 * ms later rather than at once, so the mask stays in place while the layouts animate out.
	 */
	public void hidePopup(){
		popupVisible = false;
		AnimationHelper.slideFadeOut(findViewById(R.id.single_pop_layout), 300, "up");
		AnimationHelper.slideFadeOut(findViewById(R.id.math_pop_layout), 300, "up");
	    Handler h = new Handler();
	    h.postDelayed(new HidePopupRunnable(this) ,300);
	}
	@Override
	public void onBackPressed() {
		// An open popup consumes Back; a second press reaches the exit dialog.
		if(popupVisible){
			hidePopup();
		}else{
		 //make new alert dialog
		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setTitle(getString(R.string.app_name));
	       builder.setIcon(R.drawable.ic_launcher);
		   builder.setMessage("Yakin Ingin Keluar?");
		   // "Ya" finishes the activity, while the negative button goes to RateDialogListener
		   // instead of just cancelling.
		   builder.setPositiveButton("Ya", new ExitDialogListener(this));
		   builder.setNegativeButton("Beri Rating", new RateDialogListener(this));
		   //show dialog
		   builder.show();
		}
	}
	@Override
	public void onClick(View buttonView) {
		// Topic cases only record the activity pair and show a popup, while mode cases hide the
		// popup and start an activity. Example: btn_color, then btn_mode_question, starts
		// ColorAsk.
		switch(buttonView.getId()){
		case R.id.btn_alphabet:
			knowingActivity = AlphaKnowing.class;
			askActivity = AlphaAsk.class;
			showPopup("double");
			break;
		case R.id.btn_number:
			knowingActivity = NumberKnowingSelection.class;
			askActivity = NumberAskSelection.class;
			showPopup("double");
			break;
		case R.id.btn_color:
			knowingActivity = ColorKnowing.class;
			askActivity = ColorAsk.class;
            showPopup("double");
			break;
		case R.id.btn_shape:
			knowingActivity = ShapeKnowing.class;
			askActivity = ShapeAsk.class;
            showPopup("double");
			break;
		case R.id.btn_fruit:
			knowingActivity = FruitKnowing.class;
			askActivity = FruitAsk.class;
            showPopup("double");
			break;
		case R.id.btn_animal:
			knowingActivity = AnimKnowing.class;
			askActivity = AnimAsk.class;
            showPopup("double");
			break;
		case R.id.btn_transportation:
			knowingActivity = TransportKnowing.class;
			askActivity = TransportAsk.class;
            showPopup("double");
			break;
		case R.id.btn_body:
			knowingActivity = BodyKnowing.class;
			askActivity = BodyAsk.class;
            showPopup("double");
			break;
		case R.id.btn_profession:
			knowingActivity = ProfessionKnowing.class;
			askActivity = ProfessionAsk.class;
            showPopup("double");
			break;
		case R.id.btn_music:
			knowingActivity = MusicKnowing.class;
			askActivity = MusicAsk.class;
            showPopup("double");
			break;
		case R.id.btn_tools:
			knowingActivity = ToolsKnowing.class;
			askActivity = ToolsAsk.class;
            showPopup("double");
			break;
		// Math stores the same pair as btn_number but shows the math popup, whose operation
		// buttons start fixed classes and ignore the pair.
		case R.id.btn_math:
			knowingActivity = NumberKnowingSelection.class;
			askActivity = NumberAskSelection.class;
			showPopup("math");
			break;
		// Starts whatever the last topic stored, even one stored by an earlier MainMenu instance,
		// because the fields are static.
		case R.id.btn_mode_knowing:
			hidePopup();
			startActivity(new Intent(this, knowingActivity));
			break;
		case R.id.btn_mode_question:
			hidePopup();
			startActivity(new Intent(this, askActivity));
			break;
		case R.id.btn_mode_plus:
			hidePopup();
			startActivity(new Intent(this, MathPlus.class));
			break;
		case R.id.btn_mode_minus:
			hidePopup();
			startActivity(new Intent(this, MathMinus.class));
			break;
		case R.id.btn_mode_times:
			hidePopup();
			startActivity(new Intent(this, MathTimes.class));
			break;
		case R.id.btn_mode_dividen:
			hidePopup();
			startActivity(new Intent(this, MathDividen.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setupViews, or its findViewById calls return null and
		// setOnClickListener fails.
		setContentView(R.layout.activity_main_menu);
		this.setupViews();
	}
}
