/*
 * Runs the splash screen. initView records the start time and, if a last-shown entry id is stored,
 * files it under the current image keyword and clears it. Once FirebaseWrapper.fetch calls back,
 * it turns the lock screen on if that setting is enabled. It then routes to keyword setup or the
 * main screen, no sooner than 300 ms after initView. The view is held from initView until
 * dropView, and both navigation steps check it first, so a dropped view is never navigated.
 */
package com.galveno.discover.splash;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.data.source.local.LockScreenDao;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.third_party.firebase.FirebaseWrapper;
import com.galveno.discover.util.LockScreen;

import javax.inject.Inject;

import timber.log.Timber;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Splash Presenter
 */

@ActivityScoped
public class SplashPresenter implements SplashContract.Presenter {

    /**
     * Null before initView and after dropView; the navigation callbacks read it at the moment they
     * run.
     */
    @Nullable
    private SplashContract.View mView;

    private final LockScreenRepository mLockRepository;
    private final FirebaseWrapper mFirebaseWrapper;
    private final LockScreen mLockScreen;

    /**
     * Start time in milliseconds since the epoch, set by initView and used to size the navigation
     * delay.
     */
    private long time;

    /**
     * Set by field injection after the constructor has run.
     */
    @Inject
    LockScreenDao lockScreenDao;

    /**
     * Each argument is checked, and a null one throws NullPointerException with the given message.
     */
    @Inject
    public SplashPresenter(@NonNull LockScreenRepository lockScreenRepository,
                           @NonNull FirebaseWrapper firebaseWrapper,
                           @NonNull LockScreen lockScreen) {
        mLockRepository = checkNotNull(lockScreenRepository, "lockScreenRepository cannot be null");
        mFirebaseWrapper = checkNotNull(firebaseWrapper, "FirebaseWrapper cannot be null");
        mLockScreen = checkNotNull(lockScreen, "lockScreen cannot be null");
    }

    @Override
    public void initView(SplashContract.View view) {
        mView = view;

        time = System.currentTimeMillis();

        // 이전 seen entry 업데이트
        mLockRepository.getLastShownId(new LockScreenDataSource.Callback<String>() {
            @Override
            public void onDataLoaded(final String entryId) {
                // A null or empty id means there is no previous entry to carry over, so nothing
                // else happens on this path.
                if (TextUtils.isEmpty(entryId)) return;
                mLockRepository.getImageKeyword(new LockScreenDataSource.Callback<String>() {
                    @Override
                    public void onDataLoaded(String keyword) {
                        // The stored id is cleared to "" after it is attached to the keyword, so
                        // the next launch's isEmpty check stops here instead of repeating the
                        // update.
                        mLockRepository.updateLastShownIdByName(keyword, entryId);
                        mLockRepository.saveLastShownId("");
                    }
                });
            }
        });

        // Lock-screen activation and navigation both wait for this fetch to call back; without
        // that callback the splash never moves on.
        mFirebaseWrapper.fetch(new LockScreenDataSource.Callback<Void>() {
            @Override
            public void onDataLoaded(Void aVoid) {

                mLockRepository.isLockScreenEnabled(new LockScreenDataSource.Callback<Boolean>() {
                    @Override
                    public void onDataLoaded(Boolean isEnabled) {
                        if (isEnabled) {
                            mLockScreen.active();
                        }
                    }
                });

                mLockRepository.isKeywordSettings(new LockScreenDataSource.Callback<Boolean>() {
                    @Override
                    public void onDataLoaded(final Boolean isKeywordSetting) {
                        // If the view was dropped before the repository answered, no navigation is
                        // scheduled.
                        if (mView == null) return;
                        long diff = 300 - (System.currentTimeMillis() - time);
                        // The delay is what remains of 300 ms since initView, e.g. 120 ms elapsed
                        // gives a 180 ms wait. 300 ms or more gives 0, so navigation happens at once.
                        if (diff < 0) diff = 0;
                        goNext(isKeywordSetting, diff);
                    }
                });
            }
        });
    }

    /**
     * The Runnable is posted on a Handler tied to the calling thread's Looper. On the first launch
     * isKeywordSetting is false, so it opens keyword setup and saves true. Later launches then go
     * to the main screen.
     */
    private void goNext(final boolean isKeywordSetting, long delay) {
        Timber.d("goNext delay" + delay);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again at run time because dropView may be called during the delay.
                if (mView != null) {
                    if (!isKeywordSetting) {
                        mView.goKeywordActivity();
                        mLockRepository.saveKeywordSettings(true);
                    } else {
                        mView.goMainActivity();
                    }
                }
            }
        }, delay);
    }

    @Override
    public void dropView() {
        // Detaches the view so pending callbacks and the delayed Runnable skip navigation.
        mView = null;
    }
}
