/*
 * Holds a regions response read by Gson: the "regions" array becomes a RegionsItem list next to
 * the reply's "meta" and "links" objects.
 */
package com.quavifen.oceannex.models.regions;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Regions {

	@SerializedName("regions")
	private List<RegionsItem> regions;

	@SerializedName("meta")
	private Meta meta;

	@SerializedName("links")
	private Links links;

	/**
	 * Returns the stored list itself, or null if the key was absent.
	 */
	public List<RegionsItem> getRegions() {
		return regions;
	}

	public Meta getMeta() {
		return meta;
	}

	public Links getLinks() {
		return links;
	}
}
