/*
 * Describes one image as Gson reads it: ids, name, type, distribution, status, regions, tags,
 * sizes and creation time, all exposed only through getters. Equality and hashing use the numeric
 * id alone, so two instances with the same id match in sets and maps even when their other fields
 * differ.
 */
package com.quavifen.oceannex.models.images;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImagesItem{

	@SerializedName("min_disk_size")
	private int minDiskSize;

	@SerializedName("slug")
	private String slug;

	@SerializedName("distribution")
	private String distribution;

	@SerializedName("regions")
	private List<String> regions;

	/**
	 * The JSON key public is a Java keyword, so the field has a different name while the
	 * annotation keeps the key.
	 */
	@SerializedName("public")
	private boolean jsonMemberPublic;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("type")
	private String type;

	@SerializedName("size_gigabytes")
	private double sizeGigabytes;

	/**
	 * A primitive int, so a missing id key leaves 0, and all such items then compare equal.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("error_message")
	private String errorMessage;

	@SerializedName("tags")
	private List<String> tags;

	@SerializedName("name")
	private String name;

	@SerializedName("description")
	private String description;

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

	public List<String> getTags() {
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

	public double getSizeGigabytes() {
		return sizeGigabytes;
	}

	public String getSlug() {
		return slug;
	}

	public String getStatus() {
		return status;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ImagesItem that = (ImagesItem) o;
		// Compares only the ids, which keeps equals consistent with hashCode below.
		return id == that.id;
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(id);
	}
}
