/*
 * Drives the delivery address list and the add / edit form against the stub server. address() adds
 * fixtures straight to the stub user's list, and openList waits until the adapter holds the
 * expected number of rows. row() builds and binds a row the way the adapter would, so clicks reach
 * the listeners it binds. Posted is registered on the default EventBus only by the picking test,
 * is unregistered after every test, and records the ids the list posts. type and pickFirstArea
 * fill the form in the order the screen requires: name before area.
 */
package com.solnelor.yiheuser.mineacc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.order.AddAdressActivity;
import com.solnelor.yiheuser.mine.activity.order.AddDeatilsActivity;
import com.solnelor.yiheuser.mine.bean.AdressEventBean;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.AddressUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: the list (settings, order confirmation, web page) and the add / edit screen. */
public class AddressTest extends MineAccTest {

    /** Catches what the list posts to the screen that opened it. */
    public static class Posted {
        /**
         * Ids in the order they were posted.
         */
        final List<String> ids = new ArrayList<>();

        /**
         * This EventBus finds subscriber methods by the name onEvent, so the name must stay.
         */
        public void onEvent(AdressEventBean e) {
            ids.add(e.getAdress_id());
        }
    }

    private final Posted posted = new Posted();

    @After
    public void quiet() {
        // Only one test registers the catcher, so the check keeps the others from unregistering
        // something never registered.
        if (EventBus.getDefault().isRegistered(posted)) {
            EventBus.getDefault().unregister(posted);
        }
    }

    /**
     * Every fixture has the same mobile and the same Beijing province, city and area with their
     * ids; status 1 marks the default and 0 any other.
     */
    private static Users.Address address(Users.User u, String name, String detail, int status) {
        Users.Address a = new Users.Address();
        // Ids are handed out by the stub server rather than chosen here.
        a.id = server.users.newAddressId();
        // The user's id is a numeric string here; a non-numeric one would throw
        // NumberFormatException.
        a.user_id = Integer.parseInt(u.id);
        a.username = name;
        a.mobile = "13312345678";
        a.province = "北京市";
        a.province_id = 110000;
        a.city = "北京市";
        a.city_id = 110100;
        a.area = "东城区";
        a.area_id = 110101;
        a.detail = detail;
        a.status = status;
        u.addresses.add(a);
        return a;
    }

