package com.zalbevik.app.contract;

/**
 * Receives the choice made in AlertDialogFragment: true for submit, false for cancel.
 */
public interface AlertSelector {
    void alertReturned(boolean result);
}
