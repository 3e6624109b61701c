/*
 * Plays the audio of the learning screens through two channels: a shared SoundPool for short
 * per-button clips and a single MediaPlayer for one-off clips such as answer feedback. Each load
 * method replaces the sounds map with a fresh JSONObject. Its keys are view IDs turned into
 * strings by toKey, and its values are SoundPool sample IDs, so only the pack loaded last can be
 * played. playButtonSound looks a button's ID up in that map, while playSound and playAnswerSound
 * tear down any previous MediaPlayer before creating the next one. release frees both players,
 * after which soundPool is null and the load methods cannot be used.
 */
package co.selrivo.newgameedukasi.animation;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import co.selrivo.newgameedukasi.FullScreenActivity;
import co.selrivo.newgameedukasi.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the sounds of each learning pack and plays them.
 */
public class SoundManager {
	/**
	 * Raw resource IDs that playAnswerSound plays for a correct or wrong answer; they are public,
	 * so callers can assign other clips before playing.
	 */
	public int rightSoundId = R.raw.op_id_right ;
	public int wrongSoundId = R.raw.op_id_wrong ;
	
	/**
	 * Shared pool that the load methods fill; release sets it to null, and that is what makes
	 * playButtonSound skip playback afterwards.
	 */
	SoundPool soundPool ;
	Context context ;
	/**
	 * Map from String view ID to SoundPool sample ID, null until a load method runs; each load
	 * discards the previous map rather than merging into it.
	 */
	JSONObject sounds ;
	/**
	 * The one MediaPlayer this object holds; the constructor may hand one in, and it is released
	 * and replaced on every playSound or playAnswerSound call.
	 */
	private MediaPlayer mediaPlayer ;
	private float volume ;
	
	/**
	 * Only stores the references; no sounds are loaded until one of the load methods is called.
	 */
	public SoundManager(Context context, SoundPool soundPool, float volume, MediaPlayer mediaPlayer){
		this.soundPool = soundPool ;
		this.context = context ;
		this.volume = volume ;
		this.mediaPlayer = mediaPlayer ;
	}
	
