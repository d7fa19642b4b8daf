/*
 * Runs one fingerprint authentication at a time and turns the platform's results into two outcomes
 * on a Callback: success or error. startListening creates a new CancellationSignal and hands this
 * object to FingerprintManager.authenticate as the listener. stopListening cancels that signal.
 * The mSelfCancelled flag, shared between stopListening and onAuthenticationError, keeps the error
 * that this cancellation produces from reaching the callback.
 */
package com.galveno.discover.lock.fingerprint;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * Listens for fingerprint authentication and reports the outcome to a {@link Callback}.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    private final FingerprintManager mFingerprintManager;
    private final Callback mCallback;
    /**
     * Holds the signal for the authentication in progress; stopListening sets it back to null.
     */
    private CancellationSignal mCancellationSignal;

    /**
     * True only between a stopListening call and the next startListening; it tells
     * onAuthenticationError whether the error came from our own cancel.
     */
    private boolean mSelfCancelled;

    public FingerprintUiHelper(
            FingerprintManager fingerPrintManager,
            Callback callback) {
        mFingerprintManager = fingerPrintManager;
        mCallback = callback;
    }

    /**
     * Needs both sensor hardware and at least one enrolled fingerprint; if either is missing, no
     * authentication is started.
     */
    private boolean isFingerprintAuthAvailable() {
        return mFingerprintManager.isHardwareDetected()
                && mFingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        if (!isFingerprintAuthAvailable()) {
            // Returns without any callback, so the caller gets neither success nor error when
            // fingerprints are unavailable.
            return;
        }
        // A new signal is needed for each attempt because a cancelled CancellationSignal stays
        // cancelled.
        mCancellationSignal = new CancellationSignal();
        mSelfCancelled = false;
        mFingerprintManager
                .authenticate(cryptoObject, mCancellationSignal, 0 /* flags */, this, null);
    }

    public void stopListening() {
        if (mCancellationSignal != null) {
            // Set before cancel(), because cancelling can trigger onAuthenticationError, which
            // must already see the flag.
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Errors caused by our own cancellation are not reported
        if (!mSelfCancelled) {
            mCallback.onError();
        }
    }

    /**
     * Help hints and single rejected fingers are not forwarded; only final errors and success
     * reach the callback.
     */
    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    }

    @Override
    public void onAuthenticationFailed() {
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        mCallback.onAuthenticated();
    }

    public interface Callback {
        void onAuthenticated();

        void onError();
    }
}
