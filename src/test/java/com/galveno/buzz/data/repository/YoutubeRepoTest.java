/*
 * Tests YoutubeRepo under Robolectric against a local HTTP server on port 8089. Each test starts
 * from cleared singletons and a freshly started server. Every repository call hands its callback a
 * one-element box, and await() idles the main looper until the box is filled. The cache cycle set
 * on CacheManager decides whether a load goes to the server or to the local tables. The main test
 * switches the cycle and stops the server between phases, so the two paths give different results.
 */
package com.galveno.buzz.data.repository;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.galveno.buzz.BuzzServiceTest;
import com.galveno.buzz.DeveloperKey;
import com.galveno.buzz.R;
import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.data_source.YoutubeDataSource;
import com.galveno.buzz.data.youtube.YoutubeViewData;
import com.galveno.buzz.manager.CacheManager;
import com.galveno.buzz.manager.FirebaseManager;
import com.galveno.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules YoutubeRepo rests on: remote loads fill the local tables and the cache flags, a clean
 * cache is read locally (server down), a dirty one goes back to the server; searches page through
 * the server for the query. Uses the stand-in server on 127.0.0.1:8089.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YoutubeRepoTest {

    private Context context;
    private YoutubeRepo repo;
    private CacheManager cache;
    /**
     * Set to null once the server is stopped partway through a test, so tearDown does not stop it
     * a second time.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before the server starts and before the getInstance calls below, so any singleton
        // cleared here is built again for this test's context.
        BuzzServiceTest.clearSingletons();
        server = StandInServer.start();
        context = RuntimeEnvironment.getApplication();
        // Set before the repository is created, so the key is in place for every request the tests
        // make.
        DeveloperKey.setYoutubeApiKey("test-key");
        repo = YoutubeRepo.getInstance(context);
        cache = CacheManager.getInstace(context);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** Runs the main looper until the callback has answered (at most 20 s). */
    private static <T> T await(Object[] box) throws InterruptedException {
        // The bound is wall-clock time. Each pass runs whatever has been posted to the paused main
        // looper, then sleeps 5 ms so background threads can progress.
        long end = System.currentTimeMillis() + 20000;
        while (box[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A callback that stored null would look the same as no answer, so every callback here
        // stores a non-null marker or value.
        assertTrue("no answer in time", box[0] != null);
        // The cast is unchecked, so a wrong type fails at the caller's assignment. For example,
        // songs() returning an Exception fails when it is cast to ContainerViewData.
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    private Object categories() throws InterruptedException {
        final Object[] box = new Object[1];
        repo.loadCategories(new YoutubeDataSource.LoadCategoriesCallback() {
            @Override
            public void onLoadDone(HashMap<String, String> map, ArrayList<String> list) {
                // The id map must send "Music" to "10". Only the name list goes into the box, so
                // that list is what the phases compare.
                assertEquals("10", map.get("Music"));
                box[0] = list;
            }

            @Override
            public void onError(Exception e) {
                box[0] = e;
            }
        });
        return await(box);
    }

    private Object songs() throws InterruptedException {
        final Object[] box = new Object[1];
        repo.loadDatas(context.getString(R.string.container_title_song), 1, new YoutubeDataSource.LoadCallback() {
            @Override
            public void onLoadDone(String title, ContainerViewData<YoutubeViewData> data) {
                box[0] = data;
            }

            @Override
            public void emptyDatas() {
                // A distinct marker, so an empty result can be told apart from data or an error.
                box[0] = "empty";
            }

            @Override
            public void onError(Exception e) {
                box[0] = e;
            }
        });
        return await(box);
    }

    /**
     * Reduces a container to its video ids in order, so the remote and local results are compared
     * by content and order.
     */
    private static ArrayList<String> ids(ContainerViewData<YoutubeViewData> data) {
        ArrayList<String> ids = new ArrayList<>();
        for (YoutubeViewData video : data.childDatas) ids.add(video.videoId);
        return ids;
    }

    @Test
    public void remoteLoadsFillTheCacheWhichServesUntilItIsDirty() throws Exception {
        // Cycle 0: always dirty, so both loads go to the server.
        cache.setCacheCycle(0);
        Object remoteCategories = categories();
        assertTrue(remoteCategories instanceof ArrayList);
        assertTrue(((ArrayList<?>) remoteCategories).contains("Music"));
        ContainerViewData<YoutubeViewData> remoteSongs = (ContainerViewData<YoutubeViewData>) songs();
        assertEquals(10, remoteSongs.childDatas.size());
        assertEquals("10", remoteSongs.childDatas.get(0).categoryId);
        // The remote next-page token is checked again after the server stops, which shows the
        // token is kept with the local rows.
        assertEquals("o10", remoteSongs.nextPageToken);

        // A one-day cycle just set is clean: with the server down, both come from the local tables.
        cache.setCacheCycle(1);
        server.stop();
        server = null;
        // ArrayList equality compares elements in order, so the local category list must match the
        // remote one item for item.
        assertEquals(remoteCategories, categories());
        ContainerViewData<YoutubeViewData> localSongs = (ContainerViewData<YoutubeViewData>) songs();
        assertEquals(ids(remoteSongs), ids(localSongs));
        assertEquals("o10", localSongs.nextPageToken);

        // Server down: the key list fetch fails instead of hanging.
        final Object[] keys = new Object[1];
        // With nothing listening on the port, the fetch has to end in failFetch; await's 20 s
        // bound turns a hang into a failure.
        FirebaseManager.getInstance(context).fetch(new FirebaseManager.YoutubeFetchCallback() {
            @Override
            public void done(ArrayList<String> keyList) {
                keys[0] = keyList;
            }

            @Override
            public void failFetch() {
                keys[0] = "failed";
            }
        });
        assertEquals("failed", await(keys));

        // Dirty again: the loads go back to the server, which is down.
        cache.setCacheCycle(0);
        // An Exception here, rather than the cached data, shows that a dirty cache does not fall
        // back to the local tables.
        assertTrue(categories() instanceof Exception);
        assertTrue(songs() instanceof Exception);
    }

    private Object search(String query, String token) throws InterruptedException {
        final Object[] box = new Object[1];
        // Page 1 with the token passed through; the test passes an empty token for a first search.
        repo.loadSearchDatas(1, token, query, new YoutubeDataSource.LoadSearchCallback() {
            @Override
            public void onLoadDone(ContainerViewData<YoutubeViewData> data) {
                box[0] = data;
            }

            @Override
            public void onDataNotAvailable() {
                box[0] = "none";
            }

            @Override
            public void onError(Exception e) {
                box[0] = e;
            }
        });
        return await(box);
    }

    @Test
    public void searchWithNoMatchGivesNoResult() throws Exception {
        // A query that matches nothing must reach onDataNotAvailable, not onError and not an
        // onLoadDone with an empty container.
        assertEquals("none", search("zzqx", ""));
    }
}
