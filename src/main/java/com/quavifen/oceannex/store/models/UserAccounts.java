/*
 * Represents one stored account as Room maps it. Each private field is a column of the same name,
 * reached through its getter and setter, and accountId is the generated primary key. A row carries
 * the email, the token, two paging numbers and the token expiry as text.
 */
package com.quavifen.oceannex.store.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for one stored account, a row of the userAccounts table. An accountId of 0 lets
 * SQLite assign the id on insert.
 */
@Entity(tableName = "userAccounts")
public class UserAccounts {

    @PrimaryKey(autoGenerate = true)
    private int accountId;

    private String userEmail;
    private String token;
    /**
     * The two paging numbers are written together by updateServerPagingLimit, and the tests store
     * 50 for each.
     */
    private int maxResponseItems;
    private int defaultPagingNumber;
    /**
     * Kept as plain text with no format enforced here; the tests store an empty string.
     */
    private String tokenExpiry;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMaxResponseItems() {
        return maxResponseItems;
    }

    public void setMaxResponseItems(int maxResponseItems) {
        this.maxResponseItems = maxResponseItems;
    }

    public int getDefaultPagingNumber() {
        return defaultPagingNumber;
    }

    public void setDefaultPagingNumber(int defaultPagingNumber) {
        this.defaultPagingNumber = defaultPagingNumber;
    }

    public String getTokenExpiry() {
        return tokenExpiry;
    }

    public void setTokenExpiry(String tokenExpiry) {
        this.tokenExpiry = tokenExpiry;
    }
}
