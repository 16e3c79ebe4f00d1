package com.quavifen.oceannex.models.databases;

import com.google.gson.annotations.SerializedName;

/**
 * Connection details of a cluster, public or private; the password comes in plain text.
 */
public class DatabaseConnection {

    @SerializedName("uri")
    private String uri;

    /**
     * Held as a plain String in memory for as long as this object is kept.
     */
    @SerializedName("password")
    private String password;

    public String getUri() {
        return uri;
    }

    public String getPassword() {
        return password;
    }
}
