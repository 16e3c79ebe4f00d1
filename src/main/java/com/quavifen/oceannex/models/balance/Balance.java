/*
 * Gson model for an account balance snapshot; every amount and the generation time are kept as the
 * raw JSON strings, so no number or date parsing happens here.
 */
package com.quavifen.oceannex.models.balance;

import com.google.gson.annotations.SerializedName;

public class Balance{

	@SerializedName("month_to_date_balance")
	private String monthToDateBalance;

	@SerializedName("account_balance")
	private String accountBalance;

	@SerializedName("month_to_date_usage")
	private String monthToDateUsage;

	@SerializedName("generated_at")
	private String generatedAt;

	public String getMonthToDateBalance(){
		return monthToDateBalance;
	}

	public String getAccountBalance(){
		return accountBalance;
	}

	public String getMonthToDateUsage(){
		return monthToDateUsage;
	}

	public String getGeneratedAt(){
		return generatedAt;
	}
}
