/*
 * Unwraps one domain record from the "domain_record" key; getRecord returns null when that key is
 * missing.
 */
package com.quavifen.oceannex.models.domains;

import com.google.gson.annotations.SerializedName;

public class SingleRecordResponse {

	@SerializedName("domain_record")
	private DomainRecord record;

	public DomainRecord getRecord() {
		return record;
	}
}
