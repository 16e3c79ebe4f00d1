/*
 * Wraps a reply that holds one uptime check under the "check" key.
 */
package com.quavifen.oceannex.models.uptime;

import com.google.gson.annotations.SerializedName;

public class SingleUptimeResponse {

	@SerializedName("check")
	private ChecksItem check;

	public ChecksItem getCheck() {
		return check;
	}
}
