/*
 * Plays a circular reveal on an activity's root layout when the launching intent carries both
 * reveal-center extras and the activity is not being restored. start hides the layout and waits
 * for a global layout pass, because the layout has no size before it. The listener then grows a
 * circle from the center to cover the layout. The center and the layout are kept in fields, which
 * unRevealActivity reads to shrink the circle.
 */
package com.galveno.discover.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import com.galveno.discover.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class RevealAnimator {

    private int revealX;
    private int revealY;
    private ViewGroup mRootLayout;

    @Inject
    public RevealAnimator() {
    }

    public void start(Bundle savedInstanceState, Intent intent, ViewGroup rootLayout) {
        // A non-null savedInstanceState means the activity is being recreated, so the reveal plays
        // only on a first launch.
        if (savedInstanceState == null &&
                intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X") &&
                intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y")) {
            rootLayout.setVisibility(View.INVISIBLE);

            revealX = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_X", 0);
            revealY = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_Y", 0);
            mRootLayout = rootLayout;

            ViewTreeObserver viewTreeObserver = rootLayout.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        revealActivity(revealX, revealY);
                        // Removing the listener keeps later layout passes from replaying the
                        // reveal.
                        mRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    private void revealActivity(int x, int y) {
        // The end radius is the larger side times 1.1: a 1080 by 1920 layout gives 2112 pixels.
        float finalRadius = (float) (Math.max(mRootLayout.getWidth(), mRootLayout.getHeight()) * 1.1);
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(mRootLayout, x, y, 0, finalRadius);
        circularReveal.setDuration(400L);
        circularReveal.setInterpolator(new AccelerateInterpolator());
        // The layout turns visible as the animation starts, so it first appears as a small circle
        // rather than at full size.
        mRootLayout.setVisibility(View.VISIBLE);
        circularReveal.start();
        circularReveal.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mRootLayout.clearAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    private void unRevealActivity() {
        float finalRadius = (float) (Math.max(mRootLayout.getWidth(), mRootLayout.getHeight()) * 1.1);
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                mRootLayout, revealX, revealY, finalRadius, 0);
        // Runs in reverse, from the full radius down to 0. The end listener then hides the layout
        // so it stays gone once the circle closes.
        circularReveal.setDuration(400);
        circularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRootLayout.setVisibility(View.INVISIBLE);
            }
        });

        circularReveal.start();
    }
}
