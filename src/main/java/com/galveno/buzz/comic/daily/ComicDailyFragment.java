/*
 * Shows a list of comics for the title passed in the arguments, with pull-to-refresh and a shimmer
 * placeholder while loading. onViewCreated creates the presenter, then the adapter, which
 * registers itself with the presenter so that loaded comics reach the list. It then starts the
 * first load. The presenter reports progress through onTaskStart and onTaskDone and opens a tapped
 * comic through goComicDetail. The theme and status bar color from the arguments style this
 * fragment's views and are forwarded to the detail screen.
 */
package com.galveno.buzz.comic.daily;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galveno.buzz.FullscreenActivity;
import com.galveno.buzz.R;
import com.galveno.buzz.buzz.BaseFragment;
import com.galveno.buzz.data.comic.Comic;
import com.galveno.buzz.util.InternetUtil;
import com.galveno.buzz.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class ComicDailyFragment extends BaseFragment implements ComicDetailPresenter.View {
    private static final String TITLE = "TITLE";
    private static final String TAG = "ComicDailyFragment";
    private Context mContext;
    private ComicDetailPresenter mPresenter;
    private ShimmerFrameLayout mShimmerLayout;

    private SwipeRefreshLayout mRefreshView;
    private String mDailyKeyTitle;
    private Toolbar toolbar;
    private int toolbarTheme;
    private int statubarColor;

    /**
     * Values go into the arguments bundle so they survive recreation of the fragment; passing -1
     * for toolbarTheme keeps BuzzAppTheme, and passing -1 for statusBarColor leaves the window's
     * status bar untouched.
     */
    public static ComicDailyFragment newInstance(int statusBarColor, int toolbarTheme, String title) {
        ComicDailyFragment fragment = new ComicDailyFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putInt("TOOLBAR_THEME_RES", toolbarTheme);
        args.putInt("STATUSBAR_COLOR", statusBarColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep Java defaults: a null title and 0 for both the theme
        // and the color.
        if (getArguments() != null) {
            mDailyKeyTitle = getArguments().getString(TITLE);
            toolbarTheme = getArguments().getInt("TOOLBAR_THEME_RES");
            statubarColor = getArguments().getInt("STATUSBAR_COLOR");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int theme = R.style.BuzzAppTheme;
        if (toolbarTheme != -1) {
            theme = toolbarTheme;
        }

        // Cloning the inflater in a ContextThemeWrapper makes every inflated view resolve
        // attributes from the chosen theme; when there is no activity, the plain inflater is used
        // and the theme is not applied.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
        LayoutInflater localInflater = inflater;
        if (getActivity() != null) {
            localInflater = getActivity().getLayoutInflater().cloneInContext(contextThemeWrapper);
        }

        return localInflater.inflate(R.layout.fragment_comic_daily, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();
        // The presenter must exist before the adapter is built, because the adapter's constructor
        // calls setAdapterModel on it.
        mPresenter = new ComicDetailPresenterImpl(mContext);
        mPresenter.setView(this);

        toolbar = view.findViewById(R.id.toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setTitle(mDailyKeyTitle);
        }

        InternetUtil.offlineCheck(view, mContext);

        mRefreshView = view.findViewById(R.id.refresh);
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mShimmerLayout = view.findViewById(R.id.shimmer_view_container);

        // The adapter starts empty and is filled when the presenter hands it a list through
        // addAll.
        DetailChildAdapter adapter = new DetailChildAdapter(new ArrayList<Comic>(), mPresenter, mContext);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        // The first load runs through the same path as a swipe refresh, keyed by the title from
        // the arguments.
        refresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // toolbar is assigned in onViewCreated, which runs before this callback, so it is already
        // set here.
        if (null != getActivity()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The back arrow pops the top entry of the activity's fragment back stack
                        // rather than finishing the activity.
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                });
            }

            // statubarColor is a color resource id, resolved by ContextCompat.getColor; the change
            // applies to the whole host window and nothing here restores it.
            if (statubarColor != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();

                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // finally change the color
                window.setStatusBarColor(ContextCompat.getColor(getActivity(), statubarColor));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void refresh() {
        mPresenter.loadDatas(mDailyKeyTitle);
    }

    /**
     * Stops the refresh spinner and hides the shimmer placeholder once the presenter reports the
     * load finished.
     */
    @Override
    public void onTaskDone() {
        mShimmerLayout.stopShimmer();
        mShimmerLayout.setVisibility(View.GONE);
        mRefreshView.setRefreshing(false);
    }

    @Override
    public void onTaskStart() {
        mShimmerLayout.startShimmer();
        mRefreshView.setRefreshing(true);
    }

    /**
     * The extras are read back by FullscreenActivity under the same string keys, so renaming a key
     * on one side breaks the hand-off; no activity is started when the fragment is detached.
     */
    @Override
    public void goComicDetail(String link) {
        if(getActivity() != null) {
            Intent intent = new Intent(getActivity(), FullscreenActivity.class);
            intent.putExtra("WHERE", 0);
            intent.putExtra("URL", link);
            intent.putExtra("THEME", toolbarTheme);
            intent.putExtra("STATUS_BAR", statubarColor);
            startActivity(intent);
        }
    }
}
