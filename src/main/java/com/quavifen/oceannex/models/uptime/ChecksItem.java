package com.quavifen.oceannex.models.uptime;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One uptime check; regions holds the slugs it is run from, and is null when the JSON leaves it
 * out.
 */
public class ChecksItem {

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	@SerializedName("type")
	private String type;

	@SerializedName("target")
	private String target;

	@SerializedName("regions")
	private List<String> regions;

	/**
	 * enabled is a primitive, so a check whose JSON lacks "enabled" reads as false.
	 */
	@SerializedName("enabled")
	private boolean enabled;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getTarget() {
		return target;
	}

	public List<String> getRegions() {
		return regions;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
