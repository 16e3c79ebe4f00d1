/*
 * Gson fills both fields from the same-named JSON keys, leaving a field null when its key is
 * absent.
 */
package com.quavifen.oceannex.models.account;

import com.google.gson.annotations.SerializedName;

/**
 * The team an account belongs to.
 */
public class Team{

	@SerializedName("uuid")
	private String uuid;

	@SerializedName("name")
	private String name;

	public String getUuid(){
		return uuid;
	}

	public String getName(){
		return name;
	}
}
