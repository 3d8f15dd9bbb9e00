/*
 * Builds ripple drawables and checks ripple colors and view states. Api21Impl makes a default
 * ripple: a white oval, inset on every side, serves as the mask, and the color comes from the
 * theme's colorControlHighlight. nonTransparentColor guarantees a non-null color list and warns
 * about transparent defaults on some API levels. isEnabledAndActive tests a view state set.
 */
package material.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.transition.R;

import com.google.android.material.resources.MaterialAttributes;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class RippleUtils {
    // The state set used by nonTransparentColor to read the pressed color.
    public static final int[] ENABLED_PRESSED_STATE = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    @VisibleForTesting
    public static final String TAG = RippleUtils.class.getSimpleName();

    @RequiresApi(21)
    public static final class Api21Impl {

        @DoNotInline
        private static Drawable buildRippleDrawable(@NonNull Context context, @Px int rippleCornerRadius) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.WHITE);
            gradientDrawable.setShape(GradientDrawable.OVAL);
            // The same inset on all four sides shrinks the oval mask; for example, 8 px leaves the
            // oval 16 px narrower and 16 px shorter than the bounds.
            InsetDrawable insetDrawable = new InsetDrawable(gradientDrawable, rippleCornerRadius, rippleCornerRadius, rippleCornerRadius, rippleCornerRadius);
            ColorStateList transparent = ColorStateList.valueOf(Color.TRANSPARENT);
            // A resolved resource id gives a color state list, and a raw value with resourceId 0
            // becomes a single color. An unresolved attribute, or a lookup that yields null, falls
            // back to transparent.
            TypedValue attribute = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
            ColorStateList colorStateList = null;
            if (!(attribute == null || attribute.resourceId == 0)) {
                colorStateList = ContextCompat.getColorStateList(context, attribute.resourceId);
            } else if (attribute != null) {
                colorStateList = ColorStateList.valueOf(attribute.data);
            }
            if (colorStateList == null) {
                colorStateList = transparent;
            }
            // There is no content drawable; the inset oval serves only as the mask, so the ripple
            // is clipped to it.
            return new RippleDrawable(colorStateList, (Drawable) null, insetDrawable);
        }

        public static Drawable createDefaultRipple(Context context, @Px int rippleCornerRadius) {
            return buildRippleDrawable(context, rippleCornerRadius);
        }
    }

    @NonNull
    public static ColorStateList nonTransparentColor(@Nullable ColorStateList colorStateList) {
        if (colorStateList != null) {
            // On API 22 to 27, a transparent default paired with a visible pressed color is only
            // logged; the list is still returned unchanged.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        }
        // Null input becomes a fully transparent list, so the result is never null.
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    // Returns true only when the array holds state_enabled and at least one of the other
    // three. Order and repeats do not matter.
    public static boolean isEnabledAndActive(@NonNull int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed
                || state == android.R.attr.state_hovered) {
                active = true;
            }
        }
        // An empty array fails here because neither flag gets set; for example, {state_enabled,
        // state_hovered} passes, while {state_pressed} alone does not.
        if (!enabled || !active) {
            return false;
        }
        return true;
    }
}
