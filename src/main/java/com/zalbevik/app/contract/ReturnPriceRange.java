package com.zalbevik.app.contract;

/**
 * Receives the price range picked in PriceSelectDialogFragment.
 */
public interface ReturnPriceRange {
    void priceRangeReturned(int min, int max);
}
