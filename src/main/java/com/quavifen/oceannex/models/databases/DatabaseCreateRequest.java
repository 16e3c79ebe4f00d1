/*
 * Gson request body for creating a database cluster, filled by calling the setters one by one.
 * Every reference field, including the boxed storageSizeMib, stays null until its setter runs.
 * numNodes is a primitive int, so it holds 0 unless setNumNodes is called.
 */
package com.quavifen.oceannex.models.databases;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatabaseCreateRequest {
    @SerializedName("name")
    private String name;
    @SerializedName("engine")
    private String engine;
    @SerializedName("version")
    private String version;
    @SerializedName("region")
    private String region;
    @SerializedName("size")
    private String size;
    @SerializedName("num_nodes")
    private int numNodes;
    @SerializedName("tags")
    private List<String> tags;
    /**
     * Boxed Long so the value can stay null when no storage size is chosen, unlike the primitive
     * numNodes.
     */
    @SerializedName("storage_size_mib")
    private Long storageSizeMib;
    @SerializedName("rules")
    private List<TrustedRule> rules;
    @SerializedName("do_settings")
    private DoSettings doSettings;
    @SerializedName("backup_restore")
    private BackupRestore backupRestore;

    // Setter
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setDoSettings(DoSettings doSettings) {
        this.doSettings = doSettings;
    }

    public void setStorageSizeMib(Long storageSizeMib) {
        this.storageSizeMib = storageSizeMib;
    }

    public void setBackupRestore(BackupRestore backupRestore) {
        this.backupRestore = backupRestore;
    }

    public void setName(String name) { this.name = name; }

    public void setEngine(String engine) { this.engine = engine; }

    public void setVersion(String version) { this.version = version; }

    public void setRegion(String region) { this.region = region; }

    public void setSize(String size) { this.size = size; }

    public void setNumNodes(int numNodes) { this.numNodes = numNodes; }

    public void setRules(List<TrustedRule> rules) { this.rules = rules; }

    /**
     * One trusted rule given as a type string and its value, both fixed at construction since
     * there are no setters.
     */
    public static class TrustedRule {
        @SerializedName("type")
        private String type;
        @SerializedName("value")
        private String value;

        public TrustedRule(String type, String value) {
            this.type = type;
            this.value = value;
        }
    }

    /**
     * Nested object under do_settings carrying only the service_cnames list, with a getter and a
     * setter.
     */
    public static class DoSettings {
        @SerializedName("service_cnames")
        private List<String> serviceCnames;

        public void setServiceCnames(List<String> serviceCnames) {
            this.serviceCnames = serviceCnames;
        }

        public List<String> getServiceCnames() {
            return serviceCnames;
        }
    }

    /**
     * Holds a database name and a backup timestamp string. It has no constructor or setters, so an
     * instance created with new keeps both fields null.
     */
    public static class BackupRestore {
        @SerializedName("database_name")
        private String databaseName;
        @SerializedName("backup_created_at")
        private String backupCreatedAt;
    }
}
