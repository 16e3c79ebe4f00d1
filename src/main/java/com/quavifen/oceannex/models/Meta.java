/*
 * Gson model for a "meta" JSON object; total stays 0 when the key is absent.
 */
package com.quavifen.oceannex.models;

import com.google.gson.annotations.SerializedName;

public class Meta{

	@SerializedName("total")
	private int total;

	public int getTotal(){
		return total;
	}
}
