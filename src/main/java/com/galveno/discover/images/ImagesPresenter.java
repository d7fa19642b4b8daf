/*
 * Loads pages of items for one keyword from the repository and drives both the list and the share
 * flow for the fragment. loadDatas chooses one of three repository calls based on the keyword's
 * view type, passes the last item shown as the paging cursor, and then either replaces or appends
 * items in the adapter model. loadMore calls it when the list end is reached. For sharing,
 * onShareClicked records the position and asks the view for permission, and doShareTask runs
 * ShareTask, which renders the item off the main thread, saves it, and hands the Uri to the view.
 * setAdapter and initView must run first, because most callbacks read mAdapterModel and mView
 * directly.
 */
package com.galveno.discover.images;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.common.base.Preconditions;
import com.galveno.discover.R;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.data.Word;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.util.Utils;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

@ActivityScoped
public class ImagesPresenter implements ImagesContract.Presenter {

    /**
     * Null between dropView and the next initView; onWordClicked and onPostExecute check for this
     * before using it.
     */
    @Nullable
    private ImagesContract.View mView;

    private final LockScreenRepository mLockRepository;

    @NonNull
    private final Keyword mKeyword;

    @NonNull
    private final LayoutInflater mLayoutInflater;

    @NonNull
    private final Context mContext;

    /**
     * Paging cursors: the last item of the most recent page for each type, passed to the
     * repository to fetch the following page and cleared on an initial load.
     */
    private Word lastShownWord;
    private Idiom lastShownIdiom;
    private ScreenImage lastShownImage;

    @Nullable
    private ImagesContract.AdapterModel mAdapterModel;
    @Nullable
    private ImagesContract.AdapterView mAdapterView;

    /**
     * The position from the most recent onShareClicked, read by ShareTask in onPreExecute.
     */
    private int pos;
    /**
     * True while a ShareTask is running; doShareTask starts no new task while it is set, so only
     * one share runs at a time.
     */
    private boolean isLoading;

    @Inject
    public ImagesPresenter(@NonNull LockScreenRepository lockRepository, @NonNull Keyword keyword,
                           @NonNull LayoutInflater layoutInflater, @NonNull Context context) {
        // Only the repository is checked for null; the other arguments are stored as given.
        mLockRepository = Preconditions.checkNotNull(lockRepository, "lockScreenRepository cannot be null");
        mKeyword = keyword;
        mLayoutInflater = layoutInflater;
        mContext = context;
    }

    @Override
    public void initView(ImagesContract.View view) {
        mView = view;
    }

