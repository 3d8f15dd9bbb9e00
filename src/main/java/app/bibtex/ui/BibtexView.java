/*
 * Inflates the BibTeX list layout, attaches a BibtexAdapter to its RecyclerView and takes over the
 * host activity's search view. It turns each card, file and search event into calls on the
 * registered listeners. Each event loops over listeners(), so every registered Listener receives
 * it, and with none registered the event is dropped. The only choice made here is among several
 * attached files, which goes through a popup menu. The keyword ChipGroup is exposed so that
 * ChangeListener can fill it.
 */
package app.bibtex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import data.BibTexModel;

import logger.Logger;

import util.SelectorFunction;

import main.MainView;

import org.eu.thedoc.bibtexmanager.R;

public final class BibtexView extends BibtexListenerHolder {
    public final BibtexAdapter adapter;
    public final ChipGroup keywordGroup;
    public final MainView host;
    public final SearchView searchView;

    public BibtexView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, MainView mainView) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bibtex, viewGroup, false);
        // root is the inherited field, and it must be set before the lookups below use it.
        this.root = inflate;
        this.keywordGroup = (ChipGroup) inflate.findViewById(R.id.chip_group_keywords);
        RecyclerView recyclerView = (RecyclerView) this.root.findViewById(R.id.fragment_generic_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.root.getContext()));
        this.root.getContext();
        this.adapter = new BibtexAdapter(layoutInflater, new BibtexAdapter.CardListener() {
            @Override
            public final void onItemClick(BibTexModel bibTexModel) {
                // A tap on a card asks for the formatted details.
                Iterator it = BibtexView.this.listeners().iterator();
                while (it.hasNext()) {
                    ((BibtexListenerHolder.Listener) it.next()).showDetails(bibTexModel);
                }
            }

            @Override
            public final void onItemLongClick(BibTexModel bibTexModel) {
                // A long press only logs the entry.
                Iterator it = BibtexView.this.listeners().iterator();
                while (it.hasNext()) {
                    ((BibtexListenerHolder.Listener) it.next()).logEntry(bibTexModel);
                }
            }

            @Override
            public final void onLinkClick(String str) {
                Iterator it = BibtexView.this.listeners().iterator();
                while (it.hasNext()) {
                    ((BibtexListenerHolder.Listener) it.next()).openLink(str);
                }
            }

            @Override
            public final void onFileClick(AppCompatImageButton appCompatImageButton, List list) {
                // Several attached files get a popup menu instead of opening directly; the
                // caller's list is sorted in place.
                if (list.size() > 1) {
                    Collections.sort(list, Comparator.comparing(new SelectorFunction(5)));
                    PopupMenu popupMenu = new PopupMenu(BibtexView.this.root.getContext(), appCompatImageButton);
                    HashMap hashMap = new HashMap();
                    for (String str : (List<String>) list) {
                        // Labels are "index. file name" and count from 0, so "/x/y/paper.pdf" at
                        // the front becomes "0. paper.pdf"; indexOf finds the first match, so
                        // duplicate paths share one label and one map entry.
                        String format = String.format(Locale.getDefault(), "%d. %s", Integer.valueOf(list.indexOf(str)), str.substring(str.lastIndexOf("/") + 1));
                        hashMap.put(format, str);
                        popupMenu.getMenu().add(format);
                    }
                    // The map lets the click listener turn the chosen label back into the full
                    // path.
                    popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(0, BibtexView.this, hashMap));
                    popupMenu.show();
                    return;
                }
                // With a single file, it is opened at once.
                Logger.debug((String) list.get(0));
                Iterator it = BibtexView.this.listeners().iterator();
                while (it.hasNext()) {
                    ((BibtexListenerHolder.Listener) it.next()).openFile((String) list.get(0));
                }
            }

            @Override
            public final void onFileLongClick(String str) {
                // A long press on a file asks for a launcher shortcut.
                Logger.debug(str);
                Iterator it = BibtexView.this.listeners().iterator();
                while (it.hasNext()) {
                    ((BibtexListenerHolder.Listener) it.next()).createShortcut(str);
                }
            }
        });
        recyclerView.setAdapter(this.adapter);
        this.host = mainView;
        // The search view belongs to the host and is shared between screens;
        // BibtexFragment.onDestroyView hides it again.
        SearchView searchView = mainView.getSearchView();
        this.searchView = searchView;
        searchView.setVisibility(View.VISIBLE);
        this.searchView.setQueryRefinementEnabled(true);
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
            public final boolean onQueryTextChange(String str) {
                // Text changes while the view is collapsed are ignored but still reported as
                // handled.
                if (BibtexView.this.searchView.isIconified()) {
                    return true;
                }
                Logger.info("Searching for %s", str);
                Iterator it = BibtexView.this.listeners().iterator();
                while (it.hasNext()) {
                    ((Listener) it.next()).onSearchTextChanged(str);
                }
                return true;
            }

            @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
            public final boolean onQueryTextSubmit(String str) {
                // Submitting sends the same callback as typing, so it reruns the current query.
                Logger.info("Searching for %s", str);
                Iterator it = BibtexView.this.listeners().iterator();
                while (it.hasNext()) {
                    ((Listener) it.next()).onSearchTextChanged(str);
                }
                return true;
            }
        });
    }
}
