/*
 * Exercises CartActivity against carts seeded on the stub server. It covers listing by shop,
 * ticking goods and shops, the quantity stepper, deleting, checking out, opening a shop, the empty
 * state, a disabled account and closing early. openCart waits for the asynchronous load to reach
 * the expected shop count and lays the screen out tall. click lays it out again after each tap
 * because the adapter rebuilds its rows, and the all and texts lookups need current rows. In the
 * seeded data goods 1 and 2 belong to one shop and goods 5 to another, which the groupings and
 * totals below rely on.
 */
package com.solnelor.yiheuser.cartmap;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.cart.activity.CartActivity;
import com.solnelor.yiheuser.cart.activity.OrderAffirmActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.stub.server.Users.CartLine;
import com.solnelor.yiheuser.stub.server.Users.User;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart screen (opened by the cart icon of a goods or shop page): list, select, quantity, delete, check out. */
public class CartTest extends CartMapTest {

    /** Opens the cart and waits until it shows this many shops. */
    private static CartActivity openCart(final int shops) throws Exception {
        final CartActivity activity = open(CartActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.shop_cart_list);
                // Waiting on the group count, not just on an adapter, avoids reading a half-loaded
                // list.
                return list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == shops;
            }
        });
        layout(activity);
        return activity;
    }

    /** Clicks the index-th view with this id and lays the redrawn list out again. */
    private static void click(CartActivity activity, int id, int index) {
        // Views come in layout order, so index counts rows top to bottom across all shops: with
        // goods 1, 2 and 5 in the cart, dot2 index 2 is goods 5.
        all(activity.getWindow().getDecorView(), id).get(index).performClick();
        layout(activity);
    }

    @Test
    public void cartIsListedByShop() throws Exception {
        User u = login();
        addToCart(u, 1, 2);
        addToCart(u, 2, 1);
        addToCart(u, 5, 3);
        CartActivity activity = openCart(2);
        View root = activity.getWindow().getDecorView();
        assertEquals("购物车", text(activity, R.id.m_title));
        assertEquals(Arrays.asList("川味小馆>", "蜀香园>"), texts(root, R.id.store_name));
        // Goods 1 and 2 share the first shop and goods 5 sits under the second, so three goods
        // rows fall under two shop headers, in the order they were added.
        assertEquals(Arrays.asList("水煮鱼", "麻婆豆腐", "宫保鸡丁"), texts(root, R.id.content));
        assertEquals(Arrays.asList("￥58.00", "￥18.00", "￥28.00"), texts(root, R.id.price));
        assertEquals(Arrays.asList("2", "1", "3"), texts(root, R.id.num_edit));
        // The lines added here carry no spec, and the spec label shows that as 无.
        assertEquals("规格 : 无", texts(root, R.id.m_guige).get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlBottomBar).getVisibility());
    }

    @Test
    public void selectedGoodsMakeTheTotal() throws Exception {
        User u = login();
        addToCart(u, 1, 2);
        addToCart(u, 2, 1);
        addToCart(u, 5, 3);
        CartActivity activity = openCart(2);
        click(activity, R.id.dot2, 0);
        // Only the first line is ticked: 2 × 58.00 = 116.00. With the shop's other line unticked,
        // the shop box stays off.
        assertEquals("￥116.00", text(activity, R.id.tvCountMoney));
        assertFalse(((CheckBox) all(activity.getWindow().getDecorView(), R.id.dot1).get(0)).isChecked());
        // the last goods of a shop ticked ticks the shop
        click(activity, R.id.dot2, 1);
        // Adding the 18.00 line makes 134.00.
        assertEquals("￥134.00", text(activity, R.id.tvCountMoney));
        assertTrue(((CheckBox) all(activity.getWindow().getDecorView(), R.id.dot1).get(0)).isChecked());
        // a shop box takes all its goods
        click(activity, R.id.dot1, 1);
        // Ticking the second shop's box adds its 3 × 28.00 = 84.00 line, 218.00 in all; with both
        // shops ticked, select all turns on by itself.
        assertEquals("￥218.00", text(activity, R.id.tvCountMoney));
        assertTrue(((CheckBox) activity.findViewById(R.id.ivSelectAll)).isChecked());
        // select all off, then on again
        activity.findViewById(R.id.ivSelectAll).performClick();
        layout(activity);
        assertEquals("￥0.00", text(activity, R.id.tvCountMoney));
        activity.findViewById(R.id.ivSelectAll).performClick();
        layout(activity);
        // Turning select all on again restores the same 218.00, so toggling keeps each line's
        // quantity.
        assertEquals("￥218.00", text(activity, R.id.tvCountMoney));
    }

    @Test
    public void quantityStaysBetweenOneAndStock() throws Exception {
        User u = login();
        addToCart(u, 1, 1);
        addToCart(u, 6, 1);
        CartActivity activity = openCart(2);
        View root = activity.getWindow().getDecorView();
        click(activity, R.id.dot2, 0);
        // The total follows the quantity of a ticked line: one more 水煮鱼 makes 2 × 58.00 = 116.00.
        click(activity, R.id.add, 0);
        assertEquals("2", texts(root, R.id.num_edit).get(0));
        assertEquals("￥116.00", text(activity, R.id.tvCountMoney));
        click(activity, R.id.subdele, 0);
        // Two decrements from 2 stop at 1, so the floor is one, and the line is neither zeroed nor
        // removed.
        click(activity, R.id.subdele, 0);
        assertEquals("1", texts(root, R.id.num_edit).get(0));
        assertEquals("￥58.00", text(activity, R.id.tvCountMoney));
        // 鱼香肉丝 is out of stock
        click(activity, R.id.add, 1);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // The refused increment leaves the shown quantity at 1.
        assertEquals("1", texts(root, R.id.num_edit).get(1));
    }

    @Test
    public void selectedGoodsAreDeleted() throws Exception {
        User u = login();
        addToCart(u, 1, 2);
        CartLine kept = addToCart(u, 2, 1);
        CartActivity activity = openCart(1);
        activity.findViewById(R.id.m_right).performClick();
        // Delete with nothing ticked is refused with a toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.dot2, 0);
        activity.findViewById(R.id.m_right).performClick();
        assertEquals("确认删除选中的商品吗?", text(dialog(), R.id.ui_alert_message));
        dialog().findViewById(R.id.ui_alert_right).performClick();
        waitForToast("删除成功");
        // The stub server's cart for the user now holds only the unticked line.
        assertEquals(Arrays.asList(kept), u.cart);
        final ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.shop_cart_list);
        // The screen reloads after the delete; waiting for one shop with one goods row keeps the
        // check from reading the list before the reload lands.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getExpandableListAdapter().getGroupCount() == 1
                        && list.getExpandableListAdapter().getChildrenCount(0) == 1;
            }
        });
        layout(activity);
        assertEquals(Arrays.asList("麻婆豆腐"), texts(activity.getWindow().getDecorView(), R.id.content));
    }

    @Test
    public void selectedGoodsGoToTheOrder() throws Exception {
        User u = login();
        CartLine fish = addToCart(u, 1, 2);
        addToCart(u, 2, 1);
        CartLine chicken = addToCart(u, 5, 3);
        CartActivity activity = openCart(2);
        activity.findViewById(R.id.btnSettle).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Check-out with nothing ticked starts no screen at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity, R.id.dot2, 0);
        click(activity, R.id.dot2, 2);
        // Raises goods 5, the third row, from 3 to 4 after ticking it.
        click(activity, R.id.add, 2);
        // a delete asked and cancelled first leaves nothing behind
        activity.findViewById(R.id.m_right).performClick();
        dialog().findViewById(R.id.ui_alert_left).performClick();
        activity.findViewById(R.id.btnSettle).performClick();
        Intent next = started(activity, OrderAffirmActivity.class);
        // Extras are comma-joined in row order: the 水煮鱼 line at its 2 and the 宫保鸡丁 line at its
        // raised 4, with the unticked 18.00 line left out.
        assertEquals(fish.cart_id + "," + chicken.cart_id, next.getStringExtra("id"));
        assertEquals("2,4", next.getStringExtra("num"));
        assertEquals("1", next.getStringExtra("return"));
        assertEquals("2", next.getStringExtra("bibi"));
    }

    @Test
    public void shopRowOpensTheShop() throws Exception {
        User u = login();
        addToCart(u, 5, 1);
        CartActivity activity = openCart(1);
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.shop_cart_list);
        // Clicking position 0, the header of the only shop, opens that shop's page with its name
        // and id.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = started(activity, MerchantDetailsActivity.class);
        assertEquals("蜀香园", next.getStringExtra("title"));
        assertEquals("2", next.getStringExtra("shopId"));
    }

    @Test
    public void emptyCartOffersShoppingAndShowsGoodsAddedMeanwhile() throws Exception {
        User u = login();
        // Built with a controller rather than open, so the same activity can be taken through
        // pause, stop and restart later.
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)).setup();
        final CartActivity activity = controller.get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.shop_cart_list).getVisibility() == View.GONE;
            }
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_kong_as).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlBottomBar).getVisibility());
        activity.findViewById(R.id.m_stroll).performClick();
        // The stroll button sends the user to the main screen's first tab, index "0".
        assertEquals("0", started(activity, MainActivity.class).getStringExtra("index"));

        // back from shopping with goods in the cart
        addToCart(u, 1, 1);
        // Coming back to the screen loads the cart again, so goods added while away replace the
        // empty state without reopening.
        controller.pause().stop().restart().start().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.shop_cart_list).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, activity.findViewById(R.id.m_kong_as).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlBottomBar).getVisibility());
    }

    @Test
    public void disabledAccountIsLoggedOut() throws Exception {
        User u = login();
        u.disabled = true;
        CartActivity activity = open(CartActivity.class);
        waitForToast("该账号已禁用");
        // A disabled account is logged out on the device: the saved user id is cleared to an empty
        // string.
        assertEquals("", UserInfoUtils.getId(activity));
    }

    @Test
    public void titleBackClosesTheCart() throws Exception {
        login();
        ActivityController<CartActivity> controller;
        // the server answers once the screen has gone
        synchronized (server) {
            controller = Robolectric.buildActivity(CartActivity.class).setup();
            controller.get().findViewById(R.id.m_title_return).performClick();
            // The title's back arrow finishes the screen directly; the lifecycle is then run down
            // to destroy while the lock is still held.
            assertTrue(controller.get().isFinishing());
            controller.pause().stop().destroy();
        }
        // No assertion follows: the test passes when the late answers reach the destroyed screen
        // without throwing.
        waitForAnswers();
    }
}
