/*
 * Read-only holder for one page of an image listing: Gson fills the image list, links and meta
 * from their annotated keys, and only getters expose them.
 */
package com.quavifen.oceannex.models.images;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Images{

	@SerializedName("images")
	private List<ImagesItem> images;

	@SerializedName("links")
	private Links links;

	@SerializedName("meta")
	private Meta meta;

	public List<ImagesItem> getImages() { return images; }

	public Meta getMeta() {
		return meta;
	}

	public Links getLinks() {
		return links;
	}
}
