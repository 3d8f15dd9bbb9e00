/*
 * Seeds the default citation styles on first start.
 */
package startup;

import android.content.Context;

import java.io.File;

import app.common.Utils;

public final class AppInitializer {

    /**
     * On first use, puts the default citation styles into the style folder.
     */
    public static void init(Context context) {
        // Only the folder's existence is checked, so an emptied .styles folder is not refilled.
        if (!new File(context.getFilesDir(), ".styles").exists()) {
            Utils.resetStyles(context);
        }
    }
}
