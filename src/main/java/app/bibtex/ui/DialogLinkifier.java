/*
 * When an AlertDialog appears, makes its message text selectable and turns any web addresses,
 * email addresses, phone numbers and map addresses in it into links.
 */
package app.bibtex.ui;

import android.content.DialogInterface;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.util.LinkifyCompat;

public final class DialogLinkifier implements DialogInterface.OnShowListener {
    public DialogLinkifier() {
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The message view is looked up only once the dialog is shown, when it exists; a null view
        // is skipped.
        TextView textView = (TextView) ((AlertDialog) dialogInterface).findViewById(android.R.id.message);
        if (textView != null) {
            textView.setTextIsSelectable(true);
            LinkifyCompat.addLinks(textView, Linkify.ALL);
        }
    }
}
