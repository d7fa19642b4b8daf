/*
 * Drives a lock screen card deck. It picks the selected keyword, fetches images, words or idioms
 * for it from the repository into small per-type queues, and hands them to the view in batches of
 * up to four. initView starts this directly when forced, or otherwise only once the repository
 * reports the lock screen as enabled. loadInitImages fetches the keyword and its last shown item,
 * and onItemRemoved asks for refills as the deck drains. Each content callback compares the
 * keyword it captured with mKeyword by reference, so results for a replaced keyword are dropped. A
 * separate chain signs the device in, may show an insurance popup, and acts on the user's answer.
 */
package com.galveno.discover.lock;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.collect.EvictingQueue;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.InsuranceLog;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.data.Word;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.data.source.remote.request.SignInRequest;
import com.galveno.discover.data.source.remote.response.InsuranceResult;
import com.galveno.discover.data.source.remote.response.Result;
import com.galveno.discover.data.source.remote.response.TokenInfo;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.third_party.glide.GlideWrapper;
import com.galveno.discover.util.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Queue;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScoped
public class LockScreenPresenter implements LockScreenContract.Presenter {

    private final GlideWrapper mGlideWrapper;
    private final LockScreenRepository mLockRepository;
    /**
     * One flag is shared by all three content types, so only one repository load of any type is in
     * flight at a time for the current keyword.
     */
    private boolean isLoading;
    /**
     * The last item of the most recent non-empty batch for each type. It is passed back to the
     * repository as the point to continue from on the next refill.
     */
    private Word lastShownWord;
    private Idiom lastShownIdiom;
    private ScreenImage lastShownImage;

    /**
     * Null before initView and after dropView, so every view call is guarded; callbacks that
     * arrive while it is null change only the presenter's state.
     */
    @Nullable
    private LockScreenContract.View mLockView;
    /**
     * Set in onKeyword, then replaced by the repository's selected keyword in loadInitImages.
     * Callbacks capture it and compare by reference, not by equality.
     */
    private Keyword mKeyword;
    /**
     * When true, initView skips the enabled check and slide-to-unlock just finishes the view
     * instead of asking to dismiss the keyguard.
     */
    private final boolean mForce;
    /**
     * Each queue holds at most 31 items; adding past that evicts the oldest, so a large batch
     * cannot grow a queue without bound.
     */
    private Queue<Word> cachedWords = EvictingQueue.create(31);
    private Queue<Idiom> cachedIdioms = EvictingQueue.create(31);
    private Queue<ScreenImage> cachedImages = EvictingQueue.create(31);
    /**
     * Kept from a successful sign-in until the user answers the popup. It is set only when the
     * result, its payload and its insurance are all non-null.
     */
    private Result<InsuranceResult> signInResult;

    @Inject
    LockScreenPresenter(@NonNull LockScreenRepository lockScreenRepository, @NonNull GlideWrapper glideWrapper,
                        boolean force) {
        mLockRepository = Preconditions.checkNotNull(lockScreenRepository, "lockRepository cannot be null");
        mGlideWrapper = Preconditions.checkNotNull(glideWrapper, "glideWrapper cannot be null");
        mForce = force;
    }

    @Override
    public void onItemRemoved(int count) {
        if (mLockView != null) {
            // The deck reports how many cards are left: a refill runs at 2 left
            // and again at none. Every removal still advances the view and records the shown id.
            if (count == 2 || count == 0) {
                loadMoreDatas();
            }
            mLockView.setNextImageView();
            mLockView.saveLastShownId();
        }
    }

    // view types: 0 = image, 1 = word, 2 = idiom
    private void loadMoreDatas() {
        // Needs mKeyword to be set already. The branch follows the keyword's view type.
        switch (mKeyword.getViewType()) {
            case 0:
                loadImages(false, lastShownImage);
                break;
            case 1:
                loadWords(false, lastShownWord);
                break;
            case 2:
                loadIdioms(false, lastShownIdiom);
                break;
        }
    }

    @Override
    public void saveLastShownId(String id) {
        // Keyed by the current keyword, so mKeyword must be set. The null callback means the
        // outcome of the save is not observed.
        mLockRepository.saveLastShownId(mKeyword.getId(), id, null);
    }

    @Override
    public void onKeywordClicked() {
        // The badge is cleared in storage even with no view attached, so it stays cleared when the
        // next view is shown.
        mLockRepository.saveKeywordBadge(false);
        if (mLockView != null) {
            mLockView.showKeywordDialog();
            mLockView.setKeywordBadge(false);
        }
    }

