/*
 * Declares the callbacks that BibtexView sends to each listener registered through the
 * ListenerHolder base; BibtexFragment implements all of them.
 */
package app.bibtex.ui;

import data.BibTexModel;

import holders.ListenerHolder;

public abstract class BibtexListenerHolder extends ListenerHolder<BibtexListenerHolder.Listener> {
    public interface Listener {
        void createShortcut(String str);

        void showDetails(BibTexModel bibTexModel);

        void logEntry(BibTexModel bibTexModel);

        void openLink(String str);

        void openFile(String str);

        void onSearchTextChanged(String str);
    }
}
