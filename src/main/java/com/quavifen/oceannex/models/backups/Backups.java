/*
 * Gson model for one page of backups: the list under "backups" plus the shared links and meta
 * paging objects, with setters so a page can also be built in code.
 */
package com.quavifen.oceannex.models.backups;

import com.google.gson.annotations.SerializedName;
import com.quavifen.oceannex.models.Links;
import com.quavifen.oceannex.models.Meta;

import java.util.List;

public class Backups{

    /**
     * Filled from the JSON key "backups"; getBackups returns this same list.
     */
    @SerializedName("backups")
    private List<BackupsResponse> backupsResponse;

	@SerializedName("links")
	private Links links;

	@SerializedName("meta")
	private Meta meta;

	public List<BackupsResponse> getBackups(){
		return backupsResponse;
	}

	public Meta getMeta(){
		return meta;
	}

	public Links getLinks(){
		return links;
	}

    /**
     * The setter is named after the field, not after getBackups, but both use the same list
     * reference, stored as given.
     */
    public void setBackupsResponse(List<BackupsResponse> backupsResponse) {
        this.backupsResponse = backupsResponse;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
