package com.zalbevik.app.contract;

import com.zalbevik.app.model.general.cities.CityItem;

/**
 * Receives the city picked in RegionsDialogFragment.
 */
public interface ReturnCityItemSelector {
    void itemReturned(CityItem cityItem);
}
