/*
 * Models one inbound firewall rule as a protocol, a port string and a Sources object, which Gson
 * reads and writes under the annotated keys.
 */
package com.quavifen.oceannex.models.firewalls;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboundRulesItem{

	@SerializedName("protocol")
	private String protocol;

	@SerializedName("ports")
	private String ports;

	@SerializedName("sources")
	private Sources sources;

	/**
	 * The no-argument constructor lets Gson build the object and lets callers fill the fields
	 * through setters.
	 */
	public InboundRulesItem() {}

	public InboundRulesItem(String protocol,
							String ports,
							List<String> addresses) {

		this.protocol = protocol;
		this.ports = ports;

		// Wraps the address list in a Sources object, so the addresses reach the JSON through the
		// sources key.
		this.sources = new Sources(addresses);
	}

	public String getProtocol() { return protocol; }

	public String getPorts() { return ports; }

	public Sources getSources() { return sources; }

	public void setProtocol(String protocol) { this.protocol = protocol; }

	public void setPorts(String ports) { this.ports = ports; }

	public void setSources(Sources sources) { this.sources = sources; }

}
