/*
 * Read-only holder for an invoice listing: Gson fills the invoice list, the preview object, links
 * and meta from their annotated keys. Any key missing from the JSON makes its getter return null.
 */
package com.quavifen.oceannex.models.invoices;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Invoices{

	@SerializedName("links")
	private Links links;

	@SerializedName("meta")
	private Meta meta;

	@SerializedName("invoices")
	private List<InvoicesItem> invoices;

	@SerializedName("invoice_preview")
	private InvoicePreview invoicePreview;

	public List<InvoicesItem> getInvoices() { return invoices; }

	public InvoicePreview getInvoicePreview() { return invoicePreview; }

	public Meta getMeta() { return meta; }

	public Links getLinks() { return links; }
}
