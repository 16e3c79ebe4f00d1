/*
 * Response wrapping one nested DatabaseItem under the key db; its only data is the database name.
 */
package com.quavifen.oceannex.models.databases;

public class ClusterDatabaseCreateResponse {
    private DatabaseItem db;

    public DatabaseItem getDb() {
        return db;
    }

    public static class DatabaseItem {
        private String name;

        public String getName() {
            return name;
        }
    }
}
