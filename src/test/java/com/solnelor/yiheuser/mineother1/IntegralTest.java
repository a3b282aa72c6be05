/*
 * Tests IntegralActivity in both modes chosen by the int extra "type". Type 1 is the points
 * ledger, paged from the server, with a link to the rule page. Type 2 is the lottery coin ledger,
 * which comes whole in one answer and has no rule link. The balance shown is the "jifen" extra,
 * not a sum of the entries. A refused answer clears the stored user id and shows the error view.
 */
package com.solnelor.yiheuser.mineother1;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.IntegraRuleActivity;
import com.solnelor.yiheuser.mine.activity.other.IntegralActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 and 12: the points and lottery coin balances with their history. */
public class IntegralTest extends MineOtherTest {

    /** The Intent MineFragment (type 1) or the lottery page (type 2) gives. */
    private static IntegralActivity openType(int type, String jifen) {
        // "type" goes as an int and "jifen" as a string that is shown unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("jifen", jifen);
        return open(IntegralActivity.class, intent);
    }

    @Test
    public void pointsHistoryIsShownPageByPage() throws Exception {
        Users.User u = login("13800000041");
        // 1 + 7 + 1 = 9 entries, and 500 + 7 × 5 − 200 = 335 matches the passed "335.00".
        MineEndpoints.current.jifen(u, "充值返积分", 500);
        for (int i = 1; i <= 7; i++) {
            MineEndpoints.current.jifen(u, "签到" + i, 5);
        }
        MineEndpoints.current.jifen(u, "兑换商品-雨伞", -200);
        IntegralActivity activity = openType(1, "335.00");
        ListView list = (ListView) activity.findViewById(R.id.m_jifen_details);
        // The first page holds 8 rows, newest first, so the oldest entry (充值返积分) arrives alone on
        // the second page at row 8.
        waitCount(list, 8);
        assertEquals("我的积分", text(activity, R.id.m_title));
        assertEquals("335.00", text(activity, R.id.m_jifen_num));
        View first = row(list, 0);
        assertEquals("兑换商品-雨伞", text(first, R.id.item_vip_order_num));
        // Amounts have two decimals, a sign and "点". Negative amounts use 0xff0069ca and positive
        // ones 0xffec6a17.
        assertEquals("-200.00点", text(first, R.id.itme_grow_num));
        assertEquals(0xff0069ca, ((TextView) first.findViewById(R.id.itme_grow_num)).getCurrentTextColor());
        assertEquals("+5.00点", text(row(list, 1), R.id.itme_grow_num));
        assertEquals(0xffec6a17, ((TextView) row(list, 1).findViewById(R.id.itme_grow_num)).getCurrentTextColor());

        BGARefreshLayout refresh = (BGARefreshLayout) activity.findViewById(R.id.m_bgfresh);
        loadMore(refresh);
        waitCount(list, 9);
        assertEquals("充值返积分", text(row(list, 8), R.id.item_vip_order_num));
        loadMore(refresh);
        waitNoMore(refresh);
        assertEquals(9, count(list));

        activity.findViewById(R.id.m_jifen_rule).performClick();
        Intent rule = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntegraRuleActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("积分规则", rule.getStringExtra("w_name"));
        // The rule link sends the same title and path as the points shop's rule link.
        assertEquals("/api/index/integralrule", rule.getStringExtra("w_url"));
    }

    @Test
    public void lotteryCoinsAreListedOnceWithoutRule() throws Exception {
        Users.User u = login("13800000042");
        for (int i = 1; i <= 7; i++) {
            MineEndpoints.Points p = new MineEndpoints.Points();
            p.user_id = u.id;
            // Entries 1 to 6 gain 2 each and entry 7 spends 1, dated 05-01 to 05-07. Newest first
            // puts 抽奖消耗 at row 0.
            p.memo = i == 7 ? "抽奖消耗" : "抽奖获得" + i;
            p.jifen = i == 7 ? -1 : 2;
            p.created_at = "2024-05-0" + i + " 10:00:00";
            MineEndpoints.current.lotteryLog.add(p);
        }
        IntegralActivity activity = openType(2, "11");
        ListView list = (ListView) activity.findViewById(R.id.m_jifen_details);
        waitCount(list, 7);
        assertEquals("我的抽奖币", text(activity, R.id.m_title));
        assertEquals("剩余抽奖币", text(activity, R.id.m_jifen_sheng));
        assertEquals(View.GONE, activity.findViewById(R.id.m_jifen_rule).getVisibility());
        assertEquals("抽奖消耗", text(row(list, 0), R.id.item_vip_order_num));
        assertEquals("-1.00点", text(row(list, 0), R.id.itme_grow_num));
        assertEquals("+2.00点", text(row(list, 1), R.id.itme_grow_num));

        // The whole ledger comes in one answer: pulling for more must not list it twice.
        BGARefreshLayout refresh = (BGARefreshLayout) activity.findViewById(R.id.m_bgfresh);
        loadMore(refresh);
        waitNoMore(refresh);
        assertEquals(7, count(list));
    }

    @Test
    public void refusedAnswerShowsItsMessageAndTheErrorView() throws Exception {
        Users.User u = login("13800000043");
        // A disabled account makes the server refuse with its message, which is shown as a toast.
        // The stored id is cleared and the error view with its retry button replaces the list.
        u.disabled = true;
        IntegralActivity activity = openType(1, "0.00");
        waitForToast("该账号已禁用");
        assertEquals("", UserInfoUtils.getId(activity));
        assertTrue(replaced(activity, R.id.m_bgfresh));
        assertTrue(activity.findViewById(R.id.error_refresh).isShown());
    }
}
