/*
 * Holds an activity together with fixed tables of accent and surface style resource IDs and three
 * mutable index fields.
 */
package app.theme;

import android.app.Activity;

import org.eu.thedoc.bibtexmanager.R;

public final class ThemePicker {

	/**
	 * Ten accent style resource IDs in a fixed order.
	 */
	public static final int[] ACCENT_STYLES = new int[]{R.style.Accent_Blue, R.style.Accent_Brown, R.style.Accent_Cyan, R.style.Accent_Green, R.style.Accent_Grey, R.style.Accent_Orange, R.style.Accent_Pink, R.style.Accent_Purple, R.style.Accent_Red, R.style.Accent_Teal};
	/**
	 * Eight surface style resource IDs in a fixed order.
	 */
	public static final int[] SURFACE_STYLES = new int[]{R.style.ColorSurface_White, R.style.ColorSurfaceDark_Black, R.style.ColorSurfaceDark_Blue, R.style.ColorSurface_Blue, R.style.ColorSurfaceDark_Green, R.style.ColorSurfaceDark_Teal, R.style.ColorSurfaceDark_Red, R.style.ColorSurface_Newspaper};

	public final Activity activity;
	/**
	 * Each index field starts at -1, which is outside both arrays' bounds.
	 */
	public int accentIndex = -1;
	public int surfaceIndex = -1;

	public ThemePicker(Activity activity) {
		this.activity = activity;
	}

	public int themeIndex = -1;
}
