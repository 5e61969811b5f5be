/*
 * Integer codes 0 through 5 naming the kind of product list shown.
 */
package com.zalbevik.app.model.staticClasses;

public class ProductListType {
    public static final int DEFAULT = 0;
    public static final int CATEGORY = 1;
    public static final int BRAND = 2;
    public static final int SEARCH = 3;
    public static final int CUSTOM = 4;
    public static final int STORE = 5;
}
