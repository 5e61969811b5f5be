/*
 * Builds one Retrofit-backed Apis instance whose OkHttp client adds fixed headers to every
 * request, caches responses on disk and parses JSON with a customized Gson. The selected city id
 * is read from preferences once, in the constructor, and baked into the header interceptor. A city
 * change therefore reaches only requests made through a newly constructed AppRetrofit.
 */
package com.zalbevik.app.network;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.zalbevik.app.utils.PreferenceUtil;

import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppRetrofit {

    private final Apis apis;
    private final HttpLoggingInterceptor loggingInterceptor;
    private final Context mContext;

    public AppRetrofit(Context context) {
        mContext = context;
        PreferenceUtil prefUtil = new PreferenceUtil(context);
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Fields marked final, transient or static are skipped in both directions. serializeNulls
        // writes null fields as explicit JSON nulls instead of dropping them.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .serializeNulls()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(WebConstants.BASE_URL)
                .client(getClient(prefUtil.getSelectedCity().getId()))
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apis = retrofit.create(Apis.class);
    }

    private OkHttpClient getClient(int cityId){
        return new OkHttpClient.Builder()
                .cache(new Cache(mContext.getCacheDir(), 1024 * 1024 * 10))
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Each request is rebuilt with the four headers added. addHeader appends, so a
                    // request that already has one of these names ends up with a second value.
                    Request newRequest = request.newBuilder()
                            .addHeader("app-version", "1.2.3")
                            .addHeader("city-id", String.valueOf(cityId))
                            .addHeader("build", String.valueOf(15))
                            .addHeader("source", "android")
                            .build();
                    return chain.proceed(newRequest);
                })
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public Apis getApis() {
        return apis;
    }
}
