/*
 * Region object nested in a volume, holding features, sizes, name, slug and availability, read by
 * Gson or built through the two-argument constructor.
 */
package com.quavifen.oceannex.models.volumes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Region {

	@SerializedName("features")
	private List<String> features;

	@SerializedName("sizes")
	private List<String> sizes;

	@SerializedName("name")
	private String name;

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

	// Convenience constructor; the region is marked available
	public Region(String name, String slug) {
		// Only name and slug are taken here, so features and sizes stay null and callers of their
		// getters must handle null lists.
		this.name = name;
		this.slug = slug;
		this.available = true;
	}
}
