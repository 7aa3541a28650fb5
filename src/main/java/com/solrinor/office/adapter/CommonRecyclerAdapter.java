/*
 * Generic adapter that inflates one layout id for every row, wraps each view in a RecyclerHolder,
 * and on every bind passes the holder, the item and its position to the subclass's convert. The
 * row count follows the list's current size, and a null list counts as empty.
 */
package com.solrinor.office.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinor.office.adapter.ViewHolder.RecyclerHolder;

import java.util.List;

/**
 * One item layout for every row, filled by the subclass in convert. The list is kept by
 * reference, so callers change their own list and then call notifyDataSetChanged.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    // Private, so these names never hide the caller's own fields inside an anonymous subclass.
    private Context context;
    private List<T> list;
    private int layoutId;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the layout's own layout params apply and
        // RecyclerView adds the view itself.
        View view = inflater.inflate(layoutId, parent, false);
        return RecyclerHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // Also called when a recycled holder is rebound, so convert must set every view it
        // touches, not only those that differ from a default.
        convert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 绑定一行数据
     *
     * @param holder   该行的holder
     * @param item     该行的数据
     * @param position 该行的位置
     */
    public abstract void convert(RecyclerHolder holder, T item, int position);
}
