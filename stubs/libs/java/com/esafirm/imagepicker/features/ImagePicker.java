// Stand-in for com.esafirm.imagepicker.features.ImagePicker (android-image-picker library, JitPack
// only). Written from the app's callers (UpdateProfileActivity): create(Activity).folderMode(true)
// .single().showCamera(false).start(105), cameraOnly().start(Activity, 104), getImages(Intent) and
// getFirstImageOrNull(Intent). Picking goes through the system's picker and camera apps.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for a gallery pick; the result comes back to the activity's onActivityResult with the
 * request code given to start.
 */
public class ImagePicker {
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
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The images in a picker or camera result: the clip data Uris of a multiple pick, otherwise the
     * data Uri. Null when the result has none.
     */
    public static List<Image> getImages(Intent data) {
        if (data == null) return null;
        List<Image> images = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) images.add(new Image(uri));
            }
        } else if (data.getData() != null) {
            images.add(new Image(data.getData()));
        }
        return images.isEmpty() ? null : images;
    }

    public static Image getFirstImageOrNull(Intent data) {
        List<Image> images = getImages(data);
        return images == null ? null : images.get(0);
    }

    /**
     * Starts the system camera app.
     */
    public static class CameraOnly {

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        }
    }
}
