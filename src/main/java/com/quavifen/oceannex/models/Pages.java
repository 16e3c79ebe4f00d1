/*
 * Gson model for a paging object: "prev" and "first" stay as raw strings, and a nested "pages" key
 * maps recursively to this same type.
 */
package com.quavifen.oceannex.models;

import com.google.gson.annotations.SerializedName;

public class Pages{

	@SerializedName("pages")
	private Pages pages;

	@SerializedName("prev")
	private String prev;

	@SerializedName("first")
	private String first;

	public Pages getPages(){
		return pages;
	}

	public String getPrev(){
		return prev;
	}

	public String getFirst(){
		return first;
	}
}
