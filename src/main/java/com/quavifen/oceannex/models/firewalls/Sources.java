package com.quavifen.oceannex.models.firewalls;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What an inbound rule accepts traffic from. Only addresses is read by the app; the other kinds are
 * kept so that a rule read from the server is sent back whole when it is deleted.
 */
public class Sources {

	@SerializedName("addresses")
	private List<String> addresses;

	@SerializedName("droplet_ids")
	private List<Integer> dropletIds;

	@SerializedName("load_balancer_uids")
	private List<String> loadBalancerUids;

	@SerializedName("kubernetes_ids")
	private List<String> kubernetesIds;

	@SerializedName("tags")
	private List<String> tags;

	/**
	 * Leaves every list null, so Gson fills only the keys present in the JSON.
	 */
	public Sources() {}

	/**
	 * Only addresses is set, and the other kinds stay null, so they are left out of the body.
	 */
	public Sources(List<String> addresses) {
		this.addresses = addresses;
	}

	public List<String> getAddresses() { return addresses; }
}
