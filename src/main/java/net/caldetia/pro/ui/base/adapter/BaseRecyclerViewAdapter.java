/*
 * A data-binding adapter base that inflates one layout for every row, wraps the binding in a
 * BaseViewHolder, and leaves per-row work to convert. On each bind the holder gets the row's item
 * and position, then convert runs, then a click listener is attached that reports the view,
 * position and item to the OnClickItemListener if one is set. setData either appends to dataList
 * or swaps it out, then redraws all rows.
 */
package net.caldetia.pro.ui.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.caldetia.pro.ui.base.holder.BaseViewHolder;

public abstract class BaseRecyclerViewAdapter<T, VB extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<VB, T>> {
    /**
     * item布局id
     */
    private int layoutId;

    /**
     * RecyclerView点击监听
     */
    private OnClickItemListener<T> mOnClickItemListener;

    /**
     * RecyclerView条目子View点击监听
     */
    private OnItemChildClickListener<T> mOnItemChildClickListener;

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * 数据列表
     */
    public List<T> dataList = new ArrayList<>();

    public void setmOnClickItemListener(OnClickItemListener<T> mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
    }

    public void setmOnItemChildClickListener(OnItemChildClickListener<T> mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    public OnClickItemListener<T> getmOnClickItemListener() {
        return mOnClickItemListener;
    }

    public OnItemChildClickListener<T> getmOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public BaseRecyclerViewAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public BaseRecyclerViewAdapter(int layoutId, List<T> dataList) {
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    public BaseRecyclerViewAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<VB, T> holder, int position) {
        // bindHolder runs before convert, so the holder has already been given this item and
        // position when convert is called.
        holder.bindHolder(dataList.get(position),position);
        // Only the holder bound at position 0 is handed a reference to this adapter.
        if (position == 0)
            holder.setAdapter(this);
        convert(holder, position);
        // The position is fixed when the row is bound, but the item is read from dataList when the
        // click happens.
        holder.itemView.setOnClickListener(view -> {
            if (mOnClickItemListener != null)
                mOnClickItemListener.onClick(view, position, dataList.get(position));
        });
    }

    @SuppressWarnings("")
    @NonNull
    @Override
    public BaseViewHolder<VB, T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so rows get the activity's theme.
        VB vb = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BaseViewHolder(vb);
    }

    public abstract void convert(@NonNull BaseViewHolder<VB, T> holder, int position);

    /**
     * 获得条目数
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * With append false, the given list object itself becomes dataList with no copy, so later
     * changes the caller makes to it show in the adapter. With append true, its items are added to
     * the current dataList.
     */
    public void setData(List<T> list, boolean append) {
        if (append)
            dataList.addAll(list);
        else
            dataList = list;
        notifyDataSetChanged();
    }

    public interface OnClickItemListener<T> {
        void onClick(View v, int position, T t);
    }

    public interface OnItemChildClickListener<T> {
        void onClick(View v, int position, T t);
    }

}
