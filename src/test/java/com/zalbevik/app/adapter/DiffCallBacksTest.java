/*
 * Runs each diff callback through DiffUtil.calculateDiff and records the updates it dispatches as
 * short strings in a sorted set. Each assertion therefore checks which positions are changed,
 * removed, inserted or moved, in any dispatch order. Insert and remove counts are dropped, and
 * change ranges are expanded to one entry per position. The builders fill only the fields the
 * callbacks are exercised on.
 */
package com.zalbevik.app.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.zalbevik.app.model.general.Category;
import com.zalbevik.app.model.general.HomeItem;
import com.zalbevik.app.model.general.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The product, category and home lists redraw a row when what it shows changes, and only then. */
@RunWith(RobolectricTestRunner.class)
public class DiffCallBacksTest {

    @Test
    public void productRowsMatchByIdAndRedrawOnPriceOrLike() {
        Product liked = product(1, 10);
        liked.setLiked(true);
        // Product 1 changes only its like and product 2 only its price, while product 3 is equal
        // on every field set here; only the first two rows should redraw.
        assertEquals(Set.of("changed 0", "changed 1"),
                updates(new ProductDiffCallBack(List.of(product(1, 10), product(2, 20), product(3, 30)),
                        List.of(liked, product(2, 25), product(3, 30)))));
        // 1 is dropped and 4 is new. DiffUtil dispatches from the end, so 4 is inserted at 2 while
        // 1 still sits at 0, before 1 is removed.
        assertEquals(Set.of("removed 0", "inserted 2"),
                updates(new ProductDiffCallBack(List.of(product(1, 10), product(2, 20)),
                        List.of(product(2, 20), product(4, 10)))));
    }

    @Test
    public void categoryRowsMatchByIdAndRedrawOnEitherTitle() {
        // Only the Russian title differs from the old row, so a redraw at 1 shows that both titles
        // are compared.
        Category renamed = category(2, "Süýjülikler");
        renamed.setTitleRu("Конфеты");
        assertEquals(Set.of("changed 1"),
                updates(new CategoriesDiffCallBack(List.of(category(1, "Güller"), category(2, "Süýjülikler")),
                        List.of(category(1, "Güller"), renamed))));
        // Category 3 reuses category 1's title but has a new id, so it counts as an insert and not
        // a change.
        assertEquals(Set.of("removed 0", "inserted 2"),
                updates(new CategoriesDiffCallBack(List.of(category(1, "Güller"), category(2, "Süýjülikler")),
                        List.of(category(2, "Süýjülikler"), category(3, "Güller")))));
    }

    @Test
    public void homeRowsMatchByTypeAndRedrawWhenARowOfTheTypeIsNew() {
        // The type-0 row is a new object in each list and is expected to redraw; the type-1 row is
        // the same object in both and must not.
        HomeItem search = new HomeItem(1);
        assertEquals(Set.of("changed 0"),
                updates(new HomeItemsDiffCallBack(List.of(new HomeItem(0), search), List.of(new HomeItem(0), search))));
    }

    private static Set<String> updates(DiffUtil.Callback callback) {
        // A TreeSet keeps the recorded entries in a fixed order, so a failed assertion always
        // lists them the same way.
        Set<String> updates = new TreeSet<>();
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                updates.add("inserted " + position);
            }

            @Override
            public void onRemoved(int position, int count) {
                updates.add("removed " + position);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                updates.add("moved " + fromPosition + " " + toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                // A change over positions 0–1 (count 2) becomes "changed 0" and "changed 1", which
                // keeps assertions per row.
                for (int i = 0; i < count; i++) {
                    updates.add("changed " + (position + i));
                }
            }
        });
        return updates;
    }

    private static Product product(int id, float price) {
        Product p = new Product();
        p.setId(id);
        p.setTitle("p" + id);
        // Both prices are set equal, so a change to one price alone never appears in these lists.
        p.setNewPrice(price);
        p.setOldPrice(price);
        return p;
    }

    private static Category category(int id, String title) {
        Category c = new Category();
        c.setId(id);
        c.setTitle(title);
        c.setTitleRu(title);
        return c;
    }
}
