/*
 * One snapshot entry with a setter for every field, so it can be filled by Gson from JSON or
 * assembled in code. It records the source resource by id and type, the creation time as a raw
 * string, regions and tags as string lists, a minimum disk size and a size of loose type.
 */
package com.quavifen.oceannex.models.snapshots;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SnapshotsItem{

	/**
	 * Primitive int, so an absent "min_disk_size" reads as 0.
	 */
	@SerializedName("min_disk_size")
	private int minDiskSize;

	@SerializedName("regions")
	private List<String> regions;

	@SerializedName("name")
	private String name;

	@SerializedName("resource_type")
	private String resourceType;

	/**
	 * Kept as the raw JSON string; no date parsing happens here.
	 */
	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("resource_id")
	private String resourceId;

	@SerializedName("id")
	private String id;

	/**
	 * Declared as Object, so Gson picks the Java type from the JSON value: under default settings
	 * a number becomes a Double and a string a String, and callers must check the type before use.
	 */
	@SerializedName("size_gigabytes")
	private Object sizeGigabytes;

	@SerializedName("tags")
	private List<String> tags;

	public int getMinDiskSize(){
		return minDiskSize;
	}

	public List<String> getRegions(){
		return regions;
	}

	public String getName(){
		return name;
	}

	public String getResourceType(){
		return resourceType;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getResourceId(){
		return resourceId;
	}

	public String getId(){
		return id;
	}

	public Object getSizeGigabytes(){
		return sizeGigabytes;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setSizeGigabytes(Object sizeGigabytes) {
		this.sizeGigabytes = sizeGigabytes;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRegions(List<String> regions) {
		this.regions = regions;
	}

	public void setMinDiskSize(int minDiskSize) {
		this.minDiskSize = minDiskSize;
	}
}
