/*
 * Holds one IPv6 address of a droplet as Gson reads it: address, gateway, type and netmask. Its
 * setters let code set the address and type in memory.
 */
package com.quavifen.oceannex.models.droplets;

import com.google.gson.annotations.SerializedName;

public class V6Item {

	/**
	 * An int; reads 0 when the key is missing.
	 */
	@SerializedName("netmask")
	private int netmask;

	@SerializedName("ip_address")
	private String ipAddress;

	@SerializedName("type")
	private String type;

	@SerializedName("gateway")
	private String gateway;

	public int getNetmask() {
		return netmask;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getType() {
		return type;
	}

	public String getGateway() {
		return gateway;
	}

	public void setType(String type) {
		this.type = type;
	}

    public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
    }
}
