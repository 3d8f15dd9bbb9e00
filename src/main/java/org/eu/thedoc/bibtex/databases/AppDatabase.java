/*
 * Room database for one repository's BibTexModel rows, with one cached instance per key.
 */
package org.eu.thedoc.bibtex.databases;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import data.BibTexDao;
import data.BibTexModel;

import org.eu.thedoc.basemodule.utils.converters.StringConverter;

/**
 * The entries of one repository, in a database file of its own.
 */
@Database(
        exportSchema = false,
        entities = {BibTexModel.class},
        version = 1)
@TypeConverters(StringConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    // One instance per repository key.
    public static final Map<String, AppDatabase> instances = new HashMap<>();

    public abstract BibTexDao bibTexDao();

    /**
     * The key is the repository title; its URL encoding names the file, so any title is a safe
     * and distinct file name.
     */
    public static synchronized AppDatabase getInstance(Context context, String key) {
        // The method is synchronized, so two threads asking for the same new key never build two
        // databases on one file.
        AppDatabase database = instances.get(key);
        if (database == null) {
            String name;
            try {
                // Example: the key "My Lib/2" gives the file "My+Lib%2F2.db", since URLEncoder
                // turns spaces into + and slashes into %2F.
                name = URLEncoder.encode(key, "UTF-8") + ".db";
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            // The application context keeps the cached database from holding an activity. A schema
            // version change with no migration drops and recreates the tables, losing their rows.
            database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, name)
                    .fallbackToDestructiveMigration().build();
            instances.put(key, database);
        }
        return database;
    }
}
