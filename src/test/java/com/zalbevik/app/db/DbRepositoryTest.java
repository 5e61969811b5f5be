package com.zalbevik.app.db;

import static org.junit.Assert.assertEquals;

import com.zalbevik.app.AppHost;
import com.zalbevik.app.db.repository.DbRepository;
import com.zalbevik.app.model.general.CartItem;
import com.zalbevik.app.model.general.FavoriteItem;
import com.zalbevik.app.model.general.TagItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

/**
 * The local rules the cart (J17, J18), the splash's tag sync (J1) and the liked products (J15,
 * J16) rest on, through a real AppDatabase and the app's DbRepository. The repository's writes
 * return at once, so each step waits for the state it should lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class DbRepositoryTest {
    private DbRepository repo;

    @Before
    public void freshDatabase() throws ReflectiveOperationException {
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        repo = new DbRepository(RuntimeEnvironment.getApplication());
    }

    @Test
    public void cartQuantityUpdateKeepsOptionsApartAndZeroDeletes() {
        repo.insertCartItem(cartItem(1, 11));
        repo.insertCartItem(cartItem(1, 12));
        awaitEquals("1/11x1 1/12x1", this::cart);

        repo.updateQuantity(1, 3, 11);
        awaitEquals("1/11x3 1/12x1", this::cart);

        repo.updateQuantity(1, 0, 12);
        awaitEquals("1/11x3", this::cart);
    }

    @Test
    public void tagSyncReplacesGroupsAndInsertClearsOnlyTheFirstGroup() {
        repo.insertTagItems(Arrays.asList(tag(0, 1), tag(0, 2)));   // reasons
        awaitEquals("[1, 2]", () -> tags(0));

        // The splash's group step, twice: delete each group, then one insert of all their tags.
        for (int round = 0; round < 2; round++) {
            repo.deleteTagItems(3);
            repo.deleteTagItems(4);
            repo.insertTagItems(Arrays.asList(tag(3, 10 + round), tag(4, 20 + round)));
            int r = round;
            awaitEquals("[" + (10 + r) + "] [" + (20 + r) + "]", () -> tags(3) + " " + tags(4));
        }
        // Without the deletes only the first item's group is cleared.
        repo.insertTagItems(Arrays.asList(tag(3, 12), tag(4, 22)));
        awaitEquals("[12] [21, 22]", () -> tags(3) + " " + tags(4));
        assertEquals("[1, 2]", tags(0));
    }

    @Test
    public void favouritesStreamSeesInsertAndDelete() {
        TestSubscriber<List<FavoriteItem>> stream = repo.getFavoriteItems().test();
        awaitEquals("[]", () -> last(stream));

        FavoriteItem item = new FavoriteItem();
        item.setId(7);
        repo.insertFavoriteItem(item);
        awaitEquals("[7]", () -> last(stream));

        repo.deleteFavoriteItem(7);
        awaitEquals("[]", () -> last(stream));
        stream.dispose();
    }

    private static CartItem cartItem(int id, int option) {
        CartItem item = new CartItem();
        item.setId(id);
        item.setOption(option);
        item.setQuantity(1);
        return item;
    }

    private static TagItem tag(int group, int id) {
        TagItem tag = new TagItem();
        tag.setTagGroupId(group);
        tag.setId(id);
        return tag;
    }

    /** Rows as "product/option x quantity", ordered by option. */
    private String cart() {
        List<CartItem> items = new ArrayList<>(repo.getCartItems().blockingFirst());
        items.sort((a, b) -> a.getOption() - b.getOption());
        StringBuilder out = new StringBuilder();
        for (CartItem item : items) {
            out.append(out.length() > 0 ? " " : "").append(item.getId()).append('/')
                    .append(item.getOption()).append('x').append(item.getQuantity());
        }
        return out.toString();
    }

    /** Tag ids of a group; Room refuses queries on the main thread, which the test runs on. */
    private String tags(int group) {
        List<Integer> ids = new ArrayList<>();
        for (TagItem tag : repo.getTagItems(group).subscribeOn(Schedulers.io()).blockingGet()) {
            ids.add(tag.getId());
        }
        return ids.toString();
    }

    private static String last(TestSubscriber<List<FavoriteItem>> stream) {
        List<List<FavoriteItem>> values = stream.values();
        if (values.isEmpty()) {
            return "none";
        }
        List<Integer> ids = new ArrayList<>();
        for (FavoriteItem item : values.get(values.size() - 1)) {
            ids.add(item.getId());
        }
        return ids.toString();
    }

    private static void awaitEquals(String expected, Supplier<String> actual) {
        AppHost.waitFor(10, () -> expected.equals(actual.get()));
        assertEquals(expected, actual.get());
    }
}
