/*
 * Drives the cart tab of MainActivity against the stub server. Before each test a user is added to
 * the server and stored as logged in for city 1. The test then fills that user's server-side cart
 * with put, opens the main screen with index "3", and waits until the cart list has one group per
 * shop. Rows are ticked by building each child view from the adapter and clicking its dot. The
 * checks read the fragment's views, the intents MainActivity started, toasts and dialogs, and the
 * user's cart as the server holds it.
 */
package com.solnelor.yiheuser.ahpublic;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.fragment.CartFragment;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.cart.activity.OrderAffirmActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.solnelor.yiheuser.ahpublic.Screens.fragment;
import static com.solnelor.yiheuser.ahpublic.Screens.started;
import static com.solnelor.yiheuser.ahpublic.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The cart tab: goods by shop, choosing, deleting and settling, and the empty cart. */
public class CartTest extends AppTest {

    /**
     * UserInfoUtils is given this context for every read and write of the city and the user id,
     * both here and in the screens under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The account on the server. put adds lines to its cart, and the delete test reads that same
     * list back to see what the server removed.
     */
    private Users.User user;
    private MainActivity main;
    private CartFragment cart;

    @Before
    public void loggedIn() {
        UserInfoUtils.setUserCityId(app, "1");
        UserInfoUtils.setUserCity(app, "北京");
        // The server lives for the whole class, so each test adds its own account before it runs.
        // Lines added by put belong to this account, so its id must be the one stored for the app.
        user = server.users.add("13800000091", "secret1");
        UserInfoUtils.setId(app, user.id);
    }

    /**
     * Adds a line with no spec to this test's user on the server. Call it before openCart, which
     * waits for the shop count these lines produce.
     */
    private Users.CartLine put(int goodsId, int num) {
        return addToCart(user, goodsId, num);
    }

    private ExpandableListView list() {
        return (ExpandableListView) cart.getView().findViewById(R.id.shop_cart_list);
    }

    /** Opens the main screen on the cart tab, as the pay screen's back key does, and waits for the shops. */
    private void openCart(final int shops) throws Exception {
        main = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("index", "3"));
        cart = fragment(main, CartFragment.class);
        // Until the server's cart answer is handled on the main looper, the adapter is null or has
        // a different count. Waiting for exactly shops groups avoids reading a half-filled list.
        // For example, goods 1 and 3 share a shop and goods 5 is in another, so three lines give 2
        // groups.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ExpandableListAdapter adapter = list().getExpandableListAdapter();
                return adapter != null && adapter.getGroupCount() == shops;
            }
        });
    }

    /** Ticks the goods as the user would, on its row. */
    private void choose(int shop, int goods) {
        // getChildView builds a fresh row for the given group and child, so the row need not be on
        // screen. The click on its dot changes the selection behind the adapter, as the total and
        // settle checks that follow show.
        View row = list().getExpandableListAdapter().getChildView(shop, goods, false, null, list());
        row.findViewById(R.id.dot2).performClick();
    }

    @Test
    public void goodsAreListedByShopAndTheChosenOnesSettled() throws Exception {
        Users.CartLine fish = put(1, 2);
        put(5, 1);
        Users.CartLine pork = put(3, 1);
        openCart(2);
        ExpandableListAdapter adapter = list().getExpandableListAdapter();
        assertEquals("购物车", text(cart, R.id.m_title));
        // Group 0 is the shop of goods 1 and 3, which is why choose(0, 0) and choose(0, 1) pick
        // the fish and the pork below.
        assertEquals(2, adapter.getChildrenCount(0));
        View shop = adapter.getGroupView(0, true, null, list());
        assertEquals("川味小馆>", ((TextView) shop.findViewById(R.id.store_name)).getText().toString());
        View row = adapter.getChildView(0, 0, false, null, list());
        assertEquals("水煮鱼", ((TextView) row.findViewById(R.id.content)).getText().toString());
        // The price is for one unit; the quantity of 2 is shown on its own in num_edit.
        assertEquals("￥58.00", ((TextView) row.findViewById(R.id.price)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.num_edit)).getText().toString());

        choose(0, 0);
        choose(0, 1);
        // 148.00 is 2 × 58.00 = 116.00 for the fish plus one unit of goods 3, which therefore
        // costs 32.00.
        assertEquals("￥148.00", text(cart, R.id.tvCountMoney));
        cart.getView().findViewById(R.id.btnSettle).performClick();
        Intent settle = started(main, OrderAffirmActivity.class);
        // Cart ids and quantities are comma-joined in row order, so the fish's 2 comes before the
        // pork's 1.
        assertEquals(fish.cart_id + "," + pork.cart_id, settle.getStringExtra("id"));
        assertEquals("2,1", settle.getStringExtra("num"));
        assertEquals("1", settle.getStringExtra("return"));
        assertEquals("2", settle.getStringExtra("bibi"));
        assertEquals("", settle.getStringExtra("adress_id"));

        // A click on the group header at flat position 0 opens the shop's page. The name is passed
        // without the trailing ">" shown in the header, along with shop id 1.
        list().performItemClick(shop, 0, 0);
        Intent details = started(main, MerchantDetailsActivity.class);
        assertEquals("川味小馆", details.getStringExtra("title"));
        assertEquals("1", details.getStringExtra("shopId"));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheChosenGoods() throws Exception {
        put(1, 1);
        Users.CartLine chicken = put(5, 1);
        openCart(2);
        cart.getView().findViewById(R.id.m_right).performClick();
        // With nothing chosen, both the delete action and settle only show a toast; the second
        // toast's text is not checked, only the count of 2.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        cart.getView().findViewById(R.id.btnSettle).performClick();
        assertEquals(2, ShadowToast.shownToastCount());

        // Ticks goods 1, the first row of shop 0, so only the chicken (goods 5) should survive.
        choose(0, 0);
        cart.getView().findViewById(R.id.m_right).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除选中的商品吗?", ((TextView) confirm.findViewById(R.id.ui_alert_message)).getText().toString());
        // The right button confirms the dialog. The deletion is a server call, so the test waits
        // for the success toast before reading user.cart.
        confirm.findViewById(R.id.ui_alert_right).performClick();
        waitForToast("删除成功");
        assertEquals(1, user.cart.size());
        assertEquals(chicken, user.cart.get(0));
        // The list reloads after the deletion and must end with the single shop that still has
        // goods.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list().getExpandableListAdapter().getGroupCount() == 1;
            }
        });
    }

    @Test
    public void anEmptyCartInvitesToLookAround() throws Exception {
        // Nothing was put in the cart, so there are no groups for openCart to wait for. The test
        // waits instead for the list to be hidden.
        main = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("index", "3"));
        cart = fragment(main, CartFragment.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list().getVisibility() == View.GONE;
            }
        });
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.m_kong_as).getVisibility());
        assertEquals(View.GONE, cart.getView().findViewById(R.id.rlBottomBar).getVisibility());
        // 全选 has nothing to choose: it goes with the bottom bar.
        assertFalse(cart.getView().findViewById(R.id.ivSelectAll).isShown());
        cart.getView().findViewById(R.id.m_stroll).performClick();
        // The stroll button starts the main screen again on index "0", the first tab.
        assertEquals("0", started(main, MainActivity.class).getStringExtra("index"));
    }
}
