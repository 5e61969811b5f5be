// Stand-in for com.esafirm.imagepicker.model.Image (android-image-picker library, JitPack only).
// Written from the app's callers: getPath() and getUri() (UpdateProfileActivity).
package com.esafirm.imagepicker.model;

import android.net.Uri;

/**
 * A picked image: a readable file, and the Uri it came from.
 */
public class Image {
    private final Uri uri;
    private final String path;

    public Image(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    /**
     * The image's file path, readable by the app.
     */
    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
