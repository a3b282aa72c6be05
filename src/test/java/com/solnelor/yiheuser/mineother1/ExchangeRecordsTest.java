/*
 * Tests the exchange records list through MineOtherTest's helpers: login, opening, counting rows,
 * pulling for more, and waiting until nothing more comes. Records are put straight into the stub's
 * shared MineEndpoints.current.exchanges list. One test pages through 31 records. The other fails
 * the first load with no user id, then retries from the error view after setting the id.
 */
package com.solnelor.yiheuser.mineother1;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.ExchangeActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 16: the exchange records, 30 to a page. */
public class ExchangeRecordsTest extends MineOtherTest {

    /**
     * Every seeded record uses goods id "1" and is tied to the user only by user_id.
     */
    private static void record(Users.User u, String goods, int jifen, String time) {
        MineEndpoints.Exchange x = new MineEndpoints.Exchange();
        x.user_id = u.id;
        x.goods_id = "1";
        x.goods_name = goods;
        x.jifen = jifen;
        x.created_at = time;
        MineEndpoints.current.exchanges.add(x);
    }

    @Test
    public void recordsAreListedPageByPage() throws Exception {
        Users.User u = login("13800000071");
        // 30 older records plus 1 newer give a first page of 30. That page starts with the newer
        // 保温杯, so the list is newest first.
        for (int i = 0; i < 30; i++) {
            record(u, "帆布袋", 100, "2024-05-01 10:00:00");
        }
        record(u, "保温杯", 300, "2024-05-02 09:30:00");
        ExchangeActivity activity = open(ExchangeActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.m_exchange_list);
        waitCount(list, 30);
        assertEquals("兑换记录", text(activity, R.id.m_title));
        View first = row(list, 0);
        assertEquals("保温杯", text(first, R.id.m_shop_name));
        assertEquals("2024-05-02 09:30:00", text(first, R.id.m_item_time));
        assertEquals("300", text(first, R.id.m_item_num));

        BGARefreshLayout refresh = (BGARefreshLayout) activity.findViewById(R.id.m_bgfresh);
        // The second page holds the single remaining record, giving 31. A third pull adds nothing
        // and the layout reports there is no more.
        loadMore(refresh);
        waitCount(list, 31);
        loadMore(refresh);
        waitNoMore(refresh);
        assertEquals(31, count(list));
    }

    @Test
    public void retryAfterAFailedFirstLoadShowsTheRecords() throws Exception {
        // The user exists on the server but its id is not stored locally, so the first load is
        // refused with "请先登录" and the error view replaces the refresh layout.
        Users.User u = server.users.add("13800000072", "123456");
        record(u, "雨伞", 200, "2024-05-03 08:00:00");
        ExchangeActivity activity = open(ExchangeActivity.class);
        // Read from the activity's field by reflection, since the layout that holds the list has
        // been swapped out for the error view.
        RecyclerView list = ReflectionHelpers.getField(activity, "mExchangeList");
        waitForToast("请先登录");
        assertTrue(replaced(activity, R.id.m_bgfresh));

        // Storing the id locally is enough for the retry to be accepted. Once the rows arrive, the
        // list is shown again.
        UserInfoUtils.setId(activity, u.id);
        activity.findViewById(R.id.error_refresh).performClick();
        waitCount(list, 1);
        assertTrue(list.isShown());
        assertEquals("雨伞", text(row(list, 0), R.id.m_shop_name));
    }
}
