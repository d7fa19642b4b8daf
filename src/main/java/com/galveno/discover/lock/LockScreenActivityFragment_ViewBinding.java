/*
 * Binds the views of a LockScreenActivityFragment's layout to its fields and routes clicks to its
 * handler methods, then undoes both in unbind. The constructor looks up each id inside source and
 * fails, quoting the given description, when an id is absent or the view has the wrong type. Five
 * clickable views are also kept in this class's own fields, because unbind nulls the fragment's
 * fields first and still needs those views to remove the listeners. The constructor is marked for
 * the UI thread, and unbind may run only once.
 */
package com.galveno.discover.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mindorks.placeholderview.SwipeDirectionalView;
import com.galveno.discover.R;
import com.galveno.discover.view.TouchToUnLockView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LockScreenActivityFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private LockScreenActivityFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can detach listeners after those fields are
   * nulled; keywordContainerView has no fragment field at all.
   */
  private View buzzView;
  private View nextImageView;
  private View nextWordView;
  private View settingsView;
  private View keywordContainerView;

  @UiThread
  public LockScreenActivityFragment_ViewBinding(final LockScreenActivityFragment target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a click listener.
    View view;
    target.timeContainer = Utils.findRequiredViewAsType(source, R.id.time_container, "field 'timeContainer'", LinearLayout.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", RelativeLayout.class);
    target.mUnlockView = Utils.findRequiredViewAsType(source, R.id.unlock_view, "field 'mUnlockView'", TouchToUnLockView.class);
    target.mSwipeView = Utils.findRequiredViewAsType(source, R.id.swipeView, "field 'mSwipeView'", SwipeDirectionalView.class);
    target.ymdTextClock = Utils.findRequiredViewAsType(source, R.id.ymd, "field 'ymdTextClock'", TextClock.class);
    // Fetched once as a plain View for the listener, then cast for the field; the description
    // names both field and method so a failure points at either.
    view = Utils.findRequiredView(source, R.id.buzz, "field 'buzzImageView' and method 'onBuzzClicked'");
    target.buzzImageView = Utils.castView(view, R.id.buzz, "field 'buzzImageView'", ImageView.class);
    buzzView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuzzClicked();
      }
    });
    target.keywordBadgeImageView = Utils.findRequiredViewAsType(source, R.id.badge, "field 'keywordBadgeImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next_image, "field 'nextImageView' and method 'onNextImageClicked'");
    target.nextImageView = Utils.castView(view, R.id.next_image, "field 'nextImageView'", CircleImageView.class);
    nextImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextImageClicked();
      }
    });
    // next_word calls the same onNextImageClicked as next_image, so the image and the word text
    // act as one control.
    view = Utils.findRequiredView(source, R.id.next_word, "field 'nextTextView' and method 'onNextImageClicked'");
    target.nextTextView = Utils.castView(view, R.id.next_word, "field 'nextTextView'", TextView.class);
    nextWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextImageClicked();
      }
    });
    target.keywordTextView = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keywordTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main, "field 'settingsImageView' and method 'onSettingsClicked'");
    target.settingsImageView = Utils.castView(view, R.id.main, "field 'settingsImageView'", ImageView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClicked();
      }
    });
    // Only a click handler is bound here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.keyword_container, "method 'onKeywordClicked'");
    keywordContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeywordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenActivityFragment target = this.target;
    // A second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeContainer = null;
    target.headerContainer = null;
    target.mUnlockView = null;
    target.mSwipeView = null;
    target.ymdTextClock = null;
    target.buzzImageView = null;
    target.keywordBadgeImageView = null;
    target.nextImageView = null;
    target.nextTextView = null;
    target.keywordTextView = null;
    target.settingsImageView = null;

    // Clearing the listeners drops the views' references to the fragment held by the anonymous
    // click classes.
    buzzView.setOnClickListener(null);
    buzzView = null;
    nextImageView.setOnClickListener(null);
    nextImageView = null;
    nextWordView.setOnClickListener(null);
    nextWordView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    keywordContainerView.setOnClickListener(null);
    keywordContainerView = null;
  }
}
