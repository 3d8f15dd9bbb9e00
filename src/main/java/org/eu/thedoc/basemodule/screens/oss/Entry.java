/*
 * Gson target for one library object of the licenses JSON; fields match keys by name except
 * licenseUrl, which is read from license_url, and absent keys stay null.
 */
package org.eu.thedoc.basemodule.screens.oss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One library in open_source_licenses.json.
 */
public final class Entry {
    public String project;
    public String version;
    public String dependency;
    public String url;
    public String year;
    public List<String> developers;
    public List<LicenseSubEntry> licenses;

    public static final class LicenseSubEntry {
        public String license;
        @SerializedName("license_url")
        public String licenseUrl;
    }
}
