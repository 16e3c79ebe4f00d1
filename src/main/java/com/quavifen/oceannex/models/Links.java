/*
 * Gson model for a "links" JSON object, holding only its nested "pages" object.
 */
package com.quavifen.oceannex.models;

import com.google.gson.annotations.SerializedName;

public class Links{

	@SerializedName("pages")
	private Pages pages;

	public Pages getPages(){
		return pages;
	}
}
