/*
 * Drives the merchant application form under Robolectric against the stub server. Setup registers
 * a user, grants storage and camera permissions and opens the form, then waits for the district
 * spinner and the second industry spinner to get adapters. Private helpers type into fields,
 * choose an industry, pick a salesman through the search screen and attach photos through the
 * gallery result. The tests check the fields and upload keys the server receives, the order in
 * which invalid input is reported, deleting a photo by a long press, and the toast shown when the
 * form cannot load. The helpers read views of the activity opened in setup.
 */
package com.solnelor.yiheuser.mineother2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.JoinUsActivity;
import com.solnelor.yiheuser.mine.activity.other.JoinUsWebActivity;
import com.solnelor.yiheuser.mine.activity.other.SearchYewuyuanActivity;
import com.solnelor.yiheuser.ShadowOkHttpAndroidPlatform;
import com.solnelor.yiheuser.multi_image_selector.MultiImageSelectorActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: applying to join as a merchant (opened from the mine tab with no extras), with its photo uploads. */
@Config(shadows = ShadowOkHttpAndroidPlatform.class, instrumentedPackages = "okhttp3.internal")
public class JoinUsTest extends AppTest {

    /** A 1×1 PNG, the picture the gallery hands back. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    /**
     * Account created on the stub server in setup; its id is stored as the logged-in user and
     * later compared with the submitted user_id.
     */
    private Users.User user;
    private JoinUsActivity activity;

