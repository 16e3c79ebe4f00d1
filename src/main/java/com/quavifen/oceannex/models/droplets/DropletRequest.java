package com.quavifen.oceannex.models.droplets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for creating a droplet. Each setter returns this, so a request is built in one
 * chain; fields never set stay null and Gson leaves them out.
 */
public class DropletRequest {

	@SerializedName("name")
	private String name;

	@SerializedName("region")
	private String region;

	@SerializedName("size")
	private String size;

	@SerializedName("image")
	private String image;

	/**
	 * The flags are boxed so that an unset one is left out of the body rather than sent as false.
	 */
	@SerializedName("backups")
	private Boolean backups;

	@SerializedName("ipv6")
	private Boolean ipv6;

	@SerializedName("monitoring")
	private Boolean monitoring;

	@SerializedName("tags")
	private List<String> tags;

	public DropletRequest setName(String name) {
		this.name = name;
		return this;
	}

	public DropletRequest setRegion(String region) {
		this.region = region;
		return this;
	}

	public DropletRequest setSize(String size) {
		this.size = size;
		return this;
	}

	public DropletRequest setImage(String image) {
		this.image = image;
		return this;
	}

	/**
	 * The primitive argument is boxed, so once this is called, an explicit true or false is always
	 * sent.
	 */
	public DropletRequest setBackups(boolean backups) {
		this.backups = backups;
		return this;
	}

	public DropletRequest setIpv6(boolean ipv6) {
		this.ipv6 = ipv6;
		return this;
	}

	public DropletRequest setMonitoring(boolean monitoring) {
		this.monitoring = monitoring;
		return this;
	}

	/**
	 * The list is kept as given, not copied, so changes made to it before the request is sent show
	 * up in the body.
	 */
	public DropletRequest setTags(List<String> tags) {
		this.tags = tags;
		return this;
	}
}
