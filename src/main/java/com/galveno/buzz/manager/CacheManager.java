/*
 * Tracks cache freshness and load markers for the video, comic and game sections in one private
 * SharedPreferences file. Each section has a refresh cycle in days and a last-refresh timestamp.
 * The setCacheCycle methods write both, and the cacheIsDirty methods compare them with the clock
 * and restamp the date when the cache is stale. The set/available pairs write and later read
 * marker entries whose keys join a prefix with a category id, page token or item id. Callers reach
 * it through the getInstace singleton, and every write uses apply(), so values are visible in
 * memory at once and reach disk later.
 */
package com.galveno.buzz.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.galveno.buzz.util.Constans;

import java.util.Calendar;

public class CacheManager {
    public static final String CACHE_KEY = "DATA_TYPE";
    public static final String COMIC_CACHE_KEY = "COMIC_DATA_TYPE";
    public static final String COMIC_DAILY_CACHE_KEY = "COMIC_DAILY_CACHE_KEY";
    public static final String GAME_CACHE_KEY = "GAME_DATA_TYPE";
    public static final String INIT_CACHE_KEY = "INIT_CACHE_KEY";
    public static final String CATEGORY_CACHE_KEY = "CATEGORY_DATA_TYPE";
    public static final String CACHE_KEY_PLAY_INFO = "CACHE_KEY_PLAY_INFO";

    /**
     * All entries live in this one file, so renaming it orphans every stored marker and cycle.
     */
    private static final String PREF_NAME = "com.galveno.buzz";

    public static final String CACHE_DATE = "CACHE_DATE";
    public static final String CACHE_CYCLE = "CACHE_CYCLE";

    public static final String CACHE_DATE_COMIC = "CACHE_DATE_COMIC";
    public static final String CACHE_CYCLE_COMIC = "CACHE_CYCLE_COMIC";

    public static final String CACHE_DATE_GAME = "CACHE_DATE_GAME";
    private static final String CACHE_CYCLE_GAME = "CACHE_CYCLE_GAME";

    private static final String DEBUG_TEST_CACHE = "DEBUG_TEST_CACHE";

    /**
     * Created lazily by getInstace and never cleared, so it lives for the whole process.
     */
    private static CacheManager INSTANCE;

    private Context mContext;
    private SharedPreferences mPref;

    /**
     * Keeps only the application context so the singleton does not hold on to the caller's
     * Activity.
     */
    private CacheManager(Context context) {
        mContext = context.getApplicationContext();
        mPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The application context of the first caller's Context is kept for the whole process, and
     * contexts passed later are ignored. Synchronized so that concurrent first calls still create
     * one instance.
     */
    public synchronized static CacheManager getInstace(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new CacheManager(context);
        }
        return INSTANCE;
    }

