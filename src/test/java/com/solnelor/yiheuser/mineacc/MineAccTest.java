package com.solnelor.yiheuser.mineacc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.stub.server.Catalogue;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account and order screen tests. */
public abstract class MineAccTest extends AppTest {

    /** A new account with this phone, logged in the way the app keeps it (id and phone in the prefs). */
    protected static Users.User login(String phone) {
        Users.User u = server.users.add(phone, "123456");
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), u.id);
        UserInfoUtils.setPhone(RuntimeEnvironment.getApplication(), phone);
        return u;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the view's text is the one given. */
    protected static void waitForText(final Activity a, final int id, final String expected) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(a, id));
            }
        });
    }

    /** Waits until every request that shows the loading dialog has been answered. */
    protected static void waitForLoading() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.getClass() == Dialog.class && d.isShowing() && d.findViewById(R.id.ui_alert_right) == null) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** The question dialog (UIAlertView) shown last: its message. */
    protected static String alertMessage() {
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.ui_alert_message);
    }

    /** Taps the right ("确定") button of the question dialog shown last. */
    protected static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ui_alert_right).performClick();
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * A delivered goods order of the first goods of the catalogue (2 pieces, 8 yuan postage, paid with Alipay unless
     * unpaid), in the state given, put straight into the server as the shop screens leave it.
     */
    protected static Orders.Order order(Users.User u, int status, int payStatus) {
        Catalogue.Goods g = server.catalogue.goods.get(0);
        Orders.Order o = server.orders.add(Orders.GOODS, Integer.parseInt(u.id));
        o.shop_id = g.shop_id;
        o.delivery_type = 2;
        Orders.Line line = new Orders.Line();
        line.goods_id = g.id;
        line.name = g.name;
        line.img = g.img;
        line.sell_price = g.sell_price;
        line.num = 2;
        o.goods.add(line);
        o.total_price = g.sell_price * 2;
        o.postage_price = 8;
        o.paid_price = o.total_price + 8;
        o.status = status;
        o.pay_status = payStatus;
        o.paid = status != 1;
        if (o.paid) {
            o.pay_method = "支付宝";
            o.trade_no = "2017" + o.id;
        }
        return o;
    }

    /** Lays the list out at phone size, so its rows (and the lists inside them) exist as views. */
    protected static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv;
    }

    /** What Alipay's server sends the backend once the user has paid the order (its notify_url). */
    protected static void alipayNotify(String orderSn) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.shop-api.example/api/alipay/notify").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(("out_trade_no=" + orderSn + "&trade_status=TRADE_SUCCESS&trade_no=2017" + orderSn).getBytes("UTF-8"));
        out.close();
        if (c.getResponseCode() != 200) {
            throw new IllegalStateException("notify answered " + c.getResponseCode());
        }
        c.disconnect();
    }
}
