/*
 * Shows the store's delivery and payment information in the user's chosen language, read from a
 * single network request. initializeUi inflates the layout, reads the language once and starts the
 * request with the content hidden. On a successful status the callback fades the content in and
 * fills one delivery block and seven payment blocks. Each block gets its text, and its image goes
 * through showImage. showImage either hides an image slot with no path or loads the image with
 * Glide, hiding the slot's progress bar when the load ends either way.
 */
package com.zalbevik.app.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityDeliveryPaymentBinding;
import com.zalbevik.app.model.general.DeliveryPaymentItem;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AnimUtils;
import com.zalbevik.app.utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryPaymentActivity extends BaseToolBarActivity {
    private ActivityDeliveryPaymentBinding binding;
    /**
     * Read once in initializeUi and checked against "ru" for every field, so any other value,
     * including another language code, selects the _tm variants.
     */
    private String currLang;

    @Override
    public void initializeUi() {
        binding = ActivityDeliveryPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(getString(R.string.payment_and_delivery));

        currLang = mPreference.getLanguage();
        // Hidden so the empty layout never shows; only the success branch reveals it, so offline,
        // failed or unsuccessful requests leave it hidden.
        binding.mainView.setVisibility(View.GONE);
        getDeliveryPayment();
    }

    private void getDeliveryPayment() {
        // When offline, the request is never made and nothing retries it; the screen stays blank
        // apart from the toolbar.
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            return;
        }

        NetworkUtil.enqueueCall(binding.contentProgress,
                mApis.getDeliveryPaymentInfo(),
                new Callback<ObjectResponse<DeliveryPaymentItem>>() {
                    @Override
                    public void onResponse(Call<ObjectResponse<DeliveryPaymentItem>> call, Response<ObjectResponse<DeliveryPaymentItem>> response) {
                        // The response can arrive after the activity is destroyed, and binding
                        // views must not be touched then; a null body, as Retrofit gives for an
                        // error response, is dropped without a message.
                        if (DeliveryPaymentActivity.this.isDestroyed() || response.body() == null)
                            return;
                        // A body whose status is not a success shows the can-not-get-data toast
                        // and leaves the content hidden.
                        if (response.body().statusSuccess()) {
                            // The fade starts before the fields are filled, but all of them are
                            // set in this same callback, so the content appears already filled.
                            AnimUtils.fadeIn(binding.mainView);
                            DeliveryPaymentItem item = response.body().getResult();

                            // Each block takes the Russian getter when currLang is "ru" and the
                            // _tm getter otherwise, for title, text and image alike.
                            binding.deliveryTitleTv.setText(currLang.equals("ru") ? item.getDeliveryTitleRu() : item.getDeliveryTitleTm());
                            binding.deliveryContent1Tv.setText(currLang.equals("ru") ? item.getDelivery_content_1_ru() : item.getDelivery_content_1_tm());
                            // The image path, its ImageView and its own progress bar travel
                            // together, so each slot hides only its own spinner.
                            showImage(currLang.equals("ru") ? item.getDelivery_image_1_ru() : item.getDelivery_image_1_tm(), binding.deliveryImage1Iv, binding.delivery1Progressbar);

                            binding.paymentTitleTv.setText(currLang.equals("ru") ? item.getPayment_title_ru() : item.getPayment_title_tm());
                            binding.paymentContent1Tv.setText(currLang.equals("ru") ? item.getPayment_content_1_ru() : item.getPayment_content_1_tm());
                            showImage(currLang.equals("ru") ? item.getPayment_image_1_ru() : item.getPayment_image_1_tm(), binding.paymentImage1Iv, binding.payment1Progressbar);

                            binding.paymentContent2Tv.setText(currLang.equals("ru") ? item.getPayment_content_2_ru() : item.getPayment_content_2_tm());
                            showImage(currLang.equals("ru") ? item.getPayment_image_2_ru() : item.getPayment_image_2_tm(), binding.paymentImage2Iv, binding.payment2Progressbar);

                            binding.paymentContent3Tv.setText(currLang.equals("ru") ? item.getPayment_content_3_ru() : item.getPayment_content_3_tm());
                            showImage(currLang.equals("ru") ? item.getPayment_image_3_ru() : item.getPayment_image_3_tm(), binding.paymentImage3Iv, binding.payment3Progressbar);

                            binding.paymentContent4Tv.setText(currLang.equals("ru") ? item.getPayment_content_4_ru() : item.getPayment_content_4_tm());
                            showImage(currLang.equals("ru") ? item.getPayment_image_4_ru() : item.getPayment_image_4_tm(), binding.paymentImage4Iv, binding.payment4Progressbar);

                            binding.paymentContent5Tv.setText(currLang.equals("ru") ? item.getPayment_content_5_ru() : item.getPayment_content_5_tm());
                            showImage(currLang.equals("ru") ? item.getPayment_image_5_ru() : item.getPayment_image_5_tm(), binding.paymentImage5Iv, binding.payment5Progressbar);

                            binding.paymentContent6Tv.setText(currLang.equals("ru") ? item.getPayment_content_6_ru() : item.getPayment_content_6_tm());
                            showImage(currLang.equals("ru") ? item.getPayment_image_6_ru() : item.getPayment_image_6_tm(), binding.paymentImage6Iv, binding.payment6Progressbar);

                            binding.paymentContent7Tv.setText(currLang.equals("ru") ? item.getPayment_content_7_ru() : item.getPayment_content_7_tm());
                            showImage(currLang.equals("ru") ? item.getPayment_image_7_ru() : item.getPayment_image_7_tm(), binding.paymentImage7Iv, binding.payment7Progressbar);
                        } else {
                            // The request itself succeeded here, but the server's status marks it
                            // as failed.
                            DialogUtils.showToast(DeliveryPaymentActivity.this, getString(R.string.can_not_get_data));
                        }
                    }

                    @Override
                    public void onFailure(Call<ObjectResponse<DeliveryPaymentItem>> call, Throwable t) {
                        // Same destroyed-activity guard as onResponse, so no toast is shown for a
                        // screen that is gone.
                        if (DeliveryPaymentActivity.this.isDestroyed()) return;
                        DialogUtils.showErrorToast(DeliveryPaymentActivity.this, t);
                    }
                });
    }

    /**
     * Gets its result either by hiding the slot at once or by starting an asynchronous Glide load
     * whose listener later hides the progress bar.
     */
    private void showImage(String image, ImageView imageView, ProgressBar progressBar) {
        // A null or empty path hides both the image and its progress bar, so the slot takes no
        // space instead of showing a placeholder.
        if (image == null || image.equals("")) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        } else {
            // The path is appended to a fixed host prefix, so it must start with its own
            // separator; for example "/img/a.png" becomes prefix + "/img/a.png".
            Glide.with(this)
                    .load("https://shop.example" + image)
                    .fitCenter()
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (!isDestroyed()) {
                                progressBar.setVisibility(View.GONE);
                            }
                            // Returning false lets Glide still apply the error drawable to the
                            // ImageView after the progress bar is hidden.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (!isDestroyed()) {
                                progressBar.setVisibility(View.GONE);
                            }
                            // Returning false lets Glide set the drawable itself, with the
                            // cross-fade given below.
                            return false;
                        }
                    })
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }
    }
}
