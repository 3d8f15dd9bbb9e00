/*
 * Base for the app's fragments. While resumed, a fragment sits in the shared back-handler
 * registry. It reaches per-activity services through the hosting BaseActivity's AppComponent, and
 * it detaches its LifecycleAware helpers when stopped. Failures reported through onSearchDone
 * become long toasts.
 */
package base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.base.BaseActivity;
import app.files.AppExecutors;

import backpress.BackHandlerRegistry;

import component.AppComponent;

import logger.Logger;

import observing.LifecycleAware;

import routing.DeepLinkRouter;

/**
 * A screen fragment: asked first on back while resumed, with a disk executor and messages.
 */
public abstract class BaseFragment extends Fragment implements BackHandlerRegistry.BackHandler {
    public final Executor executor = AppExecutors.getInstance().diskIO;
    public BackHandlerRegistry settings;
    public DeepLinkRouter filePicker;
    public List<LifecycleAware> components = new ArrayList<>();

    public BackHandlerRegistry getSettings() {
        // Bound lazily on first use to the process-wide instance.
        if (settings == null) {
            settings = BackHandlerRegistry.INSTANCE;
        }
        return settings;
    }

    public AppComponent getAppComponent() {
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast expects the host to be a BaseActivity.
        return ((BaseActivity) requireActivity()).getComponent();
    }

    public AppComponent getHelper() {
        return getAppComponent();
    }

    public DeepLinkRouter getFilePicker() {
        // The router is a shared singleton. Each fragment writes its activity into it only on its
        // own first call, which can be null if the fragment is detached. The router therefore
        // holds the activity from the latest such first call.
        if (filePicker == null) {
            filePicker = DeepLinkRouter.INSTANCE;
            filePicker.activity = getActivity();
        }
        return filePicker;
    }

    public Logger getLogger() {
        // Returns a new Logger on each call; its methods log through static state.
        return new Logger();
    }

    /**
     * True lets back navigate; false means the fragment used the press itself.
     */
    public boolean canGoBack() {
        return true;
    }

    @Override
    public final boolean handleBack() {
        return canGoBack();
    }

    /**
     * A task of this fragment failed.
     */
    public void onSearchDone(String message) {
        showMessage(message, "err");
    }

    public void showMessage(String message, String type) {
        getAppComponent().getToaster().show(message, type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering puts this fragment at the head of the registry, so the screen resumed most
        // recently is asked first. onPause takes it out again.
        getSettings().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getSettings().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes this fragment from each helper's listeners. The list is not cleared, so the same
        // helpers are detached again on every later stop.
        for (LifecycleAware component : components) {
            component.detach(this);
        }
    }
}
