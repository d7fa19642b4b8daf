/*
 * Tests the lock screen's card deck under Robolectric, and every test enters it through
 * openForced. That helper saves the keyword, calls LockScreenActivity.startActivity with force,
 * and builds the recorded intent into a real activity whose fragment the tests inspect. Word and
 * idiom keywords fill the deck without the server, while the dog keyword's images come from
 * StandInServer, which tests start, stop or hold to steer loading. Checks on the deck go through
 * waitFor, which idles the main looper until a condition holds. The single controller field is
 * torn down after each test.
 */
package com.galveno.discover.lock;

import static com.galveno.discover.ScreensTestSupport.repository;
import static com.galveno.discover.lock.LockTestSupport.selectedKeyword;
import static com.galveno.discover.lock.LockTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galveno.discover.R;
import com.galveno.discover.StartSupport;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.idiom.IdiomActivity;
import com.galveno.discover.lock.view.IdiomView;
import com.galveno.discover.lock.view.OfflineView;
import com.galveno.discover.lock.view.ScreenImageView;
import com.galveno.discover.lock.view.WordView;
import com.galveno.discover.util.DateUtil;
import com.galveno.discover.web.WebActivity;
import com.galveno.discover.web.WebInfo;
import com.galveno.standin.StandInServer;
import com.mindorks.placeholderview.listeners.ItemRemovedListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

    /**
     * Holds the activity opened last. Each openForced call replaces it, so tearDown only destroys
     * the most recent one.
     */
    private ActivityController<LockScreenActivity> controller;

    @After
    public void tearDown() {
        // Null if the test failed before openForced built the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Selects the keyword, then opens the lock screen forced, as the home tab and the pickers do. */
    private LockScreenActivityFragment openForced(final String keywordName) {
        Application app = RuntimeEnvironment.getApplication();
        // Waits until the repository reads the new keyword back, so the save has landed before the
        // lock screen is started.
        repository().saveImageKeyword(keywordName);
        waitFor("keyword saved", () -> keywordName.equals(selectedKeyword().getName()));
        LockScreenActivity.startActivity(app, true);
        // Under Robolectric the start is only recorded. The test takes that intent and builds the
        // activity from it, so the extras set by startActivity reach the activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(LockScreenActivity.class, intent).setup();
        return (LockScreenActivityFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
    }

    /** The top card's frame: the deck stacks each new card under the ones already shown. */
    private static View topCard(LockScreenActivityFragment fragment) {
        ViewGroup deck = fragment.mSwipeView;
        // The last child is the top card. On an empty deck the index is -1, and getChildAt returns
        // null.
        return deck.getChildAt(deck.getChildCount() - 1);
    }

    private static WebInfo startedWebInfo(LockScreenActivityFragment fragment) {
        // Consumes the recorded start, so each call checks a different launch.
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return (WebInfo) next.getSerializableExtra(WebActivity.ARG_WEB_INFO);
    }

    @Test
    public void forcedWordsShowCardsDatePreview_swipeRefillsAndSaves_tapTranslates() {
        final LockScreenActivityFragment fragment = openForced("english_vocabulary");
        waitFor("word cards", () -> fragment.mSwipeView.getFirstItem() instanceof WordView);

        assertEquals("English vocabulary", fragment.keywordTextView.getText().toString());
        String dateFormat = DateUtil.getClockDateFormat(fragment.getContext());
        assertEquals(dateFormat, fragment.ymdTextClock.getFormat12Hour().toString());
        assertFalse(fragment.ymdTextClock.getText().toString().isEmpty());
        // The preview under the deck shows the second card; for words it is text, and the image
        // preview is hidden.
        WordView second = (WordView) fragment.mSwipeView.getSecondItem();
        assertEquals(View.VISIBLE, fragment.nextTextView.getVisibility());
        assertEquals(View.GONE, fragment.nextImageView.getVisibility());
        assertEquals(second.getWord().getWord(), fragment.nextTextView.getText().toString());

        // Tapping the top word opens the translation page for that word.
        WordView first = (WordView) fragment.mSwipeView.getFirstItem();
        // Clicks the word view inside the top card's frame rather than the deck itself.
        topCard(fragment).findViewById(R.id.word).performClick();
        // peek leaves the intent in place so that startedWebInfo can consume and check it.
        waitFor("translation page", () -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        WebInfo info = startedWebInfo(fragment);
        assertTrue(info.getUrl(), info.getUrl().startsWith("https://translate.google.com/"));
        // The word is appended last, as the text parameter of the URL.
        assertTrue(info.getUrl(), info.getUrl().endsWith("text=" + first.getWord().getWord()));

        // Swipes through the preview: the deck reports 3, then 2 (refill of 4), then 5 cards left.
        final List<Integer> left = new ArrayList<>();
        // Records the remaining count after each removal, in order.
        fragment.mSwipeView.addItemRemoveListener(new ItemRemovedListener() {
            @Override
            public void onItemRemoved(int count) {
                left.add(count);
            }

            @Override
            public void onDestroyAd(Object o) {
            }
        });
        // Each tap on the preview removes the top card. Waiting for the listener's count keeps the
        // three swipes strictly one after another.
        for (int i = 0; i < 3; i++) {
            fragment.nextTextView.performClick();
            final int swipes = i + 1;
            waitFor("swipe " + swipes, () -> left.size() == swipes);
        }
        // Comparing the string form checks the whole sequence, order included.
        assertEquals("[3, 2, 5]", left.toString());
        // After the swipes, the id of the new top card must be stored as the keyword's last shown
        // id.
        final String shownId = String.valueOf(((WordView) fragment.mSwipeView.getFirstItem()).getId());
        waitFor("last shown id saved", () -> shownId.equals(selectedKeyword().getLastShownId()));
    }

    @Test
    public void idiomCardTapOpensIdiomActivity() {
        final LockScreenActivityFragment fragment = openForced("english_idioms");
        waitFor("idiom cards", () -> fragment.mSwipeView.getFirstItem() instanceof IdiomView);
        // For idioms the text preview shows the second card's idiom.
        assertEquals(((IdiomView) fragment.mSwipeView.getSecondItem()).getIdiom().getIdiom(),
                fragment.nextTextView.getText().toString());

        Idiom idiom = ((IdiomView) fragment.mSwipeView.getFirstItem()).getIdiom();
        topCard(fragment).findViewById(R.id.word).performClick();
        // Read without waitFor, so the idiom screen must be launched within the click itself.
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(IdiomActivity.class.getName(), next.getComponent().getClassName());
        // Compares the idiom text rather than the objects.
        assertEquals(idiom.getIdiom(), ((Idiom) next.getSerializableExtra(IdiomActivity.ARG_IDIOM)).getIdiom());
    }

    @Test
    public void imageCardsComeFromTheServer_tapOpensTheirLink() {
        // The server must be up before dog is chosen, because dog's images are fetched from it.
        StandInServer.start();
        final LockScreenActivityFragment fragment = openForced("dog");
        waitFor("image cards", () -> fragment.mSwipeView.getFirstItem() instanceof ScreenImageView);

        ScreenImage image = ((ScreenImageView) fragment.mSwipeView.getFirstItem()).getScreenImage();
        assertTrue(image.getImageUrl(), image.getImageUrl().startsWith("http://127.0.0.1:8089/"));
        assertTrue(fragment.mSwipeView.getSecondItem() instanceof ScreenImageView);
        // For images the picture preview is shown and the text preview hidden, the reverse of the
        // word case.
        assertEquals(View.VISIBLE, fragment.nextImageView.getVisibility());
        assertEquals(View.GONE, fragment.nextTextView.getVisibility());

        // Tapping the picture opens the image's link, not its image URL.
        topCard(fragment).findViewById(R.id.screen_image).performClick();
        WebInfo info = startedWebInfo(fragment);
        assertEquals(image.getLink(), info.getUrl());
    }

    @Test
    public void serverDownShowsOfflineCard_aTapOnceItIsBackSwipesItAwayForTheImages() {
        // Started and then stopped, so the first image load fails and the deck shows the offline
        // card.
        StandInServer.start().stop();
        final LockScreenActivityFragment fragment = openForced("dog");
        waitFor("offline card", () -> fragment.mSwipeView.getFirstItem() instanceof OfflineView);

        // Brought back before the tap, so the retry the tap triggers can succeed.
        StandInServer.start();
        topCard(fragment).findViewById(R.id.offline_image).performClick();
        waitFor("the first image on top", () -> fragment.mSwipeView.getFirstItem() instanceof ScreenImageView);
        // The first image on top must be the page's first entry.
        assertEquals("dog-1-1", ((ScreenImageView) fragment.mSwipeView.getFirstItem()).getEntryId());

        ScreenImageView second = (ScreenImageView) fragment.mSwipeView.getSecondItem();
        // No wait follows this tap, so the swipe must happen within the click and leave the former
        // second card on top.
        fragment.nextImageView.performClick();
        assertEquals(second, fragment.mSwipeView.getFirstItem());
        // Saving the shown id happens later, hence the wait.
        waitFor("the shown image saved", () -> "dog-1-2".equals(selectedKeyword().getLastShownId()));
    }

    /** Opens the keyword dialog from the header and taps the named keyword; returns the dialog. */
    private KeywordDialogFragment pickKeyword(String name) {
        controller.get().findViewById(R.id.keyword_container).performClick();
        // The dialog lives in the platform fragment manager, not the support one that holds the
        // lock fragment.
        waitFor("dialog", () -> controller.get().getFragmentManager().findFragmentByTag(KeywordDialogFragment.TAG) != null);
        final KeywordDialogFragment dialog = (KeywordDialogFragment) controller.get().getFragmentManager()
                .findFragmentByTag(KeywordDialogFragment.TAG);
        final RecyclerView list = dialog.getDialog().findViewById(R.id.keyword_list);
        waitFor("keywords listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        KeywordAdapter adapter = (KeywordAdapter) list.getAdapter();
        // The last matching row wins. If the name is not listed, picked stays -1, and
        // findViewHolderForAdapterPosition then gives null.
        int picked = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(adapter.getItem(i).getName())) {
                picked = i;
            }
        }
        // Measured and laid out by hand at 480 by 2000 px so the list binds view holders; a row
        // lying beyond 2000 px would get none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(picked).itemView.performClick();
        return dialog;
    }

    @Test
    public void keywordDialogSwitchesKeywordAndReloadsCards() {
        final LockScreenActivityFragment fragment = openForced("english_vocabulary");
        waitFor("word cards", () -> fragment.mSwipeView.getFirstItem() instanceof WordView);

        KeywordDialogFragment dialog = pickKeyword("english_idioms");
        waitFor("idiom cards", () -> fragment.mSwipeView.getFirstItem() instanceof IdiomView);
        assertEquals("English idioms", fragment.keywordTextView.getText().toString());
        assertEquals("english_idioms", selectedKeyword().getName());
        // Picking a keyword also dismisses the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aKeywordPickedWhileImagesLoadShowsItsOwnCards() {
        StandInServer server = StandInServer.start();
        LockScreenActivityFragment fragment;
        // The server answers no image page while the test holds it, so the dog images are still
        // loading when the idioms are picked.
        synchronized (server) {
            // Everything up to the pick runs while the server's monitor is held.
            fragment = openForced("dog");
            // Polls every thread until one has imagePage as its top frame, which shows the dog
            // request has reached the server and is held there.
            waitFor("the image page asked for", () -> Thread.getAllStackTraces().values().stream()
                    .anyMatch(stack -> stack.length > 0 && "imagePage".equals(stack[0].getMethodName())));
            pickKeyword("english_idioms");
        }
        final LockScreenActivityFragment lock = fragment;
        // Leaving the synchronized block lets the dog page through; the idioms must still be
        // shown.
        waitFor("idiom cards", () -> lock.mSwipeView.getFirstItem() instanceof IdiomView);
        // The late dog page is stored, then read back and handed over; the idioms stay.
        waitFor("the dog images stored", () -> StartSupport.<ScreenImage>load(cb -> repository().getLastShownImage("dog-1-10", cb)) != null);
        // The waitFor inside selectedKeyword idles the main looper again, so anything the late
        // page hands to the fragment has run before the checks below.
        selectedKeyword();
        assertTrue(lock.mSwipeView.getFirstItem() instanceof IdiomView);
        assertEquals("English idioms", lock.keywordTextView.getText().toString());
    }

    @Test
    public void slideToUnlockFinishes_andSoDoesAFingerprint() {
        LockScreenActivityFragment fragment = openForced("english_vocabulary");
        View slider = fragment.mUnlockView;
        // A fixed 400 by 50 px size gives the slide a known track length.
        slider.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 400, 50);
        long t = SystemClock.uptimeMillis();
        // Each gesture starts at x 25. A move to x 200, half the width, must not unlock, while the
        // second gesture's move to x 390, near the end, must.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 25, 25, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 25, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 25, 0));
        assertFalse("a short slide does not unlock", controller.get().isFinishing());
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_DOWN, 25, 25, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 390, 25, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 390, 25, 0));
        assertTrue(controller.get().isFinishing());
        // Destroyed here because openForced below overwrites controller, and tearDown would only
        // reach the second activity.
        controller.pause().stop().destroy();

        fragment = openForced("english_vocabulary");
        // Calls the fragment's fingerprint-success callback directly.
        fragment.onAuthenticated();
        assertTrue(controller.get().isFinishing());
    }
}
