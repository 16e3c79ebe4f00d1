/*
 * Describes a droplet size as Gson reads it: its prices, disk, memory, transfer, vCPUs and the
 * regions that offer it.
 */
package com.quavifen.oceannex.models.droplets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Size {

	/**
	 * The int fields read as 0 when the key is missing. The price and transfer are double, as the
	 * provider may give them with a fractional part.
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
	 * Reads false when the key is missing.
	 */
	@SerializedName("available")
	private boolean available;

	@SerializedName("description")
	private String description;

	@SerializedName("vcpus")
	private int vcpus;

	@SerializedName("slug")
	private String slug;

	/**
	 * Unlike the monthly price this is Object, so its Java type follows the JSON: a number arrives
	 * as Double under Gson's default settings, and callers must check or cast.
	 */
	@SerializedName("price_hourly")
	private Object priceHourly;

	/**
	 * Amount and unit are read as sent; nothing here combines them or converts the unit.
	 */
	@SerializedName("amount")
	private int amount;

	@SerializedName("unit")
	private String unit;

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

	public Object getPriceHourly() {
		return priceHourly;
	}

	public int getAmount() {
		return amount;
	}

	public String getUnit() {
		return unit;
	}
}