	/**
	 * generate random number
	 */
	public int randomInRange(int start, int end, Random random) {
	    // An inverted range is rejected; start equal to end is allowed and always yields start,
	    // since range is then 1 and the fraction is always 0.
	    if (start > end) {
	        throw new IllegalArgumentException("Start cannot exceed End.");
	    }

	    //get the range, casting to long to avoid overflow problems
	    long range = (long)end - (long)start + 1;
	    // compute a fraction of the range, 0 <= frac < range
	    long fraction = (long)(range * random.nextDouble());
	    // fraction is at most range minus 1, so the sum never exceeds end and the cast back to int
	    // cannot overflow. Example: start 1, end 6 gives range 6; a nextDouble of 0.5 gives
	    // fraction 3 and result 4, and every draw lands in 1 to 6 inclusive.
	    int randomNumber =  (int)(fraction + start);    

	    return randomNumber;
	}
	
	
	public void loadAlphabetSounds(){
		// Starting from an empty object means the buttons of a previously loaded pack no longer
		// resolve. SoundPool.load returns a sample ID at once while decoding goes on in the
		// background, so a button pressed right after loading may stay silent until its sample is
		// ready; the last argument is the load priority.
		sounds =  new JSONObject();
    	try {
        	// The string form of the letter button's view ID is the key that playButtonSound later
        	// looks up for that button.
        	sounds.put(toKey(R.id.btnA), soundPool.load(context, R.raw.al_a, 1)) ;
        	sounds.put(toKey(R.id.btnB), soundPool.load(context, R.raw.al_b, 1)) ;
        	sounds.put(toKey(R.id.btnC), soundPool.load(context, R.raw.al_c, 1)) ;
        	sounds.put(toKey(R.id.btnD), soundPool.load(context, R.raw.al_d, 1)) ;
        	sounds.put(toKey(R.id.btnE), soundPool.load(context, R.raw.al_e, 1)) ;
        	sounds.put(toKey(R.id.btnF), soundPool.load(context, R.raw.al_f, 1)) ;
        	sounds.put(toKey(R.id.btnG), soundPool.load(context, R.raw.al_g, 1)) ;
        	sounds.put(toKey(R.id.btnH), soundPool.load(context, R.raw.al_h, 1)) ;
        	sounds.put(toKey(R.id.btnI), soundPool.load(context, R.raw.al_i, 1)) ;
        	sounds.put(toKey(R.id.btnJ), soundPool.load(context, R.raw.al_j, 1)) ;
        	sounds.put(toKey(R.id.btnK), soundPool.load(context, R.raw.al_k, 1)) ;
        	sounds.put(toKey(R.id.btnL), soundPool.load(context, R.raw.al_l, 1)) ;
        	sounds.put(toKey(R.id.btnM), soundPool.load(context, R.raw.al_m, 1)) ;
        	sounds.put(toKey(R.id.btnN), soundPool.load(context, R.raw.al_n, 1)) ;
        	sounds.put(toKey(R.id.btnO), soundPool.load(context, R.raw.al_o, 1)) ;
        	sounds.put(toKey(R.id.btnP), soundPool.load(context, R.raw.al_p, 1)) ;
        	sounds.put(toKey(R.id.btnQ), soundPool.load(context, R.raw.al_q, 1)) ;
        	sounds.put(toKey(R.id.btnR), soundPool.load(context, R.raw.al_r, 1)) ;
        	sounds.put(toKey(R.id.btnS), soundPool.load(context, R.raw.al_s, 1)) ;
        	sounds.put(toKey(R.id.btnT), soundPool.load(context, R.raw.al_t, 1)) ;
        	sounds.put(toKey(R.id.btnU), soundPool.load(context, R.raw.al_u, 1)) ;
        	sounds.put(toKey(R.id.btnV), soundPool.load(context, R.raw.al_v, 1)) ;
        	sounds.put(toKey(R.id.btnW), soundPool.load(context, R.raw.al_w, 1)) ;
        	sounds.put(toKey(R.id.btnX), soundPool.load(context, R.raw.al_x, 1)) ;
        	sounds.put(toKey(R.id.btnY), soundPool.load(context, R.raw.al_y, 1)) ;
        	sounds.put(toKey(R.id.btnZ), soundPool.load(context, R.raw.al_z, 1)) ;
        	
    	} catch (JSONException e){
    		// A JSONException here stops at the failing entry, so the map keeps only the letters
    		// put before it.
    		e.printStackTrace();
    	} 
		
	}
	