    @Before
    public void openForm() throws Exception {
        user = server.users.add("13800000032", "123456");
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), user.id);
        // Both permissions are granted before the screen opens, so the photo flow in addPhoto does
        // not hang on a runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        activity = open(JoinUsActivity.class);
        // The form fills its district and category spinners only after its data arrives, and the
        // helpers read their adapters, so setup does not return until both adapters exist.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return spinner(R.id.m_adress_details).getAdapter() != null && spinner(R.id.m_spnner_hangye2).getAdapter() != null;
            }
        });
    }

    private Spinner spinner(int id) {
        return (Spinner) activity.findViewById(id);
    }

    /**
     * setText fires the field's text watchers, which is why the inline error rows in the
     * validation test show right after typing, with no commit.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Every field gets a value that passes validation, and ticking default_address enables the
     * commit button. Fixed phone and email stay empty, which the full application in the first
     * test accepts.
     */
    private void fillValidFields() {
        type(R.id.m_login_zhanghao, "13900000032");
        type(R.id.m_join_pass, "abc12345");
        type(R.id.m_join_name, "好味小厨");
        type(R.id.m_acount_price, "50");
        type(R.id.m_youfei_price, "99");
        type(R.id.m_jifen_custom, "5");
        type(R.id.m_link_man, "王五");
        type(R.id.m_shop_fix_phone, "");
        type(R.id.m_phone_num, "13900000033");
        type(R.id.m_email, "");
        type(R.id.m_shop_adress, "东城区某街1号");
        type(R.id.m_kaihu_bank, "中国银行北京分行");
        type(R.id.m_kaihu_name, "王五");
        type(R.id.m_bank_num, "6216000000000000");
        ((android.widget.CheckBox) activity.findViewById(R.id.default_address)).setChecked(true);
    }

    /** Picks the first category and its first kind of business in the two industry spinners. */
    private void chooseIndustry() throws Exception {
        // The second spinner only gets its entries after the first changes, so the code waits
        // until it holds more than one entry before selecting index 1 in it.
        spinner(R.id.m_spnner_hangye1).setSelection(1);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return spinner(R.id.m_spnner_hangye2).getAdapter().getCount() > 1;
            }
        });
        spinner(R.id.m_spnner_hangye2).setSelection(1);
        // Returns only once position 1 is really selected, so a later commit sees the chosen kind
        // of business.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return spinner(R.id.m_spnner_hangye2).getSelectedItemPosition() == 1;
            }
        });
    }

    /** Taps a photo slot, picks the gallery in the dialog and hands back a picture; waits for the upload to show. */
    private void addPhoto(int iconId, final int shownId) throws Exception {
        // Drawable and visibility are captured before the pick so that completion can be seen by
        // either one changing. Some slots show the picture in place (shownId equals iconId),
        // others reveal the next slot.
        final ImageView shown = (ImageView) activity.findViewById(shownId);
        final Drawable before = shown.getDrawable();
        final int visibleBefore = shown.getVisibility();
        activity.findViewById(iconId).performClick();
        // Tapping the slot opens a chooser dialog; its m_photo view starts the image picker for a
        // result, which Robolectric records instead of launching.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.m_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("max_select_count", 0));
        // A real temporary file is written because the screen gets only a path and must read the
        // picture from it to upload.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The result must carry the request's intent so the screen routes it to the slot that
        // asked; the paths go in a one-item select_result list.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The Drawable is compared by reference, so any new drawable object set on the
                // slot counts as done.
                return shown.getDrawable() != before || shown.getVisibility() != visibleBefore;
            }
        });
    }

    private void commit() {
        activity.findViewById(R.id.m_commit_btn).performClick();
    }

    /** The salesman is picked on the search screen, found by a part of the name. */
    private void pickSalesman() {
        // The search screen is started for a result and only recorded, so the test opens it itself
        // from the captured intent.
        activity.findViewById(R.id.m_spnner_yewu_type).performClick();
        ShadowActivity.IntentForResult forSalesman = shadowOf(activity).getNextStartedActivityForResult();
        SearchYewuyuanActivity search = open(SearchYewuyuanActivity.class, forSalesman.intent);
        ((EditText) search.findViewById(R.id.m_seek)).setText("李");
        // Enter runs the search; idling the main looper lets the filtered list lay out its rows
        // before the first row is clicked.
        search.findViewById(R.id.m_seek).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ListView) search.findViewById(R.id.m_list_view)).getChildAt(0).findViewById(R.id.text1).performClick();
        // The search screen's result code and intent are fed back into the form by hand, and that
        // result is what sets the salesman field text checked next.
        shadowOf(activity).receiveResult(forSalesman.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("李娜", text(R.id.m_spnner_yewu_type));
    }

    @Test
    public void anApplicationWithItsPhotosIsSentAndLeadsToTheContract() throws Exception {
        assertEquals("申请加盟", text(R.id.m_title));
        fillValidFields();
        chooseIndustry();

        pickSalesman();
        // another district drops the salesman of the first
        spinner(R.id.m_adress_details).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With the salesman dropped, the field falls back to 非业务员, the first entry of the salesman
        // list.
        assertEquals("非业务员", text(R.id.m_spnner_yewu_type));
        // Going back to the first district still leaves no salesman, so the pick is repeated
        // before submitting.
        spinner(R.id.m_adress_details).setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickSalesman();

        // Slots 1 and 4 show their picture in place, while slots 5, 6 and 9 reveal slots 6, 7 and
        // 10. Five photos give five uploads in this order, and the key checks below rely on that
        // order.
        addPhoto(R.id.m_menmian1_icon, R.id.m_menmian1_icon);
        addPhoto(R.id.m_menmian4_icon, R.id.m_menmian4_icon);
        addPhoto(R.id.m_menmian5_icon, R.id.m_menmian6_icon);
        addPhoto(R.id.m_menmian6_icon, R.id.m_menmian7_icon);
        addPhoto(R.id.m_menmian9_icon, R.id.m_menmian10_icon);
        assertEquals(5, server.uploads.size());
        // Drains the picker intents still queued, so the wait after commit can only be met by the
        // contract screen.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the gallery screens started above
        }

        commit();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent contract = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinUsWebActivity.class.getName(), contract.getComponent().getClassName());
        // The newest application on the stub server is the one just sent; its shopId ties it to
        // the contract screen's ID extra and url.
        MineEndpoints.JoinApplication j = MineEndpoints.current.joins.get(MineEndpoints.current.joins.size() - 1);
        assertEquals(j.shopId, contract.getStringExtra("ID"));
        assertEquals("https://www.shop-app.example//api/join/protocol?shopId=" + j.shopId, contract.getStringExtra("url"));
        // Submitting leaves the contract unsigned; signing is left to the contract screen.
        assertFalse(j.signed);
        Map<String, String> f = j.fields;
        assertEquals(user.id, f.get("user_id"));
        assertEquals("13900000032", f.get("username"));
        assertEquals("好味小厨", f.get("title"));
        assertEquals("1", f.get("city"));
        assertEquals("110101", f.get("area"));
        assertEquals("2", f.get("salesman_id"));
        assertEquals("1", f.get("delivery_type"));
        assertEquals("1", f.get("cate_id"));
        assertEquals("101", f.get("cate_two_id"));
        assertEquals("13900000033", f.get("phone"));
        assertEquals("0", f.get("can_kfp"));
        // Relies on server.uploads keeping upload order. Keys 0 and 1 become logo_img and
        // logo_wap_img, keys 2 and 3 are joined with a comma into image, and key 4 is approve_img.
        ArrayList<String> keys = new ArrayList<>(server.uploads.keySet());
        assertEquals(keys.get(0), f.get("logo_img"));
        assertEquals(keys.get(1), f.get("logo_wap_img"));
        assertEquals(keys.get(2) + "," + keys.get(3), f.get("image"));
        assertEquals(keys.get(4), f.get("approve_img"));

        // A second commit with the same account reaches the server and is refused with a toast.
        commit();
        waitForToast("该账号已申请入驻");
    }

    @Test
    public void theFirstWrongFieldIsPointedOutThenIndustryAndPhotosAreAskedFor() throws Exception {
        // Saved so that the end of the test can show that no invalid attempt reached the server.
        int applications = MineEndpoints.current.joins.size();
        // Commit stays disabled until default_address is ticked, even though every field is still
        // empty.
        assertFalse(activity.findViewById(R.id.m_commit_btn).isEnabled());
        ((android.widget.CheckBox) activity.findViewById(R.id.default_address)).setChecked(true);
        assertTrue(activity.findViewById(R.id.m_commit_btn).isEnabled());
        commit();
        // With everything empty, the account field is reported first: a general toast plus focus
        // on that field.
        assertEquals("输入格式不正确或者未填写", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.m_login_zhanghao).isFocused());

        // A seven-digit account is malformed, and its error row shows as soon as the text changes.
        type(R.id.m_login_zhanghao, "1380000");
        assertEquals(View.VISIBLE, visibility(R.id.layout_lin1));
        assertEquals("账号格式错误", text(R.id.m_text_one));

        fillValidFields();
        // Only the contact is cleared, so when commit stops with focus there, every field checked
        // before it has passed.
        type(R.id.m_link_man, "");
        assertEquals(View.VISIBLE, visibility(R.id.layout_lin8));
        assertEquals("联系人不能为空", text(R.id.m_text_nine));
        commit();
        assertTrue(activity.findViewById(R.id.m_link_man).isFocused());

        type(R.id.m_link_man, "王五");
        // The optional fixed phone is checked only when filled: 123 fails here, while the empty
        // value passes below.
        type(R.id.m_shop_fix_phone, "123");
        assertEquals(View.VISIBLE, visibility(R.id.layout_lin9));
        assertEquals("格式不正确", text(R.id.m_text_eight));
        commit();
        assertTrue(activity.findViewById(R.id.m_shop_fix_phone).isFocused());

        type(R.id.m_shop_fix_phone, "");
        // Once all text fields pass, the industry is asked for next, and only after it is chosen
        // are the photos asked for.
        commit();
        assertEquals("请选择所属行业", ShadowToast.getTextOfLatestToast());
        chooseIndustry();
        commit();
        assertEquals("请添加必要的图片", ShadowToast.getTextOfLatestToast());
        assertEquals(applications, MineEndpoints.current.joins.size());
    }

    @Test
    public void aPhotoIsDeletedByALongPressOnIt() throws Exception {
        // Picking into slot 5 reveals slot 6 as the next, still empty slot.
        addPhoto(R.id.m_menmian5_icon, R.id.m_menmian6_icon);
        assertEquals(View.VISIBLE, visibility(R.id.m_menmian6_icon));
        // The empty "+" slot after the picture holds no picture to delete.
        activity.findViewById(R.id.m_menmian6_icon).performLongClick();
        // The empty slot refuses the long press with a toast and stays visible.
        assertEquals("没有图片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(R.id.m_menmian6_icon));
        // A long press on slot 5 deletes its picture and hides slot 6 again.
        activity.findViewById(R.id.m_menmian5_icon).performLongClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(R.id.m_menmian6_icon));
    }

    @Test
    public void aFormThatCannotLoadSaysWhy() throws Exception {
        // Makes the stub server fail the form's loading call; restartServer in finally gives later
        // tests a working server even if the wait times out.
        failing("/api/join/index");
        try {
            // Earlier toasts are cleared so the wait can only be met by a toast from this newly
            // opened screen.
            ShadowToast.reset();
            open(JoinUsActivity.class);
            waitForToast("服务器异常，请稍后再试");
        } finally {
            restartServer();
        }
    }
}
