package com.zalbevik.app.model.response;

/**
 * Sign-in answer. Only the "detail" text is read, and only on an unsuccessful response.
 */
public class UserResponse {
    private String detail;

    public String getDetail() {
        return detail;
    }
}
