package com.zalbevik.app.contract;

/**
 * Receives the item picked in a list dialog or bottom sheet: its id, its name and the type of the
 * list it came from.
 */
public interface ReturnSelector {
    void itemReturned(int res, String name, String type);
}
