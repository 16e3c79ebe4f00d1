/*
 * One disk entry of a size listing: its type string and a Size object from the droplets model
 * package.
 */
package com.quavifen.oceannex.models.sizes;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.droplets.Size;

public class DiskInfoItem {

	@SerializedName("size")
	private Size size;

	@SerializedName("type")
	private String type;

	public Size getSize() {
		return size;
	}

	public String getType() {
		return type;
	}
}