    private static AddAdressActivity openList(Intent intent, final int rows) throws Exception {
        final AddAdressActivity a = open(AddAdressActivity.class, intent);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is filled from a server reply, so the count is polled rather than read
                // once.
                return list(a).getAdapter().getItemCount() == rows;
            }
        });
        return a;
    }

    private static Intent listIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), AddAdressActivity.class);
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.m_mine_message_list);
    }

    /** The row at the position, made and bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    private static View row(Activity a, int position) {
        RecyclerView rv = list(a);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A fresh holder is created and bound for the position, so the row exists whether or not
        // the RecyclerView has laid out its children; each call returns a new view.
        RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        return h.itemView;
    }

    @Test
    public void listShowsTheDefaultFirstSetsAnotherDefaultAndDeletes() throws Exception {
        Users.User u = login("13400000001");
        Users.Address home = address(u, "张三", "东四北大街1号", 1);
        Users.Address office = address(u, "李四", "王府井大街2号", 0);
        AddAdressActivity a = openList(listIntent(), 2);
        assertEquals("我的收货地址", text(a, R.id.m_title));
        View first = row(a, 0);
        assertEquals("张三", text(first, R.id.m_name));
        assertEquals("东四北大街1号", text(first, R.id.m_details_adress));
        // The default row is expected to have no default checkbox.
        assertTrue(first.findViewById(R.id.m_item_default) == null);

        ((CheckBox) row(a, 1).findViewById(R.id.m_item_default)).setChecked(true);
        waitForToast("设置成功");
        // Checking another row's box makes it the default on the stub and clears the old default;
        // the new default is also saved locally in AddressUtils.
        assertEquals(1, office.status);
        assertEquals(0, home.status);
        assertEquals(String.valueOf(office.id), AddressUtils.getAddress(a).getAid());
        assertEquals("李四", AddressUtils.getAddress(a).getName());

        // Row 0 holds the old default; it is deleted after a confirmation dialog, leaving only the
        // office address.
        row(a, 0).findViewById(R.id.m_item_delete).performClick();
        assertEquals("确认删除该地址吗?", alertMessage());
        confirm();
        waitForToast("删除成功");
        assertEquals(1, u.addresses.size());
        assertEquals(office, u.addresses.get(0));
    }

    @Test
    public void anEmptyListForgetsTheSavedAddress() throws Exception {
        login("13400000002");
        // A saved address is planted first so the test can see the empty reply clear it:
        // afterwards isHas is false and the id is empty.
        AddressUtils.saveAddress(RuntimeEnvironment.getApplication(),
                new com.solnelor.yiheuser.mine.bean.ShareAddress("9", true, "旧", "13300000000", "旧地址"));
        final AddAdressActivity a = open(AddAdressActivity.class, listIntent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !AddressUtils.getAddress(a).isHas();
            }
        });
        assertEquals("", AddressUtils.getAddress(a).getAid());
    }

    @Test
    public void pickingAnAddressForAnOrderOrAWebPage() throws Exception {
        Users.User u = login("13400000003");
        Users.Address home = address(u, "张三", "东四北大街1号", 1);
        Users.Address office = address(u, "李四", "王府井大街2号", 0);
        EventBus.getDefault().register(posted);

        // With zhizhi set to 1 the list acts as a picker: a row click posts that address's id
        // through EventBus and closes the list.
        AddAdressActivity a = openList(listIntent().putExtra("zhizhi", "1"), 2);
        row(a, 1).performClick();
        assertEquals(String.valueOf(office.id), posted.ids.get(0));
        assertTrue(a.isFinishing());

        a = openList(listIntent().putExtra("zhizhi", "1"), 2);
        // Leaving with the back arrow posts the default address's id, here home with status 1.
        a.findViewById(R.id.m_title_return).performClick();
        assertEquals(String.valueOf(home.id), posted.ids.get(1));

        // With type 100, a click on the row's outer area answers RESULT_OK with the address as
        // JSON under result, the id written as a bare number.
        a = openList(listIntent().putExtra("type", 100), 2);
        row(a, 1).findViewById(R.id.ll_out_side).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String json = shadowOf(a).getResultIntent().getStringExtra("result");
        assertTrue(json, json.contains("\"username\":\"李四\"") && json.contains("\"id\":" + office.id));
    }

    /** Types into the field as a user does: the field takes the focus first. */
    private static void type(Activity a, int id, String text) {
        EditText field = (EditText) a.findViewById(id);
        field.requestFocus();
        // The shadow's current focus is set too, so the activity reports this field as focused as
        // well as the field itself.
        shadowOf(a).setCurrentFocus(field);
        field.setText(text);
    }

    /** Opens the area picker once its regions have come, and picks the first province, city and county. */
    private static void pickFirstArea(final AddDeatilsActivity a) throws Exception {
        // Each poll clicks the area field again and succeeds once the latest dialog has a 确定
        // button and at least one visible wheel.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                a.findViewById(R.id.m_province).performClick();
                Dialog d = ShadowDialog.getLatestDialog();
                ArrayList<View> wheels = new ArrayList<>();
                d.getWindow().getDecorView().findViewsWithText(wheels, "确定", View.FIND_VIEWS_WITH_TEXT);
                return !wheels.isEmpty() && hasVisibleWheel(d.getWindow().getDecorView());
            }
        });
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        // No wheel is moved, so the first entry of each list is taken; in these tests that gives
        // 北京市-北京市-东城区 with area id 110101.
        ok.get(0).performClick();
    }

    /**
     * Searches depth first and returns true at the first visible NumberPicker, without looking
     * inside pickers.
     */
    private static boolean hasVisibleWheel(View v) {
        if (v instanceof NumberPicker) {
            return v.getVisibility() == View.VISIBLE;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasVisibleWheel(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void newAddressIsAddedWithTheAreaPicker() throws Exception {
        Users.User u = login("13400000004");
        AddAdressActivity list = openList(listIntent(), 0);
        list.findViewById(R.id.m_new_adress).performClick();
        Intent intent = next(list);
        assertEquals("新增收货地址", intent.getStringExtra("title"));

        AddDeatilsActivity a = open(AddDeatilsActivity.class, intent);
        assertEquals("新增收货地址", text(a, R.id.m_title));
        assertEquals("保存", text(a, R.id.m_right));
        a.findViewById(R.id.m_province).performClick();
        // The area picker will not open until a name is filled in, so the name is typed first.
        assertEquals("请先填写您的姓名", ShadowToast.getTextOfLatestToast());

        type(a, R.id.m_name, "王五");
        pickFirstArea(a);
        assertEquals("北京市-北京市-东城区", text(a, R.id.m_province));
        type(a, R.id.m_adress_details, "和平里1号");
        type(a, R.id.m_phone, "13398765432");
        ((CheckBox) a.findViewById(R.id.m_item_default)).setChecked(true);
        // The title bar's right button saves the form.
        a.findViewById(R.id.m_right).performClick();
        waitForToast("添加成功");
        assertTrue(a.isFinishing());
        // Saving closes the form and starts the address list again.
        assertEquals(AddAdressActivity.class.getName(), next(a).getComponent().getClassName());

        Users.Address added = u.addresses.get(0);
        assertEquals("王五", added.username);
        assertEquals("东城区", added.area);
        assertEquals(110101, added.area_id);
        assertEquals("和平里1号", added.detail);
        // The checked default box is stored as status 1.
        assertEquals(1, added.status);
    }

    @Test
    public void addressFormChecksNameAreaAndPhones() throws Exception {
        Users.User u = login("13400000005");
        AddDeatilsActivity a = open(AddDeatilsActivity.class);
        type(a, R.id.m_name, "王五");
        a.findViewById(R.id.m_right).performClick();
        // A name alone, with no area or details, is refused.
        assertEquals("请填写名称或者地址", ShadowToast.getTextOfLatestToast());

        pickFirstArea(a);
        type(a, R.id.m_adress_details, "和平里1号");
        a.findViewById(R.id.m_right).performClick();
        // With area and details but neither mobile nor telephone, the form asks for one of the
        // two.
        assertEquals("请填写手机号或者电话号其中一种", ShadowToast.getTextOfLatestToast());

        type(a, R.id.m_area_code, "12345");
        a.findViewById(R.id.m_right).performClick();
        // 12345 is refused as a telephone number, and nothing reaches the stub.
        assertEquals("电话号码格式错误", ShadowToast.getTextOfLatestToast());
        assertTrue(u.addresses.isEmpty());

        type(a, R.id.m_area_code, "010-12345678");
        a.findViewById(R.id.m_right).performClick();
        waitForToast("添加成功");
        assertEquals("010-12345678", u.addresses.get(0).telephone);
        // 010-12345678 is accepted as the telephone, and the untouched mobile is saved empty; one
        // of the two is enough.
        assertEquals("", u.addresses.get(0).mobile);
    }

    @Test
    public void addressIsEditedKeepingItsArea() throws Exception {
        Users.User u = login("13400000006");
        Users.Address home = address(u, "张三", "东四北大街1号", 1);
        home.telephone = "010-87654321";
        AddAdressActivity list = openList(listIntent(), 1);
        row(list, 0).findViewById(R.id.m_item_editor).performClick();
        Intent intent = next(list);
        // The edit form gets the address id as a string extra.
        assertEquals(String.valueOf(home.id), intent.getStringExtra("id"));

        AddDeatilsActivity a = open(AddDeatilsActivity.class, intent);
        assertEquals("修改收货地址", text(a, R.id.m_title));
        // The form's fields are filled from a server reply, so the test waits for the name before
        // reading the others.
        waitForText(a, R.id.m_name, "张三");
        assertEquals("北京市-北京市-东城区", text(a, R.id.m_province));
        assertEquals("13312345678", text(a, R.id.m_phone));
        assertEquals("010-87654321", text(a, R.id.m_area_code));
        type(a, R.id.m_adress_details, "东四北大街9号");
        a.findViewById(R.id.m_right).performClick();
        waitForToast("修改成功");
        // Only the details were retyped; the same stub address is updated in place, keeping its
        // area, area id and telephone.
        assertEquals(1, u.addresses.size());
        assertEquals("东四北大街9号", home.detail);
        assertEquals("东城区", home.area);
        assertEquals(110101, home.area_id);
        assertEquals("010-87654321", home.telephone);
    }
}
