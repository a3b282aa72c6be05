/*
 * Fills in and submits the agent application form of AgentJoinActivity and checks what reaches the
 * stub server. The activity is opened fresh before each test. type and fillCompany write fields,
 * addPhoto walks the gallery route and chooseRegion works the region picker; both of the last two
 * wait on asynchronous work before returning. Tests read the last entry of the server's agent
 * submissions and check that its image keys are among the uploaded files. Camera photos pass
 * through the image editor first, which the test plays by building that activity and relaying its
 * result by hand.
 */
package com.solnelor.yiheuser.homepage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.homepage.activity.AgentJoinActivity;
import com.solnelor.yiheuser.ShadowOkHttpAndroidPlatform;
import com.solnelor.yiheuser.mine.activity.account.ImageEditActivity;
import com.solnelor.yiheuser.mine.activity.other.JoinUs2Activity;
import com.solnelor.yiheuser.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying to become an agent: the form, its checks, the licence or ID photos, the region, the submission. */
@Config(shadows = ShadowOkHttpAndroidPlatform.class, instrumentedPackages = "okhttp3.internal")
public class AgentJoinTest extends HomeTest {

    /** A 1×1 PNG, the picture the gallery hands back. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    private AgentJoinActivity activity;

    @Before
    public void openForm() throws Exception {
        // Both permissions are granted before the activity opens, so the gallery and camera
        // choices start their pickers instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity = open(AgentJoinActivity.class);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills every company field except the email with values that pass the checks; the checks
     * accept an empty email.
     */
    private void fillCompany() {
        type(R.id.m_link_man, "京华商贸有限公司");
        type(R.id.m_link_faren, "赵六");
        type(R.id.m_phone_num, "13900000041");
        type(R.id.m_shop_adress, "东城区某街2号");
        type(R.id.m_kaihu_bank, "中国银行北京分行");
        type(R.id.m_kaihu_name, "赵六");
        type(R.id.m_bank_num, "6216000000000041");
    }

