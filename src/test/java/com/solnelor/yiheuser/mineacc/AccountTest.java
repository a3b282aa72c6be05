/*
 * Drives the account screen and its edit screens against the stub server. Each test signs in a
 * stub user, sets that user's fields and opens the screen. It then checks what the screen shows,
 * or what an edit writes back into the same user object. openAccount waits for the profile reply,
 * pickDate and collect work the birthday dialog's wheels, and chooseFromAlbum hands a picture back
 * as the album would. The config installs ShadowOkHttpAndroidPlatform and instruments
 * okhttp3.internal for the whole class.
 */
package com.solnelor.yiheuser.mineacc;

import com.solnelor.yiheuser.ShadowOkHttpAndroidPlatform;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.account.ImageEditActivity;
import com.solnelor.yiheuser.mine.activity.account.MyAccountActivity;
import com.solnelor.yiheuser.mine.activity.account.MyNicknameActivity;
import com.solnelor.yiheuser.mine.activity.account.MySexActivity;
import com.solnelor.yiheuser.mine.activity.account.My_AuthenticationActivity;
import com.solnelor.yiheuser.mine.activity.other.MyAuthenticationActivity;
import com.solnelor.yiheuser.multi_image_selector.MultiImageSelectorActivity;
import com.solnelor.yiheuser.stub.server.Call;
import com.solnelor.yiheuser.stub.server.Endpoint;
import com.solnelor.yiheuser.stub.server.Reply;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account page (MineFragment m_mine_deatils) and its edits: nickname, sex, birthday, avatar. */
@Config(shadows = ShadowOkHttpAndroidPlatform.class, instrumentedPackages = "okhttp3.internal")
public class AccountTest extends MineAccTest {

