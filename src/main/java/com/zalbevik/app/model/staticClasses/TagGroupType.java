/*
 * Integer codes for tag group kinds, starting at 1, not 0.
 */
package com.zalbevik.app.model.staticClasses;

public class TagGroupType {
    public static final int GROUP = 1;
    public static final int SPECIAL = 2;
}
