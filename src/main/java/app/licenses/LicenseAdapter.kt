package app.licenses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ClickActionListener
import org.eu.thedoc.basemodule.screens.oss.Entry
import org.eu.thedoc.basemodule.screens.oss.OssViewHolder
import org.eu.thedoc.bibtexmanager.R

/**
 * Adapter for licenses in the Licenses Screen
 * @param entries The list of licenses entries
 */
class LicenseAdapter(entries: ArrayList<Entry>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val entries: List<Entry> = entries

    /**
     * Binds the view holder with the entry
     * @param holder The view holder
     * @param position The position of the entry
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders always come from onCreateViewHolder as OssViewHolder, so this cast holds. A
        // different holder type would throw here.
        val result = holder as OssViewHolder
        val entry = entries[position]
        result.projectView.text = entry.project
        result.versionView.text = entry.version
        result.packageNameView.text = entry.dependency
        // Kind 1 opens the entry's url when the row is tapped.
        val clickActionListener = ClickActionListener(1, result, entry)
        result.generalLayout.setOnClickListener(clickActionListener)
        // Cleared first, so a recycled row shows no license of the previous entry.
        result.copyrightView.text = ""
        result.licenseView.text = ""
        result.detailsLayout.setOnClickListener(null)
        entry.licenses?.let {
            it.firstOrNull()?.let { license ->
                val text = "Copyright (c) {year} {author}".replace(
                    "{year}", entry.year ?: "20XX"
                )
                val author = text.replace(
                    "{author}", entry.developers?.firstOrNull() ?: "The original authors"
                )
                result.copyrightView.text = author
                result.licenseView.text = license.license
                // Kind 2 opens the license's own url from the details area.
                val listener = ClickActionListener(2, result, license)
                result.detailsLayout.setOnClickListener(listener)
            }
        }
    }

    /**
     * Allocate the view holder with the layout
     * @param parent The parent
     * @param viewType The view type
     * @return The view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.license_entry, parent, false)
        // The context is kept on the holder so click handlers can start activities from it.
        return OssViewHolder(context, view)
    }

    /**
     * @return The number of licenses
     */
    override fun getItemCount(): Int {
        return entries.size
    }
}
