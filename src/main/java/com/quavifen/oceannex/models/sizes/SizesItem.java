/*
 * One size entry read by Gson from JSON: hourly and monthly prices, disk, memory, transfer, vCPU
 * count, a list of region strings, per-disk details and an availability flag.
 */
package com.quavifen.oceannex.models.sizes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SizesItem {

	/**
	 * Prices and transfer are doubles while disk, memory and vcpus are ints; any of these keys
	 * that is missing leaves 0, and a missing "available" leaves false.
	 */
	@SerializedName("price_monthly")
	private double priceMonthly;

	@SerializedName("disk")
	private int disk;

	@SerializedName("memory")
	private int memory;

	@SerializedName("transfer")
	private double transfer;

	@SerializedName("regions")
	private List<String> regions;

	/**
	 * Each entry carries its own Size and type; null when "disk_info" is absent.
	 */
	@SerializedName("disk_info")
	private List<DiskInfoItem> diskInfo;

	@SerializedName("available")
	private boolean available;

	@SerializedName("vcpus")
	private int vcpus;

	@SerializedName("price_hourly")
	private double priceHourly;

	@SerializedName("description")
	private String description;

	@SerializedName("slug")
	private String slug;

	public double getPriceMonthly() {
		return priceMonthly;
	}

	public int getDisk() {
		return disk;
	}

	public int getMemory() {
		return memory;
	}

	public double getTransfer() {
		return transfer;
	}

	public List<String> getRegions() {
		return regions;
	}

	public List<DiskInfoItem> getDiskInfo() {
		return diskInfo;
	}

	public boolean isAvailable() {
		return available;
	}

	public String getDescription() {
		return description;
	}

	public int getVcpus() {
		return vcpus;
	}

	public String getSlug() {
		return slug;
	}

	public double getPriceHourly() {
		return priceHourly;
	}
}
