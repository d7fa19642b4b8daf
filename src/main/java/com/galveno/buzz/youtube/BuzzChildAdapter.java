/*
 * Adapter for the nested list inside one parent row, showing the row's child items through view
 * holders that BuzzViewHolderFactory creates and binds. The constructor registers it with the
 * presenter, as the status model when the view type is 5 and otherwise as the child model and
 * view. A null entry in the list shows as the loading row. addData appends a page only when its
 * view type matches this list and its token is new, and notifyChangeData only reports items
 * already added to the shared list.
 */
package com.galveno.buzz.youtube;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.util.AppExecutors;
import com.galveno.buzz.youtube.viewholder.BuzzViewHolderFactory;

import java.util.ArrayList;

public class BuzzChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements YoutubeAdapterContract.ChildAdapterModel, YoutubeAdapterContract.ChildAdapterView, YoutubeAdapterContract.StatusChildAdapterModel {
    /**
     * The same list object the parent row holds in childDatas, so changes made here also change
     * the parent's data.
     */
    private ArrayList<?> childDataList;
    private YoutubePresenter mPresenter;
    private final int parentPosition;
    private int mViewType;
    private Context mContext;
    private final RequestManager mRequestManager;

    public BuzzChildAdapter(Context context, int viewType, ArrayList<?> list, YoutubePresenter presenter, RequestManager requestManager, int parentPosition) {
        this.childDataList = list;
        mPresenter = presenter;
        mViewType = viewType;
        mContext = context;
        mRequestManager = requestManager;
        this.parentPosition = parentPosition;

        // view type 5 is the status list
        if (mViewType == 5) {
            mPresenter.setStatusChildAdapterModel(this);
        } else {
            mPresenter.setChildAdapaterModel(this);
            mPresenter.setChildAdapaterView(this);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parentPosition is fixed at construction and passed to every holder this adapter creates.
        return BuzzViewHolderFactory.getViewHolder(viewType, parent, mRequestManager, parentPosition,mPresenter);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter-wide view type is passed with the item, which is null for a loading row.
        BuzzViewHolderFactory.bind(holder,childDataList.get(position),mViewType);
    }

    @Override
    public int getItemCount() {
        return childDataList.size();
    }

    /**
     * Starts as an empty string, so the first page with any other token is taken. A page whose
     * token equals the stored one is skipped: stored "A", incoming "A" appends nothing. Once a
     * null token is stored, no later page is appended.
     */
    private String pageToken = "";
    @Override
    public void addData(ContainerViewData data) {
        if (data.dataType != mViewType) {
            return;
        }
        if (pageToken != null && !pageToken.equals(data.nextPageToken)) {
            // The trailing loading marker is removed before appending. After the removal the size
            // equals the removed index: 11 entries with null at 10 become 10 entries, and
            // notifyItemRemoved(10) is sent.
            if (childDataList.get(childDataList.size() - 1) == null) {
                childDataList.remove(childDataList.size() - 1);
                notifyItemRemoved(childDataList.size());
            }
            // The size is read after the removal, so the inserted range starts where the new items
            // land.
            int startIndex = childDataList.size();
            childDataList.addAll(data.childDatas);
            notifyItemRangeInserted(startIndex, data.childDatas.size());
            this.pageToken = data.nextPageToken;
        }
        //clear glide cache
        Glide.get(mContext.getApplicationContext()).clearMemory();
        // Glide requires clearDiskCache off the main thread and clearMemory on it. The caches are
        // cleared on every call with a matching type, even when the page was skipped.
        new AppExecutors().diskIO.execute(new Runnable() {
            @Override
            public void run() {
                Glide.get(mContext.getApplicationContext()).clearDiskCache();
            }
        });
    }

    @Override
    public void onItemClick(int index) {

    }

    /**
     * Appends at most one null marker and only to a non-empty list whose last entry is real. It
     * sends no change notification itself.
     */
    public void setLoadingView() {
        if (childDataList != null && childDataList.size() > 0) {
            if (childDataList.get(childDataList.size() - 1) != null) {
                childDataList.add(null);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // a null item is shown as the loading row (view type 3)
        if (childDataList.get(position) == null) return 3;
        else return mViewType;
    }

    @Override
    public void notifyChangeData(final int startPosition, final int itemCount) {
        if (childDataList.size() > 0) {
            // The Handler is bound to the calling thread's Looper. The range insertion is reported
            // 500 ms later, and nothing is reported when the list is empty.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyItemRangeInserted(startPosition, itemCount);
                }
            }, 500);

        }
    }
}
