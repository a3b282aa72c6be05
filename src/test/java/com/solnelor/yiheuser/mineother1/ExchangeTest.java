/*
 * Tests the address form for exchanging points-shop goods. openFor launches it with a goods id and
 * waits until the region data is loaded, so that the region picker can be used. type gives a field
 * the focus before typing, and pickRegion confirms the picker's first entries. The tests then
 * check the toasts, the MainActivity intent, the user's points, and the last record in the stub's
 * exchanges list.
 */
package com.solnelor.yiheuser.mineother1;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.other.JiFenShopAdressActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Users;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: exchanging a points shop goods, with the address it is sent to. */
public class ExchangeTest extends MineOtherTest {

    /** The Intent JifenShopActivity gives after the user confirms the exchange; waits for the regions. */
    private static JiFenShopAdressActivity openFor(String goodsId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiFenShopAdressActivity.class);
        intent.putExtra("goods_id", goodsId);
        final JiFenShopAdressActivity activity = open(JiFenShopAdressActivity.class, intent);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // options1Items is a private list read by reflection, and it is non-empty once the
                // regions have arrived.
                return !((List<?>) ReflectionHelpers.getField(activity, "options1Items")).isEmpty();
            }
        });
        return activity;
    }

    /** The user taps the field (it takes the focus; Robolectric keeps the activity's focus apart) and types. */
    private static void type(JiFenShopAdressActivity a, int id, String text) {
        EditText field = (EditText) a.findViewById(id);
        field.requestFocus();
        // Without setCurrentFocus the activity's reported focus would not follow the field.
        shadowOf(a).setCurrentFocus(field);
        field.setText(text);
    }

    /** Opens the region picker and takes the first province, city and district. */
    private static void pickRegion(JiFenShopAdressActivity a) {
        a.findViewById(R.id.m_province).performClick();
        // Taken as the latest dialog the activity showed. Confirming without turning the wheels
        // picks the first province, city and district, shown as "北京市-北京市-东城区".
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        findText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    private static MineEndpoints.Exchange lastExchange() {
        List<MineEndpoints.Exchange> all = MineEndpoints.current.exchanges;
        // Returns null on an empty list. Otherwise it returns the record added last.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    @Test
    public void goodsIsExchangedForPoints() throws Exception {
        Users.User u = login("13800000061");
        // Starts the user at 500 points. Goods "3" leaves 400, so it costs 100.
        MineEndpoints.current.jifen(u, "充值返积分", 500);
        JiFenShopAdressActivity activity = openFor("3");
        assertEquals("请输入邮送地址", text(activity, R.id.m_title));
        assertEquals("确认", text(activity, R.id.m_right));
        type(activity, R.id.m_name, "王小明");
        pickRegion(activity);
        assertEquals("北京市-北京市-东城区", text(activity, R.id.m_province));
        type(activity, R.id.m_adress_details, "长安街1号");
        type(activity, R.id.m_phone, "13800000061");
        activity.findViewById(R.id.m_right).performClick();
        waitForToast("兑换成功");

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Here "index" is an int extra, and the default -1 exposes a missing value.
        assertEquals(4, main.getIntExtra("index", -1));
        assertEquals(400, u.jifen, 0.001);
        MineEndpoints.Exchange x = lastExchange();
        assertEquals("帆布袋", x.goods_name);
        assertEquals("王小明", x.username);
        assertEquals("北京市-北京市-东城区", x.quyu);
        assertEquals("长安街1号", x.site);
        assertEquals("13800000061", x.iphone);
        // With only a mobile given, the landline is sent as "".
        assertEquals("", x.guhua);
    }

    @Test
    public void aLandlineAloneIsEnoughAndSentWithoutItsAreaCode() throws Exception {
        Users.User u = login("13800000062");
        MineEndpoints.current.jifen(u, "充值返积分", 500);
        JiFenShopAdressActivity activity = openFor("2");
        type(activity, R.id.m_name, "李四");
        pickRegion(activity);
        type(activity, R.id.m_adress_details, "西湖路2号");
        // "0571-1234567" is sent as guhua "1234567", the part after the hyphen, and the mobile as
        // "".
        type(activity, R.id.m_area_code, "0571-1234567");
        activity.findViewById(R.id.m_right).performClick();
        waitForToast("兑换成功");
        assertEquals("", lastExchange().iphone);
        assertEquals("1234567", lastExchange().guhua);
    }

    @Test
    public void formIsCheckedBeforeSending() throws Exception {
        login("13800000063");
        JiFenShopAdressActivity activity = openFor("3");
        // The region picker is refused until a name is typed, and no dialog is created.
        activity.findViewById(R.id.m_province).performClick();
        assertEquals("请先填写您的姓名", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The name is still empty here, yet the phone-format toast appears, so a malformed
        // landline is reported before the name check.
        type(activity, R.id.m_area_code, "12345");
        activity.findViewById(R.id.m_right).performClick();
        assertEquals("电话号码格式错误", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.m_area_code, "");
        type(activity, R.id.m_name, "王小明");
        type(activity, R.id.m_adress_details, "长安街1号");
        activity.findViewById(R.id.m_right).performClick();
        // Name and details without a region give this toast.
        assertEquals("请填写名称或者地址", ShadowToast.getTextOfLatestToast());
        pickRegion(activity);
        activity.findViewById(R.id.m_right).performClick();
        // Everything but a phone number gives this toast.
        assertEquals("请填写手机号或者电话号其中一种", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooFewPointsAreRefusedByTheServer() throws Exception {
        Users.User u = login("13800000064");
        MineEndpoints.current.jifen(u, "充值返积分", 500);
        // Goods "4" costs more than the 500 points, so the server refuses it. No activity is
        // started and the balance is unchanged.
        JiFenShopAdressActivity activity = openFor("4");
        type(activity, R.id.m_name, "王小明");
        pickRegion(activity);
        type(activity, R.id.m_adress_details, "长安街1号");
        type(activity, R.id.m_phone, "13800000064");
        activity.findViewById(R.id.m_right).performClick();
        waitForToast("积分不足");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(500, u.jifen, 0.001);
    }
}
