/*
 * Feeds the home screen's outer list, one row per HomeItem, and picks the holder from the item's
 * view type: a pager header, a vertical list of keyword cards with images, a tag cloud, or a
 * two-column keyword grid. A progress row is added at the end while loading. The adapter registers
 * itself with the presenter, which pushes items through addItems and loading state through
 * setLoadStatus, and reads them back through getItem and canLoad. The grid and list holders each
 * keep a child adapter, and every keyword click is reported as an outer row position plus an inner
 * keyword position.
 */
package com.galveno.discover.home;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galveno.discover.R;
import com.galveno.discover.data.Contents;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.util.GridSpacingItemDecoration;
import com.galveno.discover.view.TagGroup;
import com.galveno.discover.viewholder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HomeAdapterContract.AdapterView, HomeAdapterContract.Model {

    /**
     * Row types come from HomeItem.getViewType. onCreateViewHolder and onBindViewHolder branch on
     * these values, and any other value gets the progress holder.
     */
    public static final int VIEW_TYPE_LINEAR_VERTICAL = 0;
    public static final int VIEW_TYPE_TAG = 1;
    public static final int VIEW_TYPE_GRID = 2;
    public static final int VIEW_TYPE_HEADER = 4;

    /**
     * Never taken from a HomeItem; getItemViewType reports it only for the extra last row shown
     * while loading.
     */
    public static final int VIEW_TYPE_PROGRESS = 100;

    /**
     * True while a page is being fetched. It adds one progress row at the end and makes canLoad
     * return false.
     */
    private boolean isLoad;
    /**
     * Turns false once the presenter reports no more items. It starts true so that the first load
     * is allowed.
     */
    private boolean hasItem = true;


    private final HomeContract.Presenter presenter;
    private final FragmentManager fragmentManager;
    /**
     * Held by reference as handed in. It is null until the first addItems, and until then the list
     * shows no rows.
     */
    List<HomeItem> homeItems;

    HomeAdapter(HomeContract.Presenter presenter, FragmentManager fragmentManager) {
        this.presenter = presenter;
        this.fragmentManager = fragmentManager;

        // From here on the presenter holds this adapter for both data and refresh calls.
        presenter.setAdapterModel(this);
        presenter.setAdapterView(this);
    }

    @Override
    public void setLoadStatus(boolean isLoad, boolean hasItem) {
        this.isLoad = isLoad;
        this.hasItem = hasItem;

        // Refreshes every row, because the progress row appears or disappears with isLoad.
        notifyDataSetChanged();
    }

    /**
     * Grid and linear rows inflate the same layout; only the nested layout manager each holder
     * sets differs.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_HEADER) {
            View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_header, parent, false);
            return new HomeAdapter.HeaderViewHolder(header, fragmentManager, presenter);
        } else if (viewType == VIEW_TYPE_LINEAR_VERTICAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_contents, parent, false);
            return new LinearViewHolder(view, presenter);
        } else if (viewType == VIEW_TYPE_TAG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tag, parent, false);
            return new TagViewHolder(view, presenter);
        } else if (viewType == VIEW_TYPE_GRID) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_contents, parent, false);
            return new LearningViewHolder(view, presenter);
        }

        // Reached for VIEW_TYPE_PROGRESS and for any view type not handled above.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_progress, parent, false);
        return new ProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Goes through getItemViewType rather than homeItems, so the progress row's position,
        // which has no HomeItem, is never looked up.
        int itemViewType = getItemViewType(position);

        if (itemViewType == VIEW_TYPE_HEADER) {
            ((HomeAdapter.HeaderViewHolder) holder).onBind(homeItems.get(position).getHeaders());
        } else if (itemViewType == VIEW_TYPE_LINEAR_VERTICAL) {
            ((LinearViewHolder) holder).onBind(homeItems.get(position));
        } else if (itemViewType == VIEW_TYPE_TAG) {
            ((TagViewHolder) holder).onBind(homeItems.get(position));
        } else if (itemViewType == VIEW_TYPE_GRID) {
            ((LearningViewHolder) holder).onBind(homeItems.get(position));
        } else {
            ((ProgressViewHolder) holder).onBind(isLoad);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items and isLoad true, getItemCount is 6 and position 5 is the progress row.
        // Positions 0 to 4, or any position when not loading, use the item's own type.
        return (isLoad && position == getItemCount() - 1) ? VIEW_TYPE_PROGRESS : homeItems.get(position).getViewType();
    }

    @Override
    public boolean canLoad() {
        // A new load is allowed only when none is running and the last load reported more items.
        return !isLoad && hasItem;
    }

    @Override
    public int getItemCount() {
        if (homeItems == null) return 0;

        // Adds one row for the progress indicator while loading.
        return isLoad ? homeItems.size() + 1 : homeItems.size();
    }

    @Override
    public void addItems(List<HomeItem> homeItems) {
        // Only swaps the reference. Rows update when the presenter calls notifyDataSetChanged or
        // setLoadStatus.
        this.homeItems = homeItems;
    }

    @Override
    public HomeItem getItem(int position) {
        // The position must index homeItems; the progress row has no item.
        return homeItems.get(position);
    }

    /**
     * Header row: a ViewPager whose pager adapter is built once per holder and refilled on every
     * bind.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        ViewPager viewPager;
        HomePagerAdapter adapter;

        HeaderViewHolder(View itemView, FragmentManager manager, HomeContract.Presenter presenter) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.pager);
            adapter = new HomePagerAdapter(manager, presenter);
            viewPager.setAdapter(adapter);
        }

        void onBind(List<Contents> list) {
            adapter.addAll(list);
        }
    }

    /**
     * Grid row: a category title over a nested two-column RecyclerView of keyword cards.
     */
    static class LearningViewHolder extends RecyclerView.ViewHolder {

        TextView categoryTextView;
        RecyclerView recyclerView;

        LearningViewHolder(View itemView, HomeContract.Presenter presenter) {
            super(itemView);
            categoryTextView = itemView.findViewById(R.id.category);
            recyclerView = itemView.findViewById(R.id.recycler_view);

            // Two columns, filled row by row from top to bottom.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            int spanCount = 2;

            // The decoration gets the layout manager's span count of 2, a spacing of 30 and
            // includeEdge false.
            int spacing = 30;
            boolean includeEdge = false;
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
            // The child adapter keeps this holder so that child clicks can read the row's current
            // adapter position.
            childAdapter = new LearningChildAdapter(presenter, this);
            recyclerView.setAdapter(childAdapter);
        }

        LearningChildAdapter childAdapter;

        /**
         * Replaces the child list on every bind, since this holder may be recycled for a different
         * row.
         */
        void onBind(HomeItem homeItem) {
            categoryTextView.setText(homeItem.getCategory().getDisplayName());
            childAdapter.addAll(homeItem.getKeywords());
        }

        public static class LearningChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            private final HomeContract.Presenter presenter;
            private List<Keyword> keywords = new ArrayList<>();
            private final LearningViewHolder learningViewHolder;

            LearningChildAdapter(HomeContract.Presenter presenter, LearningViewHolder learningViewHolder) {
                this.presenter = presenter;
                this.learningViewHolder = learningViewHolder;
            }

            /**
             * Keeps the caller's list by reference and redraws every child.
             */
            private void addAll(List<Keyword> keywords) {
                this.keywords = keywords;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_grid_child, parent, false);
                return new LearningChildViewHolder(view, presenter, learningViewHolder);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((LearningChildViewHolder) holder).onBind(keywords.get(position));
            }

            @Override
            public int getItemCount() {
                return keywords.size();
            }

            static class LearningChildViewHolder extends RecyclerView.ViewHolder {

                CardView cardView;
                TextView keywordTextView;

                /**
                 * The click listener is attached once, at creation, so it reads positions at click
                 * time instead of capturing them.
                 */
                LearningChildViewHolder(View itemView, HomeContract.Presenter presenter, LearningViewHolder learningViewHolder) {
                    super(itemView);

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getAdapterPosition();

                            // RecyclerView.NO_POSITION means the item is being removed or laid
                            // out, so the click is ignored.
                            if (position != RecyclerView.NO_POSITION) {
                                if (presenter != null) {
                                    // Sends the outer row position from the parent holder and this
                                    // card's index inside the grid. For example, the third card in
                                    // the second row gives (1, 2).
                                    presenter.onKeywordClicked(learningViewHolder.getAdapterPosition(), LearningChildViewHolder.this.getAdapterPosition());
                                }
                            }

                        }
                    });
                    cardView = itemView.findViewById(R.id.card_view);
                    keywordTextView = itemView.findViewById(R.id.keyword_text);
                }

                void onBind(Keyword keyword) {
                    keywordTextView.setText(keyword.getDisplayName());
                }
            }

        }
    }

    /**
     * Tag row: a category title over a TagGroup with one tag per keyword, in keyword order.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView categoryTextView;
        TagGroup tagGroup;

        TagViewHolder(View itemView, HomeContract.Presenter presenter) {
            super(itemView);
            categoryTextView = itemView.findViewById(R.id.category);
            tagGroup = itemView.findViewById(R.id.tag_group);

            tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(int position) {
                    // The row's position is checked first, because a tag click can arrive while
                    // the row is being removed or laid out.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // The tag index from TagGroup serves as the inner position, which matches
                        // the keyword order used in onBind.
                        presenter.onKeywordClicked(getAdapterPosition(), position);
                    }
                }
            });
        }

        void onBind(HomeItem homeItem) {
            categoryTextView.setText(homeItem.getCategory().getDisplayName());
            // Sized to the keyword count, so each keyword fills one slot; an empty keyword list
            // gives an empty tag array.
            String[] tags = new String[homeItem.getKeywords().size()];

            int i = 0;
            for (Keyword keyword : homeItem.getKeywords()) {
                tags[i++] = keyword.getDisplayName();
            }

            tagGroup.setTags(tags);
        }
    }

    /**
     * Vertical list row: a category title over a nested vertical RecyclerView of keyword cards
     * with images.
     */
    static class LinearViewHolder extends RecyclerView.ViewHolder {

        TextView categoryTextView;
        RecyclerView recyclerView;

        LinearViewHolder(View itemView, HomeContract.Presenter presenter) {
            super(itemView);
            categoryTextView = itemView.findViewById(R.id.category);
            recyclerView = itemView.findViewById(R.id.recycler_view);

            LinearLayoutManager linearLayoutManger = new LinearLayoutManager(itemView.getContext());
            linearLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManger);
            childAdapter = new LinearChildAdapter(presenter, this);
            recyclerView.setAdapter(childAdapter);
        }

        LinearChildAdapter childAdapter;

        void onBind(HomeItem homeItem) {
            categoryTextView.setText(homeItem.getCategory().getDisplayName());
            childAdapter.addAll(homeItem.getKeywords());
        }

        public static class LinearChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private final HomeContract.Presenter presenter;
            private final LinearViewHolder linearViewHolder;

            LinearChildAdapter(HomeContract.Presenter presenter, LinearViewHolder linearViewHolder) {
                this.presenter = presenter;
                this.linearViewHolder = linearViewHolder;
            }

            private List<Keyword> keywords;

            private void addAll(List<Keyword> keywords) {
                this.keywords = keywords;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_linear_child, parent, false);
                return new LinearChildViewHolder(view, presenter, linearViewHolder);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((LinearChildViewHolder) holder).onBind(keywords.get(position));
            }

            @Override
            public int getItemCount() {
                return keywords.size();
            }

            static class LinearChildViewHolder extends RecyclerView.ViewHolder {
                CardView cardView;
                ImageView keywordImageView;
                TextView keywordTextView;
                RequestOptions requestOptions;

                LinearChildViewHolder(View itemView, HomeContract.Presenter presenter, LinearViewHolder linearViewHolder) {
                    super(itemView);

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getAdapterPosition();
                            if (position != RecyclerView.NO_POSITION) {
                                if (presenter != null) {
                                    // Same position pair as the grid cards: the outer row comes
                                    // from the parent holder, the inner index from this card.
                                    presenter.onKeywordClicked(linearViewHolder.getAdapterPosition(), LinearChildViewHolder.this.getAdapterPosition());
                                }
                            }
                        }
                    });
                    cardView = itemView.findViewById(R.id.card_view);
                    keywordImageView = itemView.findViewById(R.id.keyword_image);
                    keywordTextView = itemView.findViewById(R.id.keyword_text);

                    setRequestOption();
                }

                /**
                 * Built once per holder and reused for every image it loads. Images loaded with it
                 * skip Glide's disk cache.
                 */
                @SuppressLint("CheckResult")
                private void setRequestOption() {
                    requestOptions = new RequestOptions();
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                }

                void onBind(Keyword keyword) {
                    // Visibility is set on every bind rather than left to the layout's initial
                    // state.
                    keywordImageView.setVisibility(View.VISIBLE);

                    // Glide ties the load to the image view, so a recycled holder's new load
                    // replaces the previous one for that view.
                    Glide.with(keywordImageView.getContext()).load(keyword.getImgUrl()).apply(requestOptions).into(keywordImageView);

                    keywordTextView.setText(keyword.getDisplayName());
                }
            }
        }

    }
}
