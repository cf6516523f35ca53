package com.zalrilia.awareness.project.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/AppSettings/GetAppSettings: the app version the server expects.
 */
public class app_version {
    @SerializedName("Version")
    @Expose
    private String version;

    public String getVersion() {
        return version;
    }
}
