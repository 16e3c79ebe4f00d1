/*
 * Read-only holder for one page of a project listing: Gson fills the project list, links and meta
 * from their annotated keys, and any absent key leaves null.
 */
package com.quavifen.oceannex.models.projects;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Projects{

	@SerializedName("links")
	private Links links;

	@SerializedName("meta")
	private Meta meta;

	@SerializedName("projects")
	private List<ProjectsItem> projects;

	public List<ProjectsItem> getProjects() {
		return projects;
	}

	public Meta getMeta() {
		return meta;
	}

	public Links getLinks() {
		return links;
	}
}
