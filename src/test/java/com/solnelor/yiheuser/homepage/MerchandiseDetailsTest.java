/*
 * Tests the goods page, MerchandiseDetailsActivity, against the stub server's goods, shops and
 * users. openGoods opens the page for a goods id and waits for two asynchronous loads before any
 * test acts: the goods in GoodsFragment, then the shop kept in the private field mShop. The
 * add-to-cart and buy-now buttons open one popup that holds spec choice, stock, price and
 * quantity; buyPopup opens it and choose picks spec tags in it. Results are checked on the stub
 * users' cart and collect lists, on toasts, and on the intents the page starts, which Robolectric
 * records rather than launches.
 */
package com.solnelor.yiheuser.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.ImageActivity;
import com.solnelor.yiheuser.cart.activity.OrderAffirmActivity;
import com.solnelor.yiheuser.homepage.activity.MerchandiseDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.homepage.fragment.GoodsDetailsFragment;
import com.solnelor.yiheuser.homepage.fragment.GoodsEvaluateFragment;
import com.solnelor.yiheuser.homepage.fragment.GoodsFragment;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A goods page: its three tabs, the buy popup (specs, quantity, add to cart, buy now), collect, service, shop. */
public class MerchandiseDetailsTest extends HomeTest {

    /**
     * Returns the first fragment of that type the manager holds, or null when there is none.
     * Callers call getView on the result, so a missing fragment fails with NullPointerException.
     */
    private static <T extends Fragment> T fragment(MerchandiseDetailsActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Opens the goods page and waits until the goods and its shop have come. */
    private MerchandiseDetailsActivity openGoods(String id) throws Exception {
        final MerchandiseDetailsActivity activity = open(MerchandiseDetailsActivity.class,
                new Intent(app, MerchandiseDetailsActivity.class).putExtra("goods_id", id));
        final GoodsFragment goods = fragment(activity, GoodsFragment.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The goods name stays empty until the goods detail arrives.
                return !text(goods.getView(), R.id.m_name).isEmpty();
            }
        });
        // The shop comes after the goods: "buy now" needs it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // mShop is read by reflection, so renaming that field breaks this wait.
                return ReflectionHelpers.getField(activity, "mShop") != null;
            }
        });
        return activity;
    }

    private PopupWindow buyPopup(MerchandiseDetailsActivity activity, int button) {
        activity.findViewById(button).performClick();
        // The app's latest popup window is taken as the one just opened, and it must be showing. A
        // click that shows something else, such as the login dialog, fails here.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void tabsShowGoodsDetailsAndReviews() throws Exception {
        MerchandiseDetailsActivity activity = openGoods("1");
        View goods = fragment(activity, GoodsFragment.class).getView();
        assertEquals("水煮鱼", text(goods, R.id.m_name));
        assertEquals("￥58.00", text(goods, R.id.m_price));
        assertEquals("水煮鱼，限时优惠", text(goods, R.id.m_content));

        WebView web = (WebView) fragment(activity, GoodsDetailsFragment.class).getView().findViewById(R.id.m_webView);
        // The details tab loads a web page whose address carries the goods id.
        assertEquals("https://www.shop-api.example//api/goods/content?goods_id=1", shadowOf(web).getLastLoadedUrl());

        activity.findViewById(R.id.m_evaluate).performClick();
        final ListView reviews = (ListView) fragment(activity, GoodsEvaluateFragment.class).getView().findViewById(R.id.m_list_view);
        // Switching to the reviews tab starts the review load, and two reviews arrive.
        waitForCount(reviews, 2);
        View first = row(reviews, 0);
        assertEquals("VIP1", text(first, R.id.m_vip));
        assertEquals("138****0001", text(first, R.id.m_phone));
        assertEquals("2017-06-01 12:30:00", text(first, R.id.m_time));
        assertEquals("鱼很嫩，辣度刚好", text(first, R.id.m_content));
        GridView images = (GridView) first.findViewById(R.id.m_goods_grid);
        assertEquals(2, count(images));
        // Clicking the second image opens the viewer with every image path of that review joined
        // by ";" and with the index 1 as a string.
        row(images, 1).findViewById(R.id.m_image).performClick();
        Intent image = next(activity);
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("review/1_1.jpg;review/1_2.jpg", image.getStringExtra("url"));
        assertEquals("1", image.getStringExtra("position"));
        // The second review has no images, so its grid is hidden.
        assertEquals(View.GONE, row(reviews, 1).findViewById(R.id.m_goods_grid).getVisibility());
        // Drawing review 0 into the view made for review 1 checks that the adapter shows the grid
        // again on reuse instead of leaving it GONE.
        assertEquals(View.VISIBLE, reused(reviews, 1, 0).findViewById(R.id.m_goods_grid).getVisibility());
    }

    @Test
    public void addToCartWithQuantity() throws Exception {
        Users.User u = login();
        MerchandiseDetailsActivity activity = openGoods("1");
        PopupWindow popup = buyPopup(activity, R.id.m_add_shopcart_click);
        View buy = popup.getContentView();
        assertEquals("库存：50", text(buy, R.id.m_kucun));
        assertEquals("￥58.00", text(buy, R.id.m_price));
        // Minus is disabled at the starting quantity of 1 and becomes enabled once the quantity
        // reaches 2.
        assertFalse(buy.findViewById(R.id.m_jian_num).isEnabled());
        buy.findViewById(R.id.m_jia_num).performClick();
        assertEquals("2", text(buy, R.id.m_num));
        assertTrue(buy.findViewById(R.id.m_jian_num).isEnabled());

        buy.findViewById(R.id.m_ok).performClick();
        waitForToast("加入购物车成功");
        // A successful add closes the popup.
        assertFalse(popup.isShowing());
        assertEquals(1, u.cart.size());
        assertEquals(1, u.cart.get(0).goods_id);
        assertEquals(2, u.cart.get(0).num);
    }

    @Test
    public void disabledAccountIsLoggedOutOnAdding() throws Exception {
        Users.User u = login();
        MerchandiseDetailsActivity activity = openGoods("1");
        // The account is disabled only after the page has loaded, so only the add request meets
        // it.
        u.disabled = true;
        buyPopup(activity, R.id.m_add_shopcart_click).getContentView().findViewById(R.id.m_ok).performClick();
        waitForToast("该账号已禁用");
        // On that answer the app clears the stored user id, leaving an empty string.
        assertEquals("", UserInfoUtils.getId(app));
        assertTrue(u.cart.isEmpty());
    }

    /** Clicks the tag of that value in the spec group's row. */
    private static void choose(ListView specs, int group, String value) {
        // row draws a fresh view of the group's row, and its tags are clicked there; the test
        // relies on those clicks reaching the popup's choice.
        ViewGroup tags = (ViewGroup) row(specs, group).findViewById(R.id.m_grid);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(value)) {
                tags.getChildAt(i).performClick();
                return;
            }
        }
        // Failing on an unknown value keeps a typo from passing silently as a choice not made.
        throw new AssertionError("no tag " + value);
    }

    @Test
    public void specsChooseTheProductAndItsStock() throws Exception {
        Users.User u = login();
        MerchandiseDetailsActivity activity = openGoods("12");
        final View buy = buyPopup(activity, R.id.m_add_shopcart_click).getContentView();
        ListView specs = (ListView) buy.findViewById(R.id.m_guige_list);
        // Goods 12 has two spec groups, and confirming stays disabled until a spec combination is
        // chosen.
        assertEquals(2, count(specs));
        assertEquals("颜色", text(row(specs, 0), R.id.m_name));
        assertFalse(buy.findViewById(R.id.m_ok).isEnabled());

        choose(specs, 0, "黑色");
        choose(specs, 1, "XL");
        // The stock of the chosen combination is fetched asynchronously, so the test waits for it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(buy, R.id.m_kucun).equals("库存：5");
            }
        });
        assertTrue(buy.findViewById(R.id.m_ok).isEnabled());
        // Four clicks take the quantity from 1 to 5, which equals the stock, and there plus
        // becomes disabled.
        for (int i = 0; i < 4; i++) {
            buy.findViewById(R.id.m_jia_num).performClick();
        }
        assertEquals("5", text(buy, R.id.m_num));
        assertFalse(buy.findViewById(R.id.m_jia_num).isEnabled());
        buy.findViewById(R.id.m_ok).performClick();
        waitForToast("加入购物车成功");
        // The cart entry records the product of the chosen combination.
        assertEquals(1206, u.cart.get(0).products_id);
        assertEquals(5, u.cart.get(0).num);

        // The popup is opened again, and the test keeps using the views from the first opening, so
        // the popup shows the same content view each time.
        buyPopup(activity, R.id.m_add_shopcart_click);
        choose(specs, 0, "白色");
        // A combination with no stock shows a toast, sets stock and price to zero and disables
        // confirming.
        waitForToast("库存不足");
        assertEquals("库存：0", text(buy, R.id.m_kucun));
        assertEquals("￥0.0", text(buy, R.id.m_price));
        assertFalse(buy.findViewById(R.id.m_ok).isEnabled());
    }

    @Test
    public void buyNowOpensTheOrder() throws Exception {
        login();
        MerchandiseDetailsActivity activity = openGoods("4");
        // Buy now uses the same popup, but confirming starts the order screen instead of adding to
        // the cart.
        View buy = buyPopup(activity, R.id.m_buy_click).getContentView();
        buy.findViewById(R.id.m_jia_num).performClick();
        buy.findViewById(R.id.m_ok).performClick();
        Intent order = next(activity);
        assertEquals(OrderAffirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("4", order.getStringExtra("id"));
        assertEquals("2", order.getStringExtra("num"));
        // shop_id comes from the loaded shop, which is why openGoods waits for it.
        assertEquals("1", order.getStringExtra("shop_id"));
        assertEquals("", order.getStringExtra("posi_id"));
        assertEquals("1", order.getStringExtra("bibi"));
        assertEquals("1", order.getStringExtra("return"));
    }

    @Test
    public void buyingNeedsLogin() throws Exception {
        MerchandiseDetailsActivity activity = openGoods("1");
        activity.findViewById(R.id.m_add_shopcart_click).performClick();
        // Without a logged-in user, the button shows a login prompt and no popup is ever shown.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) ask.findViewById(R.id.ui_alert_message)).getText().toString());
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void collectToggles() throws Exception {
        Users.User u = login();
        MerchandiseDetailsActivity activity = openGoods("2");
        View goods = fragment(activity, GoodsFragment.class).getView();
        ImageView heart = (ImageView) goods.findViewById(R.id.m_collect_icon);
        // The icon starts as the not-collected picture.
        assertEquals(R.mipmap.gwc_sc_x, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // The text next to the icon toggles collecting, and the icon changes only after the server
        // answers.
        goods.findViewById(R.id.m_collect_text).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.pj_x;
            }
        });
        // The server's collects list now holds goods 2.
        assertTrue(u.collects.contains(2));

        goods.findViewById(R.id.m_collect_text).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.gwc_sc_x;
            }
        });
        assertFalse(u.collects.contains(2));
    }

    @Test
    public void serviceAndShop() throws Exception {
        MerchandiseDetailsActivity activity = openGoods("1");
        activity.findViewById(R.id.m_server_click).performClick();
        Dialog qq = ShadowDialog.getLatestDialog();
        assertTrue(qq.isShowing());
        // Each service contact row puts 客服： before the number.
        assertEquals("客服：12345001", text(row((ListView) qq.findViewById(R.id.m_qq_list), 0), R.id.m_qq_name));

        activity.findViewById(R.id.m_shop_click).performClick();
        Intent shop = next(activity);
        assertEquals(MerchantDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // The shop id is passed as a string.
        assertEquals("1", shop.getStringExtra("shopId"));

        // Goods 7 has no service contacts, so a toast shows instead of the dialog.
        MerchandiseDetailsActivity noQq = openGoods("7");
        noQq.findViewById(R.id.m_server_click).performClick();
        assertEquals("没有客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrUnknownGoods() throws Exception {
        open(MerchandiseDetailsActivity.class);
        // Without a goods_id extra, the page reports the missing id at once; showedToast checks
        // every toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast("商品Id为空"));

        MerchandiseDetailsActivity unknown = open(MerchandiseDetailsActivity.class,
                new Intent(app, MerchandiseDetailsActivity.class).putExtra("goods_id", "999"));
        // An id the server does not know makes the page finish itself once its request is
        // answered.
        waitFinished(unknown);
        assertTrue(ShadowToast.showedToast("该商品不存在"));
        // Goods that never loaded have no shop to open.
        unknown.findViewById(R.id.m_shop_click).performClick();
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
