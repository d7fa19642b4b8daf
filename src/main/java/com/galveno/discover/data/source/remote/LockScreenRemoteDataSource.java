/*
 * Implements LockScreenDataSource against the remote API. Most methods are empty or return a
 * constant. The methods that reach the server each wrap a blocking Retrofit execute() call in a
 * Runnable run on AppExecutors.networkIO() and keep the outcome in locals. In a finally block they
 * post the callback to AppExecutors.mainThread(), so the caller gets its callback on the main
 * thread whether the call succeeded, returned an error status or threw. The caller's thread never
 * blocks, and calls share no mutable state beyond the injected services and executors.
 */
package com.galveno.discover.data.source.remote;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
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
import com.galveno.discover.data.source.remote.request.TerminationRequest;
import com.galveno.discover.data.source.remote.response.ImageResponse;
import com.galveno.discover.data.source.remote.response.InsuranceCode;
import com.galveno.discover.data.source.remote.response.InsuranceResult;
import com.galveno.discover.data.source.remote.response.Result;
import com.galveno.discover.data.source.remote.response.TokenInfo;
import com.galveno.discover.home.HomeItem;
import com.galveno.discover.util.AppExecutors;
import com.galveno.discover.util.DateUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class LockScreenRemoteDataSource implements LockScreenDataSource {

    /**
     * networkIO() runs the blocking Retrofit calls, and mainThread() delivers the callbacks of the
     * methods that reach the server.
     */
    private final AppExecutors mAppExecutors;
    private final AdService mAdService;
    /**
     * Retrofit service whose calls run synchronously through execute(), which is why each use sits
     * inside a networkIO() task.
     */
    private final ApiService mApiService;

    @Inject
    public LockScreenRemoteDataSource(AdService adService,  ApiService apiService, @NonNull AppExecutors appExecutors) {
        mAdService = adService;
        mApiService = apiService;
        mAppExecutors = appExecutors;
    }

    @Override
    public void loadSelectedKeywordInfo(@NonNull Callback<Keyword> callback) {

    }

    /**
     * Posts the InsuranceResult unwrapped from the response's Result, or null when the status is
     * not 2xx, the body is empty or the call throws; null is the only failure signal because no
     * separate error callback is used.
     */
    @Override
    public void joinInsurance(final JoinInsurance joinInsurance, @NonNull final Callback<InsuranceResult> callback) {
        Runnable joinInsuranceRunnable = new Runnable() {
            @Override
            public void run() {
                InsuranceResult registerResult = null;
                try {
                    Response<Result<InsuranceResult>> joinResponse = mApiService.joinInsurance(joinInsurance).execute();
                    if(joinResponse.isSuccessful()) {
                        Result<InsuranceResult> result = joinResponse.body();
                        if (result != null) {
                            registerResult = result.getResult();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Copied into a final local so the anonymous main-thread Runnable can capture
                    // it, and posted from finally so the callback still fires after an exception.
                    final InsuranceResult finalRegisterResult = registerResult;
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataLoaded(finalRegisterResult);
                        }
                    });
                }
            }
        };
        mAppExecutors.networkIO().execute(joinInsuranceRunnable);
    }

    /**
     * Reports only whether the response status was 2xx, so an error status and an exception both
     * yield false. The TerminationRequest is stamped by DateUtil.getCreateAt() when the task runs
     * on the network thread, not when this method is called.
     */
    @Override
    public void terminateInsurance(Insurance insurance, @NonNull final Callback<Boolean> callback) {
        Runnable terminateInsuranceRunnable = new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = false;
                try {
                    isSuccess = mApiService.terminateInsurance(new TerminationRequest(DateUtil.getCreateAt())).execute().isSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    final boolean finalIsSuccess = isSuccess;
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataLoaded(finalIsSuccess);
                        }
                    });
                }
            }
        };
        mAppExecutors.networkIO().execute(terminateInsuranceRunnable);
    }

    @Override
    public void deleteInsurance() {

    }

    @Override
    public void deleteInsuranceLog() {

    }

    @Override
    public void getDeviceId(@NonNull Callback<String> callback) {

    }

    @Override
    public void saveToken(TokenInfo tokenInfo) {

    }

    @Override
    public void getInsurance(@NonNull Callback<Insurance> callback) {

    }

    @Override
    public void insertInsurance(Insurance insurance) {

    }

    /**
     * Converts the log with toRemote() and maps the outcome to the state codes noted below. For
     * example, a 201 gives 0, a 404 whose error body has code INSURANCE gives 2, and a 404 with
     * another code, a 500 or a thrown exception gives 1.
     */
    @Override
    public void saveInsuranceLog(final InsuranceLog insuranceLog, @NonNull final Callback<Integer> callback) {
        Runnable saveInsuranceLogRunnable = new Runnable() {
            @Override
            public void run() {
                // 0: saved, 1: failed, 2: server answered 404 with the "INSURANCE" code
                int state = 1;
                try {
                    Response response = mApiService.saveInsuranceLog(insuranceLog.toRemote()).execute();
                    if(response.isSuccessful()) {
                        state = 0;
                    } else if(response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        if(response.errorBody() != null) {
                            Gson gson = new Gson();
                            // string() reads and closes the error body, so it can be consumed only
                            // once; malformed JSON makes Gson throw, and the catch leaves state at
                            // 1.
                            InsuranceCode insuranceCode = gson.fromJson(response.errorBody().string(), InsuranceCode.class);
                            if(insuranceCode != null) {
                                // Calling equals on the literal keeps a null code from throwing.
                                if("INSURANCE".equals(insuranceCode.getCode())) {
                                    state = 2;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    final int finalState = state;
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataLoaded(finalState);
                        }
                    });
                }
            }
        };
        mAppExecutors.networkIO().execute(saveInsuranceLogRunnable);
    }

    @Override
    public void getInsuranceLog(InsuranceLogCallback callback) {

    }

    @Override
    public void getUser(String email, Callback<User> callback) {

    }

    @Override
    public void deleteAllKeywords() {

    }

    @Override
    public void deleteScreenImageByKeyword(String name, Callback<Void> callback) {

    }

    @Override
    public void setCheckInsurance() {

    }

    @Override
    public void shouldCheckInsurance(@NonNull Callback<Boolean> callback) {

    }

    @Override
    public void saveLockOffTime(long lockOffTime) {

    }

    @Override
    public void getLockOffTime(@NonNull Callback<Long> callback) {

    }

    @Override
    public long getLockOffTime() {
        return 0;
    }

    @Override
    public void setFinishWhenFingerprints(boolean isFinish) {

    }

    @Override
    public void isFinishWhenFingerprints(@NonNull Callback<Boolean> callback) {

    }

    @Override
    public void isKeywordSettings(@NonNull Callback<Boolean> callback) {

    }

    @Override
    public void saveKeywordSettings(boolean isKeywordSettings) {

    }

    @Override
    public void isLockScreenEnabled(Callback<Boolean> callback) {

    }

    @Override
    public void setLockScreen(@NonNull boolean isLockScreenEnabled) {

    }

    @Override
    public void getKeywordVersion(@NonNull Callback<Integer> callback) {

    }

    @Override
    public void saveKeywordVersion(int version) {

    }

    @Override
    public void saveLastAt(Date date) {

    }

    @Override
    public void getKeywordBadge(@NonNull Callback<Boolean> callback) {

    }

    @Override
    public void saveKeywordBadge(boolean showKeywordBadge) {

    }

    @Override
    public void insertKeywordCategories(List<KeywordCategory> keywordCategories) {

    }

    @Override
    public void updateLastShownIdByName(String keyword, String lastShownId) {

    }

    @Override
    public void loadRecKeywords(@NonNull Callback<List<Keyword>> callback) {

    }

    @Override
    public List<Keyword> loadRecKeywords() {
        return null;
    }

    @Override
    public void insertKeywords(List<Keyword> keywords) {

    }

    @Override
    public void loadIdioms(Keyword keyword, Idiom lastShownIdiom, @NonNull Callback<ArrayList<Idiom>> callback) {

    }

    @Override
    public void insertIdioms(List<Idiom> idioms) {

    }

    @Override
    public void loadWords(Keyword keyword, Word lastShownWord, @NonNull Callback<ArrayList<Word>> callback) {

    }

    @Override
    public void insertWords(List<Word> words) {

    }

    @Override
    public void getLastShownIdiom(String lastShownId, @NonNull Callback<Idiom> callback) {

    }

    @Override
    public void getLastShownWord(String lastShownId, @NonNull Callback<Word> callback) {

    }

    @Override
    public void saveLastShownId(int keywordId, String entryId, @NonNull Callback<Void> callback) {

    }

    @Override
    public void saveLastShownId(String id) {

    }

    @Override
    public void getLastShownId(@NonNull Callback<String> callback) {

    }

    @Override
    public void mergeScreeImage(ScreenImage screenImage) {

    }

    @Override
    public void getLastShownImage(String lastShownId, @NonNull Callback<ScreenImage> callback) {

    }

    @Override
    public void saveImageKeyword(String name) {

    }

    @Override
    public void getImageKeyword(@NonNull Callback<String> callback) {

    }

    @Override
    public void saveInviteMsg(String inviteMsg) {

    }

    @Override
    public void getInviteMsg(@NonNull Callback<String> callback) {

    }

    @Override
    public void loadContents(@NonNull Callback<List<HomeItem>> callback) {

    }

    @Override
    public void insertContents(Contents... contents) {

    }

    @Override
    public void insertCategories(List<Category> categories) {

    }

    @Override
    public boolean shouldUpdate() {
        return false;
    }

    /**
     * Fetches one page of images for the keyword, resuming from the page stored on lastShownImage.
     * It ends in onDataNotAvailable for an error status or exception, onDataLoaded when images
     * came back, and onDataEmpty with the next page otherwise. A null keyword makes no request and
     * ends in onDataEmpty(1).
     */
    @Override
    public void loadImages(final Keyword keyword, final ScreenImage lastShownImage, final ScreenImageCallback callback) {
        Runnable loadImagesRunnable = new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                boolean isError = false;
                ArrayList<ScreenImage> screenImages = new ArrayList<>();
                // Defaults to 1 so that a null keyword still reports a usable page.
                int nextPage = 1;
                try {
                    if (keyword != null) {
                        // Page choice, traced: with no lastShownImage the page is 1, a stored page
                        // of 1 becomes 2, a stored 0 becomes 1 through the check below, and a
                        // stored 5 stays 5.
                        int page = 1;
                        if(lastShownImage != null) {
                            page = lastShownImage.getPage();
                            if(page == 1) {
                                page = 2;
                            }
                        }
                        if (page == 0) {
                            page = 1;
                        }
                        // Starts as the requested page, so a 2xx response with no body still
                        // reports onDataEmpty with the page it asked for.
                        nextPage = page;
                        Timber.d("keyword: %s", keyword.getName());
                        Timber.d("page: %s", page);

                        Response<ImageResponse> response = mApiService.loadImages(keyword.getName(), page).execute();
                        if (response.isSuccessful()) {
                            ImageResponse imageResponse = response.body();
                            if (imageResponse != null) {
                                if (imageResponse.getResults() != null) {
                                    for (ImageResponse.Image image : imageResponse.getResults()) {
                                        // Each image records the response's next page rather than
                                        // the page requested, so passing it back later as
                                        // lastShownImage continues from there; headers are kept as
                                        // a JSON string.
                                        screenImages.add(new ScreenImage(0, image.getUid(), keyword.getName(), "", image.getImgUrl(), image.getLink(), "", imageResponse.getNextPage(), gson.toJson(image.getHeaders())));
                                    }
                                }
                                // Taken even when results is null, so onDataEmpty reports the
                                // server's next page.
                                nextPage = imageResponse.getNextPage();
                            }
                        } else {
                            isError = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isError = true;
                } finally {
                    final boolean finalIsError = isError;
                    final int finalNextPage = nextPage;
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // An error takes precedence: if an exception is thrown after some
                            // images were added, they are dropped and onDataNotAvailable is still
                            // reported.
                            if(finalIsError) {
                                callback.onDataNotAvailable();
                            } else {
                                if (screenImages.isEmpty()) {
                                    callback.onDataEmpty(finalNextPage);
                                } else {
                                    callback.onDataLoaded(screenImages);
                                }
                            }
                        }
                    });
                }
            }
        };
        mAppExecutors.networkIO().execute(loadImagesRunnable);
    }

    @Override
    public void insertTranslateUrl(String url) {

    }

    @Override
    public void getTranslateUrl(@NonNull Callback<String> callback) {

    }

    /**
     * Unlike the other network methods, this one reports failure through onFailed with a
     * user-facing message, one for a non-2xx status and another for a thrown exception. A 2xx
     * response with an empty body leaves signInInfo null, so it also reaches onFailed, carrying
     * the message's initial value.
     */
    @Override
    public void signIn(final SignInRequest signInRequest, @NonNull final CallbackWithError<Result<InsuranceResult>> callback) {
        Runnable signInRunnable = new Runnable() {
            @Override
            public void run() {
                Result signInInfo = null;
                String msg= "";
                try {
                    Response<Result<InsuranceResult>> signInInfoResponse = mApiService.signIn(signInRequest).execute();
                    if(signInInfoResponse.isSuccessful()) {
                        signInInfo = signInInfoResponse.body();
                    } else {
                        msg = "가입 정보가 존재하지 않습니다.";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = "네트워크가 불안정합니다";
                } finally {
                    final Result finalSignInInfo = signInInfo;
                    final String finalMsg = msg;
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (finalSignInInfo != null) {
                                callback.onDataLoaded(finalSignInInfo);
                            } else {
                                callback.onFailed(finalMsg);
                            }
                        }
                    });
                }
            }
        };
        mAppExecutors.networkIO().execute(signInRunnable);
    }
}
