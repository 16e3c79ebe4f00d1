/*
 * Status of one region of an uptime check: status text, time of the last change as a string, and
 * the thirty-day uptime percentage.
 */
package com.quavifen.oceannex.models.uptime;

import com.google.gson.annotations.SerializedName;

public class RegionStatus{

	@SerializedName("status")
	private String status;

	@SerializedName("status_changed_at")
	private String statusChangedAt;

	/**
	 * Boxed Double, so a missing value stays null and must not be unboxed blindly.
	 */
	@SerializedName("thirty_day_uptime_percentage")
	private Double thirtyDayUptimePercentage;

	public String getStatus(){
		return status;
	}

	public String getStatusChangedAt(){
		return statusChangedAt;
	}

	public Double getThirtyDayUptimePercentage(){
		return thirtyDayUptimePercentage;
	}
}
