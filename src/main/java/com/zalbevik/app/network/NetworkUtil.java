package com.zalbevik.app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network helpers. enqueueCall delivers every result on the main thread, whatever thread the call
 * was enqueued from. A non-2xx answer reaches onFailure with the status code as the message
 * ("401", "404"...); a cancelled call's message is OkHttp's "Canceled".
 */
public class NetworkUtil {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static <T> void enqueueCall(Call<T> call, Callback<T> callback) {
        enqueueCall(null, call, callback);
    }

    /**
     * The progress bar is VISIBLE while the call runs and GONE once it has answered or failed.
     */
    public static <T> void enqueueCall(ProgressBar progressBar, Call<T> call, Callback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (progressBar != null) {
            // Views are touched only on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                handler.post(() -> progressBar.setVisibility(View.VISIBLE));
            }
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                handler.post(() -> {
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        callback.onResponse(call, response);
                    } else {
                        callback.onFailure(call, new Exception(String.valueOf(response.code())));
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                handler.post(() -> {
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                    callback.onFailure(call, t);
                });
            }
        });
    }
}
