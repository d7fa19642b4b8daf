/*
 * Shows the image list for one Keyword and lets the user make that keyword the lock screen's
 * choice. The keyword, repository, Glide wrapper and a lazy ImagesFragment are injected before
 * onCreate reads them. onCreate sets up the toolbar and wires the apply button to save the keyword
 * name. It attaches the fragment only when the content frame has none. onResume asks the
 * repository which keyword is selected and styles the apply button to match, and onDestroy clears
 * Glide's memory cache.
 */
package com.galveno.discover.images;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveno.discover.BaseActivity;
import com.galveno.discover.R;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.third_party.glide.GlideWrapper;
import com.galveno.discover.util.ActivityUtils;

import dagger.Lazy;

import javax.inject.Inject;

public class ImagesActivity extends BaseActivity {

    /**
     * Intent extra key under which startActivity stores the Keyword.
     */
    public static final String ARG_KEYWORD = "ARG_KEYWORD";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Lazy, so an ImagesFragment is built only when the content frame turns out to be empty.
     */
    @Inject
    Lazy<ImagesFragment> imagesProvider;
    @Inject
    LockScreenRepository repository;
    @Inject
    Keyword keyword;
    TextView applyTextView;

    @Inject
    GlideWrapper glideWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        setTitle(keyword.getDisplayName());
        applyTextView = toolbar.findViewById(R.id.apply);
        applyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the keyword name and marks the button as applied at once, without waiting
                // for onResume's repository check.
                repository.saveImageKeyword(keyword.getName());
                applyTextView.setText(R.string.applied);
                applyTextView.getBackground().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.greyish), PorterDuff.Mode.SRC_ATOP);
            }
        });

        // After recreation the fragment manager restores the fragment itself; adding a new one
        // without this check would put a second copy in the frame.
        ImagesFragment imagesFragment = (ImagesFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (imagesFragment == null) {
            imagesFragment = imagesProvider.get();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), imagesFragment, R.id.contentFrame);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        repository.loadSelectedKeywordInfo(new LockScreenDataSource.Callback<Keyword>() {
            @Override
            public void onDataLoaded(Keyword seletedKeyword) {
                // Keywords are matched by id. A match gives grey "applied", anything else gives
                // red "apply", so the button is refreshed each time the screen returns to the
                // foreground.
                if (keyword.getId() == seletedKeyword.getId()) {
                    applyTextView.setText(R.string.applied);
                    applyTextView.getBackground().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.greyish), PorterDuff.Mode.SRC_ATOP);
                } else {
                    applyTextView.setText(R.string.apply);
                    applyTextView.getBackground().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.light_red), PorterDuff.Mode.SRC_ATOP);
                }
            }

        });
    }

    public static void startActivity(Context context, Keyword keyword) {
        Intent intent = new Intent(context, ImagesActivity.class);
        intent.putExtra(ARG_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero for both animation resources turns off the transition animation when this screen
        // pauses.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Drops Glide's in-memory bitmaps before the activity is torn down.
        glideWrapper.clearMemory();
        super.onDestroy();
    }
}
