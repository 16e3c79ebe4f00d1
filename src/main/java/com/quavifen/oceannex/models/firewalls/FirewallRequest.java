/*
 * Request body for creating a firewall: Gson writes each field under the JSON key in its
 * annotation, and the constructor fills in the name and the two rule lists.
 */
package com.quavifen.oceannex.models.firewalls;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FirewallRequest {
    @SerializedName("droplet_ids")
    private List<Integer> dropletIds;

    @SerializedName("name")
    private String name;

    @SerializedName("inbound_rules")
    private List<InboundRulesItem> inboundRules;

    @SerializedName("outbound_rules")
    private List<OutboundRulesItem> outboundRules;

    /**
     * The lists are stored by reference, not copied, so later changes to them show up in this
     * request.
     */
    public FirewallRequest(String name,
                           List<InboundRulesItem> in,
                           List<OutboundRulesItem> out) {
        this.name = name;
        this.inboundRules = in;
        this.outboundRules = out;
    }
}
