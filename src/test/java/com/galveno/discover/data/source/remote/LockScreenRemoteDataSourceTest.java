/*
 * Drives the app's repository end to end against a StandInServer: image paging into the
 * screen_images table, sign-in, joining and termination of the insurance, upload of insurance logs
 * and renewal of expired tokens. Every repository call is asynchronous, so each test either uses
 * StartSupport.load or registers its own callback that fills AtomicReferences and then polls with
 * waitUntil. Local effects are checked by reading the discover.db file directly or through
 * repository.getInsurance. Each test gets the server reset, the device's ANDROID_ID set and a new
 * component built in setUp, in that order.
 */
package com.galveno.discover.data.source.remote;

import static com.galveno.discover.StartSupport.load;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.galveno.discover.StartSupport;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.InsuranceLog;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.data.source.remote.request.JoinInsurance;
import com.galveno.discover.data.source.remote.request.SignInRequest;
import com.galveno.discover.data.source.remote.response.InsuranceResult;
import com.galveno.discover.data.source.remote.response.Result;
import com.galveno.discover.di.DaggerAppComponent;
import com.galveno.discover.util.DateUtil;
import com.galveno.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The repository as the app's component builds it (LockScreenRepositoryModule's OkHttp client with
 * TokenAuthenticator, Retrofit on api_base_url), against the stand-in server. A plain Application
 * keeps the app's own graph from opening the database first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockScreenRemoteDataSourceTest {

    /**
     * Both the ANDROID_ID written in setUp and the device id sent in every join and sign-in
     * request, so the server's per-device checks (isMember, logsOf) use the same key.
     */
    private static final String DEVICE = "device-remote";
    /**
     * Account carried by the join requests, and the one whose user is loaded before the refresh
     * token expires.
     */
    private static final String EMAIL = "member@example.com";

    private Application app;
    private StandInServer server;
    private LockScreenRepository repository;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Written before the component is built, so any code reading ANDROID_ID during the test
        // sees DEVICE.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        server = StandInServer.start();
        // Reset so each test starts from the server's initial state rather than what an earlier
        // test left behind.
        server.reset();
        // A new graph for each test, built from the app's own component, so the repository uses
        // the same HTTP stack and database the app would.
        repository = DaggerAppComponent.builder().application(app).build().getLockScreenRepository();
        // The default preferences are where the AccessToken and RefreshToken strings asserted
        // below are read from.
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void loadImagesFillsScreenImagesFromTheServerThenPagesOn() throws Exception {
        // The selected keyword comes from the repository itself; the expected entry ids below show
        // that it is dog.
        Keyword dog = load(repository::loadSelectedKeywordInfo);

        // A null last-shown image asks for the start of the list, which has to come from the
        // server because nothing is stored for dog yet.
        List<ScreenImage> first = images(dog, null);
        assertEquals(StandInServer.IMAGES_PER_PAGE, first.size());
        assertEquals("dog-1-1", first.get(0).toContentValues().getAsString("entry_id"));
        // By the time the callback delivers, the first page is already in screen_images, so the
        // count is exact here.
        assertEquals(StandInServer.IMAGES_PER_PAGE, count("SELECT COUNT(*) FROM screen_images WHERE keyword = 'dog'"));
        // Each image points at a picture the server serves itself.
        String imgUrl = first.get(0).toContentValues().getAsString("img_url");
        assertTrue(imgUrl, imgUrl.startsWith(StandInServer.baseUrl()));
        // Opened outside the repository to show that the stored URL really resolves on the server.
        HttpURLConnection image = (HttpURLConnection) new URL(imgUrl).openConnection();
        try (InputStream in = image.getInputStream()) {
            assertEquals("image/png", image.getContentType());
            // Reading one byte shows the body is non-empty and checks its first value.
            assertEquals(0x89, in.read());
        }

        // Past the stored rows the next page is fetched, stored and read back.
        List<ScreenImage> second = images(dog, first.get(first.size() - 1));
        assertEquals("dog-2-1", second.get(0).toContentValues().getAsString("entry_id"));
        // The page column of the second batch's first row holds 3, while its entry id names the
        // second server page.
        assertEquals(3, (int) second.get(0).toContentValues().getAsInteger("page"));
        List<ScreenImage> third = images(dog, second.get(second.size() - 1));
        // The last row of the third batch ends the third server page, so three pages are now
        // stored.
        assertEquals("dog-3-10", third.get(third.size() - 1).toContentValues().getAsString("entry_id"));
        // Counted over the whole table: only dog has been loaded, so all 3 * IMAGES_PER_PAGE rows
        // belong to it.
        assertEquals(3 * StandInServer.IMAGES_PER_PAGE, count("SELECT COUNT(*) FROM screen_images"));

        // After the last page the server starts over, so the chain of empty pages ends.
        assertNull(images(dog, third.get(third.size() - 1)));
        // The repeated start adds no rows, so the total stays at three pages.
        assertEquals(3 * StandInServer.IMAGES_PER_PAGE, count("SELECT COUNT(*) FROM screen_images"));
    }

    @Test
    public void signInAndTerminationReachTheServerAndStoreOrRemoveTokenAndInsurance() throws Exception {
        // A sign-in without an email for a device that never joined returns tokens but no
        // insurance.
        Result<InsuranceResult> notMember = signIn();
        assertNull(notMember.getResult().getInsurance());
        assertNotNull(notMember.getResult().getToken().getAccessToken());

        // Joining stores the returned tokens in preferences and the insurance locally; the local
        // insert lands asynchronously, hence the wait below.
        InsuranceResult joined = join();
        assertTrue(server.isMember(DEVICE));
        assertEquals(joined.getToken().getAccessToken(), prefs.getString("AccessToken", null));
        assertEquals(joined.getToken().getRefreshToken(), prefs.getString("RefreshToken", null));
        Insurance insurance = waitForInsurance(true);
        assertEquals(joined.getInsurance().getUid(), insurance.getUid());

        // Signing in again finds the membership and issues new tokens for this device.
        Result<InsuranceResult> member = signIn();
        assertEquals(insurance.getUid(), member.getResult().getInsurance().getUid());
        // Each sign-in issues a fresh access token, so it differs from the one the join returned.
        assertNotEquals(joined.getToken().getAccessToken(), member.getResult().getToken().getAccessToken());
        // signIn only returns the tokens; saving them makes the termination below authenticate
        // with the newest pair.
        repository.saveToken(member.getResult().getToken());

        // load returns the Boolean the callback reports, true for an accepted termination.
        assertTrue(load((LockScreenDataSource.Callback<Boolean> cb) -> repository.terminateInsurance(insurance, cb)));
        assertFalse(server.isMember(DEVICE));
        // The local insurance is removed asynchronously after the termination, so its absence is
        // polled for.
        waitForInsurance(false);
        // Without a membership the server refuses another termination.
        assertFalse(load((LockScreenDataSource.Callback<Boolean> cb) -> repository.terminateInsurance(insurance, cb)));
    }

    @Test
    public void saveInsuranceLogSendsAtMostHourlyStoresAcceptedLogsAndDropsARefusedInsurance() throws Exception {
        InsuranceResult joined = join();
        String uid = joined.getInsurance().getUid();
        // Waited for so that a local insurance exists when the logs are saved.
        Insurance insurance = waitForInsurance(true);

        // No earlier log: sent, and on code 0 stored locally; each save reports its code.
        Date first = new Date();
        assertEquals(0, (int) load((LockScreenDataSource.Callback<Integer> cb) ->
                repository.saveInsuranceLog(new InsuranceLog(0, uid, true, first), cb)));
        // localLogAt reads create_at from insurnace_logs; matching first.getTime() shows the log
        // was written with its millisecond time.
        waitUntil(() -> localLogAt() == first.getTime());
        assertEquals(1, server.logsOf(DEVICE).size());

        // An active log within the hour of the last upload is kept locally only.
        Date second = new Date(first.getTime() + 1000);
        assertEquals(0, (int) load((LockScreenDataSource.Callback<Integer> cb) ->
                repository.saveInsuranceLog(new InsuranceLog(0, uid, true, second), cb)));
        waitUntil(() -> localLogAt() == second.getTime());
        assertEquals(1, server.logsOf(DEVICE).size());

        // An inactive log is always sent.
        Date third = new Date(first.getTime() + 2000);
        assertEquals(0, (int) load((LockScreenDataSource.Callback<Integer> cb) ->
                repository.saveInsuranceLog(new InsuranceLog(0, uid, false, third), cb)));
        waitUntil(() -> localLogAt() == third.getTime());
        assertEquals(2, server.logsOf(DEVICE).size());
        // The server keeps each log as its formatted date; its second entry is the third save,
        // since the second save never left the device.
        assertEquals(DateUtil.sDateFormat.format(third), server.logsOf(DEVICE).get(1));

        // The membership ends elsewhere: the server answers 404 INSURANCE and the local insurance
        // and its logs go.
        assertTrue(load((LockScreenDataSource.Callback<Boolean> cb) -> repository.terminateInsurance(insurance, cb)));
        waitForInsurance(false);
        repository.insertInsurance(new Insurance(0, uid, true, joined.getInsurance().getCreateAt()));
        waitForInsurance(true);
        // The repository reports code 2 for the refused insurance, where the accepted saves above
        // reported 0.
        assertEquals(2, (int) load((LockScreenDataSource.Callback<Integer> cb) ->
                repository.saveInsuranceLog(new InsuranceLog(0, uid, false, new Date()), cb)));
        waitForInsurance(false);
        // -1 is what count returns when no row comes back, so no local log is left.
        waitUntil(() -> localLogAt() == -1);
        // The refused log is not recorded by the server, which stays at two.
        assertEquals(2, server.logsOf(DEVICE).size());
    }

    @Test
    public void expiredTokensAreReissuedOrSignedInAgainAndTheCallRetried() throws Exception {
        InsuranceResult joined = join();
        String uid = joined.getInsurance().getUid();
        waitForInsurance(true);

        // An expired access token: reissued with the refresh token, then the call goes through.
        server.expireAccessTokens();
        // An inactive log is used because it is always sent, so every save here needs an
        // authenticated server call.
        load((LockScreenDataSource.Callback<Integer> cb) -> repository.saveInsuranceLog(new InsuranceLog(0, uid, false, new Date()), cb));
        // The retried request arrives after the callback has run; the server's log count shows
        // when it got through.
        waitUntil(() -> server.logsOf(DEVICE).size() == 1);
        String reissued = prefs.getString("AccessToken", null);
        assertNotEquals(joined.getToken().getAccessToken(), reissued);
        // Reissuing rotates the refresh token as well.
        assertNotEquals(joined.getToken().getRefreshToken(), prefs.getString("RefreshToken", null));

        // The refresh token expired too: the stored user signs in again, then the call goes through.
        load((LockScreenDataSource.Callback<com.galveno.discover.data.User> cb) -> repository.getUser(EMAIL, cb));
        // Both tokens expire after the user has been loaded, so only a fresh sign-in can
        // authenticate the next call.
        server.expireAllTokens();
        load((LockScreenDataSource.Callback<Integer> cb) -> repository.saveInsuranceLog(new InsuranceLog(0, uid, false, new Date()), cb));
        // The second server log is the call retried after the sign-in.
        waitUntil(() -> server.logsOf(DEVICE).size() == 2);
        // The sign-in produced yet another access token, different from the reissued one.
        assertNotEquals(reissued, prefs.getString("AccessToken", null));
    }

    // ---- helpers ----

    private InsuranceResult join() {
        // Joins with EMAIL for DEVICE; load waits for the callback and returns its result, which
        // must not be null.
        InsuranceResult joined = load((LockScreenDataSource.Callback<InsuranceResult> cb) ->
                repository.joinInsurance(new JoinInsurance(EMAIL, DEVICE, DateUtil.getCreateAt()), cb));
        assertNotNull(joined);
        return joined;
    }

    /**
     * Signs in with a null email for DEVICE and returns the whole Result; it uses its own callback
     * because signIn takes a CallbackWithError, and any failure message fails the test.
     */
    private Result<InsuranceResult> signIn() {
        // AtomicReferences carry the outcome from whichever thread runs the callback to the
        // polling test thread.
        AtomicReference<Result<InsuranceResult>> result = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        repository.signIn(new SignInRequest(null, DEVICE, DateUtil.getCreateAt()),
                new LockScreenDataSource.CallbackWithError<Result<InsuranceResult>>() {
                    @Override
                    public void onDataLoaded(Result<InsuranceResult> data) {
                        result.set(data);
                    }

                    @Override
                    public void onFailed(String message) {
                        failure.set(message);
                    }
                });
        // Waits for either callback, so a failure ends the wait instead of letting it time out.
        waitUntil(() -> result.get() != null || failure.get() != null);
        assertNull(failure.get());
        return result.get();
    }

    /** The images loadImages delivers, or null when it reports no more. */
    private List<ScreenImage> images(Keyword keyword, ScreenImage lastShown) {
        AtomicReference<List<ScreenImage>> images = new AtomicReference<>();
        AtomicReference<String> outcome = new AtomicReference<>();
        // Each of the three callbacks sets outcome, but only onDataLoaded fills images.
        repository.loadImages(keyword, lastShown, new LockScreenDataSource.ScreenImageCallback() {
            @Override
            public void onDataLoaded(ArrayList<ScreenImage> loaded) {
                images.set(loaded);
                outcome.set("loaded");
            }

            @Override
            public void onDataNotAvailable() {
                outcome.set("not available");
            }

            @Override
            public void onDataEmpty(int page) {
                outcome.set("empty");
            }
        });
        waitUntil(() -> outcome.get() != null);
        // Loaded and empty are both accepted; only not available fails.
        assertNotEquals("not available", outcome.get());
        return images.get();
    }

    /**
     * Polls getInsurance afresh each round until its presence matches present, then returns the
     * last read: the insurance when waiting for it, null otherwise.
     */
    private Insurance waitForInsurance(boolean present) {
        AtomicReference<Insurance> insurance = new AtomicReference<>();
        waitUntil(() -> {
            insurance.set(load((LockScreenDataSource.Callback<Insurance> cb) -> repository.getInsurance(cb)));
            return (insurance.get() != null) == present;
        });
        return insurance.get();
    }

    private long localLogAt() {
        // Returns create_at of the first row, or -1 when the table is empty; the waits above rely
        // on it tracking the latest saved log.
        return count("SELECT create_at FROM insurnace_logs");
    }


    private static void waitUntil(BooleanSupplier condition) {
        StartSupport.await("the repository", condition);
    }

    private long count(String sql) {
        // Opens discover.db read-only for each query, so rows the repository wrote on its own
        // connection are visible; try-with-resources closes both the cursor and the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("discover.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, null)) {
            // First column of the first row, with -1 for no rows; it serves both COUNT(*) queries
            // and single values.
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }
}
