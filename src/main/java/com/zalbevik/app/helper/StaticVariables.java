/*
 * Holds app-wide static references, namely lists of country phone codes and working hours plus
 * single instances of several activities and fragments, so other code can reach them without
 * passing them along. Each field stays null until some code assigns it.
 */
package com.zalbevik.app.helper;

import com.zalbevik.app.activity.CartActivity;
import com.zalbevik.app.activity.LoginActivity;
import com.zalbevik.app.activity.OrderDetailActivity;
import com.zalbevik.app.activity.OrdersActivity;
import com.zalbevik.app.fragment.CartFragment;
import com.zalbevik.app.fragment.ProfileFragment;
import com.zalbevik.app.model.general.cities.CountryCodes;
import com.zalbevik.app.model.general.cities.WorkingHours;

import java.util.List;

public class StaticVariables {
    public static List<CountryCodes> globalCountryPhones;
    public static List<WorkingHours> globalWorkingHours;

    public static OrderDetailActivity globalDetailActivity;
    public static OrdersActivity globalOrderActivity;
    public static CartActivity globalCartActivity;
    public static LoginActivity globalLoginActivity;
    public static CartFragment globalCartFragment;
    public static ProfileFragment globalProfileFragment;
}
