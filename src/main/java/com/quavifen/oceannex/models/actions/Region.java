/*
 * Gson model for a region nested in an action: feature and size string lists, a name, a slug and
 * an availability flag that reads false when its key is missing.
 */
package com.quavifen.oceannex.models.actions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Region{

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

	public List<String> getFeatures(){
		return features;
	}

	public List<String> getSizes(){
		return sizes;
	}

	public String getName(){
		return name;
	}

	public boolean isAvailable(){
		return available;
	}

	public String getSlug(){
		return slug;
	}
}
