/*
 * Checks, under Robolectric, how Product turns ProductDetail's string prices into floats, how
 * AppUtils labels prices and computes the percent off, and which image AppUtils compresses for
 * upload.
 */
package com.zalbevik.app.utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.model.general.ProductDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The price rule the product detail (J13) shows by: the detail's string prices become the
 * product's prices, labelled in the "ru" format, with the percent off rounded up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void detailPricesGiveLabelsAndDiscount() {
        ProductDetail detail = new ProductDetail();
        // A comma decimal: the test expects it to parse as 80.5.
        detail.setNewprice("80,50");
        detail.setOldprice("100.00");
        Product product = new Product(detail);

        assertEquals(80.5f, product.getNewPrice(), 0f);
        assertEquals("80,50 m.", AppUtils.getPriceLabel(product.getNewPrice()));
        assertEquals("100,00 m.", AppUtils.getPriceLabel(product.getOldPrice()));
        // The saving is (100 − 80.5) / 100 = 19.5 %, which rounds up to 20 and is shown as "-20".
        assertEquals("-20", AppUtils.getDiscountPercent(product.getNewPrice(), product.getOldPrice()));

        // Text that is not a number, and a null, both leave the price at 0.
        detail.setNewprice("n/a");
        detail.setOldprice(null);
        assertEquals(0f, new Product(detail).getNewPrice(), 0f);
        assertEquals(0f, new Product(detail).getOldPrice(), 0f);
    }

    // J28's upload: the camera photo handed in is the one compressed, whatever else the gallery holds.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compressionReadsTheGivenPhoto() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Registers a fake media provider at the MediaStore authority so that insert and
        // openOutputStream work in the test.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_1.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        // A portrait 30x40 photo in the gallery: if it were compressed by mistake, the output
        // would be portrait.
        Uri galleryPhoto = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(galleryPhoto)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File photo = new File(context.getCacheDir(), "picked-photo.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // The landscape 40x30 photo is the one passed in. An 800x600 result, the same 4:3
        // landscape shape scaled by 20, shows that this file was the one read.
        String sent = AppUtils.resizeAndCompressImageBeforeSend(context, photo.getPath(), "image-profile", true);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sent, bounds);
        assertEquals("800x600", bounds.outWidth + "x" + bounds.outHeight);
    }
}
