/*
 * Integer codes 0 through 10 naming kinds of home screen items; each value is distinct, so they
 * can serve as keys or switch cases.
 */
package com.zalbevik.app.model.staticClasses;

public class HomeItemType {
    public static final int SLIDERS = 0;
    public static final int SEARCH = 1;
    public static final int BRAND = 2;
    public static final int IDEAS = 3;
    public static final int CATEGORY = 4;
    public static final int NEW_PRODUCTS = 5;
    public static final int TAG_GROUP = 6;
    public static final int SPECIAL = 7;
    public static final int SPECIAL_PRODUCTS = 8;
    public static final int HOLIDAYS = 9;
    public static final int LIKED_PRODUCTS = 10;
}
