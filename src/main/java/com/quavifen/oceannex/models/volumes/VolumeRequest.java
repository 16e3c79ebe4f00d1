/*
 * Carries the volume creation values under snake_case JSON keys such as size_gigabytes and
 * filesystem_type; they are set once in the constructor and never read back in this class.
 */
package com.quavifen.oceannex.models.volumes;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for creating a volume
 */
public class VolumeRequest {
	
	@SerializedName("size_gigabytes")
	private int sizeGigabytes;
	
	@SerializedName("name")
	private String name;
	
	@SerializedName("region")
	private String region;
	
	@SerializedName("description")
	private String description;
	
	@SerializedName("filesystem_type")
	private String filesystemType;
	
	@SerializedName("filesystem_label")
	private String filesystemLabel;
	
	/**
	 * Takes the size in whole gigabytes as an int; no range or null checks are done on any
	 * argument here.
	 */
	public VolumeRequest(int sizeGb, String name, String region, String desc, String fsType, String fsLabel) {
		this.sizeGigabytes = sizeGb;
		this.name = name;
		this.region = region;
		this.description = desc;
		this.filesystemType = fsType;
		this.filesystemLabel = fsLabel;
	}
}
