/*
 * Wraps a reply that holds one volume under the "volume" key.
 */
package com.quavifen.oceannex.models.volumes;

import com.google.gson.annotations.SerializedName;

public class SingleVolumeResponse {

	@SerializedName("volume")
	private VolumesItem volume;

	public VolumesItem getVolume() {
		return volume;
	}
}
