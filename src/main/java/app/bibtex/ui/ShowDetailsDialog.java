/*
 * Builds and shows a dialog with the formatted bibliography for one entry, titled with the entry's
 * title and the style name, for example "Deep nets (apa)". It creates and shows a dialog, so it
 * has to run on the main thread.
 */
package app.bibtex.ui;

import android.app.Dialog;

import de.undercouch.citeproc.output.Bibliography;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import data.BibTexModel;

public final class ShowDetailsDialog implements Runnable {
    public final BibtexFragment fragment;
    public final BibTexModel entry;
    public final String styleName;
    public final Bibliography detailText;

    public ShowDetailsDialog(BibtexFragment bibtexFragment, BibTexModel bibTexModel, String str, Bibliography detailText) {
        this.fragment = bibtexFragment;
        this.entry = bibTexModel;
        this.styleName = str;
        this.detailText = detailText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // requireContext throws if the fragment is no longer attached when this runs.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
        dialogBuilder.setTitle(String.format("%s (%s)", this.entry.title, this.styleName));
        StringBuilder sb = new StringBuilder();
        Bibliography detailText = this.detailText;
        // Joins the start text, every entry and the end text in order, skipping null parts, with
        // no separator between entries.
        String str = detailText.getBibStart();
        if (str != null) {
            sb.append(str);
        }
        String[] strArr = detailText.getEntries();
        if (strArr != null) {
            for (String str2 : strArr) {
                sb.append(str2);
            }
        }
        String str3 = detailText.getBibEnd();
        if (str3 != null) {
            sb.append(str3);
        }
        dialogBuilder.setMessage(sb.toString());
        Dialog create = dialogBuilder.create();
        // The linkifier makes any URLs and DOIs in the formatted text selectable and clickable.
        create.setOnShowListener(new DialogLinkifier());
        create.show();
    }
}
