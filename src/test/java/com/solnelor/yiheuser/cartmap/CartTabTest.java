/*
 * Opens MainActivity on its cart tab with the index extra "3" and checks the tab's listing,
 * totals, check-out, empty state and a teardown before the server answers. Carts are seeded on the
 * stub server with addToCart for a freshly logged-in account. openCartTab waits for the
 * asynchronous load to show the expected number of shops. The layout helpers run again after each
 * click because the tab redraws its list.
 */
package com.solnelor.yiheuser.cartmap;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.cart.activity.OrderAffirmActivity;
import com.solnelor.yiheuser.stub.server.Users.CartLine;
import com.solnelor.yiheuser.stub.server.Users.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart tab of the main screen (CartFragment), opened as the payment screen's back key opens it (index "3"). */
public class CartTabTest extends CartMapTest {

    /**
     * With shops 0 the wait ends when the list is hidden, which is how the tab shows an empty
     * cart; otherwise it ends when the adapter holds exactly that many shop groups.
     */
    private static MainActivity openCartTab(final int shops) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("index", "3");
        final MainActivity activity = open(MainActivity.class, intent);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.shop_cart_list);
                return shops == 0 ? list.getVisibility() == View.GONE
                        : list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == shops;
            }
        });
        // Laying out at the tall default height makes every row exist, so the all and texts
        // lookups below see each shop and each goods row.
        layout(activity);
        return activity;
    }

    @Test
    public void cartTabListsAndChecksOut() throws Exception {
        User u = login();
        CartLine fish = addToCart(u, 1, 2);
        addToCart(u, 5, 1);
        MainActivity activity = openCartTab(2);
        View root = activity.getWindow().getDecorView();
        assertEquals("购物车", text(activity, R.id.m_title));
        // Inside the main screen the tab shows no title back arrow, unlike the standalone cart
        // screen, where that arrow closes it.
        assertEquals(View.GONE, activity.findViewById(R.id.m_title_return).getVisibility());
        assertEquals(Arrays.asList("川味小馆>", "蜀香园>"), texts(root, R.id.store_name));
        all(root, R.id.dot2).get(0).performClick();
        layout(activity);
        // Ticking the first goods row selects the two 水煮鱼 at 58.00 each: 2 × 58.00 = 116.00.
        assertEquals("￥116.00", text(activity, R.id.tvCountMoney));
        activity.findViewById(R.id.btnSettle).performClick();
        Intent next = started(activity, OrderAffirmActivity.class);
        assertEquals("" + fish.cart_id, next.getStringExtra("id"));
        assertEquals("2", next.getStringExtra("num"));
        // Only the ticked line goes to the order, with its cart id and quantity 2; the second
        // shop's line is left out.
        assertEquals("2", next.getStringExtra("bibi"));
    }

    @Test
    public void selectAllCountsTheShopsBelowTheScreen() throws Exception {
        User u = login();
        addToCart(u, 1, 1);
        addToCart(u, 5, 1);
        addToCart(u, 7, 1);
        MainActivity activity = openCartTab(3);
        // at a phone's height the last shop's goods are below the screen
        layout(activity, 800);
        // Select all must also tick goods whose rows were never made: 58.00 + 28.00 + goods 7's
        // price comes to 184.00, so that price is 98.00.
        activity.findViewById(R.id.ivSelectAll).performClick();
        layout(activity, 800);
        assertEquals("￥184.00", text(activity, R.id.tvCountMoney));
        activity.findViewById(R.id.ivSelectAll).performClick();
        layout(activity, 800);
        // A second click clears every line, off-screen ones included, back to 0.00.
        assertEquals("￥0.00", text(activity, R.id.tvCountMoney));
    }

    @Test
    public void leavingWithBackBeforeTheCartComesIsQuiet() throws Exception {
        addToCart(login(), 1, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", "3");
        // the cart asked for on opening and again on stopping comes after the tab's views have gone
        synchronized (server) {
            Robolectric.buildActivity(MainActivity.class, intent).setup().pause().stop().destroy();
        }
        // The test has no assertion: it passes when the answers drained by waitForAnswers, after
        // the lock is released, throw nothing against the destroyed tab's views.
        waitForAnswers();
    }

    @Test
    public void deletingTheLastGoodsEmptiesTheTab() throws Exception {
        User u = login();
        addToCart(u, 1, 2);
        final MainActivity activity = openCartTab(1);
        // Ticks the only shop, which takes its one line with it, so the delete empties the whole
        // cart.
        all(activity.getWindow().getDecorView(), R.id.dot1).get(0).performClick();
        activity.findViewById(R.id.m_right).performClick();
        dialog().findViewById(R.id.ui_alert_right).performClick();
        waitForToast("删除成功");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.shop_cart_list).getVisibility() == View.GONE;
            }
        });
        // Besides the hidden list, the empty-cart view shows, and the stub server's cart for the
        // user is empty too.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_kong_as).getVisibility());
        assertTrue(u.cart.isEmpty());
    }
}
