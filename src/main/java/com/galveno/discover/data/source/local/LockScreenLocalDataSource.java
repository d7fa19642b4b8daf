/*
 * Persists the lock screen app's settings and content, putting flags and small values in a
 * preference wrapper under string keys and entity rows in one DAO per table. Most getters read the
 * same key or table that a matching setter writes, so each pair must agree on key name and
 * default. Word and idiom reads fill their tables from bundled assets the first time a query finds
 * nothing. loadContents joins the category, keyword and keyword-category tables, plus header
 * contents, into the ordered list the home screen shows. shouldCheckInsurance combines the stored
 * access token, a one-way preference flag and the stored insurance row into one yes/no answer.
 */
package com.galveno.discover.data.source.local;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.galveno.discover.R;
import com.galveno.discover.data.Category;
import com.galveno.discover.data.Contents;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.InsuranceLog;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.KeywordCategory;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.data.User;
import com.galveno.discover.data.Word;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.remote.request.JoinInsurance;
import com.galveno.discover.data.source.remote.request.SignInRequest;
import com.galveno.discover.data.source.remote.response.InsuranceResult;
import com.galveno.discover.data.source.remote.response.Result;
import com.galveno.discover.data.source.remote.response.TokenInfo;
import com.galveno.discover.home.HomeAdapter;
import com.galveno.discover.home.HomeItem;
import com.galveno.discover.util.AppExecutors;
import com.galveno.discover.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Singleton store for lock screen data kept in preferences and the DAOs. Almost every method posts
 * its work to the diskIO executor and hands any result to the callback on the main thread, so
 * callers never touch the database on the UI thread. Most writes are fire-and-forget and give no
 * completion signal, so a read issued right after a write may run before it on another thread.
 * shouldUpdate, saveToken, loadRecKeywords() and getLockOffTime() instead run on the caller's
 * thread.
 */
@Singleton
public class LockScreenLocalDataSource implements LockScreenDataSource {

    /**
     * Supplies the bundled word and idiom lists used to fill empty tables in loadWords and
     * loadIdioms.
     */
    private AssetLoader mAssetLoader;
    /**
     * Holds every key-value setting here; each key string is repeated literally in its reader and
     * writer, so renaming one side makes the reader fall back to its default.
     */
    private SharedPreferenceWrapper mPref;
    /**
     * Gives the diskIO executor that runs storage work and the mainThread executor that delivers
     * results to callbacks.
     */
    private AppExecutors mAppExecutors;
    private LockScreenDao mLockDao;
    private KeywordDao mKeywordDao;
    private InsuranceDao mInsuranceDao;
    private InsuranceLogDao mInsuranceLogDao;
    private ContentsDao mContentsDao;
    private UserDao mUserDao;
    private WordDao mWordDao;
    private IdiomDao mIdiomDao;
    private CategoryDao mCategoryDao;
    private KeywordCategoryDao mKeywordCategoryDao;
    /**
     * Used only to read the device id and the default invite message resource.
     */
    private Context mContext;

    @Inject
    public LockScreenLocalDataSource(@NonNull AssetLoader assetLoader,
                                     @NonNull SharedPreferenceWrapper pref,
                                     @NonNull AppExecutors appExecutors,
                                     @NonNull LockScreenDao lockDao,
                                     @NonNull KeywordDao keywordDao,
                                     @NonNull InsuranceDao insuranceDao,
                                     @NonNull InsuranceLogDao insuranceLogDao,
                                     @NonNull ContentsDao contentsDao,
                                     @NonNull UserDao userDao,
                                     @NonNull WordDao wordDao,
                                     @NonNull IdiomDao idiomDao,
                                     @NonNull CategoryDao categoryDao,
                                     @NonNull KeywordCategoryDao keywordCategoryDao,
                                     @NonNull Context context) {
        mAssetLoader = assetLoader;
        mPref = pref;
        mAppExecutors = appExecutors;
        mLockDao = lockDao;
        mKeywordDao = keywordDao;
        mInsuranceDao = insuranceDao;
        mInsuranceLogDao = insuranceLogDao;
        mContentsDao = contentsDao;
        mUserDao = userDao;
        mWordDao = wordDao;
        mIdiomDao = idiomDao;
        mCategoryDao = categoryDao;
        mKeywordCategoryDao = keywordCategoryDao;
        mContext = context;
    }