    @Override
    public void onImageClicked(ScreenImage image) {
        if (mLockView != null) {
            mLockView.goWeb(image);
        }
    }

    @Override
    public void onWordClicked(final Word word) {
        mLockRepository.getTranslateUrl(new LockScreenDataSource.Callback<String>() {
            @Override
            public void onDataLoaded(String data) {
                // The repository returns a format template, which is filled with the device
                // language code and then the word, e.g. "en" and "apple".
                String url = String.format(data, Locale.getDefault().getLanguage(), word.getWord());
                if (mLockView != null) {
                    mLockView.goWeb(url);
                }
            }
        });
    }

    @Override
    public void onIdiomClicked(Idiom idiom) {
        if (mLockView != null) {
            mLockView.goIdiomPage(idiom);
        }
    }

    @Override
    public void loadAd() {
        // do nothing
    }

    @Override
    public void onSlideToUnlock() {
        Timber.d("onSlideToUnlock" + mForce);
        if (mLockView != null) {
            if (mForce) {
                mLockView.finish();
            } else {
                mLockView.requestDismissKeyguard();
            }
        }
    }

    @Override
    public void onFinish() {
        if (mLockView != null) {
            mLockView.finish();
        }
    }

    @Override
    public void onBuzzClicked() {
        // Nothing happens until a keyword with a non-empty name has been loaded.
        if (mLockView != null && mKeyword != null && !TextUtils.isEmpty(mKeyword.getName())) {
            mLockView.goBuzz(mKeyword.getName());
        }
    }

    @Override
    public void onMainClicked() {
        if(mLockView != null) mLockView.goMain();
    }

    /**
     * Cache first, then fetch. When refilling (viewInit false) with at least 3 cached, up to 4 are
     * shown at once and the fetched batch is only queued. Example: with 3 cached, all 3 are shown,
     * the cache drops to 0 and a fetch starts; its images wait for the next refill. With viewInit
     * true the cache is never shown directly, and the fetched batch replaces the views.
     */
    private void loadImages(final boolean viewInit, ScreenImage lastShownImage) {
        boolean isCached = false;
        if (cachedImages.size() > 2 && !viewInit) {
            onImageLoaded(false);
            isCached = true;
        }
        // Only the local argument is replaced, not the field. The repository receives a blank
        // placeholder image instead of null.
        if (lastShownImage == null) {
            lastShownImage = getEmptyImage();
        }
        // No fetch starts while any load is in flight, or while 4 or more are still queued (only
        // possible here if 8 or more were cached before the batch was shown).
        if (isLoading || cachedImages.size() >= 4) {
            return;
        }

        isLoading = true;
        // Copied into finals so the anonymous callback can read them after this method returns.
        final boolean finalIsCached = isCached;
        final Keyword keyword = mKeyword;
        mLockRepository.loadImages(mKeyword, lastShownImage, new LockScreenDataSource.ScreenImageCallback() {
            @Override
            public void onDataLoaded(ArrayList<ScreenImage> images) {
                // A result for a keyword that has since been replaced is dropped; the new
                // keyword's loads own isLoading. The same holds for every callback below.
                if (keyword != mKeyword) {
                    return;
                }
                if (images != null && !images.isEmpty()) {
                    cachedImages.addAll(images);
                    LockScreenPresenter.this.lastShownImage = images.get(images.size() - 1);
                }

                if (!finalIsCached) {
                    onImageLoaded(viewInit);
                }
                isLoading = false;
            }

            @Override
            public void onDataNotAvailable() {
                if (keyword != mKeyword) {
                    return;
                }
                // On an initial load the cache may hold only the last shown item added by
                // loadDatas; it is discarded so the offline view appears.
                if (viewInit) {
                    // refresh
                    cachedImages.clear();
                }
                if (cachedImages.size() == 0 && mLockView != null) {
                    mLockView.addOffLineView();
                }
                isLoading = false;
            }

            @Override
            public void onDataEmpty(int imageCount) {
                if (keyword != mKeyword) {
                    return;
                }
                // isLoading stays true until the stored images for this keyword name are deleted.
                // Then it is reset and the current keyword's type is reloaded from the start with
                // no last item.
                mLockRepository.deleteScreenImageByKeyword(mKeyword.getName(), new LockScreenDataSource.Callback<Void>() {
                    @Override
                    public void onDataLoaded(Void data) {
                        isLoading = false;
                        switch (mKeyword.getViewType()) {
                            case 0:
                                loadImages(true, null);
                                break;
                            case 1:
                                loadWords(true, null);
                                break;
                            case 2:
                                loadIdioms(true, null);
                                break;
                        }
                    }
                });

            }
        });
    }

