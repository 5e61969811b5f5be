// Stand-in for com.esafirm.imagepicker.model.Image (android-image-picker library, JitPack only).
// Written from the app's callers: getPath() and getUri() (UpdateProfileActivity).
package com.esafirm.imagepicker.model;

import android.net.Uri;

/**
 * A picked image, given by its Uri.
 */
public class Image {
    private final Uri uri;

    public Image(Uri uri) {
        this.uri = uri;
    }

    /**
     * The file path for a file: Uri, otherwise the Uri string.
     */
    public String getPath() {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        return uri.toString();
    }

    public Uri getUri() {
        return uri;
    }
}
