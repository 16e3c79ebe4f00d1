/*
 * Gson model for one page of billing insight data points. It carries its own paging counters
 * (current page, total pages and total items) in place of the links and meta objects, and each
 * counter reads 0 when its key is missing.
 */
package com.quavifen.oceannex.models.billing_insights;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillingInsights{

	@SerializedName("total_items")
	private int totalItems;

	@SerializedName("current_page")
	private int currentPage;

	@SerializedName("data_points")
	private List<DataPointsItem> dataPoints;

	@SerializedName("total_pages")
	private int totalPages;

	public List<DataPointsItem> getDataPoints(){
		return dataPoints;
	}

	public int getTotalPages(){
		return totalPages;
	}

	public int getTotalItems(){
		return totalItems;
	}

	public int getCurrentPage(){
		return currentPage;
	}
}
