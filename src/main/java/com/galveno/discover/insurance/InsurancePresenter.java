/*
 * Drives the insurance screen. It keeps an optional view that initView sets and dropView clears,
 * and turns button taps into view actions or repository calls. Login first checks that a SIM is
 * present, then asks the view for an account. The chosen account is looked up as a user and signed
 * in, and the result is stored and turned into a notification plus a popup or a finish.
 * Termination sends the injected insurance to the repository and, on success, turns the
 * notification off and closes the screen.
 */
package com.galveno.discover.insurance;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

import com.google.common.base.Preconditions;
import com.galveno.discover.R;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.User;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.data.source.remote.request.SignInRequest;
import com.galveno.discover.data.source.remote.response.InsuranceResult;
import com.galveno.discover.data.source.remote.response.Result;
import com.galveno.discover.data.source.remote.response.TokenInfo;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.third_party.NotiManagerWrapper;

import java.text.ParseException;

import javax.inject.Inject;

@ActivityScoped
public class InsurancePresenter implements InsuranceContract.Presenter {

    public String id;

    /**
     * Null before initView and after dropView, so every use below checks it; callbacks that land
     * after dropView leave the view alone.
     */
    @Nullable
    private InsuranceContract.View mInsuranceView;

    private final LockScreenRepository mLockRepository;
    @Nullable
    private final Insurance mInsurance;
    private final TelephonyManager mTelephonyManager ;

    private final NotiManagerWrapper mNotiManagerWrapper;


    @Inject
    public InsurancePresenter(@NonNull LockScreenRepository lockScreenRepository,
                              @Nullable Insurance insurance,
                              @NonNull TelephonyManager telephonyManager,
                              @NonNull NotiManagerWrapper notiManagerWrapper) {
        // Guava checks fail fast with a NullPointerException at construction; only the insurance
        // may be null.
        mLockRepository = Preconditions.checkNotNull(lockScreenRepository, "lockScreenRepository cannot be null");
        mInsurance = insurance;
        mTelephonyManager = Preconditions.checkNotNull(telephonyManager, "telephonyManager cannot be null");
        mNotiManagerWrapper = Preconditions.checkNotNull(notiManagerWrapper, "notiManagerWrapper cannot be null");
    }

    @Override
    public void initView(InsuranceContract.View insuranceView) {
        mInsuranceView = insuranceView;
        // No null check here, so initView must be given a non-null view.
        mInsuranceView.populateInsuranceView(mInsurance);
    }

    @Override
    public void dropView() {
        mInsuranceView = null;
    }

    @Override
    public void onGuideClicked(String title, String url) {

        if (mInsuranceView != null) {
            mInsuranceView.goWeb(title, url);
        }
    }

    @Override
    public void onTerminationClicked() {
        if (mInsuranceView != null) {
            mInsuranceView.showTerminationPopup();
        }
    }

    @Override
    public void onLoginClicked() {
        // Only SIM_STATE_ABSENT blocks login; any other state, such as unknown or locked, goes on
        // to account choice.
        if (mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            if (mInsuranceView != null) {
                mInsuranceView.showError(R.string.error_usim);
            }
            // Returning here keeps the account picker from opening while the error shows.
            return;
        }

        if (mInsuranceView != null) {
            mInsuranceView.chooseAccount();
        }
    }

    @Override
    public void onTerminationConfirmClicked() {
        mLockRepository.terminateInsurance(mInsurance, new LockScreenDataSource.Callback<Boolean>() {
            @Override
            public void onDataLoaded(Boolean success) {
                // With no view, nothing happens at all, including the notification update; the
                // sign-in path below updates the notification even without a view.
                if (mInsuranceView != null) {
                    if (success) {
                        // The notification is switched off before the popup is dismissed and the
                        // screen finishes.
                        mNotiManagerWrapper.notifyNoti(false);
                        mInsuranceView.dismissTerminationPopup();
                        mInsuranceView.finish();
                    } else {
                        mInsuranceView.showError("Server Error");
                    }
                }
            }
        });
    }

    @Override
    public void onJoinConfirmClicked() {
        if (mInsuranceView != null) {
            mInsuranceView.finish();
        }
    }


    @Override
    public void onAccountSelected(String account) {
        // Two calls chain here: the user for the account, then sign-in with that user's email,
        // device id and creation string. getUser has no error callback, so only sign-in failures
        // reach showError.
        mLockRepository.getUser(account, new LockScreenDataSource.Callback<User>() {
            @Override
            public void onDataLoaded(User user) {
                mLockRepository.signIn(
                            new SignInRequest(user.getEmail(), user.getDeviceId(), user.getCreateStrAt()),
                            new LockScreenDataSource.CallbackWithError<Result<InsuranceResult>>() {
                                @Override
                                public void onDataLoaded(Result<InsuranceResult> data) {
                                    // The result is stored before the notification turns on. The
                                    // notification updates even when the view is gone. A stored
                                    // insurance is confirmed in a popup whose OK finishes the
                                    // screen; otherwise the screen finishes at once.
                                    Insurance insurance = onSignInResult(data);
                                    mNotiManagerWrapper.notifyNoti(true);
                                    if (mInsuranceView != null) {
                                        if (insurance != null) {
                                            mInsuranceView.showInsurancePopup(insurance);
                                        } else {
                                            mInsuranceView.finish();
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(String error) {
                                    // The repository's error text is passed to the view unchanged.
                                    if (mInsuranceView != null) {
                                        mInsuranceView.showError(error);
                                    }
                                }
                    });

            }
        });
    }


    /**
     * Saves the insurance record, token and check flag only when the response carries an
     * insurance; otherwise nothing is stored. A ParseException skips just the insert, and the
     * token and flag are still saved. Returns the stored insurance, or null.
     */
    private Insurance onSignInResult(Result<InsuranceResult> result) {
        // If the Insurance constructor throws, this stays null, so the caller finishes the screen
        // instead of showing the popup.
        Insurance insurance = null;
        // getInsurance returning null is the "no insurance" case, in which nothing at all is
        // saved.
        InsuranceResult.Insurance resultInsurance = result.getResult().getInsurance();
        if (resultInsurance != null) {
            try {
                // Built from the response uid and creation time, with 0 as the first argument and
                // the flag set to true.
                insurance = new Insurance(0, resultInsurance.getUid(), true, resultInsurance.getCreateAt());
                mLockRepository.insertInsurance(insurance);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            TokenInfo tokenInfo = result.getResult().getToken();
            // The token is saved only inside this branch, so a response with a token but no
            // insurance stores nothing.
            if (tokenInfo != null) {
                mLockRepository.saveToken(tokenInfo);
            }

            mLockRepository.setCheckInsurance();
        }
        return insurance;
    }
}
