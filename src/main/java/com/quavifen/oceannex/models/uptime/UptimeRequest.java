/*
 * Fields have no getters or @SerializedName, so under Gson's default naming they are written under
 * their Java names; the regions list is kept by reference.
 */
package com.quavifen.oceannex.models.uptime;

import java.util.List;

/**
 * Request body for an uptime check
 */
public class UptimeRequest {
	private String name;
	private String type;
	private String target;
	private List<String> regions;
	private boolean enabled;

	public UptimeRequest(String name, String type, String target, List<String> regions, boolean enabled) {
		this.name = name;
		this.type = type;
		this.target = target;
		this.regions = regions;
		this.enabled = enabled;
	}
}
