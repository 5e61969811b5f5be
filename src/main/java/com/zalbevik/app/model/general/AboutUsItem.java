/*
 * Read-only holder of the shop's contacts and about text: it has only getters and no constructor
 * of its own, so its values are set from outside the class, not through its methods.
 */
package com.zalbevik.app.model.general;

/**
 * Shop contacts and the about text in two languages (detail, detail_ru).
 */
public class AboutUsItem {
    /**
     * No field has an initializer, so a getter returns null for any value never set.
     */
    private String mobile1;
    private String mobile2;
    private String email;
    private String instagram;
    private String detail;
    private String detailRu;
    private String address;

    public String getMobile1() {
        return mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getEmail() {
        return email;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * No getTitleByLang here; a caller picks between detail and detailRu itself.
     */
    public String getDetailRu() {
        return detailRu;
    }

    public String getAddress() {
        return address;
    }
}
