/*
 * Holds the invoice preview block of an invoice listing as Gson reads it. The amount, period and
 * timestamps are kept as strings, with no parsing into numbers or dates.
 */
package com.quavifen.oceannex.models.invoices;

import com.google.gson.annotations.SerializedName;

public class InvoicePreview{

	@SerializedName("amount")
	private String amount;

	@SerializedName("invoice_period")
	private String invoicePeriod;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("invoice_id")
	private String invoiceId;

	@SerializedName("invoice_uuid")
	private String invoiceUuid;

	public String getAmount() {
		return amount;
	}

	public String getInvoicePeriod() {
		return invoicePeriod;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public String getInvoiceUuid() {
		return invoiceUuid;
	}
}
