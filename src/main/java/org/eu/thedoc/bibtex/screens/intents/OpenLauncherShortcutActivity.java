/*
 * Handles launcher-shortcut intents by passing the "extras-uri" extra of a VIEW intent to the
 * shared DeepLinkRouter when that extra holds any non-whitespace character, then finishing itself.
 * Both onCreate and onNewIntent lead into handleIntent, which reads whatever getIntent currently
 * returns.
 */
package org.eu.thedoc.bibtex.screens.intents;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import logger.Logger;

import routing.DeepLinkRouter;

public class OpenLauncherShortcutActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in handleIntent would still return the intent that first
        // created the activity.
        setIntent(intent);
        handleIntent();
    }

    public final void handleIntent() {
        Logger.debug("processing intent");
        Intent intent = getIntent();

        if (intent == null) {
            finish();
            return;
        }

        final String action = intent.getAction();
        final String uri = intent.getStringExtra("extras-uri");
        Logger.debug("uri:%s", uri);

        if (Intent.ACTION_VIEW.equals(action)) {
            // Only route when the uri holds something other than whitespace
            boolean blank = true;
            int length = uri == null ? 0 : uri.length();
            int index = 0;
            // Steps by code point so a surrogate pair advances two chars; for " \tx" the loop
            // checks index 0 and 1, stops at index 2 and sets blank to false.
            while (index < length) {
                int codePoint = uri.codePointAt(index);
                if (!Character.isWhitespace(codePoint)) {
                    blank = false;
                    break;
                }
                index += Character.charCount(codePoint);
            }
            if (!blank) {
                DeepLinkRouter router = DeepLinkRouter.INSTANCE;
                // The router receives this activity before open() runs.
                router.activity = OpenLauncherShortcutActivity.this;
                router.open(uri);
            }
        }
        // Reached for non-VIEW actions, null or blank uris and after routing alike.
        finish();
    }
}
