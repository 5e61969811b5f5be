// Stand-in for com.esafirm.imagepicker.features.ImagePicker (android-image-picker library, JitPack
// only). Written from the app's callers (UpdateProfileActivity): create(Activity).folderMode(true)
// .single().showCamera(false).start(105), cameraOnly().start(Activity, 104), getImages(Intent) and
// getFirstImageOrNull(Intent). Picking goes through the system's picker and camera apps; the camera
// saves its photo into the device's gallery (MediaStore). Each image comes back as a readable file:
// a copy in the app's cache.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder for a gallery pick; the result comes back to the activity's onActivityResult with the
 * request code given to start.
 */
public class ImagePicker {
    /** The application, kept at start to copy the result's images. */
    private static Context context;
    /** The gallery entry the camera was asked to write its photo to; null after a gallery start. */
    private static Uri captureUri;
    private final Activity activity;
    private boolean multiple = true;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public static CameraOnly cameraOnly() {
        return new CameraOnly();
    }

    /**
     * No effect: the system picker decides how it shows folders.
     */
    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker single() {
        multiple = false;
        return this;
    }

    /**
     * No effect: the system picker decides whether it offers the camera.
     */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (multiple) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        context = activity.getApplicationContext();
        captureUri = null;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The images in a picker or camera result: the clip data Uris of a multiple pick, otherwise the
     * data Uri, otherwise the camera's photo. Null when the result has none that can be read.
     */
    public static List<Image> getImages(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (captureUri != null) {
            uris.add(captureUri);
        }
        List<Image> images = new ArrayList<>();
        for (Uri uri : uris) {
            String path = readableFile(uri);
            if (path != null) images.add(new Image(uri, path));
        }
        return images.isEmpty() ? null : images;
    }

    /**
     * A file: Uri's own path; any other Uri's content copied into the app's cache, named after its
     * last segment with each character that a Uri would read as syntax (":", "%", "#", "?") made
     * "_", so that Uri.parse(path).getPath() gives the path back whole. Null when it can't be read.
     */
    private static String readableFile(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File copy = new File(context.getCacheDir(), "picked-" + uri.getLastPathSegment().replaceAll("[^\\w.-]", "_"));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | SecurityException e) {
            return null;
        }
        return copy.length() > 0 ? copy.getPath() : null;
    }

    public static Image getFirstImageOrNull(Intent data) {
        List<Image> images = getImages(data);
        return images == null ? null : images.get(0);
    }

    /**
     * Starts the system camera app, which writes its photo to a new gallery entry.
     */
    public static class CameraOnly {

        public void start(Activity activity, int requestCode) {
            context = activity.getApplicationContext();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            captureUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, captureUri), requestCode);
        }
    }
}
