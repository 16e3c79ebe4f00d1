/*
 * Gson model for one page of billing history: the list under "billing_history" plus the shared
 * meta and links paging objects. The list is null if its key is absent.
 */
package com.quavifen.oceannex.models.billing_history;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class BillingHistory{

	@SerializedName("meta")
	private Meta meta;

	@SerializedName("links")
	private Links links;

	@SerializedName("billing_history")
	private List<BillingHistoryItem> billingHistory;

	public List<BillingHistoryItem> getBillingHistory(){
		return billingHistory;
	}

	public Meta getMeta(){
		return meta;
	}

	public Links getLinks(){
		return links;
	}
}
