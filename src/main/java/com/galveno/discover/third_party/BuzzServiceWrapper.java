/*
 * Wraps a BuzzService for use within one activity. The constructor builds the service and applies
 * fixed logo, cache, toolbar, status-bar and search-style settings once. After that, startBuzz
 * places the service's YouTube song fragment into the content frame, and setToolbarEnable can
 * change the toolbar setting that init switched off.
 */
package com.galveno.discover.third_party;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.galveno.buzz.service.BuzzService;
import com.galveno.discover.R;
import com.galveno.discover.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class BuzzServiceWrapper {

    final Context context;
    private BuzzService buzzService;

    @Inject
    public BuzzServiceWrapper(Context context) {
        this.context = context;
        buzzService = new BuzzService();
        // init must run after buzzService is assigned, because every setting it applies is a call
        // on that instance.
        init();
    }

    private void init() {
        buzzService.setLogo(R.mipmap.ic_discover);
        buzzService.setCacheCycle(context,1);
        buzzService.setToolbarEnable(false);
        buzzService.setStatusBarColorRes(R.color.Landscape);
        buzzService.setSnapScreenSearchStyle();
    }

    public void startBuzz(String keywords, FragmentManager fragmentManager, boolean showPlayer) {
        buzzService.replaceYoutubeSongFragment("YOUR_YOUTUBE_API_KEY", keywords, fragmentManager, R.id.contentFrame, showPlayer);
    }

    public void setToolbarEnable(boolean enable) {
        buzzService.setToolbarEnable(enable);
    }
}
