/*
 * Runs the lock screen as a view that LockScreenContract.Presenter drives: the presenter calls
 * back to fill a swipe deck with image, word or idiom cards (or one offline card), to open other
 * screens and to end the lock. User input goes to the presenter instead of being acted on here:
 * header icon taps, card taps, the slide-to-unlock gesture and a recognised fingerprint. The
 * presenter is attached in onResume through initView and dropped in onDestroy. On Android O and
 * later a USER_PRESENT receiver calls finish once the device is unlocked. Fingerprint listening
 * starts in initFingerPrints and stops in onPause.
 */
package com.galveno.discover.lock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.listeners.ItemRemovedListener;
import com.galveno.discover.BaseFragment;
import com.galveno.discover.R;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.data.Word;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.idiom.IdiomActivity;
import com.galveno.discover.lock.fingerprint.FingerprintUiHelper;
import com.galveno.discover.lock.view.IdiomView;
import com.galveno.discover.lock.view.OfflineView;
import com.galveno.discover.lock.view.ScreenImageView;
import com.galveno.discover.lock.view.WordView;
import com.galveno.discover.main.MainActivity;
import com.galveno.discover.main.MainInfo;
import com.galveno.discover.util.DateUtil;
import com.galveno.discover.util.Utils;
import com.galveno.discover.view.TouchToUnLockView;
import com.galveno.discover.web.WebActivity;
import com.galveno.discover.web.WebInfo;

import dagger.Lazy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements every card callback itself, so each card built here reports its taps straight back to
 * this fragment, which passes them on to the presenter.
 */
