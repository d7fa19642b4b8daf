/*
 * Collects screen settings through chained setters. Each replace method then builds a
 * YoutubeFragment, ComicFragment or GameFragment from the values held at that moment and adds it
 * through ActivityExt. Settings changed after a replace call do not reach a fragment already
 * created, so configure first. Resource fields use -1 for not set and SNAP_SEARCH_STYLE for the
 * alternate search look. The cache-cycle calls write straight through to the CacheManager
 * singleton and do not touch this instance's fields.
 */
package com.galveno.buzz.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.galveno.buzz.comic.ComicFragment;
import com.galveno.buzz.game.GameFragment;
import com.galveno.buzz.manager.CacheManager;
import com.galveno.buzz.util.ActivityExt;
import com.galveno.buzz.youtube.DeveloperKeyListener;
import com.galveno.buzz.youtube.YoutubeFragment;

public class BuzzService implements ActionListener {

    /**
     * setSnapScreenSearchStyle stores this in both search fields; at -2 it differs from the -1
     * not-set value.
     */
    public static final int SNAP_SEARCH_STYLE = -2;
    /**
     * Static, so it is shared by every instance and set only once per process by
     * setContainerViewId.
     */
    public static int CONTAINER_ID = -1;
    private static BuzzService INSTANCE;
    private String youtubeSongToolbarTitle;
    private String youtubeVideoToolbarTitle;
    private String comicToolbarTitle;
    private String gameToolbarTitle;
    /**
     * Stored inverted: the default of false means the toolbar is shown.
     */
    private boolean hideToolbar;

    private int searchBackgroundRes = -1;
    private int searchIconRes = -1;
    private int logoRes = -1;
    /**
     * No method here assigns this, so every fragment receives -1.
     */
    private int toolbarTheme = -1;
    private String googleAccount = null;

    private int statusBarColor = -1;

    @Override
    public BuzzService setCacheCycle(Context context, int cycle) {
        CacheManager.getInstace(context).setCacheCycle(cycle);
        CacheManager.getInstace(context).setCacheCycleComic(cycle);
        CacheManager.getInstace(context).setCacheCycleGame(cycle);
        return this;
    }

    @Override
    public BuzzService setCacheCycleComic(Context context, int cycle) {
        CacheManager.getInstace(context).setCacheCycleComic(cycle);
        return this;
    }

    @Override
    public BuzzService setCacheCycleGame(Context context, int cycle) {
        CacheManager.getInstace(context).setCacheCycleGame(cycle);
        return this;
    }

    @Override
    public BuzzService setContainerViewId(int containerViewId) {
        // The first id wins: after ids 100 then 200, CONTAINER_ID stays 100, though each replace
        // call still places its fragment in the id it was given.
        if (CONTAINER_ID == -1) {
            CONTAINER_ID = containerViewId;
        }
        return this;
    }

    @Override
    public BuzzService setLogo(int logo) {
        // The first value also wins here, per instance, so a second setLogo call is ignored.
        if (this.logoRes == -1) {
            this.logoRes = logo;
        }
        return this;
    }

    @Override
    public BuzzService setSnapScreenSearchStyle() {
        // A later setSearchIconRes or setSearchBackgroundRes call overwrites this, so call order
        // decides the look.
        searchIconRes = SNAP_SEARCH_STYLE;
        searchBackgroundRes = SNAP_SEARCH_STYLE;
        return this;
    }

    @Override
    public BuzzService setToolbarEnable(boolean enable) {
        this.hideToolbar = !enable;
        return this;
    }

    @Override
    public BuzzService setYoutubeSongToolbarTitle(String youtubeToolbarTitle) {
        this.youtubeSongToolbarTitle = youtubeToolbarTitle;
        return this;
    }

    @Override
    public BuzzService setYoutubeVideoToolbarTitle(String title) {
        this.youtubeVideoToolbarTitle = title;
        return this;
    }

    @Override
    public BuzzService setComicToolbarTitle(String title) {
        this.comicToolbarTitle = title;
        return this;
    }

    @Override
    public BuzzService setGameToolbarTitle(String title) {
        this.gameToolbarTitle = title;
        return this;
    }

