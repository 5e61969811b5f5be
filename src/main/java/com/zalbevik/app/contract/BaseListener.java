package com.zalbevik.app.contract;

/**
 * Implemented by the base screen and base fragment, which call initializeUi once they are set up.
 */
public interface BaseListener {
    void initializeUi();
}
