/*
 * Tests the points shop grid fed by the stub's shared MineEndpoints.current.data.jifen_goods list.
 * Covered here are paging, swapping the empty view back for the grid on refresh, filtering by the
 * user's city, and the links to records, rules and the exchange. Tapping a goods' exchange button
 * shows a confirm dialog, and confirming it starts the address form with that goods' id. openShop
 * is package-visible so other tests can open the shop the way MineFragment does.
 */
package com.solnelor.yiheuser.mineother1;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.ExchangeActivity;
import com.solnelor.yiheuser.mine.activity.other.IntegraRuleActivity;
import com.solnelor.yiheuser.mine.activity.other.JiFenShopAdressActivity;
import com.solnelor.yiheuser.mine.activity.other.JifenShopActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: the points shop (its exchange, job 15, is in ExchangeTest). */
public class JifenShopTest extends MineOtherTest {

    /** The Intent MineFragment gives. */
    static JifenShopActivity openShop(String jifen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JifenShopActivity.class);
        // The "jifen" extra is shown as the balance exactly as given.
        intent.putExtra("jifen", jifen);
        return open(JifenShopActivity.class, intent);
    }

    @Test
    public void goodsAreListedPageByPage() throws Exception {
        login("13800000051");
        JifenShopActivity activity = openShop("120.00");
        GridView grid = (GridView) activity.findViewById(R.id.m_grid);
        // The first page holds 8 goods and the second the remaining 2. A third pull adds nothing.
        waitCount(grid, 8);
        assertEquals("积分商城", text(activity, R.id.m_title));
        assertEquals("120.00", text(activity, R.id.jifen_num));
        assertEquals("保温杯", text(row(grid, 0), R.id.merchandise_name));
        // The market price is shown with a full-width yen sign and two decimals.
        assertEquals("￥300.00", text(row(grid, 0), R.id.m_merchandise_market_price));

        BGARefreshLayout refresh = (BGARefreshLayout) activity.findViewById(R.id.m_refresh);
        loadMore(refresh);
        waitCount(grid, 10);
        loadMore(refresh);
        waitNoMore(refresh);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < count(grid); i++) {
            names.add(text(row(grid, i), R.id.merchandise_name));
        }
        // Collecting the names into a set and finding 10 shows the second page did not repeat
        // goods from the first.
        assertEquals(10, names.size());
    }

    @Test
    public void goodsOfARefreshReplaceTheEmptyView() throws Exception {
        login("13800000054");
        // Empties the shared goods list, keeping a copy, so the first load finds nothing and the
        // empty view replaces the grid.
        List<MineEndpoints.JifenGoods> goods = MineEndpoints.current.data.jifen_goods;
        List<MineEndpoints.JifenGoods> kept = new ArrayList<>(goods);
        goods.clear();
        final JifenShopActivity activity = openShop("0.00");
        // Read by reflection, since the grid is out of the layout while the empty view stands in
        // for it.
        GridView grid = ReflectionHelpers.getField(activity, "mGrid");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return replaced(activity, R.id.m_grid);
            }
        });
        goods.addAll(kept);
        // Calls the refresh callback directly, passing null for the layout, instead of simulating
        // a pull.
        activity.onBGARefreshLayoutBeginRefreshing(null);
        waitCount(grid, 8);
        assertFalse(replaced(activity, R.id.m_grid));
    }

    @Test
    public void onlyTheUsersCityGoodsAreShown() throws Exception {
        login("13800000052");
        // With city "1" only 7 goods match, which is fewer than a page. The city's own goods
        // 北京烤鸭礼盒 comes last.
        UserInfoUtils.setUserCityId(RuntimeEnvironment.getApplication(), "1");
        JifenShopActivity activity = openShop("0.00");
        GridView grid = (GridView) activity.findViewById(R.id.m_grid);
        waitCount(grid, 7);
        assertEquals("北京烤鸭礼盒", text(row(grid, 6), R.id.merchandise_name));
    }

    @Test
    public void linksOpenRecordsRulesAndTheExchange() throws Exception {
        login("13800000053");
        JifenShopActivity activity = openShop("0.00");
        GridView grid = (GridView) activity.findViewById(R.id.m_grid);
        waitCount(grid, 8);
        activity.findViewById(R.id.m_duihuan).performClick();
        assertEquals(ExchangeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.guize).performClick();
        Intent rule = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntegraRuleActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("积分规则", rule.getStringExtra("w_name"));
        assertEquals("/api/index/integralrule", rule.getStringExtra("w_url"));

        // The third goods' exchange button asks for confirmation first, and nothing is started
        // until the dialog is confirmed.
        row(grid, 2).findViewById(R.id.m_duihuan).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要兑换此商品吗？", text(confirm.findViewById(R.id.ui_alert_message), -1));
        SettingsTest.clickRight(confirm);
        Intent exchange = shadowOf(activity).getNextStartedActivity();
        assertEquals(JiFenShopAdressActivity.class.getName(), exchange.getComponent().getClassName());
        // The goods id travels as a string extra; for this row it is "3".
        assertEquals("3", exchange.getStringExtra("goods_id"));
    }
}
