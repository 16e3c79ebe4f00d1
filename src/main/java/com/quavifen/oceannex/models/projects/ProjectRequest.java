/*
 * Gson turns this into a JSON body with the keys name, description, purpose and environment; with
 * no setters, the constructor fixes every value.
 */
package com.quavifen.oceannex.models.projects;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for creating a project
 */
public class ProjectRequest {

	@SerializedName("name")
	private String name;

	@SerializedName("description")
	private String description;

	@SerializedName("purpose")
	private String purpose;

	@SerializedName("environment")
	private String environment;

	/**
	 * Gson leaves out any key whose argument is null.
	 */
	public ProjectRequest(String name, String description, String purpose, String environment) {
		this.name = name;
		this.description = description;
		this.purpose = purpose;
		this.environment = environment;
	}
}
