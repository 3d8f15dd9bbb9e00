/*
 * Observes the two LiveData streams set up in BibtexFragment.onCreateView. The type decides the
 * handler: 0 passes each PagingData to the adapter, and any other value rebuilds the keyword chips
 * from every entry's keyword string.
 */
package app.bibtex.ui;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import com.google.android.material.chip.Chip;

import java.util.List;
import java.util.TreeSet;

import app.ui.listeners.ClickActionListener;

import org.eu.thedoc.basemodule.utils.converters.StringConverter;

public final class ChangeListener implements Observer {
    public final int type;
    public final BibtexFragment fragment;

    public ChangeListener(BibtexFragment bibtexFragment, int i) {
        this.type = i;
        this.fragment = bibtexFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TreeSet<String> treeSet;
        int i = this.type;
        BibtexFragment bibtexFragment = this.fragment;
        switch (i) {
            case 0:
                Lifecycle lifecycle = bibtexFragment.getLifecycle();
                // Passing the fragment's lifecycle lets paging stop when that lifecycle is
                // destroyed.
                bibtexFragment.view.adapter.submitData(lifecycle, (PagingData) obj);
                return;
            default:
                BibtexView bibtexView = bibtexFragment.view;
                // A TreeSet merges keywords across entries, removing duplicates and sorting them:
                // lists [b, a] and [a, c] give the chips a, b, c.
                treeSet = new TreeSet<>();
                for (String str : (List<String>) obj) {
                    treeSet.addAll(StringConverter.stringToList(str));
                }
                ViewGroup chipGroup = bibtexView.keywordGroup;
                // Old chips are removed first, so each emission replaces the row instead of adding
                // to it.
                chipGroup.removeAllViews();
                for (String str2 : treeSet) {
                    Chip chip = new Chip(bibtexView.root.getContext(), null);
                    chip.setText(str2);
                    chip.setOnClickListener(new ClickActionListener(3, bibtexView, str2));
                    chipGroup.addView(chip);
                }
                return;
        }
    }
}