    @Override
    public void loadDatas(boolean isInit) {

        // Clearing the cursors makes the repository return the first page again.
        if (isInit) {
            lastShownImage = null;
            lastShownWord = null;
            lastShownIdiom = null;
        }

        // A new list is created for each call and captured by the callback, so pages never share a
        // list.
        final ArrayList<ImageItem> imageItems = new ArrayList<>();

        // view types: 0 = image, 1 = word, 2 = idiom
        switch (mKeyword.getViewType()) {
            case 0:
                if (lastShownImage == null) {
                    // Unlike words and idioms, where null is passed for the first page, image
                    // loading always receives a ScreenImage object as its cursor.
                    lastShownImage = new ScreenImage(0, "", "", "", "", "", "", 0, "");
                }
                mLockRepository.loadImages(mKeyword, lastShownImage , new LockScreenDataSource.ScreenImageCallback() {
                    @Override
                    public void onDataLoaded(ArrayList<ScreenImage> arrayList) {
                        // A null or empty page marks the end: no items are added, and the load
                        // status is set with false as its second argument.
                        boolean loadable = arrayList != null && arrayList.size() != 0;
                        if (loadable) {
                            for (ScreenImage item : arrayList) {
                                imageItems.add(new ImageItem(0, item));
                            }

                            // With a page of 10 images, element 9 becomes the cursor for the next
                            // request.
                            ScreenImage lastImage = arrayList.get(arrayList.size() - 1);
                            // isInit is the captured method parameter: true replaces the list,
                            // false appends the page.
                            if (isInit) {
                                mAdapterModel.setItems(imageItems);
                            } else {
                                mAdapterModel.addItems(imageItems);
                            }

                            lastShownImage = lastImage;
                        }
                        // Runs for both empty and non-empty pages, so the true loading state that
                        // loadMore set is always cleared.
                        mAdapterModel.setLoadStatus(false, loadable);
                    }

                    @Override
                    public void onDataNotAvailable() {
                        // Failures and empty results end loading in the same way.
                        mAdapterModel.setLoadStatus(false, false);
                    }

                    @Override
                    public void onDataEmpty(int totalCount) {
                        mAdapterModel.setLoadStatus(false, false);
                    }
                });
                break;

            case 1:
                mLockRepository.loadWords(mKeyword, lastShownWord, new LockScreenDataSource.Callback<ArrayList<Word>>() {
                    @Override
                    public void onDataLoaded(ArrayList<Word> wordList) {
                        boolean loadable = wordList != null && wordList.size() != 0;
                        // Here the load status is set before items are added, whereas the image
                        // branch sets it after.
                        mAdapterModel.setLoadStatus(false, loadable );
                        if (loadable) {
                            lastShownWord = wordList.get(wordList.size() - 1);
                            for (Word item : wordList) {
                                imageItems.add(new ImageItem(1, item));
                            }
                            if (isInit) {
                                mAdapterModel.setItems(imageItems);
                            } else {
                                mAdapterModel.addItems(imageItems);
                            }
                        }
                    }
                });
                break;
            case 2:
                mLockRepository.loadIdioms(mKeyword, lastShownIdiom, new LockScreenDataSource.Callback<ArrayList<Idiom>>() {
                    @Override
                    public void onDataLoaded(ArrayList<Idiom> idioms) {

                        boolean loadable = idioms != null && idioms.size() != 0;
                        mAdapterModel.setLoadStatus(false, loadable );
                        if (loadable) {
                            lastShownIdiom = idioms.get(idioms.size() - 1);
                            for (Idiom item : idioms) {
                                imageItems.add(new ImageItem(2, item));
                            }

                            if (isInit) {
                                mAdapterModel.setItems(imageItems);
                            } else {
                                mAdapterModel.addItems(imageItems);
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void dropView() {
        this.mView = null;
    }

    @Override
    public void setAdapter(ImagesContract.AdapterView adapterView, ImagesContract.AdapterModel adapterModel) {
        this.mAdapterView = adapterView;
        this.mAdapterModel = adapterModel;
    }

    @Override
    public void loadMore(int position) {
        // Fires only when the given position is the last index and the model allows loading; with
        // 20 items, position 19 qualifies.
        if (mAdapterModel.canLoad() && position == mAdapterModel.getItemSize() - 1) {
            mAdapterModel.setLoadStatus(true, true);
            // Scrolls to the index equal to the item count, which is one past the last data item,
            // after the loading state has been set.
            mView.scrollTo(mAdapterModel.getItemSize());
            loadDatas(false);
        }
    }

    @Override
    public void onShareClicked(int position) {
        // The position is stored rather than passed on, because ShareTask reads it later, possibly
        // after a permission round.
        this.pos = position;
        mView.checkPermission();
    }

    @Override
    public void onApplyClicked(int position) {
        mLockRepository.saveImageKeyword(mKeyword.getName());
        ImageItem item = mAdapterModel.getItem(position);
        // Stays empty for any view type other than 0, 1 or 2.
        String entryId = "";
        switch (item.getViewType()) {
            case 0:
                entryId = item.getScreenImage().getEntryId();
                break;
            case 1:
                entryId = item.getWord().getId() + "";
                break;
            case 2:
                entryId = item.getIdiom().getId() + "";
                break;
        }

        // The lock screen opens only once the repository reports that the id has been saved.
        mLockRepository.saveLastShownId(mKeyword.getId(), entryId, new LockScreenDataSource.Callback<Void>() {
            @Override
            public void onDataLoaded(Void aVoid) {
                mView.goLockScreen();
            }
        });
    }

    @Override
    public void doShareTask() {
        // Taps while a task is running are ignored rather than queued.
        if (!isLoading) {
            new ShareTask().execute();
        }
    }

    @Override
    public void onImageClicked(int position) {
        ImageItem item = mAdapterModel.getItem(position);
        mView.goWeb(item.getScreenImage());
    }

    @Override
    public void onIdiomClicked(int position) {
        ImageItem item = mAdapterModel.getItem(position);
        mView.goIdiom(item.getIdiom());
    }

    @Override
    public void onWordClicked(final int adapterPosition) {
        final ImageItem imageItem = mAdapterModel.getItem(adapterPosition);
        mLockRepository.getTranslateUrl(new LockScreenDataSource.Callback<String>() {
            @Override
            public void onDataLoaded(String url) {
                // The first format placeholder receives the device language code, for example
                // "en", and the second receives the word.
                String webUrl = String.format(url, Locale.getDefault().getLanguage(), imageItem.getWord().getWord());
                if (mView != null) {
                    mView.goWeb(webUrl);
                }
            }
        });

    }

    /**
     * An inner class so it can read and write the presenter's fields; it holds a reference to the
     * presenter until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public class ShareTask extends AsyncTask<Void, Void, Uri> {

        private ImageItem imageItem;
        private int position;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so setting the flag here blocks a
            // second task straight away.
            isLoading = true;
            // The item and its position are captured on the main thread, so doInBackground and
            // onPostExecute both work on this same item even if another share changes pos.
            position = pos;
            imageItem = mAdapterModel.getItem(pos);
            // Marks the row as loading and redraws only that row.
            imageItem.setLoading(true);
            mAdapterView.notifyItemChanged(pos);
        }

        /**
         * An inflated view that is not attached has no size, so it is measured with UNSPECIFIED to
         * take its natural size and laid out at that size before being drawn to a bitmap.
         */
        private Bitmap getTextBitmap(String text) {
            View view = mLayoutInflater.inflate(R.layout.item_text, null);
            TextView textView = view.findViewById(R.id.word);
            textView.setText(text);
            LinearLayout optionContainer = view.findViewById(R.id.option_container);
            // Hides the option row so the bitmap contains only the text.
            optionContainer.setVisibility(View.GONE);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            return Utils.loadBitmapFromViewByMeasure(view);
        }

        @Override
        protected Uri doInBackground(Void... voids) {
            try {
                Bitmap bitmap = null;
                // The default branch covers type 0 and any other unknown type, and reads the
                // item's screen image.
                switch (imageItem.getViewType()) {
                    default:
                        bitmap = Glide.with(mContext)
                                .asBitmap()
                                .load(imageItem.getScreenImage().getImageUrl())
                                .submit()
                                .get();
                        break;
                    case 1:
                        bitmap = getTextBitmap(imageItem.getWord().getWord());
                        break;
                    case 2:
                        bitmap = getTextBitmap(imageItem.getIdiom().getIdiom());
                        break;
                }

                // Any exception while rendering or saving results in null, which onPostExecute
                // treats as "no share".
                return Utils.getLocalBitmapUri(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            // Runs on the main thread; it uses the captured position so the correct row is redrawn
            // even if pos has changed.
            isLoading = false;
            imageItem.setLoading(false);
            mAdapterView.notifyItemChanged(position);

            // Nothing is shared if the view has been detached or rendering failed.
            if (mView != null && uri != null) mView.share(uri);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancellation clears the flag so later shares can start.
            isLoading = false;
        }
    }
}
