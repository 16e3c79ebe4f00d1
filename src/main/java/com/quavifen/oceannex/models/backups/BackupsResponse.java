/*
 * Gson model for a single backup image, with a setter for every field so instances can be built or
 * edited in code as well as parsed.
 */
package com.quavifen.oceannex.models.backups;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BackupsResponse{

	@SerializedName("min_disk_size")
	private int minDiskSize;

	/**
	 * Declared as Object, so Gson keeps whatever JSON type arrives: a number becomes a Double, a
	 * string becomes a String, and null stays null. Callers must check the type before use.
	 */
	@SerializedName("size_gigabytes")
	private Object sizeGigabytes;

	@SerializedName("regions")
	private List<String> regions;

	@SerializedName("name")
	private String name;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	@SerializedName("distribution")
	private String distribution;

	@SerializedName("type")
	private String type;

	/**
	 * Also declared as Object, so a JSON null slug stays null and a string slug comes back as a
	 * String; any cast is left to the caller.
	 */
	@SerializedName("slug")
	private Object slug;

	/**
	 * "public" is a Java keyword, so that key maps to jsonMemberPublic; an absent key reads as
	 * false.
	 */
	@SerializedName("public")
	private boolean jsonMemberPublic;

	public int getMinDiskSize(){
		return minDiskSize;
	}

	public List<String> getRegions(){
		return regions;
	}

	public boolean isJsonMemberPublic(){
		return jsonMemberPublic;
	}

	public String getName(){
		return name;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public int getId(){
		return id;
	}

	public String getDistribution(){
		return distribution;
	}

	public Object getSizeGigabytes(){
		return sizeGigabytes;
	}

	public String getType(){
		return type;
	}

	public Object getSlug(){
		return slug;
	}

    public void setMinDiskSize(int minDiskSize) {
        this.minDiskSize = minDiskSize;
    }

    public void setRegions(List<String> regions) {
        this.regions = regions;
    }

    public void setJsonMemberPublic(boolean jsonMemberPublic) {
        this.jsonMemberPublic = jsonMemberPublic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public void setSizeGigabytes(Object sizeGigabytes) {
        this.sizeGigabytes = sizeGigabytes;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSlug(Object slug) {
        this.slug = slug;
    }
}