    /**
     * With viewInit true the deck is rebuilt: the old views are removed, up to 4 new ones are
     * added, and the view advances and records the shown id. A refill only appends.
     */
    private void onImageLoaded(boolean viewInit) {
        if (mLockView != null) {
            if (viewInit) {
                mLockView.removeAllView();
            }
            ArrayList<ScreenImage> images = pollImages(4);
            mLockView.addViews(images);
            if (viewInit) {
                mLockView.setNextImageView();
                mLockView.saveLastShownId();
            }
        }
    }

    /**
     * Returns up to num items taken from the head of the queue. Fewer are returned, and one line
     * is logged per missing item, when the queue runs short; it never returns null.
     */
    private ArrayList<ScreenImage> pollImages(int num) {
        ArrayList<ScreenImage> images = new ArrayList<>();
        ScreenImage image;
        for (int i = 0; i < num; i++) {
            image = cachedImages.poll();
            if (image != null) {
                images.add(image);
            } else {
                Timber.d("img null");
            }
        }
        return images;
    }

    /**
     * Same cache-then-fetch rule as loadImages, but a null last word is passed through as is. This
     * callback type has no not-available or empty branch.
     */
    private void loadWords(final boolean viewInit, final @Nullable Word lastShownWord) {
        boolean isCached = false;
        if (cachedWords.size() > 2 && !viewInit) {
            onWordLoaded(false);
            isCached = true;
        }

        if (isLoading || cachedWords.size() >= 4) {
            return;
        }
        isLoading = true;
        final boolean finalIsCached = isCached;
        final Keyword keyword = mKeyword;
        mLockRepository.loadWords(mKeyword, lastShownWord, new LockScreenDataSource.Callback<ArrayList<Word>>() {
            @Override
            public void onDataLoaded(ArrayList<Word> words) {
                if (keyword != mKeyword) {
                    return;
                }
                if (words != null && !words.isEmpty()) {
                    cachedWords.addAll(words);
                    LockScreenPresenter.this.lastShownWord = words.get(words.size() - 1);
                } else {
                    // An empty batch resets the cursor, so the next refill asks again with no last
                    // word.
                    LockScreenPresenter.this.lastShownWord = null;
                }
                if (!finalIsCached) {
                    onWordLoaded(viewInit);
                }
                isLoading = false;
            }
        });
    }

    private void onWordLoaded(boolean viewInit) {
        if (mLockView != null) {
            if (viewInit) {
                mLockView.removeAllView();
            }
            ArrayList<Word> words = pollWord(4);
            mLockView.addWordViews(words);
            if (viewInit) {
                mLockView.setNextImageView();
                mLockView.saveLastShownId();
            }
        }
    }

    private ArrayList<Word> pollWord(int num) {
        ArrayList<Word> words = new ArrayList<>();
        Word word;
        for (int i = 0; i < num; i++) {
            word = cachedWords.poll();
            if (word != null) {
                words.add(word);
            } else {
                Timber.d("word null");
            }
        }
        return words;
    }

    /**
     * Mirrors loadWords for idioms, with the same thresholds of 3 cached to serve and 4 cached to
     * skip fetching.
     */
    private void loadIdioms(final boolean viewInit, final @Nullable Idiom lastShownIdiom) {
        boolean isCached = false;
        if (cachedIdioms.size() > 2 && !viewInit) {
            onIdiomLoaded(false);
            isCached = true;
        }
        if (isLoading || cachedIdioms.size() >= 4) {
            return;
        }
        isLoading = true;
        final boolean finalIsCached = isCached;
        final Keyword keyword = mKeyword;
        mLockRepository.loadIdioms(mKeyword, lastShownIdiom, new LockScreenDataSource.Callback<ArrayList<Idiom>>() {
            @Override
            public void onDataLoaded(ArrayList<Idiom> idioms) {
                if (keyword != mKeyword) {
                    return;
                }
                if (idioms != null && !idioms.isEmpty()) {
                    cachedIdioms.addAll(idioms);
                    LockScreenPresenter.this.lastShownIdiom = idioms.get(idioms.size() - 1);
                } else {
                    // An empty batch resets the cursor, so the next request starts with no last
                    // idiom.
                    LockScreenPresenter.this.lastShownIdiom = null;
                }
                if (!finalIsCached) {
                    onIdiomLoaded(viewInit);
                }
                isLoading = false;
            }
        });
    }


