package com.solnelor.yiheuser.mineother2;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.stub.server.Catalogue;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.StubServer;
import com.solnelor.yiheuser.stub.server.Users;

import org.robolectric.shadows.ShadowDialog;

/**
 * Pickup (到店消费) orders put straight into the server, in the state a test needs: the shop side that moves such
 * orders on (consumption, refunds) has no screen in the app.
 */
final class TicketOrders {

    private TicketOrders() {
    }

    /** A pickup order of 2 × goods 1 (and 1 × goods 2 when two lines are asked), in status/pay_status. */
    static Orders.Order pickup(StubServer server, Users.User u, int status, int payStatus, boolean twoLines) {
        Orders.Order o = server.orders.add(Orders.GOODS, Integer.parseInt(u.id));
        line(server, o, 1, 2);
        if (twoLines) {
            line(server, o, 2, 1);
        }
        Catalogue.Goods g = server.catalogue.goods(1);
        o.shop_id = g.shop_id;
        o.delivery_type = 1;
        o.status = status;
        o.pay_status = payStatus;
        o.paid = status != 1;
        o.pay_method = o.paid ? "微信支付" : "";
        o.trade_no = o.paid ? "T" + o.snid : "";
        o.paid_price = o.total_price;
        o.pay_time = o.paid ? o.created_at : 0;
        return o;
    }

    private static void line(StubServer server, Orders.Order o, int goodsId, int num) {
        Catalogue.Goods g = server.catalogue.goods(goodsId);
        Orders.Line l = new Orders.Line();
        l.goods_id = g.id;
        l.name = g.name;
        l.img = g.img;
        l.sell_price = g.sell_price;
        l.market_price = g.market_price;
        l.num = num;
        o.goods.add(l);
        o.total_price += g.sell_price * num;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Presses the right-hand ("确定") button of the confirmation dialog on screen. */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ui_alert_right).performClick();
    }
}
