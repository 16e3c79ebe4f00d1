/*
 * Gson model for one action record, with setters so code can build or change an item as well as
 * read one parsed from JSON. Timestamps stay as the raw strings from the payload and are never
 * parsed here. The region appears twice: as a slug string and as a full nested Region object.
 */
package com.quavifen.oceannex.models.actions;

import com.google.gson.annotations.SerializedName;

public class ActionsItem{

	@SerializedName("completed_at")
	private String completedAt;

	@SerializedName("resource_type")
	private String resourceType;

	@SerializedName("region_slug")
	private String regionSlug;

	@SerializedName("started_at")
	private String startedAt;

	/**
	 * resourceId and id are Java ints, so a JSON number outside the int range makes Gson throw
	 * rather than truncate, and a missing key leaves 0.
	 */
	@SerializedName("resource_id")
	private int resourceId;

	@SerializedName("id")
	private int id;

	@SerializedName("type")
	private String type;

	@SerializedName("region")
	private Region region;

	@SerializedName("status")
	private String status;

	public String getCompletedAt(){
		return completedAt;
	}

	public String getResourceType(){
		return resourceType;
	}

	public String getRegionSlug(){
		return regionSlug;
	}

	public String getStartedAt(){
		return startedAt;
	}

	public int getResourceId(){
		return resourceId;
	}

	public int getId(){
		return id;
	}

	public String getType(){
		return type;
	}

	public Region getRegion(){
		return region;
	}

	public String getStatus(){
		return status;
	}

    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setRegionSlug(String regionSlug) {
        this.regionSlug = regionSlug;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
