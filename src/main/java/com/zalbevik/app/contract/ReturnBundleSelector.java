package com.zalbevik.app.contract;

import android.os.Bundle;

/**
 * Receives the values entered in a form as a Bundle.
 */
public interface ReturnBundleSelector {
    void bundleReturned(Bundle bundle);
}
