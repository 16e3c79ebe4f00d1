/*
 * Read-only holder for an error's id and message, exposed only through getters.
 */
package com.quavifen.oceannex.models.app;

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
