/*
 * Describes one firewall as it is read from or written to JSON: its name, id, status, creation
 * time, attached droplet ids, tags, pending changes and inbound and outbound rule lists. Gson
 * fills the fields by their annotated keys, and the getters and setters pass them through
 * unchanged. The three count helpers report list sizes, so callers don't have to check for null.
 */
package com.quavifen.oceannex.models.firewalls;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FirewallsItem{

	@SerializedName("droplet_ids")
	private List<Integer> dropletIds;

	@SerializedName("name")
	private String name;

	@SerializedName("outbound_rules")
	private List<OutboundRulesItem> outboundRules;

	@SerializedName("inbound_rules")
	private List<InboundRulesItem> inboundRules;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private String id;

	/**
	 * Declared as Object elements, so Gson turns each JSON element into a generic value such as a
	 * map, string or number.
	 */
	@SerializedName("pending_changes")
	private List<Object> pendingChanges;

	@SerializedName("status")
	private String status;

	@SerializedName("tags")
	private List<Object> tags;

	public List<Integer> getDropletIds() { return dropletIds; }

	public String getName() { return name; }

	public List<OutboundRulesItem> getOutboundRules() { return outboundRules; }

	public List<InboundRulesItem> getInboundRules() { return inboundRules; }

	public String getCreatedAt() { return createdAt; }

	public String getId() { return id; }

	public List<Object> getPendingChanges() { return pendingChanges; }

	public String getStatus() { return status; }

	public List<Object> getTags() { return tags; }

	/**
	 * Returns 0 when the inbound list is null, as when the JSON had no inbound_rules key;
	 * otherwise it returns the list size, so two rules give 2.
	 */
	public int getInboundCount() {
		return inboundRules != null ? inboundRules.size() : 0;
	}

	/**
	 * Applies the same null-to-zero rule to the outbound list.
	 */
	public int getOutboundCount() {
		return outboundRules != null ? outboundRules.size() : 0;
	}

	/**
	 * Applies the same rule to the droplet ids, so a firewall read without a droplet_ids key
	 * counts as having 0 droplets.
	 */
	public int getDropletCount() {
		return dropletIds != null ? dropletIds.size() : 0;
	}

	public void setDropletIds(List<Integer> dropletIds) { this.dropletIds = dropletIds; }

	public void setName(String name) { this.name = name; }

	public void setOutboundRules(List<OutboundRulesItem> outboundRules) { this.outboundRules = outboundRules; }

	public void setInboundRules(List<InboundRulesItem> inboundRules) { this.inboundRules = inboundRules; }

	public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

	public void setId(String id) {this.id = id; }

	public void setPendingChanges(List<Object> pendingChanges) { this.pendingChanges = pendingChanges; }

	public void setStatus(String status) { this.status = status; }

	public void setTags(List<Object> tags) { this.tags = tags; }

}
