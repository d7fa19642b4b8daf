/*
 * Shows a video feed with a row of status stories, a search box and pull-to-refresh, and acts as
 * the View of a YoutubePresenter that does the loading. newInstance stores the settings in the
 * arguments and sets the API key; onCreate reads them back, onCreateView inflates with a themed
 * context, and onViewCreated wires the views and creates the presenter, which both adapters share.
 * onActivityCreated fetches a key list through FirebaseManager and then starts loading. The fields
 * keyword, isLoading and isLast decide what scrolling, refresh and the back key ask the presenter
 * for. Presenter errors about Play Services or authorization open a dialog or activity, and a
 * successful result comes back through onActivityResult to retry.
 */
package com.galveno.buzz.youtube;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.galveno.buzz.DeveloperKey;
import com.galveno.buzz.R;
import com.galveno.buzz.buzz.BaseFragment;
import com.galveno.buzz.data.StatusData;
import com.galveno.buzz.data.youtube.PlayInfo;
import com.galveno.buzz.interfaces.FragmentActionCallback;
import com.galveno.buzz.manager.FirebaseManager;
import com.galveno.buzz.service.BuzzService;
import com.galveno.buzz.util.ActivityExt;
import com.galveno.buzz.util.YoutubeHelper;
import com.galveno.buzz.views.WrapContentLinearLayoutManager;
import com.galveno.buzz.youtube.player.PlayerActivity;
import com.galveno.buzz.youtube.player.PlayerFragment;
import com.galveno.buzz.youtube.status.StatusStoriesActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class YoutubeFragment extends BaseFragment implements YoutubePresenter.View,
        View.OnFocusChangeListener, SearchView.OnQueryTextListener, EasyPermissions.PermissionCallbacks, View.OnKeyListener {
    private static final String TAG = YoutubeFragment.class.getSimpleName();
    /**
     * Keys for the arguments bundle that newInstance writes and onCreate reads; they must match on
     * both sides.
     */
    private static final String ACCOUNT_NAME = "ACCOUNT_NAME";
    private static final String YOUTUBE_DATA_TYPE = "YOUTUBE_DATA_TYPE";
    private static final String LOGO = "LOGO";
    private static final String SEARCH_BACKGROUND_RES = "SEARCH_BACKGROUND_RES";
    private static final String SEARCH_ICON_RES = "SEARCH_ICON_RES";
    private static final String IS_ENABLE_TOOLBAR = "IS_ENABLE_TOOLBAR";
    private static final String TOOLBAR_THEME_RES = "TOOLBAR_THEME_RES";
    private static final String TOOLBAR_TITLE = "TOOLBAR_TITLE";
    private static final String YOUTUBE_SEARCH_KEYWORD = "YOUTUBE_SEARCH_KEYWORD";
    /**
     * Key of a flag in the default shared preferences; when it is true, onTaskDone shows the
     * no-account snackbar after every load.
     */
    static final String IS_CHOOSE_ACCOUNT_CANCEL = "IS_CHOOSE_ACCOUNT_CANCEL"; // 로그인 정보

    /**
     * Request codes given to the Play Services error dialog and to the authorization activity;
     * onActivityResult matches on them to retry loading.
     */
    static final int REQUEST_GOOGLE_PLAY_SERVICES = 1002;
    static final int REQUEST_AUTHORIZATION = 1001;

    private static final String PREF_ACCOUNT_NAME = "accountName";

    /**
     * Null until onViewCreated creates it; both adapters and every scroll, refresh and search path
     * call through this instance.
     */
    private YoutubePresenter mPresenter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    /**
     * Passed to the presenter and to loadCategories; a value of 1 gives the toolbar the music
     * title when no title was supplied.
     */
    private int dataType;
    /**
     * Set on the first touch of the search text, which is when the field first becomes focusable.
     */
    boolean init;
    EditText searchText;

    public FragmentActionCallback mCallback;
    private View mNoresultView;
    private ShimmerFrameLayout mShimmerViewContainer;
    private SearchView searchView;
    private Context mContext;
    /**
     * Set when the search text loses focus while empty; the next back key then collapses the
     * search view instead of leaving the screen.
     */
    private boolean isOpen;
    private Toolbar mToolbar;
    /**
     * -1 selects R.style.BuzzAppTheme in onCreateView; any other value is used as the theme
     * resource.
     */
    private int toolbarThemeRes = -1;
    private int searchBackgroundRes;
    private int logoRes;

    /**
     * Read from the IS_ENABLE_TOOLBAR argument; true sets the toolbar to GONE in onViewCreated.
     */
    private boolean hideToolbar = true;
    private String toolbarTitle = null;
    /**
     * Color resource id for the status bar; -1 leaves the window's status bar untouched. It is
     * also forwarded to the player.
     */
    private int statubarColor;
    private int searchIconRes;
    /**
     * True from onTaskStart until onTaskDone; while set, neither scroll listener asks for another
     * page.
     */
    private boolean isLoading;
    /**
     * Marks the end of the list so paging stops; showSnackBar sets it, and pull-to-refresh and
     * each query change clear it.
     */
    boolean isLast;
    /**
     * Empty means the category feed and non-empty means search. The fragment must come from
     * newInstance, which stores "" for a null keyword; without arguments this stays null and the
     * isEmpty checks in onViewCreated throw.
     */
    private String keyword;
    static final int CAMERA_REQUEST_CODE = 10033;

    /**
     * Throws when listener is null, before any arguments exist. The API key is taken from the
     * listener once, here, and set through DeveloperKey.
     */
    public static YoutubeFragment newInstance(@Nullable String accountName, int statusbarColor, int toolbarThemeRes,
                                              boolean hideToolbar, String toolbarTitle,
                                              int searchBackgroundRes, int searchIconRes, int logoRes, int dataType,
                                              String keyword, DeveloperKeyListener listener) throws Exception {
        if (listener == null) {
            throw new Exception("implements DeveloperKeyListener");
        }
        DeveloperKey.setYoutubeApiKey(listener.getOnDeveloperKey());

        YoutubeFragment fragment = new YoutubeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(YOUTUBE_DATA_TYPE, dataType);
        bundle.putInt(SEARCH_BACKGROUND_RES, searchBackgroundRes);
        bundle.putInt(SEARCH_ICON_RES, searchIconRes);
        bundle.putInt(LOGO, logoRes);
        bundle.putBoolean(IS_ENABLE_TOOLBAR, hideToolbar);
        bundle.putInt(TOOLBAR_THEME_RES, toolbarThemeRes);
        // This literal key is also read in onCreate and put into the player intent in
        // goVideoPlayAll.
        bundle.putInt("STATUSBAR_COLOR", statusbarColor);
        bundle.putString(TOOLBAR_TITLE, toolbarTitle);
        bundle.putString(ACCOUNT_NAME, accountName);
        bundle.putString(YOUTUBE_SEARCH_KEYWORD, keyword == null ? "" : keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps fields such as keyword, isLast and mPresenter across
        // configuration changes while the view is rebuilt.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // When there are no arguments, every field keeps its declared default.
        if (getArguments() != null) {
            dataType = getArguments().getInt(YOUTUBE_DATA_TYPE);
            keyword = getArguments().getString(YOUTUBE_SEARCH_KEYWORD);
            logoRes = getArguments().getInt(LOGO);

            searchBackgroundRes = getArguments().getInt(SEARCH_BACKGROUND_RES);
            searchIconRes = getArguments().getInt(SEARCH_ICON_RES);
            hideToolbar = getArguments().getBoolean(IS_ENABLE_TOOLBAR);
            toolbarTitle = getArguments().getString(TOOLBAR_TITLE);
            toolbarThemeRes = getArguments().getInt(TOOLBAR_THEME_RES);
            statubarColor = getArguments().getInt("STATUSBAR_COLOR");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int theme;
        if (toolbarThemeRes != -1) {
            theme = toolbarThemeRes;
        } else {
            theme = R.style.BuzzAppTheme;
        }
        // The field mContext is set later, in onViewCreated, from getContext() without the theme.
        Context themedContext = new ContextThemeWrapper(getActivity(), theme);
        LayoutInflater localInflater;
        // With no activity, the inflater passed in is used and the layout is inflated without the
        // chosen theme.
        if (getActivity() != null) {
            localInflater = getActivity().getLayoutInflater().cloneInContext(themedContext);
        } else {
            localInflater = inflater;
        }
        return localInflater.inflate(R.layout.fragment_youtube, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        // The root view takes focus so that onKey receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);

        mToolbar = view.findViewById(R.id.toolbar);

        if (logoRes != -1) {
            mToolbar.setLogo(ContextCompat.getDrawable(mContext, logoRes));
        }

        if (toolbarTitle != null) {
            mToolbar.setTitle(toolbarTitle);
        } else {
            // Used only when no explicit title was given; other data types keep the toolbar's
            // default title.
            if (dataType == 1) {
                mToolbar.setTitle(getString(R.string.fragment_title_music));;
            }
        }
        if (hideToolbar) {
            mToolbar.setVisibility(View.GONE);
        }
        mNoresultView = view.findViewById(R.id.no_result_view);
        searchView = view.findViewById(R.id.buzz_search_view);

        // The EditText inside the appcompat SearchView, found by its support library id, so that
        // its focus and text can be set directly.
        searchText = searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        RecyclerView statusRecyclerView = view.findViewById(R.id.recycler_view_stories);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.onActionViewExpanded();
            }
        });
        YoutubeHelper.getInstance().settingSearchView(searchView, mContext, searchBackgroundRes, searchText, searchIconRes);

        // Only an empty field that loses focus sets isOpen; losing focus with text in it leaves
        // isOpen as it was.
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (searchText.getText().toString().isEmpty()) {
                        isOpen = true;
                    }
                }
            }
        });

        // The field starts unfocusable so it does not take focus when the screen opens; the first
        // touch or the first finished load makes it focusable.
        searchText.setFocusable(false);
        searchText.setFocusableInTouchMode(false);

        // This runs before setOnQueryTextListener below, so putting the preset keyword in the
        // field does not call onQueryTextChange or clear the search token.
        if (!keyword.isEmpty()) {
            searchView.onActionViewExpanded();
            searchText.setText(keyword);
        }

        searchText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!init) {
                    init = true;
                    searchText.setFocusable(true);
                    searchText.setFocusableInTouchMode(true);
                }
                // The view expands only on ACTION_UP. Returning false lets the EditText handle the
                // touch as usual.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    searchView.onActionViewExpanded();
                }
                return false;
            }
        });

        searchView.setOnQueryTextListener(this);
        searchView.setOnQueryTextFocusChangeListener(this);

        // setView must come before any load, because the presenter reports back through this
        // fragment's View callbacks.
        mPresenter = new YoutubePresenterImpl(dataType, mContext);
        mPresenter.setView(this);

        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        // Two adapters share one presenter: this one holds the video list, and the one below, set
        // up as the status model, holds the stories row.
        BuzzParentAdapter adapter = new BuzzParentAdapter(mPresenter, mContext);

        adapter.setYoutubeListener();
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        statusRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        BuzzParentAdapter statusAdapter = new BuzzParentAdapter(mPresenter, mContext);
        statusAdapter.setStatusAdapterModel();

        statusRecyclerView.setAdapter(statusAdapter);
        // Both lists have nested scrolling turned off, so the outer NestedScrollView does the
        // scrolling, and paging listens on it rather than on a RecyclerView.
        statusRecyclerView.setNestedScrollingEnabled(false);
        statusRecyclerView.setHasFixedSize(false);

        NestedScrollView scrollView = view.findViewById(R.id.nested_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is reached when scrollY >= child height - viewport height. For example, a
                // 3000 px child in a 1200 px viewport triggers at scrollY 1800 or more. Only
                // downward movement counts, so scrolling up near the end does not request a page,
                // and nothing is requested while a page loads or after the list has ended.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (!isLoading && !isLast && (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {

                        // With an empty keyword and synced categories, the category feed pages.
                        // Every other case pages search, including an empty keyword before
                        // categories sync, which calls loadSearchDatas("").
                        if (keyword.isEmpty() && mPresenter.isCategorySync()) {
                            mPresenter.loadMore();
                        } else {
                            mPresenter.loadSearchDatas(keyword);
                        }

                    }
                }
            }
        });

        // While the loaded list doesn't fill the scroll view, nothing can scroll to its end, so the
        // next page is asked for here, as the listener above would, until the list ends.
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // canScrollVertically(1) is false when the content cannot scroll further down.
                // Only the category feed is filled this way; search results rely on scrolling.
                if (!isLoading && !isLast && keyword.isEmpty() && mPresenter.isCategorySync()
                        && !v.canScrollVertically(1)) {
                    mPresenter.loadMore();
                }
            }
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);

        mRefreshView = view.findViewById(R.id.refresh);

        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isLast is cleared before reloading. Only showSnackBar sets it to true again. The
                // search token is dropped so a search reloads from its first page.
                isLast = false;
                mPresenter.clearSearchToken();
                refresh();
            }
        });

        // The host is told to show bottom navigation while the app bar isn't fully collapsed. With
        // a scroll range of 200, an offset of -150 gives true and -200 gives false.
        AppBarLayout appBar = view.findViewById(R.id.app_bar_layout);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (mCallback != null) {
                    mCallback.startBottomNavigation(Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange());
                }
            }
        });
    }

    private void changeKey() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Status stories reload every time. Before categories sync, only loadCategories runs, and
     * categoriesSyncDone calls this method again to load the feed or the search.
     */
    private void refresh() {
        mPresenter.loadStatusDatas(true);
        if (mPresenter.isCategorySync()) {
            if (keyword.isEmpty()) {
                mPresenter.loadDatas();
            } else {
                mPresenter.loadSearchDatas(keyword);
            }
        } else {
            mPresenter.loadCategories(dataType);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {

            // The host receives the toolbar here because the activity exists by this point.
            if (mCallback != null) {
                mCallback.setToolbar(mToolbar);
            }

            // On Lollipop and later, clearing the translucent flag and adding the system bar
            // backgrounds flag lets setStatusBarColor take effect.
            if (statubarColor != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(getActivity(), statubarColor));
                }
            }
            // Loading starts whether the fetch succeeds or fails; on success the key list is given
            // to the presenter first.
            FirebaseManager.getInstance(getContext()).fetch(new FirebaseManager.YoutubeFetchCallback() {
                @Override
                public void done(ArrayList<String> keyList) {
                    mPresenter.setKeyList(keyList);
                    getResultsFromApi();
                }

                @Override
                public void failFetch() {
                    getResultsFromApi();
                }
            });
            // Stories start right away, without waiting for the key fetch above.
            startStatusDatas();
        }
    }

    /**
     * Each storage permission is asked for only when it is denied and no rationale should be
     * shown; both requests use request code 1. A denied permission whose rationale should be shown
     * keeps its flag true, so the stories still load. For example, with read denied and a
     * rationale due, nothing is requested and loadStatusDatas runs.
     */
    private void startStatusDatas() {
        if (getActivity() != null) {
            boolean readStorageGranted = true;
            boolean writeStorageGranted = true;
            int readStoragePermission = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            1);
                    readStorageGranted = false;
                }
            }

            int writeStoragePermission = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                    writeStorageGranted = false;
                }
            }

            if (readStorageGranted && writeStorageGranted) {
                mPresenter.loadStatusDatas(true);
            }
        }
    }

    /**
     * Ends the shimmer and, when the view exists, shows the no-account message with an action
     * button.
     */
    private void setEmptyView() {

        mShimmerViewContainer.stopShimmer();

        mShimmerViewContainer.setVisibility(View.GONE);
        if (getView() != null) {
            Snackbar.make(getView(), R.string.no_account_msg, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.select_account, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setActionTextColor(ContextCompat.getColor(getView().getContext(),
                            R.color.light_red))
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The Play Services and authorization request codes are handled here. Other codes are
            // passed to super only.
            case REQUEST_GOOGLE_PLAY_SERVICES:
                // A failed Play Services resolution only shows a toast; a successful one retries
                // the whole load.
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(mContext, getString(R.string.google_install_msg), Toast.LENGTH_SHORT).show();
                } else {
                    getResultsFromApi();
                }
                break;
            case REQUEST_AUTHORIZATION:
                // A refused authorization does nothing, so the list stays as it was.
                if (resultCode == Activity.RESULT_OK) {
                    getResultsFromApi();
                }
                break;
        }
    }

    /**
     * When offline, only a toast appears and the refresh spinner is not started.
     */
    private void getResultsFromApi() {
        if (!isDeviceOnline()) {
            Toast.makeText(mContext, R.string.no_network_str, Toast.LENGTH_SHORT).show();
        } else {
            mRefreshView.setRefreshing(true);
            refresh();
        }
    }

    /**
     * Uses mContext, which is set in onViewCreated. A missing ConnectivityManager or no active
     * network gives false.
     */
    private boolean isDeviceOnline() {
        ConnectivityManager connMgr =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        }
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions passes the result on to onPermissionsGranted or onPermissionsDenied
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * What the user does in this dialog comes back to onActivityResult under
     * REQUEST_GOOGLE_PLAY_SERVICES.
     */
    void showGooglePlayServicesAvailabilityErrorDialog(final int connectionStatusCode) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        Dialog dialog = apiAvailability.getErrorDialog(
                this.getActivity(),
                connectionStatusCode,
                REQUEST_GOOGLE_PLAY_SERVICES);
        dialog.show();
    }

    /**
     * Closes what onTaskStart opened: the spinner, isLoading and the shimmer. It also makes the
     * search field focusable, so typing is possible once a first load has finished.
     */
    @Override
    public void onTaskDone() {
        mRefreshView.setRefreshing(false);
        isLoading = false;
        mShimmerViewContainer.stopShimmer();
        mShimmerViewContainer.setVisibility(View.GONE);
        searchText.setFocusable(true);
        searchText.setFocusableInTouchMode(true);
        if (getContext() != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext());
            if (prefs.getBoolean(IS_CHOOSE_ACCOUNT_CANCEL, false)) {
                setEmptyView();
            }
        }
    }

    @Override
    public void onStatusLoadStart() {

    }

    @Override
    public void onStatusLoadDone() {

    }

    /**
     * Paired with onTaskDone; isLoading stays true until then and blocks paging.
     */
    @Override
    public void onTaskStart() {
        isLoading = true;
        mShimmerViewContainer.startShimmer();
    }

    @Override
    public void onError(Exception e) {
        // Play Services errors show the resolution dialog, and recoverable auth errors start the
        // consent activity. Both results come back to onActivityResult, and the request is retried
        // there.
        if (e instanceof GooglePlayServicesAvailabilityIOException) {
            showGooglePlayServicesAvailabilityErrorDialog(
                    ((GooglePlayServicesAvailabilityIOException) e)
                            .getConnectionStatusCode());
        } else if (e instanceof UserRecoverableAuthIOException) {
            startActivityForResult(
                    ((UserRecoverableAuthIOException) e).getIntent(),
                    REQUEST_AUTHORIZATION);
        } else {
            // Any other error shows the failure message only while the fragment is added and a
            // host callback exists, and that message also sets isLast. onTaskDone then clears the
            // loading state. An IllegalStateException from these fragment calls is caught and
            // printed.
            e.printStackTrace();
            try {
                if (isAdded()) {
                    if (mCallback != null) {
                        showSnackBar(getString(R.string.fail_message));
                    }
                }
                onTaskDone();
            } catch (IllegalStateException exc) {
                exc.printStackTrace();
            }

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Gives the player what it needs to keep paging from the same point: the entries, the page
     * token, the category, the current keyword, the header and data type, and the tapped position,
     * along with this screen's theme and status bar color.
     */
    @Override
    public void goVideoPlayAll(String currentPageToken, String categoryId, int currentPosition, int headerType,
                               ArrayList<PlayInfo> infoes) {
        Intent detailIntent = new Intent(getContext(), PlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ENTRIES", infoes);
        detailIntent.putExtra("CATEGORY_ID", categoryId);
        detailIntent.putExtra("KEYWORD", keyword);
        detailIntent.putExtra("CURRENT_PAGE_TOKEN", currentPageToken);
        detailIntent.putExtra("HEADER_TYPE", headerType);
        detailIntent.putExtra("DATA_TYPE", dataType);
        detailIntent.putExtra("CURRENT_POSITION", currentPosition);
        detailIntent.putParcelableArrayListExtra("ENTRIES", infoes);
        detailIntent.putExtra(TOOLBAR_THEME_RES, toolbarThemeRes);
        detailIntent.putExtra("STATUSBAR_COLOR", statubarColor);
        startActivity(detailIntent);
    }

    @Override
    public void goPlayList(String id, int headerType) {
        if (getActivity() != null) {
            // Argument order is this fragment's dataType, then the header type passed in. The
            // player replaces this screen in its own container.
            ActivityExt.addFragmentToActivity(getFragmentManager(), PlayerFragment.newInstance(id, dataType, headerType), getId(), true);
        }
    }


    @Override
    public void showSnackBar(String message) {
        View view = getView();
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
        // Any message shown here marks the list as ended. Pull-to-refresh and a new query reset
        // isLast.
        isLast = true;
    }

    /**
     * Categories are now synced, so refresh takes the feed or search branch.
     */
    @Override
    public void categoriesSyncDone() {
        refresh();
    }

    @Override
    public void setNoResultsView(boolean visible) {
        // The no-result view and the list are always shown one at a time.
        mNoresultView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void goStoryActivity(ArrayList<StatusData> list, int position) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), StatusStoriesActivity.class);

            intent.putExtra("statusStoriesResources", list);
            intent.putExtra("select_position", position);

            startActivity(intent);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    /**
     * True when at least one activity handles the action under MATCH_DEFAULT_ONLY.
     */
    public boolean isIntentAvailable(Context context, String action) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(action);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * When no activity handles image capture, nothing happens and no message is shown.
     */
    @Override
    public void goCameraView() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getActivity() != null) {
            if (isIntentAvailable(getActivity().getApplicationContext(), MediaStore.ACTION_IMAGE_CAPTURE)) {
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Every startActivityForResult from this fragment passes through here, including the
     * authorization request in onError and the camera request, and super launches it first.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (intent.getExtras() != null) {
                    Bitmap bm = (Bitmap) intent.getExtras().get("data");
                }
                break;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // The presenter gets the submitted text directly; keyword is stored afterwards for paging
        // and the player. Returning false lets the SearchView also run its default handling.
        mRefreshView.setRefreshing(true);
        mPresenter.loadSearchDatas(s);
        keyword = s;
        return false;
    }

    /**
     * Every keystroke updates keyword and clears the page token and the end mark, so the next
     * search starts from the first page. Nothing is requested until submit or scroll.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        this.keyword = s;
        isLast = false;
        mPresenter.clearSearchToken();
        return false;
    }

    @Override
    public void onDetach() {
        // Bottom navigation is shown again before the callback is dropped, so later presenter
        // callbacks cannot reach the old host.
        super.onDetach();
        if (mCallback != null) {
            mCallback.startBottomNavigation(true);
            mCallback = null;
        }
    }

    /**
     * Resets the query and collapses the search view; with an empty keyword, refresh reloads the
     * category feed, or the categories first if they haven't synced.
     */
    public void clearSearchView() {
        keyword = "";
        searchText.getText().clear();
        searchView.onActionViewCollapsed();
        mPresenter.clearSearchToken();
        refresh();
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_UP of the back key is handled, in this order: a non-empty keyword clears the
        // search, an open empty search collapses, and otherwise one back stack entry is popped.
        // Returning false lets the activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (!keyword.isEmpty()) {
                clearSearchView();
                return true;
            } else if (isOpen) {
                isOpen = false;
                searchView.onActionViewCollapsed();
                return true;
            } else {
                if (getActivity() != null) {
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        activity.getSupportFragmentManager().popBackStack();
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mCallback is set only when the host implements FragmentActionCallback; otherwise it
        // stays null unless assigned directly, since it is public, and every use checks it for
        // null.
        if (context instanceof FragmentActionCallback) {
            mCallback = (FragmentActionCallback) context;
        }
    }
}
