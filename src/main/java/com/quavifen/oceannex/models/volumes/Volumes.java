/*
 * Holds a volumes list response: the "volumes" array as VolumesItem objects together with the
 * reply's "meta" and "links", filled by Gson.
 */
package com.quavifen.oceannex.models.volumes;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Volumes{

	@SerializedName("meta")
	private Meta meta;

	@SerializedName("volumes")
	private List<VolumesItem> volumes;

	@SerializedName("links")
	private Links links;

	public Meta getMeta(){
		return meta;
	}

	public List<VolumesItem> getVolumes(){
		return volumes;
	}

	public Links getLinks(){
		return links;
	}
}
