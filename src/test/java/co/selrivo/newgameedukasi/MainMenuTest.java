/*
 * Robolectric tests of MainMenu: each test seeds SharedPreferences through open, builds the menu,
 * then drives it with clicks, Back presses and dialog buttons, checking view visibility and the
 * intents it starts. Every click is followed by TestSupport.idle so posted work has run before the
 * checks, and the house-ad image is awaited with TestSupport.idleUntil.
 */
package co.selrivo.newgameedukasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.selrivo.newgameedukasi.gameask.*;
import co.selrivo.newgameedukasi.gameknowing.*;
import co.selrivo.newgameedukasi.gamemath.*;
import com.google.android.gms.ads.AdView;
import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Each row is a topic button, the screen its knowing mode must start and the screen its
     * question mode must start; the btn_math row expects the same two screens as btn_number.
     */
    private static final Object[][] TOPICS = {
        {R.id.btn_alphabet, AlphaKnowing.class, AlphaAsk.class},
        {R.id.btn_number, NumberKnowingSelection.class, NumberAskSelection.class},
        {R.id.btn_color, ColorKnowing.class, ColorAsk.class},
        {R.id.btn_shape, ShapeKnowing.class, ShapeAsk.class},
        {R.id.btn_fruit, FruitKnowing.class, FruitAsk.class},
        {R.id.btn_animal, AnimKnowing.class, AnimAsk.class},
        {R.id.btn_transportation, TransportKnowing.class, TransportAsk.class},
        {R.id.btn_body, BodyKnowing.class, BodyAsk.class},
        {R.id.btn_profession, ProfessionKnowing.class, ProfessionAsk.class},
        {R.id.btn_music, MusicKnowing.class, MusicAsk.class},
        {R.id.btn_tools, ToolsKnowing.class, ToolsAsk.class},
        {R.id.btn_math, NumberKnowingSelection.class, NumberAskSelection.class},
    };
    private static final Object[][] MATH = {
        {R.id.btn_mode_plus, MathPlus.class}, {R.id.btn_mode_minus, MathMinus.class},
        {R.id.btn_mode_times, MathTimes.class}, {R.id.btn_mode_dividen, MathDividen.class},
    };
    private ConfigServer server;
    private MainMenu menu;

    @Before
    public void setUp() throws Exception {
        // The flag is static and outlives a test, so resetting it starts each test with no popup
        // open.
        MainMenu.popupVisible = false;
        server = new ConfigServer("stubs/config");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes keyValues as alternating key and value into the named prefs before building the menu,
     * so its setup reads them; an odd count throws on keyValues[i + 1]. A second call in one test
     * keeps the earlier entries and overwrites only the keys it names.
     */
    private MainMenu open(String prefsName, String... keyValues) {
        SharedPreferences.Editor editor =
                RuntimeEnvironment.getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keyValues.length; i += 2) editor.putString(keyValues[i], keyValues[i + 1]);
        editor.commit();
        return menu = Robolectric.buildActivity(MainMenu.class).setup().get();
    }

    private void tap(int id) {
        menu.findViewById(id).performClick();
        TestSupport.idle(400);
    }

    private int visibility(int id) {
        return menu.findViewById(id).getVisibility();
    }

    private void assertStarted(Class<?> screen) {
        // getNextStartedActivity takes the oldest queued start off the queue, so successive calls
        // check starts in the order they happened.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertNotNull(screen.getSimpleName(), started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /**
     * The store link that RateDialogListener and UpdateDialogListener open.
     */
    private void assertStorePage() {
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + menu.getPackageName(), started.getDataString());
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        TestSupport.idle(100);
    }

    /**
     * An AdView child in adsLayout is how the tests tell the banner from the house ad.
     */
    private boolean hasBanner() {
        LinearLayout ads = menu.findViewById(R.id.adsLayout);
        for (int i = 0; i < ads.getChildCount(); i++) if (ads.getChildAt(i) instanceof AdView) return true;
        return false;
    }

    @Test
    public void topicsOpenTheirPopupAndModesOpenTheirScreens() {
        open("dataad");
        // Opening a topic must show its popup and the mask, with the other popup gone; knowing
        // mode must hide the popup and leave the mask INVISIBLE, not GONE, before the popup is
        // reopened for question mode.
        for (Object[] topic : TOPICS) {
            int button = (Integer) topic[0];
            int popup = button == R.id.btn_math ? R.id.math_pop_layout : R.id.single_pop_layout;
            int other = button == R.id.btn_math ? R.id.single_pop_layout : R.id.math_pop_layout;
            tap(button);
            assertEquals(View.VISIBLE, visibility(popup));
            assertEquals(View.GONE, visibility(other));
            assertEquals(View.VISIBLE, visibility(R.id.mask_pop_layout));
            tap(R.id.btn_mode_knowing);
            assertStarted((Class<?>) topic[1]);
            assertEquals(View.GONE, visibility(popup));
            assertEquals(View.INVISIBLE, visibility(R.id.mask_pop_layout));
            tap(button);
            tap(R.id.btn_mode_question);
            assertStarted((Class<?>) topic[2]);
        }
        for (Object[] mode : MATH) {
            tap(R.id.btn_math);
            tap((Integer) mode[0]);
            assertStarted((Class<?>) mode[1]);
            assertFalse(MainMenu.popupVisible);
        }
    }

    @Test
    public void backClosesThePopupElseAsksToExitOrRate() {
        open("dataad");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(R.id.btn_color);
        // With a popup open, Back only closes it and no dialog appears.
        menu.onBackPressed();
        TestSupport.idle(400);
        assertEquals(View.GONE, visibility(R.id.single_pop_layout));
        assertEquals(View.INVISIBLE, visibility(R.id.mask_pop_layout));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        menu.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yakin Ingin Keluar?", shadowOf(exit).getMessage().toString());
        // The negative button opens the store page and leaves the menu running; the dialog is
        // shown again because pressing closed it, then the positive button finishes the menu.
        press(exit, DialogInterface.BUTTON_NEGATIVE);
        assertStorePage();
        assertFalse(menu.isFinishing());
        exit.show();
        press(exit, DialogInterface.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void updateNoticeShowsTheMessageWithLaterAndUpdate() {
        // The notice flag is the string "true", since open stores strings only.
        open("datamain", "updateNotice", "true", "updateMessage", "Versi baru");
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("Update Tersedia!", shadowOf(update).getTitle().toString());
        assertEquals("Versi baru", shadowOf(update).getMessage().toString());
        press(update, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(update.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
        update.show();
        press(update, DialogInterface.BUTTON_POSITIVE);
        assertStorePage();
    }

    @Test
    public void houseAdShowsItsImageAndOpensItsLink() throws Exception {
        open("dataad", "houseAds", "true", "houseImage", server.base() + "/house.png", "houseUrl", server.base() + "/promo");
        ImageView image = menu.findViewById(R.id.imgAd);
        // The image loads asynchronously from the server, so the test idles until it turns
        // visible.
        assertTrue(TestSupport.idleUntil(() -> image.getVisibility() == View.VISIBLE));
        assertNotNull(image.getDrawable());
        assertFalse(hasBanner());
        menu.findViewById(R.id.adsLayout).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(server.base() + "/promo", started.getDataString());
    }

    @Test
    public void bannerShowsWhenHouseAdsAreOffOrItsImageFails() throws Exception {
        open("dataad", "houseAds", "false");
        assertTrue(hasBanner());
        // A second menu is built over the same prefs with an image the test expects to fail, so
        // the banner appears only afterwards and imgAd ends GONE.
        open("dataad", "houseAds", "true", "houseImage", server.base() + "/missing.png");
        assertTrue(TestSupport.idleUntil(this::hasBanner));
        assertEquals(View.GONE, visibility(R.id.imgAd));
    }
}
