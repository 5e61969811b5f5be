package com.zalbevik.app.model.general;

/**
 * The signed-in account. username is the phone number. avatar is a server image path, or a local
 * file path while a newly picked picture waits for upload.
 */
public class User {
    private int id;
    private String username = "";
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String avatar = "";

    public User() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        // A null from the server reads as "", so "no avatar" has one form.
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
