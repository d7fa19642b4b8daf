/*
 * Builds LockScreenRepository by hand from LockScreenRepositoryModule's generated provider
 * methods, over a database filled from the app's assets. The tests check the asset prepopulation,
 * keyword and idiom paging, the selected-keyword fallback, keyword upserts, the home item list,
 * settings and user creation. Repository calls finish asynchronously: work runs on the disk
 * executor and callbacks are posted to the main looper. For that reason await() repeats drain()
 * until the callback's done flag is set. The database is closed after each test.
 */
package com.galveno.discover.data.source;

import android.app.Application;
import android.database.Cursor;
import android.provider.Settings;

import com.galveno.discover.LockScreenRepositoryModule;
import com.galveno.discover.LockScreenRepositoryModule_ProvideAdServiceFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideApiServiceFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideApiServiceHolderFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideAppExecutorsFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideAssetLoaderFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideCategoryDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideContentsDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideDbFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideIdiomDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideInsuranceDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideInsuranceLogDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideKeywordCategoryDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideKeywordDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideLockScreenDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideLockScreenLocalDataSourceFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideLockScreenRemoteDataSourceFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideOkHttpClientFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideRetrofitFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideUserDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideWordDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideSharedPreferenceWrapperFactory;
import com.galveno.discover.data.Contents;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.KeywordCategory;
import com.galveno.discover.data.User;
import com.galveno.discover.data.Word;
import com.galveno.discover.data.source.local.AssetLoader;
import com.galveno.discover.data.source.local.DiscoverDatabase;
import com.galveno.discover.data.source.local.InsuranceDao;
import com.galveno.discover.data.source.local.InsuranceLogDao;
import com.galveno.discover.data.source.local.PrePopulator_Factory;
import com.galveno.discover.data.source.local.SharedPreferenceWrapper;
import com.galveno.discover.data.source.local.UserDao;
import com.galveno.discover.data.source.remote.AdService;
import com.galveno.discover.data.source.remote.ApiServiceHolder;
import com.galveno.discover.home.HomeItem;
import com.galveno.discover.third_party.firebase.ContentsObj;
import com.galveno.discover.util.AppExecutors;
import com.galveno.discover.util.Utils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The repository as the app's component builds it from LockScreenRepositoryModule, on a new
 * database file. A plain Application keeps the app's own graph from opening the database first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockScreenRepositoryTest {

    private Application app;
    private DiscoverDatabase db;
    /**
     * Kept as a field so drain() can queue onto the same diskIO executor that both data sources
     * were built with.
     */
    private AppExecutors executors;
    private LockScreenRepository repository;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Written before any provider runs; getUserCreatesTheUserOnce expects "device-1" as the
        // new user's device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");

        // The providers in DaggerAppComponent's order.
        LockScreenRepositoryModule m = new LockScreenRepositoryModule();
        AdService adService = LockScreenRepositoryModule_ProvideAdServiceFactory.proxyProvideAdService(m, app);
        ApiServiceHolder holder = LockScreenRepositoryModule_ProvideApiServiceHolderFactory.proxyProvideApiServiceHolder(m);
        SharedPreferenceWrapper prefs = LockScreenRepositoryModule_ProvideSharedPreferenceWrapperFactory.proxyProvideSharedPreferenceWrapper(m, app);
        AssetLoader assetLoader = LockScreenRepositoryModule_ProvideAssetLoaderFactory.proxyProvideAssetLoader(m, app);
        // The PrePopulator built from the same AssetLoader fills the new database, which is where
        // the counts in newDatabaseIsPrePopulatedFromAssets come from.
        db = LockScreenRepositoryModule_ProvideDbFactory.proxyProvideDb(m, app, PrePopulator_Factory.newPrePopulator(assetLoader));
        InsuranceDao insuranceDao = LockScreenRepositoryModule_ProvideInsuranceDaoFactory.proxyProvideInsuranceDao(m, db);
        InsuranceLogDao insuranceLogDao = LockScreenRepositoryModule_ProvideInsuranceLogDaoFactory.proxyProvideInsuranceLogDao(m, db);
        UserDao userDao = LockScreenRepositoryModule_ProvideUserDaoFactory.proxyProvideUserDao(m, db);
        // The client takes the insurance, insurance log and user DAOs, so the database has to
        // exist before this call.
        OkHttpClient client = LockScreenRepositoryModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(m, holder, prefs, insuranceDao, insuranceLogDao, userDao);
        Retrofit retrofit = LockScreenRepositoryModule_ProvideRetrofitFactory.proxyProvideRetrofit(m, client);
        // One AppExecutors instance is shared by the remote source, the local source and drain().
        // A separate instance would make drain() wait on a queue the repository never uses.
        executors = LockScreenRepositoryModule_ProvideAppExecutorsFactory.proxyProvideAppExecutors(m);
        LockScreenDataSource remote = LockScreenRepositoryModule_ProvideLockScreenRemoteDataSourceFactory.proxyProvideLockScreenRemoteDataSource(m,
                adService, LockScreenRepositoryModule_ProvideApiServiceFactory.proxyProvideApiService(m, retrofit, holder), executors);
        LockScreenDataSource local = LockScreenRepositoryModule_ProvideLockScreenLocalDataSourceFactory.proxyProvideLockScreenLocalDataSource(m,
                assetLoader,
                LockScreenRepositoryModule_ProvideLockScreenDaoFactory.proxyProvideLockScreenDao(m, db),
                executors,
                LockScreenRepositoryModule_ProvideKeywordDaoFactory.proxyProvideKeywordDao(m, db),
                insuranceDao, insuranceLogDao,
                LockScreenRepositoryModule_ProvideContentsDaoFactory.proxyProvideContentsDao(m, db),
                userDao,
                LockScreenRepositoryModule_ProvideWordDaoFactory.proxyProvideWordDao(m, db),
                LockScreenRepositoryModule_ProvideIdiomDaoFactory.proxyProvideIdiomDao(m, db),
                LockScreenRepositoryModule_ProvideCategoryDaoFactory.proxyProvideCategoryDao(m, db),
                LockScreenRepositoryModule_ProvideKeywordCategoryDaoFactory.proxyProvideKeywordCategoryDao(m, db),
                app, prefs);
        // The repository combines the remote source and the local source built above.
        repository = LockScreenRepository_Factory.newLockScreenRepository(remote, local);
    }

    @After
    public void tearDown() {
        // Closed so each test's setUp works on its own database.
        db.close();
    }

    @Test
    public void newDatabaseIsPrePopulatedFromAssets() {
        // Four keywords and two categories, linked by four keyword_category rows.
        assertEquals(4, count("SELECT COUNT(*) FROM keywords"));
        assertEquals(2, count("SELECT COUNT(*) FROM categories"));
        assertEquals(4, count("SELECT COUNT(*) FROM keyword_category"));
        // Every line of words.tsv is its own row.
        assertEquals(35, count("SELECT COUNT(DISTINCT id) FROM words WHERE keyword = 'english_vocabulary'"));
        // idioms.tsv keeps its ids; its header line is skipped.
        assertEquals(32, count("SELECT COUNT(*) FROM idioms WHERE keyword = 'english_idioms' AND id BETWEEN 1 AND 32"));
        // The built-in keyword "dog" has id 8 and is not a word keyword; "english_vocabulary" is a
        // word keyword.
        Keyword dog = db.keywordDao().getKeywordByName("dog");
        assertEquals(8, dog.getId());
        assertFalse(dog.isWord());
        assertTrue(db.keywordDao().getKeywordByName("english_vocabulary").isWord());
    }

    @Test
    public void selectedKeywordPagesWordsAndIdiomsBy30AfterTheLastShownId() {
        // The saved name is what loadSelectedKeywordInfo resolves to a keyword row.
        repository.saveImageKeyword("english_vocabulary");
        Keyword vocabulary = await(repository::loadSelectedKeywordInfo);
        assertEquals("english_vocabulary", vocabulary.getName());

        // A null last word asks for the first page: 30 of the 35 vocabulary words.
        ArrayList<Word> first = await(cb -> repository.loadWords(vocabulary, null, cb));
        assertEquals(30, first.size());
        assertEquals("abundant", first.get(0).getWord());
        Word last = first.get(29);
        // Passing the last shown word pages on from its id: 35 - 30 = 5 words remain, all with
        // higher ids.
        ArrayList<Word> next = await(cb -> repository.loadWords(vocabulary, last, cb));
        assertEquals(5, next.size());
        assertTrue(next.get(0).getId() > last.getId());
        assertEquals("placid", next.get(4).getWord());
        // The id is passed as a string; it must resolve back to the same final word, "placid".
        assertEquals("placid", await((LockScreenDataSource.Callback<Word> cb) ->
                repository.getLastShownWord(String.valueOf(next.get(4).getId()), cb)).getWord());

        Keyword idioms = db.keywordDao().getKeywordByName("english_idioms");
        // The idiom ids run from 1 to 32, so the first page is ids 1 to 30 and the next page holds
        // 32 - 30 = 2 idioms, 31 and 32.
        ArrayList<Idiom> firstIdioms = await(cb -> repository.loadIdioms(idioms, null, cb));
        assertEquals(30, firstIdioms.size());
        assertEquals(1, firstIdioms.get(0).getId());
        ArrayList<Idiom> nextIdioms = await(cb -> repository.loadIdioms(idioms, firstIdioms.get(29), cb));
        assertEquals(Arrays.asList(31, 32), Arrays.asList(nextIdioms.get(0).getId(), nextIdioms.get(1).getId()));
        // The words' keyword has no idioms.
        assertTrue(await((LockScreenDataSource.Callback<ArrayList<Idiom>> cb) -> repository.loadIdioms(vocabulary, null, cb)).isEmpty());
    }

    @Test
    public void selectedKeywordDefaultsToDogAndFallsBackToTheBuiltInOne() {
        // With no saved keyword, the name is "dog" and its row has priority 5.
        assertEquals("dog", await(repository::getImageKeyword));
        assertEquals(5, await(repository::loadSelectedKeywordInfo).getPriority());

        // With the table emptied, the selected keyword can only come from the built-in fallback:
        // id 8, "dog", 117 pages.
        repository.deleteAllKeywords();
        Keyword builtIn = await(repository::loadSelectedKeywordInfo);
        assertEquals(8, builtIn.getId());
        assertEquals("dog", builtIn.getName());
        assertEquals(117, builtIn.getTotalPage());
        // The fallback row is written on the disk executor, so this waits for that write before
        // the direct DAO read.
        drain();
        // The built-in keyword is stored for next time.
        assertEquals(117, db.keywordDao().getKeywordByName("dog").getTotalPage());
    }

    @Test
    public void keywordBadgeVersionAndInsertKeywordsUpdateOrInsert() {
        // Defaults before any save: badge false, keyword version 21.
        assertFalse(await(repository::getKeywordBadge));
        repository.saveKeywordBadge(true);
        assertTrue(await(repository::getKeywordBadge));
        assertEquals(21, (int) await(repository::getKeywordVersion));
        repository.saveKeywordVersion(22);
        assertEquals(22, (int) await(repository::getKeywordVersion));

        // Sets a last shown id on row 9 ("cat") before the upsert, so the test can see whether the
        // update keeps it.
        await((LockScreenDataSource.Callback<Void> cb) -> repository.saveLastShownId(9, "cat-5", cb));
        // Id 9 matches the existing "cat" row, so it is an update, and the assertions show it
        // brings display name "Kitty" and priority 1. Id 10 is new, and bird's priority of 9 puts
        // it first in loadRecKeywords.
        Keyword kitty = new Keyword(9, "cat", "Kitty", "#000000", 3, null, null, 1, null, 0, 0, "http://127.0.0.1:8089/static/cat.png");
        Keyword bird = new Keyword(10, "bird", "Bird", "#FFFFFF", 2, null, null, 9, null, 0, 0, "http://127.0.0.1:8089/static/bird.png");
        repository.insertKeywords(Arrays.asList(kitty, bird));
        // insertKeywords takes no callback, so this waits for its disk work before reading the
        // table.
        drain();

        Keyword cat = db.keywordDao().getKeywordByName("cat");
        assertEquals(9, cat.getId());
        assertEquals("Kitty", cat.getDisplayName());
        assertEquals(1, cat.getPriority());
        // An update keeps the row's last shown id.
        assertEquals("cat-5", cat.getLastShownId());
        assertEquals(10, db.keywordDao().getKeywordByName("bird").getId());
        // Four prepopulated keywords plus the new "bird" make 5.
        assertEquals(5, count("SELECT COUNT(*) FROM keywords"));
        // Keywords come by descending priority.
        assertEquals("bird", repository.loadRecKeywords().get(0).getName());
    }

    @Test
    public void loadContentsBuildsHeaderAndCategoriesInPriorityOrder() {
        // Before any contents are inserted, the list holds only the two category items, "english"
        // first.
        List<HomeItem> withoutHeader = await(repository::loadContents);
        assertEquals(2, withoutHeader.size());
        assertEquals("english", withoutHeader.get(0).getCategory().getName());

        // Reads contents.json from the assets with Gson and adds one more row. The header item
        // must still hold a single header, so this extra row is not taken as one.
        List<Contents> contents = new ArrayList<>(new Gson().fromJson(
                Utils.loadJSONFromAsset(app, "contents.json"), ContentsObj.class).getContents());
        contents.add(new Contents(2, "not a header", "http://127.0.0.1:8089/static/other.html", null, null, null, null, 1));
        repository.insertContents(Utils.toArray(contents));
        // A link to a deleted keyword is left out.
        repository.insertKeywords(Arrays.asList(new Keyword(10, "bird", "Bird", "#FFFFFF", 2, null, null, 9, null, 1, 0, "http://127.0.0.1:8089/static/bird.png")));
        // Links keyword 10 into a category; per the existing comment, it must not appear among the
        // animals.
        repository.insertKeywordCategories(Arrays.asList(new KeywordCategory(5, 10, 1, 0)));

        List<HomeItem> items = await(repository::loadContents);
        // Now a header item comes first, with view type 4, followed by the two categories: 1 + 2 =
        // 3 items.
        assertEquals(3, items.size());
        assertEquals(4, items.get(0).getViewType());
        assertEquals(1, items.get(0).getHeaders().size());
        assertEquals(0, items.get(0).getHeaders().get(0).getViewType());

        // The "english" item has view type 0 and lists idioms before vocabulary. The animals item
        // has view type 2 and lists only cat and dog.
        HomeItem english = items.get(1);
        assertEquals("english", english.getCategory().getName());
        assertEquals(0, english.getViewType());
        assertEquals(Arrays.asList("english_idioms", "english_vocabulary"), names(english.getKeywords()));
        HomeItem animals = items.get(2);
        assertEquals(2, animals.getViewType());
        assertEquals(Arrays.asList("cat", "dog"), names(animals.getKeywords()));
    }

    @Test
    public void lockScreenEnabledAndLockOffTime() {
        // The lock screen is enabled by default, and setLockScreen(false) turns it off.
        assertTrue(await(repository::isLockScreenEnabled));
        repository.setLockScreen(false);
        assertFalse(await(repository::isLockScreenEnabled));

        // The synchronous getter returns 0 before any save. After the save, both the callback form
        // and the synchronous form return 1234.
        assertEquals(0L, repository.getLockOffTime());
        repository.saveLockOffTime(1234L);
        assertEquals(1234L, (long) await((LockScreenDataSource.Callback<Long> cb) -> repository.getLockOffTime(cb)));
        assertEquals(1234L, repository.getLockOffTime());
    }

    @Test
    public void getUserCreatesTheUserOnce() {
        // The users table starts empty.
        assertNull(db.userDao().getUser());
        // The first call creates user 1 with the device id taken from ANDROID_ID.
        User user = await(cb -> repository.getUser("a@example.com", cb));
        assertEquals(1, user.getId());
        assertEquals("device-1", user.getDeviceId());

        // A second call with the same email adds no row; the count stays at 1.
        User again = await(cb -> repository.getUser("a@example.com", cb));
        assertEquals(1, again.getId());
        assertEquals(1, count("SELECT COUNT(*) FROM users"));
        User stored = db.userDao().getUser();
        assertNotNull(stored);
        assertEquals("a@example.com", stored.getEmail());
        assertEquals("device-1", stored.getDeviceId());

        // A user stored for the email is returned as it is.
        db.userDao().insert(new User(1, "b@example.com", "device-0", new Date(1000)));
        // The user row inserted just above is returned as stored: device "device-0" and a creation
        // time of 1000 ms are kept, not refreshed.
        User known = await(cb -> repository.getUser("b@example.com", cb));
        assertEquals("device-0", known.getDeviceId());
        assertEquals(1000, known.getCreateAt().getTime());
    }

    // ---- helpers ----

    /** Runs a repository call and waits (bounded) for its callback. */
    private <T> T await(Consumer<LockScreenDataSource.Callback<T>> call) {
        // The done flag, not the result, shows whether the callback ran, so a callback that
        // delivers null still counts. Both values are atomic because the callback may run on
        // another thread.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        call.accept(data -> {
            result.set(data);
            done.set(true);
        });
        // At most 20 drains, and each waits at most 10 s, so a missing callback ends in the
        // assertion below instead of a hang.
        for (int i = 0; i < 20 && !done.get(); i++) {
            drain();
        }
        assertTrue("callback not called", done.get());
        return result.get();
    }

    /** Waits for the disk executor's queued work, then runs what it posted to the main thread. */
    private void drain() {
        // Queues a countdown on the disk executor and waits for it to run. If that executor runs
        // tasks in order, earlier repository work is done by then. Idling the main looper
        // afterwards runs the callbacks that work posted.
        CountDownLatch latch = new CountDownLatch(1);
        executors.diskIO().execute(latch::countDown);
        try {
            assertTrue(latch.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure, not a silent return.
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
    }

    private int count(String sql) {
        // Each query given here returns one row with one number. The cursor is moved to that row
        // before reading column 0 and is closed by try-with-resources.
        try (Cursor c = db.query(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Keeps the keywords' order, so the assertions on these lists check their order as well.
     */
    private static List<String> names(List<Keyword> keywords) {
        List<String> names = new ArrayList<>();
        for (Keyword k : keywords) {
            names.add(k.getName());
        }
        return names;
    }
}
