/*
 * Checks the home page of the main screen after the app has started through the splash screen,
 * with the StandInServer reset first. The page must show one header row holding a ViewPager, then
 * one row per bundled category in the order bundledCategories derives from the keywords.json
 * asset, and a tap on a keyword must open ImagesActivity. startApp reproduces a later start, and
 * row scrolls the list until a position is bound before its views are read.
 */
package com.galveno.discover.home;

import static com.galveno.discover.StartSupport.await;
import static com.galveno.discover.StartSupport.nextStartedActivity;
import static com.galveno.discover.StartSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galveno.discover.R;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.images.ImagesActivity;
import com.galveno.discover.main.MainActivity;
import com.galveno.discover.splash.SplashActivity;
import com.galveno.standin.StandInServer;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home page, reached as the app reaches it (splash, then main). */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        // Each test begins from the server's initial state.
        StandInServer.start().reset();
    }

    /** A later start: the splash fetches the settings and opens the main screen on the home page. */
    private static MainActivity startApp() {
        // commit writes synchronously, so the flag is in place before the splash reads it.
        prefs().edit().putBoolean("IS_KEYWORD_SETTINGS", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The intent the splash started is passed to MainActivity, so the main screen starts as
        // the splash asked.
        Intent main = nextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Display names of the bundled categories that hold keywords, highest priority first. */
    private static List<String> bundledCategories() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("keywords.json")) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Ids of the categories that at least one keywordCategories link points to; categories
            // without keywords are left out.
            Set<Integer> used = new HashSet<>();
            JSONArray links = data.getJSONArray("keywordCategories");
            for (int i = 0; i < links.length(); i++) used.add(links.getJSONObject(i).getInt("categoryId"));
            List<JSONObject> categories = new ArrayList<>();
            JSONArray all = data.getJSONArray("categories");
            for (int i = 0; i < all.length(); i++) {
                if (used.contains(all.getJSONObject(i).getInt("id"))) categories.add(all.getJSONObject(i));
            }
            // Descending priority because b is compared with a: priority 5 sorts ahead of 2, and a
            // missing priority counts as 0.
            categories.sort((a, b) -> Integer.compare(b.optInt("priority"), a.optInt("priority")));
            List<String> names = new ArrayList<>();
            for (JSONObject c : categories) names.add(c.getString("displayName"));
            return names;
        }
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling first makes the list bind the row; findViewHolderForAdapterPosition is null
        // for positions that are not laid out.
        list.scrollToPosition(position);
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void homeListsHeaderAndCategoryRowsAndAKeywordTapOpensImages() throws Exception {
        MainActivity main = startApp();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        List<String> categories = bundledCategories();
        // One row per category plus the header row at position 0.
        await("the home rows", () -> home.homeAdapter.getItemCount() == categories.size() + 1);
        RecyclerView list = home.mRecyclerView;

        ViewPager pager = row(list, 0).itemView.findViewById(R.id.pager);
        // The header pager has at least one page, and a child view appears once it has been laid
        // out.
        assertTrue(pager.getAdapter().getCount() > 0);
        await("a header page", () -> pager.getChildCount() > 0);
        for (int i = 0; i < categories.size(); i++) {
            // Category rows start at position 1, after the header.
            TextView category = row(list, i + 1).itemView.findViewById(R.id.category);
            assertEquals(categories.get(i), category.getText().toString());
        }

        RecyclerView keywords = row(list, 1).itemView.findViewById(R.id.recycler_view);
        // The first category's keyword list fills asynchronously.
        await("the keywords of " + categories.get(0), () -> keywords.getChildCount() > 0);
        String shown = ((TextView) keywords.getChildAt(0).findViewById(R.id.keyword_text)).getText().toString();
        keywords.getChildAt(0).performClick();

        Intent images = nextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), images.getComponent().getClassName());
        // The Keyword extra carries the tapped keyword, so its display name equals the text that
        // was shown.
        assertEquals(shown, ((Keyword) images.getSerializableExtra(ImagesActivity.ARG_KEYWORD)).getDisplayName());
    }
}
