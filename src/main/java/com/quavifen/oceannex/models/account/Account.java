/*
 * Gson model for an account record with limits, a verification flag, status text, identity strings
 * and a nested team. Its "account" field has this same type, so one class can parse both a wrapper
 * object whose key is "account" and the record inside it. Callers holding the wrapper read the
 * record through getAccount, because the wrapper's own fields stay at their defaults.
 */
package com.quavifen.oceannex.models.account;

import com.google.gson.annotations.SerializedName;

public class Account{

	@SerializedName("account")
	private Account account;

	@SerializedName("status_message")
	private String statusMessage;

	@SerializedName("email_verified")
	private boolean emailVerified;

	/**
	 * The integer limits default to 0 and emailVerified to false when their keys are missing, so a
	 * real 0 cannot be told apart from an absent value.
	 */
	@SerializedName("droplet_limit")
	private int dropletLimit;

	@SerializedName("floating_ip_limit")
	private int floatingIpLimit;

	@SerializedName("reserved_ip_limit")
	private int reservedIpLimit;

	@SerializedName("volume_limit")
	private int volumeLimit;

	@SerializedName("name")
	private String name;

	@SerializedName("team")
	private Team team;

	@SerializedName("uuid")
	private String uuid;

	@SerializedName("email")
	private String email;

	@SerializedName("status")
	private String status;

	public Account getAccount(){
		return account;
	}

	public String getStatusMessage(){
		return statusMessage;
	}

	public boolean isEmailVerified(){
		return emailVerified;
	}

	public int getDropletLimit(){
		return dropletLimit;
	}

	public int getFloatingIpLimit(){
		return floatingIpLimit;
	}

	public int getReservedIpLimit(){
		return reservedIpLimit;
	}

	public int getVolumeLimit(){
		return volumeLimit;
	}

	public String getName(){
		return name;
	}

	public Team getTeam(){
		return team;
	}

	public String getUuid(){
		return uuid;
	}

	public String getEmail(){
		return email;
	}

	public String getStatus(){
		return status;
	}
}
