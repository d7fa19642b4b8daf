/*
 * Outer adapter listing one row per ContainerViewData, where each row hosts its own RecyclerView
 * driven by a fresh BuzzChildAdapter, and a null entry shows as a bottom loading row (view type
 * 3). The presenter reaches it only after setYoutubeListener or setStatusAdapterModel has
 * registered it. It then fills the list through replace, addData, emptyData and noMoreData for
 * paged rows, or through replaceStatusData and getStatusList for the status row kept at index 0.
 * Clicks on a row's title bar or "more" link go to presenter.parentItemClick. Scrolling a status
 * row to its end asks the presenter for more status data.
 */
package com.galveno.buzz.youtube;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.galveno.buzz.R;
import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.StatusData;
import com.galveno.buzz.views.WrapContentLinearLayoutManager;
import com.galveno.buzz.youtube.viewholder.BuzzViewHolderFactory;

import java.util.ArrayList;

public class BuzzParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements YoutubeAdapterContract.AdapterView, YoutubeAdapterContract.AdapterModel, YoutubeAdapterContract.StatusAdapterModel {

    /**
     * One entry per row; a null entry is the loading marker that replaceData and addData keep at
     * the end.
     */
    private ArrayList<ContainerViewData<?>> dataList;
    private YoutubePresenter mPresenter;
    private Context mContext;
    private RequestManager mRequestManager;
    /**
     * Index of the last entry, recorded by replaceData, addData, emptyData and noMoreData, and
     * handed to each holder when it is created.
     */
    private int parentLastIndex;


    BuzzParentAdapter(YoutubePresenter presenter, Context context) {
        dataList = new ArrayList<>();
        mPresenter = presenter;
        mContext = context;
        // A single Glide RequestManager shared by all rows and every child adapter they create.
        mRequestManager = Glide.with(mContext);
    }

    public void setStatusAdapterModel() {
        mPresenter.setStatusAdapterModel(this);
    }


    public void setYoutubeListener() {
        mPresenter.setAdapterModel(this);
        mPresenter.setAdapterView(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // view type 3 is the bottom loading row
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_loading_view, parent, false);
            return new LoadingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youtube_parent_view, parent, false);
            // lastIndex is read at creation, so a recycled holder keeps the value it was created
            // with.
            return new ContainerViewHolder(view, mPresenter, mRequestManager, parentLastIndex, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading holders have nothing to bind.
        if (holder instanceof ContainerViewHolder)
            ((ContainerViewHolder) holder).bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Produces exactly two entries, the row at index 0 and the loading marker at index 1, followed
     * by a full refresh.
     */
    private void replaceData(ContainerViewData<?> data) {
        dataList = new ArrayList<>();
        dataList.add(data);
        parentLastIndex = dataList.size() - 1;
        setLoadingView();
        notifyDataSetChanged();
    }

    private void setLoadingView() {
        dataList.add(null);
    }


    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // A real row's dataType also selects the child list's orientation in ContainerViewHolder.
        if (dataList.get(position) == null) return 3;
        else return dataList.get(position).dataType;

    }

    @Override
    public void replace(ContainerViewData data) {
        replaceData(data);
    }

    /**
     * Starts as an empty string; an append happens only when the incoming token differs from the
     * stored one.
     */
    private String pageToken = "";
    @Override
    public void addData(ContainerViewData data) {
        // Runs only once the list holds at least two entries, as replace leaves it. [row, null]
        // gets data written over index 1 and a new null appended, then notifyItemChanged(1) and
        // notifyItemRangeInserted(2, 1). Writing over the loading slot leaves pageToken unchanged.
        if (dataList.size() - 1 > 0) {
            parentLastIndex = dataList.size() - 1;
            if (dataList.get(parentLastIndex) == null) {
                dataList.set(parentLastIndex, data);
            } else if (!pageToken.equals(data.nextPageToken)) {
                dataList.add(data);
                pageToken = data.nextPageToken;
            }

            setLoadingView();
            notifyItemChanged(parentLastIndex);
            notifyItemRangeInserted(parentLastIndex + 1, dataList.size() - 1 - parentLastIndex);
        }
    }

    @Override
    public void emptyData() {
        dataList = new ArrayList<>();
        ContainerViewData data= new ContainerViewData<>();
        data.childDatas = new ArrayList<>();
        data.title = "No Result";
        dataList.add(data);
        parentLastIndex = 0;

        notifyDataSetChanged();
    }

