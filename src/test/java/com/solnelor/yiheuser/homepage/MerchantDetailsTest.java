/*
 * Opens a shop's page from intent extras and checks several parts: the header row, goods grouped
 * into grids, the group drawer that moves the list, the QQ service dialog, the call confirmation
 * with and without a SIM, the login gate on the cart, and the title menu. openShop passes the
 * title "店" and waits until the shown title differs from it, which marks the shop's details as
 * loaded. header returns row 0 of the page's single ListView, where the shop's details sit above
 * the goods groups. Dialog and popup steps read the newest dialog or popup window from
 * Robolectric's shadows.
 */
package com.solnelor.yiheuser.homepage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.cart.activity.CartActivity;
import com.solnelor.yiheuser.homepage.activity.MerchandiseDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.SeekActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's page: its header, goods by group, the group drawer, QQ service, phone, cart and title menu. */
public class MerchantDetailsTest extends HomeTest {

    /**
     * The wait ends only when the title view shows something other than the "店" passed in the
     * title extra.
     */
    private MerchantDetailsActivity openShop(String id) throws Exception {
        final MerchantDetailsActivity activity = open(MerchantDetailsActivity.class,
                new Intent(app, MerchantDetailsActivity.class).putExtra("shopId", id).putExtra("title", "店"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(activity.getWindow().getDecorView(), R.id.m_title_title).equals("店");
            }
        });
        return activity;
    }

    /**
     * Position 0 of m_list_view is the shop header; goods groups follow from position 1.
     */
    private static View header(MerchantDetailsActivity activity) {
        return row((ListView) activity.findViewById(R.id.m_list_view), 0);
    }

    @Test
    public void headerAndGoodsByGroup() throws Exception {
        MerchantDetailsActivity activity = openShop("1");
        assertEquals("川味小馆", text(activity.getWindow().getDecorView(), R.id.m_title_title));
        View top = header(activity);
        assertEquals("￥68.00/人", text(top, R.id.m_merchant_price));
        assertEquals("北京市东城区王府井大街10号", text(top, R.id.m_address));
        assertEquals("本店新开业，全场九折", text(top, R.id.m_content));
        assertEquals("营业时间：10:00-22:00", text(top, R.id.m_time));

        ListView list = (ListView) activity.findViewById(R.id.m_list_view);
        // Three rows: the header and two goods groups.
        assertEquals(3, count(list));
        View group = row(list, 1);
        assertEquals("招牌菜", text(group, R.id.m_name));
        // Each group row holds its own GridView of goods cells.
        GridView grid = (GridView) group.findViewById(R.id.m_item_grid);
        assertEquals(3, count(grid));
        View cell = row(grid, 1);
        assertEquals("麻婆豆腐", text(cell, R.id.merchandise_name));
        assertEquals("￥18.00", text(cell, R.id.m_merchandise_price));
        cell.findViewById(R.id.m_click).performClick();
        Intent goods = next(activity);
        assertEquals(MerchandiseDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The goods id is passed as the string extra goods_id.
        assertEquals("2", goods.getStringExtra("goods_id"));

        // The drawer lists only groups, with no header, so its row 1 is the second group, which is
        // list row 2.
        ListView drawer = (ListView) activity.findViewById(R.id.m_shop_name_list);
        assertEquals(2, count(drawer));
        assertEquals("饮品", text(row(drawer, 1), R.id.m_name));
        row(drawer, 1).findViewById(R.id.m_click).performClick();
        // Tapping a drawer entry selects the matching list row; the header counts, so the second
        // group is position 2.
        assertEquals(2, list.getSelectedItemPosition());
    }

    @Test
    public void shopWithoutGoodsOrRating() throws Exception {
        MerchantDetailsActivity activity = openShop("10");
        View top = header(activity);
        // Shop 10 has no rating: the "none" view is shown and the score view is gone.
        assertEquals(View.VISIBLE, top.findViewById(R.id.m_merchant_none).getVisibility());
        assertEquals(View.GONE, top.findViewById(R.id.m_merchant_score).getVisibility());
        // Asking for all goods of a shop without goods gives a toast instead of a new page.
        activity.findViewById(R.id.m_all_shop).performClick();
        assertEquals("没有商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrUnknownShop() throws Exception {
        // Opened without a shopId extra, the activity toasts and finishes at once, so both can be
        // checked right after open.
        MerchantDetailsActivity none = open(MerchantDetailsActivity.class);
        assertTrue(none.isFinishing());
        assertEquals("没有该商店", ShadowToast.getTextOfLatestToast());

        // An unknown id is found only after the request returns, so the toast is awaited instead
        // of read at once.
        open(MerchantDetailsActivity.class, new Intent(app, MerchantDetailsActivity.class).putExtra("shopId", "99"));
        waitForToast("没有该商店");
    }

    @Test
    public void qqServiceAndPhone() throws Exception {
        MerchantDetailsActivity activity = openShop("1");
        activity.findViewById(R.id.m_server_click).performClick();
        Dialog qq = ShadowDialog.getLatestDialog();
        assertTrue(qq.isShowing());
        ListView numbers = (ListView) qq.findViewById(R.id.m_qq_list);
        assertEquals(2, count(numbers));
        View second = row(numbers, 1);
        assertEquals("客服：12345101", text(second, R.id.m_qq_name));
        // Tapping a number starts an ACTION_VIEW intent on the QQ chat scheme, with that number as
        // uin.
        second.findViewById(R.id.m_qq_name).performClick();
        Intent chat = next(activity);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345101&version=1", chat.getDataString());

        activity.findViewById(R.id.m_tel_click).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("13800000001", ((TextView) ask.findViewById(R.id.ui_alert_message)).getText().toString());
        // The alert's right-hand button confirms the call; the number shown in the message is the
        // one dialled.
        ask.findViewById(R.id.ui_alert_right).performClick();
        Intent call = next(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());

        // With the SIM state set to absent, confirming the call shows a toast and starts no
        // activity, so next returns null.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_ABSENT);
        activity.findViewById(R.id.m_tel_click).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_alert_right).performClick();
        assertEquals("请确认sim卡是否插入或者sim卡暂时不可用", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        // Shop 3 has no QQ numbers, so the service button toasts instead of opening the dialog.
        MerchantDetailsActivity noQq = openShop("3");
        noQq.findViewById(R.id.m_server_click).performClick();
        assertEquals("没有客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartAndTitleMenuNeedLogin() throws Exception {
        MerchantDetailsActivity activity = openShop("1");
        // While logged out, the cart button shows a login alert and starts nothing.
        activity.findViewById(R.id.m_shopcart_click).performClick();
        assertEquals("请先登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ui_alert_message)).getText().toString());
        assertNull(next(activity));

        login();
        // After login the same button opens CartActivity; the title's right button opens a popup
        // menu whose search entry opens SeekActivity.
        activity.findViewById(R.id.m_shopcart_click).performClick();
        assertEquals(CartActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.m_right_click).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.m_seek_click).performClick();
        assertEquals(SeekActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