    /**
     * Waits until the phone number field is filled from the profile reply; tests read the other
     * fields only after this wait.
     */
    private static MyAccountActivity openAccount() throws Exception {
        final MyAccountActivity a = open(MyAccountActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(a, R.id.m_account_names).isEmpty();
            }
        });
        return a;
    }

    @Test
    public void profileShowsTheAccountWithMaskedIdentity() throws Exception {
        Users.User u = login("13800000001");
        u.nickname = "小明";
        u.sex = "2";
        u.growth = 600;
        u.credit = 90;
        // Birthday is kept as epoch seconds in a string: the date is parsed in the default time
        // zone and its milliseconds divided by 1000.
        u.birthday = String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse("1990-03-02").getTime() / 1000);
        u.status = 2;
        u.truename = "张三";
        // The 18-character card number is expected as its first five and last five characters with
        // eight stars between: 11010 + ******** + 74514.
        u.card_id = "110101199003074514";
        MyAccountActivity a = openAccount();
        assertEquals("账户管理", text(a, R.id.m_title));
        assertEquals("13800000001", text(a, R.id.m_account_names));
        assertEquals("小明", text(a, R.id.m_account_nicknames));
        assertEquals("女", text(a, R.id.m_account_s));
        assertEquals("1990-03-02", text(a, R.id.m_account_birthdays));
        // Growth 600 is expected to show as VIP2.
        assertEquals("VIP2", text(a, R.id.m_account_vips));
        assertEquals("90", text(a, R.id.m_credit_text));
        assertEquals("认证用户", text(a, R.id.m_account_cart));
        // A two-character name is expected as its first character followed by two stars.
        assertEquals("张**", text(a, R.id.tv_real_name));
        assertEquals("11010********74514", text(a, R.id.tv_cardid));
        // Status 2 is the verified state, and in it the verify button is disabled.
        assertFalse(a.findViewById(R.id.m_junction_button).isEnabled());
    }

    @Test
    public void aDisabledAccountIsSignedOut() throws Exception {
        Users.User u = login("13800000009");
        u.disabled = true;
        // openAccount is not used here: it waits for the phone number, which a disabled account
        // never shows.
        MyAccountActivity a = open(MyAccountActivity.class);
        waitForToast(Users.DISABLED);
        // The disabled reply clears the stored user id as well as leaving the fields empty.
        assertEquals("", UserInfoUtils.getId(a));
        assertEquals("", text(a, R.id.m_account_names));
    }

    @Test
    public void verifyButtonLeadsToDepositOrRealNameByDepositState() throws Exception {
        Users.User u = login("13800000002");
        MyAccountActivity a = openAccount();
        assertEquals("普通用户", text(a, R.id.m_account_cart));
        assertEquals(View.GONE, a.findViewById(R.id.ll_real_name).getVisibility());
        assertEquals("您还未认证,点我快速认证", text(a, R.id.m_junction_button));
        // Without a deposit the button leads to the deposit screen with type 2.
        a.findViewById(R.id.m_junction_button).performClick();
        Intent deposit = next(a);
        assertEquals(My_AuthenticationActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals("2", deposit.getStringExtra("type"));

        // The same user object is changed and the screen reopened, so each open reads the new
        // state. Status 1 shows a disabled in-progress button, and status 3 a failed one that
        // leads to real-name verification.
        u.deposit = true;
        u.status = 1;
        a = openAccount();
        assertEquals("认证中", text(a, R.id.m_junction_button));
        assertFalse(a.findViewById(R.id.m_junction_button).isEnabled());
        u.status = 3;
        a = openAccount();
        assertEquals("认证失败", text(a, R.id.m_junction_button));
        a.findViewById(R.id.m_junction_button).performClick();
        assertEquals(MyAuthenticationActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void nicknameIsChangedAndAnEmptyOneRefused() throws Exception {
        Users.User u = login("13800000003");
        MyAccountActivity account = openAccount();
        account.findViewById(R.id.m_account_nickname).performClick();
        Intent intent = next(account);
        assertEquals(MyNicknameActivity.class.getName(), intent.getComponent().getClassName());

        MyNicknameActivity a = open(MyNicknameActivity.class, intent);
        assertEquals("修改昵称", text(a, R.id.m_title));
        ((EditText) a.findViewById(R.id.m_update_nickname)).setText("   ");
        // Spaces alone count as empty, and the screen stays open after the refusal.
        a.findViewById(R.id.m_update_nickname_submit).performClick();
        waitForToast("昵称不能为空");
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.m_update_nickname)).setText(" 骑行达人 ");
        a.findViewById(R.id.m_update_nickname_submit).performClick();
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        // The saved nickname is trimmed.
        assertEquals("骑行达人", u.nickname);
    }

    @Test
    public void sexIsChangedFromTheOneShown() throws Exception {
        Users.User u = login("13800000004");
        u.sex = "1";
        MyAccountActivity account = openAccount();
        assertEquals("男", text(account, R.id.m_account_s));
        account.findViewById(R.id.m_account_sex).performClick();
        Intent intent = next(account);
        // The current sex code travels to the sex screen, which checks the matching button.
        assertEquals("1", intent.getStringExtra("sex"));

        MySexActivity a = open(MySexActivity.class, intent);
        RadioButton man = (RadioButton) a.findViewById(R.id.m_update_sex_rb1);
        RadioButton woman = (RadioButton) a.findViewById(R.id.m_update_sex_rb2);
        assertTrue(man.isChecked());
        woman.performClick();
        assertFalse(man.isChecked());
        a.findViewById(R.id.m_update_sex_btn).performClick();
        waitForToast("修改成功");
        // On success the sex screen returns result code 22 to the account screen.
        assertEquals(22, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertEquals("2", u.sex);
    }

    /** The birthday picker's wheels (year, month, day) of the dialog shown last. */
    private static void pickDate(int year, int month, int day) {
        Dialog d = ShadowDialog.getLatestDialog();
        ArrayList<View> wheels = new ArrayList<>();
        // collect walks the tree depth first, so the wheels come back in layout order: year,
        // month, day.
        collect(d.getWindow().getDecorView(), NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(0)).setValue(year);
        ((NumberPicker) wheels.get(1)).setValue(month);
        ((NumberPicker) wheels.get(2)).setValue(day);
        ArrayList<View> buttons = new ArrayList<>();
        collect(d.getWindow().getDecorView(), Button.class, buttons);
        // Every button labelled 确定 is clicked; if none is found, nothing is confirmed.
        for (View b : buttons) {
            if ("确定".equals(((Button) b).getText().toString())) {
                b.performClick();
            }
        }
    }

    /**
     * Adds v and then each matching descendant, in pre-order.
     */
    private static void collect(View v, Class<?> type, ArrayList<View> out) {
        if (type.isInstance(v)) {
            out.add(v);
        }
        // It does not descend into a NumberPicker, so views the picker holds inside itself never
        // end up in the list.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void birthdayIsPickedAndStored() throws Exception {
        Users.User u = login("13800000005");
        MyAccountActivity a = openAccount();
        a.findViewById(R.id.m_account_birthday).performClick();
        // The month is passed as 3 for March: the month wheel counts from 1, which is why the
        // later test adds 1 to Calendar.MONTH.
        pickDate(1990, 3, 2);
        waitForToast("修改成功");
        assertEquals("1990-03-02", text(a, R.id.m_account_birthdays));
        // The stored seconds are turned back into a date in the default time zone.
        assertEquals("1990-03-02", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(u.birthday) * 1000)));
    }

    @Test
    public void birthdayAfterTodayIsRefused() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // When run on the last day of a year, tomorrow falls in the next year, and the test is
        // skipped rather than run.
        assumeTrue(tomorrow.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR));
        Users.User u = login("13800000006");
        MyAccountActivity a = openAccount();
        a.findViewById(R.id.m_account_birthday).performClick();
        pickDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        // The refusal toast is checked at once, with no wait.
        assertEquals("出生日期不能在当前时间之后", ShadowToast.getTextOfLatestToast());
        // The stub user starts with an empty birthday, and the refused date is never stored.
        assertEquals("", u.birthday);
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndSaved() throws Exception {
        Users.User u = login("13800000007");
        MyAccountActivity a = openAccount();
        a.findViewById(R.id.m_account_icon).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Before the permissions are granted, the click asks for them and shows no dialog with the
        // album entry.
        assertTrue("no picture dialog before the permissions are granted", shown == null || shown.findViewById(R.id.m_photo) == null);
        assertTrue(shadowOf(a).getLastRequestedPermission().requestedPermissions.length > 0);

        // Both permissions are granted and the icon is clicked again, this time opening the
        // picture dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.findViewById(R.id.m_account_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_photo).performClick();
        // The pick is started for a result, so the test can answer it later through receiveResult.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The album is asked for one picture only.
        assertEquals(1, pick.getIntExtra("max_select_count", 0));

        chooseFromAlbum(a, pick);
        waitForToast("头像修改成功");
        // The uploaded picture is stored under a .jpg name even though the album file is a PNG,
        // and the stub's uploads are keyed by that name.
        assertTrue(u.img.endsWith(".jpg"));
        assertTrue(server.uploads.containsKey(u.img));
    }

    /** The album screen answers the pick with one new 80×80 picture. */
    private static void chooseFromAlbum(MyAccountActivity a, Intent pick) throws Exception {
        // A real picture file is written so the path handed back points to decodable image data.
        File photo = new File(a.getCacheDir(), "album.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        // The result carries the chosen path in the select_result list, with RESULT_OK.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
    }

    @Test
    public void aRefusedAvatarKeepsTheUserSignedIn() throws Exception {
        Users.User u = login("13800000010");
        // The avatar save endpoint is replaced with a failure reply for this test only.
        server.on("/api/user/ajaximg", new Endpoint() {
            @Override
            public Object answer(Call call) {
                return Reply.fail("头像保存失败");
            }
        });
        // The finally block restarts the server so the failing endpoint does not remain for later
        // tests.
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            MyAccountActivity a = openAccount();
            a.findViewById(R.id.m_account_icon).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.m_photo).performClick();
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            chooseFromAlbum(a, pick);
            waitForToast("头像保存失败");
            // Unlike a disabled account, a refused save leaves the stored user id in place.
            assertEquals(u.id, UserInfoUtils.getId(a));
        } finally {
            restartServer();
        }
    }

    @Test
    public void avatarFromTheCameraIsEditedThenUploaded() throws Exception {
        Users.User u = login("13800000008");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyAccountActivity a = openAccount();
        a.findViewById(R.id.m_account_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_camera).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names its output file, and the test writes a 120×90 JPEG there as a
        // camera would.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        FileOutputStream out = new FileOutputStream(output.getPath());
        Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The camera answers with RESULT_OK and no data intent; the picture is already in the
        // output file.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);

        // After the photo, the screen starts the editor for a result instead of uploading at once.
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        ImageEditActivity editor = open(ImageEditActivity.class, edit);
        editor.findViewById(R.id.m_edit_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's own result intent is passed back, completing the round trip that ends in
        // the upload.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        waitForToast("头像修改成功");
        assertTrue(server.uploads.containsKey(u.img));
    }
}
