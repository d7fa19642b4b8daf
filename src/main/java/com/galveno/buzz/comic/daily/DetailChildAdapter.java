/*
 * Feeds comics to a RecyclerView and sends taps back to the presenter. The constructor registers
 * the adapter as the presenter's adapter model. The presenter can then replace the data through
 * addAll and read a row's detail URL through getDetailUrl. Each row draws the cover image as HTML
 * in a WebView and the name, genre and grade in text views. Taps on the image, the row, the name
 * or the genre all call itemClick with the row's adapter position.
 */
package com.galveno.buzz.comic.daily;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galveno.buzz.R;
import com.galveno.buzz.data.comic.Comic;
import com.galveno.buzz.views.BuzzWebViewClient;

import java.util.ArrayList;

public class DetailChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DetailAdapterContract.AdapterModel {
    private ArrayList<Comic> childDataList = new ArrayList<>();
    private ComicDetailPresenter mPresenter;
    private Context mContext;

    public DetailChildAdapter(ArrayList<Comic> data, ComicDetailPresenter presenter, Context context) {
        mPresenter = presenter;
        mContext = context;
        childDataList = data;
        // Registering here ties this adapter to the presenter for its lifetime; building a second
        // adapter on the same presenter would replace this one as the model.
        mPresenter.setAdapterModel(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_comic, parent, false);
        return new ComicViewHolder(view, mPresenter);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ComicViewHolder)holder).bind(childDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return childDataList.size();
    }



    @Override
    public String getDetailUrl(int position) {
        // An index outside the list throws IndexOutOfBoundsException from ArrayList.get.
        return childDataList.get(position).detailUrl;
    }

    @Override
    public void addAll(ArrayList<Comic> data) {
        // The given list is kept by reference, not copied, so later changes by the caller show up
        // on the next redraw without a notify.
        childDataList = data;
        notifyDataSetChanged();
    }

    public static class ComicViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {
        private WebView webView;
        private TextView title;
        private TextView gradeNum;
        private TextView genre;
        private ComicDetailPresenter mPresenter;

        ComicViewHolder(View view, ComicDetailPresenter presenter) {
            super(view);

            webView = view.findViewById(R.id.webview);

            // The safe browsing setting exists only from API 26, so it is applied only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webView.getSettings().setSafeBrowsingEnabled(false);
            }
            webView.setOnTouchListener(this);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setBackgroundColor(Color.TRANSPARENT);
            mPresenter = presenter;
            view.setOnClickListener(this);

            title = view.findViewById(R.id.name);
            title.setOnClickListener(this);

            gradeNum = view.findViewById(R.id.grade_num);
            genre = view.findViewById(R.id.genre);
            genre.setOnClickListener(this);
        }

        void bind(Comic data) {
            // The image fills the whole page at 100% width and height with rounded corners, and
            // the body has no margin, so the WebView shows only the cover.
            String summary = "<html><head><style> body {padding:0;margin:0} img {border-radius: 8px}</style> </head><body><img src=\"" + data.imgUrl + "\" width=\"100%\" height=\"100%\"  alt=\"\"></body></html>";
            // The base URL is used to resolve relative references in the loaded HTML and serves as
            // the page's origin.
            webView.loadDataWithBaseURL("https://m.webtoons.com/en", summary, "text/html", "utf-8", null);
            webView.setWebViewClient(new BuzzWebViewClient());

            title.setText(data.name);
            genre.setText(data.genre);
            gradeNum.setText(data.gradeNum);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the finger lift on the WebView counts as a tap, because a WebView consumes its
            // touches and does not fire the row's click listener.
            if (event.getAction() == MotionEvent.ACTION_UP && v.getId() == R.id.webview) {
                // NO_POSITION means the holder is not bound to a row or its row is being removed,
                // so the tap is dropped.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mPresenter.itemClick(getAdapterPosition());
                }
            }
            // Returning false lets the WebView still handle the event itself.
            return false;
        }

        @Override
        public void onClick(View v) {
            if(getAdapterPosition() != RecyclerView.NO_POSITION) {
                mPresenter.itemClick(getAdapterPosition());
            }
        }
    }
}
