/*
 * Adds an ErrorLogTree to the shared Logger when the process starts, appending it to the forest
 * list and rebuilding the forestAsArray copy while holding the lock on that list.
 */
package org.eu.thedoc.bibtexmanager.common;

import android.app.Application;

import java.util.ArrayList;

import logger.Logger;

import logging.ErrorLogTree;

import component.AppComponent;

public class BaseApplication extends Application {
    public AppComponent appComponent;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Plant the error log tree into the logger's forest
        ErrorLogTree tree = new ErrorLogTree();
        if (tree == Logger.treeOfSouls) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        ArrayList forest = Logger.forest;
        synchronized (forest) {
            forest.add(tree);
            // Rebuilt on each add, so the array copy holds every tree in the list, the new one
            // included.
            Logger.forestAsArray = (Logger.Tree[]) forest.toArray(new Logger.Tree[forest.size()]);
        }
    }
}
