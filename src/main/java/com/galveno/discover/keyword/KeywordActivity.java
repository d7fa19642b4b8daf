/*
 * Hosts the keyword picker screen, opened either with a circular reveal centred on a tapped view
 * or with no reveal extras. onCreate inflates the base layout and passes the launch intent to
 * RevealAnimator. It adds the keyword fragment to contentFrame only if the fragment manager holds
 * none there yet. The fragment comes from a Lazy, so it is built only when this branch runs, not
 * when a restored fragment is found.
 */
package com.galveno.discover.keyword;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import butterknife.ButterKnife;

import com.galveno.discover.BaseActivity;
import com.galveno.discover.R;
import com.galveno.discover.util.ActivityUtils;
import com.galveno.discover.util.RevealAnimator;

import dagger.Lazy;

import javax.inject.Inject;

public class KeywordActivity extends BaseActivity {

    @Inject
    RevealAnimator revealAnimator;

    static public void startAnimationActivity(Activity baseActivity, View view) {
        Intent intent = new Intent(baseActivity, KeywordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The reveal centre is the view's midpoint in its parent's coordinates: a view at x=100
        // with width 51 gives 100 + 25 = 125, because the width is halved with integer division.
        int x = (int) (view.getX() + view.getWidth()/2);
        int y = (int) (view.getY() +  view.getHeight()/2);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", x);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", y);

        // Gives the tapped view the shared-element name "bg" so the scene transition can pair it
        // with a view of the same transition name in the started activity.
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(baseActivity, Pair.create(view, "bg"));
        baseActivity.startActivity(intent, options.toBundle());
    }

    @Inject
    Lazy<KeywordActivityFragment> keywordProvider;
    @Inject
    KeywordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ButterKnife.bind(this);
        // The container view and the saved state go to RevealAnimator, so it can tell a first
        // launch from a recreation.
        revealAnimator.start(savedInstanceState, getIntent(), findViewById(R.id.container));

        // Find or create the keyword fragment
        KeywordActivityFragment keywordsActivityFragment = (KeywordActivityFragment)
                getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (keywordsActivityFragment == null) {
            keywordsActivityFragment = keywordProvider.get();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), keywordsActivityFragment, R.id.contentFrame);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the default window transition when another
        // screen comes to the front.
        overridePendingTransition(0, 0);
    }

    static public void startActivity(Context context) {
        Intent intent = new Intent(context, KeywordActivity.class);
        // NO_HISTORY keeps this activity off the back stack once the user leaves it. Unlike
        // startAnimationActivity, this launcher puts no reveal coordinates in the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
