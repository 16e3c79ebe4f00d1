package com.quavifen.oceannex.models.vpc;

import com.google.gson.annotations.SerializedName;

/**
 * One VPC. region is the region's slug, and the JSON key "default" is read by
 * isJsonMemberDefault, since default is a Java keyword.
 */
public class VpcsItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("region")
    private String region;

    @SerializedName("ip_range")
    private String ipRange;

    /**
     * Primitive boolean: when the JSON lacks "default", this reads as false, so absent and
     * not-default look the same.
     */
    @SerializedName("default")
    private boolean jsonMemberDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getRegion() {
        return region;
    }

    public String getIpRange() {
        return ipRange;
    }

    public boolean isJsonMemberDefault() {
        return jsonMemberDefault;
    }
}
