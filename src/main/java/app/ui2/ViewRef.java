/*
 * Pairs a holder, cast to View, with a checked flag and a view ID that defaults to 0.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class ViewRef {
	@NonNull
	public final View view;
	public boolean checked = false;
	@IdRes
	public int viewId = 0;

	/**
	 * The holder must also be a View, or the cast throws ClassCastException.
	 */
	public ViewRef(ViewLike holder) {
		view = (View) holder;
	}
}
