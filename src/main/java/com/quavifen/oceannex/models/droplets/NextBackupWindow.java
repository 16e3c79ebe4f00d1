package com.quavifen.oceannex.models.droplets;

import com.google.gson.annotations.SerializedName;

/**
 * When the next backup of a droplet may start; start is the raw ISO-8601 string from the JSON.
 */
public class NextBackupWindow {

	/**
	 * This is null when the JSON has no start key.
	 */
	@SerializedName("start")
	private String start;

	public String getStart() {
		return start;
	}
}
