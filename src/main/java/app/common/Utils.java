/*
 * Restores the bundled default CSL styles into the app's style folder.
 */
package app.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import logger.Logger;

public final class Utils {

    /**
     * The styles that a reset restores, from the CSL style repository (org.citationstyles:styles);
     * apa.csl is the default style.
     */
    public static final String[] DEFAULT_STYLES = {"apa.csl", "ieee.csl", "modern-language-association.csl"};

    /**
     * Creates the style folder filesDir/.styles and copies the default styles into it.
     */
    public static void resetStyles(Context context) {
        File directory = new File(context.getFilesDir(), ".styles");
        directory.mkdirs();
        // One 8 KB buffer is reused for every copy.
        byte[] buffer = new byte[8192];
        for (String name : DEFAULT_STYLES) {
            // Each style is copied in its own try, so a failed copy is logged and the rest still
            // run; files with these names are overwritten and other styles stay.
            try (InputStream in = Utils.class.getResourceAsStream("/" + name);
                 OutputStream out = new FileOutputStream(new File(directory, name))) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                Logger.error(e);
            }
        }
    }
}
