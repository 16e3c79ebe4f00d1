/*
 * Current state of an uptime check: a map of RegionStatus values plus a PreviousOutage record.
 */
package com.quavifen.oceannex.models.uptime;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class State{

	/**
	 * Keys are the member names of the JSON "regions" object.
	 */
	@SerializedName("regions")
	private Map<String, RegionStatus> regions;

	@SerializedName("previous_outage")
	private PreviousOutage previousOutage;

	public Map<String, RegionStatus> getRegions(){
		return regions;
	}

	public PreviousOutage getPreviousOutage(){
		return previousOutage;
	}
}
