/*
 * Unwraps one droplet from the "droplet" key of a response body; getDroplet is null if that key is
 * absent.
 */
package com.quavifen.oceannex.models.droplets;

import com.google.gson.annotations.SerializedName;

public class SingleDropletResponse {

	@SerializedName("droplet")
	private DropletsItem droplet;

	public DropletsItem getDroplet() {
		return droplet;
	}
}
