/*
 * Hosts a page shown in a WebView. startActivity packs a WebInfo into the launching Intent, and
 * the WebInfo injected from that Intent decides whether the app bar shows, sets the toolbar title
 * and decides whether the screen closes once stopped. onCreate attaches the web fragment to the
 * content frame only when the fragment manager holds none, so a recreated activity keeps its
 * restored fragment. The fragment comes from an injected Lazy, so none is built when one is
 * restored.
 */
package com.galveno.discover.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveno.discover.BaseActivity;
import com.galveno.discover.R;
import com.galveno.discover.util.ActivityUtils;

import dagger.Lazy;

import javax.inject.Inject;

public class WebActivity extends BaseActivity {
    /**
     * WebInfo travels as a Serializable extra under ARG_WEB_INFO, the key WebModule reads back
     * when it injects this activity.
     */
    public static void startActivity(Context context, WebInfo webInfo) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(ARG_WEB_INFO, webInfo);
        context.startActivity(intent);
    }

    public static final String ARG_WEB_INFO = "ARG_WEB_INFO";



    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appbar) AppBarLayout appBarLayout;

    /**
     * Resolved only on its first get, which onCreate calls just when no fragment is restored.
     */
    @Inject Lazy<WebActivityFragment> webProvider;
    @Inject WebInfo webInfo;
    @Inject WebPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_base_with_toolbar);
        ButterKnife.bind(this);


        // Set up the toolbar.
        setSupportActionBar(toolbar);

        // GONE rather than INVISIBLE, so a hidden app bar also takes no layout space.
        appBarLayout.setVisibility(webInfo.isToolbarShown() ? View.VISIBLE : View.GONE);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setTitle(webInfo.getTitle());

        WebActivityFragment webActivityFragment =
                (WebActivityFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        // Null means a fresh start; after recreation the fragment manager restores the old
        // fragment into contentFrame, and adding another would stack two.
        if (webActivityFragment == null) {
            webActivityFragment = webProvider.get();

            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), webActivityFragment, R.id.contentFrame);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero for both animation resources suppresses the transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With autoFinish set, the screen finishes as soon as it is no longer visible, for
        // instance when the user switches to another app.
        if (webInfo.isAutoFinish()) {
            finish();
        }
    }
}
