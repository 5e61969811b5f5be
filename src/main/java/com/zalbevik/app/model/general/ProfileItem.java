package com.zalbevik.app.model.general;

/**
 * Profile of the signed-in user as shown on the profile screens. It is kept in preferences as
 * JSON, and a fresh one (empty strings, empty user) stands for "not signed in".
 */
public class ProfileItem {
    private int id;
    private User user = new User();
    private String name = "";
    private String surname = "";
    private String email = "";
    private String avatar = "";

    public ProfileItem() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        // A null from the server reads as "", which the screens treat as no picture.
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
