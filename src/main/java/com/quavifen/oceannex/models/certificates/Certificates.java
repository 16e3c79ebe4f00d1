/*
 * Gson model of a certificate list response: the items plus the shared Links and Meta objects,
 * read through getters. Any key missing from the JSON leaves its field null.
 */
package com.quavifen.oceannex.models.certificates;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Certificates {

    @SerializedName("certificates")
    private List<CertificatesItem> certificates;

    @SerializedName("links")
    private Links links;

    @SerializedName("meta")
    private Meta meta;

    public List<CertificatesItem> getCertificates() {
        return certificates;
    }

    public Meta getMeta() {
        return meta;
    }

    public Links getLinks() {
        return links;
    }
}
