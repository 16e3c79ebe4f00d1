/*
 * One region entry read by Gson from JSON: string lists of features and sizes, a display name, a
 * slug and an availability flag, with no setters.
 */
package com.quavifen.oceannex.models.regions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionsItem {

	@SerializedName("features")
	private List<String> features;

	@SerializedName("sizes")
	private List<String> sizes;

	@SerializedName("name")
	private String name;

	/**
	 * Primitive, so a missing "available" key reads as false rather than null.
	 */
	@SerializedName("available")
	private boolean available;

	@SerializedName("slug")
	private String slug;

	public List<String> getFeatures() {
		return features;
	}

	public List<String> getSizes() {
		return sizes;
	}

	public String getName() {
		return name;
	}

	public boolean isAvailable() {
		return available;
	}

	public String getSlug() {
		return slug;
	}
}
