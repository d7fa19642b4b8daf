/*
 * Shows one status item full-screen, as a picture or a looping video under a one-segment story
 * progress bar, and lets the user download or share it. newInstance puts the StatusData into the
 * arguments and onCreate reads it back; onViewCreated wires the buttons to the StoryStatusView and
 * hands the item to StatusPresenter, which calls back switchImageOrVideoView and loadImage,
 * loadGif or loadVideo. StoryStatusView events come back through the listener methods: video
 * events start, pause or rewind the VideoView, and navigation events are passed on to the host's
 * Callback. A download runs as a DownLoadTask, which reports back through the presenter to
 * downDone.
 */
package com.galveno.buzz.youtube.status;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.galveno.buzz.R;
import com.galveno.buzz.data.StatusData;
import com.galveno.buzz.views.StoryStatusView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PlaceholderFragment extends Fragment implements StoryStatusView.UserInteractionListener, StatusContract.View {
    /**
     * Bundle key for the serialized StatusData; newInstance writes it and onCreate reads it, so
     * both must use this same key.
     */
    private static final String ARG_STATUS_DATA = "EXTRA_POSITION";
    private StoryStatusView storyStatusView;
    private ImageView image;
    private VideoView videoView;
    private Callback mCallback;
    private StatusData statusData;
    private StatusPresenter mPresenter;
    private LinearLayout mShareContainer;

    /**
     * The item travels in the arguments Bundle, which the FragmentManager keeps, so a fragment the
     * framework recreates gets the same item back.
     */
    public static PlaceholderFragment newInstance(StatusData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_STATUS_DATA, data);
        PlaceholderFragment f = new PlaceholderFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            statusData = (StatusData) getArguments().getSerializable(ARG_STATUS_DATA);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_place_holder, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is created before the views are looked up but is not used until
        // loadContent at the end of this method, once image and videoView are set.
        mPresenter = new StatusPresenter(getContext(), this);

        ImageView downloadButton = view.findViewById(R.id.down);
        ImageView shareButton = view.findViewById(R.id.share);
        image = view.findViewById(R.id.image);
        storyStatusView = view.findViewById(R.id.storiesStatus);
        videoView = view.findViewById(R.id.video_view);
        mShareContainer = view.findViewById(R.id.share_contianer);

        // loop the video
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });

        // One item per fragment, so the bar gets a single segment with the duration 4000L;
        // registering this fragment as listener routes StoryStatusView's navigation and video
        // events to onNext, onPrev, onComplete and the onVideo methods.
        storyStatusView.setStoriesCount(1);
        storyStatusView.setStoryDuration(4000L);
        storyStatusView.setUserInteractionListener(this);

        // Tapping the picture moves on, the same as the skip button.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storyStatusView.skip();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress is paused first so the story does not move on while the file is
                // copied.
                storyStatusView.pause();
                // A new task is made for each click, because an AsyncTask instance can be executed
                // only once.
                new DownLoadTask(statusData, mPresenter).execute();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storyStatusView.pause();
                mPresenter.shareContent(statusData);
            }
        });

        view.findViewById(R.id.reverse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storyStatusView.reverse();
            }
        });
        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storyStatusView.skip();
            }
        });

        view.findViewById(R.id.actions).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN toggles, so one tap pauses or resumes once instead of again on
                // release; returning true makes this view receive and consume the whole gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    storyStatusView.togglePause();
                }
                return true;
            }
        });

        // Must come last: the presenter calls straight back into loadImage, loadGif or loadVideo
        // and switchImageOrVideoView, which need the views found above.
        mPresenter.loadContent(statusData);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // FragmentStatePagerAdapter can call this before onViewCreated, when the views are still
        // null, so each runnable checks before use; the work runs 300 ms later on a Handler of the
        // calling thread.
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (storyStatusView != null) {
                        storyStatusView.playStories();
                    }
                }
            }, 300);
        } else {
            // Leaving the page pauses the progress bar after the same 300 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoView != null) {
                        storyStatusView.pause();
                    }
                }
            }, 300);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host may not implement Callback; onNext, onPrev and onComplete then do nothing.
        if (context instanceof Callback) mCallback = (Callback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mCallback != null) mCallback = null;
    }

    @Override
    public void onNext() {
        // Rewinds the video and halts the progress before the activity changes page, so this item
        // does not keep playing off-screen.
        stopVideo();
        storyStatusView.pause();
        if (mCallback != null) mCallback.onNext();
    }

    @Override
    public void onPrev() {
        stopVideo();
        storyStatusView.pause();
        if (mCallback != null) mCallback.onPrev();
    }

    @Override
    public void onComplete() {
        stopVideo();
        storyStatusView.pause();
        // The end of this item is handled like onNext: the activity shows the next item or
        // finishes after the last one.
        if (mCallback != null) mCallback.onNext();
    }

    /**
     * Video events from StoryStatusView; each helper below does nothing unless the presenter
     * classified the item as a video.
     */
    @Override
    public void onVideoPlay() {
        startVideo();
    }

    @Override
    public void onVideoPause() {
        pauseVideo();
    }

    @Override
    public void onViedoStop() {
        stopVideo();
    }

    @Override
    public void loadImage(StatusData data) {
        // The local file is loaded by URI with a cross-fade and cropped to fill the view;
        // DiskCacheStrategy.NONE stops Glide from writing a copy to its disk cache, while the
        // memory cache stays on.
        Glide.with(image.getContext())
                .asDrawable()
                .load(Uri.fromFile(new File(data.filePath)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .centerCrop()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new CenterCrop()))
                .into(image);
    }

    @Override
    public void loadGif(StatusData data) {
        // Same request as loadImage, but decoded as an animated GIF.
        Glide.with(image.getContext())
                .asGif()
                .load(Uri.fromFile(new File(statusData.filePath)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .centerCrop()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new CenterCrop()))
                .into(image);
    }

    @Override
    public void loadVideo(StatusData data) {
        // Only sets the source and the controls; playback starts later through onVideoPlay and
        // startVideo.
        MediaController mediaController = new MediaController(getContext());
        videoView.setVideoPath(data.filePath);
        videoView.setMediaController(mediaController);
    }

    @Override
    public void switchImageOrVideoView(boolean isImage) {
        // Exactly one of the two views is visible: true shows the picture, false the video.
        videoView.setVisibility(isImage ? View.GONE : View.VISIBLE);
        image.setVisibility(!isImage ? View.GONE : View.VISIBLE);
    }

    @Override
    public void downDone() {
        Snackbar snackbar = Snackbar.make(mShareContainer, R.string.download_snackbar_str, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        // The Snackbar's text view is found by the design library's id so that its colour can be
        // set to white.
        TextView mainTextView = snackBarView.findViewById(android.support.design.R.id.snackbar_text);
        mainTextView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Pauses without rewinding, so playback resumes where it stopped, unlike stopVideo.
     */
    public void pauseVideo() {
        if (mPresenter.isVideo()) videoView.pause();
    }

    /**
     * Rewinding to 0 makes the next startVideo play the clip from the beginning.
     */
    private void stopVideo() {
        if (mPresenter.isVideo()) {
            videoView.pause();
            videoView.seekTo(0);
        }
    }

    private void startVideo() {
        if (mPresenter.isVideo()) {
            // The start is delayed 200 ms on a Handler of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoView.start();
                }
            }, 200);
        }
    }

    private void setFitToFillAspectRatio(MediaPlayer mp, int videoWidth, int videoHeight) {
        if (mp == null) return;
        if (getActivity() == null) return;
        Integer screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        Integer screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        // A landscape video fills the screen width: on a 1080x1920 screen a 1920x1080 video gets
        // width 1080 and height 1080*1080/1920 = 607 after integer division. Otherwise it fills
        // the height: a 720x1280 video gets width 1920*720/1280 = 1080 and height 1920.
        if (videoWidth > videoHeight) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth * videoHeight / videoWidth;
        } else {
            layoutParams.width = screenHeight * videoWidth / videoHeight;
            layoutParams.height = screenHeight;
        }
        videoView.setLayoutParams(layoutParams);
    }

    @Override
    public void shareContents(final StatusData statusData) {
        // The share intent is built on a new thread; when the fragment is no longer attached,
        // getContext is null and nothing is shared, and any exception, such as FileProvider
        // rejecting a file outside its configured paths, is only printed.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The file is rebuilt from dir and displayName, not from filePath.
                    File dir = new File(statusData.dir);
                    File f = new File(dir, statusData.displayName);
                    if (getContext() != null) {
                        // The authority is the package name plus .fileprovider and must match the
                        // FileProvider declared for the app, or getUriForFile throws.
                        Uri photoURI = FileProvider.getUriForFile(getContext(),
                                getContext().getPackageName() + ".fileprovider", f);
                        Intent shareImageIntent = new Intent(Intent.ACTION_SEND);
                        shareImageIntent.setType(statusData.mimeType);
                        shareImageIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                        startActivity(Intent.createChooser(shareImageIntent, "Share Stories"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        t.start();
    }

    /**
     * Implemented by StatusStoriesActivity: onNext and onPrev move to the neighbouring page, and
     * onComplete finishes the activity.
     */
    public interface Callback {
        void onNext();

        void onPrev();

        void onComplete();
    }

    /**
     * Being a static nested class, it keeps no implicit reference to the fragment; the path and
     * the name are copied out of StatusData when it is constructed.
     */
    static public class DownLoadTask extends AsyncTask<Void, Void, Void> {
        private String filePath;
        private String fileName;
        private StatusPresenter mPresenter;

        DownLoadTask(StatusData data, StatusPresenter presenter) {
            this.filePath = data.filePath;
            this.fileName = data.displayName;
            this.mPresenter = presenter;
        }

        // copies the file into the public Downloads directory
        @Override
        protected Void doInBackground(Void... voids) {

            OutputStream outputStream = null;
            FileInputStream inputStream = null;

            try {
                // The copy goes to the shared Downloads directory under the item's display name;
                // FileOutputStream truncates any existing file of that name, so that file is
                // replaced.
                File downDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String downDirStr = downDir.getAbsolutePath();
                if (!downDir.exists()) downDir.mkdirs();

                outputStream = new FileOutputStream(new File(downDirStr, fileName));
                inputStream = new FileInputStream(new File(filePath));
                byte bytes[] = new byte[1024];
                int length;
                // read returns -1 at end of file, which ends the loop; each pass writes only the
                // length actually read, so the last, partly filled buffer adds no extra bytes.
                while ((length = inputStream.read(bytes)) > 0) {
                    outputStream.write(bytes, 0, length);
                }

                inputStream.close();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                cancel(false);
            } finally {
                if (outputStream != null) {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground only when the copy succeeded; a failed copy
         * cancels the task, so it is not reported as saved.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Goes through the presenter to the fragment's downDone, which shows the saved
            // message.
            mPresenter.donwLoadDone();
        }
    }
}
