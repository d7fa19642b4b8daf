/*
 * Drives the keyword picker screen end to end under Robolectric. It first seeds an extra keyword
 * that has no icon and works out from the repository which keywords the picker should list. It
 * then starts the activity with reveal coordinates and compares the picker's labels to that list.
 * Finally it taps the second label and checks three results: the repository now holds that keyword
 * as the image keyword, the picker is finishing, and it launched the main screen on the discovery
 * tab and a forced lock screen.
 */
package com.galveno.discover.keyword;

import static com.galveno.discover.ScreensTestSupport.repository;
import static com.galveno.discover.StartSupport.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galveno.discover.R;
import com.galveno.discover.ScreensTestSupport;
import com.galveno.discover.StartSupport;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.lock.LockScreenActivity;
import com.galveno.discover.main.MainActivity;
import com.galveno.discover.main.MainInfo;
import com.galveno.discover.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KeywordActivityTest {

    @After
    public void tearDown() {
        // Runs after every test and hands cleanup to ScreensTestSupport, with which the controller
        // below is registered through track.
        ScreensTestSupport.closeAll();
    }

    @Test
    public void pickerShowsKeywordsWithAnIconAndATapSavesTheKeywordAndOpensMainAndLockScreen() {
        // A keyword with no img_bubble_<name> drawable is left out of the picker.
        repository().insertKeywords(Collections.singletonList(
                new Keyword(99, "ocean", "ocean", "#0277BD", 0, "", "", 9, "", 0, 0, "")));
        // load turns the callback-style repository call into a return value, so the stored
        // recommended keywords, ocean included, can be examined directly.
        List<Keyword> stored = load(cb -> repository().loadRecKeywords(cb));
        List<String> expected = new ArrayList<>();
        boolean oceanStored = false;
        for (Keyword k : stored) {
            // The |= keeps the flag true once any stored keyword is named ocean, whatever follows
            // it.
            oceanStored |= k.getName().equals("ocean");
            // Mirrors the picker's own filter: a keyword is expected only if its icon resolves to
            // a drawable, and its label is capitalised the same way through toCAP.
            if (Utils.getStringToDrawable(RuntimeEnvironment.getApplication(), k.getIcon()) != null) {
                expected.add(Utils.toCAP(k.getDisplayName()));
            }
        }
        assertTrue(oceanStored);
        // Exactly one stored keyword must lack a drawable (ocean). At least two must remain so
        // that index 1 can be tapped below.
        assertTrue(expected.size() >= 2 && expected.size() == stored.size() - 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeywordActivity.class)
                .putExtra("EXTRA_CIRCULAR_REVEAL_X", 10).putExtra("EXTRA_CIRCULAR_REVEAL_Y", 10);
        // Only create runs here, so the visibility check sees the root before its first layout.
        ActivityController<KeywordActivity> controller =
                ScreensTestSupport.track(Robolectric.buildActivity(KeywordActivity.class, intent)).create();
        // The reveal keeps the root hidden until its first layout.
        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.container).getVisibility());
        KeywordActivity activity = controller.start().resume().visible().get();
        // Gives the posted reveal time to run before the root is checked again.
        StartSupport.settle(500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());

        ViewGroup picker = activity.findViewById(R.id.picker);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < picker.getChildCount(); i++) {
            shown.add(((TextView) picker.getChildAt(i)).getText().toString());
        }
        // The comparison is ordered, so the picker must list the icon keywords in the repository's
        // order.
        assertEquals(expected, shown);

        Keyword picked = null;
        for (Keyword k : stored) {
            // Maps the second label back to its stored keyword by matching the capitalised display
            // name.
            if (Utils.toCAP(k.getDisplayName()).equals(shown.get(1))) picked = k;
        }
        picker.getChildAt(1).performClick();
        StartSupport.settle(600);

        final Keyword pickedKeyword = picked;
        // The tap must save the keyword's name, not its display name, as the image keyword.
        assertEquals(pickedKeyword.getName(), StartSupport.<String>load(cb -> repository().getImageKeyword(cb)));
        assertTrue(activity.isFinishing());
        Intent main = null;
        Intent lock = null;
        // After the first poll, each later poll waits up to 300 ms, so the loop ends once no
        // further start appears. If a class starts twice, the last intent is kept.
        for (Intent next = StartSupport.nextStartedActivity(); next != null; next = StartSupport.nextStartedActivity(300)) {
            String started = next.getComponent().getClassName();
            if (started.equals(MainActivity.class.getName())) main = next;
            if (started.equals(LockScreenActivity.class.getName())) lock = next;
        }
        assertEquals(R.id.navigation_discovery, ((MainInfo) main.getSerializableExtra(MainActivity.ARG_MAIN)).getTab());
        assertTrue(lock.getBooleanExtra(LockScreenActivity.ARG_FORCE, false));
    }
}