    @Override
    public BuzzService setSearchBackgroundRes(int res) {
        this.searchBackgroundRes = res;
        return this;
    }

    @Override
    public BuzzService setSearchIconRes(int res) {
        this.searchIconRes = res;
        return this;
    }

    @Override
    public BuzzService setGoogleAccount(String account) {
        this.googleAccount = account;
        return this;
    }

    @Override
    public BuzzService setStatusBarColorRes(int res) {
        this.statusBarColor = res;
        return this;
    }

    @Override
    public BuzzService replaceYoutubeSongFragment(@NonNull final String key, @Nullable String accessToken, @NonNull FragmentManager fragmentManager, int containerViewId, boolean saveBackStack) {
        // key is final so the anonymous DeveloperKeyListener can return it when the fragment asks.
        // Any exception, checked or not, is rethrown as an IllegalStateException that keeps the
        // original as its cause. This screen passes 1 and the song title where the no-category
        // screen passes 2.
        try {
            setContainerViewId(containerViewId);
            // The fragment goes into the passed container, on the back stack when saveBackStack
            // is true.
            ActivityExt.addFragmentToActivity(fragmentManager,
                    YoutubeFragment.newInstance(googleAccount,
                            statusBarColor,
                            toolbarTheme,
                            hideToolbar,
                            youtubeSongToolbarTitle,
                            searchBackgroundRes,
                            searchIconRes,
                            logoRes,
                            1,
                            accessToken,
                            new DeveloperKeyListener() {
                                @Override
                                public String getOnDeveloperKey() {
                                    return key;
                                }
                            }), containerViewId, saveBackStack);
        } catch (Exception e) {
            // A failure reaches the caller, as on the comic and game screens.
            throw new IllegalStateException(e);
        }
        return this;
    }

    @Override
    public BuzzService replaceYoutubeNoCategoryFragment(@NonNull final String key, @Nullable String accessToken, @NonNull FragmentManager fragmentManager, int containerViewId, boolean saveBackStack) {
        try {
            // Same as the song screen, but with youtubeVideoToolbarTitle and 2 in place of 1.
            setContainerViewId(containerViewId);
            ActivityExt.addFragmentToActivity(fragmentManager,
                    YoutubeFragment.newInstance(googleAccount,
                            statusBarColor,
                            toolbarTheme,
                            hideToolbar,
                            youtubeVideoToolbarTitle,
                            searchBackgroundRes,
                            searchIconRes,
                            logoRes,
                            2,
                            accessToken,
                            new DeveloperKeyListener() {
                                @Override
                                public String getOnDeveloperKey() {
                                    return key;
                                }
                            }), containerViewId, saveBackStack);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    @Override
    public BuzzService replaceComicFragment(@NonNull FragmentManager fragmentManager, int containerViewId, boolean saveBackStack) {
        // Unlike the video screens, no account, access token or developer key is passed, and no
        // try block wraps the call, so exceptions arrive unwrapped.
        setContainerViewId(containerViewId);
        // Like the video screens, this uses the passed id and saveBackStack, and exceptions reach
        // the caller.
        ActivityExt.addFragmentToActivity(fragmentManager,
                ComicFragment.newInstance(statusBarColor,
                        toolbarTheme,
                        hideToolbar,
                        comicToolbarTitle,
                        searchBackgroundRes,
                        searchIconRes,
                        logoRes)
                , containerViewId, saveBackStack);
        return this;
    }

    @Override
    public BuzzService replaceGameFragment(@NonNull FragmentManager fragmentManager, int containerViewId, boolean saveBackStack) {
        // Same as the comic screen, using GameFragment and gameToolbarTitle.
        setContainerViewId(containerViewId);
        ActivityExt.addFragmentToActivity(fragmentManager,
                GameFragment.newInstance(statusBarColor,
                        toolbarTheme,
                        hideToolbar,
                        gameToolbarTitle,
                        searchBackgroundRes,
                        searchIconRes,
                        logoRes
                ), containerViewId, saveBackStack);
        return this;
    }

    @Override
    public BuzzService build() {
        // Returns this without any checks; screens are placed only by the replace methods.
        return this;
    }

    @Override
    public void onBuzzBackPressed() {
    }

}
