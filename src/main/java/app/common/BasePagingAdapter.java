/*
 * Base of the paged list adapters. It keeps the inflater and row listener for subclasses and gives
 * PagingDataAdapter a diff callback built on equals.
 */
package app.common;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A paged list adapter with an inflater and a listener for its rows.
 */
public abstract class BasePagingAdapter<T, L> extends PagingDataAdapter<T, RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final L listener;

    public BasePagingAdapter(LayoutInflater inflater, L listener) {
        // Both checks use equals, so an item whose content changed is treated as removed and
        // inserted rather than updated in place.
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.inflater = inflater;
        this.listener = listener;
    }
}
