/*
 * Shows each string of the caller's list as an image and turns taps and long presses on the item's
 * drag view into listener calls. The caller sets these listeners after construction, and any of
 * them may be absent. Reordering works on the caller's list in place: onItemMove changes it,
 * notifies RecyclerView, and only then tells the OnMoveListener, so the caller never has to copy
 * the new order back.
 */
package com.solrinor.office.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrinor.office.databinding.ItemDragIdBinding;

import java.util.Collections;
import java.util.List;

/**
 * Grid of image urls (or local paths) that can be reordered. A long press on an item asks the
 * drag listener to start the drag; DragItemTouchHelper then moves the items through onItemMove.
 */
public class AdapterListDrag extends RecyclerView.Adapter<AdapterListDrag.DragHolder> {

    private Context context;
    /**
     * Kept by reference, not copied: onItemMove swaps inside this very list, and getItemCount
     * treats a null list as empty.
     */
    private List<String> list;
    private OnStartDragListener dragListener;
    private OnMoveListener moveListener;
    private OnItemClickListener onItemClickListener;

    public AdapterListDrag(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setDragListener(OnStartDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setMoveListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public DragHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DragHolder(ItemDragIdBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DragHolder holder, int position) {
        // Glide takes the string as given, so a remote url and a local path both load.
        Glide.with(context).load(list.get(position)).into(holder.binding.img);
        // Positions are read when the event comes, as a drag moves the holder to another position.
        holder.binding.drag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer bound to an item, so the tap is
                // dropped.
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(view, list.get(pos), pos);
                }
            }
        });
        holder.binding.drag.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (dragListener != null) {
                    dragListener.onStartDrag(holder, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Moves the item at fromPosition to toPosition; the items between shift by one place.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps rotate the run between the two positions rather than exchanging two
        // items: moving 0 to 2 in [A,B,C,D] swaps 0 with 1, then 1 with 2, giving [B,C,A,D]. With
        // equal positions neither loop runs.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // The list is notified only after it has changed, so a rebind reads the new order; the
        // move listener comes last and sees the list already reordered.
        notifyItemMoved(fromPosition, toPosition);
        if (moveListener != null) {
            moveListener.OnMove(fromPosition, toPosition);
        }
    }

    public static class DragHolder extends RecyclerView.ViewHolder {
        /**
         * The item's view binding: img shows the picture and drag receives the touches.
         */
        final ItemDragIdBinding binding;

        DragHolder(ItemDragIdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder, int position);
    }

    public interface OnMoveListener {
        void OnMove(int fromPosition, int toPosition);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String obj, int position);
    }
}
