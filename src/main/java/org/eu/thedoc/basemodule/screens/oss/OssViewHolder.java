/*
 * Holds one license row's views, looked up once when the holder is created, so binding a row needs
 * no further findViewById calls.
 */
package org.eu.thedoc.basemodule.screens.oss;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.eu.thedoc.bibtexmanager.R;

public final class OssViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView projectView;
    public final TextView versionView;
    public final TextView packageNameView;
    public final TextView copyrightView;
    public final TextView licenseView;
    public final View generalLayout;
    public final View detailsLayout;

    /**
     * The view must be the inflated row layout; any id missing from it leaves that field null.
     */
    public OssViewHolder(Context context, @NonNull View view) {
        super(view);
        this.context = context;
        projectView = view.findViewById(R.id.license_project);
        versionView = view.findViewById(R.id.license_version);
        packageNameView = view.findViewById(R.id.license_package);
        copyrightView = view.findViewById(R.id.license_copyright);
        licenseView = view.findViewById(R.id.license_name);
        generalLayout = view.findViewById(R.id.license_general);
        detailsLayout = view.findViewById(R.id.license_details);
    }
}