    private void onIdiomLoaded(boolean viewInit) {
        if (mLockView != null) {
            if (viewInit) {
                mLockView.removeAllView();
            }
            ArrayList<Idiom> idioms = pollIdiom(4);
            mLockView.addIdiomViews(idioms);
            if (viewInit) {
                mLockView.setNextImageView();
                mLockView.saveLastShownId();
            }
        }
    }

    /**
     * Same draining rule as pollImages: at most num idioms, in queue order.
     */
    private ArrayList<Idiom> pollIdiom(int num) {
        ArrayList<Idiom> idioms = new ArrayList<>();
        Idiom idiom;
        for (int i = 0; i < num; i++) {
            idiom = cachedIdioms.poll();
            if (idiom != null) {
                idioms.add(idiom);
            } else {
                Timber.d("idiom null");
            }
        }
        return idioms;
    }


    @Override
    public void onKeyword(Keyword keyword) {
        if (mLockView != null) {
            // The view is cleared right away, before the new content arrives.
            mLockView.setImageKeyword(keyword.getDisplayName());
            mLockView.removeAllView();
        }
        mLockRepository.saveImageKeyword(keyword.getName());
        // Assigned before reloading so callbacks still in flight for the old keyword already fail
        // their identity check.
        mKeyword = keyword;
        loadInitImages();
    }

    @Override
    public void initView(LockScreenContract.View lockScreenView) {
        mLockView = lockScreenView;
        if (mLockView != null) {
            mLockView.registerReceiver();
        }
        mLockRepository.getKeywordBadge(new LockScreenDataSource.Callback<Boolean>() {
            @Override
            public void onDataLoaded(Boolean data) {
                if (mLockView != null) {
                    mLockView.setKeywordBadge(data);
                }
            }
        });

        // In the non-forced path, init runs only if a view is still attached when the enabled flag
        // arrives; a disabled lock screen finishes the view instead.
        if (mForce) {
            init();
        } else {
            mLockRepository.isLockScreenEnabled(new LockScreenDataSource.Callback<Boolean>() {
                @Override
                public void onDataLoaded(Boolean data) {
                    if (mLockView != null) {
                        if (!data) {
                            mLockView.finish();
                        } else {
                            init();
                        }
                    }
                }
            });
        }

        // Fingerprint setup is requested only when the stored flag is false.
        mLockRepository.isFinishWhenFingerprints(new LockScreenDataSource.Callback<Boolean>() {
            @Override
            public void onDataLoaded(Boolean finishWhenFingerprints) {
                if (!finishWhenFingerprints) {
                    if (mLockView != null) {
                        mLockView.initFingerPrints();
                    }
                }
            }
        });
    }

    /**
     * The order matters: caches are cleared before loadInitImages starts, and the insurance check
     * runs independently of content loading.
     */
    private void init() {
        cachedImages.clear();
        saveInsuranceLog();
        loadAd();
        loadInitImages();
        checkInsurance();
    }

    private void checkInsurance() {
        // Chain: should-check flag, then device id, then sign-in. A sign-in that carries insurance
        // stores the result and shows the popup, so that path is marked as checked only after the
        // user answers; any other result or a failure marks it checked at once.
        mLockRepository.shouldCheckInsurance(new LockScreenDataSource.Callback<Boolean>() {
            @Override
            public void onDataLoaded(Boolean data) {
                if (data) {
                    mLockRepository.getDeviceId(new LockScreenDataSource.Callback<String>() {
                        @Override
                        public void onDataLoaded(String deviceId) {
                            mLockRepository.signIn(new SignInRequest(null, deviceId, DateUtil.getCreateAt()), new LockScreenDataSource.CallbackWithError<Result<InsuranceResult>>() {
                                @Override
                                public void onDataLoaded(Result<InsuranceResult> result) {
                                    if (result != null && result.getResult() != null && result.getResult().getInsurance() != null) {
                                        signInResult = result;
                                        if (mLockView != null) {
                                            mLockView.showInsurancePopup();
                                        }
                                    } else {
                                        mLockRepository.setCheckInsurance();
                                    }
                                }

                                @Override
                                public void onFailed(String message) {
                                    mLockRepository.setCheckInsurance();
                                }
                            });

                        }
                    });
                }
            }
        });
    }

