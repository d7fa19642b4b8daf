/*
 * Builds a FirebaseWrapper the way SplashModule does, backed by the LockScreenRepository of a
 * freshly built DaggerAppComponent, and runs fetch twice against StandInServer. With the server
 * stopped, the fetch still completes and the repository must hold the asset defaults: keyword
 * version 21, the invite-friends string resource, the unchanged translate URL, no badge and no
 * "whale" keyword. With the server reset, the test downloads the server's own config JSON and
 * expects each stored value to match it. That includes values nested as JSON strings inside
 * prod_keywords and main_contents.
 */
package com.galveno.discover.third_party.firebase;

import static com.galveno.discover.StartSupport.load;

import android.app.Application;

import com.galveno.discover.R;
import com.galveno.discover.StartSupport;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.DaggerAppComponent;
import com.galveno.discover.home.HomeItem;
import com.galveno.discover.splash.SplashActivity;
import com.galveno.discover.splash.SplashModule_ProvideFirebaseWrapperFactory;
import com.galveno.standin.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Remote config at start: FirebaseWrapper as SplashModule builds it, on the repository of the app's
 * component, fetching from the stand-in server. A plain Application keeps the app's own graph out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseWrapperTest {

    @Test
    public void fetchStoresTheServersValuesAndTheAssetDefaultsHoldWhenItIsDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LockScreenRepository repository = DaggerAppComponent.builder().application(app).build().getLockScreenRepository();
        // The activity is built but never created; it is only handed to the module's factory
        // method.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).get();
        // The translate URL is read before any fetch, so it is the default that a failed fetch
        // must leave unchanged.
        String defaultTranslateUrl = load(repository::getTranslateUrl);

        // Server down: the fetch fails, the first start still stores the keyword set of the assets.
        StandInServer.start().stop();
        fetch(SplashModule_ProvideFirebaseWrapperFactory.proxyProvideFirebaseWrapper(activity, repository));
        // Keyword storage lags behind the fetch callback, so the version is polled until it
        // reaches the asset value.
        StartSupport.await("the asset keyword version", () -> load(repository::getKeywordVersion) == 21);
        assertEquals(app.getString(R.string.invite_friends_text), load(repository::getInviteMsg));
        assertEquals(defaultTranslateUrl, load(repository::getTranslateUrl));
        assertFalse(load(repository::getKeywordBadge));
        assertFalse(names(repository.loadRecKeywords()).contains("whale"));

        // Server up: its values become the repository's.
        StandInServer.start().reset();
        JsonObject config;
        try (InputStreamReader in = new InputStreamReader(new URL(StandInServer.baseUrl() + "config").openStream(), StandardCharsets.UTF_8)) {
            config = new Gson().fromJson(in, JsonObject.class);
        }
        // prod_keywords holds a whole JSON document as a string, so it is parsed a second time to
        // reach its version number.
        JsonObject keywords = new Gson().fromJson(config.get("prod_keywords").getAsString(), JsonObject.class);
        fetch(SplashModule_ProvideFirebaseWrapperFactory.proxyProvideFirebaseWrapper(activity, repository));

        StartSupport.await("the server's keywords", () -> names(repository.loadRecKeywords()).contains("whale"));
        assertEquals(keywords.get("version").getAsInt(), (int) load(repository::getKeywordVersion));
        assertTrue(load(repository::getKeywordBadge));
        // The server's text carries literal backslash-n sequences, which the repository must store
        // as real line breaks.
        assertEquals(config.get("invite_friends").getAsString().replace("\\n", "\n"), load(repository::getInviteMsg));
        assertEquals(config.get("translate_url").getAsString(), load(repository::getTranslateUrl));
        assertTrue(load(repository::isFinishWhenFingerprints));
        List<HomeItem> home = load(repository::loadContents);
        assertEquals(4, home.get(0).getViewType());
        // main_contents is also a JSON string; the title of its first content entry must become
        // the first header title of the first home item.
        JsonObject contents = new Gson().fromJson(config.get("main_contents").getAsString(), JsonObject.class);
        assertEquals(contents.getAsJsonArray("contents").get(0).getAsJsonObject().get("title").getAsString(),
                home.get(0).getHeaders().get(0).getTitle());
    }

    /**
     * Blocks until the fetch callback fires; the data passed to it is ignored, and only its
     * arrival counts.
     */
    private static void fetch(FirebaseWrapper wrapper) {
        AtomicBoolean done = new AtomicBoolean();
        wrapper.fetch(data -> done.set(true));
        StartSupport.await("the fetch", done::get);
    }


    /**
     * Reduces keywords to their names so the checks can test membership with contains.
     */
    private static List<String> names(List<Keyword> keywords) {
        List<String> names = new ArrayList<>();
        for (Keyword keyword : keywords) {
            names.add(keyword.getName());
        }
        return names;
    }
}
