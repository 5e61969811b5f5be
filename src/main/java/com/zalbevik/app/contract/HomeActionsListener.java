package com.zalbevik.app.contract;

/**
 * Actions the home screen offers to the fragments it hosts.
 */
public interface HomeActionsListener {
    void setTitle(String title);

    void showBack(boolean show);

    void openDrawer(boolean open);

    void showDrawer(boolean show);
}
