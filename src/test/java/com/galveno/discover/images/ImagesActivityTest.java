/*
 * Exercises ImagesActivity against the StandInServer, using the shared repository both to look up
 * keywords and to load the expected first words and idioms directly. Each test opens the screen
 * for a keyword through ScreensTestSupport.open, waits in list until the adapter holds rows, and
 * reads rows by scrolling to them. The asserted view types are 0 for images, 1 for words and 2 for
 * idioms. The tests cover paging, applying a keyword, tapping a word and sharing a word row as an
 * image, and tearDown closes the opened screens before stopping the server.
 */
package com.galveno.discover.images;

import static com.galveno.discover.ScreensTestSupport.repository;
import static com.galveno.discover.StartSupport.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galveno.discover.R;
import com.galveno.discover.ScreensTestSupport;
import com.galveno.discover.StartSupport;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.Word;
import com.galveno.discover.web.WebActivity;
import com.galveno.discover.web.WebInfo;
import com.galveno.standin.StandInServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
    }

    @After
    public void tearDown() {
        ScreensTestSupport.closeAll();
        server.stop();
    }

    private static Keyword keyword(String name) {
        // The recommended keywords come from the repository; a name that is not among them fails
        // the test rather than returning null.
        List<Keyword> keywords = load(cb -> repository().loadRecKeywords(cb));
        for (Keyword k : keywords) {
            if (k.getName().equals(name)) return k;
        }
        throw new AssertionError("no keyword " + name);
    }

    private static ImagesActivity open(Keyword keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesActivity.class)
                .putExtra(ImagesActivity.ARG_KEYWORD, keyword);
        return ScreensTestSupport.open(ImagesActivity.class, intent).get();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Blocks until the first page is in the adapter, so callers can read rows straight away.
        StartSupport.await("the first page", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String rowText(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Lets the list lay out the row it scrolled to before that row's view holder is read.
        StartSupport.settle(100);
        // Word and idiom rows both show their text in R.id.word.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.word))
                .getText().toString();
    }

    @Test
    public void listsTheKeywordsImagesFromTheServerAndLoadsTheNextPageAtTheEnd() {
        RecyclerView list = list(open(keyword("dog")));
        ImagesAdapter adapter = (ImagesAdapter) list.getAdapter();
        // getItemSize counts the loaded items, and the first page holds IMAGES_PER_PAGE of them.
        int firstPage = adapter.getItemSize();
        assertEquals(StandInServer.IMAGES_PER_PAGE, firstPage);
        assertEquals(0, adapter.getItemViewType(0));
        // Image URLs point at the server's static path.
        assertTrue(adapter.getItem(0).getScreenImage().getImageUrl().startsWith(StandInServer.baseUrl() + "static/"));

        // Reaching the last item of the first page triggers the load of the next page.
        list.scrollToPosition(firstPage - 1);
        StartSupport.await("the next page", () -> adapter.getItemSize() > firstPage);
        // Exactly one more page arrives, for two pages in all.
        assertEquals(2 * StandInServer.IMAGES_PER_PAGE, adapter.getItemSize());
        // The first item of the new page differs from the last item of the first, so the first
        // page was not simply repeated.
        assertFalse(adapter.getItem(firstPage).getScreenImage().getEntryId()
                .equals(adapter.getItem(firstPage - 1).getScreenImage().getEntryId()));
    }

    @Test
    public void listsAWordKeywordsWordsAndAnIdiomKeywordsIdioms() {
        Keyword words = keyword("english_vocabulary");
        // Loaded from the repository with no last item, which gives the same first page the screen
        // should show.
        ArrayList<Word> firstWords = load(cb -> repository().loadWords(words, null, cb));
        ImagesActivity wordActivity = open(words);
        RecyclerView wordList = list(wordActivity);
        assertEquals(1, wordList.getAdapter().getItemViewType(0));
        String word = firstWords.get(0).getWord();
        assertEquals(word, rowText(wordList, 0));
        // A tapped word opens its translation page.
        wordList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The start is watched on the word activity's shadow; peek leaves the intent in place for
        // getNextStartedActivity below.
        StartSupport.await("the translation page", () -> shadowOf(wordActivity).peekNextStartedActivity() != null);
        WebInfo translation = (WebInfo) shadowOf(wordActivity).getNextStartedActivity().getSerializableExtra(WebActivity.ARG_WEB_INFO);
        assertTrue(translation.getUrl().startsWith("https://translate."));
        // The translation URL ends with the word as its text parameter.
        assertTrue(translation.getUrl().endsWith("&text=" + word));

        Keyword idioms = keyword("english_idioms");
        ArrayList<Idiom> firstIdioms = load(cb -> repository().loadIdioms(idioms, null, cb));
        RecyclerView idiomList = list(open(idioms));
        // Idiom rows have view type 2.
        assertEquals(2, idiomList.getAdapter().getItemViewType(0));
        assertEquals(firstIdioms.get(0).getIdiom(), rowText(idiomList, 0));
    }

    @Test
    public void applySavesTheKeywordAndMarksItApplied() {
        Keyword cat = keyword("cat");
        // Before applying, the stored image keyword is not cat, so the later equality proves that
        // the click saved it.
        assertFalse(cat.getName().equals(StartSupport.<String>load(cb -> repository().getImageKeyword(cb))));
        ImagesActivity activity = open(cat);
        // Lets the screen finish its initial work before the button label is read.
        StartSupport.settle(200);
        TextView apply = activity.findViewById(R.id.apply);
        assertEquals(activity.getString(R.string.apply), apply.getText().toString());

        apply.performClick();
        // The label changes as soon as the click is handled, with no wait.
        assertEquals(activity.getString(R.string.applied), apply.getText().toString());
        assertEquals(cat.getName(), StartSupport.<String>load(cb -> repository().getImageKeyword(cb)));

        // Opened again, the screen finds its keyword selected.
        TextView again = open(cat).findViewById(R.id.apply);
        // The reopened screen reads the stored keyword asynchronously, so its label is awaited.
        StartSupport.await("the applied look", () -> again.getText().toString().equals(activity.getString(R.string.applied)));
    }

    @Test
    public void shareAsksForStorageThenRendersTheWordRowToAnImageAndSendsItInAChooser() {
        Keyword words = keyword("english_vocabulary");
        ImagesActivity activity = open(words);
        RecyclerView list = list(activity);
        // Reading row 0 also makes sure its view holder is bound before its share button is
        // clicked.
        rowText(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share).performClick();

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertNotNull(request);
        // Sharing first asks for permission to write to external storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The permission dialog is the only thing started so far.
        shadow.getNextStartedActivityForResult();
        assertNull(shadow.peekNextStartedActivityForResult());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered by calling onRequestPermissionsResult directly, after the grant.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        StartSupport.await("the chooser", () -> shadow.peekNextStartedActivityForResult() != null);
        // The extra settle gives any second start time to appear before the check below.
        StartSupport.settle(300);

        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        // Granting runs the share once, not once per callback.
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri is a file path; a non-empty file shows that the row was rendered into it.
        File file = new File(uri.getPath());
        assertTrue(file.length() > 0);

        // Back from the chooser, the image file is deleted.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, null);
        // Checked right after the result arrives, so the file is deleted while the result is being
        // handled.
        assertFalse(file.exists());
    }
}
