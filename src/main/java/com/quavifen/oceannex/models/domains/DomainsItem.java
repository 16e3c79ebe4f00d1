/*
 * Carries one domain's name, time-to-live and zone file text.
 */
package com.quavifen.oceannex.models.domains;

import com.google.gson.annotations.SerializedName;

public class DomainsItem {

	@SerializedName("name")
	private String name;

	@SerializedName("ttl")
	private int ttl;

	@SerializedName("zone_file")
	private String zoneFile;

	public String getName() {
		return name;
	}

	public int getTtl() {
		return ttl;
	}

	public String getZoneFile() {
		return zoneFile;
	}

	/**
	 * Gson sets the fields by reflection and doesn't call this constructor, so it only serves code
	 * that builds an item by hand.
	 */
	public DomainsItem(String name, int ttl, String zoneFile) {
		this.name = name;
		this.ttl = ttl;
		this.zoneFile = zoneFile;
	}
}
