/*
 * Gson model for one billing history entry. The amount, the date and both invoice identifiers all
 * stay as strings, so callers must parse amounts and dates themselves before comparing or summing
 * them.
 */
package com.quavifen.oceannex.models.billing_history;

import com.google.gson.annotations.SerializedName;

public class BillingHistoryItem{

	@SerializedName("date")
	private String date;

	@SerializedName("amount")
	private String amount;

	@SerializedName("description")
	private String description;

	@SerializedName("type")
	private String type;

	@SerializedName("invoice_id")
	private String invoiceId;

	@SerializedName("invoice_uuid")
	private String invoiceUuid;

	public String getDate(){
		return date;
	}

	public String getAmount(){
		return amount;
	}

	public String getDescription(){
		return description;
	}

	public String getType(){
		return type;
	}

	public String getInvoiceId(){
		return invoiceId;
	}

	public String getInvoiceUuid(){
		return invoiceUuid;
	}
}