    @Override
    public void onInsuranceOkClicked() {
        Insurance newInsurance = null;
        if (signInResult != null) {
            // Safe to dereference, because signInResult is only stored when its payload and
            // insurance are non-null.
            InsuranceResult.Insurance insurance = signInResult.getResult().getInsurance();
            if (insurance != null) {
                try {
                    // If this throws ParseException, nothing is inserted and the insurance page is
                    // not opened, but the token is still saved and the check is still marked done.
                    newInsurance = new Insurance(0, insurance.getUid(), true, insurance.getCreateAt());
                    mLockRepository.insertInsurance(newInsurance);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                TokenInfo tokenInfo = signInResult.getResult().getToken();
                if (tokenInfo != null) {
                    mLockRepository.saveToken(tokenInfo);
                }
                mLockRepository.setCheckInsurance();
                if (mLockView != null && newInsurance != null) {
                    mLockView.goInsurance(newInsurance);
                }

            }
        }
    }

    @Override
    public void onInsuranceCancelClicked() {
        mLockRepository.setCheckInsurance();
    }

    /**
     * Records one log entry, stamped with the current time, for each lock screen start, and only
     * when an insurance record already exists; the returned count is ignored.
     */
    private void saveInsuranceLog() {
        mLockRepository.getInsurance(new LockScreenDataSource.Callback<Insurance>() {
            @Override
            public void onDataLoaded(Insurance data) {
                if (data != null) {
                    mLockRepository.saveInsuranceLog(new InsuranceLog(0, data.getUid(), true, new Date()), new LockScreenDataSource.Callback<Integer>() {
                        @Override
                        public void onDataLoaded(Integer data) {

                        }
                    });
                }
            }
        });
    }

    /**
     * All three queues are emptied so a change of keyword or type never shows items from the
     * previous one.
     */
    private void loadInitImages() {
        cachedImages.clear();
        cachedIdioms.clear();
        cachedWords.clear();
        mLockRepository.loadSelectedKeywordInfo(new LockScreenDataSource.Callback<Keyword>() {
            @Override
            public void onDataLoaded(Keyword keyword) {
                mKeyword = keyword;
                // A load still in flight was for the replaced keyword and is dropped when it
                // returns, so it does not hold back this keyword's first load.
                isLoading = false;
                if (mLockView != null) {
                    mLockView.setImageKeyword(keyword.getDisplayName());
                }
                loadDatas();
            }
        });
    }

    /**
     * First fetches the item last shown for this keyword and puts it at the head of its queue, so
     * the rebuilt deck starts with it. Then it runs the initial load for that type with that item
     * as the cursor.
     */
    private void loadDatas() {
        switch (mKeyword.getViewType()) {
            case 0:
                mLockRepository.getLastShownImage(mKeyword.getLastShownId(), new LockScreenDataSource.Callback<ScreenImage>() {
                    @Override
                    public void onDataLoaded(ScreenImage data) {
                        if (data != null) {
                            lastShownImage = data;
                            cachedImages.add(data);
                        }
                        loadImages(true, data);
                    }
                });
                break;
            case 1:
                mLockRepository.getLastShownWord(mKeyword.getLastShownId(), new LockScreenDataSource.Callback<Word>() {
                    @Override
                    public void onDataLoaded(Word data) {
                        if (data != null) {
                            lastShownWord = data;
                            cachedWords.add(data);
                        }
                        loadWords(true, data);
                    }
                });
                break;
            case 2:
                mLockRepository.getLastShownIdiom(mKeyword.getLastShownId(), new LockScreenDataSource.Callback<Idiom>() {
                    @Override
                    public void onDataLoaded(Idiom data) {
                        if (data != null) {
                            lastShownIdiom = data;
                            cachedIdioms.add(data);
                        }
                        loadIdioms(true, data);
                    }
                });
                break;
        }

    }

    @Override
    public void dropView() {
        if (mLockView != null) {
            mLockView.unregisterReceiver();
        }
        // Only the image queue is emptied here; the word and idiom queues are kept until the next
        // loadInitImages.
        mLockView = null;
        cachedImages.clear();
    }

    private ScreenImage getEmptyImage() {
        // A blank image with zero numbers and empty strings, used only as the cursor when no image
        // has been shown.
        return new ScreenImage(0, "", "", "", "", "", "", 0, "");
    }

}
