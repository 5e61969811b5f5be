/*
 * Shows a page from the intent's "url" extra in a WebView under a toolbar titled from the "title"
 * extra, and turns the payment gateway's return redirect into an in-app result. When a navigation
 * URL contains the shop's orderId marker, the page container is hidden and a non-cancelable
 * BottomSheetPaymentResult is opened for the order id taken from that URL. getBank and then
 * checkPayment form a chain of two network calls that write their outcome to that sheet, so the
 * sheet field must be set before either callback runs. Load and SSL errors show a toast and close
 * the screen through onBackPressed, which always sets RESULT_OK.
 */
package com.zalbevik.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalbevik.app.R;
import com.zalbevik.app.StaticMethods;
import com.zalbevik.app.base.BaseActivity;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.bottomsheet.BottomSheetPaymentResult;
import com.zalbevik.app.databinding.ActivityWebBinding;
import com.zalbevik.app.model.general.payment.BankResponse;
import com.zalbevik.app.model.general.payment.CheckPaymentResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.DialogUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebActivity extends BaseToolBarActivity {

    private ActivityWebBinding binding;
    /**
     * Created anew on each matching redirect in MyBrowser and read by both network callbacks; it
     * stays null until the first such redirect is seen.
     */
    BottomSheetPaymentResult bottomSheetPaymentResult;
    private String confirmText = "";

    @Override
    public void initializeUi() {
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        setupToolbar(intent.getStringExtra("title"));
        // requireNonNull throws if setupToolbar left no action bar, so the toolbar must be
        // installed before this line.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        String url = intent.getStringExtra("url");

        // The client and all settings are applied before loadUrl below, so the first request
        // already uses them and its redirects already pass through MyBrowser.
        binding.webView.setWebViewClient(new MyBrowser());
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Overview mode together with a wide viewport makes a page that declares a wide layout
        // open zoomed out to the screen width.
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Without a URL the screen closes at once via onBackPressed, returning RESULT_OK; the rest
        // of this method still runs afterwards.
        if (null == url) {
            onBackPressed();
        } else {
            binding.webView.loadUrl(url);
        }
        // A missing or empty "confirmText" extra falls back to the lbl_continue string, so after
        // setup the field is never null or empty.
        confirmText = intent.getStringExtra("confirmText");
        if (null == confirmText || confirmText.equals("")) {
            confirmText = getString(R.string.lbl_continue);
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit, including the error paths in MyBrowser, reports RESULT_OK, so a caller
        // cannot tell a failed load from a normal back press by the result code.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    private class MyBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The payment gateway redirects back to the shop with the order id once payment is done
            if (url.contains("shop.example/?orderId")) {
                binding.mainContainer.setVisibility(View.GONE);
                bottomSheetPaymentResult = new BottomSheetPaymentResult(WebActivity.this, StaticMethods.getFirstOrderId(url));
                // The sheet cannot be dismissed by the back key or an outside tap, so the user
                // leaves it only through its own controls.
                bottomSheetPaymentResult.setCancelable(false);
                bottomSheetPaymentResult.show(getSupportFragmentManager(), bottomSheetPaymentResult.getTag());
            }
            Log.d("TAG_toleg_url", "shouldOverrideUrlLoading: " + url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Only the log text depends on the API level; HTTP errors, unlike the errors handled
            // below, leave the page open.
            if (BaseActivity.API_LEVEL >= Build.VERSION_CODES.LOLLIPOP) {
                Log.e("WebActivity", "Error " + errorResponse.getStatusCode() + " " + errorResponse.getReasonPhrase());
            } else {
                Log.e("WebActivity", getString(R.string.can_not_get_data));
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handler cancels the load; then the spinner is hidden, a toast is shown
            // and the screen closes.
            super.onReceivedSslError(view, handler, error);
            binding.contentProgress.setVisibility(View.GONE);
            DialogUtils.showToast(WebActivity.this, getString(R.string.can_not_get_data), false);
            onBackPressed();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Fires for load failures such as an unresolved host or a timeout; the screen closes
            // the same way as for SSL errors.
            super.onReceivedError(view, errorCode, description, failingUrl);
            binding.contentProgress.setVisibility(View.GONE);
            DialogUtils.showToast(WebActivity.this, getString(R.string.can_not_get_data), false);
            onBackPressed();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The spinner is shown on each page start, including each redirect hop, and hidden
            // again in onPageFinished.
            binding.contentProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.contentProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server which bank handled the order, then passes it to checkPayment. Only an HTTP
     * 200 with a body goes on; a body with another 2xx code, such as 201, marks the payment
     * failed, while a response with no body, such as 204 or any error code, leaves the sheet
     * untouched.
     */
    public void getBank(final int orderid) {
        NetworkUtil.enqueueCall(mApis.getPaymentBank(orderid), new Callback<BankResponse>() {
            @Override
            public void onResponse(Call<BankResponse> call, Response<BankResponse> response) {
                // Results that arrive after the activity is destroyed are dropped, so no sheet is
                // updated on a dead screen.
                if (!isDestroyed()) {
                    if (response.body() != null) {
                        if (response.code() == 200) {
                            // getData() must be non-null here; its bank string is forwarded
                            // unchanged.
                            checkPayment(orderid, response.body().getData().getBank());
                        } else {
                            bottomSheetPaymentResult.payFailed(getString(R.string.paymant_failed));
                        }
                        Log.d("TAG_responce", "onResponse: " + response.body().getData().getBank());
                        Log.d("TAG_responce", "code: " + response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<BankResponse> call, Throwable t) {
                // Network failures and body conversion errors end in the failed message without
                // the destroyed check used in onResponse.
                bottomSheetPaymentResult.payFailed(getString(R.string.paymant_failed));
            }
        });
    }

    /**
     * Verifies the payment with the stored access token, the order id and the bank from getBank.
     * Only the status "paid", matched exactly and case-sensitively, shows success; "PAID",
     * "pending", or any non-200 response that has a body shows failure.
     */
    private void checkPayment(int orderId, String bank) {
        NetworkUtil.enqueueCall(mApis.checkPayment(getmPreference().getAccessToken(), orderId, bank), new Callback<CheckPaymentResponse>() {
            @Override
            public void onResponse(Call<CheckPaymentResponse> call, Response<CheckPaymentResponse> response) {
                if (!isDestroyed()) {
                    if (response.body() != null) {
                        if (response.code() == 200) {
                            Log.d("TAG_responce", "onResponse status: " + response.body().getStatus());
                            Log.d("TAG_responce", "status code: " + response.code());
                            if (response.body().getStatus().equals("paid")) {
                                bottomSheetPaymentResult.paySuccess(getString(R.string.payment_success));
                            } else {
                                bottomSheetPaymentResult.payFailed(getString(R.string.paymant_failed));
                            }
                        } else {
                            bottomSheetPaymentResult.payFailed(getString(R.string.paymant_failed));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckPaymentResponse> call, Throwable t) {
                bottomSheetPaymentResult.payFailed(getString(R.string.paymant_failed));
            }
        });
    }
}
