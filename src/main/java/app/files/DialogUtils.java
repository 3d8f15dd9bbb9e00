/*
 * Shows a dialog fragment under a tag, first popping any back-stack entry with that tag and then
 * running the transaction at once.
 */
package app.files;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseDialogFragment;
import logger.Logger;

public final class DialogUtils {

  public static void showDialog(FragmentManager fragmentManager, BaseDialogFragment dialogFragment, String tag) {
    FragmentTransaction ft = fragmentManager.beginTransaction();
    if (fragmentManager.findFragmentByTag(tag) != null) {
      // The inclusive pop removes the entry named by tag as well as every entry above it.
      fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      Logger.debug("removing prev dialog frag: %s", tag);
    }
    ft.addToBackStack(tag);
    dialogFragment.show(ft, tag);
    // Runs the show transaction now rather than leaving it pending.
    fragmentManager.executePendingTransactions();
  }
}
