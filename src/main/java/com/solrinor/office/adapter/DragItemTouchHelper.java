/*
 * An ItemTouchHelper callback that passes each drag step to the adapter it was built with and
 * turns off the helper's own long-press start and its swiping.
 */
package com.solrinor.office.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reorders an AdapterListDrag in all four directions, as it is shown as a grid. Drags start only
 * when the adapter's long press calls ItemTouchHelper.startDrag; there is no swipe.
 */
public class DragItemTouchHelper extends ItemTouchHelper.Callback {

    private final AdapterListDrag adapter;

    public DragItemTouchHelper(AdapterListDrag adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Zero swipe flags: no direction is swipeable, so onSwiped is never reached.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Both positions are read at this step. Returning true tells the helper the move is done,
        // since onItemMove has already changed the list and notified the adapter.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
