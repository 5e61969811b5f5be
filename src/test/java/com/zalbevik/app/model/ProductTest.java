/*
 * Puts products in a TreeSet, so their order and their duplicates come from Product's own
 * comparison. Five products go in and four come out: the two unliked 3s count as one, while liked
 * and unliked 1 both stay.
 */
package com.zalbevik.app.model;

import static org.junit.Assert.assertEquals;

import com.zalbevik.app.model.general.Product;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Products order by id, then unliked before liked; the same id and like are one product. */
public class ProductTest {

    @Test
    public void productsSortByIdThenLike() {
        TreeSet<Product> sorted = new TreeSet<>(List.of(product(3, false), product(1, true),
                product(2, false), product(1, false), product(3, false)));
        List<String> order = new ArrayList<>();
        // A "+" marks a liked product, so "1+" after "1" shows unliked sorts first for the same
        // id.
        for (Product p : sorted) order.add(p.getId() + (p.isLiked() ? "+" : ""));
        assertEquals("[1, 1+, 2, 3]", order.toString());
    }

    private static Product product(int id, boolean liked) {
        Product product = new Product();
        product.setId(id);
        product.setLiked(liked);
        return product;
    }
}
