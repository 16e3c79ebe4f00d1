/*
 * Holds a list response of uptime checks: the "checks" array as ChecksItem objects with the
 * reply's "meta" and "links", filled by Gson.
 */
package com.quavifen.oceannex.models.uptime;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Uptime {

	@SerializedName("meta")
	private Meta meta;

	@SerializedName("links")
	private Links links;

	@SerializedName("checks")
	private List<ChecksItem> checks;

	public List<ChecksItem> getChecks() {
		return checks;
	}

	public Meta getMeta() {
		return meta;
	}

	public Links getLinks() {
		return links;
	}
}
