/*
 * Pages through the StatusData list passed in the intent under STATUS_RESOURCES_KEY, one
 * PlaceholderFragment per item in a ViewPager with a cube transition, starting at SELECT_POSITION.
 * counter holds the current page: swipes update it through onPageSelected, and the fragments'
 * onNext and onPrev move it and the pager together. Moving past the last item finishes the
 * activity, and the system bars are hidden whenever the window gains focus.
 */
package com.galveno.buzz.youtube.status;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galveno.buzz.R;
import com.galveno.buzz.data.StatusData;
import com.galveno.buzz.views.StoryStatusView;
import com.galveno.buzz.youtube.status.viewpager.CubeOutTransformer;

import java.util.ArrayList;

public class StatusStoriesActivity extends AppCompatActivity implements PlaceholderFragment.Callback {
    public static final String STATUS_RESOURCES_KEY = "statusStoriesResources";
    public static final String STATUS_DURATIONS_ARRAY_KEY = "statusStoriesDurations";
    public static final String STATUS_DURATION_KEY = "statusStoriesDuration";

    public static final String IS_CACHING_ENABLED_KEY = "isCaching";
    public static final String IS_TEXT_PROGRESS_ENABLED_KEY = "isText";
    public static final String IS_IMMERSIVE_KEY = "isImmersive";
    public static final String SELECT_POSITION = "select_position";
    private static StoryStatusView storyStatusView;
    private ArrayList<StatusData> statusResources;

    private ViewPager mPager;
    private PageAdapter mAdapter;
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_stories);

        statusResources = (ArrayList<StatusData>) getIntent().getSerializableExtra(STATUS_RESOURCES_KEY);
        // Without SELECT_POSITION in the intent the first item is shown.
        counter = getIntent().getIntExtra(SELECT_POSITION, 0);

        mAdapter = new PageAdapter(getSupportFragmentManager(), statusResources);
        mPager = findViewById(R.id.view_pager);
        mPager.setAdapter(mAdapter);
        mPager.setPageTransformer(false, new CubeOutTransformer());
        // Keeps one page on each side of the current one alive, so the neighbours are already
        // built when the user moves to them.
        mPager.setOffscreenPageLimit(1);
        // Set before the listener is added, so this initial selection does not reach
        // onPageSelected; counter already holds the same value.
        mPager.setCurrentItem(counter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps counter in step with swipes, so the next onNext or onPrev starts from the
                // page actually shown.
                counter = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onNext() {
        // Example with 3 items: from counter 1 the pager moves to 2; from counter 2, 3 < 3 fails
        // and the activity finishes, as it also does when the next entry is null.
        if (counter + 1 < statusResources.size() && statusResources.get(counter + 1) != null) {
            counter++;
            mPager.setCurrentItem(counter);
        } else {
            onComplete();
        }
    }

    @Override
    public void onPrev() {
        // On the first page onPrev does nothing and the current item stays.
        if ((counter - 1) < 0) return;
        counter--;
        mPager.setCurrentItem(counter);
    }

    @Override
    public void onComplete() {
        finish();
    }

    public static void saveBitmaptoJpeg(Bitmap bitmap, String folder, String name) {
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }

    /**
     * FragmentStatePagerAdapter removes fragments that leave the offscreen range and keeps only
     * their saved state, so getItem builds a new PlaceholderFragment each time a page is needed
     * again.
     */
    private static final class PageAdapter extends FragmentStatePagerAdapter {
        private ArrayList<StatusData> statusDatas;

        public PageAdapter(FragmentManager fm, ArrayList<StatusData> datas) {
            super(fm);
            statusDatas = datas;
        }

        @Override
        public Fragment getItem(int position) {
            return PlaceholderFragment.newInstance(statusDatas.get(position));
        }

        @Override
        public int getCount() {
            return statusDatas.size();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // SYSTEM_UI_FLAG_IMMERSIVE needs API 19 (KITKAT); the flags are set again each time focus
        // returns, so the bars are hidden again after the window loses focus and regains it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            hideSystemUI();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
