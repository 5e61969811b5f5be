/*
 * Drives EndlessRecyclerViewScrollListener by calling onScrolled directly, with a layout manager
 * whose last visible position and item count come from two fields the test sets. onLoadMore
 * records each page it asks for. A growing item count means the last page arrived. A count that
 * drops to 0, or a call to resetState, starts the paging over.
 */
package com.zalbevik.app.customui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Paging: one request per page as the end nears, none while a page is awaited, a fresh count after a refresh. */
@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerViewScrollListenerTest {
    /**
     * Read by the stub layout manager; scroll() sets them before each onScrolled.
     */
    private int lastVisible;
    private int itemCount;
    private final List<Integer> pages = new ArrayList<>();
    /**
     * Only handed to onScrolled; nothing is laid out in it.
     */
    private final RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
    private final EndlessRecyclerViewScrollListener listener = new EndlessRecyclerViewScrollListener(
            new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
                @Override
                public int findLastVisibleItemPosition() {
                    return lastVisible;
                }

                @Override
                public int getItemCount() {
                    return itemCount;
                }
            }, 5) {
        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            pages.add(page);
        }
    };

    private void scroll(int last, int count) {
        lastVisible = last;
        itemCount = count;
        // dy of 1 stands for a downward scroll.
        listener.onScrolled(view, 0, 1);
    }

    @Test
    public void asksOncePerPageAndStartsOverAfterARefresh() {
        // An empty list first, as on a screen's first load.
        scroll(0, 0);
        scroll(3, 20);
        assertEquals(List.of(), pages);
        scroll(16, 20);
        // Still 20 items, so the page asked for at 16 has not arrived, and reaching the end asks
        // for nothing more.
        scroll(19, 20);
        assertEquals(1, pages.size());
        // 30 items means the page came in; 26 of 30 is within 5 of the end, so the next page is
        // asked for.
        scroll(26, 30);
        scroll(29, 30);
        assertEquals(List.of(pages.get(0), pages.get(0) + 1), pages);

        // The count dropping to 0 is taken as a refresh, so 16 of 20 asks for the first page
        // again.
        scroll(0, 0);
        scroll(16, 20);
        assertEquals(pages.get(0), pages.get(2));
        // resetState starts over too, so the next request is for the first page once more.
        listener.resetState();
        scroll(16, 20);
        assertEquals(pages.get(0), pages.get(3));
    }
}
