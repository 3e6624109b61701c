/*
 * Checks the number-level selection for the ask game, and the two toggles on the alphabet and
 * animal ask screens. One switches letter case on the buttons, the other swaps the animal pictures
 * for a second set.
 */
package co.selrivo.newgameedukasi.gameask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import co.selrivo.newgameedukasi.TestSupport;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The number levels, and the alphabet and animal toggles on their ask screens. */
@RunWith(RobolectricTestRunner.class)
public class AskTogglesTest {
    @Before
    public void setUp() {
        TestSupport.playableMedia();
    }

    @Test
    public void selectionOpensEachLevel() {
        Activity selection = Robolectric.buildActivity(NumberAskSelection.class).setup().get();
        // The content frame's first child is the inflated layout root. Its children 1 to 3 are
        // taken as the level buttons, with child 0 skipped.
        ViewGroup root = (ViewGroup) ((ViewGroup) selection.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] levels = {NumberAsk1.class, NumberAsk2.class, NumberAsk.class};
        for (int i = 0; i < 3; i++) {
            // getNextStartedActivity removes each started intent as it returns it, so each tap is
            // checked against its own level in turn.
            root.getChildAt(i + 1).performClick();
            assertEquals(levels[i].getName(),
                    shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(selection.isFinishing());
    }

    /**
     * Finds views by their displayed text and taps the first match. It fails if none is found.
     */
    private static void tapToggle(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Looks a resource up by name at run time, and gives 0 if none exists.
     */
    private static int id(Activity activity, String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    @Test
    public void togglesSwitchCaseAndPictures() throws Exception {
        ActivityController<AlphaAsk> alpha = Robolectric.buildActivity(AlphaAsk.class).setup();
        ActivityController<AnimAsk> animal = Robolectric.buildActivity(AnimAsk.class).setup();
        // The first pass taps each toggle once, giving lower case and the "_r" pictures. The
        // second pass taps again and must restore upper case and the plain pictures.
        for (boolean swapped : new boolean[] {true, false}) {
            tapToggle(alpha.get(), "Aa");
            for (char c = 'A'; c <= 'Z'; c++) {
                String text = ((Button) alpha.get().findViewById(id(alpha.get(), "btn" + c, "id"))).getText().toString();
                assertEquals(String.valueOf(swapped ? Character.toLowerCase(c) : c), text);
            }
            tapToggle(animal.get(), "Ganti");
            for (String name : "snake lion horse cat dog chicken cow bird duck elephant frog goat fish rabbit cicak zebra camel butterfly".split(" ")) {
                ImageView picture = animal.get().findViewById(id(animal.get(), "btn_" + name, "id"));
                String drawable = "animal_" + name + (swapped ? "_r" : "");
                assertEquals(id(animal.get(), drawable, "drawable"), shadowOf(picture.getDrawable()).getCreatedFromResId());
            }
        }
        // Waits for both screens' background load tasks to finish before they are destroyed.
        assertTrue(TestSupport.idleUntil(() -> alpha.get().loadTask.getStatus() == AsyncTask.Status.FINISHED
                && animal.get().loadTask.getStatus() == AsyncTask.Status.FINISHED));
        alpha.destroy();
        animal.destroy();
    }
}
