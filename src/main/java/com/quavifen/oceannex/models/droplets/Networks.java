/*
 * Groups a droplet's IPv6 and IPv4 address lists; either list is null when its key is missing from
 * the JSON.
 */
package com.quavifen.oceannex.models.droplets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Networks {

	@SerializedName("v6")
	private List<V6Item> v6;

	@SerializedName("v4")
	private List<V4Item> v4;

	public List<V6Item> getV6() {
		return v6;
	}

	public List<V4Item> getV4() {
		return v4;
	}

	public void setV6(List<V6Item> v6) {
		this.v6 = v6;
	}

	public void setV4(List<V4Item> v4) {
		this.v4 = v4;
	}
}
