package com.zalbevik.app.utils;

import static org.junit.Assert.assertEquals;

import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.model.general.ProductDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The price rule the product detail (J13) shows by: the detail's string prices become the
 * product's prices, labelled in the "ru" format, with the percent off rounded up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void detailPricesGiveLabelsAndDiscount() {
        ProductDetail detail = new ProductDetail();
        detail.setNewprice("80,50");
        detail.setOldprice("100.00");
        Product product = new Product(detail);

        assertEquals(80.5f, product.getNewPrice(), 0f);
        assertEquals("80,50 m.", AppUtils.getPriceLabel(product.getNewPrice()));
        assertEquals("100,00 m.", AppUtils.getPriceLabel(product.getOldPrice()));
        assertEquals("-20", AppUtils.getDiscountPercent(product.getNewPrice(), product.getOldPrice()));

        detail.setNewprice("n/a");
        detail.setOldprice(null);
        assertEquals(0f, new Product(detail).getNewPrice(), 0f);
        assertEquals(0f, new Product(detail).getOldPrice(), 0f);
    }
}
