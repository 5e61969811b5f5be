package com.zalbevik.app.contract;

/**
 * Switches the main screen to the tab at pos.
 */
public interface MainTabSelector {
    void selectTab(int pos);
}
