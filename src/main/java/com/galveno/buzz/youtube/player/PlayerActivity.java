package com.galveno.buzz.youtube.player;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.galveno.buzz.R;

/**
 * Plays the entries the video list hands over (ENTRIES from CURRENT_POSITION on, with CATEGORY_ID,
 * KEYWORD, CURRENT_PAGE_TOKEN, HEADER_TYPE and DATA_TYPE for paging on) in a PlayerFragment.
 * TOOLBAR_THEME_RES and STATUSBAR_COLOR are resource ids, -1 when not set.
 */
public class PlayerActivity extends AppCompatActivity {

    /**
     * The YouTube player is not available: the header shows the server's stand-in player page.
     */
    static String playerPageUrl(Context context, String videoId) {
        return context.getString(R.string.buzz_api_root_url) + "buzz/player/" + videoId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra("TOOLBAR_THEME_RES", -1);
        if (theme != -1) setTheme(theme);
        super.onCreate(savedInstanceState);

        int statusBarColor = getIntent().getIntExtra("STATUSBAR_COLOR", -1);
        if (statusBarColor != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
        }

        if (savedInstanceState == null) {
            PlayerFragment fragment = new PlayerFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }
}
