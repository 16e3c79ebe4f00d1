/*
 * Last outage record inside an uptime check state: region, start and end times as raw strings, and
 * the length in seconds as an int, 0 if the key is missing.
 */
package com.quavifen.oceannex.models.uptime;

import com.google.gson.annotations.SerializedName;

public class PreviousOutage {

	@SerializedName("duration_seconds")
	private int durationSeconds;

	@SerializedName("started_at")
	private String startedAt;

	@SerializedName("region")
	private String region;

	@SerializedName("ended_at")
	private String endedAt;

	public int getDurationSeconds() {
		return durationSeconds;
	}

	public String getStartedAt() {
		return startedAt;
	}

	public String getRegion() {
		return region;
	}

	public String getEndedAt() {
		return endedAt;
	}
}
