/*
 * Gson model of a cluster list response: the DatabaseCluster entries and the shared Meta object,
 * each null if its key is missing.
 */
package com.quavifen.oceannex.models.databases;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class DatabaseListResponse {
    @SerializedName("databases")
    private List<DatabaseCluster> databases;

    @SerializedName("meta")
    private Meta meta;

    public List<DatabaseCluster> getDatabases() {
        return databases;
    }

    public Meta getMeta() {
        return meta;
    }
}
