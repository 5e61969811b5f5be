/*
 * Runs the checkout screen. It totals the cart, lets the user pick a delivery address, a payment
 * type and a delivery type, and for timed delivery a date and time that are checked against the
 * shop's working hours, then posts the order. initializeUi wires every view, loads cities from the
 * local database in the background, computes the sum, then calls setPrices and getAddresses.
 * Address edits come back from the bottom sheet through bundleReturned, which calls updateAddress
 * and then reloads the list. Payment, delivery, address and time choices are kept in fields that
 * submitOrder reads when the order button is pressed.
 */
package com.zalbevik.app.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalbevik.app.R;
import com.zalbevik.app.adapter.BasicListAdapter;
import com.zalbevik.app.adapter.UserAddressAdapter;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.contract.ReturnBundleSelector;
import com.zalbevik.app.databinding.ActivityCheckoutBinding;
import com.zalbevik.app.fragment.AddAddressBottomSheetFragment;
import com.zalbevik.app.helper.StaticVariables;
import com.zalbevik.app.model.general.BasicListItem;
import com.zalbevik.app.model.general.CartItem;
import com.zalbevik.app.model.general.ProductSimple;
import com.zalbevik.app.model.general.UserAddress;
import com.zalbevik.app.model.general.cities.CityItem;
import com.zalbevik.app.model.general.cities.WorkingHours;
import com.zalbevik.app.model.response.orders_error.OrdersErrorModel;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AnimUtils;
import com.zalbevik.app.utils.AppConstants;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.Utility;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckOutActivity extends BaseToolBarActivity implements ReturnBundleSelector {

    private ActivityCheckoutBinding binding;
    /**
     * Shared with the address adapter. It is cleared and refilled in place so the adapter keeps
     * pointing at the same list.
     */
    private final List<UserAddress> userAddresses = new ArrayList<>();
    private UserAddressAdapter userAddressAdapter;
    /**
     * Stays 0, so the delivery label always shows zero and the total always equals sumPrice.
     */
    private final float selectedDeliveryPrice = 0F;
    /**
     * Reused for every pick. The date listener sets year, month and day, then the time picker sets
     * hour and minute; seconds and milliseconds keep the values from when the activity was
     * created.
     */
    private final Calendar selectedCalendar = Calendar.getInstance();
    /**
     * Starts at 0 until a payment row is tapped; submitOrder maps 0 to CASH, the same as key 1,
     * which matches the preselected row.
     */
    private int selectedPaymentType = 0;
    /**
     * Starts at 0 until a delivery row is tapped; submitOrder maps 0 to NORMAL, the same as key 1.
     */
    private int selectedDeliveryType = 0;
    private float sumPrice = 0F;
    /**
     * 0 means no address is chosen, and the order button refuses to submit in that state.
     */
    private int selectedAddressId = 0;
    /**
     * Replaced when the database load succeeds; until then it is empty, and bottom sheets opened
     * earlier receive that empty list.
     */
    private List<CityItem> cityItems = new ArrayList<>();
    /**
     * Empty until a date and time are confirmed; submitOrder rejects TIME delivery while it is
     * empty.
     */
    private String deliveryTime = "";

    @Override
    public void initializeUi() {
        binding = ActivityCheckoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar(getString(R.string.make_order));

        binding.summaryView.orderButton.setText(getString(R.string.make_order));
        binding.summaryView.sumPriceLayout.setVisibility(View.GONE);
        binding.summaryView.warningMessageTextview.setVisibility(View.GONE);

        // The query runs on the IO scheduler and the result arrives on the main thread; errors are
        // ignored and leave the list empty. If the address response arrives first, getAddresses
        // finds no cities and sets no city names.
        mDbViewModel.getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CityItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onSuccess(List<CityItem> cityItemList) {
                        cityItems = cityItemList;
                    }

                    @Override
                    public void onError(Throwable e) {}
                });

        // Opens the add sheet with a blank address bound to the current user id; the result
        // arrives through bundleReturned.
        binding.addAddressButton.setOnClickListener(v -> new AddAddressBottomSheetFragment(
                this, new UserAddress(mPreference.getUserData().getId()), true, cityItems)
        .show(getSupportFragmentManager(), "add-address"));


        userAddressAdapter = new UserAddressAdapter(this, userAddresses, false) {
            @Override
            public void onSelectClick(int index) {
                // Keeps a single selection by clearing every flag before marking the tapped row,
                // and stores its id for the order.
                for (UserAddress userAddress : userAddresses) {
                    userAddress.setSelected(false);
                }

                userAddresses.get(index).setSelected(true);
                selectedAddressId = userAddresses.get(index).getId();
                notifyDataSetChanged();
                Utility.hideKeyboardForce(CheckOutActivity.this);
            }

            @Override
            public void onUpdateClick(int position) {
                // Passes the existing address object so the sheet can edit it; the edited copy
                // returns through bundleReturned.
                new AddAddressBottomSheetFragment(CheckOutActivity.this, userAddresses.get(position), false, cityItems)
                        .show(getSupportFragmentManager(), "update-address");
            }

            @Override
            public void onDeleteClick(int position) {
            }
        };
        binding.addressesRecyclerview.setAdapter(userAddressAdapter);
        binding.addressesRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.addressesRecyclerview.setHasFixedSize(true);

        // Toggles the price breakdown; the arrow is rotated 180 degrees while the breakdown is
        // hidden and 0 while it is shown.
        binding.summaryView.showDetailImageview.setOnClickListener(v -> {
            if (binding.summaryView.sumPriceLayout.getVisibility() == View.VISIBLE) {
                binding.summaryView.sumPriceLayout.setVisibility(View.GONE);
                binding.summaryView.showDetailImageview.setRotation(180);
            } else {
                binding.summaryView.sumPriceLayout.setVisibility(View.VISIBLE);
                binding.summaryView.showDetailImageview.setRotation(0);
            }
        });

        binding.summaryView.orderButton.setOnClickListener(v -> {
            // An id of 0 means no address is selected yet, either because none was loaded or
            // because loading failed.
            if (selectedAddressId == 0) {
                DialogUtils.showToast(this, getString(R.string.write_address));
            } else {
                submitOrder();
            }
        });

        // Keys 1 to 3 line up with the mapping in submitOrder: 2 becomes TERMINAL, 3 becomes
        // ONLINE and anything else becomes CASH.
        final List<BasicListItem> paymentTypes = new ArrayList<>();
        paymentTypes.add(new BasicListItem(1, getString(R.string.cash), "", true));
        paymentTypes.add(new BasicListItem(2, getString(R.string.terminal), "", false));
        paymentTypes.add(new BasicListItem(3, getString(R.string.online), "", false));
        BasicListAdapter paymentTypeAdapter = new BasicListAdapter(this, paymentTypes, true) {
            @Override
            public void onItemSelected(int position) {
                for (BasicListItem item : paymentTypes) {
                    item.setSelected(false);
                }
                paymentTypes.get(position).setSelected(true);
                selectedPaymentType = paymentTypes.get(position).getKey();

                notifyDataSetChanged();
                Utility.hideKeyboardForce(CheckOutActivity.this);
            }
        };
        binding.paymentRecyclerview.setAdapter(paymentTypeAdapter);
        // Hidden at start because standard delivery is preselected; only key 3 reveals it.
        binding.deliveryDateView.setVisibility(View.GONE);

        final List<BasicListItem> deliveryTypes = new ArrayList<>();
        deliveryTypes.add(new BasicListItem(1, getString(R.string.stantart_delivery), "", true));
        deliveryTypes.add(new BasicListItem(2, getString(R.string.express_delivery), "", false));
        deliveryTypes.add(new BasicListItem(3, getString(R.string.time_delivery), "", false));
        BasicListAdapter deliveryTypeAdapter = new BasicListAdapter(this, deliveryTypes, true) {
            @Override
            public void onItemSelected(int position) {
                for (BasicListItem item : deliveryTypes) {
                    item.setSelected(false);
                }
                deliveryTypes.get(position).setSelected(true);
                selectedDeliveryType = deliveryTypes.get(position).getKey();

                // Key 3 is timed delivery, which needs the date view. Other keys hide both the
                // date view and any working-hours message left from an earlier pick.
                if (deliveryTypes.get(position).getKey() == 3) {
                    AnimUtils.fadeIn(binding.deliveryDateView);
                } else {
                    binding.workingHoursTime.setVisibility(View.GONE);
                    AnimUtils.fadeOut(binding.deliveryDateView);
                }

                notifyDataSetChanged();
            }
        };
        binding.deliveryRecyclerview.setAdapter(deliveryTypeAdapter);


        // Sums price times quantity over the inherited cart items; for example 150×2 plus 40×1
        // gives 340.
        for (CartItem cartItem : cartItems) {
            sumPrice += cartItem.getPrice() * cartItem.getQuantity();
        }

        // When the cart total is exactly 0, the value passed in the intent extra "sumPrice" is
        // used instead, defaulting to 0.
        if (sumPrice == 0){
            sumPrice = getIntent().getFloatExtra("sumPrice",0);
        }

        // Runs after a date is picked. It stores the date, then opens a 24-hour keyboard time
        // picker prefilled with the current time.
        DatePickerDialog.OnDateSetListener listener = (datePicker, year, month, dayOfMonth) -> {
            selectedCalendar.set(Calendar.YEAR, year);
            selectedCalendar.set(Calendar.MONTH, month);
            selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            Calendar now = Calendar.getInstance();
            MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                    .setHour(now.get(Calendar.HOUR_OF_DAY))
                    .setMinute(now.get(Calendar.MINUTE))
                    .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .build();
            // On confirmation the time is applied and displayed, compared with the working hours,
            // and finally formatted into deliveryTime.
            timePicker.addOnPositiveButtonClickListener(v -> {
                selectedCalendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                selectedCalendar.set(Calendar.MINUTE, timePicker.getMinute());

                SimpleDateFormat displayFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.getDefault());

                binding.deliveryDateTv.setText(displayFormat.format(selectedCalendar.getTime()));

                boolean isWorkingDay = false;
                int day = selectedCalendar.get(Calendar.DAY_OF_WEEK);
                int hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = selectedCalendar.get(Calendar.MINUTE);
                // Convert Calendar's Sunday-first day numbering to Monday = 0 ... Sunday = 6
                switch (day){
                    case Calendar.MONDAY:
                        day = 0;
                        break;
                    case Calendar.TUESDAY:
                        day = 1;
                        break;
                    case Calendar.WEDNESDAY:
                        day = 2;
                        break;
                    case Calendar.THURSDAY:
                        day = 3;
                        break;
                    case Calendar.FRIDAY:
                        day = 4;
                        break;
                    case Calendar.SATURDAY:
                        day = 5;
                        break;
                    case Calendar.SUNDAY:
                        day = 6;
                        break;
                }
                // The closed check at the bottom runs on each pass. Entries before the matching
                // day each call marketIsClosed, and the matching entry then overwrites that text.
                // When no entry matches, the message stays "closed", and when the list is empty
                // nothing is shown.
                for (WorkingHours workingHours:StaticVariables.globalWorkingHours){
                    if (day ==  workingHours.getDay()){
                        isWorkingDay = true;
                        if (workingHours.getStartTime()!= null && workingHours.getStartTime().length() >= 5 &&
                                workingHours.getEndTime()!= null && workingHours.getEndTime().length() >= 5){
                            // The last three characters are dropped from each time, then
                            // characters 0–1 are read as hours and 3–4 as minutes; for example
                            // "09:00:00" becomes "09:00", giving hour 9 and minute 0.
                            StringBuffer startTime = new StringBuffer(workingHours.getStartTime());
                            startTime.delete(workingHours.getStartTime().length() - 3, workingHours.getStartTime().length());
                            StringBuffer endTime = new StringBuffer(workingHours.getEndTime());
                            endTime.delete(workingHours.getEndTime().length() - 3, workingHours.getEndTime().length());
                            String startHourText = String.valueOf(startTime.toString().charAt(0)) + startTime.toString().charAt(1);
                            String startMinuteText = String.valueOf(startTime.toString().charAt(3)) + startTime.toString().charAt(4);
                            String endHourText = String.valueOf(endTime.toString().charAt(0)) + endTime.toString().charAt(1);
                            String endMinuteText = String.valueOf(endTime.toString().charAt(3)) + endTime.toString().charAt(4);
                            int startHour = Integer.parseInt(startHourText);
                            int startMinute = Integer.parseInt(startMinuteText);
                            int endHour = Integer.parseInt(endHourText);
                            int endMinute = Integer.parseInt(endMinuteText);
                            Log.d("TAG_start_end", "initializeUi: "+startHour+" "+startMinute+"   "+endHour+" "+endMinute);
                            // Green if the hour is strictly inside the range, or equals the start
                            // hour at or after the start minute, or equals the end hour at or
                            // before the end minute. For 09:00–18:00, 12:30 and 18:00 are green
                            // while 18:01 and 08:59 are red. Only the colour changes; the order is
                            // not blocked.
                            if (startHour<hour && endHour>hour){
                                binding.workingHoursTime.setTextColor(ContextCompat.getColor(this,R.color.green_light));
                            }else if(startHour == hour && startMinute<=minute){
                                binding.workingHoursTime.setTextColor(ContextCompat.getColor(this,R.color.green_light));
                            }else if(endHour== hour && endMinute >= minute){
                                binding.workingHoursTime.setTextColor(ContextCompat.getColor(this,R.color.green_light));
                            }else {
                                binding.workingHoursTime.setTextColor(ContextCompat.getColor(this,R.color.red));
                            }
                            binding.workingHoursTime.setText(getString(R.string.working_hours_text, startTime, endTime));
                            binding.workingHoursTime.setVisibility(View.VISIBLE);
                        }
                    }
                    if (!isWorkingDay) {
                        marketIsClosed();
                    }
                }

                // Stored in the request format regardless of the working-hours result, so a time
                // outside hours can still be submitted.
                SimpleDateFormat requestFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT2, Locale.getDefault());

                deliveryTime = requestFormat.format(selectedCalendar.getTime());
            });
            timePicker.show(getSupportFragmentManager(), "time");
        };
        // The picker opens on today and allows dates from now to now plus 7 days. 7*24*60*60*1000
        // is 604,800,000 ms, which still fits in an int.
        binding.deliveryDateView.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    CheckOutActivity.this,
                    listener,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(now.getTimeInMillis() + (7 * 24 * 60 * 60 * 1000));

            datePickerDialog.show();
        });


        // Must run after the cart loop so the labels show the computed sum.
        setPrices();
        getAddresses();
    }

    /**
     * Shows the closed message in red in the same view used for working hours.
     */
    private void marketIsClosed() {
        binding.workingHoursTime.setVisibility(View.VISIBLE);
        binding.workingHoursTime.setText(getString(R.string.market_is_closed));
        binding.workingHoursTime.setTextColor(ContextCompat.getColor(this,R.color.red));
    }

    /**
     * The total is sumPrice plus the fixed zero delivery price.
     */
    private void setPrices() {
        binding.summaryView.sumPriceTextview.setText(AppUtils.getPriceLabel(sumPrice));
        binding.summaryView.deliveryPriceTextview.setText(AppUtils.getPriceLabel(selectedDeliveryPrice));
        binding.summaryView.totalSumTextview.setText(AppUtils.getPriceLabel(sumPrice + selectedDeliveryPrice));
    }

    private void submitOrder() {
        // Checks the network before building anything; with no connection only a snackbar is
        // shown.
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkSnackBar(binding.addressesRecyclerview);
            return;
        }

        // Nested ternaries turn the selected keys into the server's strings, as described for each
        // list.
        String payment = selectedPaymentType == 2 ? "TERMINAL" : selectedPaymentType == 3 ? "ONLINE" : "CASH";

        String delivery = selectedDeliveryType == 2 ? "EXPRESS" : selectedDeliveryType == 3 ? "TIME" : "NORMAL";

        Map<String, Object> data = new HashMap<>();
        data.put("items", getItems());
        data.put("address", selectedAddressId);
        data.put("payment", payment);
        data.put("delivery", delivery);
        // "with_check" is sent as true on every order.
        data.put("with_check", true);


        // Timed delivery is validated here, after the map is built but before any request; a
        // missing time shows a toast and sends nothing.
        if (delivery.equals("TIME")){
            if (deliveryTime == null || deliveryTime.equals("")){
                DialogUtils.showToast(CheckOutActivity.this, getString(R.string.select_delivery_time));
                return;
            }
            data.put("delivery_time", deliveryTime);
        }

        Call<ResponseBody> call = mApis.createOrder(getmPreference().getAccessToken(), data);
        NetworkUtil.enqueueCall(binding.contentProgress, call, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The callback can arrive after the screen has closed, so touching views or
                // starting activities is skipped then.
                if (isDestroyed()) return;

                // Retrofit leaves body() null for non-2xx responses, so the code branches below
                // only ever see 2xx codes.
                if (response.body() != null){
                    try {
                        // The body can be read only once, so the string is kept and reused for
                        // both the JSONObject and Gson parsing.
                        String responseString = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseString);
                        // 201 means the order was created: the cart is cleared, any open cart
                        // screen has its error list reset, and a message screen shows the order id
                        // read from data.id before this screen closes.
                        if (response.code() == 201) {
                            mDbViewModel.clearCartItems();
                            if (StaticVariables.globalCartFragment != null) {
                                StaticVariables.globalCartFragment.setOrderErrorList(null);
                            }
                            if (StaticVariables.globalCartActivity != null) {
                                StaticVariables.globalCartActivity.setOrderErrorList(null);
                            }

                            Intent intent = new Intent(CheckOutActivity.this, MessageActivity.class);
                            intent.putExtra("title", getString(R.string.msg_order_accepted));
                            intent.putExtra("description", getString(R.string.msg_order_check_no, jsonObject.getJSONObject("data").getString("id")));
                            startActivity(intent);
                            onBackPressed();
                        } else if (response.code() == 222) {
                            if (StaticVariables.globalCartFragment != null){
                                Gson gson = new GsonBuilder().create();
                                OrdersErrorModel ordersErrorModel = gson.fromJson(responseString, OrdersErrorModel.class);
                                StaticVariables.globalCartFragment.setOrderErrorList(ordersErrorModel);
                                onBackPressed();
                            }
                            if (StaticVariables.globalCartActivity != null){
                                Gson gson = new GsonBuilder().create();
                                OrdersErrorModel ordersErrorModel = gson.fromJson(responseString, OrdersErrorModel.class);
                                StaticVariables.globalCartActivity.setOrderErrorList(ordersErrorModel);
                                onBackPressed();
                            }
                        }else {
                            // Other 2xx codes show the server message, or a generic text when it
                            // is empty. A missing "message" key throws a JSONException that the
                            // catch below logs.
                            DialogUtils.showToast(CheckOutActivity.this, jsonObject.getString("message").equals("") ? getString(R.string.can_not_get_data) : jsonObject.getString("message"));
                        }
                    } catch (IOException | JSONException e) {
                        Log.e("TAG_app_error", "onResponse: "+e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (isDestroyed()) return;
                DialogUtils.showErrorToast(CheckOutActivity.this, t);
            }
        });
    }

    /**
     * Builds the order's item list by wrapping each cart item in a ProductSimple.
     */
    private ArrayList<ProductSimple> getItems() {
        ArrayList<ProductSimple> items = new ArrayList<>();
        for (CartItem cartItem : cartItems) {
            items.add(new ProductSimple(cartItem));
        }
        return items;
    }

    /**
     * Reloads the addresses, restores a selection and fills city names. It is called at startup,
     * after an add or edit, and on an add-item result.
     */
    private void getAddresses() {
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkSnackBar(binding.addressesRecyclerview);
            return;
        }

        Call<List<UserAddress>> call = mApis.getAddresses(getmPreference().getAccessToken());
        NetworkUtil.enqueueCall(binding.contentProgress, call, new Callback<List<UserAddress>>() {
            @Override
            public void onResponse(@NonNull Call<List<UserAddress>> call, @NonNull Response<List<UserAddress>> response) {
                if (isDestroyed()) return;

                // Non-successful responses are ignored and leave the current list and selection
                // untouched.
                if (response.body() != null && response.isSuccessful()) {
                    userAddresses.clear();
                    userAddresses.addAll(response.body());
                    userAddressAdapter.notifyDataSetChanged();
                    if (userAddresses.size() != 0) {

                        // Keeps the first address the server marks as selected; the stored id
                        // drives the order.
                        boolean hasSelected = false;
                        for (UserAddress userAddress : userAddresses) {
                            if (userAddress.isSelected()) {
                                selectedAddressId = userAddress.getId();
                                hasSelected = true;
                                break;
                            }
                        }
                        // Fall back to the first address when none is marked as selected
                        if (!hasSelected) {
                            userAddresses.get(0).setSelected(true);
                            selectedAddressId = userAddresses.get(0).getId();
                        }
                        // City names are matched by id against cityItems, so they are filled only
                        // if the city load has already finished.
                        for (UserAddress userAddress : userAddresses) {
                            for (CityItem city : cityItems) {
                                if (userAddress.getCity() == city.getId()) {
                                    userAddress.setCityName(city.getTitle());
                                    break;
                                }
                            }
                        }
                    } else {
                        // An empty list resets the id to 0, which blocks ordering until an address
                        // is added.
                        selectedAddressId = 0;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<UserAddress>> call, @NonNull Throwable t) {
                if (isDestroyed()) return;
                // A failed load also resets the selection, so the order button asks for an
                // address.
                selectedAddressId = 0;
                DialogUtils.showErrorToast(CheckOutActivity.this, t);
            }
        });
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads addresses only for a successful result with the add-item request code.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.REQ_ADD_ITEM) {
            getAddresses();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void bundleReturned(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("userAddress")) {
            UserAddress userAddress = bundle.getParcelable("userAddress");
            boolean isNew = bundle.getBoolean("isNew", true);
            // request update address
            updateAddress(userAddress, isNew);
        }
    }

    private void updateAddress(UserAddress userAddress, boolean isNew) {
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            return;
        }

        // isNew picks the add endpoint, otherwise the edit endpoint, both using the same access
        // token.
        Call<UserAddress> addressCall = isNew ? mApis.addAddress(getmPreference().getAccessToken(), userAddress)
                : mApis.editAddress(getmPreference().getAccessToken(), userAddress);
        NetworkUtil.enqueueCall(binding.contentProgress, addressCall, new Callback<UserAddress>() {
            @Override
            public void onResponse(@NonNull Call<UserAddress> call, @NonNull Response<UserAddress> response) {
                if (isDestroyed()) return;

                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        // On success the whole list is reloaded so that selection and city names
                        // are recomputed, then a toast shows "added" or "updated" according to
                        // isNew.
                        getAddresses();
                        DialogUtils.showToast(CheckOutActivity.this, getString(isNew ? R.string.address_added : R.string.address_updated));
                    } else {
                        DialogUtils.showToast(CheckOutActivity.this, getString(R.string.can_not_get_data));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserAddress> call, @NonNull Throwable t) {
                if (isDestroyed()) return;
                DialogUtils.showErrorToast(CheckOutActivity.this, t);
            }
        });
    }
}
