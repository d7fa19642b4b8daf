package com.galveno.buzz.comic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galveno.buzz.R;
import com.galveno.buzz.buzz.BaseFragment;
import com.galveno.buzz.comic.daily.ComicDailyFragment;

import java.util.Calendar;

/**
 * Comic home: the host's toolbar (title, logo, shown or hidden, as on the game screen) over one
 * tab per weekday, each a ComicDailyFragment (with its own toolbar titled by the day) of that
 * day's comics; today's tab is selected first. -1 in a resource argument means not set.
 */
public class ComicFragment extends BaseFragment {
    /**
     * The daily keys, in Calendar.DAY_OF_WEEK order from Monday.
     */
    private static final String[] DAYS = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    public static ComicFragment newInstance(int statusBarColor, int toolbarTheme, boolean hideToolbar, String title,
                                            int searchBackgroundRes, int searchIconRes, int logoRes) {
        return withSettings(new ComicFragment(), statusBarColor, toolbarTheme, hideToolbar, title, logoRes);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateThemed(inflater, R.layout.fragment_comic, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = getArguments();
        setUpToolbar((Toolbar) view.findViewById(R.id.toolbar));
        ViewPager pager = view.findViewById(R.id.view_pager);
        pager.setAdapter(new DayAdapter(getChildFragmentManager(), args.getInt("STATUSBAR_COLOR"), args.getInt("TOOLBAR_THEME_RES")));
        TabLayout tabs = view.findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
        // Calendar counts Sunday as 1 and Monday as 2.
        pager.setCurrentItem((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7);
    }

    private static class DayAdapter extends FragmentStatePagerAdapter {
        private final int statusBarColor;
        private final int toolbarTheme;

        DayAdapter(FragmentManager fm, int statusBarColor, int toolbarTheme) {
            super(fm);
            this.statusBarColor = statusBarColor;
            this.toolbarTheme = toolbarTheme;
        }

        @Override
        public Fragment getItem(int position) {
            return ComicDailyFragment.newInstance(statusBarColor, toolbarTheme, DAYS[position]);
        }

        @Override
        public int getCount() {
            return DAYS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return DAYS[position];
        }
    }
}
