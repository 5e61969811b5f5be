/*
 * Builds a themed Robolectric activity that hosts one RecyclerView, then drives the app's adapters
 * through that list. Each test sets an adapter, runs a layout pass by hand, changes the backing
 * list and notifies, then taps views in the holders the layout produced. The activity and list are
 * rebuilt by setUp before each test and shared by the helpers. findViewHolderForAdapterPosition
 * only sees holders from the latest pass, so layout() must follow every adapter or data change.
 * The rebinding test instead calls createViewHolder and bindViewHolder directly, with no layout at
 * all.
 */
package com.zalbevik.app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevik.app.R;
import com.zalbevik.app.model.general.BasicListItem;
import com.zalbevik.app.model.general.Category;
import com.zalbevik.app.model.general.FavoriteItem;
import com.zalbevik.app.model.general.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Rows of the shared adapters as a list shows them: stock, taps after changes, recycled holders. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest {
    /**
     * Rebuilt before every test; fixedAdapter builds its adapters on this activity.
     */
    private Activity activity;
    /**
     * The one list every test and helper works on, shown as the activity's whole content.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup() runs the lifecycle, so every view inflated afterwards
        // resolves the app theme's attributes.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no animator, a notified removal is applied at the next layout instead of being
        // animated, so the rows' positions are final right after layout().
        list.setItemAnimator(null);
        activity.setContentView(list);
    }

    /** The home rows' grid keeps add-to-cart off for a product out of stock (count 0). */
    @Test
    public void homeGridDisablesAddToCartForAProductOutOfStock() {
        // product() sets only id and title, so the stock is left at its default, the count 0 this
        // test depends on.
        list.setAdapter(fixedAdapter(new ArrayList<>(List.of(product(3))), new ArrayList<>()));
        layout();
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_to_cart_button).isEnabled());
    }

    /**
     * A row removed above with an item notice leaves the rows below unbound: their heart and close
     * taps report where the row is now.
     */
    @Test
    public void tapsBelowARemovedRowReportTheRowsNewPosition() {
        // Each of the four adapters below adds the position its tap reports; every one is expected
        // to add 0.
        List<Integer> reported = new ArrayList<>();
        List<Product> products = new ArrayList<>(List.of(product(1), product(2), product(3)));
        // Products 1, 2, 3 become 2, 3. The heart tapped belongs to product 2, which was bound at
        // position 1 and is not rebound after the removal, so only a position read at tap time can
        // give 0.
        removeFirstThenTap(new ProductAdapter(activity, products, "tm") {
            @Override
            public void onItemSelect(int position) {
            }

            @Override
            public void onWishClick(Product product, int position) {
                reported.add(position);
            }
        }, products, R.id.favorite_button);

        List<Product> fixed = new ArrayList<>(List.of(product(1), product(2), product(3)));
        // The same removal and tap, on the home rows' grid; its heart taps also add to reported.
        removeFirstThenTap(fixedAdapter(fixed, reported), fixed, R.id.favorite_button);

        List<FavoriteItem> favorites = new ArrayList<>(List.of(new FavoriteItem(product(1)),
                new FavoriteItem(product(2)), new FavoriteItem(product(3))));
        removeFirstThenTap(new FavoriteItemAdapter(activity, favorites, "tm", false, false) {
            @Override
            public void onItemSelect(int pos) {
            }

            @Override
            public void onChildItemSelect(int parentPosition, int position) {
            }

            @Override
            public void onWishClick(FavoriteItem productItem, int pos) {
                reported.add(pos);
            }

            @Override
            public void onQuantityChanged(FavoriteItem productModel) {
            }
        }, favorites, R.id.favorite_button);

        // History rows are removed by their close button rather than a heart.
        List<String> history = new ArrayList<>(List.of("gül", "tort", "şokolad"));
        removeFirstThenTap(new StringListAdapter(activity, history, true) {
            @Override
            public void onItemSelected(int position) {
            }

            @Override
            public void onItemClose(int position) {
                reported.add(position);
            }
        }, history, R.id.close_btn);

        // One entry per adapter, in the order they ran; any 1 would be the row's stale position
        // from before the removal.
        assertEquals(List.of(0, 0, 0, 0), reported);
    }

    /** A category tile tapped while its removal is pending is not looked up, and nothing opens. */
    @Test
    public void categoryTileTappedWhileItIsRemovedOpensNothing() {
        List<Category> picked = new ArrayList<>();
        // Both tiles are top-level (parent 0); the one at position 0 is about to be removed.
        CategorySquareAdapter grid = new CategorySquareAdapter(activity, new ArrayList<>(List.of(category(1, 0), category(2, 0))), "tm", false) {
            @Override
            public void onItemSelected(Category category) {
                picked.add(category);
            }
        };
        list.setAdapter(grid);
        layout();
        // Taken before the update, so this stays the removed tile's view even after the adapter's
        // list changes.
        View removed = list.findViewHolderForAdapterPosition(0).itemView;
        // No layout runs between this update and the click, so the tile's removal is still pending
        // when it is tapped.
        grid.updateList(List.of(category(2, 0)));
        removed.performClick();
        // Nothing may be looked up for the pending tile, so nothing is picked.
        assertEquals(List.of(), picked);
    }

    /** A holder rebound to another row shows that row's own thumbnail and child list. */
    @Test
    public void reboundHoldersShowTheirNewRow() {
        // Only the first item carries a drawable, which lets the test tell the two binds apart on
        // one holder.
        BasicListAdapter languages = new BasicListAdapter(activity, List.of(
                new BasicListItem(1, "Türkmen", R.drawable.turkmen), new BasicListItem(2, "Rus dili"))) {
            @Override
            public void onItemSelected(int position) {
            }
        };
        // Created and bound by hand with view type 0, as a recycled holder would be, with no
        // layout involved.
        BasicListAdapter.BasicListItemHolder row = (BasicListAdapter.BasicListItemHolder) languages.createViewHolder(list, 0);
        languages.bindViewHolder(row, 0);
        assertNotNull(row.binding.thumbIv.getDrawable());
        languages.bindViewHolder(row, 1);
        // If the second bind left the thumbnail alone, the first row's drawable would still show
        // here.
        assertNull(row.binding.thumbIv.getDrawable());

        Category flowers = category(1, 0);
        Category sweets = category(2, 0);
        // Categories 3, 4 and 5 are children by parent id: flowers (1) has one, sweets (2) has
        // two.
        CategoryAdapter tree = new CategoryAdapter(activity, List.of(flowers, sweets),
                List.of(flowers, sweets, category(3, 1), category(4, 2), category(5, 2)), "tm") {
            @Override
            public void onItemSelected(Category category) {
            }

            @Override
            public void onChildListOpened(int position) {
            }
        };
        CategoryAdapter.CategoryHolder holder = tree.createViewHolder(list, 0);
        tree.bindViewHolder(holder, 0);
        holder.itemView.performClick(); // flowers opened: its one child
        // Marks sweets as already opened before the holder is reused for it.
        sweets.setSelected(true);
        tree.bindViewHolder(holder, 1); // scrolled: the holder now shows sweets, opened before
        // Two is sweets' own child count; flowers' child list would give 1.
        assertEquals(2, holder.binding.childRecyclerview.getAdapter().getItemCount());
    }

    /** The home rows' product grid; its heart taps add their position to reported. */
    private ProductFixedAdapter fixedAdapter(List<Product> products, List<Integer> reported) {
        return new ProductFixedAdapter(activity, products, "tm", false, false) {
            @Override
            public void onChildItemSelect(int parentPosition, int position) {
            }

            @Override
            public void onQuantityChanged(Product product) {
            }

            @Override
            public void onItemSelect(int position) {
            }

            @Override
            public void onWishClick(Product product, int position) {
                reported.add(position);
            }
        };
    }

    /**
     * items must be the list the adapter was built on, and the adapter must have a row at 0 after
     * the removal. notifyItemRemoved shifts the rows below without rebinding them, which is the
     * case under test.
     */
    private <T> void removeFirstThenTap(RecyclerView.Adapter<?> adapter, List<T> items, int button) {
        list.setAdapter(adapter);
        layout();
        items.remove(0);
        adapter.notifyItemRemoved(0);
        layout();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(button).performClick();
    }

    /**
     * Robolectric runs no frames, so the list is measured and laid out here with exact specs; each
     * call is one full layout pass that binds holders for the rows in view.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    private static Product product(int id) {
        Product p = new Product();
        p.setId(id);
        p.setTitle("p" + id);
        return p;
    }

    /**
     * Both titles are set to the same text, so a row shows the same name in either language.
     */
    private static Category category(int id, int parent) {
        Category c = new Category();
        c.setId(id);
        c.setParent(parent);
        c.setTitle("c" + id);
        c.setTitleRu("c" + id);
        return c;
    }
}
