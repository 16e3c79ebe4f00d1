/*
 * Wraps a response whose project key holds a single project, which getProject returns, or null if
 * the key was absent.
 */
package com.quavifen.oceannex.models.projects;

import com.google.gson.annotations.SerializedName;

public class SingleProjectResponse {

	@SerializedName("project")
	private ProjectsItem project;

	public ProjectsItem getProject() {
		return project;
	}
}
