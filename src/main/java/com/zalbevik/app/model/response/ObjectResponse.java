package com.zalbevik.app.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose "data" holds a single object.
 */
public class ObjectResponse<T> extends GeneralResponse {
    @SerializedName("data")
    private T result;

    public T getResult() {
        return result;
    }
}
