/*
 * Applies a line height taken from Material text attributes to a text view. At construction it
 * first tries the view's own attributes and, only when neither gives a value, the text appearance
 * they name. It applies again after each setTextAppearance call. All of this is skipped when the
 * theme flag textAppearanceLineHeightEnabled resolves false; when the flag is absent it counts as
 * true.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.eu.thedoc.bibtexmanager.R;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Text view that applies the line height given by its text appearance.
 */
public final class LineHeightTextView extends AppCompatTextView {

  public LineHeightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    // The context is wrapped with any Material theme overlay from attrs before the view is built,
    // so getContext below returns the themed context.
    super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs,
        android.R.attr.textViewStyle);
    Context themedContext = getContext();
    if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
      Resources.Theme theme = themedContext.getTheme();
      int[] attrs2 = R.styleable.MaterialTextView;
      TypedArray typedArray = theme
          .obtainStyledAttributes(attrs, attrs2, android.R.attr.textViewStyle, 0);
      // Indices 1 and 2 into the styleable are tried in that order, stopping at the first
      // non-negative pixel size.
      int[] indices = new int[]{1, 2};
      int lineHeight = -1;
      // Take the first line height that resolves to a non-negative size.
      for (int index = 0; index < 2 && lineHeight < 0; index++) {
        lineHeight = MaterialResources.getDimensionPixelSize(themedContext, typedArray, indices[index], -1);
      }
      typedArray.recycle();
      // A value of -1 means neither index held a size, so the text appearance is consulted next.
      boolean noViewLineHeight = lineHeight == -1;
      if (noViewLineHeight) {
        TypedArray appearanceArray = theme.obtainStyledAttributes(attrs, attrs2, android.R.attr.textViewStyle, 0);
        // Index 0 gives the style resource that applyLineHeight reads; -1 means none is set.
        int resourceId = appearanceArray.getResourceId(0, -1);
        appearanceArray.recycle();
        if (resourceId != -1) {
          applyLineHeight(resourceId, theme);
        }
      }
    }

  }

  /**
   * Reads indices 1 and then 2 of MaterialTextAppearance from style resId and sets the first
   * non-negative pixel size as the line height. When neither resolves, both stay -1 and the view
   * is left unchanged.
   */
  public final void applyLineHeight(int resId, @NonNull Resources.Theme theme) {
    TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
    Context context = getContext();
    int[] indices = new int[]{1, 2};
    int lineHeight = -1;
    for (int index = 0; index < 2 && lineHeight < 0; index++) {
      lineHeight = MaterialResources.getDimensionPixelSize(context, obtainStyledAttributes, indices[index], -1);
    }
    obtainStyledAttributes.recycle();
    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }

  @Override
  public final void setTextAppearance(@NonNull Context context, int resId) {
    // The superclass applies the appearance first, so the line height from the same style is the
    // last value set.
    super.setTextAppearance(context, resId);
    if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      applyLineHeight(resId, context.getTheme());
    }
  }
}
