/*
 * Holds the four values of a create-VPC request. The constructor sets them once, and Gson writes
 * each one under the key in its annotation, so ipRange goes out as ip_range.
 */
package com.quavifen.oceannex.models.vpc;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for creating a VPC; region is a region slug.
 */
public class VpcRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("region")
    private String region;

    @SerializedName("description")
    private String description;

    @SerializedName("ip_range")
    private String ipRange;

    public VpcRequest(String name, String region, String description, String ipRange) {
        this.name = name;
        this.region = region;
        this.description = description;
        this.ipRange = ipRange;
    }
}
