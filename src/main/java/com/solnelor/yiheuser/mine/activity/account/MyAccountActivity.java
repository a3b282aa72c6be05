/*
 * Shows the signed-in user's account profile and lets them change the avatar and birthday or open
 * screens for VIP, nickname, sex, credit and identity verification. Each time the view is set up,
 * getData posts the user id and fills the labels and verification state from the reply. The avatar
 * flow runs as a chain: a bottom dialog offers camera or gallery, onActivityResult decodes the
 * chosen image, getToken fetches an upload token, qiNiuUpload sends the bytes to Qiniu storage,
 * and on success initHttp reports the new key while getData refreshes. Fields such as status,
 * deposit, mobile, growth and mSex are filled by getData and read later by the click handlers, so
 * their values are only meaningful after a successful fetch.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.bean.RegisterBean;
import com.solnelor.yiheuser.ahpublic.utils.PermissionsUtils;
import com.solnelor.yiheuser.mine.activity.other.MyAuthenticationActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.mine.bean.PersonalDetailsBean;
import com.solnelor.yiheuser.mine.bean.TokenBean;
import com.solnelor.yiheuser.multi_image_selector.MultiImageSelectorActivity;
import com.solnelor.yiheuser.utils.SelectorBitmapUtil;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.BitmapUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.HelperUtils;
import com.solnelor.yiheuser.utils.tools.Login;
import com.solnelor.yiheuser.utils.view.CircleImageView;
import com.bigkoo.pickerview.TimePickerView;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

@AhView(R.layout.activity_my_account)
public class MyAccountActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_account_icons)
    CircleImageView mAccountIcons;
    @InjectView(R.id.m_account_icon)
    LinearLayout mAccountIcon;
    @InjectView(R.id.m_account_names)
    TextView mAccountNames;
    @InjectView(R.id.m_account_name)
    LinearLayout mAccountName;
    @InjectView(R.id.m_account_vips)
    TextView mAccountVips;
    @InjectView(R.id.m_account_vip)
    LinearLayout mAccountVip;
    @InjectView(R.id.m_account_nicknames)
    TextView mAccountNicknames;
    @InjectView(R.id.m_account_nickname)
    LinearLayout mAccountNickname;
    @InjectView(R.id.m_account_s)
    TextView mAccountS;
    @InjectView(R.id.m_account_sex)
    LinearLayout mAccountSex;
    @InjectView(R.id.m_account_birthdays)
    TextView mAccountBirthdays;
    @InjectView(R.id.m_account_birthday)
    LinearLayout mAccountBirthday;
    @InjectView(R.id.m_account_cart)
    TextView mAccountCart;
    @InjectView(R.id.m_cart)
    LinearLayout mCart;
    @InjectView(R.id.m_credit_text)
    TextView mCreditText;
    @InjectView(R.id.m_credit)
    LinearLayout mCredit;
    @InjectView(R.id.m_junction_button)
    Button mJunctionButton;

    /**
     * Reused by several onClick branches for the intent to launch; it holds no state between
     * clicks.
     */
    private Intent nIntent;

    /**
     * Set by getData from the profile; it picks which verification screen the verification button
     * opens.
     */
    private boolean deposit;
    /**
     * Verification status from getData: 0 unverified, 1 in review, 2 verified, 3 failed; any other
     * value leaves the button text unchanged.
     */
    private int status;
    /**
     * Growth value from getData; it feeds the VIP label and is passed to MyVIPActivity.
     */
    private int growth;
    /**
     * Birthday picker built in initViewTime; initView replaces it each time it runs.
     */
    private TimePickerView pwTime;
    @InjectView(R.id.ll_real_name)
    LinearLayout realNameLayout;
    @InjectView(R.id.tv_real_name)
    TextView realNameTextView;
    @InjectView(R.id.ll_cardid)
    LinearLayout cardIDLayout;
    @InjectView(R.id.tv_cardid)
    TextView cardIdTextView;

    private SelectorBitmapUtil bitmapUtil = new SelectorBitmapUtil(this);


    /**
     * Setup order matters: mPermissionsUtils must exist before any click handler runs, and
     * initView sets the title, builds the picker and starts the first fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionsUtils = new PermissionsUtils(MyAccountActivity.this);
        initView();
        Log.i("chh", UserInfoUtils.getId(this));
    }

    /**
     * On first start onResume runs right after onCreate, so when goLogin returns true the setup
     * and fetch run a second time; on later returns to this screen this is what refreshes the
     * profile.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Login.goLogin(this)) {
            initView();
        }
    }

    /**
     * Runs on create and on resume, so the picker is rebuilt and the profile fetched anew each
     * time.
     */
    private void initView() {
        mTitle.setText("账户管理");
        initViewTime();
        Log.i("chh", UserInfoUtils.getId(this));
        getData();
    }


    /**
     * Posts the user id to the profile endpoint; all field and label updates happen in the
     * callback once the reply arrives, and sendFail leaves the screen unchanged.
     */
    private void getData() {
        AsyHttpClicenUtils<PersonalDetailsBean> f_asy = new AsyHttpClicenUtils<PersonalDetailsBean>(this, PersonalDetailsBean.class, new IUpdateUI<PersonalDetailsBean>() {
            @Override
            public void updata(PersonalDetailsBean allData) {
                // On failure the message is only shown; when it is exactly the server's
                // disabled-account text, the stored user id is also cleared.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyAccountActivity.this, "");
                    }
                    AhTost.toast(MyAccountActivity.this, allData.getMsg());
                    return;
                }
                ImageLoad.loadImgDefault(MyAccountActivity.this, mAccountIcons,
                        allData.getData().getList().getImg());
                // mphone becomes "" for a null or empty mobile, so later reads never get null.
                if (allData.getData().getList().getMobile()!=null&&!allData.getData().getList().getMobile().equals("")){
                    mphone =allData.getData().getList().getMobile();
                }else {
                    mphone ="";
                }
                mAccountNames.setText(allData.getData().getList().getMobile());
                mAccountNicknames.setText(allData.getData().getList().getNickname());
                mSex = allData.getData().getList().getSex();
                // Sex codes map as 1 to male, 2 to female and anything else to the private label;
                // mSex keeps the raw code for MySexActivity.
                mAccountS.setText(allData.getData().getList().getSex() == 1 ? "男":allData.getData().getList().getSex() == 2 ? "女":"保密");
                // The birthday arrives as a value that HelperUtils.getStrTime converts to display
                // text; it is concatenated with "" to pass it as a string.
                mAccountBirthdays.setText(HelperUtils.getStrTime("" + allData.getData().getList().getBirthday()));
                growth = allData.getData().getList().getGrowth();
                //写动态VIP
                HelperUtils.getVip(growth,mAccountVips);
                mCreditText.setText("" + allData.getData().getList().getCredit());
                // A status of 2 reveals the masked name and ID-card rows; any other status hides
                // them.
                status = allData.getData().getList().getStatus();
                if (status == 2) {
                    mAccountCart.setText("认证用户");
                    realNameLayout.setVisibility(View.VISIBLE);
                    cardIDLayout.setVisibility(View.VISIBLE);
                    String realName = allData.getData().getList().getTruename();
                    // Only the first character of the real name is kept, followed by two
                    // asterisks, so a three-character name shows as its first character plus "**".
                    realName = realName.substring(0, 1) + "**";
                    String cardId = allData.getData().getList().getCard_id();
                    // Masking keeps indexes 0–4 and 13–17 around eight asterisks: an 18-character
                    // ID such as 110105199001011234 becomes 11010********01234, still 18
                    // characters long.
                    cardId = cardId.substring(0, 5) + "********" + cardId.substring(13, 18);
                    realNameTextView.setText(realName);
                    cardIdTextView.setText(cardId);
                } else {
                    mAccountCart.setText("普通用户");
                    realNameLayout.setVisibility(View.GONE);
                    cardIDLayout.setVisibility(View.GONE);
                }
                // For status 1 and 2 the button is disabled so no further request can start; 0 and
                // 3 leave it clickable so the user can start or retry verification.
                if (status == 0) {
                    mJunctionButton.setText("您还未认证,点我快速认证");
                }
                if (status == 1) {
                    mJunctionButton.setText("认证中");
                    mJunctionButton.setEnabled(false);
                }
                if (status == 2) {
                    mJunctionButton.setText("认证成功 ");
                    mJunctionButton.setEnabled(false);
                }
                if (status == 3) {
                    mJunctionButton.setText("认证失败");
                }

                // mobile decides the verification type passed in onClick; it is set after all
                // labels, so before the first reply it keeps its initial "".
                mobile = allData.getData().getList().getMobile();
                deposit = allData.getData().getList().isDeposit();

            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });
        // The final true is passed to the HTTP helper for this request and for the edit requests
        // below, while the token request uses false.
        f_asy.post("https://www.app-server.example//api/user/userInfo", W_RequestParams.personalDetails(UserInfoUtils.getId(this)), true);
    }


    /**
     * Lists the same eight ids that the view injector wires, all handled by this single switch.
     */
    @OnClick({R.id.m_account_vip, R.id.m_account_nickname, R.id.m_account_sex, R.id.m_account_birthday,
            R.id.m_account_icon, R.id.m_credit, R.id.m_junction_button, R.id.m_title_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_account_vip:
                nIntent = new Intent(MyAccountActivity.this, MyVIPActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("growth", growth);
                nIntent.putExtras(bundle);
                startActivity(nIntent);
                break;
            // The avatar dialog opens only when getPermissionLisr returns false; when it returns
            // true the click ends here and the user has to tap again.
            case R.id.m_account_icon:
                String[] permissions1 = {
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                if (mPermissionsUtils.getPermissionLisr(permissions1)) {
                    Log.e("123", "12323");
                    return;
                }
                showDialog();
                break;
            // pwTime was built in initViewTime during initView, so it exists by the time any click
            // arrives.
            case R.id.m_account_birthday:
                pwTime.show();
                break;
            case R.id.m_account_nickname:
                nIntent = new Intent(MyAccountActivity.this, MyNicknameActivity.class);
                startActivity(nIntent);
                break;
            case R.id.m_account_sex:
                nIntent = new Intent(MyAccountActivity.this, MySexActivity.class);
                // The sex code is sent as a string, e.g. code 2 goes as "2".
                nIntent.putExtra("sex", "" + mSex);
                startActivity(nIntent);
                break;
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_credit:
                Intent intent = new Intent(MyAccountActivity.this, MyCreditActiivty.class);
                // The credit shown on screen is passed on as text under the key m_jinfen, so it
                // reflects the last fetched value.
                intent.putExtra("m_jinfen", "" + mCreditText.getText().toString());
                startActivity(intent);
                break;

            // Both checks read deposit, so exactly one branch runs: with a deposit
            // MyAuthenticationActivity opens, otherwise My_AuthenticationActivity opens with a
            // type.
            case R.id.m_junction_button:
                if (deposit) {
                    Intent intent1 = new Intent(MyAccountActivity.this, MyAuthenticationActivity.class);
                    startActivity(intent1);
                }
                // Without a deposit, type "1" is sent when no mobile was fetched and type "2" when
                // one was.
                if (!deposit) {
                    if (TextUtils.isEmpty(mobile)) {
                        Intent intent1 = new Intent(MyAccountActivity.this, My_AuthenticationActivity.class);
                        intent1.putExtra("type", "1");
                        startActivity(intent1);
                    } else {
                        Intent intent1 = new Intent(MyAccountActivity.this, My_AuthenticationActivity.class);
                        intent1.putExtra("type", "2");
                        startActivity(intent1);

                    }

                }
                break;
        }
    }

    /**
     * Limits birthday choice to years from the current year minus 50 up to the current year,
     * starts at today and does not wrap around at the ends of a wheel.
     */
    private void initViewTime() {
        pwTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
//控制时间范围
        Calendar calendar = Calendar.getInstance();
        pwTime.setRange(calendar.get(Calendar.YEAR) - 50, calendar.get(Calendar.YEAR));
        pwTime.setTime(new Date());
        pwTime.setCyclic(false);
        pwTime.setCancelable(true);
        pwTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The range allows days later in the current year, so a future date is caught here
                // and rejected with a toast and no request.
                if (date.after(new Date())) {
                    toast("出生日期不能在当前时间之后");
                } else {
                    // The previously shown birthday text is kept in time before the update request
                    // is sent.
                    time = mAccountBirthdays.getText().toString().trim();
                    updateDate(date);
                }
            }
        });
    }

    /**
     * The file Uri the camera was told to write to.
     */
    Uri fileNameTwo;

    /**
     * Created by showDialog; on_click cancels it, so on_click must only run while a dialog from
     * showDialog exists.
     */
    Dialog dialog;

    /**
     * Handles the avatar dialog's buttons by id: m_quxiao closes it, m_camera starts the camera
     * and m_photo opens the gallery picker.
     */
    public void on_click(View view) {
        switch (view.getId()) {
            case R.id.m_quxiao:
                dialog.cancel();
                break;
            case R.id.m_camera:
                String[] permissions1 = {
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                if (mPermissionsUtils.getPermissionLisr(permissions1)) {
                    Log.e("123", "12323");
                    return;
                }
                // Dots are removed from the OS release and the rest parsed, so "7.1.1" gives 711
                // and "8.0.0" gives 800.
                num = Integer.parseInt(Build.VERSION.RELEASE.replace(".", ""));
                dialog.cancel();
                Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                SharedPreferences tempDatas = getSharedPreferences("temp", Context.MODE_PRIVATE);
                // The picture left by the previous camera shot is deleted from the external
                // storage root before a new name is made.
                deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), tempDatas.getString("tempName", ""));
                // 指定调用相机拍照后照片的储存路径
                String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                // The new name is saved with commit, which writes synchronously, so it is stored
                // before the camera starts and can be read back in onActivityResult.
                SharedPreferences.Editor editor = tempDatas.edit();
                editor.putString("tempName", fileName);
                editor.commit();
                // The timestamp name keeps each shot distinct, e.g. 1700000000000.jpg.
                Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                Log.e("asdddd", "asdasdas" + imageUri.toString());
                fileNameTwo = imageUri;
                // With EXTRA_OUTPUT the camera writes the full image to that file, so
                // onActivityResult may get null data.
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                Log.e("走这里", "openCameraIntent" + getImageByCamera);
                startActivityForResult(getImageByCamera, PHOTO_REQUEST_CAMERA);
                break;
            case R.id.m_photo:
                String[] permissions2 = {
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                if (mPermissionsUtils.getPermissionLisr(permissions2)) {
                    Log.e("123", "12323");
                    return;
                }
                // The selector runs in single-pick mode without a camera tile; the dialog closes
                // after the picker is launched.
                Intent intent = new Intent(MyAccountActivity.this, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", false);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 0);

                // A previous pick is sent back as the default, so the picker opens with it already
                // marked.
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    intent.putExtra("default_list", mSelectPath);
                }
                startActivityForResult(intent, REQUEST_IMAGE);
                dialog.cancel();
                break;
        }
    }

    /**
     * Request codes: 1 for the camera, 2 for the gallery and 999 for the edit screen;
     * onActivityResult branches on them.
     */
    private static final int PHOTO_REQUEST_CAMERA = 1;// 拍照
    public static final int CROP_PICTURE = 999;
    private static final int REQUEST_IMAGE = 2;
    /**
     * Paths returned by the gallery picker, kept so a later pick can start with the same
     * selection.
     */
    private ArrayList<String> mSelectPath;

    Bitmap bitmap;
    /**
     * Upload token from getToken; qiNiuUpload only runs while it is non-empty.
     */
    private String mToken = "";
    private String mobile = "";
    /**
     * Set from the OS release in the camera branch.
     */
    int num;

    /**
     * Only RESULT_OK results are handled; a cancelled camera, gallery or edit screen does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                // Only the first selected path is used; it is decoded at 64×64 for the avatar
                // preview before uploading.
                mSelectPath = data.getStringArrayListExtra("select_result");
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    //展示选择图片
                    bitmap = BitmapUtils.getBitmapFromFile(mSelectPath.get(0), 64, 64);
                    mAccountIcons.setImageBitmap(bitmap);
                    getToken();
                } else {
                    toast("选取图片失败");
                }
            } else if (requestCode == PHOTO_REQUEST_CAMERA) {
                // 从相机返回的数据
                if (data != null) {
                    Uri uri = data.getData();
                } else {
                    SharedPreferences tempDatas = getSharedPreferences("temp", Context.MODE_PRIVATE);
                    String fileName = tempDatas.getString("tempName", "");
                    Uri filePath = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                // 打开图片编辑界面
                Intent intent = new Intent(MyAccountActivity.this, ImageEditActivity.class);
                // After a camera shot the edit screen opens; the camera file is not passed to it,
                // and the cropped image comes back through CROP_PICTURE.
                startActivityForResult(intent, CROP_PICTURE);
            } else if (requestCode == CROP_PICTURE) {

                // The edit screen reports "success" under imagePath, and the edited image is then
                // read from the path saved by UserInfoUtils.
                String fromCrop = data.getStringExtra("imagePath");
                if (  fromCrop.equals("success")) {
                    Uri fileUri = Uri.parse(UserInfoUtils.getTemporaryUserIcon(this));
                    Log.e("haha",fileUri.getPath());
                    // The edited file is loaded at 800×600 and becomes the bitmap that getToken
                    // then uploads.
                    Bitmap photo = ImageEditActivity.convertToBitmap(fileUri.getPath(),
                            800, 600);
                    Log.e("haha","photo::"+photo.toString()+"\t"+photo.getByteCount()+"\t "+photo.getRowBytes());
                    bitmap = photo;
                    mAccountIcons.setImageBitmap(bitmap);
                    getToken();
                }
            }
        }
    }

    /**
     * Posts an empty request for an upload token and, when it succeeds, starts the upload of the
     * current bitmap field.
     */
    private void getToken() {
        AsyHttpClicenUtils<TokenBean> asy = new AsyHttpClicenUtils<TokenBean>(this, TokenBean.class, new IUpdateUI<TokenBean>() {
            @Override
            public void updata(TokenBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                // Only the first entry of the returned list supplies the token.
                mToken = allData.getData().get(0).getToken();
                Log.e("123", "获取七牛token");
                // Both the token and a decoded bitmap are needed; otherwise nothing is uploaded.
                if (!mToken.equals("") && bitmap != null) {
                    qiNiuUpload(bitmap);
                    Log.e("123", bitmap + "");
                }
            }

            @Override
            public void sendFail(ExceptionType s) {
                toast(s.getDetail());
            }
        });
        asy.post("https://www.app-server.example//api/index/qntoken", new RequestParams(), false);
    }

    /**
     * Uploads the bitmap under a fresh key and, on success, shows it from that key and tells the
     * server about it.
     */
    private void qiNiuUpload(Bitmap bitmap) {
        UploadManager uploadManager = new UploadManager();
        // The bitmap is sent as PNG bytes even though the key ends in .jpg.
        byte[] data = getBytesFromBitmap(bitmap);
        // The key is the current time in milliseconds plus .jpg, so two uploads in the same
        // millisecond would share a key.
        String key = String.valueOf(System.currentTimeMillis()) + ".jpg";
        uploadManager.put(data, key, mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // On failure only a toast is shown, so the server record and the avatar
                        // URL stay as they were.
                        if (info.isOK()) {
                            //上传成功
                            ImageLoad.loadImgDefault(MyAccountActivity.this, mAccountIcons, key);
                            //给别人上传之后的图片地址
                            initHttp(key);
                            // initHttp and getData both start asynchronous requests, so their
                            // replies may arrive in either order.
                            getData();
                        } else {
                            //上传失败
                            toast("上传失败");
                        }
                    }
                }, null);
    }

    /**
     * Sends the uploaded key as the user's new avatar; on success it shows the server message and
     * puts the local bitmap back into the avatar view.
     */
    private void initHttp(String url) {
        AsyHttpClicenUtils<BaseBean> f_asy = new AsyHttpClicenUtils<BaseBean>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyAccountActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                toast(allData.getMsg());
                // The bitmap is the image decoded before upload, so the view shows the local copy
                // rather than the one loaded from the key.
                mAccountIcons.setImageBitmap(bitmap);
            }

            @Override
            public void sendFail(ExceptionType s) {
                toast(s.getDetail());
            }
        });
        f_asy.post("https://www.app-server.example//api/user/ajaximg", W_RequestParams.alterIcon(UserInfoUtils.getId(this), url), true);
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect and the output size depends only on the
     * image.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Formats the date as year-month-day with zero padding, e.g. the fifth of March becomes
     * yyyy-03-05; a new formatter is made on each call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        return time;
    }

    /**
     * Mobile from the profile, "" when it is missing.
     */
    String mphone = "";
    /**
     * Raw sex code from the profile, 0 until the first fetch.
     */
    int mSex = 0;
    /**
     * Birthday text that was on screen before the last picker choice.
     */
    String time = "";

    /**
     * Posts the chosen birthday formatted by getTime; the label changes only after the server
     * confirms, so a failed request leaves the old text.
     */
    private void updateDate(final Date date) {
        AsyHttpClicenUtils<RegisterBean> f_asy = new AsyHttpClicenUtils<RegisterBean>(this, RegisterBean.class, new IUpdateUI<RegisterBean>() {
            @Override
            public void updata(RegisterBean allData) {
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyAccountActivity.this, "");
                    }
                    toast("修改失败");
                    return;
                }
                mAccountBirthdays.setText(getTime(date));
                toast("修改成功");
            }

            @Override
            public void sendFail(ExceptionType s) {
                toast(s.getDetail());
            }
        });
        // The same getTime output is sent to the server and shown in the label, so both agree.
        f_asy.post("https://www.app-server.example//api/user/editfeteday", W_RequestParams.alterTime(UserInfoUtils.getId(this), getTime(date)), true);
    }

    /**
     * Builds a new avatar dialog on each call, replaces the dialog field and shows it full width
     * at the bottom of the screen.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.change_icon_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height puts the window at the bottom of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * True only when external storage reports the mounted state.
     */
    public static boolean checkSDCardAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Deletes every file in path whose name equals fileName exactly; nothing happens when external
     * storage is not mounted.
     */
    public static void deletePhotoAtPathAndName(String path, String fileName) {
        if (checkSDCardAvailable()) {
            File folder = new File(path);
            File[] files = folder.listFiles();
            // Each file name is printed as the loop scans the folder, and any match is deleted.
            for (int i = 0; i < files.length; i++) {
                System.out.println(files[i].getName());
                if (files[i].getName().equals(fileName)) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Created in onCreate and used by every permission check in the click handlers.
     */
    private PermissionsUtils mPermissionsUtils;

}
