/*
 * Holds a sizes response read by Gson, pairing the "sizes" array, as a SizesItem list, with the
 * reply's "meta" and "links" objects.
 */
package com.quavifen.oceannex.models.sizes;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Sizes {

	@SerializedName("sizes")
	private List<SizesItem> sizes;

	@SerializedName("meta")
	private Meta meta;

	@SerializedName("links")
	private Links links;

	public List<SizesItem> getSizes() {
		return sizes;
	}

	public Meta getMeta() {
		return meta;
	}

	public Links getLinks() {
		return links;
	}
}