    /**
     * Returns true when the video cache should be refetched. Example: cycle 3 and a stored date of
     * Monday 10:00 give a deadline of Thursday 10:00. A call after that restamps the date to now
     * and returns true, so an immediate second call returns false.
     */
    public boolean cacheIsDirty() {
        int cycleDays = mPref.getInt(CACHE_CYCLE, 0);
        long now = System.currentTimeMillis();
        // 설정값이 없으면 무조건 최신 데이터로..
        if (cycleDays == 0) {
            return true;
        }

        // A missing date reads as 0, the epoch, so with a nonzero cycle the deadline is long past
        // and the cache counts as stale.
        long cacheDate = mPref.getLong(CACHE_DATE, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(cacheDate);

        // Calendar.DATE adds local calendar days, not a fixed number of milliseconds.
        calendar.add(Calendar.DATE, cycleDays);

        // Restamping here starts the next cycle, so the caller that receives true has to do the
        // refresh itself.
        if (calendar.getTimeInMillis() < now) {
            mPref.edit().putLong(CACHE_DATE, now).apply();
            return true;
        }

        return false;
    }

    /**
     * Same rule as cacheIsDirty, using the comic cycle and date keys.
     */
    public boolean cacheIsDirtyComic() {
        int cycleDays = mPref.getInt(CACHE_CYCLE_COMIC, 0);
        long now = System.currentTimeMillis();
        // 설정값이 없으면 무조건 최신 데이터로..
        if (cycleDays == 0) {
            return true;
        }

        long cacheDate = mPref.getLong(CACHE_DATE_COMIC, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(cacheDate);

        calendar.add(Calendar.DATE, cycleDays);

        if (calendar.getTimeInMillis() < now) {
            mPref.edit().putLong(CACHE_DATE_COMIC, now).apply();
            return true;
        }

        return false;
    }

    /**
     * Same rule as cacheIsDirty, using the game cycle and date keys.
     */
    public boolean cacheIsDirtyGame() {
        int cycleDays = mPref.getInt(CACHE_CYCLE_GAME, 0);
        long now = System.currentTimeMillis();
        // 설정값이 없으면 무조건 최신 데이터로..
        if (cycleDays == 0) {
            return true;
        }

        long cacheDate = mPref.getLong(CACHE_DATE_GAME, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(cacheDate);

        calendar.add(Calendar.DATE, cycleDays);

        if (calendar.getTimeInMillis() < now) {
            mPref.edit().putLong(CACHE_DATE_GAME, now).apply();
            return true;
        }

        return false;
    }

    /**
     * An empty token is mapped to Constans.FIRST_PAGE_TOKEN here and in setLoadedPlayInfo, so both
     * sides build the same key; a null token throws. Returns true only when setLoadedPlayInfo
     * stored this id under this token and id.
     */
    public boolean availableLoadPlayInfoDatas(String pageToken, String id) {
        if (pageToken.isEmpty()) {
            pageToken = Constans.FIRST_PAGE_TOKEN;
        }
        String storedId = mPref.getString(CACHE_KEY_PLAY_INFO + pageToken + id, null);
        return !(storedId == null || storedId.isEmpty()) && storedId.equals(id);
    }

    /**
     * Neither this method nor setLoaded normalizes the token, so both use the raw token; for
     * example, category 7 with an empty token uses the key INIT_CACHE_KEY7. A stored value of -1
     * reads the same as absent.
     */
    public boolean availableLocalLoadDatas(int categoryId, String pageToken) {
        int storedCategoryId = mPref.getInt(INIT_CACHE_KEY + categoryId + pageToken, -1);
        return storedCategoryId != -1 && storedCategoryId == categoryId;
    }

    public boolean availableLocalLoadMore(int categoryId, String pageToken, String id) {
        if (pageToken.isEmpty()) {
            pageToken = Constans.FIRST_PAGE_TOKEN;
        }
        // The stored value is the normalized page token, and the check below requires it to equal
        // the token requested.
        String localLodedPageToken = mPref.getString(CACHE_KEY + categoryId + pageToken + id, null);

        return !(localLodedPageToken == null || localLodedPageToken.isEmpty()) && localLodedPageToken.equals(pageToken);
    }

    public void setLoaded(int categoryId, String pageToken) {
        mPref.edit().putInt(INIT_CACHE_KEY + categoryId + pageToken, categoryId).apply();
    }

    public void setLoadedPlayInfo(String pageToken, String id) {
        if (pageToken.isEmpty()) {
            pageToken = Constans.FIRST_PAGE_TOKEN;
        }
        mPref.edit().putString(CACHE_KEY_PLAY_INFO + pageToken + id, id).apply();
    }

    public void setLodedLoadMore(int categoryId, String pageToken, String id) {
        if (pageToken.isEmpty()) {
            pageToken = Constans.FIRST_PAGE_TOKEN;
        }
        mPref.edit().putString(CACHE_KEY + categoryId + pageToken + id, pageToken).apply();
    }

    /**
     * Writes only when the cycle changes, and then restamps the date so the new cycle counts from
     * now; passing the current value keeps the old window. Storing 0 makes cacheIsDirty return
     * true on every call.
     */
    public void setCacheCycle(int cacheState) {
        int state = mPref.getInt(CACHE_CYCLE, -1);
        if (state != cacheState) {
            mPref.edit().putInt(CACHE_CYCLE, cacheState).apply();
            mPref.edit().putLong(CACHE_DATE, System.currentTimeMillis()).apply();
        }
    }

    public void setLoadedCategories() {
        mPref.edit().putInt(CATEGORY_CACHE_KEY, 1).apply();
    }

    public boolean availableCategriesData() {
        int categories = mPref.getInt(CATEGORY_CACHE_KEY, -1);
        return categories != -1;
    }

    public void setCacheCycleComic(int cacheState) {
        int state = mPref.getInt(CACHE_CYCLE_COMIC, -1);
        if (state != cacheState) {
            mPref.edit().putInt(CACHE_CYCLE_COMIC, cacheState).apply();
            mPref.edit().putLong(CACHE_DATE_COMIC, System.currentTimeMillis()).apply();
        }
    }

    public void setCacheCycleGame(int cacheState) {
        int state = mPref.getInt(CACHE_CYCLE_GAME, -1);
        if (state != cacheState) {
            mPref.edit().putInt(CACHE_CYCLE_GAME, cacheState).apply();
            mPref.edit().putLong(CACHE_DATE_GAME, System.currentTimeMillis()).apply();
        }
    }

    public boolean availableComicData() {
        int state = mPref.getInt(COMIC_CACHE_KEY, -1);
        return state != -1;
    }

    public boolean availableGameData() {
        int state = mPref.getInt(GAME_CACHE_KEY, -1);
        return state != -1;
    }

    public boolean availableComicDailyData(String key) {
        int state = mPref.getInt(COMIC_DAILY_CACHE_KEY + key, -1);
        return state != -1;
    }

    /**
     * Storing -1 on failure makes availableComicData report false, the same as never loaded.
     */
    public void setLoadedComics(boolean success) {
        mPref.edit().putInt(COMIC_CACHE_KEY, success ? 1 : -1).apply();
    }

    public void setLoadedGames() {
        mPref.edit().putInt(GAME_CACHE_KEY, 1).apply();
    }

    /**
     * key is appended to COMIC_DAILY_CACHE_KEY; resetPrefComic clears only the seven upper-case
     * English weekday suffixes.
     */
    public void setLoadedDailyComic(boolean success, String key) {
        mPref.edit().putInt(COMIC_DAILY_CACHE_KEY + key, success ? 1 : -1).apply();
    }

    /**
     * Only the dates are removed, not the cycles, so the next cacheIsDirty and cacheIsDirtyGame
     * return true whenever their cycle is nonzero. Afterwards availableComicData and
     * availableCategriesData return false.
     */
    public void resetPrefYoutube() {
        mPref.edit().remove(COMIC_CACHE_KEY).apply();
        mPref.edit().remove(CACHE_DATE_GAME).apply();
        mPref.edit().remove(CACHE_DATE).apply();
        mPref.edit().remove(CATEGORY_CACHE_KEY).apply();
    }

    /**
     * Clearing the comic date makes the next cacheIsDirtyComic return true if a cycle is set;
     * daily flags stored under other suffixes remain.
     */
    public void resetPrefComic() {
        mPref.edit().remove(CACHE_DATE_COMIC).apply();
        mPref.edit().remove(COMIC_CACHE_KEY).apply();
        mPref.edit().remove(COMIC_DAILY_CACHE_KEY + "MONDAY").apply();
        mPref.edit().remove(COMIC_DAILY_CACHE_KEY + "TUESDAY").apply();
        mPref.edit().remove(COMIC_DAILY_CACHE_KEY + "WEDNESDAY").apply();
        mPref.edit().remove(COMIC_DAILY_CACHE_KEY + "THURSDAY").apply();
        mPref.edit().remove(COMIC_DAILY_CACHE_KEY + "FRIDAY").apply();
        mPref.edit().remove(COMIC_DAILY_CACHE_KEY + "SATURDAY").apply();
        mPref.edit().remove(COMIC_DAILY_CACHE_KEY + "SUNDAY").apply();
    }
}
