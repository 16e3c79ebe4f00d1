/*
 * Gson fills domains from the domains array and meta from the meta object; either stays null when
 * its key is missing.
 */
package com.quavifen.oceannex.models.domains;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

/**
 * One page of a domain listing.
 */
public class Domains {

	@SerializedName("domains")
	private List<DomainsItem> domains;

	@SerializedName("meta")
	private Meta meta;

	public List<DomainsItem> getDomains() {
		return domains;
	}

	public Meta getMeta() {
		return meta;
	}
}
