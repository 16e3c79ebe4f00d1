/*
 * Body holding only a database name, fixed once by the constructor.
 */
package com.quavifen.oceannex.models.databases;

public class ClusterDatabaseCreateRequest {
    private final String name;
    public ClusterDatabaseCreateRequest(String name) { this.name = name; }
}
