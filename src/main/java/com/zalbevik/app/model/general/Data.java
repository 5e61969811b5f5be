/*
 * Read-only account record with a numeric id, admin flag, username and token; isIsAdmin returns
 * the isAdmin field.
 */
package com.zalbevik.app.model.general;

public class Data {
    private int id;
    private boolean isAdmin;
    private String username;
    private String token;

    public int getId() {
        return id;
    }

    public boolean isIsAdmin() {
        return isAdmin;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
    
}
