/*
 * Shows contact details fetched from the server and lets the user act on them. initializeUi builds
 * the layout and wires the click listeners, then getAboutUs requests the data and fills the text
 * views. The listeners read each view's text at click time, so they act on whatever the response
 * put there. Phone taps go through openDialer, while e-mail and Instagram taps first ask for
 * confirmation in a yes/no dialog.
 */
package com.zalbevik.app.activity;

import android.content.Intent;
import android.net.Uri;

import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityAboutUsBinding;
import com.zalbevik.app.model.general.AboutUsItem;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsActivity extends BaseToolBarActivity {

    private ActivityAboutUsBinding binding;

    @Override
    public void initializeUi() {

        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setupToolbar(getString(R.string.about_us));

        // Both number views share openDialer, which asks for confirmation before dialing.
        binding.mobileNumberTv.setOnClickListener(view -> openDialer(binding.mobileNumberTv.getText().toString()));

        binding.phoneNumberTv.setOnClickListener(view -> openDialer(binding.phoneNumberTv.getText().toString()));

        binding.emailTv.setOnClickListener(view -> DialogUtils.showYesNoDialog(this, getString(R.string.confirmation), getString(R.string.you_redirect, "E-mail"), new DialogUtils.DialogListener() {
            @Override
            public void onOkClick() {
                Intent emailIntent = new Intent(Intent.ACTION_VIEW);
                // Builds a mailto URI from the shown address with an empty subject and body,
                // opened with ACTION_VIEW.
                emailIntent.setData(Uri.parse("mailto:" + binding.emailTv.getText() + "?subject=" + "" + "&body=" + ""));
                startActivity(emailIntent);
            }

            @Override
            public void onCancelClick() {

            }
        }));

        binding.instagramTv.setOnClickListener(view -> DialogUtils.showYesNoDialog(this, getString(R.string.confirmation), getString(R.string.you_redirect, "Instagram"), new DialogUtils.DialogListener() {
            @Override
            public void onOkClick() {
                AppUtils.openInstagram(AboutUsActivity.this, binding.instagramTv.getText().toString());
            }

            @Override
            public void onCancelClick() {

            }
        }));

        getAboutUs();

    }

    private void getAboutUs() {

        // Without a connection only a toast is shown, and the views keep their current text.
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            return;
        }

        NetworkUtil.enqueueCall(binding.contentProgress, mApis.getAboutUs(), new Callback<ObjectResponse<AboutUsItem>>() {
            @Override
            public void onResponse(Call<ObjectResponse<AboutUsItem>> call, Response<ObjectResponse<AboutUsItem>> response) {

                // The callback can arrive after the activity is destroyed; returning here keeps
                // the handler from touching its views.
                if (isDestroyed())
                    return;

                // A null body, which Retrofit gives for non-2xx responses, is dropped silently;
                // only a body reporting failure shows a toast.
                if (response.body() == null)
                    return;

                if (response.body().statusSuccess()) {
                    AboutUsItem aboutUsItem = response.body().getResult();

                    binding.mobileNumberTv.setText(aboutUsItem.getMobile1());
                    binding.phoneNumberTv.setText(aboutUsItem.getMobile2());
                    binding.emailTv.setText(aboutUsItem.getEmail());
                    binding.instagramTv.setText(aboutUsItem.getInstagram());
                    // Language code "tm" selects the detail text, and any other language selects
                    // the Ru variant.
                    binding.descriptionTv.setText(mPreference.getLanguage().equals("tm") ? aboutUsItem.getDetail() : aboutUsItem.getDetailRu());
                    binding.addressTv.setText(aboutUsItem.getAddress());

                } else {
                    DialogUtils.showToast(AboutUsActivity.this, getString(R.string.can_not_get_data));
                }

            }

            @Override
            public void onFailure(Call<ObjectResponse<AboutUsItem>> call, Throwable t) {

                if (isDestroyed())
                    return;

                DialogUtils.showErrorToast(AboutUsActivity.this, t);

            }
        });

    }

    private void openDialer(String number) {

        // A view with no text is ignored, so no dialog or dial attempt happens for an empty
        // number.
        if (number.equals(""))
            return;

        DialogUtils.showYesNoDialog(this, getString(R.string.warning), getString(R.string.want_call, number), new DialogUtils.DialogListener() {
            @Override
            public void onOkClick() {
                AppUtils.openDialer(AboutUsActivity.this, number);
            }

            @Override
            public void onCancelClick() {

            }
        });

    }

}
