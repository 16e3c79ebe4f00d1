/*
 * Error id and message with getters only; nothing in the class assigns either field.
 */
package com.quavifen.oceannex.models.custom;

public class ApiError {
    private String id;
    private String message;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
