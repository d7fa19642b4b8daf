/*
 * Feeds a ViewPager with one PageFragment per header Contents. addAll swaps in a whole list and
 * triggers a refresh, and getItem builds a fresh page for a position and hands it the shared
 * presenter so image taps reach it.
 */
package com.galveno.discover.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galveno.discover.data.Contents;

import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    private final HomeContract.Presenter presenter;
    List<Contents> headers;

    HomePagerAdapter(FragmentManager fm, HomeContract.Presenter presenter) {
        super(fm);
        this.presenter = presenter;
    }

    public Contents getHeader(int position) {
        // Returns null when no list is set or it is empty; an out-of-range position on a non-empty
        // list still throws from List.get.
        return (headers == null || headers.size() == 0) ? null : headers.get(position);
    }

    public void addAll(List<Contents> headers) {
        this.headers = headers;
        // Replaces the list rather than appending to it, and keeps the caller's reference.
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        PageFragment fragment = PageFragment.newInstance(getHeader(position));
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public int getCount() {
        return headers == null ? 0 : headers.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return headers.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every attached page makes the pager drop and rebuild it
        // after notifyDataSetChanged, so new headers replace the old pages instead of reusing
        // stale ones.
        Fragment f = (Fragment) object;
        if (f.isAdded()) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
