/*
 * Gson maps one page: the actions array into actions and the meta object into meta.
 */
package com.quavifen.oceannex.models.actions;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

/**
 * One page of actions; absent fields stay null.
 */
public class Actions{

	@SerializedName("actions")
	private List<ActionsItem> actions;

	@SerializedName("meta")
	private Meta meta;

	/**
	 * Null rather than an empty list when the JSON has no actions key.
	 */
	public List<ActionsItem> getActions(){
		return actions;
	}

	public Meta getMeta(){
		return meta;
	}
}
