/*
 * Gson wrapper for a JSON object whose "action" key holds a single action item.
 */
package com.quavifen.oceannex.models.actions;

import com.google.gson.annotations.SerializedName;

public class ActionResponse{

	@SerializedName("action")
	private ActionsItem action;

	public ActionsItem getAction(){
		return action;
	}
}
