/*
 * One invoice entry from an invoice listing, with amount, period, id and UUID all kept as strings;
 * it has the same keys as the preview except updated_at.
 */
package com.quavifen.oceannex.models.invoices;

import com.google.gson.annotations.SerializedName;

public class InvoicesItem{

	@SerializedName("amount")
	private String amount;

	@SerializedName("invoice_period")
	private String invoicePeriod;

	@SerializedName("invoice_id")
	private String invoiceId;

	@SerializedName("invoice_uuid")
	private String invoiceUuid;

	public String getAmount() { return amount; }

	public String getInvoicePeriod() { return invoicePeriod; }

	public String getInvoiceId() { return invoiceId; }

	public String getInvoiceUuid() { return invoiceUuid; }
}