    @Override
    public boolean shouldUpdate() {
        // Read-then-clear flag: the first call after install returns the default true and writes
        // false, so every later call returns false. It runs on the caller's thread and needs no
        // callback.
        final boolean shouldUpdate = mPref.getBoolean("SHOULD_UPDATE_3", true);
        mPref.putBoolean("SHOULD_UPDATE_3", false);
        return shouldUpdate;
    }

    @Override
    public void isKeywordSettings(@NonNull Callback<Boolean> callback) {
        // Reports false until saveKeywordSettings has stored a value.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final boolean isKeyword = mPref.getBoolean("IS_KEYWORD_SETTINGS", false);

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(isKeyword);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveKeywordSettings(final boolean isSettings) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mPref.putBoolean("IS_KEYWORD_SETTINGS", isSettings);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getInsurance(@NonNull Callback<Insurance> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Passes whatever the insurance DAO returns, unchanged, to the callback;
                // shouldCheckInsurance reads the same row.
                final Insurance insurance = mInsuranceDao.getInsurance();

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(insurance);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getInsuranceLog(@NonNull InsuranceLogCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final InsuranceLog log = mInsuranceLogDao.getInsuranceLog();
                // Reads the timestamp that saveLastAt stores in milliseconds; the fallback 0 marks
                // "never saved".
                final long lastAt = mPref.getLong("LAST_AT", 0);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Turns 0 into a null Date, so a caller that has never called saveLastAt
                        // gets the log plus null instead of a date at the epoch.
                        callback.onDataLoaded(log, lastAt == 0 ? null : new Date(lastAt));
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveInsuranceLog(final InsuranceLog insuranceLog, @NonNull Callback<Integer> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mInsuranceLogDao.insert(insuranceLog);

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The callback fires only after the insert has returned on the disk
                        // thread, so a caller can chain a read after it; the value passed is
                        // always 0.
                        callback.onDataLoaded(0);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void deleteInsuranceLog() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mInsuranceLogDao.delete();
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveLastAt(final Date lastAt) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // getTime() is called on the disk thread, so lastAt must be non-null or the
                // failure happens there instead of at the call site.
                mPref.putLong("LAST_AT", lastAt.getTime());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void insertInsurance(final Insurance insurance) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mInsuranceDao.insert(insurance);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void deleteInsurance() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mInsuranceDao.delete();
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void setLockScreen(final boolean enabled) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mPref.putBoolean("ScreenImage", enabled);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void isLockScreenEnabled(@NonNull Callback<Boolean> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The default is true, so the lock screen counts as enabled until
                // setLockScreen(false) has been stored.
                final boolean enabled = mPref.getBoolean("ScreenImage", true);

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(enabled);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveImageKeyword(final String keyword) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mPref.putString("ImageKeyword", keyword);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getImageKeyword(@NonNull Callback<String> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Reads the same key as loadSelectedKeywordInfo and with the same fallback, so
                // both report the same keyword when nothing has been saved.
                final String keyword = mPref.getString("ImageKeyword", "dog");

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(keyword);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void loadImages(final Keyword selectedKeyword, final ScreenImage lastShownImage, @NonNull ScreenImageCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                List<ScreenImage> screenImages = null;
                boolean loadFail = false;
                try {
                    // With no last shown image the query gets id 0; otherwise it gets that image's
                    // id, so the DAO can page relative to what was last displayed.
                    int lastId = 0;
                    if (lastShownImage != null) {
                        lastId = lastShownImage.getId();
                    }
                    Timber.d("lastId" + lastId);
                    // A null selectedKeyword throws here; the catch turns that into loadFail and
                    // the caller gets onDataNotAvailable.
                    screenImages = mLockDao.getScreenImages(lastId, selectedKeyword.getName());
                } catch (Exception e) {
                    loadFail = true;
                } finally {
                    // The finally block posts a result on every path, so each call to loadImages
                    // produces exactly one callback.
                    final boolean finalLoadFail = loadFail;
                    final List<ScreenImage> finalScreenImages = screenImages;
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // There are three outcomes: a thrown query gives onDataNotAvailable, a
                            // null or empty result gives onDataEmpty(1), and any rows are
                            // delivered as a fresh ArrayList.
                            if (finalLoadFail) {
                                callback.onDataNotAvailable();
                            } else {
                                if (finalScreenImages == null || finalScreenImages.isEmpty()) {
                                    Timber.d("onDataNotAvailable");
                                    callback.onDataEmpty(1);
                                } else {
                                    Timber.d("onDataLoaded");
                                    // Copies the rows into a new ArrayList so the callback gets
                                    // the ArrayList type the interface asks for, separate from the
                                    // list the DAO returned.
                                    callback.onDataLoaded(new ArrayList<>(finalScreenImages));
                                }
                            }
                        }
                    });
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void loadWords(final Keyword selectedKeyword, final Word lastShownWord, @NonNull Callback<ArrayList<Word>> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Starts as an empty list, so a query that throws before any assignment still
                // delivers an empty result instead of null.
                List<Word> words = new ArrayList<>();
                try {
                    int lastId = 0;
                    if (lastShownWord != null) {
                        lastId = lastShownWord.getId();
                    }
                    Timber.d("lastId" + lastId);
                    words = mWordDao.getWords(lastId, selectedKeyword.getName());
                    // When nothing matches, the whole asset word list is inserted and the same
                    // query is run again. For example, a first launch with an empty table seeds it
                    // once, and later calls find rows and skip this block.
                    if (words.isEmpty()) {
                        // write asset loader to local
                        words = mAssetLoader.loadWords();
                        mWordDao.inserts(words);
                        // Re-queries instead of returning the asset list, so the result is
                        // filtered by lastId and keyword the same way as a normal read. If the
                        // insert throws first, words still holds the full asset list and that list
                        // is delivered.
                        words = mWordDao.getWords(lastId, selectedKeyword.getName());
                    }
                } catch (Exception e) {
                } finally {
                    // Captured in a final local because the main-thread Runnable can only use
                    // effectively final variables.
                    final List<Word> finalWords = words;
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataLoaded(new ArrayList<>(finalWords));
                        }
                    });
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void loadIdioms(final Keyword selectedKeyword, final Idiom lastShownIdiom, @NonNull Callback<ArrayList<Idiom>> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Starts empty, so a failed query or a failed seeding insert delivers an empty
                // list.
                List<Idiom> idioms = new ArrayList<>();
                try {
                    int lastId = 0;
                    if (lastShownIdiom != null) {
                        lastId = lastShownIdiom.getId();
                    }
                    Timber.d("lastId" + lastId);
                    idioms = mIdiomDao.getIdioms(lastId, selectedKeyword.getName());

                    // Same seeding as loadWords. A null from the asset loader skips the insert and
                    // the re-query, and the empty rows are delivered.
                    if (idioms.isEmpty()) {
                        List<Idiom> assetIdioms = mAssetLoader.loadIdioms();
                        // write asset loader to local db
                        if (assetIdioms != null) {
                            mIdiomDao.inserts(assetIdioms);
                            idioms = mIdiomDao.getIdioms(lastId, selectedKeyword.getName());
                        }
                    }
                } catch (Exception e) {
                } finally {

                    final List<Idiom> finalIdioms = idioms;
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataLoaded(new ArrayList<>(finalIdioms));
                        }
                    });
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void loadSelectedKeywordInfo(@NonNull Callback<Keyword> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Uses the keyword name saved by saveImageKeyword, with the same fallback as
                // getImageKeyword, and looks up its full row by that name.
                final String keywordName = mPref.getString("ImageKeyword", "dog");
                final Keyword keyword = mKeywordDao.getKeywordByName(keywordName);

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(keyword);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public List<Keyword> loadRecKeywords() {
        // Returns the same DAO list that the async overload delivers, but on the caller's thread.
        return mKeywordDao.getKeywords();
    }

    @Override
    public void loadRecKeywords(@NonNull Callback<List<Keyword>> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final List<Keyword> keywords = mKeywordDao.getKeywords();
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(keywords);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void deleteScreenImageByKeyword(final String keyword, @NonNull Callback<Void> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The callback is posted only after the delete has run, so the caller can reload
                // images knowing the old rows are gone.
                mLockDao.deleteByKeyword(keyword);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(null);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void mergeScreeImage(final ScreenImage screenImage) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mLockDao.mergeScreenImage(screenImage);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveLastShownId(final int keywordId, final String entryId, @Nullable Callback<Void> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Stores the entry id against the keyword row with the given id;
                // updateLastShownIdByName does the same by keyword name.
                mKeywordDao.updateLastShownIdById(keywordId, entryId);

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The callback may be null, and that is checked on the main thread, so the
                        // DAO update still runs when no one listens.
                        if (callback != null) {
                            callback.onDataLoaded(null);
                        }
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    @Deprecated
    public void saveLastShownId(final String imageId) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Writes a single global preference value, while the non-deprecated overload keeps
                // one last shown id per keyword row; getLastShownId reads only this preference.
                mPref.putString("LastShownId", imageId);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getLastShownId(@NonNull Callback<String> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final String id = mPref.getString("LastShownId", "");
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(id);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getLastShownImage(final String entryId, @NonNull Callback<ScreenImage> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // entryId is presumably the value stored through saveLastShownId or
                // updateLastShownIdByName, and whatever the DAO returns for it is passed on
                // unchanged.
                final ScreenImage screenImage = mLockDao.getLastShownImage(entryId);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(screenImage);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getLastShownWord(final String entryId, @NonNull Callback<Word> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final Word word = mWordDao.getWordById(entryId);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(word);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getLastShownIdiom(final String entryId, @NonNull Callback<Idiom> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final Idiom idiom = mIdiomDao.getIdiomById(entryId);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(idiom);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);

    }

    @Override
    public void getKeywordVersion(@NonNull Callback<Integer> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Returns the fixed fallback until saveKeywordVersion has stored a version.
                final int version = mPref.getInt("KeywordVersion", 21);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(version);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveKeywordVersion(final int version) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mPref.putInt("KeywordVersion", version);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void deleteAllKeywords() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mKeywordDao.deleteAllKeywords();
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void insertTranslateUrl(final String url) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mPref.putString("translate_url", url);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getTranslateUrl(@NonNull Callback<String> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The fallback is a format template with two positional placeholders: the first
                // fills the target-language parameter and the second the text. A URL saved through
                // insertTranslateUrl is returned in its place.
                final String url = mPref.getString("translate_url", "https://translate.google.com/#view=home&op=translate&sl=en&tl=%1$s&text=%2$s");
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(url);
                    }
                });

            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void insertKeywords(final List<Keyword> keywords) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A null or empty list does nothing.
                if (keywords != null && !keywords.isEmpty()) {
                    for (Keyword keyword : keywords) {
                        try {
                            // Upsert by id: it first tries to update the existing row's columns in
                            // place, and the count of changed rows decides whether an insert is
                            // needed.
                            int updatedCount = mKeywordDao.update(
                                    keyword.getName(),
                                    keyword.getDisplayName(),
                                    keyword.getColor(),
                                    keyword.getTotalPage(),
                                    keyword.getLabel(),
                                    keyword.getLabelColor(),
                                    keyword.getPriority(),
                                    keyword.getIsDeleted(),
                                    keyword.getImgUrl(),
                                    keyword.getId());
                            // Zero updated rows means no row has this id yet, so the keyword is
                            // inserted. For example, a server list holding ids 3 and 9, where only
                            // 3 is stored, updates 3 and inserts 9.
                            if (updatedCount == 0) {
                                mKeywordDao.insert(keyword);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void insertCategories(final List<Category> categories) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from the bulk insert is printed and dropped; no caller is
                    // told.
                    mCategoryDao.inserts(categories);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void insertKeywordCategories(final List<KeywordCategory> keywordCategories) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Link rows are written on their own, with nothing here checking that the
                    // category or keyword they point to exists; loadContents drops links whose
                    // ends are missing.
                    mKeywordCategoryDao.inserts(keywordCategories);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void insertIdioms(final List<Idiom> idioms) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // An empty list skips the DAO call; a null list throws on the disk thread.
                if (!idioms.isEmpty()) {
                    mIdiomDao.inserts(idioms);
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void insertWords(final List<Word> words) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // An empty list skips the DAO call; a null list throws on the disk thread.
                if (!words.isEmpty()) {
                    mWordDao.inserts(words);
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveToken(TokenInfo tokenInfo) {
        // Both tokens are written on the caller's thread. shouldCheckInsurance treats a non-empty
        // AccessToken as signed in.
        mPref.putString("AccessToken", tokenInfo.getAccessToken());
        mPref.putString("RefreshToken", tokenInfo.getRefreshToken());
    }

    @Override
    public void saveLockOffTime(final long timeStamp) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Read back by both getLockOffTime overloads, which fall back to 0 when nothing is
                // stored.
                mPref.putLong("LOCK_OFF_TIME", timeStamp);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getLockOffTime(@NonNull Callback<Long> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final long lockOffTime = mPref.getLong("LOCK_OFF_TIME", 0);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(lockOffTime);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public long getLockOffTime() {
        return mPref.getLong("LOCK_OFF_TIME", 0);
    }

    @Override
    public void loadContents(@NonNull Callback<List<HomeItem>> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final List<HomeItem> items = new ArrayList<>();
                // Builds the home list: categories and keywords are indexed by id, then the
                // keyword-category link rows group keywords under their category. A link whose
                // category or keyword is missing or deleted is dropped.
                List<Category> categories = mCategoryDao.getCategories();
                // SparseArray maps int id to entity. A category or keyword whose row is missing
                // from the table is simply absent, and get returns null for it.
                SparseArray<Category> cateById = new SparseArray<>();
                for (Category cate : categories) {
                    cateById.put(cate.getId(), cate);
                }

                List<Keyword> keywords = mKeywordDao.getKeywords();
                SparseArray<Keyword> keywordById = new SparseArray<>();
                for (Keyword keyword : keywords) {
                    keywordById.put(keyword.getId(), keyword);
                }

                List<KeywordCategory> keywordCategories = mKeywordCategoryDao.getKeywordCategories();
                // Groups keywords by category. Category is used as a HashMap key, so grouping
                // depends on Category's own equals and hashCode.
                Map<Category, List<Keyword>> contentMap = new HashMap<>();
                for (KeywordCategory keywordCategory : keywordCategories) {
                    Category cate = cateById.get(keywordCategory.getCategoryId());
                    Keyword keyword = keywordById.get(keywordCategory.getKeywordId());
                    if (cate != null && keyword != null) {
                        List<Keyword> keywordsByCategory = contentMap.get(cate);
                        if (keywordsByCategory == null) {
                            keywordsByCategory = new ArrayList<>();
                        }
                        keywordsByCategory.add(keyword);
                        // The put is needed when a new list was just created; for an existing list
                        // it stores the same list again.
                        contentMap.put(cate, keywordsByCategory);
                    }
                }

                for (Map.Entry<Category, List<Keyword>> entry : contentMap.entrySet()) {
                    // Sorts each category's keywords by priority, highest first. With priorities 2
                    // and 7, compare(7, 2) is positive, so the 7 keyword comes first. Ties keep
                    // the order of the link rows because Collections.sort is stable.
                    Collections.sort(entry.getValue(), new Comparator<Keyword>() {
                        @Override
                        public int compare(Keyword o1, Keyword o2) {
                            return Integer.compare(o2.getPriority(), o1.getPriority());
                        }
                    });
                    // Builds one item per category with a non-empty keyword list, using the
                    // category's own view type. A category with no valid links gets no item.
                    items.add(new HomeItem(entry.getKey().getViewType(), entry.getKey(), null, entry.getValue()));
                }

                Collections.sort(items, new Comparator<HomeItem>() {
                    @Override
                    public int compare(HomeItem o1, HomeItem o2) {
                        // Orders categories by priority, highest first, the same way as the
                        // keywords. Categories with equal priority keep HashMap iteration order,
                        // which is not defined.
                        return Integer.compare(o2.getCategory().getPriority(), o1.getCategory().getPriority());
                    }
                });

                List<Contents> headerContents = mContentsDao.getHeaderContents();
                if (headerContents != null && !headerContents.isEmpty()) {
                    // header item (view type 4) goes first
                    // The header is added at index 0 only after the category sort, so sorting
                    // never moves it and it always stays first. It is added only when header
                    // contents exist.
                    items.add(0, new HomeItem(HomeAdapter.VIEW_TYPE_HEADER, null, headerContents, null));
                }

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(items);
                    }
                });
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void insertContents(final Contents... contents) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mContentsDao.insertAll(contents);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getUser(final String email, @NonNull Callback<User> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // Looks up the user by email and creates the row on first use.
                User user = mUserDao.getUser(email);
                if (user == null) {
                    // The new user gets this device's id and the current time along with the
                    // email; the same row is returned on later calls.
                    user = new User(1, email, Utils.getDeviceId(mContext), new Date());
                    mUserDao.insert(user);
                }
                // Unlike the other reads, this callback runs on the diskIO thread, not the main
                // thread, so a callback that touches views must switch threads itself.
                callback.onDataLoaded(user);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void isFinishWhenFingerprints(@NonNull Callback<Boolean> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final boolean enabled = mPref.getBoolean("Fingerprints", false);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(enabled);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void setFinishWhenFingerprints(final boolean enabled) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mPref.putBoolean("Fingerprints", enabled);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveInviteMsg(final String inviteMsg) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mPref.putString("INVITE_MSG", inviteMsg);

            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getInviteMsg(@NonNull Callback<String> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The string resource is read on every call, even when a saved message exists,
                // because the fallback argument is evaluated before getString runs.
                final String msg = mPref.getString("INVITE_MSG", mContext.getString(R.string.invite_friends_text));
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(msg);
                    }
                });

            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void shouldCheckInsurance(@NonNull Callback<Boolean> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The three inputs are read together on the disk thread, and only the combined
                // boolean leaves it.
                final String accessToken = mPref.getString("AccessToken", "");
                final boolean check = mPref.getBoolean("CHECK_INSURNACE", true);
                final Insurance insurance = mInsuranceDao.getInsurance();
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // True only when there is no access token, setCheckInsurance has not
                        // cleared the flag, and no insurance row exists. For example, a fresh
                        // install with none of these gives true; after setCheckInsurance it gives
                        // false for good.
                        callback.onDataLoaded((TextUtils.isEmpty(accessToken) && check && insurance == null));
                    }
                });

            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void joinInsurance(JoinInsurance insurance, @NonNull Callback<InsuranceResult> callback) {

    }

    @Override
    public void setCheckInsurance() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Writes false under the same misspelled key that shouldCheckInsurance reads, and
                // nothing in this class sets it back to true.
                mPref.putBoolean("CHECK_INSURNACE", false);

            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getDeviceId(@NonNull Callback<String> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The device id is read off the main thread and handed to the callback on the main
                // thread; getUser stores the same value in new user rows.
                final String did = Utils.getDeviceId(mContext);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(did);
                    }
                });

            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void terminateInsurance(Insurance insurance, @NonNull Callback<Boolean> callback) {

    }

    @Override
    public void signIn(SignInRequest signInRequest, @NonNull CallbackWithError<Result<InsuranceResult>> callback) {
        //no operation
    }

    @Override
    public void saveKeywordBadge(final boolean badge) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Paired with getKeywordBadge, which reads false until this has stored a value.
                mPref.putBoolean("KEYWORD_BADGE", badge);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getKeywordBadge(@NonNull Callback<Boolean> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final boolean keywordBadge = mPref.getBoolean("KEYWORD_BADGE", false);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(keywordBadge);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void updateLastShownIdByName(final String selectedKeyword, final String imageId) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Updates the keyword row by name rather than by id, with no callback, so a read
                // issued right after may not see the new value yet.
                mKeywordDao.updateLastShownIdByName(selectedKeyword, imageId);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }
}
