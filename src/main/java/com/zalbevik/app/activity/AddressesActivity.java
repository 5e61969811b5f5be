/*
 * Lists the user's saved addresses with pull-to-refresh and lets the user add, edit and delete
 * them, up to AppConstants.ADDRESS_LIMIT. The city list is read from the local database in the
 * background. It is handed to the address bottom sheet and used by getAddresses to fill each
 * address's city name. Add and edit open AddAddressBottomSheetFragment with this activity passed
 * in. bundleReturned takes a result bundle, and uploadData sends it, after which getAddresses
 * reloads the whole list. Deleting also ends with a reload, so after each change the list shown is
 * refetched from the server.
 */
package com.zalbevik.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.UserAddressAdapter;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.contract.ReturnBundleSelector;
import com.zalbevik.app.databinding.ActivityAddressListBinding;
import com.zalbevik.app.fragment.AddAddressBottomSheetFragment;
import com.zalbevik.app.model.general.UserAddress;
import com.zalbevik.app.model.general.cities.CityItem;
import com.zalbevik.app.model.response.GeneralResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AppConstants;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.MessageContent;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressesActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, ReturnBundleSelector {

    private ActivityAddressListBinding binding;

    private UserAddressAdapter userAddressAdapter;
    /**
     * Passed to the adapter, so it is cleared and refilled in place rather than reassigned.
     */
    private final List<UserAddress> userAddressList = new ArrayList<>();
    private MessageContent messageContent;
    /**
     * Empty until the database query finishes; the callback then swaps the reference, so anything
     * already handed the old empty list keeps it.
     */
    private List<CityItem> cityItems = new ArrayList<>();

    @Override
    public void initializeUi() {

        binding = ActivityAddressListBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setupToolbar(getString(R.string.my_addresses));

        binding.swipeRefreshlayout.setOnRefreshListener(this);

        // Stays disabled until a successful load shows the count is below the limit.
        binding.addAddressButton.setEnabled(false);

        // Read on the io scheduler and delivered on the main thread, so the assignment happens on
        // the UI thread alongside the other reads of cityItems. Errors are ignored, which leaves
        // the list empty and city names unset.
        mDbViewModel.getCities().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<CityItem>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<CityItem> cityItems) {
                AddressesActivity.this.cityItems = cityItems;
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        messageContent = new MessageContent(binding.messageLayout.messageLayout);

        userAddressAdapter = new UserAddressAdapter(this, userAddressList) {
            // Selecting has no effect on this screen.
            @Override
            public void onSelectClick(int pos) {
            }

            @Override
            public void onUpdateClick(int pos) {
                // false marks this as an edit of the existing address, and the current cityItems
                // reference is handed over.
                new AddAddressBottomSheetFragment(AddressesActivity.this, userAddressList.get(pos), false, cityItems).show(getSupportFragmentManager(), "update-address");
            }

            @Override
            public void onDeleteClick(int pos) {
                DialogUtils.showYesNoDialog(AddressesActivity.this, getString(R.string.warning), getString(R.string.msg_remove_address), new DialogUtils.DialogListener() {
                    @Override
                    public void onOkClick() {
                        // Runs only after the user confirms.
                        deleteAddress(pos);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }
        };

        binding.addressesRecyclerview.setAdapter(userAddressAdapter);
        binding.addressesRecyclerview.setHasFixedSize(true);
        binding.addressesRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A new address starts with only the current user's id, and true marks it as new.
        binding.addAddressButton.setOnClickListener(view -> new AddAddressBottomSheetFragment(this, new UserAddress(mPreference.getUserData().getId()), true, cityItems).show(getSupportFragmentManager(), "add-address"));

        getAddresses();

    }

    @Override
    public void bundleReturned(Bundle data) {

        // Bundles without a userAddress entry are ignored, and a missing isNew flag counts as an
        // add.
        if (data == null || !data.containsKey("userAddress"))
            return;

        UserAddress userAddress = data.getParcelable("userAddress");
        uploadData(userAddress, data.getBoolean("isNew", true));

    }

    private void uploadData(UserAddress address, boolean isNew) {

        // Disabled while the request runs so a second tap cannot send again. It is re-enabled when
        // there is no network, on a response with a body, or on failure.
        binding.addAddressButton.setEnabled(false);

        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            binding.addAddressButton.setEnabled(true);
            return;
        }

        // isNew picks between the add and edit endpoints; both take the access token and the same
        // address object.
        NetworkUtil.enqueueCall(binding.contentProgress, isNew ? mApis.addAddress(getmPreference().getAccessToken(), address) : mApis.editAddress(getmPreference().getAccessToken(), address), new Callback<UserAddress>() {
            @Override
            public void onResponse(Call<UserAddress> call, Response<UserAddress> response) {
                if (isDestroyed())
                    return;

                if (response.body() != null) {
                    binding.addAddressButton.setEnabled(true);
                    if (response.isSuccessful()) {
                        // Reloading instead of inserting locally also recomputes city names and
                        // the limit check for the button.
                        getAddresses();
                        DialogUtils.showToast(AddressesActivity.this, isNew ? getString(R.string.address_added) : getString(R.string.address_updated));
                    } else {
                        DialogUtils.showToast(AddressesActivity.this, getString(R.string.can_not_get_data));
                    }


                }
            }

            @Override
            public void onFailure(Call<UserAddress> call, Throwable t) {
                if (isDestroyed())
                    return;

                binding.addAddressButton.setEnabled(true);
                DialogUtils.showErrorToast(AddressesActivity.this, t);
                checkToken(t);
            }
        });
    }

    private void deleteAddress(int pos) {

        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkSnackBar(binding.addressesRecyclerview);
            return;
        }

        // Captured before the call so the handler compares the default id against the address that
        // was actually sent.
        final UserAddress userAddress = userAddressList.get(pos);

        NetworkUtil.enqueueCall(binding.contentProgress, mApis.deleteAddress(mPreference.getAccessToken(), userAddress.getId()), new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                if (isDestroyed())
                    return;

                // If the deleted address was the stored default, the default is reset to 0.
                if (userAddress.getId() == mPreference.getDefaultAddressId())
                    mPreference.setDefaultAddressId(0);

                // Any response, whatever its status, removes the row locally, and getAddresses
                // then replaces the list with the server's.
                userAddressList.remove(pos);
                userAddressAdapter.notifyDataSetChanged();
                getAddresses();

            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

                if (isDestroyed())
                    return;

                DialogUtils.showErrorToast(AddressesActivity.this, t);

            }
        });

    }

    private void getAddresses() {

        // Hides any earlier empty or error message before a new attempt.
        messageContent.showView(false);

        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkSnackBar(binding.addressesRecyclerview);
            messageContent.showNoNetwork();
            // The refresh spinner is stopped on each outcome so a pull-to-refresh does not keep
            // spinning.
            if (binding.swipeRefreshlayout.isRefreshing())
                binding.swipeRefreshlayout.setRefreshing(false);
            return;
        }

        NetworkUtil.enqueueCall(binding.contentProgress, mApis.getAddresses(getmPreference().getAccessToken()), new Callback<List<UserAddress>>() {
            @Override
            public void onResponse(Call<List<UserAddress>> call, Response<List<UserAddress>> response) {

                if (isDestroyed())
                    return;

                if (binding.swipeRefreshlayout.isRefreshing())
                    binding.swipeRefreshlayout.setRefreshing(false);

                if (response.body() != null && response.isSuccessful()) {

                    // Refilled in place; an unsuccessful or empty-body response leaves the
                    // previous list untouched.
                    userAddressList.clear();
                    userAddressList.addAll(response.body());

                    if (userAddressList.size() == 0) {
                        messageContent.showEmptyAddress();
                    } else {
                        // For each address, the first city item with a matching id supplies the
                        // name: an address with city 3 takes the title of the item whose id is 3.
                        // With no match, or with cities not yet loaded, the name stays unset.
                        for (UserAddress userAddress : userAddressList) {
                            for (CityItem cityItem : cityItems) {
                                if (userAddress.getCity() == cityItem.getId()) {
                                    userAddress.setCityName(cityItem.getTitle());
                                    break;
                                }
                            }
                        }
                    }

                    // Enabled only while there are fewer addresses than
                    // AppConstants.ADDRESS_LIMIT, so reaching the limit blocks additions; this
                    // also lifts the initial disable.
                    binding.addAddressButton.setEnabled(userAddressList.size() < AppConstants.ADDRESS_LIMIT);

                    userAddressAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<List<UserAddress>> call, Throwable t) {

                if (isDestroyed())
                    return;

                if (binding.swipeRefreshlayout.isRefreshing())
                    binding.swipeRefreshlayout.setRefreshing(false);

                // The error view is shown only when nothing is listed; otherwise the stale list
                // stays visible and only the toast appears.
                if (userAddressList.size() == 0)
                    messageContent.showErrorMessage(t, false);

                DialogUtils.showErrorToast(AddressesActivity.this, t);
                checkToken(t);
            }
        });

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list, and getAddresses stops the spinner on each outcome.
        getAddresses();
    }

}