	/**
	 * Load sound read to memory by sound mode.
	 * @param modeSound 1 = 0-10, 2 = 11-20, 3 = 0-20
	 */
	public void loadNumberSounds(int modeSound){
		// modeSound selects the entries: 1 puts the eleven buttons b0 to b10, 2 the ten buttons
		// b11 to b20, and 3 runs both blocks for all twenty-one; any other value leaves the map
		// empty, so every button lookup then fails.
		sounds =  new JSONObject();
		try {
			if (modeSound == 1 || modeSound == 3) {
				sounds.put(toKey(R.id.b1), soundPool.load(context, R.raw.number_id_one, 1));
				sounds.put(toKey(R.id.b2), soundPool.load(context, R.raw.number_id_two, 1));
				sounds.put(toKey(R.id.b3), soundPool.load(context, R.raw.number_id_three, 1));
				sounds.put(toKey(R.id.b4), soundPool.load(context, R.raw.number_id_four, 1));
				sounds.put(toKey(R.id.b5), soundPool.load(context, R.raw.number_id_five, 1));
				sounds.put(toKey(R.id.b6), soundPool.load(context, R.raw.number_id_six, 1));
				sounds.put(toKey(R.id.b7), soundPool.load(context, R.raw.number_id_seven, 1));
				sounds.put(toKey(R.id.b8), soundPool.load(context, R.raw.number_id_eight, 1));
				sounds.put(toKey(R.id.b9), soundPool.load(context, R.raw.number_id_nine, 1));
				sounds.put(toKey(R.id.b10), soundPool.load(context, R.raw.number_id_ten, 1));
				sounds.put(toKey(R.id.b0), soundPool.load(context, R.raw.number_id_zero, 1));
			}

			// This is not an else branch, because mode 3 must pass both conditions for the two
			// blocks to add up to the full set.
			if (modeSound == 2 || modeSound == 3) {
				sounds.put(toKey(R.id.b11), soundPool.load(context, R.raw.number_id_eleven, 1));
				sounds.put(toKey(R.id.b12), soundPool.load(context, R.raw.number_id_twelve, 1));
				sounds.put(toKey(R.id.b13), soundPool.load(context, R.raw.number_id_thirteen, 1));
				sounds.put(toKey(R.id.b14), soundPool.load(context, R.raw.number_id_fourteen, 1));
				sounds.put(toKey(R.id.b15), soundPool.load(context, R.raw.number_id_fifteen, 1));
				sounds.put(toKey(R.id.b16), soundPool.load(context, R.raw.number_id_sixteen, 1));
				sounds.put(toKey(R.id.b17), soundPool.load(context, R.raw.number_id_seventeen, 1));
				sounds.put(toKey(R.id.b18), soundPool.load(context, R.raw.number_id_eighteen, 1));
				sounds.put(toKey(R.id.b19), soundPool.load(context, R.raw.number_id_nineteen, 1));
				sounds.put(toKey(R.id.b20), soundPool.load(context, R.raw.number_id_twenty, 1));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e){
			// This broader catch also absorbs runtime failures such as a null soundPool, leaving
			// the map with whatever was put before the failure.
			e.printStackTrace() ;
		}
	}

	public void playSound(int resourceId, int soundIndex){
		// Any previous clip is stopped, reset and released before a new player is made, so at most
		// one MediaPlayer is held and a quick second tap cuts off the first clip.
		if (mediaPlayer != null) {
			try {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} catch (IllegalStateException e){

			}
		}

		// If the teardown threw IllegalStateException, the old reference is simply overwritten
		// here. MediaPlayer.create returns a player that is already prepared, so start can follow
		// without a prepare call.
		mediaPlayer = MediaPlayer.create(context, resourceId) ;
		mediaPlayer.start();
		// soundIndex is only passed on to the completion listener, which also receives this
		// manager.
		mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this, soundIndex)) ;
	}

	public void playAnswerSound(Boolean isright){
		// The flag picks one of the two public resource fields; the teardown and playback that
		// follow are the same as in playSound.
		int resourceId = isright ? rightSoundId : wrongSoundId ;
		if (mediaPlayer != null) {
			try {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} catch (IllegalStateException e){
		}

		}

		mediaPlayer = MediaPlayer.create(context, resourceId) ;
		mediaPlayer.start();
		// This listener receives this manager and the answer result rather than a sound index.
		mediaPlayer.setOnCompletionListener(new ResultBroadcastListener(this, isright)) ;
	}
	
	public void loadAnimalSounds(){
		// Eighteen animal buttons, each keyed by its view ID and mapped to the sample loaded from
		// its raw clip.
		this.sounds = new JSONObject() ;
		try {
			
			sounds.put(toKey(R.id.btn_snake), soundPool.load(context, R.raw.pet_id_snake, 1)) ;
			sounds.put(toKey(R.id.btn_lion), soundPool.load(context, R.raw.pet_id_lion, 1)) ;
			sounds.put(toKey(R.id.btn_horse), soundPool.load(context, R.raw.pet_id_horse, 1)) ;
			sounds.put(toKey(R.id.btn_cat), soundPool.load(context, R.raw.pet_id_cat, 1)) ;
			sounds.put(toKey(R.id.btn_dog), soundPool.load(context, R.raw.pet_id_dog, 1)) ;
			sounds.put(toKey(R.id.btn_chicken), soundPool.load(context, R.raw.pet_id_chicken, 1)) ;
			sounds.put(toKey(R.id.btn_cow), soundPool.load(context, R.raw.pet_id_cow, 1)) ;
			sounds.put(toKey(R.id.btn_bird), soundPool.load(context, R.raw.pet_id_bird, 1)) ;
			sounds.put(toKey(R.id.btn_duck), soundPool.load(context, R.raw.pet_id_duck, 1)) ;
			sounds.put(toKey(R.id.btn_elephant), soundPool.load(context, R.raw.pet_id_elephant, 1)) ;
			sounds.put(toKey(R.id.btn_frog), soundPool.load(context, R.raw.pet_id_frog, 1)) ;
			sounds.put(toKey(R.id.btn_goat), soundPool.load(context, R.raw.pet_id_goat, 1)) ;
			sounds.put(toKey(R.id.btn_fish), soundPool.load(context, R.raw.pet_id_fish, 1)) ;
			sounds.put(toKey(R.id.btn_rabbit), soundPool.load(context, R.raw.pet_id_rabbit, 1)) ;
			sounds.put(toKey(R.id.btn_cicak), soundPool.load(context, R.raw.pet_id_cicak, 1)) ;
			sounds.put(toKey(R.id.btn_zebra), soundPool.load(context, R.raw.pet_id_zebra, 1)) ;
			sounds.put(toKey(R.id.btn_camel), soundPool.load(context, R.raw.pet_id_camel, 1)) ;
			sounds.put(toKey(R.id.btn_butterfly), soundPool.load(context, R.raw.pet_id_buterfly, 1)) ;
			
		}catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	public void playButtonSound(int buttonId){
		try { 
	    	if(soundPool != null){
	    	// Both channel volumes come from FullScreenActivity.sharedVolumeRatio; priority is 1,
	    	// loop 0 plays the clip once, and rate 1.0 is normal speed. getInt throws
	    	// JSONException when the button belongs to a pack other than the loaded one, and a
	    	// null map throws NullPointerException, which the second catch absorbs; either way
	    	// nothing plays.
	    	soundPool.play(sounds.getInt(toKey(buttonId)), FullScreenActivity.sharedVolumeRatio, FullScreenActivity.sharedVolumeRatio, 1, 0, (float) 1.0);
	    	}
			
		} catch (JSONException e){
			e.printStackTrace() ;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Every put and the lookup in playButtonSound go through this method, so keys always match;
	 * for example, an ID of 42 becomes "42".
	 */
	public String toKey(int value){
		return String.valueOf(value) ;
	}
	
	public void loadBodySounds(){
		// Nine body-part buttons; like every pack, calling this replaces whatever pack was loaded
		// before.
		this.sounds = new JSONObject() ;
		try {
			
			sounds.put(toKey(R.id.btn_ear), soundPool.load(context, R.raw.bo_ear, 1)) ;
			sounds.put(toKey(R.id.btn_eye), soundPool.load(context, R.raw.bo_eye, 1)) ;
			sounds.put(toKey(R.id.btn_foot), soundPool.load(context, R.raw.bo_foot, 1)) ;
			sounds.put(toKey(R.id.btn_footfing), soundPool.load(context, R.raw.bo_footfing, 1)) ;
			sounds.put(toKey(R.id.btn_hair), soundPool.load(context, R.raw.bo_hair, 1)) ;
			sounds.put(toKey(R.id.btn_hand), soundPool.load(context, R.raw.bo_hand, 1)) ;
			sounds.put(toKey(R.id.btn_handfing), soundPool.load(context, R.raw.bo_handfing, 1)) ;
			sounds.put(toKey(R.id.btn_mouth), soundPool.load(context, R.raw.bo_mouth, 1)) ;
			sounds.put(toKey(R.id.btn_nouse), soundPool.load(context, R.raw.bo_nouse, 1)) ;
			
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void loadColorSounds(){
	
		// Twelve color buttons; each key is the button's view ID and each value is the sample ID
		// that SoundPool.load returned.
		sounds =  new JSONObject();
    	try {
        	sounds.put(toKey(R.id.btRed), soundPool.load(context, R.raw.color_id_red, 1)) ;
        	sounds.put(toKey(R.id.btYellow), soundPool.load(context, R.raw.color_id_yellow, 1)) ;
        	sounds.put(toKey(R.id.btGreen), soundPool.load(context, R.raw.color_id_green, 1)) ;
        	sounds.put(toKey(R.id.btBlue), soundPool.load(context, R.raw.color_id_blue, 1)) ;
        	sounds.put(toKey(R.id.btOrange), soundPool.load(context, R.raw.color_id_jingga, 1)) ;
        	sounds.put(toKey(R.id.btPurple), soundPool.load(context, R.raw.color_id_purple, 1)) ;
        	sounds.put(toKey(R.id.btBrown), soundPool.load(context, R.raw.color_id_brown, 1)) ;
        	sounds.put(toKey(R.id.btBlack), soundPool.load(context, R.raw.color_id_black, 1)) ;
        	sounds.put(toKey(R.id.btWhite), soundPool.load(context, R.raw.color_id_white, 1)) ;
        	sounds.put(toKey(R.id.btPink), soundPool.load(context, R.raw.color_id_pink, 1)) ;
        	sounds.put(toKey(R.id.btCyan), soundPool.load(context, R.raw.color_id_bluelight, 1)) ;
        	sounds.put(toKey(R.id.btAbu), soundPool.load(context, R.raw.color_id_gray, 1)) ;
    	} catch (JSONException e){
    		e.printStackTrace();
    	} 
		
	}
	
	public void loadFruitSounds() {
		// Fifteen fruit buttons, mapped the same way; a failed put leaves only the entries before
		// it.
		sounds =  new JSONObject() ;
		try {
			sounds.put(toKey(R.id.btn_apple), soundPool.load(context, R.raw.fruit_id_apple, 1)) ;
			sounds.put(toKey(R.id.btn_grape), soundPool.load(context, R.raw.fruit_id_grape, 1)) ;
			sounds.put(toKey(R.id.btn_straw), soundPool.load(context, R.raw.fruit_id_strawberry, 1)) ;
			sounds.put(toKey(R.id.btn_watermelon), soundPool.load(context, R.raw.fruit_id_watermelon, 1)) ;
			sounds.put(toKey(R.id.btn_banana), soundPool.load(context, R.raw.fruit_id_banana, 1)) ;
			sounds.put(toKey(R.id.btn_melon), soundPool.load(context, R.raw.fruit_id_melon, 1)) ;
			sounds.put(toKey(R.id.btn_orange), soundPool.load(context, R.raw.fruit_id_orange, 1)) ;
			sounds.put(toKey(R.id.btn_avocado), soundPool.load(context, R.raw.fruit_id_avocado, 1)) ;
			sounds.put(toKey(R.id.btn_jambu), soundPool.load(context, R.raw.fruit_id_jambu, 1)) ;
			sounds.put(toKey(R.id.btn_cherry), soundPool.load(context, R.raw.fruit_id_chery, 1)) ;
			sounds.put(toKey(R.id.btn_durian), soundPool.load(context, R.raw.fruit_id_durian, 1)) ;
			sounds.put(toKey(R.id.btn_pineaple), soundPool.load(context, R.raw.fruit_id_pineaple, 1)) ;
			sounds.put(toKey(R.id.btn_kiwi), soundPool.load(context, R.raw.fruit_id_kiwi, 1)) ;
			sounds.put(toKey(R.id.btn_mango), soundPool.load(context, R.raw.fruit_id_mangga, 1)) ;
			sounds.put(toKey(R.id.btn_pear), soundPool.load(context, R.raw.fruit_id_pear, 1)) ;
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void loadMusicSounds() {
		// Eleven instrument buttons, each tied to its own raw clip.
		sounds = new JSONObject() ;
		try {
			sounds.put(toKey(R.id.btn_guitar), soundPool.load(context, R.raw.mus_guitar, 1)) ;
			sounds.put(toKey(R.id.btn_piano), soundPool.load(context, R.raw.mus_piano, 1)) ;
			sounds.put(toKey(R.id.btn_trumpet), soundPool.load(context, R.raw.mus_trumpet, 1)) ;
			sounds.put(toKey(R.id.btn_drum), soundPool.load(context, R.raw.mus_drum, 1)) ;
			sounds.put(toKey(R.id.btn_biola), soundPool.load(context, R.raw.mus_biola, 1)) ;
			sounds.put(toKey(R.id.btn_harmonica), soundPool.load(context, R.raw.mus_harmonica, 1)) ;
			sounds.put(toKey(R.id.btn_angklung), soundPool.load(context, R.raw.mus_angklung, 1)) ;
			sounds.put(toKey(R.id.btn_suling), soundPool.load(context, R.raw.mus_seruling, 1)) ;
			sounds.put(toKey(R.id.btn_gendang), soundPool.load(context, R.raw.mus_gendang, 1)) ;
			sounds.put(toKey(R.id.btn_harpa), soundPool.load(context, R.raw.mus_harpa, 1)) ;
			sounds.put(toKey(R.id.btn_tamborin), soundPool.load(context, R.raw.mus_tamborin, 1)) ;
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	public void loadProfessionSounds() {
		// Eight profession buttons; loading this pack makes the buttons of any other pack fail
		// their lookup.
		sounds = new JSONObject() ;
		try {
			sounds.put(toKey(R.id.btn_doctor), soundPool.load(context, R.raw.pro_doctor, 1)) ;
			sounds.put(toKey(R.id.btn_police), soundPool.load(context, R.raw.pro_police, 1)) ;
			sounds.put(toKey(R.id.btn_pilot), soundPool.load(context, R.raw.pro_pilot, 1)) ;
			sounds.put(toKey(R.id.btn_post), soundPool.load(context, R.raw.pro_post, 1)) ;
			sounds.put(toKey(R.id.btn_tentara), soundPool.load(context, R.raw.pro_tentara, 1)) ;
			sounds.put(toKey(R.id.btn_teacher), soundPool.load(context, R.raw.pro_teacher, 1)) ;
			sounds.put(toKey(R.id.btn_masinis), soundPool.load(context, R.raw.pro_masinis, 1)) ;
			sounds.put(toKey(R.id.btn_petani), soundPool.load(context, R.raw.pro_petani, 1)) ;
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void loadShapeSounds() {
		// The keys here are the shape views' own IDs; the lookup only needs the clicked view's ID
		// to match one of these twelve.
		sounds =  new JSONObject() ;
		
		try {
			sounds.put(toKey(R.id.kotak), soundPool.load(context, R.raw.shape_id_persegi, 1)) ;
			sounds.put(toKey(R.id.segitiga), soundPool.load(context, R.raw.shape_id_segitiga, 1)) ;
			sounds.put(toKey(R.id.bulat), soundPool.load(context, R.raw.shape_id_lingkaran, 1)) ;
			sounds.put(toKey(R.id.segipanjang), soundPool.load(context, R.raw.shape_id_segipanjang, 1)) ;
			sounds.put(toKey(R.id.segilima), soundPool.load(context, R.raw.shape_id_segilima, 1)) ;
			sounds.put(toKey(R.id.bintang), soundPool.load(context, R.raw.shape_id_star, 1)) ;
			sounds.put(toKey(R.id.segienam), soundPool.load(context, R.raw.shape_id_segienam, 1)) ;
			sounds.put(toKey(R.id.segidelapan), soundPool.load(context, R.raw.shape_id_segidelapan, 1)) ;
			sounds.put(toKey(R.id.jajargenjang), soundPool.load(context, R.raw.shape_id_jajargenjang, 1)) ;
			sounds.put(toKey(R.id.trapesium), soundPool.load(context, R.raw.shape_id_trapesium, 1)) ;
			sounds.put(toKey(R.id.elipse), soundPool.load(context, R.raw.shape_id_elips, 1)) ;
			sounds.put(toKey(R.id.heart), soundPool.load(context, R.raw.shape_id_hati, 1)) ;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void loadObjectSounds(){
		// Twelve object buttons keyed by view ID.
		this.sounds = new JSONObject() ;
		try {
			
			sounds.put(toKey(R.id.btn_book), soundPool.load(context, R.raw.to_book, 1)) ;
			sounds.put(toKey(R.id.btn_pencil), soundPool.load(context, R.raw.to_pencil, 1)) ;
			sounds.put(toKey(R.id.btn_chair), soundPool.load(context, R.raw.to_chair, 1)) ;
			sounds.put(toKey(R.id.btn_clock), soundPool.load(context, R.raw.to_clock, 1)) ;
			sounds.put(toKey(R.id.btn_bag), soundPool.load(context, R.raw.to_bag, 1)) ;
			sounds.put(toKey(R.id.btn_gunting), soundPool.load(context, R.raw.to_gunting, 1)) ;
			sounds.put(toKey(R.id.btn_table), soundPool.load(context, R.raw.to_table, 1)) ;
			sounds.put(toKey(R.id.btn_tv), soundPool.load(context, R.raw.to_tv, 1)) ;
			sounds.put(toKey(R.id.btn_lemari), soundPool.load(context, R.raw.to_lemari, 1)) ;
			sounds.put(toKey(R.id.btn_sendok), soundPool.load(context, R.raw.to_sendok, 1)) ;
			sounds.put(toKey(R.id.btn_kulkas), soundPool.load(context, R.raw.to_kulkas, 1)) ;
			sounds.put(toKey(R.id.btn_garpu), soundPool.load(context, R.raw.to_garpu, 1)) ;
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void loadTransportSounds(){
		// Twelve transport buttons keyed by view ID, replacing any earlier map.
		this.sounds = new JSONObject() ;
		try {
			
			sounds.put(toKey(R.id.btn_car), soundPool.load(context, R.raw.tra_car, 1)) ;
			sounds.put(toKey(R.id.btn_motor), soundPool.load(context, R.raw.tra_motor, 1)) ;
			sounds.put(toKey(R.id.btn_bus), soundPool.load(context, R.raw.tra_bus, 1)) ;
			sounds.put(toKey(R.id.btn_truck), soundPool.load(context, R.raw.tra_truck, 1)) ;
			sounds.put(toKey(R.id.btn_train), soundPool.load(context, R.raw.tra_train, 1)) ;
			sounds.put(toKey(R.id.btn_plane), soundPool.load(context, R.raw.tra_plane, 1)) ;
			sounds.put(toKey(R.id.btn_ship), soundPool.load(context, R.raw.tra_ship, 1)) ;
			sounds.put(toKey(R.id.btn_bajaj), soundPool.load(context, R.raw.tra_bajaj, 1)) ;
			sounds.put(toKey(R.id.btn_bike), soundPool.load(context, R.raw.tra_bike, 1)) ;
			sounds.put(toKey(R.id.btn_becak), soundPool.load(context, R.raw.tra_becak, 1)) ;
			sounds.put(toKey(R.id.btn_heli), soundPool.load(context, R.raw.tra_helicopter, 1)) ;
			sounds.put(toKey(R.id.btn_delman), soundPool.load(context, R.raw.tra_delman, 1)) ;
			
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the live map, not a copy, so changes made by the caller affect playButtonSound;
	 * after a later load, the caller still holds the old map while this field points at the new
	 * one.
	 */
	public JSONObject getSoundMap(){
		return this.sounds ;
	}
	
	public void release(){
		// Same teardown as in the play methods, so calling release while a clip plays stops it
		// first.
		if (mediaPlayer != null) {
			try {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} catch (IllegalStateException e){

			}

		}
		
	    // SoundPool.release frees every loaded sample, so the sample IDs kept in the map can no
	    // longer be played. Nulling the field makes later playButtonSound calls skip playback,
	    // while any later load call would fail on the null pool. System.gc only requests a
	    // collection.
	    soundPool.release() ;
	    soundPool = null ;
	    System.gc();
	}
	
	
}
