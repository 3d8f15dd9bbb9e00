package app.bibtex.ui;

import android.app.Dialog;

import citations.DetailText;

import dialogs.DialogBuilder;

import entries.BibTexModel;

/**
 * Shows one entry's formatted citation, titled "<entry title> (<style name>)".
 */
public final class ShowDetailsDialog implements Runnable {
    public final BibtexFragment fragment;
    public final BibTexModel entry;
    public final String styleName;
    public final DetailText detailText;

    public ShowDetailsDialog(BibtexFragment bibtexFragment, BibTexModel bibTexModel, String str, DetailText detailText) {
        this.fragment = bibtexFragment;
        this.entry = bibTexModel;
        this.styleName = str;
        this.detailText = detailText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = BibtexFragment.NO_FLAG;
        DialogBuilder dialogBuilder = new DialogBuilder(this.fragment.requireContext());
        dialogBuilder.setTitle(String.format("%s (%s)", this.entry.title, this.styleName));
        StringBuilder sb = new StringBuilder();
        DetailText detailText = this.detailText;
        String str = detailText.head;
        // head, body and tail are each optional. Null parts are skipped, and body lines are joined
        // with no separator.
        if (str != null) {
            sb.append(str);
        }
        String[] strArr = detailText.body;
        if (strArr != null) {
            for (String str2 : strArr) {
                sb.append(str2);
            }
        }
        String str3 = detailText.tail;
        if (str3 != null) {
            sb.append(str3);
        }
        dialogBuilder.setMessage(sb.toString());
        Dialog create = dialogBuilder.create();
        // Links are added on show, after the dialog has built its content and its message view can
        // be found.
        create.setOnShowListener(new DialogLinkifier());
        create.show();
    }
}
