package com.quavifen.oceannex.models.domains;

import com.google.gson.annotations.SerializedName;

/**
 * One DNS record of a domain. priority, port and weight are boxed, so they stay null for the
 * record types that have none.
 */
public class DomainRecord {

	/**
	 * The id is primitive, so it reads 0 when absent.
	 */
	@SerializedName("id")
	private long id;

	@SerializedName("type")
	private String type;

	@SerializedName("name")
	private String name;

	@SerializedName("data")
	private String data;

	@SerializedName("priority")
	private Integer priority;

	@SerializedName("port")
	private Integer port;

	/**
	 * ttl is primitive, so it reads 0 when absent, unlike the boxed fields.
	 */
	@SerializedName("ttl")
	private int ttl;

	@SerializedName("weight")
	private Integer weight;

	public long getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getData() {
		return data;
	}

	/**
	 * Check this for null before unboxing, or a NullPointerException is thrown.
	 */
	public Integer getPriority() {
		return priority;
	}

	public Integer getPort() {
		return port;
	}

	public int getTtl() {
		return ttl;
	}

	public Integer getWeight() {
		return weight;
	}
}
