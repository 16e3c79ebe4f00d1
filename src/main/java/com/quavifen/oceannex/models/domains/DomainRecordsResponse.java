/*
 * Holds one page of domain records as Gson reads it from a response body, with paging details kept
 * in meta.
 */
package com.quavifen.oceannex.models.domains;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class DomainRecordsResponse {

	@SerializedName("meta")
	private Meta meta;

	@SerializedName("domain_records")
	private List<DomainRecord> records;

	public List<DomainRecord> getRecords() {
		return records;
	}

	public Meta getMeta() {
		return meta;
	}
}