@ActivityScoped
public class LockScreenActivityFragment extends BaseFragment implements LockScreenContract.View, ScreenImageView.Callback
        , WordView.Callback, IdiomView.Callback, OfflineView.Callback, FingerprintUiHelper.Callback {
    /**
     * Passed to the deck builder as the number of cards it displays at once.
     */
    public static final int DISPLAY_COUNT = 4;
    public static final int IMAGE_COUNT = 3;
    /**
     * Alias for the fingerprint AES key; generateKey stores it and initCipher reads it back, so
     * both must use the same name.
     */
    private static final String KEY_NAME = "Discover";
    /**
     * Swipe animation time handed to SwipeDecor.
     */
    private static final int mAnimationDuration = 100;

    @BindView(R.id.swipeView)
    SwipeDirectionalView mSwipeView;
    @BindView(R.id.unlock_view)
    TouchToUnLockView mUnlockView;
    @BindView(R.id.badge)
    ImageView keywordBadgeImageView;
    @BindView(R.id.keyword)
    TextView keywordTextView;
    @BindView(R.id.next_image)
    CircleImageView nextImageView;
    @BindView(R.id.next_word)
    TextView nextTextView;
    @BindView(R.id.header_container)
    RelativeLayout headerContainer;
    @BindView(R.id.time_container)
    LinearLayout timeContainer;
    @BindView(R.id.ymd)
    TextClock ymdTextClock;
    @BindView(R.id.buzz)
    ImageView buzzImageView;
    @BindView(R.id.main)
    ImageView settingsImageView;

    /**
     * Built once in onCreate and reused for every next-card thumbnail load.
     */
    private RequestOptions requestOptions;

    /**
     * Either preview of the next card swipes the top card away in code. The removal then reaches
     * the presenter through the same item-removed listener as a finger swipe.
     */
    @OnClick({R.id.next_image, R.id.next_word})
    public void onNextImageClicked() {
        mSwipeView.doSwipe(false);
    }

    /**
     * Clickability is turned off around the presenter call and turned back on as soon as that call
     * returns.
     */
    @OnClick(R.id.buzz)
    void onBuzzClicked() {
        buzzImageView.setClickable(false);
        mPresenter.onBuzzClicked();
        buzzImageView.setClickable(true);
    }

    @OnClick(R.id.keyword)
    void onKeywordClicked() {
        mPresenter.onKeywordClicked();
    }

    @OnClick(R.id.main)
    void onSettingsClicked() {
        settingsImageView.setClickable(false);
        mPresenter.onMainClicked();
        settingsImageView.setClickable(true);
    }

    @Inject
    boolean mForce;
    /**
     * Dagger's Lazy creates the dialog on the first get and returns that same instance on later
     * calls, so showKeywordDialog reuses one dialog.
     */
    @Inject
    Lazy<KeywordDialogFragment> keywordDialogFragmentProvider;
    @Inject
    LockScreenContract.Presenter mPresenter;
    @Inject
    KeyguardManager mKeyguardManager;
    /**
     * Set in onCreate only when an activity is attached; onCreateView and every card constructor
     * read it.
     */
    private Point windowSize;
    /**
     * The currently registered USER_PRESENT receiver, or null; it is kept so it can be
     * unregistered before being replaced and in unregisterReceiver.
     */
    LockDismissedReceiver receiver;
    /**
     * Filled by initCipher and generateKey; the cipher, initialised with the key-store key,
     * becomes the CryptoObject handed to fingerprint listening.
     */
    private Cipher cipher;
    private KeyStore keyStore;

    private FingerprintManager.CryptoObject cryptoObject;
    /**
     * Stays null until initFingerPrints gets through every step, which is why onPause checks it.
     */
    private FingerprintUiHelper fingerprintUiHelper;

    /**
     * The empty constructor lets the injection framework create the fragment; its fields are
     * filled afterwards by member injection.
     */
    @Inject
    public LockScreenActivityFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            windowSize = Utils.getDisplaySize(getActivity().getWindowManager());
        }
        // Thumbnail options: a transparent placeholder while loading, then a centre-cropped image
        // reduced to 64 dp square for the circular next-card preview.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(android.R.color.transparent);
        requestOptions.centerCrop();
        requestOptions.override(Utils.dpToPx(64), Utils.dpToPx(64));
    }

    @Override
    public void registerReceiver() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (receiver != null) {
                    getActivity().unregisterReceiver(receiver);
                }
                receiver = new LockDismissedReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_USER_PRESENT);
                getActivity().registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregisterReceiver() {
        if (getActivity() != null) {
            try {
                // The reference is cleared after unregistering, so a later registerReceiver does
                // not unregister it a second time. Any exception from the system is printed and
                // swallowed.
                if (receiver != null) {
                    getActivity().unregisterReceiver(receiver);
                    receiver = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_screen, container, false);
        ButterKnife.bind(this, view);

        // Logs one custom analytics event, named after this class, each time the view is created.
        Answers.getInstance()
                .logCustom(new CustomEvent(LockScreenActivityFragment.class.getSimpleName()));


        // Taking focus lets the key listener receive key events. Returning true for BACK consumes
        // that key, so the back key does not leave the lock screen; other keys return false and go
        // on as usual.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    return true;
                }
                return false;
            }
        });
        // The header consumes every touch it receives, so none of them pass on to other touch
        // handlers.
        headerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // The same date pattern is set for 12- and 24-hour modes, so the date line looks the same
        // whichever clock setting the system uses.
        ymdTextClock.setFormat12Hour(DateUtil.getClockDateFormat(getContext()));
        ymdTextClock.setFormat24Hour(DateUtil.getClockDateFormat(getContext()));

        mSwipeView.addItemRemoveListener(new ItemRemovedListener() {
            @Override
            public void onItemRemoved(int count) {
                Timber.d("onItemRemoved" + count);
                // The swipe stack reports how many cards are left, and the presenter decides
                // what to load or save next.
                mPresenter.onItemRemoved(count);
            }

            @Override
            public void onDestroyAd(Object o) {

            }
        });
        // Deck setup: four visible cards and no undo. A swipe counts after 50 dp of travel in
        // either axis. Each card is as wide as the display and 48 dp taller than it, and is
        // aligned to the top.
        mSwipeView.getBuilder()
                .setDisplayViewCount(DISPLAY_COUNT)
                .setIsUndoEnabled(false)
                .setSwipeVerticalThreshold(Utils.dpToPx(50))
                .setSwipeHorizontalThreshold(Utils.dpToPx(50))
                .setHeightSwipeDistFactor(30)
                .setWidthSwipeDistFactor(20)
                .setSwipeDecor(new SwipeDecor()
                        .setViewWidth(windowSize.x)
                        .setViewHeight(windowSize.y + Utils.dpToPx(48))
                        .setViewGravity(Gravity.TOP)
                        .setSwipeAnimTime(mAnimationDuration)
                        .setRelativeScale(0));

        // Only a completed slide matters; the touch, abort and progress callbacks are left empty.
        mUnlockView.setOnTouchToUnlockListener(new TouchToUnLockView.OnTouchToUnlockListener() {
            @Override
            public void onTouchLockArea() {

            }
            @Override
            public void onSlideAbort() {

            }

            @Override
            public void onSlidePercent(float percent) {

            }

            @Override
            public void onSlideToUnlock() {
                mPresenter.onSlideToUnlock();
            }
        });


        return view;
    }

    @Override
    public void addViews(ArrayList<ScreenImage> images) {
        ArrayList<ScreenImageView> imageViews = new ArrayList<ScreenImageView>();
        for (ScreenImage image : images) {
            imageViews.add(new ScreenImageView(getContext(), image, windowSize, this));
        }
        for (ScreenImageView imageView : imageViews) {
            mSwipeView.addView(imageView);
        }
        mPresenter.loadAd();
    }

    @Override
    public void addWordViews(ArrayList<Word> words) {
        ArrayList<WordView> wordViews = new ArrayList<WordView>();
        for (Word word : words) {
            wordViews.add(new WordView(word, windowSize, this));
        }
        for (WordView wordView : wordViews) {
            mSwipeView.addView(wordView);
        }
        mPresenter.loadAd();
    }

    @Override
    public void addIdiomViews(ArrayList<Idiom> idioms) {
        ArrayList<IdiomView> idiomViews = new ArrayList<IdiomView>();
        for (Idiom idiom : idioms) {
            idiomViews.add(new IdiomView(idiom, windowSize, this));
        }
        for (IdiomView idiomView : idiomViews) {
            mSwipeView.addView(idiomView);
        }
        mPresenter.loadAd();
    }

    @Override
    public void removeAllView() {
        mSwipeView.removeAllViews();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void goBuzz(String keyword) {
        MainActivity.startActivity(getActivity(), new MainInfo(true, keyword, R.id.navigation_buzz));
    }

    @Override
    public void goMain() {
        MainActivity.startActivity(getActivity(), new MainInfo(true, "", R.id.navigation_discovery));
    }

    @Override
    public void goInsurance(Insurance insurance) {
        MainActivity.startActivity(getActivity(), new MainInfo(true, "", R.id.navigation_discovery, insurance));
    }

    @Override
    public void showKeywordDialog() {
        try {
            if (getActivity() != null) {
                KeywordDialogFragment keywordDialog = keywordDialogFragmentProvider.get();
                keywordDialog.setClickListener(new KeywordDialogFragment.OnClickListener() {
                    @Override
                    public void onClicked(Keyword keyword) {
                        mPresenter.onKeyword(keyword);
                    }
                });
                if (!keywordDialog.isAdded()) {
                    getActivity().getFragmentManager().beginTransaction().add(keywordDialog, KeywordDialogFragment.TAG).commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setImageKeyword(String keyword) {
        keywordTextView.setText(keyword);
    }

    @Override
    public void setNextImageView() {
        Object object = mSwipeView.getSecondItem();
        if (object != null) {
            if (object instanceof ScreenImageView) {
                nextImageView.setVisibility(View.VISIBLE);
                nextTextView.setVisibility(View.GONE);
                ScreenImageView imageView = (ScreenImageView) object;
                String url = imageView.getScreenImage().getImageUrl();
                if (!TextUtils.isEmpty(url)) {
                    setNextImageView(url);
                }
            } else if (object instanceof WordView) {
                nextImageView.setVisibility(View.GONE);
                nextTextView.setVisibility(View.VISIBLE);
                WordView wordView = (WordView) object;
                nextTextView.setText(wordView.getWord().getWord());
            } else if (object instanceof IdiomView) {
                nextImageView.setVisibility(View.GONE);
                nextTextView.setVisibility(View.VISIBLE);
                IdiomView idiomView = (IdiomView) object;
                nextTextView.setText(idiomView.getIdiom().getIdiom());
            }
        }
    }

    private void setNextImageView(Bitmap bitmap) {
        Timber.d("setNextImageView bitmap" + bitmap);
        nextImageView.setImageBitmap(bitmap);
    }

    private void setNextImageView(String url) {
        // Loads the URL as a bitmap with the shared 64 dp options straight into the preview;
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Timber.d("setNextImageView url");
        Glide.with(this).asBitmap().apply(requestOptions).load(url).into(nextImageView);
    }

    @Override
    public void saveLastShownId() {
        Object object = mSwipeView.getFirstItem();
        if (object != null) {
            if (object instanceof ScreenImageView) {
                ScreenImageView imageView = (ScreenImageView) object;
                Timber.d("ScreenImageView" + imageView.getEntryId());
                mPresenter.saveLastShownId(imageView.getEntryId());
            } else if (object instanceof WordView) {
                WordView wordView = (WordView) object;
                Timber.d("WordView" + wordView.getId());
                mPresenter.saveLastShownId(wordView.getId() + "");
            } else if (object instanceof IdiomView) {
                IdiomView idiomView = (IdiomView) object;
                Timber.d("IdiomView" + idiomView.getId());
                mPresenter.saveLastShownId(idiomView.getId() + "");
            }
        }
    }

    @Override
    public void requestDismissKeyguard() {
        try {
            if (getActivity() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (mKeyguardManager.isDeviceLocked()) {
                        mKeyguardManager.requestDismissKeyguard(getActivity(), new KeyguardManager.KeyguardDismissCallback() {
                            @Override
                            public void onDismissSucceeded() {
                                super.onDismissSucceeded();
                            }
                        });
                    } else {
                        super.finish();
                    }
                } else {
                    super.finish();
                }
            }
        } catch (Exception e) {
            super.finish();
            e.printStackTrace();
        }
    }

    @Override
    public void goWeb(@NonNull ScreenImage screenImage) {
        WebActivity.startActivity(getActivity(), new WebInfo(screenImage.getFileName(), screenImage.getLink(), "", false, true, true));
    }

    @Override
    public void goWeb(String url) {
        WebActivity.startActivity(getActivity(), new WebInfo("", url, "", false, true, true));
    }

    @Override
    public void goIdiomPage(Idiom idiom) {
        IdiomActivity.startActivity(getActivity(), idiom);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fingerprintUiHelper != null) {
            fingerprintUiHelper.stopListening();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSwipeView != null) {
            mSwipeView.removeAllViews();
            mSwipeView = null;
        }
        mPresenter.dropView();
    }

    @Override
    public void onImageClicked(ScreenImage screenImage) {
        mPresenter.onImageClicked(screenImage);
    }

    @Override
    public void onLoadFailed() {
        if (getView() != null) {
            Snackbar snackbar = Snackbar.make(getView(), R.string.error_internet, Snackbar.LENGTH_SHORT);
            if (!snackbar.isShown()) {
                snackbar.show();
            }
        }
    }

    @Override
    public void onOfflineImageClicked() {
        // A tap on the offline card swipes it away, as a finger would: the deck then reports the
        // cards left (none) to the presenter, which loads the keyword's cards again.
        mSwipeView.doSwipe(false);
    }

    @Override
    public void setKeywordBadge(boolean visible) {
        keywordBadgeImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void lockViews() {
        if (mSwipeView != null) {
            mSwipeView.lockViews();
        }
    }

    @Override
    public void addOffLineView() {
        mSwipeView.removeAllViews();
        mSwipeView.addView(new OfflineView(getActivity(), windowSize, this));
        onLoadFailed();
    }

    @Override
    public void initFingerPrints() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null) {
                FingerprintManager fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
                if (fingerprintManager != null && checkFingerprint(fingerprintManager)) {
                    try {
                        generateKey();
                        initCipher();
                        cryptoObject = new FingerprintManager.CryptoObject(cipher);
                        fingerprintUiHelper = new FingerprintUiHelper(fingerprintManager, this);
                        fingerprintUiHelper.startListening(cryptoObject);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void generateKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }
        try {
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initCipher() throws RuntimeException {
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | InvalidKeyException e) {
            throw new RuntimeException();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkFingerprint(FingerprintManager fingerprintManager) {
        if (fingerprintManager.isHardwareDetected() && getActivity() != null) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return fingerprintManager.hasEnrolledFingerprints();
        } else {
            return false;
        }
    }

    @Override
    public void onAuthenticated() {
        // A recognised fingerprint unlocks as the slide does.
        mPresenter.onSlideToUnlock();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onTextClicked(Word word) {
        mPresenter.onWordClicked(word);
    }

    @Override
    public void onTextClicked(Idiom idiom) {
        mPresenter.onIdiomClicked(idiom);
    }

    /**
     * Kept in a field so the button handlers can dismiss it; each showInsurancePopup call builds a
     * new dialog and overwrites the field.
     */
    private AlertDialog insuranceDialog;
    @Override
    public void showInsurancePopup() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getString(R.string.check_insurance_title));
        alert.setMessage(getString(R.string.check_insurance_message));

        alert.setPositiveButton(getString(R.string.enter), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                mPresenter.onInsuranceOkClicked();
                insuranceDialog.dismiss();
            }
        });

        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                mPresenter.onInsuranceCancelClicked();
                insuranceDialog.dismiss();
            }
        });
        insuranceDialog = alert.create();
        // A touch outside the dialog does not close it; the two buttons report the user's choice
        // to the presenter.
        insuranceDialog.setCanceledOnTouchOutside(false);
        insuranceDialog.show();
    }

    /**
     * Calls the fragment's finish when a USER_PRESENT broadcast arrives, which happens once the
     * user has unlocked the device; any other intent is ignored.
     */
    public class LockDismissedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("LockDismissedReceiver");
            if (intent != null && Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                finish();
            }
        }
    }
}
