/*
 * Adds a Snackbar extension that runs the bar's own dismiss handling for a chosen event code.
 */
package app.ui.listeners

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Dismisses the snackbar with the given dismiss event (for example 1, DISMISS_EVENT_ACTION).
 * BaseTransientBottomBar.dispatchDismiss is protected, so it is reached by reflection.
 */
fun Snackbar.dispatchDismiss(event: Int) {
    // getDeclaredMethod searches only BaseTransientBottomBar itself, and throws
    // NoSuchMethodException if no int-taking method of that name exists there.
    val dispatchDismiss = BaseTransientBottomBar::class.java
        .getDeclaredMethod("dispatchDismiss", Int::class.javaPrimitiveType)
    dispatchDismiss.isAccessible = true
    dispatchDismiss.invoke(this, event)
}
