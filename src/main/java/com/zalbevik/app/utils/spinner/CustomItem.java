package com.zalbevik.app.utils.spinner;

/**
 * One entry of the phone country spinner: the code with its leading "+", the flag image path and
 * the country name in the current language.
 */
public class CustomItem {
    private String countryCode;
    private String countryImage;
    private String countryName;

    public CustomItem(String countryCode, String countryImage, String countryName) {
        this.countryCode = countryCode;
        this.countryImage = countryImage;
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryImage() {
        return countryImage;
    }

    public String getCountryName() {
        return countryName;
    }
}
