/*
 * Generic wrapper that adds a typed list, read from the JSON key data, to the GeneralResponse
 * fields.
 */
package com.zalbevik.app.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListResponse<T> extends GeneralResponse {
    @SerializedName("data")
    private List<T> result = new ArrayList<>();

    public List<T> getResult() {
        // A null field yields a fresh empty list that is not stored, so items added to it are
        // lost.
        return result == null ? new ArrayList<>() : result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
