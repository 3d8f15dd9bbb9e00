/*
 * Base of the app's dialogs. On attach it sets listener to the parent fragment, or to the activity
 * when shown directly from one, and points the shared DeepLinkRouter at the host activity.
 * Messages go through the activity's AppComponent toaster, so the host must be a BaseActivity.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import component.AppComponent;

import routing.DeepLinkRouter;

/**
 * A dialog whose listener is the fragment (or else the activity) that shows it.
 */
public abstract class BaseDialogFragment<L> extends DialogFragment {
    public L listener;
    public DeepLinkRouter router;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast is unchecked, so a host that does not implement L fails only when a listener
        // method is called.
        listener = (L) (getParentFragment() != null ? getParentFragment() : context);
        router = DeepLinkRouter.INSTANCE;
        // The router is shared, so each attach points it at the current host activity.
        router.activity = requireActivity();
    }

    /**
     * A picker's result with RESULT_OK, handed on by BaseActivity.
     */
    public void onActivityResult(int requestCode, Intent data) {
    }

    public AppComponent getComponent() {
        // Throws ClassCastException when the host activity is not a BaseActivity.
        return ((BaseActivity) requireActivity()).getComponent();
    }

    public void showToast(String message) {
        // A toast is a message of type "info".
        showMessage(message, "info");
    }

    public void showMessage(String message, String type) {
        getComponent().getToaster().show(message, type);
    }

    public static void focusInput(EditText input) {
        input.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first because the soft keyboard is shown for the focused view.
        inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