    /** Taps the photo slot, picks the gallery and hands back a picture; waits until the upload is shown. */
    private void addPhoto(int slot) throws Exception {
        final ImageView shown = (ImageView) activity.findViewById(slot);
        // The drawable is kept so the test can notice when the slot changes, which happens only
        // after the chosen picture has been handled.
        final Drawable before = shown.getDrawable();
        shown.performClick();
        // Clicking the slot shows a chooser dialog, and m_photo is its gallery option.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_photo).performClick();
        // Robolectric records the picker request without starting it, so the test takes the
        // recorded intent and answers it itself.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A real file is needed because the activity reads the picture from the returned path.
        File photo = File.createTempFile("licence", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The selector's answer is a string list of paths under "select_result"; one path is
        // passed.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown.getDrawable() != before;
            }
        });
    }

    /** Opens the region picker once the regions have come and confirms the choice at those positions. */
    private void chooseRegion(final int... positions) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test takes the private field pwAreo being set as the sign that the regions
                // have arrived, so renaming that field breaks this wait.
                return ReflectionHelpers.getField(activity, "pwAreo") != null;
            }
        });
        activity.findViewById(R.id.m_adress_spnner).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        // Wheels and buttons are gathered in view-tree order, so positions[0] goes to the first
        // wheel found, positions[1] to the second, and so on.
        collect(picker.getWindow().getDecorView(), wheels, buttons);
        // Only as many wheels are set as positions are given; the others keep their values.
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setValue(positions[i]);
        }
        // Every button labelled 确定 is clicked, and other buttons are left alone.
        for (Button b : buttons) {
            if (b.getText().toString().equals("确定")) {
                b.performClick();
            }
        }
    }

    private static void collect(View v, List<NumberPicker> wheels, List<Button> buttons) {
        // NumberPicker is itself a ViewGroup, so it is tested first. Otherwise the walk would
        // descend into the wheel's own children instead of collecting the wheel.
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof Button) {
            buttons.add((Button) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels, buttons);
            }
        }
    }

    private static Map<String, String> lastApplication() {
        // The last submission is the one just sent. An empty list throws
        // IndexOutOfBoundsException, so this is called only after a success toast.
        List<Map<String, String>> all = server.submissions("agent");
        return all.get(all.size() - 1);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void companyCityAgentApplies() throws Exception {
        assertEquals("成为代理", text(R.id.m_title));
        fillCompany();
        addPhoto(R.id.m_menmian1_icon);
        // Position 0 on the one wheel set gives 北京市, which the field then shows.
        chooseRegion(0);
        assertEquals("北京市", text(R.id.m_adress_spnner));

        activity.findViewById(R.id.m_commit_btn).performClick();
        // The toast comes after the submission round trip, and the form then closes itself.
        waitForToast("提交成功，请等待审核");
        assertTrue(activity.isFinishing());
        Map<String, String> sent = lastApplication();
        assertEquals("1", sent.get("type"));
        assertEquals("1", sent.get("form"));
        // The chosen region is sent as its code under "scope".
        assertEquals("110100", sent.get("scope"));
        assertEquals("京华商贸有限公司", sent.get("companyName"));
        assertEquals("赵六", sent.get("legalPerson"));
        assertEquals("13900000041", sent.get("mobile"));
        // img1 must name a file the server received, that is, the photo uploaded by addPhoto.
        assertTrue(server.uploads.containsKey(sent.get("img1")));
    }

    @Test
    public void personDistrictAgentNeedsBothIdPhotos() throws Exception {
        // These two clicks switch the form to the personal variant, whose name label changes and
        // whose photo slots ask for both sides of the ID card. type and form are then both sent as
        // "2".
        activity.findViewById(R.id.m_text_merchandise).performClick();
        activity.findViewById(R.id.m_radio_person).performClick();
        assertEquals("真实姓名：", text(R.id.tv_name));
        type(R.id.m_link_man, "钱七");
        type(R.id.m_phone_num, "13900000042");
        type(R.id.m_shop_adress, "朝阳区某路3号");
        type(R.id.m_kaihu_bank, "工商银行朝阳支行");
        type(R.id.m_kaihu_name, "钱七");
        type(R.id.m_bank_num, "6222000000000042");
        activity.findViewById(R.id.m_commit_btn).performClick();
        // The commit checks stop at the first missing item, so each added photo moves the toast on
        // to the next one: front, then back, then region.
        assertEquals("请选择身份证正面", ShadowToast.getTextOfLatestToast());
        addPhoto(R.id.m_menmian1_icon);
        activity.findViewById(R.id.m_commit_btn).performClick();
        assertEquals("请选择身份证反面", ShadowToast.getTextOfLatestToast());
        addPhoto(R.id.m_menmian2_icon);
        activity.findViewById(R.id.m_commit_btn).performClick();
        assertEquals("请选择代理范围", ShadowToast.getTextOfLatestToast());

        // 北京市 > 朝阳区.
        chooseRegion(0, 2);
        assertEquals("北京市-朝阳区", text(R.id.m_adress_spnner));
        activity.findViewById(R.id.m_commit_btn).performClick();
        waitForToast("提交成功，请等待审核");
        Map<String, String> sent = lastApplication();
        assertEquals("2", sent.get("type"));
        assertEquals("2", sent.get("form"));
        assertEquals("110105", sent.get("scope"));
        assertEquals("钱七", sent.get("realName"));
        // img2 is the back of the ID from the second slot, and it too must have been uploaded.
        assertTrue(server.uploads.containsKey(sent.get("img2")));
    }

    @Test
    public void fieldsAreChecked() throws Exception {
        // With nothing filled, the generic message shows and focus moves to the first field at
        // fault, the name.
        activity.findViewById(R.id.m_commit_btn).performClick();
        assertEquals("输入格式不正确或者未填写", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.m_link_man).hasFocus());

        fillCompany();
        activity.findViewById(R.id.m_commit_btn).performClick();
        // Once the text fields pass, the licence photo is the next requirement.
        assertEquals("请选择营业执照", ShadowToast.getTextOfLatestToast());
        addPhoto(R.id.m_menmian1_icon);
        chooseRegion(0);

        type(R.id.m_phone_num, "1390000");
        // The phone hint appears as soon as the text is set, before any commit.
        assertEquals("手机号格式不正确", text(R.id.m_text_ten));
        activity.findViewById(R.id.m_commit_btn).performClick();
        // Each failed commit focuses the field at fault; the test fixes one field and breaks the
        // next in turn.
        assertTrue(activity.findViewById(R.id.m_phone_num).hasFocus());
        type(R.id.m_phone_num, "13900000043");
        type(R.id.m_email, "not-an-email");
        activity.findViewById(R.id.m_commit_btn).performClick();
        assertTrue(activity.findViewById(R.id.m_email).hasFocus());
        // An empty email is accepted, so clearing it lets the check move on to the bank name.
        type(R.id.m_email, "");
        // A two-character bank name fails the check with the generic message.
        type(R.id.m_kaihu_bank, "银行");
        activity.findViewById(R.id.m_commit_btn).performClick();
        assertTrue(activity.findViewById(R.id.m_kaihu_bank).hasFocus());
        assertEquals("输入格式不正确或者未填写", ShadowToast.getTextOfLatestToast());
        // No commit in this test reaches the server, so the form stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cameraPhotoIsEditedAndUploaded() throws Exception {
        final ImageView slot = (ImageView) activity.findViewById(R.id.m_menmian1_icon);
        final Drawable before = slot.getDrawable();
        // Uploads are counted before the photo so the test can require exactly one more.
        final int uploads = server.uploads.size();
        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_camera).performClick();
        ShadowActivity.IntentForResult take = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
        // The camera is told to write to EXTRA_OUTPUT. With no camera, the test writes the picture
        // there itself, creating the folder first in case it does not exist.
        File photo = new File(((Uri) take.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        // The camera result carries no data because the picture is already in the output file.
        shadowOf(activity).receiveResult(take.intent, Activity.RESULT_OK, null);

        // After the camera returns, the activity starts ImageEditActivity for result before any
        // upload.
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The editor is built with the intent it was started with and is confirmed. Its result
        // code and intent are then relayed to the form as the system would relay them.
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, edit.intent).setup().get();
        editor.findViewById(R.id.m_edit_ok).performClick();
        shadowOf(activity).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return slot.getDrawable() != before;
            }
        });
        assertEquals(uploads + 1, server.uploads.size());
    }

    @Test
    public void agreementOfTheChosenType() {
        // Choosing this agent type switches the agreement link to that type's agreement.
        activity.findViewById(R.id.m_text_yewuyuan).performClick();
        assertEquals("《易和业务员代理协议》", text(R.id.m_default_xieyi));
        activity.findViewById(R.id.m_default_xieyi).performClick();
        Intent agreement = next(activity);
        assertEquals(JoinUs2Activity.class.getName(), agreement.getComponent().getClassName());
        // 3 is the type passed with the agreement; the default 0 would mean the extra was missing.
        assertEquals(3, agreement.getIntExtra("mSelectType", 0));
    }
}
