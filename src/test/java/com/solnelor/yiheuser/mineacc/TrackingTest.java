/*
 * Checks the logistics screen and the third-party tracking page against shipments set up through
 * MineEndpoints.current.ship. openLogistics opens the screen with the extras the order-details
 * page sends, and waitForRows polls until the list adapter holds a given number of rows. Tests
 * prepare the shipment's track list or status on the stub first, then open the screen and wait on
 * its list or labels. Paging, retry after a failed first load, shop delivery and the signed state
 * each have their own test.
 */
package com.solnelor.yiheuser.mineacc;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.order.LogisticsActivity;
import com.solnelor.yiheuser.mine.activity.order.ThirdFindActivity;
import com.solnelor.yiheuser.stub.server.Catalogue;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Following a shipped order: the logistics timeline (order details) and the tracking page (My orders). */
public class TrackingTest extends MineAccTest {

    /**
     * Uses the same extras the details page puts on its logistics intent: the order id as a
     * string, the first goods image and the count "2".
     */
    private static LogisticsActivity openLogistics(Orders.Order o) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class);
        intent.putExtra("order_id", String.valueOf(o.id));
        intent.putExtra("goods_img", o.goods.get(0).img);
        intent.putExtra("num", "2");
        return open(LogisticsActivity.class, intent);
    }

    /**
     * Passes only when the adapter exists and holds exactly rows entries. A page that loads too
     * much or too little keeps it waiting.
     */
    private static ListView waitForRows(final LogisticsActivity a, final int rows) throws Exception {
        final ListView list = (ListView) a.findViewById(R.id.m_logistics_list);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
        return list;
    }

    @Test
    public void expressTimelineIsPagedByEightNewestFirst() throws Exception {
        Users.User u = login("13000000001");
        Orders.Order o = order(u, 2, 1);
        MineEndpoints.current.ship(o.id, "顺丰速运", "SF", "SF3001");
        // Each new track is inserted at the head of the list, so it ends up as stop 8, 7, …, 1
        // followed by the entry the shipment started with, nine entries in all.
        for (int i = 1; i <= 8; i++) {
            MineEndpoints.Track t = new MineEndpoints.Track();
            t.remark = "到达第" + i + "站";
            t.datetime = "2017-05-0" + i + " 10:00:00";
            MineEndpoints.current.shipments.get(o.id).list.add(0, t);
        }
        LogisticsActivity a = openLogistics(o);
        // The first page holds eight rows, so only the eight inserted stops show, newest first.
        ListView list = waitForRows(a, 8);
        assertEquals("物流详情", text(a, R.id.m_title));
        assertEquals("共2件", text(a, R.id.m_logistics_goods_num));
        assertEquals("物流状态  更新中", text(a, R.id.m_logistics_state));
        assertEquals("运单号：SF3001", text(a, R.id.m_logistics_yudan));
        assertEquals("信息来源：顺丰速运", text(a, R.id.m_logistics_information));
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("到达第8站", text(newest, R.id.item_vip_order_num));
        // The newest row's text is drawn in a highlight colour that the other rows are not
        // asserted to share.
        assertEquals(0xFFEC6A17, ((TextView) newest.findViewById(R.id.item_vip_order_num)).getCurrentTextColor());

        // Loading more fetches the second page, which holds only the shipment's first entry,
        // giving 9 rows. A third load finds nothing and the count stays at 9.
        a.onBGARefreshLayoutBeginLoadingMore(null);
        list = waitForRows(a, 9);
        assertEquals("商家已发货，顺丰速运已揽件", text(list.getAdapter().getView(8, null, list), R.id.item_vip_order_num));
        a.onBGARefreshLayoutBeginLoadingMore(null);
        waitForLoading();
        assertEquals(9, list.getAdapter().getCount());
    }

    @Test
    public void retryAfterARefusedFirstLoadShowsTheTimeline() throws Exception {
        Users.User u = login("13000000004");
        Orders.Order o = order(u, 2, 1);
        MineEndpoints.current.ship(o.id, "顺丰速运", "SF", "SF3004");
        // An empty user id makes the first load fail and show the error view. Restoring the id
        // before the retry lets the same screen load normally.
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), "");
        final LogisticsActivity a = openLogistics(o);
        waitForErrorView(a);
        UserInfoUtils.setId(a, u.id);
        a.findViewById(R.id.error_refresh).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) a.findViewById(R.id.m_logistics_list);
                // isShown checks that the list is visible again, not just filled behind the error
                // view.
                return list != null && list.isShown() && list.getAdapter() != null && list.getAdapter().getCount() == 1;
            }
        });
        assertEquals("运单号：SF3004", text(a, R.id.m_logistics_yudan));
    }

    @Test
    public void shopDeliveryShowsItsContactAndSignedShowsSigned() throws Exception {
        Users.User u = login("13000000002");
        Orders.Order o = order(u, 2, 1);
        // Empty carrier, code and waybill mean the shop delivers itself. The two waybill lines
        // then show the shop's name and number from the stub catalogue.
        MineEndpoints.current.ship(o.id, "", "", "");
        Catalogue.Shop shop = server.catalogue.shop(o.shop_id);
        LogisticsActivity a = openLogistics(o);
        waitForText(a, R.id.m_logistics_state, "配送方式：商家自行配送");
        assertEquals("联系人：" + shop.title, text(a, R.id.m_logistics_yudan));
        assertEquals("联系电话：" + shop.mobel, text(a, R.id.m_logistics_information));

        Orders.Order signed = order(u, 2, 1);
        MineEndpoints.current.ship(signed.id, "中通快递", "ZTO", "ZT3002");
        // Setting the stub shipment's status to "1" makes the state line read 已签收.
        MineEndpoints.current.shipments.get(signed.id).status = "1";
        waitForText(openLogistics(signed), R.id.m_logistics_state, "物流状态  已签收");
    }

    @Test
    public void thirdPartyPageOfTheWaybillIsLoaded() throws Exception {
        Users.User u = login("13000000003");
        Orders.Order o = order(u, 2, 1);
        MineEndpoints.current.ship(o.id, "顺丰速运", "SF", "SF3003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdFindActivity.class);
        intent.putExtra("order_id", String.valueOf(o.id));
        intent.putExtra("kuaidi_no", "SF3003");
        // The tracking page gets the waybill in kuaidi_no and loads it into a WebView. The test
        // polls the WebView shadow until a URL has been loaded, then checks that the waybill is
        // its no parameter.
        final ThirdFindActivity a = open(ThirdFindActivity.class, intent);
        assertEquals("物流详情", text(a, R.id.m_title_title));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl() != null;
            }
        });
        assertEquals("https://www.shop-api.example//api/shoporder/track?no=SF3003",
                shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
