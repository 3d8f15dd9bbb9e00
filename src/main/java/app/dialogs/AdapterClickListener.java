/*
 * Handles a click on a bibliography card's file button by passing the button and the entry's file
 * paths to the BibtexAdapter's listener.
 */
package app.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bibtex.ui.BibtexAdapter;

import java.util.List;

/**
 * Click on a card's file button (kind 1, the only kind built): hands the entry's files to the
 * adapter's listener.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object payload;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public AdapterClickListener(RecyclerView.Adapter adapter, Object payload, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.payload = payload;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((BibtexAdapter) adapter).listener.onFileClick(((BibtexAdapter.CardViewHolder) holder).fileButton, (List<String>) payload);
    }
}
