/*
 * Backs the main screen: it keeps the lock-screen and insurance switches in line with the
 * repository and turns menu choices into view actions. initView attaches the view and reads the
 * stored values through repository callbacks. When the lock flag is off, initView first checks
 * whether a timed off period has ended. dropView detaches the view, and every callback that
 * touches the view checks for null first, so results that arrive after detaching change nothing on
 * screen. Switching the lock off either deactivates it outright or stores a future time in
 * milliseconds, which both checkOffTime and the content provider compare with the clock.
 */
package com.galveno.discover.main;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.galveno.discover.R;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.InsuranceLog;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.util.LockScreen;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

@ActivityScoped
public class MainPresenter implements MainContract.Presenter {

    /**
     * Source of the lock flag, off time, insurance record, invite message and selected keyword,
     * each read through a callback.
     */
    private final LockScreenRepository mLockRepository;
    /**
     * Activates or deactivates the lock screen itself, separately from the enabled flag stored in
     * the repository.
     */
    private final LockScreen mLockScreen;

    /**
     * Null before initView and after dropView.
     */
    @Nullable
    private MainContract.View mMainView;

    @Inject
    MainPresenter(@NonNull LockScreenRepository lockScreenRepository, @NonNull LockScreen lockScreen) {
        mLockRepository = Preconditions.checkNotNull(lockScreenRepository, "lockScreenRepository cannot be null");
        mLockScreen = Preconditions.checkNotNull(lockScreen, "lockScreen cannot be null");
    }

    @Override
    public void initView(MainContract.View view) {
        mMainView = view;
        // A false flag does not set the switch directly: checkOffTime decides whether a timed off
        // period has expired.
        mLockRepository.isLockScreenEnabled(new LockScreenDataSource.Callback<Boolean>() {
            @Override
            public void onDataLoaded(Boolean data) {
                if (data) {
                    if (mMainView != null) mMainView.setLockSwitch(true);
                } else {
                    checkOffTime();
                }
            }
        });

        mLockRepository.getInsurance(new LockScreenDataSource.Callback<Insurance>() {
            @Override
            public void onDataLoaded(Insurance data) {
                // The switch shows only whether an insurance record exists: null turns it off.
                if (mMainView != null) mMainView.setInsuranceSwitch(data != null);
            }
        });
    }

    /**
     * A stored time of 0 means no timed off period, so the switch stays off. Otherwise, once now
     * reaches the stored time, the lock is re-enabled and the time reset to 0 so the check is not
     * repeated. For example, with 13:00 stored and now 13:05, enable becomes true, the flag is set
     * and 0 is saved.
     */
    private void checkOffTime() {
        mLockRepository.getLockOffTime(new LockScreenDataSource.Callback<Long>() {
            @Override
            public void onDataLoaded(Long data) {
                boolean enable = false;
                if (data != 0) {
                    long nowMilli = Calendar.getInstance().getTimeInMillis();
                    enable = nowMilli >= data;
                    if (enable) {
                        mLockRepository.setLockScreen(true);
                        mLockRepository.saveLockOffTime(0L);
                    }
                }
                if (mMainView != null) mMainView.setLockSwitch(enable);
            }
        });
    }

    @Override
    public void dropView() {
        mMainView = null;
    }

    @Override
    public void onInsuranceSelected() {
        mLockRepository.getInsurance(new LockScreenDataSource.Callback<Insurance>() {
            @Override
            public void onDataLoaded(Insurance data) {
                // The view receives the record unchanged, which may be null, as initView's null
                // check shows.
                if (mMainView != null) mMainView.goInsurance(data);
            }
        });
    }

    @Override
    public void onInviteFriendsSelected() {

        mLockRepository.getInviteMsg(new LockScreenDataSource.Callback<String>() {
            @Override
            public void onDataLoaded(String data) {
                if (mMainView != null) mMainView.inviteFriends(data);
            }
        });

    }

    @Override
    public void onNavigationDiscoverySelected() {
        if (mMainView != null) {
            mMainView.setTitle(R.string.app_name);
            mMainView.goHome();
        }
    }

    @Override
    public void onNavigationBuzzSelected() {
        // The title changes only after the keyword has loaded, together with navigation to its
        // display name.
        mLockRepository.loadSelectedKeywordInfo(new LockScreenDataSource.Callback<Keyword>() {
            @Override
            public void onDataLoaded(Keyword data) {
                if (mMainView != null) {
                    mMainView.setTitle(R.string.title_buzz);
                    mMainView.goBuzz(data.getDisplayName());
                }
            }
        });

    }

    @Override
    public void onNavigationHomeSelected() {
        if (mMainView != null) {
            mMainView.setTitle(R.string.app_name);
            mMainView.goLockScreen();
        }
    }

    /**
     * Checking the item only asks for an off duration, and onLockOffTypeSelected does the work.
     * Unchecking clears any stored off time before enabling the flag, so an earlier timed period
     * cannot linger.
     */
    @Override
    public void onLockItemSelected(boolean isChecked) {
        if (mMainView == null) return;
        if (isChecked) {
            mMainView.showLockOffTypePopup();
        } else {
            mLockRepository.saveLockOffTime(0L);
            mLockRepository.setLockScreen(true);
            mMainView.setLockSwitch(true);
            mLockScreen.active();
        }
    }

    /**
     * Writes a log entry only when an insurance record exists, stamped with the current date; the
     * save result is ignored.
     */
    private void saveInsuranceLog(boolean enable) {
        mLockRepository.getInsurance(new LockScreenDataSource.Callback<Insurance>() {
            @Override
            public void onDataLoaded(Insurance insurance) {
                if (insurance != null) {
                    mLockRepository.saveInsuranceLog(new InsuranceLog(0, insurance.getUid(),
                            enable, new Date()), new LockScreenDataSource.Callback<Integer>() {
                        @Override
                        public void onDataLoaded(Integer data) {

                        }
                    });
                }
            }
        });
    }

    /**
     * The switch and flag go off for every duration. Only the lock-screen handling differs by
     * hours, and the insurance log always records false afterward.
     */
    @Override
    public void onLockOffTypeSelected(int hours) {
        if (mMainView != null) {
            mMainView.setLockSwitch(false);
        }
        mLockRepository.setLockScreen(false);
        // 0 turns the lock screen off; any other value turns it off for that many hours
        if (hours == 0) {
            mLockScreen.deactivate();
        } else {
            // For example, choosing 3 hours at 10:00 stores the milliseconds for 13:00.
            // checkOffTime and DiscoverProvider re-enable the lock screen once that time has
            // passed.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR, hours);
            mLockRepository.saveLockOffTime(calendar.getTimeInMillis());
        }

        saveInsuranceLog(false);
    }

}
