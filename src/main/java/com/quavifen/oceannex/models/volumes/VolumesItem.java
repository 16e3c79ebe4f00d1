/*
 * One volume entry read from JSON or built in code: size in gigabytes, attached droplet ids, tags,
 * filesystem type and label, a nested Region and text fields.
 */
package com.quavifen.oceannex.models.volumes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VolumesItem{

	@SerializedName("size_gigabytes")
	private int sizeGigabytes;

	/**
	 * Boxed Integer list; the constructor starts it empty, so an item built in code never returns
	 * null from getDropletIds.
	 */
	@SerializedName("droplet_ids")
	private List<Integer> dropletIds;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("tags")
	private List<String> tags;

	@SerializedName("filesystem_type")
	private String filesystemType;

	@SerializedName("filesystem_label")
	private String filesystemLabel;

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private String id;

	/**
	 * A full Region object, unlike the plain region string that VolumeRequest sends.
	 */
	@SerializedName("region")
	private Region region;

	@SerializedName("description")
	private String description;

	public List<Integer> getDropletIds(){
		return dropletIds;
	}

	public String getName(){
		return name;
	}

	public String getDescription(){
		return description;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getId(){
		return id;
	}

	public Region getRegion(){
		return region;
	}

	public int getSizeGigabytes(){
		return sizeGigabytes;
	}

	public String getFilesystemType(){
		return filesystemType;
	}

	public String getFilesystemLabel(){
		return filesystemLabel;
	}

	public List<String> getTags() {
		return tags;
	}

	// Builds a volume with no attached droplets
	public VolumesItem(String id, String name, int sizeGb, String regionName, String regionSlug, String fsType, String desc) {
		this.id = id;
		this.name = name;
		this.sizeGigabytes = sizeGb;
		// Builds the nested Region from the two strings, so its features and sizes are null and it
		// reads as available.
		this.region = new Region(regionName, regionSlug);
		this.filesystemType = fsType;
		this.description = desc;
		// tags, createdAt and filesystemLabel are not set by this constructor and stay null.
		this.dropletIds = new ArrayList<>();
	}
}
