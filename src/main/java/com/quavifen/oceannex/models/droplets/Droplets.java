/*
 * Holds one page of droplets from a list response, with meta and links kept beside the list for
 * paging.
 */
package com.quavifen.oceannex.models.droplets;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Droplets {

	@SerializedName("droplets")
	private List<DropletsItem> droplets;

	@SerializedName("meta")
	private Meta meta;

	@SerializedName("links")
	private Links links;

	public List<DropletsItem> getDroplets() {
		return droplets;
	}

	public Meta getMeta() {
		return meta;
	}

	public Links getLinks() {
		return links;
	}
}
