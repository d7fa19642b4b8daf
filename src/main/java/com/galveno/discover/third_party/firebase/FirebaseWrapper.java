/*
 * Pulls app configuration from Firebase Remote Config and copies it into LockScreenRepository. The
 * constructor sets defaults from bundled asset JSON files and a string resource, so the contents,
 * security, keyword and invite keys have fallback values. fetch then asks for fresh values and
 * bypasses the cache when the repository says an update is due. After a successful activation it
 * parses each key and stores the result. If activation fails during a forced update, the keywords
 * are still saved from the values already active. The callback passed to fetch runs on completion
 * whether or not anything was saved.
 */
package com.galveno.discover.third_party.firebase;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.galveno.discover.R;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.data.source.remote.response.Keywords;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.util.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScoped
public class FirebaseWrapper {
    public static final String CONTENTS_KEY = "main_contents";
    public static final String SECURITY_KEY = "security";
    public static final String INVITE_FRIENDS_KEY = "invite_friends";
    public static final String PROD_KEYWORDS = "prod_keywords";
    public static final String DEV_KEYWORDS = "dev_keywords";
    public static final String TRANSLATE_URL = "translate_url";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private AppCompatActivity appCompatActivity;
    private LockScreenRepository repository;
    /**
     * Captured in fetch and read back in the completion listener, which clears it after a failed
     * forced update.
     */
    private boolean shouldUpdate;

    @Inject
    public FirebaseWrapper(AppCompatActivity appCompatActivity, LockScreenRepository repository) {
        this.appCompatActivity = appCompatActivity;
        this.repository = repository;
        init();
    }

    /**
     * Failures here are only logged. If getInstance throws, mFirebaseRemoteConfig stays null and
     * the later call in fetch throws inside fetch's own catch.
     */
    private void init() {
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(false)
                    .build();
            mFirebaseRemoteConfig.setConfigSettings(configSettings);

            Map<String, Object> defaultConfigMap = new HashMap<>();

            // Empty or missing assets are skipped so they register no blank defaults. Keyword
            // defaults go under PROD_KEYWORDS, the key that saveKeywords reads.
            String defaultContentJson = Utils.loadJSONFromAsset(appCompatActivity, "contents.json");
            if (!TextUtils.isEmpty(defaultContentJson)) {
                defaultConfigMap.put(CONTENTS_KEY, defaultContentJson);
            }

            String defaultSecurityJson = Utils.loadJSONFromAsset(appCompatActivity, "security.json");
            if (!TextUtils.isEmpty(defaultSecurityJson)) {
                defaultConfigMap.put(SECURITY_KEY, defaultSecurityJson);
            }

            String defaultKeywordsJson = Utils.loadJSONFromAsset(appCompatActivity, "keywords.json");
            if (!TextUtils.isEmpty(defaultKeywordsJson)) {
                defaultConfigMap.put(PROD_KEYWORDS, defaultKeywordsJson);
            }

            String defaultInviteFriendsText = appCompatActivity.getString(R.string.invite_friends_text);
            if (!TextUtils.isEmpty(defaultInviteFriendsText)) {
                defaultConfigMap.put(INVITE_FRIENDS_KEY, defaultInviteFriendsText);
            }

            mFirebaseRemoteConfig.setDefaults(defaultConfigMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetch(final LockScreenDataSource.Callback<Void> callback) {
        try {
            // 3600 * 4 = 14400 seconds; a fetch within that window is served from the cache.
            long cacheExpiration = 3600 * 4; // 4 hour in seconds.
            shouldUpdate = repository.shouldUpdate();
            // An expiration of zero forces a network fetch. It is used when developer mode is on
            // or when the repository reports an update is due.
            if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() || shouldUpdate) {
                cacheExpiration = 0;
            }
            mFirebaseRemoteConfig.fetch(cacheExpiration)
                    .addOnCompleteListener(appCompatActivity, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            boolean isSuccess = false;
                            if (task.isSuccessful()) {
                                // activateFetched returns false when there is nothing new to
                                // activate, so an unchanged fetch skips every save step.
                                isSuccess = mFirebaseRemoteConfig.activateFetched();
                            }

                            if (isSuccess) {
                                saveContents();
                                saveSecurity();
                                saveInviteFriends();
                                saveKeywords();
                                saveTranslateUrl();
                            }

                            // A forced update whose activation failed still writes keywords from
                            // the currently active values, either fetched earlier or the defaults,
                            // and clears the flag.
                            if (!isSuccess && shouldUpdate) {
                                shouldUpdate = false;
                                saveKeywords();
                            }

                            // Runs on every completion, success or failure, and passes null
                            // because Void carries no data.
                            callback.onDataLoaded(null);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the contents JSON and inserts the list as an array. Malformed JSON is caught and
     * logged, and the stored contents are left as they were.
     */
    private void saveContents() {
        try {
            ContentsObj contentsObj = new Gson().fromJson(mFirebaseRemoteConfig.getString(CONTENTS_KEY), ContentsObj.class);
            if (contentsObj != null && contentsObj.getContents() != null) {
                repository.insertContents(Utils.toArray(contentsObj.getContents()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveSecurity() {
        try {
            // A missing finishWhenFingerprints field parses as false, and that value is still
            // written to the repository.
            SecurityObj securityObj = new Gson().fromJson(mFirebaseRemoteConfig.getString(SECURITY_KEY), SecurityObj.class);
            if (securityObj != null) {
                repository.setFinishWhenFingerprints(securityObj.isFinishWhenFingerprints());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveInviteFriends() {
        try {
            // Turns the literal two-character sequence backslash-n into real newlines, so the
            // config value can carry line breaks.
            String inviteMsg = mFirebaseRemoteConfig.getString(INVITE_FRIENDS_KEY).replace("\\n", "\n");
            if (!TextUtils.isEmpty(inviteMsg)) {
                repository.saveInviteMsg(inviteMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the badge flag on every call, but inserts keywords, categories and keyword-categories
     * only when the remote version is newer than the stored one. For example, stored 3 and remote
     * 4 inserts all three lists, while stored 4 and remote 4 inserts none. The remote version is
     * saved in either case.
     */
    private void saveKeywords() {
        try {
            String keywords = mFirebaseRemoteConfig.getString(PROD_KEYWORDS);
            if (TextUtils.isEmpty(keywords)) return;

            final Keywords obj = new Gson().fromJson(keywords, Keywords.class);
            if (obj == null) return;

            repository.saveKeywordBadge(obj.isBadgeFlag());
            repository.getKeywordVersion(new LockScreenDataSource.Callback<Integer>() {
                @Override
                public void onDataLoaded(Integer version) {
                    if (version < obj.getVersion()) {
                        if (obj.getKeywords() != null) {
                            repository.insertKeywords(obj.getKeywords());
                        }

                        if (obj.getCategories() != null) {
                            repository.insertCategories(obj.getCategories());
                        }

                        if (obj.getKeywordCategories() != null) {
                            repository.insertKeywordCategories(obj.getKeywordCategories());
                        }
                    }
                    repository.saveKeywordVersion(obj.getVersion());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores whatever string the config returns for TRANSLATE_URL; init sets no default for this
     * key.
     */
    private void saveTranslateUrl() {
        try {
            String translateUrl = mFirebaseRemoteConfig.getString(TRANSLATE_URL);
            if (translateUrl != null) {
                repository.insertTranslateUrl(translateUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
