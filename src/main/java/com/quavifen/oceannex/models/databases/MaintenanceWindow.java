/*
 * Gson model of a cluster's maintenance window: day and hour as strings, a pending flag that reads
 * false when absent, and a list of description lines.
 */
package com.quavifen.oceannex.models.databases;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaintenanceWindow {

    @SerializedName("day")
    private String day;

    @SerializedName("hour")
    private String hour;

    @SerializedName("pending")
    private boolean pending;

    @SerializedName("description")
    private List<String> description;

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }

    public boolean isPending() {
        return pending;
    }

    public List<String> getDescription() {
        return description;
    }
}
