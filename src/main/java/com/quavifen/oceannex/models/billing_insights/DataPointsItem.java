/*
 * Gson model for one billing insight data point: a usage period start, a region, a sku,
 * descriptions and a total amount, all held as the raw JSON strings.
 */
package com.quavifen.oceannex.models.billing_insights;

import com.google.gson.annotations.SerializedName;

public class DataPointsItem{

	@SerializedName("usage_team_urn")
	private String usageTeamUrn;

	/**
	 * Kept as a String, so summing amounts across data points needs explicit parsing by the
	 * caller.
	 */
	@SerializedName("total_amount")
	private String totalAmount;

	@SerializedName("description")
	private String description;

	@SerializedName("region")
	private String region;

	@SerializedName("sku")
	private String sku;

	@SerializedName("group_description")
	private String groupDescription;

	@SerializedName("start_date")
	private String startDate;

	public String getUsageTeamUrn(){
		return usageTeamUrn;
	}

	public String getTotalAmount(){
		return totalAmount;
	}

	public String getDescription(){
		return description;
	}

	public String getRegion(){
		return region;
	}

	public String getSku(){
		return sku;
	}

	public String getGroupDescription(){
		return groupDescription;
	}

	public String getStartDate(){
		return startDate;
	}
}
