/*
 * Describes a droplet's image as Gson reads it: its distribution, type, status, regions and size
 * limits. The setters let code build or adjust an image in memory.
 */
package com.quavifen.oceannex.models.droplets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Image {

	@SerializedName("distribution")
	private String distribution;

	/**
	 * Minimum disk size as an int; reads 0 when the key is missing.
	 */
	@SerializedName("min_disk_size")
	private int minDiskSize;

	/**
	 * Null unless the response carries an "error_message" key.
	 */
	@SerializedName("error_message")
	private String errorMessage;

	@SerializedName("regions")
	private List<String> regions;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("description")
	private String description;

	@SerializedName("type")
	private String type;

	/**
	 * Kept as plain Objects: under Gson's default settings a JSON string arrives as String and a
	 * number as Double.
	 */
	@SerializedName("tags")
	private List<Object> tags;

	/**
	 * Named this way because public is a Java keyword; the annotation maps it back to the "public"
	 * key, and it reads false when missing.
	 */
	@SerializedName("public")
	private boolean jsonMemberPublic;

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private int id;

	/**
	 * Declared as Object, so it takes the JSON value as sent; a JSON number arrives as Double
	 * under Gson's defaults, so callers check or cast before use.
	 */
	@SerializedName("size_gigabytes")
	private Object sizeGigabytes;

	@SerializedName("slug")
	private String slug;

	@SerializedName("status")
	private String status;

	public int getMinDiskSize() {
		return minDiskSize;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public List<String> getRegions() {
		return regions;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getDescription() {
		return description;
	}

	public String getDistribution() {
		return distribution;
	}

	public String getType() {
		return type;
	}

	public List<Object> getTags() {
		return tags;
	}

	public boolean isJsonMemberPublic() {
		return jsonMemberPublic;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public Object getSizeGigabytes() {
		return sizeGigabytes;
	}

	public String getSlug() {
		return slug;
	}

	public String getStatus() {
		return status;
	}

	public void setDistribution(String distribution) {
		this.distribution = distribution;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setRegions(List<String> regions) {
		this.regions = regions;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setMinDiskSize(int minDiskSize) {
		this.minDiskSize = minDiskSize;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
