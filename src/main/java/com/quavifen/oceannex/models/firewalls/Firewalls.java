/*
 * Holds one page of a firewall listing as Gson reads it: the firewall items plus the links and
 * meta objects under their annotated keys. A key missing from the JSON leaves its field null, and
 * each setter replaces a field as a whole.
 */
package com.quavifen.oceannex.models.firewalls;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Firewalls{

	@SerializedName("firewalls")
	private List<FirewallsItem> firewalls;

	@SerializedName("links")
	private Links links;

	@SerializedName("meta")
	private Meta meta;

	public Meta getMeta() { return meta; }

	public List<FirewallsItem> getFirewalls() { return firewalls; }

	public Links getLinks() { return links; }

	public void setMeta(Meta meta) { this.meta = meta; }

	public void setFirewalls(List<FirewallsItem> firewalls) { this.firewalls = firewalls; }

	public void setLinks(Links links) { this.links = links; }
}
