/*
 * Declares the chained configuration calls and screen-placement calls of the buzz module. Every
 * call except onBuzzBackPressed returns BuzzService, the concrete class. An implementation can
 * therefore return itself only by being or extending BuzzService.
 */
package com.galveno.buzz.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

public interface ActionListener {

    BuzzService setSnapScreenSearchStyle();

    BuzzService setLogo(int logo);

    BuzzService setToolbarEnable(boolean enable);

    BuzzService setYoutubeSongToolbarTitle(String youtubeToolbarTitle);

    BuzzService setYoutubeVideoToolbarTitle(String title);

    BuzzService setComicToolbarTitle(String title);

    BuzzService setGameToolbarTitle(String title);

    BuzzService setSearchIconRes(int res);

    BuzzService setSearchBackgroundRes(int res);

    BuzzService setGoogleAccount(String account);

    BuzzService setStatusBarColorRes(int res);

    /**
     * developerKey must be non-null, while accessToken may be null; the implementation hands both
     * to the screen it creates.
     */
    BuzzService replaceYoutubeSongFragment(@NonNull String developerKey, @Nullable String accessToken, @NonNull FragmentManager fragmentManager, int containerViewId, boolean saveBackStack);

    BuzzService replaceYoutubeNoCategoryFragment(@NonNull String developerKey, @Nullable String accessToken, @NonNull FragmentManager fragmentManager, int containerViewId, boolean saveBackStack);

    BuzzService replaceComicFragment(@NonNull FragmentManager fragmentManager, int containerViewId, boolean saveBackStack);

    BuzzService replaceGameFragment(@NonNull FragmentManager fragmentManager, int containerViewId, boolean saveBackStack);

    BuzzService setContainerViewId(int containerViewId);

    BuzzService build();

    /**
     * Each cache-cycle call takes a Context to reach the stored settings, and cycle is a count of
     * days.
     */
    BuzzService setCacheCycle(Context context, int cycle);

    BuzzService setCacheCycleComic(Context context, int cycle);

    BuzzService setCacheCycleGame(Context context, int cycle);

    void onBuzzBackPressed();
}
