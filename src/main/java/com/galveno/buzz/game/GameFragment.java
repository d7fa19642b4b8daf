/*
 * Shows the games in a RecyclerView under a pull-to-refresh and decides on each load whether to
 * read the Game table or fetch remotely. loadGames turns the spinner on. Every path that still
 * finds the fragment attached ends in show(), which turns the spinner off and replaces the
 * adapter's list. A successful fetch is wrapped in a single ContainerViewData row, stored and
 * flagged as loaded before it is shown. Tapping a row sends its detail URL and this fragment's
 * theme arguments to FullscreenActivity.
 */
package com.galveno.buzz.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galveno.buzz.FullscreenActivity;
import com.galveno.buzz.R;
import com.galveno.buzz.buzz.BaseFragment;
import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.Game;
import com.galveno.buzz.data.dao.GameDao;
import com.galveno.buzz.data.dao.GameRemoteDao;
import com.galveno.buzz.manager.CacheManager;
import com.galveno.buzz.manager.FirebaseManager;
import com.galveno.buzz.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;

/**
 * Lists the games: fetched through GameRemoteDao and kept in the Game table (GameDao), which is
 * shown instead while the game cache cycle (CacheManager) is not dirty and the games were loaded,
 * or when the fetch fails. A tap opens the game's page full screen.
 */
public class GameFragment extends BaseFragment {
    private GameAdapter mAdapter;
    private SwipeRefreshLayout mRefreshView;

    public static GameFragment newInstance(int statusBarColor, int toolbarTheme, boolean hideToolbar, String title,
                                           int searchBackgroundRes, int searchIconRes, int logoRes) {
        return withSettings(new GameFragment(), statusBarColor, toolbarTheme, hideToolbar, title, logoRes);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateThemed(inflater, R.layout.fragment_game, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpToolbar((Toolbar) view.findViewById(R.id.toolbar));

        mAdapter = new GameAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);

        mRefreshView = view.findViewById(R.id.refresh);
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGames();
            }
        });
        // The first load runs as soon as the view exists. A swipe reruns the same method, which
        // checks the cache again, so a refresh within a fresh cycle shows the stored list instead
        // of fetching.
        loadGames();
    }

    private void loadGames() {
        // The spinner is turned on for every load, including a local one, and show() turns it off.
        mRefreshView.setRefreshing(true);
        final CacheManager cacheManager = CacheManager.getInstace(getContext());
        // The game cycle is checked on every load and every refresh, not once per screen.
        if (!cacheManager.cacheIsDirtyGame() && cacheManager.availableGameData()) {
            // The stored list is read on the calling thread, here the main thread, before
            // returning.
            show(GameDao.newInstance(getContext()).loadGameDatas());
            return;
        }
        GameRemoteDao.newInstance(getContext()).init(new FirebaseManager.GameFetchCallback() {
            @Override
            public void done(ArrayList<Game> data) {
                // The fetch can finish after the fragment is detached. getContext() is then null,
                // and the result is dropped without being stored or shown.
                if (getContext() == null) return;
                // GameDao stores games as container rows, so the flat list is wrapped in a single
                // row before it is inserted.
                ContainerViewData<Game> row = new ContainerViewData<>();
                row.childDatas = data;
                ArrayList<ContainerViewData<Game>> rows = new ArrayList<>();
                rows.add(row);
                GameDao.newInstance(getContext()).insertGameList(rows);
                // The flag is set whatever the size of data; YoutubeRepo, by contrast, sets its
                // flags only for non-empty results.
                cacheManager.setLoadedGames();
                show(data);
            }

            @Override
            public void failFetch() {
                if (getContext() == null) return;
                // On failure the stored games are shown even when the cycle is dirty, so a failed
                // refresh keeps showing the last stored list.
                show(GameDao.newInstance(getContext()).loadGameDatas());
            }
        });
    }

    private void show(ArrayList<Game> games) {
        mRefreshView.setRefreshing(false);
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
        // null.
        mAdapter.setGames(games == null ? new ArrayList<Game>() : games);
    }

    private void openGame(Game game) {
        Intent intent = new Intent(getActivity(), FullscreenActivity.class);
        // These extra keys have to match the ones FullscreenActivity reads.
        intent.putExtra("WHERE", 1);
        intent.putExtra("URL", game.detailUrl);
        intent.putExtra("THEME", getArguments().getInt("TOOLBAR_THEME_RES"));
        intent.putExtra("STATUS_BAR", getArguments().getInt("STATUSBAR_COLOR"));
        startActivity(intent);
    }

    private class GameAdapter extends RecyclerView.Adapter<GameViewHolder> {
        private ArrayList<Game> games = new ArrayList<>();

        /**
         * Replaces the whole list and redraws every row. The adapter keeps a reference to the
         * caller's list, so later changes to that list appear at the next redraw.
         */
        void setGames(ArrayList<Game> games) {
            this.games = games;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
            holder.bind(games.get(position));
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    }

    private class GameViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView title;
        private final TextView category;
        private final TextView description;

        GameViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            category = itemView.findViewById(R.id.genre);
            description = itemView.findViewById(R.id.description);
        }

        /**
         * The click listener is set again on every bind, so a recycled holder opens the game it
         * now shows.
         */
        void bind(final Game game) {
            title.setText(game.title);
            category.setText(game.category);
            description.setText(game.description);
            // Loading into the same ImageView cancels Glide's earlier request for it, so a
            // recycled row does not end up showing a previous game's image.
            Glide.with(itemView).load(game.imgUrl).into(image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGame(game);
                }
            });
        }
    }
}
