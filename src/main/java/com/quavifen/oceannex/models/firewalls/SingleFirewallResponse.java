/*
 * Wraps a response whose firewall key holds a single firewall; getFirewall returns it, or null if
 * the key was absent.
 */
package com.quavifen.oceannex.models.firewalls;

import com.google.gson.annotations.SerializedName;

public class SingleFirewallResponse {

    @SerializedName("firewall")
    private FirewallsItem firewall;

    public FirewallsItem getFirewall() {
        return firewall;
    }
}
