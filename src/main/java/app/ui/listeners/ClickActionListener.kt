/*
 * Runs one click action, chosen by an integer kind fixed at construction, casting the untyped
 * target and payload to the types that kind needs. A wrong pairing throws ClassCastException when
 * the click happens, not when the listener is built. LicenseAdapter builds kinds 1 and 2, and any
 * kind outside 0 to 6 falls through to the repository branch.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import data.BibTexModel
import app.bibtex.ui.BibtexAdapter
import app.bibtex.ui.BibtexView
import app.model.Repository
import app.styles.StyleAdapter
import app.data.Style
import app.ui.RepositoryAdapter
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import org.eu.thedoc.basemodule.screens.oss.Entry
import org.eu.thedoc.basemodule.screens.oss.OssViewHolder

/**
 * Click listener that runs one of several actions, chosen by [kind],
 * on [target] with [payload].
 */
class ClickActionListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The payload's own click runs first, and the dismissal is then reported as an
                // action dismissal.
                target as Snackbar
                payload as View.OnClickListener
                payload.onClick(v)
                target.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }
            1 -> {
                target as OssViewHolder
                payload as Entry

                // With no url the click does nothing, and a url that no app can open makes
                // startActivity throw.
                payload.url?.apply {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(this)
                    target.context.startActivity(i)
                }
            }
            2 -> {
                target as OssViewHolder
                payload as Entry.LicenseSubEntry
                // This works like kind 1 but opens the license's link instead of the project's.
                payload.licenseUrl?.apply {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(this)
                    target.context.startActivity(i)
                }
            }
            3 -> {
                target as BibtexView
                payload as String
                val searchView = target.searchView
                // Passing true submits the query at once, and the view is then shown and expanded.
                searchView.setQuery(payload, true)
                searchView.visibility = View.VISIBLE
                searchView.isIconified = false
            }
            4 -> {
                target as BibtexAdapter
                payload as String
                // Kinds 4 to 6 only pass the payload on to the adapter's listener.
                val cardListener = target.listener
                cardListener.onLinkClick(payload)
            }
            5 -> {
                target as BibtexAdapter
                payload as BibTexModel
                val cardListener = target.listener
                cardListener.onItemClick(payload)
            }
            6 -> {
                target as StyleAdapter
                payload as Style
                val cardListener = target.listener
                cardListener.onStyleSelect(payload)
            }
            else -> {
                // This branch also catches negative kinds and any kind above 6.
                target as RepositoryAdapter
                payload as Repository
                val repositoryItemListener = target.listener
                repositoryItemListener.openBibtexFragment(payload)
            }
        }
    }
}
