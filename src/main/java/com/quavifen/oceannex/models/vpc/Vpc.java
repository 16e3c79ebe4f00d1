package com.quavifen.oceannex.models.vpc;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

/**
 * One page of a VPC listing with its paging meta; absent fields stay null.
 */
public class Vpc {

    @SerializedName("vpcs")
    private List<VpcsItem> vpcs;

    @SerializedName("meta")
    private Meta meta;

    /**
     * Callers iterating the list must check for null first, since an absent array is left unset.
     */
    public List<VpcsItem> getVpcs() {
        return vpcs;
    }

    public Meta getMeta() {
        return meta;
    }
}
