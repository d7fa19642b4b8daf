/*
 * Declares the data operations for the lock screen features: keywords and their categories, words,
 * idioms and screen images to show, insurance sign-in and logs, stored settings, tokens and the
 * user. Most methods deliver results asynchronously through one of the nested callback types, and
 * a few return directly. Some operations exist in both forms, such as reading the lock-off time or
 * the recommended keywords. Most writes, such as inserts, saves and deletes, take no callback, so
 * callers get no completion signal from them.
 */
package com.galveno.discover.data.source;

import android.support.annotation.NonNull;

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
import com.galveno.discover.data.source.remote.request.JoinInsurance;
import com.galveno.discover.data.source.remote.request.SignInRequest;
import com.galveno.discover.data.source.remote.response.InsuranceResult;
import com.galveno.discover.data.source.remote.response.Result;
import com.galveno.discover.data.source.remote.response.TokenInfo;
import com.galveno.discover.home.HomeItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface LockScreenDataSource {

    /**
     * Single-result callback with no failure path. CallbackWithError is the variant that also
     * reports a failure message.
     */
    interface Callback<T> {
        void onDataLoaded(T data);
    }

    /**
     * Used by signIn, where the caller gets a message when the request fails instead of only a
     * missing result.
     */
    interface CallbackWithError<T> {
        void onDataLoaded(T data);

        void onFailed(String message);
    }

    /**
     * Keeps "not available" (no payload) apart from "empty" (which carries a page) so callers can
     * handle each case separately.
     */
    interface ScreenImageCallback {
        void onDataLoaded(ArrayList<ScreenImage> images);

        void onDataNotAvailable();

        void onDataEmpty(int page);
    }

    /**
     * Passes a log together with a separate Date to getInsuranceLog callers, instead of a single
     * value.
     */
    interface InsuranceLogCallback {
        void onDataLoaded(InsuranceLog log, Date date);
    }

    void isLockScreenEnabled(Callback<Boolean> isEnabled);

    /**
     * Answers synchronously, unlike most queries here, so the caller gets the value on its own
     * thread.
     */
    boolean shouldUpdate();

    void loadIdioms(Keyword keyword, Idiom lastShownIdiom, Callback<ArrayList<Idiom>> callback);

    void insertKeywords(List<Keyword> keywords);

    void mergeScreeImage(ScreenImage screenImage);

    void loadSelectedKeywordInfo(Callback<Keyword> callback);

    void loadRecKeywords(Callback<List<Keyword>> callback);

    void saveKeywordSettings(boolean isAutoSelected);

    void insertWords(List<Word> words);

    void saveKeywordBadge(boolean isOn);

    void getKeywordBadge(Callback<Boolean> isOn);

    void saveKeywordVersion(int version);

    void getKeywordVersion(Callback<Integer> version);

    void saveLastAt(Date lastAt);

    void deleteAllKeywords();

    void insertKeywordCategories(List<KeywordCategory> keywordCategories);

    void loadWords(Keyword keyword, Word word, Callback<ArrayList<Word>> callback);

    void isKeywordSettings(Callback<Boolean> isKeywordSettings);

    void insertCategories(List<Category> categories);

    void saveToken(TokenInfo tokenInfo);

    void shouldCheckInsurance(Callback<Boolean> shouldCheck);

    void setCheckInsurance();

    void getInsuranceLog(InsuranceLogCallback log);

    /**
     * Reports completion as an Integer named error, while terminateInsurance reports a Boolean.
     */
    void saveInsuranceLog(InsuranceLog log, Callback<Integer> error);

    void signIn(SignInRequest request, CallbackWithError<Result<InsuranceResult>> callback);

    void joinInsurance(JoinInsurance info, Callback<InsuranceResult> callback);

    void terminateInsurance(Insurance insurance, Callback<Boolean> isTerminated);

    void insertInsurance(Insurance insurance);

    void insertContents(Contents... contents);

    void saveLastShownId(String lastShownId);

    void saveLockOffTime(long lockOffTime);

    /**
     * Synchronous overload; the one below delivers the same kind of value through a Callback
     * instead.
     */
    long getLockOffTime();

    void getLockOffTime(Callback<Long> lockOffTime);

    void setFinishWhenFingerprints(boolean isFinished);

    void isFinishWhenFingerprints(Callback<Boolean> isFinished);

    void saveInviteMsg(String inviteMsg);

    void getTranslateUrl(Callback<String> callback);

    void insertIdioms(List<Idiom> idioms);

    /**
     * The result comes through ScreenImageCallback, so callers must handle three outcomes: loaded
     * images, data not available, and empty with a page number.
     */
    void loadImages(Keyword selected, ScreenImage lastShownImage, ScreenImageCallback callback);

    void deleteScreenImageByKeyword(String keywordName, Callback<Void> callback);

    void updateLastShownIdByName(String name, String id);

    void loadContents(Callback<List<HomeItem>> callback);

    void getLastShownId(Callback<String> callback);

    void deleteInsurance();

    void deleteInsuranceLog();

    void saveImageKeyword(String keyword);

    void getImageKeyword(Callback<String> callback);

    void getInviteMsg(Callback<String> callback);

    void getLastShownIdiom(String lastShownId, Callback<Idiom> callback);

    void getLastShownWord(String lastShownId, Callback<Word> callback);

    void getLastShownImage(String lastShownId, Callback<ScreenImage> callback);

    /**
     * Synchronous overload of loadRecKeywords(Callback) that returns the list directly.
     */
    List<Keyword> loadRecKeywords();

    void setLockScreen(@NonNull final boolean isEnabled);

    void getInsurance(Callback<Insurance> callback);

    /**
     * Unlike saveLastShownId(String), this overload ties the entry id to a keyword id and signals
     * completion through a Void callback.
     */
    void saveLastShownId(int keywordId, String entryId, Callback<Void> callback);

    /**
     * Looks up a user by email and returns the result through the callback, not as a return value.
     */
    void getUser(String email, Callback<User> callback);

    void insertTranslateUrl(String translateUrl);

    void getDeviceId(Callback<String> callback);
}
