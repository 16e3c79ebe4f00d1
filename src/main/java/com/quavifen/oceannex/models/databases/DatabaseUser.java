package com.quavifen.oceannex.models.databases;

import com.google.gson.annotations.SerializedName;

/**
 * A user of a cluster as listed with the cluster.
 */
public class DatabaseUser {

    /**
     * Only the name is mapped, and Gson skips any other keys.
     */
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
