/*
 * Swaps fragments into one container view through a FragmentManager. showFragment reuses any
 * fragment already registered under the tag and hands it to replaceFragment. replaceFragment may
 * first pop the back stack, then commits one animated replace into the view whose id the
 * ContainerProvider supplies.
 */
package app.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import logger.Logger;

import org.eu.thedoc.bibtexmanager.R;

import app.base.BaseActivity;

public final class FragmentNavigator {
    public final Activity activity;
    public final ContainerProvider container;
    public final FragmentManager fragmentManager;

    public FragmentNavigator(BaseActivity baseActivity, ContainerProvider containerProvider, FragmentManager fragmentManager) {
        Logger.debug("creating instance...");
        this.activity = baseActivity;
        this.container = containerProvider;
        this.fragmentManager = fragmentManager;
    }

    public final void replaceFragment(Fragment fragment, boolean addToBackStack, boolean clearBackStack, String tag, boolean popToTag) {
        FragmentManager fragmentManager = this.fragmentManager;
        if (clearBackStack) {
            // Popping is not allowed once state is saved, so when a requested pop cannot run the
            // whole call ends here and no replace happens.
            if (fragmentManager.isStateSaved()) {
                return;
            }
            // A null name with INCLUSIVE empties the whole back stack before this call returns.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (popToTag) {
            if (fragmentManager.isStateSaved()) {
                return;
            }
            Logger.debug("PopBackStack till %s", tag);
            // This pop is queued rather than immediate, but it is queued ahead of the commit
            // below, so it runs first.
            fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.fade_in, R.anim.fade_out);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.replace(this.container.getContainer().getId(), fragment, tag);
        transaction.setReorderingAllowed(true);
        // commit() throws after state is saved; this branch is reached in that case only when no
        // pop was requested.
        if (fragmentManager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public final void showFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = this.fragmentManager;
        boolean restored;
        // reuse a fragment already registered under this tag
        if (fragmentManager.findFragmentByTag(tag) != null) {
            Logger.debug("restoring fragment by tag %s", tag);
            fragment = fragmentManager.findFragmentByTag(tag);
            restored = true;
        } else {
            restored = false;
        }
        // A reused fragment also pops its old entry. For example, with a stack A, x, C and tag x,
        // entries x and C are popped and x is added again on top of A, so no duplicate entry
        // appears.
        replaceFragment(fragment, true, false, tag, restored);
    }
}
