/*
 * Read-only Gson model of one database cluster, exposed through getters with no setters. Lists and
 * nested objects such as the connections, users and maintenance window stay null when their key is
 * missing from the JSON. The primitive numNodes and storageSizeMib read as 0 in that case.
 */
package com.quavifen.oceannex.models.databases;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatabaseCluster {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("engine")
    private String engine;

    @SerializedName("version")
    private String version;

    /**
     * Primitive int, so an absent num_nodes reads as 0, not null.
     */
    @SerializedName("num_nodes")
    private int numNodes;

    @SerializedName("size")
    private String size;

    @SerializedName("region")
    private String region;

    @SerializedName("status")
    private String status;

    /**
     * Kept as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("private_network_uuid")
    private String privateNetworkUuid;

    /**
     * Same type as connection, but parsed from its own key, so either object can be null
     * independently of the other.
     */
    @SerializedName("private_connection")
    private DatabaseConnection privateConnection;

    /**
     * Primitive long, so a missing storage_size_mib reads as 0.
     */
    @SerializedName("storage_size_mib")
    private long storageSizeMib;

    @SerializedName("connection")
    private DatabaseConnection connection;

    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("users")
    private List<DatabaseUser> users;

    @SerializedName("db_names")
    private List<String> dbNames;

    @SerializedName("maintenance_window")
    private MaintenanceWindow maintenanceWindow;

    @SerializedName("version_end_of_life")
    private String versionEndOfLife;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEngine() {
        return engine;
    }

    public String getVersion() {
        return version;
    }

    public String getStatus() {
        return status;
    }

    public int getNumNodes() {
        return numNodes;
    }

    public String getRegion() {
        return region;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getSize() {
        return size;
    }

    public DatabaseConnection getConnection() {
        return connection;
    }

    public DatabaseConnection getPrivateConnection() {
        return privateConnection;
    }

    /**
     * Returns null, not an empty list, when the JSON has no users key; getDbNames and getTags
     * behave the same way.
     */
    public List<DatabaseUser> getUsers() {
        return users;
    }

    public List<String> getDbNames() {
        return dbNames;
    }

    public MaintenanceWindow getMaintenanceWindow() {
        return maintenanceWindow;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getPrivateNetworkUuid() {
        return privateNetworkUuid;
    }

    public long getStorageSizeMib() {
        return storageSizeMib;
    }
}