    @Override
    public void noMoreData() {
        try {
            if (dataList.size() > 0) {
                parentLastIndex = dataList.size() - 1;
                if (dataList.get(parentLastIndex) == null) {
                    dataList.remove(parentLastIndex);
                    notifyItemRemoved(parentLastIndex);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getItem(int position, int index) {
        return dataList.get(position).childDatas.get(index);
    }

    @Override
    public ArrayList<?> getList(int position) {
        // One trailing null marker is removed from the row's child list, and that same list
        // object, which the row's child adapter also shows, is returned.
        int index =dataList.get(position).childDatas.size()-1;
        if(dataList.get(position).childDatas.get(index)== null) dataList.get(position).childDatas.remove(index);

        return dataList.get(position).childDatas;
    }

    @Override
    public String getPlaylistId(int position, int index) {
        return null;
    }

    @Override
    public int getHeaderType(int position) {
        return dataList.get(position).headerType;
    }

    /**
     * Holds one row: a clickable title bar, a "more" link and a nested RecyclerView.
     */
    public class ContainerViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private TextView title;
        private TextView moreTextView;
        private RelativeLayout titleContainer;
        private LinearLayoutManager mLayoutManager;
        private int mLastIndex;
        private YoutubePresenter mPresenter;
        private RequestManager mRequestManager;

        ContainerViewHolder(@NonNull View itemView, YoutubePresenter presenter, RequestManager requestManager, int lastIndex, int viewType) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            moreTextView = itemView.findViewById(R.id.see_more);
            mLastIndex = lastIndex;
            mPresenter = presenter;
            mRequestManager = requestManager;

            recyclerView = itemView.findViewById(R.id.recycler_view);
            titleContainer = itemView.findViewById(R.id.title_container);
            // Orientation comes from the factory for the row's view type.
            mLayoutManager = new WrapContentLinearLayoutManager(itemView.getContext(), BuzzViewHolderFactory.getOrientation(viewType), false);
            recyclerView.setLayoutManager(mLayoutManager);
            moreTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so it reflects moves made after
                    // binding.
                    presenter.parentItemClick(getAdapterPosition());
                }
            });
            titleContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.parentItemClick(getAdapterPosition());
                }
            });
        }

        public void bind(ContainerViewData<?> viewData) {
            title.setText(viewData.title);
            moreTextView.setText(R.string.more);
            recyclerView.setNestedScrollingEnabled(true);

            // A recycled holder is bound again, so the listener of its earlier bind is dropped.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int totalItemCount = mLayoutManager.getItemCount();
                    // With 10 child items this fires once item 9 is fully visible and again on
                    // each later scroll event while it stays so. An empty list gives -1 >= -1,
                    // which also fires.
                    int lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition();

                    // load more status items when the end of the status list is reached
                    if (lastVisibleItem >= totalItemCount - 1) {
                        if(viewData.dataType== 5)
                            mPresenter.loadStatusDatas(false);
                    }
                }
            });

//             not show see more when list is empty or for the status list
            moreTextView.setVisibility(((viewData.childDatas == null || viewData.childDatas.size() == 0) || ((viewData.dataType== 5))) ? View.GONE : View.VISIBLE);

            // A new child adapter is built on every bind around the row's own list, and its
            // constructor registers it with the presenter.
            recyclerView.setAdapter(new BuzzChildAdapter(itemView.getContext(), viewData.dataType, viewData.childDatas, mPresenter, mRequestManager, getAdapterPosition()));

        }
    }

    @Override
    public void replaceStatusData(ContainerViewData<StatusData> data, boolean refresh) {
        // Counted before any branch, because the append branch needs it.
        int itemCount = data.childDatas.size();
        if (dataList.size() > 0) {
            if (refresh) {
                dataList.clear();
                dataList.add(data);
            }
            else {
                ContainerViewData preData = dataList.get(0);
                int preDataSize = preData.childDatas.size();
                preData.childDatas.addAll(data.childDatas);
                mPresenter.notifyStatusChildAdapter(preDataSize, itemCount);
                return;
            }
        }
        else
            dataList.add(0, data);
        notifyDataSetChanged();
    }

    @Override
    public ArrayList<StatusData> getStatusList(int position) {
        // Reads the row at index 0 whatever position is given, and builds a new list holding each
        // item's clone(). Returns null when there are no rows or a clone fails.
        if(dataList != null && dataList.size() > 0) {
            try{
                ArrayList<StatusData> array = new ArrayList<>();
                for(int i = 0; i < dataList.get(0).childDatas.size(); i++) {
                    array.add(((StatusData) dataList.get(0).childDatas.get(i)).clone());
                }
                return array;
            }catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
