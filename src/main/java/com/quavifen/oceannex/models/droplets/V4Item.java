package com.quavifen.oceannex.models.droplets;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one IPv4 address entry; type tells a "public" address from a "private" one.
 */
public class V4Item {

	@SerializedName("ip_address")
	private String ipAddress;

	/**
	 * Only the strings "public" and "private" tell the two kinds apart. Any other value matches
	 * neither.
	 */
	@SerializedName("type")
	private String type;

	public String getIpAddress() {
		return ipAddress;
	}

	public String getType() {
		return type;
	}
}
