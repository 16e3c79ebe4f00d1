/*
 * Holds a snapshots response: the "snapshots" array as a SnapshotsItem list plus "meta" and
 * "links". Unlike the other list wrappers here it has setters, so it can also be built or changed
 * in code.
 */
package com.quavifen.oceannex.models.snapshots;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Snapshots{

	@SerializedName("snapshots")
	private List<SnapshotsItem> snapshots;

	@SerializedName("meta")
	private Meta meta;

	@SerializedName("links")
	private Links links;

	public List<SnapshotsItem> getSnapshots(){
		return snapshots;
	}

	public Meta getMeta(){
		return meta;
	}

	public Links getLinks(){
		return links;
	}

	/**
	 * Stores the given list reference as is, so later changes to that list show through
	 * getSnapshots.
	 */
	public void setSnapshots(List<SnapshotsItem> snapshots) {
		this.snapshots = snapshots;
	}

	public void setLinks(Links links) {
		this.links = links;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}

}
