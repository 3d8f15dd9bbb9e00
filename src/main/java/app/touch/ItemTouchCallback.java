/*
 * Swipe-only RecyclerView callback: dragging is disabled, and each completed horizontal swipe
 * forwards the row's adapter position.
 */
package app.touch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows swiped left or right are reported to the listener.
 */
public final class ItemTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final Listener listener;

    public ItemTouchCallback(Listener listener) {
        // Drag flags 0 turn dragging off; the swipe flags allow both horizontal directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Since drag is off this is not reached for moves; false tells the helper that nothing
        // moved.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position can be RecyclerView.NO_POSITION (-1) if the row left the adapter first, and
        // the listener gets it unchanged. The direction is dropped, so left and right mean the
        // same.
        listener.onItemSwiped(viewHolder.getBindingAdapterPosition());
    }

    public interface Listener {
        void onItemSwiped(int position);
    }
}
