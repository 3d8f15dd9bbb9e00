/*
 * Handles clicks in two popup menus, chosen by type, by matching on the clicked item's title. Type
 * 0 maps a BibtexView file label back to its full path and asks every listener to open it. Any
 * other type treats owner as a RepositoryListFragment.ItemMenuListener and data as a Repository,
 * then either opens the edit dialog or queues a deletion. The result is true only when the title
 * matched.
 */
package app.bibtex.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;

import app.files.AppExecutors;
import app.files.DialogUtils;
import app.ui.RepositoryDialogFragment;
import app.ui.RepositoryListFragment;

import json.JsonMapper;

import app.model.Repository;

import app.viewmodel.RepositoryTask;
import app.viewmodel.RepositoryViewModel;

import logger.Logger;

import java.util.HashMap;

import org.eu.thedoc.bibtexmanager.R;

public final class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int type;
    public final Object owner;
    public final Object data;

    public PopupMenuClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.data = obj2;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean z = true;
        Object obj = this.data;
        switch (this.type) {
            case 0:
                BibtexView bibtexView = (BibtexView) this.owner;
                HashMap hashMap = (HashMap) obj;
                String charSequence = menuItem.getTitle().toString();
                // A title that is not in the label map returns false, so the click counts as
                // unhandled.
                if (hashMap.containsKey(charSequence)) {
                    String str = (String) hashMap.get(charSequence);
                    Logger.debug(str);
                    for (BibtexListenerHolder.Listener listener : bibtexView.listeners()) {
                        listener.openFile(str);
                    }
                    return z;
                }
                z = false;
                return z;
            default:
                RepositoryListFragment.ItemMenuListener menuListener = (RepositoryListFragment.ItemMenuListener) this.owner;
                Repository repository = (Repository) obj;
                String charSequence2 = menuItem.getTitle().toString();
                RepositoryListFragment repositoryListFragment = menuListener.fragment;
                // Titles are compared against the fragment's string resources, so the menu items
                // must use the same resources.
                if (charSequence2.equals(repositoryListFragment.getString(R.string.repository_popup_edit))) {
                    FragmentManager childFragmentManager = repositoryListFragment.getChildFragmentManager();
                    RepositoryDialogFragment repositoryDialogFragment = new RepositoryDialogFragment();
                    Bundle bundle = new Bundle();
                    // The repository is passed to the edit dialog as JSON under "args-repo-model".
                    bundle.putString("args-repo-model", new JsonMapper().toJson(repository));
                    repositoryDialogFragment.setArguments(bundle);
                    DialogUtils.showDialog(childFragmentManager, repositoryDialogFragment, "REPOSITORY_DIALOG");
                } else if (charSequence2.equals(repositoryListFragment.getString(R.string.repository_popup_delete))) {
                    RepositoryViewModel repositoryViewModel = repositoryListFragment.viewModel;
                    // Deletion runs on the disk I/O executor, off the main thread.
                    AppExecutors.getInstance().diskIO.execute(new RepositoryTask(repositoryViewModel, repository, 1));
                } else {
                    z = false;
                }
                return z;
        }
    }
}
