/*
 * Shows a vertical list of images, words or idioms for one keyword and acts as the view for an
 * injected presenter, passing taps and scrolls to it. onCreateView sets up the RecyclerView and
 * adapter, starts the first load, and asks the presenter for more data on every scroll. onResume
 * attaches the fragment to the presenter, and onDestroy detaches it. Sharing takes two rounds:
 * checkPermission, or a later permission grant, has the presenter build a share image, and the
 * presenter then calls share with a Uri, which opens the system chooser. When the chooser returns,
 * the file at that Uri's path is deleted.
 */
package com.galveno.discover.images;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.galveno.discover.BaseFragment;
import com.galveno.discover.R;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.idiom.IdiomActivity;
import com.galveno.discover.lock.LockScreenActivity;
import com.galveno.discover.util.permission.PermissionUtil;
import com.galveno.discover.web.WebActivity;
import com.galveno.discover.web.WebInfo;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;

@ActivityScoped
public class ImagesFragment extends BaseFragment implements ImagesContract.View, PermissionUtil.PermissionCallbacks {

    /**
     * Bound by ButterKnife in onCreateView, so it is null before the view exists.
     */
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @Inject @Nullable
    Keyword mKeyword;

    @Inject
    ImagesContract.Presenter mPresenter;

    private ImagesAdapter imagesAdapter;
    /**
     * The Uri most recently passed to share, kept so onActivityResult can delete its file once the
     * chooser closes.
     */
    private Uri uri;

    /**
     * The public injectable constructor lets the dependency graph create the fragment; the
     * annotated fields are filled in afterwards by member injection.
     */
    @Inject
    public ImagesFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images, container, false);
        ButterKnife.bind(this, view);
        // Logs one custom analytics event, named after this class, each time the view is created.
        Answers.getInstance().logCustom(new CustomEvent(ImagesFragment.class.getSimpleName()));

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        imagesAdapter = new ImagesAdapter(mPresenter);
        recyclerView.setAdapter(imagesAdapter);
        // Every scroll event posts a loadMore call with the last fully visible position, so the
        // call runs after the scroll callback returns rather than inside it; the presenter decides
        // whether that position is the end of the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // With 20 items, only position 19 starts a load; the presenter ignores
                            // every other position.
                            mPresenter.loadMore(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Passing true clears the paging cursors and replaces the adapter's items rather than
        // appending to them.
        mPresenter.loadDatas(true);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The view is attached here, after loadDatas has already run in onCreateView; loadDatas
        // only touches the adapter model, not the view.
        mPresenter.initView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching in onDestroy rather than onPause means presenter calls that arrive while the
        // fragment is paused still reach it.
        mPresenter.dropView();
    }

    @Override
    public void scrollTo(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Request code 0 matches the storage permission request below; when the grant arrives,
     * onPermissionsGranted starts the share task.
     */
    @Override
    @AfterPermissionGranted(0)
    public void checkPermission() {
        try {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!PermissionUtil.hasPermissions(getContext(), perms)) {
                PermissionUtil.requestPermissions(this, 0, perms);
            } else {
                // With permission already held, the presenter renders the item and later calls
                // share with the saved file's Uri.
                mPresenter.doShareTask();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goWeb(@NonNull ScreenImage screenImage) {
        // The image's file name is passed as the title and its link as the URL; the remaining
        // arguments are fixed.
        WebActivity.startActivity(getActivity(), new WebInfo(screenImage.getFileName(), screenImage.getLink(), "", false, true, true));
    }

    @Override
    public void goWeb(String url) {
        // Same as the image overload but with an empty title, used for word translation URLs.
        WebActivity.startActivity(getActivity(), new WebInfo("", url, "", false, true, true));
    }

    @Override
    public void goIdiom(Idiom idiom) {
        IdiomActivity.startActivity(getActivity(), idiom);
    }

    @Override
    public void goLockScreen() {
        LockScreenActivity.startActivity(getActivity(), true);
    }

    @Override
    public void share(Uri uri) {
        try {
            // Stored before the permission check, so onActivityResult sees this Uri even if a
            // permission request is made instead of opening the chooser.
            this.uri = uri;
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // If permission is missing here, only a request is made; a later grant calls
            // doShareTask again, which renders a new image rather than reusing this Uri.
            if (!PermissionUtil.hasPermissions(getContext(), perms)) {
                PermissionUtil.requestPermissions(this, 0, perms);
            } else if (getActivity() != null) {
                Intent shareImageIntent = new Intent();
                shareImageIntent.setAction(Intent.ACTION_SEND);
                shareImageIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareImageIntent.setType("image/*");
                // Lets the app chosen in the chooser read the shared Uri.
                shareImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Request code 0 is what onActivityResult checks before deleting the temporary
                // file.
                startActivityForResult(Intent.createChooser(shareImageIntent, "Share file to.."), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever the result code is, so the file is removed whether or not the user
        // actually shared it.
        if (requestCode == 0 && uri != null) {
            File file = new File(uri.getPath());
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The activity check skips the share if the grant arrives after the fragment has been
        // detached.
        if (getActivity() != null) mPresenter.doShareTask();
    }

    /**
     * A denial only drops the share; in the checkPermission path no task has started yet, so no
     * row is left showing a loading state.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this fragment as the callback target lets PermissionUtil route the result to
        // onPermissionsGranted or onPermissionsDenied.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
