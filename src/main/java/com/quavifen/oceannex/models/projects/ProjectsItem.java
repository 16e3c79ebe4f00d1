/*
 * Gson fills the five strings from keys of the same names, leaving any absent one null, and reads
 * is_default into isDefault.
 */
package com.quavifen.oceannex.models.projects;

import com.google.gson.annotations.SerializedName;

/**
 * One project; isDefault reads as false when the JSON leaves it out.
 */
public class ProjectsItem {

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	@SerializedName("description")
	private String description;

	@SerializedName("purpose")
	private String purpose;

	@SerializedName("environment")
	private String environment;

	@SerializedName("is_default")
	private boolean isDefault;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getPurpose() {
		return purpose;
	}

	public String getEnvironment() {
		return environment;
	}

	/**
	 * Also false when is_default is JSON null, since Gson leaves a primitive field untouched on
	 * null.
	 */
	public boolean isIsDefault() {
		return isDefault;
	}
}
