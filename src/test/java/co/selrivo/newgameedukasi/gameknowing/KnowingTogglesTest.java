/*
 * Checks the knowing screens' alphabet case toggle and animal picture toggle, each tapped twice to
 * show it switches and then switches back. It also checks that the number selection opens its
 * three levels in order and then finishes.
 */
package co.selrivo.newgameedukasi.gameknowing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KnowingTogglesTest {
    private static final String ANIMALS = "snake lion horse cat dog chicken cow bird duck elephant frog goat fish"
            + " rabbit cicak zebra camel butterfly";

    private static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Button i of A to Z must show the character first + i, so 'a' checks lower case and 'A' upper
     * case.
     */
    private static void assertLetters(Activity alpha, char first) {
        for (int i = 0; i < 26; i++) {
            String name = "btn" + (char) ('A' + i);
            int id = alpha.getResources().getIdentifier(name, "id", alpha.getPackageName());
            assertEquals(name, String.valueOf((char) (first + i)), ((TextView) alpha.findViewById(id)).getText().toString());
        }
    }

    /**
     * Each animal button's drawable must come from animal_<name><suffix>, where the suffix is "_r"
     * for the swapped set or empty for the plain one.
     */
    private static void assertPictures(Activity anim, String suffix) {
        for (String name : ANIMALS.split(" ")) {
            int id = anim.getResources().getIdentifier("btn_" + name, "id", anim.getPackageName());
            int picture = anim.getResources().getIdentifier("animal_" + name + suffix, "drawable", anim.getPackageName());
            ImageView view = anim.findViewById(id);
            assertEquals(name, picture, shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void alphabetToggleSwitchesCaseAndAnimalToggleSwapsPictures() {
        Activity alpha = Robolectric.buildActivity(AlphaKnowing.class).setup().get();
        View caseToggle = withText(alpha, "Aa");
        caseToggle.performClick();
        assertLetters(alpha, 'a');
        caseToggle.performClick();
        assertLetters(alpha, 'A');

        Activity anim = Robolectric.buildActivity(AnimKnowing.class).setup().get();
        View pictureToggle = withText(anim, "Ganti");
        pictureToggle.performClick();
        assertPictures(anim, "_r");
        pictureToggle.performClick();
        assertPictures(anim, "");
    }

    @Test
    public void numberLevelsOpenTheirScreens() {
        Activity selection = Robolectric.buildActivity(NumberKnowingSelection.class).setup().get();
        // Children 1 to 3 of the layout root are the level buttons, with child 0 skipped.
        ViewGroup levels = (ViewGroup) ((ViewGroup) selection.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] expected = {NumberKnowing1.class, NumberKnowing2.class, NumberKnowing.class};
        for (int level = 0; level < 3; level++) {
            levels.getChildAt(level + 1).performClick();
            assertEquals(expected[level].getName(),
                    shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
        }
        // The selection screen finishes once a level has been opened.
        assertTrue(selection.isFinishing());
    }
}
