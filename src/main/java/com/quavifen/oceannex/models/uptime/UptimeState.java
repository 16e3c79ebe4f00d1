package com.quavifen.oceannex.models.uptime;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a response that holds a check's state under "state".
 */
public class UptimeState {

	@SerializedName("state")
	private State state;

	/**
	 * Null when the response has no "state" key.
	 */
	public State getState() {
		return state;
	}
}
