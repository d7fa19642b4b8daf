/*
 * Robolectric tests that open the buzz video, story, comic and game screens in a host activity and
 * drive them against StandInServer. setUp resets the server, nulls each buzz singleton's static
 * instance so the new Application is used, and then builds the host. Loads finish on background
 * threads, so tests poll with await, which turns the main looper until a condition holds. Helpers
 * read what the screens show through their views: card and section titles, snackbar text, and
 * counts gathered from adapter change reports. Scrolling and pull-to-refresh act directly on the
 * NestedScrollView and on the SwipeRefreshLayout's listener.
 */
package com.galveno.buzz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galveno.buzz.comic.ComicFragment;
import com.galveno.buzz.comic.daily.ComicDailyFragment;
import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.Game;
import com.galveno.buzz.data.comic.Comic;
import com.galveno.buzz.data.dao.GameDao;
import com.galveno.buzz.data.dao.GameRemoteDao;
import com.galveno.buzz.data.dao.StatusDao;
import com.galveno.buzz.data.dao.YoutubeDao;
import com.galveno.buzz.data.local.BuzzDatabase;
import com.galveno.buzz.data.repository.ComicRepo;
import com.galveno.buzz.data.repository.StatusRepo;
import com.galveno.buzz.data.repository.YoutubeRepo;
import com.galveno.buzz.data.youtube.PlayInfo;
import com.galveno.buzz.manager.CacheManager;
import com.galveno.buzz.manager.FirebaseManager;
import com.galveno.buzz.service.BuzzService;
import com.galveno.buzz.youtube.YoutubeFragment;
import com.galveno.buzz.youtube.player.PlayerActivity;
import com.galveno.buzz.youtube.status.StatusStoriesActivity;
import com.galveno.discover.third_party.BuzzServiceWrapper;
import com.galveno.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The buzz screens as the app opens them (BuzzServiceWrapper, or BuzzService configured the same
 * way) in a host with the app's contentFrame, against the stand-in server. Buzz does not use the
 * app's Dagger graph, so a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuzzServiceTest {
    /** Videos per page (YoutubeRemoteSource's maxResults). */
    private static final int PAGE = 10;
    /**
     * Prefix of the URLs the player header and comic pages load, compared with the web views' last
     * loaded URLs.
     */
    private static final String BASE = StandInServer.baseUrl();
    /** Videos the stand-in server has in each category, and for the search "music". */
    private static final int MUSIC_VIDEOS = 23;

    /** Stands in for MainActivity: an AppCompat activity with the app's contentFrame. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the AppCompat activity inflates
            // activity_base with it; contentFrame in that layout receives the buzz fragments.
            setTheme(com.galveno.discover.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(com.galveno.discover.R.layout.activity_base);
        }
    }

    /**
     * Rebuilt by every setUp; the screen helpers read fragments through its fragment manager.
     */
    private HostActivity host;

    @Before
    public void setUp() throws Exception {
        // The server is started and reset before any screen is built, so each test's loads begin
        // from the same server data.
        StandInServer.start().reset();
        // Cleared before the host exists, so the first getInstance or newInstance in the test
        // binds to this test's Application.
        clearSingletons();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** The buzz singletons keep the first Application; each test has a new one. */
    public static void clearSingletons() throws IllegalAccessException {
        for (Class<?> type : Arrays.asList(FirebaseManager.class, CacheManager.class, BuzzDatabase.class,
                YoutubeDao.class, StatusDao.class, GameDao.class, GameRemoteDao.class,
                YoutubeRepo.class, StatusRepo.class, ComicRepo.class)) {
            for (Field field : type.getDeclaredFields()) {
                // Only static fields whose declared type is exactly the class itself are nulled,
                // which singles out the instance; constants and other statics stay as they are.
                if (field.getType() == type && Modifier.isStatic(field.getModifiers())) {
                    // setAccessible allows a private field to be written; set(null, null) writes a
                    // static field, which has no receiving object.
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    // ---- the video list (the app's bottom-bar buzz tab) ----

    @Test
    public void keywordListLoadsAndShowsTheSearchResults() throws Exception {
        View screen = startSongScreen("music");
        awaitCards(screen, PAGE);
        assertEquals(musicTitles(1, PAGE), cardTitles(screen));

        // Scrolled on, the results page to their last page, which ends the list: no loading row.
        await("the end of the results", () -> {
            // Every poll scrolls to the end again, because each loaded page makes the list longer:
            // 23 videos arrive as pages of 10, 10 and 3.
            scrollToEnd(screen);
            return "No more Data".equals(snackbar(screen));
        });
        assertEquals(musicTitles(1, MUSIC_VIDEOS), cardTitles(screen));
        // An outer item count of 1 means the outer adapter holds just the one section of cards.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void typedSearchReplacesTheList() throws Exception {
        View screen = startSongScreen("music");
        awaitCards(screen, PAGE);

        ((SearchView) screen.findViewById(R.id.buzz_search_view)).setQuery("dog", true);

        await("the dog results", () -> cardTitles(screen).contains("Dog 1"));
        List<String> dogs = new ArrayList<>();
        // Builds the expected first page: n steps by 2, so the list is Dog 1, Dog 3, … Dog 19 once
        // it holds PAGE (10) titles.
        for (int n = 1; dogs.size() < PAGE; n += 2) dogs.add("Dog " + n);
        assertEquals(dogs, cardTitles(screen));
    }

    @Test
    public void scrollingTheSongListToItsEndShowsEveryPageAndPullToRefreshReloads() throws Exception {
        // Opened with a null keyword, yet the checks below expect the music titles.
        configured().replaceYoutubeSongFragment("YOUR_YOUTUBE_API_KEY", null,
                host.getSupportFragmentManager(), com.galveno.discover.R.id.contentFrame, false);
        View screen = contentView();
        awaitCards(screen, PAGE);
        // The cards live in the nested list of the first section row, so the change count is kept
        // on that inner adapter.
        RecyclerView.Adapter<?> cards = inner(screen.findViewById(R.id.recycler_view), 0).getAdapter();
        AtomicInteger notified = notifiedCount(cards);

        scrollToEnd(screen);
        // Moving about at the end while the page loads neither asks again nor ends the list.
        screen.findViewById(R.id.nested_scroll).scrollBy(0, -5);
        scrollToEnd(screen);
        // Idling with no snackbar shows the end message does not appear while the second page is
        // still loading.
        idle();
        assertNull(snackbar(screen));
        // Exactly 2 * PAGE (20) cards shows the repeated scroll fetched one more page, not two,
        // since a second fetch would have reached all 23.
        awaitCards(screen, 2 * PAGE);
        scrollToEnd(screen);
        await("the end of the list", () -> "No more Data".equals(snackbar(screen)));
        assertEquals(musicTitles(1, MUSIC_VIDEOS), cardTitles(screen));
        // Each page is reported to the list as inserted rows.
        assertEquals(MUSIC_VIDEOS, notified.get());

        // A pull starts at the top of the list.
        screen.findViewById(R.id.nested_scroll).scrollTo(0, 0);
        // The refresh replaces the list, so only the first page's 10 cards remain.
        pullToRefresh(screen);
        awaitCards(screen, PAGE);
        assertEquals(musicTitles(1, PAGE), cardTitles(screen));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void noCategoryScreenListsEveryCategoryOnAPhoneUprightAndTurned_itsPlayerPagesOnByCategory() throws Exception {
        View screen = listEveryCategory();
        // Switches to a landscape width; setUp then builds a fresh host and singletons under the
        // new qualifiers for a second listing.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-land");
        setUp();
        listEveryCategory();

        // Taps the first card of the first section; the player's intent carries that section's
        // category id as a string.
        cards(screen, 0).get(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("27", intent.getStringExtra("CATEGORY_ID"));
        pageThePlayerToItsEnd(intent, "English vocabulary 1");
    }

    /** Opens the categories as a host would; a section per category with videos, then the end. */
    private View listEveryCategory() throws Exception {
        configured().replaceYoutubeNoCategoryFragment("YOUR_YOUTUBE_API_KEY", null,
                host.getSupportFragmentManager(), com.galveno.discover.R.id.contentFrame, false);
        View screen = contentView();
        RecyclerView.Adapter<?> sections = ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        AtomicInteger notified = notifiedCount(sections);
        // Each poll scrolls to the end, so the list asks for more categories until its end
        // snackbar appears; this screen's end text differs from the song list's.
        await("every category", () -> {
            scrollToEnd(screen);
            return "No more Data !!".equals(snackbar(screen));
        });
        assertEquals(Arrays.asList("Education", "Film & Animation", "Music", "Pets & Animals"), sectionTitles(screen));
        // Equality shows every section row reached the adapter through a change report, counted
        // from the item count at registration.
        assertEquals(sections.getItemCount(), notified.get());
        assertEquals("English vocabulary 1", titlesIn(inner(screen.findViewById(R.id.recycler_view), 0)).get(0));
        return screen;
    }

    @Test
    public void tappingAVideoOpensThePlayerWhoseListPagesOn() throws Exception {
        View screen = startSongScreen("music");
        awaitCards(screen, PAGE);

        // Taps the second card (index 1), so the player gets the whole first page as entries and
        // starts at position 1.
        cards(screen, 0).get(1).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<PlayInfo> entries = intent.getParcelableArrayListExtra("ENTRIES");
        assertEquals(PAGE, entries.size());
        assertEquals(1, intent.getIntExtra("CURRENT_POSITION", -1));
        assertEquals("music", intent.getStringExtra("KEYWORD"));

        // Guitar 2 is the second music title: topic index (2 - 1) % 4 = 1, which is Guitar.
        Activity player = pageThePlayerToItsEnd(intent, "Guitar 2");
        WebView header = player.findViewById(R.id.player_web_view);
        // The header loads the player page for the tapped entry's videoId.
        assertEquals(BASE + "buzz/player/" + entries.get(1).videoId, shadowOf(header).getLastLoadedUrl());
        RecyclerView list = player.findViewById(R.id.player_list);
        // Position PAGE (10) is the first row the player fetched itself. Its title must be
        // musicTitles(11, 1), which is Jazz 11 because (11 - 1) % 4 = 2.
        list.scrollToPosition(PAGE);
        idle();
        TextView next = list.findViewHolderForAdapterPosition(PAGE).itemView.findViewById(R.id.title);
        assertEquals(musicTitles(PAGE + 1, 1).get(0), next.getText().toString());
    }

    /** Starts the player, checks what it plays, and scrolls its list until the videos run out. */
    private static Activity pageThePlayerToItsEnd(Intent intent, String playing) throws Exception {
        // setup() runs the activity through create, start and resume with the tapped card's
        // intent.
        Activity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        idle();
        assertEquals(playing, ((TextView) player.findViewById(R.id.player_title)).getText().toString());
        RecyclerView list = player.findViewById(R.id.player_list);
        View screen = player.findViewById(android.R.id.content);
        await("every video, then the end", () -> {
            // Scrolling to the last row on each poll makes the player fetch its next page until it
            // reports the end.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return "No more data".equals(snackbar(screen));
        });
        // Every video of the list, with no loading row left.
        assertEquals(MUSIC_VIDEOS, list.getAdapter().getItemCount());
        return player;
    }

    @Test
    public void statusFilesShowInTheStoriesRowAndTheViewerPagesThroughThem() throws Exception {
        // The files are written oldest first, so the stories row, which shows the newest first,
        // lists them in reverse.
        writeStatuses("old.jpg", "middle.png", "new.jpg");
        View screen = startSongScreen("music");
        RecyclerView stories = screen.findViewById(R.id.recycler_view_stories);
        // The stories sit in the nested list of the stories row's first child, which exists only
        // once the row is laid out.
        await("the stories", () -> titlesIn(inner(stories, 0)).size() == 3);
        assertEquals(Arrays.asList("new.jpg", "middle.png", "old.jpg"), titlesIn(inner(stories, 0)));

        StatusStoriesActivity viewer = openStory(stories, 0);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());

        // A tap on the right skips to the next story; a story's time running out moves on too.
        shownStory(viewer).getView().findViewById(R.id.skip).performClick();
        assertEquals(1, pager.getCurrentItem());
        // 4.5 s of looper time passes with no tap; the pager reaching 2 shows a story's display
        // time is shorter than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(2, pager.getCurrentItem());
        // A tap on the left goes back; past the last story the viewer closes.
        shownStory(viewer).getView().findViewById(R.id.reverse).performClick();
        assertEquals(1, pager.getCurrentItem());
        shownStory(viewer).getView().findViewById(R.id.skip).performClick();
        assertEquals(2, pager.getCurrentItem());
        shownStory(viewer).getView().findViewById(R.id.skip).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void storiesSavedLaterShowOnAPullToRefreshPageOnOnceAndComeBackAfterTheirEnd() throws Exception {
        View screen = startSongScreen("music");
        RecyclerView stories = screen.findViewById(R.id.recycler_view_stories);
        // Twelve files, two more than the 10 the row shows at first, so exactly one further page
        // of 2 remains.
        String[] names = new String[12];
        for (int i = 0; i < names.length; i++) names[i] = "story" + i + ".jpg";
        File[] files = writeStatuses(names);
        AtomicInteger notified = notifiedCount(stories.getAdapter());
        // Two pulls: each must rebind the row with a new adapter of 10, and the second must not
        // insert another row.
        for (int pull = 0; pull < 2; pull++) {
            // The adapter shown before the pull is kept so the wait can tell a fresh bind from the
            // old one; it is null while the row is not laid out.
            RecyclerView.Adapter<?> shown = inner(stories, 0) == null ? null : inner(stories, 0).getAdapter();
            pullToRefresh(screen);
            // Each load binds the stories row anew.
            await("the stories", () -> inner(stories, 0) != null && inner(stories, 0).getAdapter() != shown
                    && inner(stories, 0).getAdapter().getItemCount() == 10);
        }
        // The stories row is reported to the list as inserted.
        assertEquals(1, notified.get());

        // Scrolling to index 9, the last of the first 10, asks the row for its next page.
        inner(stories, 0).scrollToPosition(9);
        await("the next page", () -> inner(stories, 0).getAdapter().getItemCount() >= 12);
        // Another 600 ms with no change shows the page was fetched only once: the count stays at
        // 12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(12, inner(stories, 0).getAdapter().getItemCount());

        // The statuses expire; the row scrolled to its end finds no next page, and a pull still
        // reloads them when new ones arrive.
        for (File file : files) assertTrue(file.delete());
        // With the files gone, scrolling to the last row asks for a page that finds nothing;
        // settle waits because that outcome shows nothing on screen.
        inner(stories, 0).scrollToPosition(11);
        settle();
        writeStatuses("fresh.jpg");
        pullToRefresh(screen);
        await("the new story", () -> titlesIn(inner(stories, 0)).equals(Arrays.asList("fresh.jpg")));
    }

    @Test
    public void aStatusFolderWithNoMediaGivesNoStoriesRow() throws Exception {
        // The only file in the folder is .nomedia, and the stories adapter must stay empty.
        writeStatuses(".nomedia");
        View screen = startSongScreen("music");
        settle();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view_stories)).getAdapter().getItemCount());
    }

    @Test
    public void theStoryViewerSharesAStoryAndSavesOnlyWhatItCopied() throws Exception {
        // files[1] is new.jpg, the newest, so it is the story shown first and the one shared.
        File[] files = writeStatuses("old.jpg", "new.jpg");
        View screen = startSongScreen("music");
        RecyclerView stories = screen.findViewById(R.id.recycler_view_stories);
        await("the stories", () -> titlesIn(inner(stories, 0)).size() == 2);
        StatusStoriesActivity viewer = openStory(stories, 0);

        // The share goes through a chooser, whose EXTRA_INTENT is the SEND intent carrying the
        // story's content URI from the app's FileProvider.
        shownStory(viewer).getView().findViewById(R.id.share).performClick();
        await("the share", () -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content://com.galveno.discover.fileprovider/external/WhatsApp/Media/.Statuses/new.jpg",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // A story whose file is gone is not reported saved; one that is copied is.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // new.jpg is deleted before the save tap, so this first save must show no snackbar.
        assertTrue(files[1].delete());
        shownStory(viewer).getView().findViewById(R.id.down).performClick();
        await("the copy", () -> new File(downloads, "new.jpg").exists());
        // The sleep and idle give the background copy time to post a result, so the null check
        // cannot pass only by running too early.
        Thread.sleep(300);
        idle();
        assertNull(snackbar(viewer.findViewById(android.R.id.content)));
        // Skips to old.jpg, whose file still exists; its saved copy must match the source's
        // length.
        shownStory(viewer).getView().findViewById(R.id.skip).performClick();
        shownStory(viewer).getView().findViewById(R.id.down).performClick();
        await("the saved story", () -> viewer.getString(R.string.download_snackbar_str).equals(snackbar(viewer.findViewById(android.R.id.content))));
        assertEquals(files[0].length(), new File(downloads, "old.jpg").length());
    }

    @Test
    public void offlineTheListShowsTheNoNetworkMessage() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline: it shows the toast
        // and loads no rows.
        shadowOf(cm).setActiveNetworkInfo(null);

        View screen = startSongScreen("music");
        await("the message", () -> host.getString(R.string.no_network_str).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void videoScreensGoIntoTheGivenContainerAndOnTheBackStackWhenAsked() throws Exception {
        // Adds a second container beside contentFrame so two fragments can be placed at once.
        FrameLayout other = new FrameLayout(host);
        other.setId(View.generateViewId());
        ((ViewGroup) host.findViewById(com.galveno.discover.R.id.container)).addView(other);
        configured().replaceYoutubeSongFragment("YOUR_YOUTUBE_API_KEY", "music",
                host.getSupportFragmentManager(), com.galveno.discover.R.id.contentFrame, false);
        // Only this replace asks for the back stack, so exactly one back-stack entry results.
        configured().replaceYoutubeNoCategoryFragment("YOUR_YOUTUBE_API_KEY", null,
                host.getSupportFragmentManager(), other.getId(), true);
        idle();
        assertTrue(host.getSupportFragmentManager().findFragmentById(other.getId()) instanceof YoutubeFragment);
        assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());
    }

    // ---- comics and games ----

    @Test
    public void comicScreenShowsTheHostsToolbarListsADaysComicsAndOpensOneFullScreen() throws Exception {
        // The title goes to the comic screen's toolbar; configured() supplies the logo and turns
        // the screen's own toolbar off.
        configured().setComicToolbarTitle("Daily comics")
                .replaceComicFragment(host.getSupportFragmentManager(), com.galveno.discover.R.id.contentFrame, false);
        idle();
        ComicFragment comics = (ComicFragment) host.getSupportFragmentManager()
                .findFragmentById(com.galveno.discover.R.id.contentFrame);
        Toolbar toolbar = comics.getView().findViewById(R.id.toolbar);
        assertEquals("Daily comics", toolbar.getTitle().toString());
        assertNotNull(toolbar.getLogo());
        // The app's setToolbarEnable(false) hides the screen's own toolbar, as on the game screen.
        assertEquals(View.GONE, toolbar.getVisibility());
        ((ViewPager) comics.getView().findViewById(R.id.view_pager)).setCurrentItem(0);
        // The pager's first page is selected and idled so its child fragments exist before they
        // are searched.
        idle();
        Fragment monday = null;
        for (Fragment f : comics.getChildFragmentManager().getFragments()) {
            // Monday's fragment is found by its TITLE argument, whatever its page position.
            if (f instanceof ComicDailyFragment && "MONDAY".equals(f.getArguments().getString("TITLE"))) monday = f;
        }
        RecyclerView list = monday.getView().findViewById(R.id.recycler_view);
        // Both the item count and a laid-out child are awaited, because titlesIn reads the row
        // views, not the data.
        await("Monday's comics", () -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0);
        assertEquals("Monday Comic 1", titlesIn(list).get(0));

        // The third row (index 2) opens FullscreenActivity, whose web view must load that comic's
        // page for MONDAY.
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(BASE + "buzz/comic/MONDAY/2.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void gameScreenListsTheGames() throws Exception {
        configured().replaceGameFragment(host.getSupportFragmentManager(), com.galveno.discover.R.id.contentFrame, false);
        View screen = contentView();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits for six games and at least one drawn row before reading titles.
        await("the games", () -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0);
        assertEquals("Block Drop", titlesIn(list).get(0));
        // After scrolling to position 5, the last laid-out row is the sixth game.
        list.scrollToPosition(5);
        idle();
        List<String> shown = titlesIn(list);
        assertEquals("Ninja Run", shown.get(shown.size() - 1));
    }

    @Test
    public void withinTheirCacheCyclesComicsAndGamesComeFromTheirTables() throws Exception {
        // With a cycle of 2, the second reads come from the tables; with 0 they go to the server,
        // so while it is stopped Monday's comics come back empty.
        new BuzzService().setCacheCycleComic(host, 2).setCacheCycleGame(host, 2);
        List<String> monday = mondayComics();
        assertEquals(6, monday.size());
        assertEquals(6, openGames());
        // A game only the Game table holds shows that the table, not the server, answers.
        GameDao.newInstance(host).insertGameList(gameRows(game("Table Only", "Puzzle")));
        assertEquals(7, openGames());
        // Stops the server, so the repeated comic read can only be answered from the table.
        StandInServer.start().stop();
        assertEquals(monday, mondayComics());

        new BuzzService().setCacheCycleComic(host, 0).setCacheCycleGame(host, 0);
        assertTrue(mondayComics().isEmpty());
        // The server runs again, and with cycle 0 the games come from it: 6, not 7, because the
        // table-only game is not served.
        StandInServer.start();
        assertEquals(6, openGames());
    }

    @Test
    public void gamesAddedToTheTableJoinTheirCategoryWhateverItsCase() {
        GameDao games = GameDao.newInstance(host);
        // The two categories differ only in case, and both games are returned for "sports"; the
        // search for "golf" finds Mini Golf.
        games.insertGameList(gameRows(game("Mini Golf", "sports"), game("Goal Rush", "Sports")));
        assertEquals(2, games.getGameGroupByGenre("sports").size());
        assertEquals(1, games.loadSearchDatas("golf").size());
    }

    @Test
    public void upgradeFromVersionTwoRebuildsTheTablesTheOldDatabaseLacked() {
        // Creates a version-2 database with only a Youtube table. Opening GameDao must upgrade it
        // and give an empty Game table rather than fail.
        SQLiteDatabase old = host.openOrCreateDatabase(".buzz.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE Youtube (base_id INTEGER PRIMARY KEY)");
        old.setVersion(2);
        old.close();
        assertEquals(0, GameDao.newInstance(host).loadGameDatas().size());
    }

    // ---- helpers ----

    private static Game game(String title, String category) {
        Game game = new Game();
        game.title = title;
        game.category = category;
        game.description = "";
        return game;
    }

    /** The games as one row, as GameFragment hands a fetch to the Game table. */
    private static ArrayList<ContainerViewData<Game>> gameRows(Game... games) {
        // One row's childDatas holds every game.
        ContainerViewData<Game> row = new ContainerViewData<>();
        row.childDatas = new ArrayList<>(Arrays.asList(games));
        return new ArrayList<>(Arrays.asList(row));
    }

    /** Status files named oldest first (a minute apart), with the storage permissions granted. */
    private File[] writeStatuses(String... names) throws Exception {
        // Files go under the external storage root, in the status folder the stories row reads.
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(statuses, names[i]);
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                // Each file is a real 4x4 PNG, so the viewer can decode it whatever the name's
                // extension.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Times start at 1_000_000_000_000 ms and step by 60 000 ms, so names[0] is the
            // oldest; the third file is 120 000 ms newer than the first.
            assertTrue(files[i].setLastModified(1_000_000_000_000L + i * 60_000L));
        }
        // Permissions are granted after writing and before any screen reads the folder.
        shadowOf(host.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return files;
    }

    /** Taps a story of the stories row and starts the viewer it opens. */
    private StatusStoriesActivity openStory(RecyclerView stories, int index) {
        // getChildAt takes a laid-out child, so index must be a row on screen.
        inner(stories, 0).getChildAt(index).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(StatusStoriesActivity.class.getName(), intent.getComponent().getClassName());
        StatusStoriesActivity viewer = Robolectric.buildActivity(StatusStoriesActivity.class, intent).setup().get();
        // 400 ms of looper time lets the viewer show its first story before the test looks at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return viewer;
    }

    /** As a pull on the screen's list ends. */
    private static void pullToRefresh(View screen) throws Exception {
        // The refresh listener is read from SwipeRefreshLayout's private mListener and called
        // directly, as at the end of a pull, with no touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.refresh))).onRefresh();
    }

    /** The item count an adapter's change reports add up to from now on (a list relies on them). */
    private static AtomicInteger notifiedCount(RecyclerView.Adapter<?> adapter) {
        // Starts from the current count. onChanged resets it to the adapter's count, inserts add
        // and removals subtract; changed or moved ranges leave it alone.
        AtomicInteger count = new AtomicInteger(adapter.getItemCount());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                count.set(adapter.getItemCount());
            }

            @Override
            public void onItemRangeInserted(int start, int itemCount) {
                count.addAndGet(itemCount);
            }

            @Override
            public void onItemRangeRemoved(int start, int itemCount) {
                count.addAndGet(-itemCount);
            }
        });
        return count;
    }

    /** Monday's comic names as ComicRepo delivers them to the comic screen; none on a failure. */
    private static List<String> mondayComics() throws Exception {
        // The callback may run on another thread; the AtomicReference carries its result to the
        // polling await.
        AtomicReference<List<String>> names = new AtomicReference<>();
        ComicRepo.getInstance(RuntimeEnvironment.getApplication()).loadDailyComics("MONDAY", new ComicRepo.LoadComicsCallback() {
            @Override
            public void onLoadDone(ArrayList<Comic> comics) {
                List<String> list = new ArrayList<>();
                for (Comic comic : comics) list.add(comic.name);
                names.set(list);
            }

            @Override
            public void onDataNotAvailable() {
                // A failure gives an empty list rather than null, so the await still ends.
                names.set(new ArrayList<String>());
            }

            @Override
            public void onError(Exception e) {
                names.set(new ArrayList<String>());
            }
        });
        await("Monday's comics", () -> names.get() != null);
        return names.get();
    }

    /** Opens the game screen (with the cache cycles as they are); the number of games it lists. */
    private int openGames() throws Exception {
        // A plain BuzzService, without configured()'s settings, so only the stored cache cycles
        // apply.
        new BuzzService().replaceGameFragment(host.getSupportFragmentManager(), com.galveno.discover.R.id.contentFrame, false);
        SwipeRefreshLayout refresh = contentView().findViewById(R.id.refresh);
        // The refresh spinner stopping marks the end of the load, whether it found games or not.
        await("the games", () -> !refresh.isRefreshing());
        return ((RecyclerView) contentView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** The text of the snackbar the screen shows, or null. */
    private static String snackbar(View screen) {
        // findViewById returns null when no snackbar is attached under the screen.
        TextView text = screen.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** As the app's bottom-bar tab opens it. */
    private View startSongScreen(String keyword) {
        // The wrapper places the song screen with the given keyword into contentFrame.
        new BuzzServiceWrapper(host.getApplication()).startBuzz(keyword, host.getSupportFragmentManager(), false);
        return contentView();
    }

    /** BuzzService with the settings BuzzServiceWrapper gives it. */
    private BuzzService configured() {
        // Each setter returns the service, so the settings chain into one instance.
        return new BuzzService().setLogo(com.galveno.discover.R.mipmap.ic_discover)
                .setCacheCycle(host, 1)
                .setToolbarEnable(false)
                .setStatusBarColorRes(com.galveno.discover.R.color.Landscape)
                .setSnapScreenSearchStyle();
    }

    private View contentView() {
        idle();
        // Idling first commits pending fragment transactions, so the fragment and its view exist.
        return host.getSupportFragmentManager().findFragmentById(com.galveno.discover.R.id.contentFrame).getView();
    }

    private static void scrollToEnd(View screen) {
        NestedScrollView scroll = screen.findViewById(R.id.nested_scroll);
        // Scrolling to the child's full height reaches the bottom, where the lists ask for their
        // next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    }

    private static Fragment shownStory(FragmentActivity viewer) {
        idle();
        for (Fragment f : viewer.getSupportFragmentManager().getFragments()) {
            // The shown story is the fragment whose view exists and whose user-visible hint is
            // set; the pager's neighbours also have views but no such hint.
            if (f.getUserVisibleHint() && f.getView() != null) return f;
        }
        throw new AssertionError("no story shown");
    }

    /** The nested list of a section row. */
    private static RecyclerView inner(RecyclerView sections, int row) {
        // Returns null while the row is not laid out, and the helpers treat that as an empty list.
        View section = sections.getChildAt(row);
        return section == null ? null : (RecyclerView) section.findViewById(R.id.recycler_view);
    }

    private static List<View> cards(View screen, int section) {
        RecyclerView list = inner(screen.findViewById(R.id.recycler_view), section);
        List<View> cards = new ArrayList<>();
        // Children with no title view, such as a loading row, are not counted as cards.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.title) != null) cards.add(list.getChildAt(i));
        }
        return cards;
    }

    private static List<String> cardTitles(View screen) {
        return titlesIn(inner(screen.findViewById(R.id.recycler_view), 0));
    }

    /** The text of each row's title (or name) view, in order. */
    private static List<String> titlesIn(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Falls back to the name view, which story rows use in place of a title.
            TextView title = row.findViewById(R.id.title) != null ? row.findViewById(R.id.title) : row.findViewById(R.id.name);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private static List<String> sectionTitles(View screen) {
        RecyclerView sections = screen.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            TextView title = sections.getChildAt(i).findViewById(R.id.title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private static void awaitCards(View screen, int count) throws Exception {
        // Also requires a section title, so the cards counted belong to a laid-out section.
        await(count + " cards", () -> sectionTitles(screen).size() > 0 && cardTitles(screen).size() == count);
    }

    /** The stand-in's music videos from..from+count-1: its topics taken in turn. */
    private static List<String> musicTitles(int from, int count) {
        String[] topics = {"Piano", "Guitar", "Jazz", "Pop song"};
        List<String> titles = new ArrayList<>();
        // (n - 1) % 4 cycles the topics: musicTitles(1, 5) gives Piano 1, Guitar 2, Jazz 3, Pop
        // song 4, Piano 5.
        for (int n = from; n < from + count; n++) titles.add(topics[(n - 1) % 4] + " " + n);
        return titles;
    }

    /** Runs what is due on the main looper, frames included. */
    private static void idle() {
        // 20 ms of looper time is enough for posted tasks and frames to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper for about half a second, for loads that show nothing when done. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            idle();
            // The real sleeps let background threads make progress between looper runs.
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until done, for at most 20 s (the loads run on background threads). */
    private static void await(String what, Callable<Boolean> done) throws Exception {
        // The deadline uses wall-clock time, because background threads run in real time while the
        // looper's clock only moves through idle.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            // The looper is idled before each check, so results the loads have posted reach the
            // views first.
            if (done.call()) return;
            // On timeout the assertion fails the test with the name of what it was waiting for.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
