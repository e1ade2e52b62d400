/*
 * A RecyclerView adapter base that keeps rows in its own list and leaves view-holder creation and
 * binding to the subclass through onCreateVH and onBindVH. refreshData replaces the rows and
 * loadMoreData appends to them, and both then redraw every row.
 */
package net.caldetia.pro.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context mContext;
    public List<T> mList;
    public LayoutInflater inflater;

    public BaseAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
        // The inflater comes from the application context, not the one passed in, so views it
        // inflates do not take an activity theme.
        inflater = (LayoutInflater) mContext.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateVH(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindVH(holder, position);
    }

    public abstract VH onCreateVH(ViewGroup parent, int viewType);

    public abstract void onBindVH(VH holder, int position);

    /**
     * 重置数据
     */
    public void refreshData(List<T> lists) {
        // The items are copied into the existing list rather than keeping the caller's list
        // object.
        mList.clear();
        mList.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * 加载更多的数据
     */
    public void loadMoreData(List<T> lists) {
        mList.addAll(lists);
        notifyDataSetChanged();
    }
}
