/*
 * Models one outbound firewall rule as a protocol, a port string and a Destinations object, and
 * mirrors the inbound rule with destinations in place of sources.
 */
package com.quavifen.oceannex.models.firewalls;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutboundRulesItem{

	@SerializedName("protocol")
	private String protocol;

	@SerializedName("ports")
	private String ports;

	@SerializedName("destinations")
	private Destinations destinations;

	/**
	 * The no-argument constructor lets Gson build the object and lets callers fill the fields
	 * through setters.
	 */
	public OutboundRulesItem() {}

	public OutboundRulesItem(String protocol,
							 String ports,
							 List<String> addresses) {

		this.protocol = protocol;
		this.ports = ports;

		// Wraps the address list in a Destinations object, so the addresses reach the JSON through
		// the destinations key.
		this.destinations = new Destinations(addresses);
	}
	public String getProtocol() {
		return protocol;
	}

	public String getPorts() {
		return ports;
	}

	public Destinations getDestinations() {
		return destinations;
	}

	public void setProtocol(String protocol) { this.protocol = protocol; }

	public void setPorts(String ports) { this.ports = ports; }

	public void setDestinations(Destinations destinations) { this.destinations = destinations; }

}
