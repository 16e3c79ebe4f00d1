/*
 * Builds the JSON body of a droplet action: create sets the action type, and chained setters add
 * only the fields that action needs. Fields left unset stay null, and with Gson's default settings
 * null fields are left out of the output.
 */
package com.quavifen.oceannex.models.droplets;

import com.google.gson.annotations.SerializedName;

public class DropletActionRequest {

	/**
	 * Plan, day and hour of a backup schedule; hour is an Integer rather than an int so it can
	 * stay null and be left out.
	 */
	public static class BackupPolicy {
		@SerializedName("plan")
		public String plan;

		@SerializedName("day")
		public String day;

		@SerializedName("hour")
		public Integer hour;

	}

	@SerializedName("backup_policy")
	private BackupPolicy backupPolicy;

	@SerializedName("disk")
	private Boolean disk;

	@SerializedName("image")
	private Object image;

	@SerializedName("kernel")
	private Integer kernel;

	@SerializedName("name")
	private String name;

	@SerializedName("size")
	private String size;

	@SerializedName("type")
	private String type;

	public static DropletActionRequest create(String type) {
		DropletActionRequest request = new DropletActionRequest();
		request.type = type;
		return request;
	}

	/**
	 * Takes Object, so the caller may pass a number or a string and Gson writes it by its runtime
	 * type.
	 */
	public DropletActionRequest setImage(Object image) {
		this.image = image;
		return this;
	}

	public DropletActionRequest setSize(String size) {
		this.size = size;
		return this;
	}

	public DropletActionRequest setName(String name) {
		this.name = name;
		return this;
	}

	public DropletActionRequest setBackupPolicy(BackupPolicy policy) {
		this.backupPolicy = policy;
		return this;
	}

}
