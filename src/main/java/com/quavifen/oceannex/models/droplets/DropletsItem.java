/*
 * Describes one droplet as Gson reads it from a response: its hardware, image, networks, region,
 * backups and state. Gson sets the fields by reflection, so the setters serve code that builds or
 * edits a droplet in memory. Numbers missing from the JSON read as 0, booleans as false, and lists
 * and objects as null, so callers check lists before iterating.
 */
package com.quavifen.oceannex.models.droplets;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.actions.Region;
import com.quavifen.oceannex.models.sizes.DiskInfoItem;

import java.util.List;

public class DropletsItem {

	/**
	 * An int, so a JSON value with a fractional part fails to parse into this field.
	 */
	@SerializedName("disk")
	private int disk;

	@SerializedName("image")
	private Image image;

	/**
	 * Snapshot and backup ids are integers while volume ids are strings; a list left out of the
	 * JSON stays null rather than empty.
	 */
	@SerializedName("snapshot_ids")
	private List<Integer> snapshotIds;

	@SerializedName("memory")
	private int memory;

	@SerializedName("backup_ids")
	private List<Integer> backupIds;

	@SerializedName("kernel")
	private String kernel;

	/**
	 * Kept as the raw string from the JSON; nothing here parses it into a date.
	 */
	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("volume_ids")
	private List<String> volumeIds;

	@SerializedName("vcpus")
	private int vcpus;

	@SerializedName("networks")
	private Networks networks;

	@SerializedName("next_backup_window")
	private NextBackupWindow nextBackupWindow;

	@SerializedName("tags")
	private List<String> tags;

	@SerializedName("features")
	private List<String> features;

	/**
	 * Holds only the size's short key, while size holds the full Size object; the two are set
	 * separately and nothing here keeps them in step.
	 */
	@SerializedName("size_slug")
	private String sizeSlug;

	@SerializedName("size")
	private Size size;

	@SerializedName("disk_info")
	private List<DiskInfoItem> diskInfo;

	@SerializedName("vpc_uuid")
	private String vpcUuid;

	@SerializedName("name")
	private String name;

	/**
	 * Reads as 0 when the key is missing.
	 */
	@SerializedName("id")
	private int id;

	/**
	 * Reads as false when the key is missing.
	 */
	@SerializedName("locked")
	private boolean locked;

	/**
	 * Region comes from the actions package and DiskInfoItem from the sizes package, so droplets
	 * share those shapes with other responses.
	 */
	@SerializedName("region")
	private Region region;

	@SerializedName("status")
	private String status;

	public Image getImage() {
		return image;
	}

	public List<Integer> getSnapshotIds() {
		return snapshotIds;
	}

	public int getMemory() {
		return memory;
	}

	public List<Integer> getBackupIds() {
		return backupIds;
	}

	public String getKernel() {
		return kernel;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public List<String> getVolumeIds() {
		return volumeIds;
	}

	public int getVcpus() {
		return vcpus;
	}

	public Networks getNetworks() {
		return networks;
	}

	public NextBackupWindow getNextBackupWindow() {
		return nextBackupWindow;
	}

	public List<String> getTags() {
		return tags;
	}

	public List<String> getFeatures() {
		return features;
	}

	public int getDisk() {
		return disk;
	}

	public String getSizeSlug() {
		return sizeSlug;
	}

	public Size getSize() {
		return size;
	}

	public List<DiskInfoItem> getDiskInfo() {
		return diskInfo;
	}

	public String getVpcUuid() {
		return vpcUuid;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public boolean isLocked() {
		return locked;
	}

	public Region getRegion() {
		return region;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Setters replace a field and return nothing, unlike the chained setters of
	 * DropletActionRequest; lists are stored as given, not copied.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setVcpus(int vcpus) {
		this.vcpus = vcpus;
	}

	public void setMemory(int memory) {
		this.memory = memory;
	}

	public void setDisk(int disk) {
		this.disk = disk;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public void setRegion(Region region) {
		this.region = region;
	}

	public void setNetworks(Networks networks) {
		this.networks = networks;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setSize(Size size) {
		this.size = size;
	}

	public void setSizeSlug(String sizeSlug) {
		this.sizeSlug = sizeSlug;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setKernel(String kernel) {
		this.kernel = kernel;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setFeatures(List<String> features) {
		this.features = features;
	}

	public void setBackupIds(List<Integer> backupIds) {
		this.backupIds = backupIds;
	}

	public void setVolumeIds(List<String> volumeIds) {
		this.volumeIds = volumeIds;
	}

	public void setDiskInfo(List<DiskInfoItem> diskInfo) {
		this.diskInfo = diskInfo;
	}

	public void setVpcUuid(String vpcUuid) {
		this.vpcUuid = vpcUuid;
	}

	public void setSnapshotIds(List<Integer> snapshotIds) {
		this.snapshotIds = snapshotIds;
	}

	public void setNextBackupWindow(NextBackupWindow nextBackupWindow) {
		this.nextBackupWindow = nextBackupWindow;
	}
}
