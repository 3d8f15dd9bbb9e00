/*
 * Room converters that store a string list as one JSON array column, using Gson.
 */
package org.eu.thedoc.basemodule.utils.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a string list in one column as a JSON array.
 */
public final class StringConverter {
    @TypeConverter
    public static List<String> stringToList(String value) {
        // A NULL or empty column reads as a new empty list, so a null list written as NULL comes
        // back empty rather than null.
        if (value == null || value.isEmpty()) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(value, new TypeToken<List<String>>() {
        }.getType());
    }

    @TypeConverter
    public static String listToString(List<String> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
