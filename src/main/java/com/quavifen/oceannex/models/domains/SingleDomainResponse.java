/*
 * Unwraps one domain from the "domain" key of a response body; getDomain is null if that key is
 * absent.
 */
package com.quavifen.oceannex.models.domains;

import com.google.gson.annotations.SerializedName;

public class SingleDomainResponse {

	@SerializedName("domain")
	private DomainsItem domain;

	public DomainsItem getDomain() {
		return domain;
	}
}
