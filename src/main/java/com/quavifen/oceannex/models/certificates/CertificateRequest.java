/*
 * Gson request body for a certificate. Each of the two setters fills the name, a fixed type string
 * and that type's own fields.
 */
package com.quavifen.oceannex.models.certificates;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CertificateRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("private_key")
    private String privateKey;

    @SerializedName("leaf_certificate")
    private String leafCertificate;

    @SerializedName("certificate_chain")
    private String certificateChain;

    @SerializedName("dns_names")
    private List<String> dnsNames;

    /**
     * Leaves dnsNames untouched, so calling setLetsEncrypt on the same object earlier means both
     * groups of fields are filled.
     */
    public void setCustom(String name, String key, String cert, String chain) {
        this.name = name;
        this.type = "custom";
        this.privateKey = key;
        this.leafCertificate = cert;
        this.certificateChain = chain;
    }

    /**
     * Sets only name, type and domains; the key and certificate fields keep their previous values,
     * which are null on a fresh object.
     */
    public void setLetsEncrypt(String name, List<String> domains) {
        this.name = name;
        this.type = "lets_encrypt";
        this.dnsNames = domains;
    }
}
