/*
 * Gson model filled from snake_case JSON keys such as dns_names and not_after; nothing is parsed
 * or checked, so each getter returns exactly what the JSON held, or null.
 */
package com.quavifen.oceannex.models.certificates;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One certificate; notAfter is the raw ISO-8601 expiry string from the JSON.
 */
public class CertificatesItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("dns_names")
    private List<String> dnsNames;

    @SerializedName("not_after")
    private String notAfter;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * One entry per DNS name; null when the key is absent.
     */
    public List<String> getDnsNames() {
        return dnsNames;
    }

    public String getNotAfter() {
        return notAfter;
    }
}
