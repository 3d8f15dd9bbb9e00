/*
 * Declares the Room database with a single Repository entity at schema version 1, with schema
 * export turned off, and exposes its RepositoryDao.
 */
package org.eu.thedoc.bibtexmanager.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.model.Repository;
import models.RepositoryDao;

@Database(
        exportSchema = false,
        entities = {Repository.class},
        version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance = null;

    public abstract RepositoryDao getRepositoryDao();
}
