/*
 * Runs a merchant application form: the user fills in text fields, picks a region, a salesman and
 * an industry, attaches photos, and submits everything to the server. On start, getDate fetches
 * region, category and banner data, and getSpinnerDate builds cascading spinners from it: city,
 * then district, then that district's salesman list, plus a first-level and second-level industry
 * pair. Each text field has a watcher that re-checks it on every edit, shows its error row and
 * stores a "0"/"1" flag, and the submit handler walks those flags in a fixed order before posting.
 * Tapping a photo slot stores its number in s and opens a picker dialog. The chosen or cropped
 * image is decoded, an upload token is fetched, and once the upload succeeds its key is added to
 * that slot's list and the icons are redrawn.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.utils.PermissionsUtils;
import com.solnelor.yiheuser.homepage.bean.JoinBean;
import com.solnelor.yiheuser.mine.activity.account.ImageEditActivity;
import com.solnelor.yiheuser.mine.bean.JoinUsBean;
import com.solnelor.yiheuser.mine.bean.TokenBean;
import com.solnelor.yiheuser.multi_image_selector.MultiImageSelectorActivity;
import com.solnelor.yiheuser.photo.util.Bimp;
import com.solnelor.yiheuser.utils.AhUtils;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.BitmapUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.tools.HelperUtils;
import com.solnelor.yiheuser.utils.tools.NumberUtil;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 加盟页面
 */
@AhView(R.layout.activity_join_us)
public class JoinUsActivity extends BaseActivity {

    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_radio_noinvoice)
    RadioButton m_radio_noinvoice;
    @InjectView(R.id.m_radio_invoice)
    RadioButton m_radio_invoice;
    @InjectView(R.id.m_default_xieyi)
    TextView mDefaultXieyi;
    @InjectView(R.id.m_commit_btn)
    Button mCommitBtn;
    @InjectView(R.id.default_address)
    CheckBox defaultAddress;
    @InjectView(R.id.m_join_banner)
    ImageView mJoinBanner;
    /**
     * In every watcher, the ImageView whose name ends in Gone and sits next to an EditText is made
     * visible, then set to img2 when its field passes and img1 when it fails.
     */
    @InjectView(R.id.m_login_gone)
    ImageView mLoginGone;
    @InjectView(R.id.m_login_zhanghao)
    EditText mLoginZhanghao;
    @InjectView(R.id.m_mima_gone)
    CheckBox mMimaGone;
    @InjectView(R.id.m_join_pass)
    EditText mJoinPass;
    @InjectView(R.id.m_name_gone)
    ImageView mNameGone;
    @InjectView(R.id.m_join_name)
    EditText mJoinName;
    @InjectView(R.id.m_acounnt_gone)
    ImageView mAcounntGone;
    @InjectView(R.id.m_acount_price)
    EditText mAcountPrice;
    @InjectView(R.id.m_kuaidi_gone)
    ImageView mKuaidiGone;
    @InjectView(R.id.m_youfei_price)
    EditText mYoufeiPrice;
    @InjectView(R.id.m_coutem_gone)
    ImageView mCoutemGone;
    @InjectView(R.id.m_jifen_custom)
    EditText mJifenCustom;
    @InjectView(R.id.m_jifen_gone)
    ImageView mJifenGone;
    @InjectView(R.id.m_jifen_price)
    TextView mJifenPrice;
    @InjectView(R.id.m_linkman_gone)
    ImageView mLinkmanGone;
    @InjectView(R.id.m_link_man)
    EditText mLinkMan;
    @InjectView(R.id.m_fixphone_gone)
    ImageView mFixphoneGone;
    @InjectView(R.id.m_shop_fix_phone)
    EditText mShopFixPhone;
    @InjectView(R.id.m_phone_gone)
    ImageView mPhoneGone;
    @InjectView(R.id.m_phone_num)
    EditText mPhoneNum;
    @InjectView(R.id.m_qq_gone)
    ImageView mQqGone;
    @InjectView(R.id.m_qq_num)
    EditText mQqNum;
    @InjectView(R.id.m_email_gone)
    ImageView mEmailGone;
    @InjectView(R.id.m_email)
    EditText mEmail;
    @InjectView(R.id.m_shopadress_gone)
    ImageView mShopadressGone;
    @InjectView(R.id.m_shop_adress)
    EditText mShopAdress;
    @InjectView(R.id.m_kaihu_gone)
    ImageView mKaihuGone;
    @InjectView(R.id.m_kaihu_bank)
    EditText mKaihuBank;
    @InjectView(R.id.m_kaihuname_gone)
    ImageView mKaihunameGone;
    @InjectView(R.id.m_kaihu_name)
    EditText mKaihuName;
    @InjectView(R.id.m_bank_gone)
    ImageView mBankGone;
    @InjectView(R.id.m_bank_num)
    EditText mBankNum;
    @InjectView(R.id.m_zhifu_gone)
    ImageView mZhifuGone;
    @InjectView(R.id.m_zhifu_num)
    EditText mZhifuNum;
    @InjectView(R.id.m_beizhu)
    EditText mBeizhu;
    @InjectView(R.id.m_adress_spnner)
    Spinner mAdressSpnner;
    @InjectView(R.id.m_adress_details)
    Spinner mAdressDetails;
    @InjectView(R.id.m_spnner_yewu_type)
    TextView mSpnnerYewuType;
    @InjectView(R.id.m_spnner_fuwu_type)
    Spinner mSpnnerFuwuType;
    @InjectView(R.id.m_spnner_hangye1)
    Spinner mSpnnerHangye1;
    @InjectView(R.id.m_spnner_hangye2)
    Spinner mSpnnerHangye2;
    /**
     * These are the error rows, each paired with an mText view that receives the message.
     * goneLayout hides rows 1 to 14 before a watcher shows its own row, while rows 15 and 16 are
     * toggled only by the holder-name and card-number watchers.
     */
    @InjectView(R.id.layout_lin1)
    LinearLayout layoutLin1;
    @InjectView(R.id.layout_lin2)
    LinearLayout layoutLin2;
    @InjectView(R.id.layout_lin3)
    LinearLayout layoutLin3;
    @InjectView(R.id.layout_lin4)
    LinearLayout layoutLin4;
    @InjectView(R.id.layout_lin5)
    LinearLayout layoutLin5;
    @InjectView(R.id.layout_lin6)
    LinearLayout layoutLin6;
    @InjectView(R.id.layout_lin7)
    LinearLayout layoutLin7;
    @InjectView(R.id.layout_lin8)
    LinearLayout layoutLin8;
    @InjectView(R.id.layout_lin9)
    LinearLayout layoutLin9;
    @InjectView(R.id.layout_lin10)
    LinearLayout layoutLin10;
    @InjectView(R.id.layout_lin11)
    LinearLayout layoutLin11;
    @InjectView(R.id.layout_lin12)
    LinearLayout layoutLin12;
    @InjectView(R.id.layout_lin13)
    LinearLayout layoutLin13;
    @InjectView(R.id.layout_lin14)
    LinearLayout layoutLin14;
    @InjectView(R.id.layout_lin15)
    LinearLayout layoutLin15;
    @InjectView(R.id.layout_lin16)
    LinearLayout layoutLin16;
    @InjectView(R.id.m_text_one)
    TextView mTextOne;
    @InjectView(R.id.m_text_two)
    TextView mTextTwo;
    @InjectView(R.id.m_text_three)
    TextView mTextThree;
    @InjectView(R.id.m_text_four)
    TextView mTextFour;
    @InjectView(R.id.m_text_five)
    TextView mTextFive;
    @InjectView(R.id.m_text_six)
    TextView mTextSix;
    @InjectView(R.id.m_text_seven)
    TextView mTextSeven;
    @InjectView(R.id.m_text_eight)
    TextView mTextEight;
    @InjectView(R.id.m_text_nine)
    TextView mTextNine;
    @InjectView(R.id.m_text_ten)
    TextView mTextTen;
    @InjectView(R.id.m_text_eleven)
    TextView mTextEleven;
    @InjectView(R.id.m_text_twelve)
    TextView mTextTwelve;
    @InjectView(R.id.m_text_thirteen)
    TextView mTextThirteen;
    @InjectView(R.id.m_text_fourteen)
    TextView mTextFourteen;
    @InjectView(R.id.m_text_fifteen)
    TextView mTextFifteen;
    @InjectView(R.id.m_text_sixteen)
    TextView mTextSixteen;
    @InjectView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @InjectView(R.id.scrollView1)
    HorizontalScrollView scrollView1;
    @InjectView(R.id.scrollView3)
    HorizontalScrollView scrollView3;
    /**
     * These are the photo slots, identified by the value stored in s. Slot 1 feeds imgList1, slot
     * 4 feeds imgList4, slots 5 to 8 feed imgList2 and slots 9 to 12 feed imgList3, as routed in
     * the upload completion handler.
     */
    @InjectView(R.id.m_menmian1_icon)
    ImageView mMenmian1Icon;
    @InjectView(R.id.m_menmian2_icon)
    ImageView mMenmian2Icon;
    @InjectView(R.id.m_menmian3_icon)
    ImageView mMenmian3Icon;
    @InjectView(R.id.m_menmian4_icon)
    ImageView mMenmian4Icon;
    @InjectView(R.id.m_menmian5_icon)
    ImageView mMenmian5Icon;
    @InjectView(R.id.m_menmian6_icon)
    ImageView mMenmian6Icon;
    @InjectView(R.id.m_menmian7_icon)
    ImageView mMenmian7Icon;
    @InjectView(R.id.m_menmian8_icon)
    ImageView mMenmian8Icon;
    @InjectView(R.id.m_menmian9_icon)
    ImageView mMenmian9Icon;
    @InjectView(R.id.m_menmian10_icon)
    ImageView mMenmian10Icon;
    @InjectView(R.id.m_menmian11_icon)
    ImageView mMenmian11Icon;
    @InjectView(R.id.m_menmian12_icon)
    ImageView mMenmian12Icon;
    @InjectView(R.id.m_text_invoice)
    TextView m_text_invoice;
    @InjectView(R.id.m_text_noinvoice)
    TextView m_text_noinvoice;

    /**
     * Holds the password text as last trimmed and written back by the visibility toggle.
     */
    String mPass = "";
    /**
     * Upload token returned by getToken, empty until the first successful token response;
     * qiNiuUpload is only started once it is non-empty.
     */
    private String mToken = "";

    /**
     * Image waiting to be uploaded. It is set by the album branch or the crop branch of
     * onActivityResult just before getToken is called, and getToken only uploads when it is
     * non-null.
     */
    Bitmap bitmap;

    /**
     * 调用本地相机的请求码
     */
    private static final int PHOTO_REQUEST_CAMERA = 1;
    /**
     * File Uri handed to the camera as its output location when the camera button is used.
     */
    Uri fileNameTwo;
    /**
     * Picker dialog built by showDialog. Each branch of on_click calls cancel on it, so those
     * buttons rely on showDialog having run first.
     */
    Dialog dialog;

    private static final int REQUEST_IMAGE = 2;        //多选照片
    /**
     * Last album selection. It is passed back to the picker as default_list so the previously
     * chosen image starts out selected.
     */
    private ArrayList<String> mSelectPath;

    String img = "";

    /**
     * 裁剪页面的请求码
     */
    public static final int CROP_PICTURE = 999;
     /**
      * The value is read only inside the upload completion callback, not when the upload starts,
      * so the slot tapped most recently decides which list receives the new key.
      */
     int s = 0;//区分是那张图
     String commintimg = "";//保存所有图片
    /**
     * Each list holds storage keys returned by successful uploads, in upload order. The listLenth
     * methods draw the slot icons from these lists, and the submit handler requires all four to be
     * non-empty.
     */
    private List<String> imgList1 = new ArrayList<>();
    private List<String> imgList2 = new ArrayList<>();
    private List<String> imgList3 = new ArrayList<>();
    private List<String> imgList4 = new ArrayList<>();
     /**
      * The listLenth methods set a flag to 1 when its slot shows an uploaded image and to 0 when
      * the slot shows the add placeholder. Taps on slots 1 to 4 also set their flag to 1.
      */
     int clickable1 = 0;
     int clickable2 = 0;
     int clickable3 = 0;
     int clickable4 = 0;
     int clickable5 = 0;
     int clickable6 = 0;
     int clickable7 = 0;
     int clickable8 = 0;
     int clickable9 = 0;
     int clickable10 = 0;
     int clickable11 = 0;
     int clickable12;
    /**
     * Holds the whole data array from the index response. Every lookup in this class reads only
     * entry 0, using its county list for regions and its cate list for industries.
     */
    private List<JoinUsBean.DataEntity> mCityList = new ArrayList<>();
    private List<JoinUsBean.DataEntity.CountyEntity.DistrictEntity> mAreoList = new ArrayList<>();
    private List<JoinUsBean.DataEntity.CountyEntity.DistrictEntity.SalesmanEntity> mSaleList = new ArrayList<>();
    private List<JoinUsBean.DataEntity.CateEntity> mOneList = new ArrayList<>();
    private List<JoinUsBean.DataEntity.CateEntity.CatetwoEntity> mTwoList = new ArrayList<>();
    /**
     * These are the display strings behind the spinner adapters. mAreoListDate, mPeisListDate and
     * mHangyeTwoListDate are cleared and refilled in place on each upstream selection, while
     * mCityListDate and mHangyeListDate are filled once by getSpinnerDate.
     */
    private List<String> mCityListDate = new ArrayList<>();
    private List<String> mAreoListDate = new ArrayList<>();
    private List<String> mPeisListDate = new ArrayList<>();
    private List<String> mFuwuListDate = new ArrayList<>();
    private List<String> mHangyeListDate = new ArrayList<>();
    private List<String> mHangyeTwoListDate = new ArrayList<>();
    /**
     * Selected ids are kept as strings for the request, with "0" meaning nothing chosen. The
     * submit handler rejects the form only when either industry id is still "0"; mFuwuType takes
     * "1" to "3" from the service spinner.
     */
    private String mOneType = "0";
    private String mTwoType = "0";
    private String mThreeType = "0";
    private String mFuwuType = "0";
    private String mHangyeOneType = "0";
    private String mHangyeTwoType = "0";
    private JoinUsBean.DataEntity.BannerEntity bannerEntities;
    private ArrayAdapter mCity_adapter;
    private ArrayAdapter mAreo_adapter;
    private ArrayAdapter mPeis_adapter;
    private ArrayAdapter mfuwu_adapter;
    private ArrayAdapter mHangyeone_adapter;
    private ArrayAdapter mHangyeTwo_adapter;
    /**
     * Validation flags use "1" for valid and "0" for invalid. Every flag that the submit handler
     * checks starts at "0", so an untouched field blocks submission. The exceptions are mWangFix
     * and mWangEmail, which start at "1" because their watchers accept an empty field.
     */
    private String acountNum = "0";
    private String mWangpass = "0";
    private String mWangShopName = "0";
    private String mWangPingjun = "0";
    private String mWangMianyou = "0";
    private String mWangFan = "0";
    private String mWangGuanli = "0";
    private String mWangLink = "0";
    private String mWangFix = "1";
    private String mWangMobile = "0";
    private String mWangQQ = "";
    private String mWangEmail = "1";
    private String mWangAdress = "0";
    private String mWangKai = "0";
    private String mWangName = "0";
    private String mWangBanknum = "0";
    private String mWangBeizhu = "0";
    private PermissionsUtils mPerUtils;
    /**
     * Permission helper, created in onCreate before initView so that the dialog buttons and slot 1
     * can query it.
     */
    private PermissionsUtils mPermissionsUtils;
    private static  final int REQUEST_YEWUYUAN = 11;// 跳转到业务员搜索页面请求码
    /**
     * These hold the county position and district position from the latest district selection. The
     * salesman-search result is resolved against them in onActivityResult, so they must match the
     * list that was sent to that screen.
     */
    private int oneIds;
    private int twoIds;

    /**
     * Sets up the permission helper and the title, then initView wires the form and starts the
     * data request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionsUtils = new PermissionsUtils(this);
        mTitle.setText("申请加盟");
        initView();
    }

    /**
     * Attaches all listeners first and starts the network fetch last. The region and industry
     * spinners receive adapters only when that fetch succeeds, so until then they stay empty.
     */
    private void initView() {

        // Ties the commit button's enabled state to the agreement checkbox alone. Field validity
        // is checked separately when the button is tapped.
        defaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCommitBtn.setEnabled(true);
                } else {
                    mCommitBtn.setEnabled(false);
                }
            }
        });
        /**
         * 各个edit 的监听
         */
        editListence();

        /**
         * 设置是否显示明文密码
         */
        mMimaGone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switches between a visible-password and a hidden-password input type on the same
                // text class. The background resource mirrors the state.
                if (isChecked) {
                    // 显示为明文
                    mJoinPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_yes);
                } else {
                    // 显示为密码
                    mJoinPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_no);
                }
                // Writes the trimmed text back after changing the input type and moves the cursor
                // to the end; for "abc123" the selection becomes 6. Because setText fires the
                // password watcher again, mWangpass is recomputed on the trimmed value.
                mPass = mJoinPass.getText().toString().trim();
                mJoinPass.setText(mPass);
                mJoinPass.setSelection(mPass.length());
            }
        });

        onLongItem();

        getDate();
    }

    /**
     * 隐藏layout
     */
    private void goneLayout() {
        layoutLin1.setVisibility(View.GONE);
        layoutLin2.setVisibility(View.GONE);
        layoutLin3.setVisibility(View.GONE);
        layoutLin4.setVisibility(View.GONE);
        layoutLin5.setVisibility(View.GONE);
        layoutLin6.setVisibility(View.GONE);
        layoutLin7.setVisibility(View.GONE);
        layoutLin8.setVisibility(View.GONE);
        layoutLin9.setVisibility(View.GONE);
        layoutLin10.setVisibility(View.GONE);
        layoutLin11.setVisibility(View.GONE);
        layoutLin12.setVisibility(View.GONE);
        layoutLin13.setVisibility(View.GONE);
        layoutLin14.setVisibility(View.GONE);
    }

    /**
     * The second argument is the list index removed by a long press. Slots 1 and 4 remove index 0,
     * slots 5 to 8 remove indexes 0 to 3 of imgList2, and slots 9 to 12 remove indexes 0 to 3 of
     * imgList3.
     */
    private void onLongItem() {
        longOnclick(mMenmian1Icon, 0);
        longOnclick4(mMenmian4Icon, 0);
        longOnclick1(mMenmian5Icon, 0);
        longOnclick1(mMenmian6Icon, 1);
        longOnclick1(mMenmian7Icon, 2);
        longOnclick1(mMenmian8Icon, 3);
        longOnclick2(mMenmian9Icon, 0);
        longOnclick2(mMenmian10Icon, 1);
        longOnclick2(mMenmian11Icon, 2);
        longOnclick2(mMenmian12Icon, 3);
    }

    /**
     * Every field below uses the same pattern: hide the other error rows, show its own status
     * icon, decide valid or invalid, then set the icon, the message and the flag that onClick
     * later reads.
     */
    private void editListence() {
        mLoginZhanghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mLoginGone.setVisibility(View.VISIBLE);
                // An empty field fails first. Otherwise both HelperUtils checks must accept the
                // text for acountNum to become "1"; if either rejects it, the format error is
                // shown.
                if (mLoginZhanghao.getText().toString().trim().isEmpty()) {
                    layoutLin1.setVisibility(View.VISIBLE);
                    mTextOne.setText("账号信息不能为空");
                    mLoginGone.setImageResource(R.mipmap.img1);
                    acountNum = "0";

                } else if (HelperUtils.iFMobileRight(JoinUsActivity.this, s.toString())
                        && HelperUtils.andMobileRight(JoinUsActivity.this, s.toString())) {
                    layoutLin1.setVisibility(View.GONE);
                    mLoginGone.setImageResource(R.mipmap.img2);
                    acountNum = "1";
                } else {
                    layoutLin1.setVisibility(View.VISIBLE);
                    mTextOne.setText("账号格式错误");
                    mLoginGone.setImageResource(R.mipmap.img1);
                    acountNum = "0";
                }
            }
        });

        mJoinPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                if (mJoinPass.getText().toString().trim().isEmpty()) {
                    layoutLin2.setVisibility(View.VISIBLE);
                    mTextTwo.setText("密码不能为空");
                    mWangpass = "0";

                }
                // The length is measured on the untrimmed text, so spaces count. "abc12" (5
                // characters) fails, "ab cd1" (6 characters) passes, and anything longer than 20
                // characters fails.
                if (s.toString().length() < 6 || s.toString().length() > 20) {
                    layoutLin2.setVisibility(View.VISIBLE);
                    mTextTwo.setText("密码格式不正确");
                    mWangpass = "0";
                } else {
                    layoutLin2.setVisibility(View.GONE);
                    mWangpass = "1";
                }
            }
        });

        AhUtils.setEditTextInhibitInputSpace(mJoinName);
        mJoinName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mNameGone.setVisibility(View.VISIBLE);
                if (mJoinName.getText().toString().trim().isEmpty()) {
                    layoutLin3.setVisibility(View.VISIBLE);
                    mTextThree.setText("商户名不能为空");
                    mNameGone.setImageResource(R.mipmap.img1);
                    mWangShopName = "0";
                }
                // The shop name must be between 1 and 20 characters, counted on the untrimmed
                // text.
                if (s.toString().length() < 1 || s.toString().length() > 20) {
                    layoutLin3.setVisibility(View.VISIBLE);
                    mTextThree.setText("商户名格式不正确");
                    mNameGone.setImageResource(R.mipmap.img1);
                    mWangShopName = "0";
                } else {
                    layoutLin3.setVisibility(View.GONE);
                    mNameGone.setImageResource(R.mipmap.img2);
                    mWangShopName = "1";
                }
            }
        });
        mAcountPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mAcounntGone.setVisibility(View.VISIBLE);
                // The raw length is checked here, so a lone space counts as filled and sets
                // mWangPingjun to "1".
                if (s.toString().length() == 0) {
                    layoutLin4.setVisibility(View.VISIBLE);
                    mTextFour.setText("请设置平均消费价格");
                    mAcounntGone.setImageResource(R.mipmap.img1);
                    mWangPingjun = "0";
                } else {
                    layoutLin4.setVisibility(View.GONE);
                    mAcounntGone.setImageResource(R.mipmap.img2);
                    mWangPingjun = "1";

                }
            }
        });
        mYoufeiPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mKuaidiGone.setVisibility(View.VISIBLE);
                // Unlike the average price field, this check trims first, so a field holding only
                // spaces is treated as empty and fails.
                if (mYoufeiPrice.getText().toString().trim().isEmpty()) {
                    layoutLin5.setVisibility(View.VISIBLE);
                    mTextFive.setText("请设置免邮价格");
                    mWangMianyou = "0";
                    mKuaidiGone.setImageResource(R.mipmap.img1);
                } else {
                    layoutLin5.setVisibility(View.GONE);
                    mKuaidiGone.setImageResource(R.mipmap.img2);
                    mWangMianyou = "1";
                }
            }
        });

        mJifenCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mCoutemGone.setVisibility(View.VISIBLE);
                if (mJifenCustom.getText().toString().trim().isEmpty()) {
                    layoutLin6.setVisibility(View.VISIBLE);
                    mTextSix.setText("请设置消费返积分比例");
                    mCoutemGone.setImageResource(R.mipmap.img1);
                    mWangFan = "0";
                } else {
                    layoutLin6.setVisibility(View.GONE);
                    mCoutemGone.setImageResource(R.mipmap.img2);
                    mWangFan = "1";

                }
            }
        });
        mLinkMan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mLinkmanGone.setVisibility(View.VISIBLE);
                if (mLinkMan.getText().toString().trim().isEmpty()) {
                    layoutLin8.setVisibility(View.VISIBLE);
                    mTextNine.setText("联系人不能为空");
                    mLinkmanGone.setImageResource(R.mipmap.img1);
                    mWangLink = "0";
                } else {
                    layoutLin8.setVisibility(View.GONE);
                    mLinkmanGone.setImageResource(R.mipmap.img2);
                    mWangLink = "1";

                }
            }
        });
        mShopFixPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mFixphoneGone.setVisibility(View.VISIBLE);
                // The fixed phone is optional. An empty field counts as valid, and the return
                // skips the format check below.
                if (mShopFixPhone.getText().toString().trim().isEmpty()) {
                    layoutLin9.setVisibility(View.GONE);
                    mFixphoneGone.setImageResource(R.mipmap.img2);
                    mWangFix = "1";
                    return;
                }
                // For non-empty text, NumberUtil.isFixedPhone1 alone decides validity. The message
                // goes to mTextEight inside row 9.
                if (NumberUtil.isFixedPhone1(JoinUsActivity.this, s.toString())) {
                    layoutLin9.setVisibility(View.GONE);
                    mFixphoneGone.setImageResource(R.mipmap.img2);
                    mWangFix = "1";
                } else {
                    layoutLin9.setVisibility(View.VISIBLE);
                    mTextEight.setText("格式不正确");
                    mFixphoneGone.setImageResource(R.mipmap.img1);
                    mWangFix = "0";

                }
            }
        });
        mPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mPhoneGone.setVisibility(View.VISIBLE);
                if (mPhoneNum.getText().toString().trim().isEmpty()) {
                    layoutLin10.setVisibility(View.VISIBLE);
                    mTextTen.setText("手机号不能为空");
                    mPhoneGone.setImageResource(R.mipmap.img1);
                    mWangMobile = "0";

                }
                // Only iFMobileRight is applied here, whereas the account field also needs
                // andMobileRight. An empty field also reaches this check, after its own message is
                // set.
                if (!HelperUtils.iFMobileRight(JoinUsActivity.this, s.toString())) {
                    layoutLin10.setVisibility(View.VISIBLE);
                    mTextTen.setText("手机号格式不正确");
                    mPhoneGone.setImageResource(R.mipmap.img1);
                    mWangMobile = "0";

                } else {
                    layoutLin10.setVisibility(View.GONE);
                    mPhoneGone.setImageResource(R.mipmap.img2);
                    mWangMobile = "1";
                }
            }
        });
        mQqNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The QQ field only reveals its icon. No validation runs and no flag changes, so
                // any text is accepted.
                goneLayout();
                mQqGone.setVisibility(View.VISIBLE);
            }
        });
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mEmailGone.setVisibility(View.VISIBLE);
                // The email is optional. An empty or all-space field counts as valid and returns
                // before HelperUtils.isEmail is consulted.
                if (s.toString().trim().isEmpty()) {
                    layoutLin12.setVisibility(View.GONE);
                    mEmailGone.setImageResource(R.mipmap.img2);
                    mWangEmail = "1";
                    return;
                }
                if (HelperUtils.isEmail(s.toString().trim())) {
                    layoutLin12.setVisibility(View.GONE);
                    mEmailGone.setImageResource(R.mipmap.img2);
                    mWangEmail = "1";
                } else {
                    layoutLin12.setVisibility(View.VISIBLE);
                    mTextTwelve.setText("格式不正确");
                    mEmailGone.setImageResource(R.mipmap.img1);
                    mWangEmail = "0";
                }
            }
        });
        mShopAdress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mShopadressGone.setVisibility(View.VISIBLE);
                // Any non-empty address, even a single space, sets mWangAdress to "1".
                if (s.toString().length() == 0) {
                    if (HelperUtils.isEmail(s.toString().trim())) {
                        layoutLin13.setVisibility(View.GONE);
                        mShopadressGone.setImageResource(R.mipmap.img2);
                        mWangAdress = "1";
                    } else {
                        layoutLin13.setVisibility(View.VISIBLE);
                        mTextThirteen.setText("商家地址不能为空");
                        mShopadressGone.setImageResource(R.mipmap.img1);
                        mWangAdress = "0";
                    }
                } else {
                    layoutLin13.setVisibility(View.GONE);
                    mShopadressGone.setImageResource(R.mipmap.img2);
                    mWangAdress = "1";
                }
            }
        });
        mKaihuBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mKaihuGone.setVisibility(View.VISIBLE);
                // The bank name needs at least 4 characters of untrimmed text: "abc" fails and
                // "abcd" passes.
                if (s.toString().length() < 4) {
                    layoutLin14.setVisibility(View.VISIBLE);
                    mTextFourteen.setText("卡户行名称格式错误");
                    mKaihuGone.setImageResource(R.mipmap.img1);
                    mWangKai = "0";
                } else {
                    layoutLin14.setVisibility(View.GONE);
                    mKaihuGone.setImageResource(R.mipmap.img2);
                    mWangKai = "1";
                }
            }
        });
        mKaihuName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mKaihunameGone.setVisibility(View.VISIBLE);
                // The holder name only has to be non-empty. This row is not covered by goneLayout,
                // so only this watcher hides it again.
                if (s.toString().length() == 0) {
                    layoutLin15.setVisibility(View.VISIBLE);
                    mTextFifteen.setText("名称不能为空");
                    mKaihunameGone.setImageResource(R.mipmap.img1);
                    mWangName = "0";
                } else {
                    layoutLin15.setVisibility(View.GONE);
                    mKaihunameGone.setImageResource(R.mipmap.img2);
                    mWangName = "1";
                }
            }
        });

        mBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goneLayout();
                mBankGone.setVisibility(View.VISIBLE);
                // The card number only has to be non-empty, with no digit or length rule. Its row
                // is likewise hidden only by this watcher.
                if (s.toString().length() == 0) {
                    layoutLin16.setVisibility(View.VISIBLE);
                    mTextSixteen.setText("卡号不能为空");
                    mBankGone.setImageResource(R.mipmap.img1);
                    mWangBanknum = "0";
                } else {
                    layoutLin16.setVisibility(View.GONE);
                    mBankGone.setImageResource(R.mipmap.img2);
                    mWangBanknum = "1";
                }
            }
        });
    }

    /*隐藏键盘*/
    private void hideKeyboard() {
        // Uses the window token of whichever view currently has focus to hide the soft keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 长按删除图片
     *
     * @param s
     */
    private void longOnclick(ImageView imageView, final int s) {
        // The parameter s is a list index and shadows the slot-number field s. Returning true
        // consumes the long press, so the slot's click handler does not also fire and open the
        // picker.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Removes the key at index s from imgList1 whenever the list has any entry, then
                // redraws slot 1.
                if (imgList1.size() != 0) {
                    imgList1.remove(s);
                    listLenth();
                    toast("删除成功");
                } else {
                    toast("没有图片");
                }
                return true;
            }
        });
    }

    private void longOnclick4(ImageView imageView, final int s) {
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Works the same way for imgList4 and slot 4.
                if (imgList4.size() != 0) {
                    imgList4.remove(s);
                    listLenth4();
                    toast("删除成功");
                } else {
                    toast("没有图片");
                }
                return true;
            }
        });
    }

    private void longOnclick1(ImageView imageView, final int s) {
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The guard compares against the index. Long-pressing slot 7 (index 2) while two
                // images are present shows the no-image toast, while with three images it removes
                // the third.
                if (imgList2.size() > s) {
                    // Removing a key shifts the later keys down: removing index 0 from [a, b, c]
                    // leaves [b, c], and listLenth1 then draws b in slot 5 and c in slot 6.
                    imgList2.remove(s);
                    listLenth1();
                    toast("删除成功");
                } else {
                    toast("没有图片");
                }
                return true;
            }
        });
    }

    private void longOnclick2(ImageView imageView, final int s) {
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Uses the same index guard and shifting as the imgList2 slots, applied to
                // imgList3 and slots 9 to 12.
                if (imgList3.size() > s) {
                    imgList3.remove(s);
                    listLenth2();
                    toast("删除成功");
                } else {
                    toast("没有图片");
                }

                return true;
            }
        });
    }

    /**
     * Draws slot 1 from imgList1: the add placeholder when the list is empty, or the first key
     * loaded through ImageLoad when it holds exactly one.
     */
    private void listLenth() {
        int num = imgList1.size();
        if (num == 0) {
            mMenmian1Icon.setImageResource(R.mipmap.pj_tj);
            clickable1 = 0;
        }
        if (num == 1) {
            ImageLoad.loadImgDefault(this, mMenmian1Icon, imgList1.get(0));
            clickable1 = 1;
        }
    }

    /**
     * Does the same for slot 4, drawing from imgList4.
     */
    private void listLenth4() {
        int num = imgList4.size();
        if (num == 0) {
            mMenmian4Icon.setImageResource(R.mipmap.pj_tj);
            clickable4 = 0;
        }
        if (num == 1) {
            ImageLoad.loadImgDefault(this, mMenmian4Icon, imgList4.get(0));
            clickable4 = 1;
        }
    }

    /**
     * Slots 5 to 8 grow as images are added. With n keys, the first n slots show images, the next
     * slot shows the add placeholder and the rest are hidden. For example, with 2 keys, slots 5
     * and 6 show images, slot 7 shows the placeholder and slot 8 is gone; with 4 keys all four
     * slots show images and no placeholder remains.
     */
    private void listLenth1() {
        int num = imgList2.size();
        Log.e("123", "num" + num);
        if (num == 0) {
            // With no keys, slot 5 returns to the placeholder and slots 6 to 8 are hidden, so only
            // one add target is left.
            mMenmian5Icon.setImageResource(R.mipmap.pj_tj);
            mMenmian6Icon.setVisibility(View.GONE);
            mMenmian7Icon.setVisibility(View.GONE);
            mMenmian8Icon.setVisibility(View.GONE);
            clickable5 = 0;
        }
        if (num == 1) {
            mMenmian6Icon.setVisibility(View.VISIBLE);
            mMenmian7Icon.setVisibility(View.GONE);
            mMenmian8Icon.setVisibility(View.GONE);
            mMenmian6Icon.setImageResource(R.mipmap.pj_tj);
            ImageLoad.loadImgDefault(this, mMenmian5Icon, imgList2.get(0));
            clickable5 = 1;
            clickable6 = 0;
        }
        if (num == 2) {
            mMenmian6Icon.setVisibility(View.VISIBLE);
            mMenmian7Icon.setVisibility(View.VISIBLE);
            mMenmian8Icon.setVisibility(View.GONE);
            ImageLoad.loadImgDefault(this, mMenmian5Icon, imgList2.get(0));
            ImageLoad.loadImgDefault(this, mMenmian6Icon, imgList2.get(1));
            mMenmian7Icon.setImageResource(R.mipmap.pj_tj);
            clickable5 = 1;
            clickable6 = 1;
            clickable7 = 0;
        }
        if (num == 3) {
            mMenmian6Icon.setVisibility(View.VISIBLE);
            mMenmian7Icon.setVisibility(View.VISIBLE);
            mMenmian8Icon.setVisibility(View.VISIBLE);
            ImageLoad.loadImgDefault(this, mMenmian5Icon, imgList2.get(0));
            ImageLoad.loadImgDefault(this, mMenmian6Icon, imgList2.get(1));
            ImageLoad.loadImgDefault(this, mMenmian7Icon, imgList2.get(2));
            mMenmian8Icon.setImageResource(R.mipmap.pj_tj);
            clickable5 = 1;
            clickable6 = 1;
            clickable7 = 1;
            clickable8 = 0;
        }
        if (num == 4) {
            mMenmian6Icon.setVisibility(View.VISIBLE);
            mMenmian7Icon.setVisibility(View.VISIBLE);
            mMenmian8Icon.setVisibility(View.VISIBLE);
            ImageLoad.loadImgDefault(this, mMenmian5Icon, imgList2.get(0));
            ImageLoad.loadImgDefault(this, mMenmian6Icon, imgList2.get(1));
            ImageLoad.loadImgDefault(this, mMenmian7Icon, imgList2.get(2));
            ImageLoad.loadImgDefault(this, mMenmian8Icon, imgList2.get(3));
            clickable5 = 1;
            clickable6 = 1;
            clickable7 = 1;
            clickable8 = 1;
        }
    }

    /**
     * Applies the same growth rule to slots 9 to 12, drawing from imgList3.
     */
    private void listLenth2() {
        int num = imgList3.size();
        Log.e("123", "num" + num);
        if (num == 0) {
            mMenmian9Icon.setImageResource(R.mipmap.pj_tj);
            mMenmian10Icon.setVisibility(View.GONE);
            mMenmian11Icon.setVisibility(View.GONE);
            mMenmian12Icon.setVisibility(View.GONE);
            clickable9 = 0;
        }
        if (num == 1) {

            mMenmian10Icon.setVisibility(View.VISIBLE);
            mMenmian11Icon.setVisibility(View.GONE);
            mMenmian12Icon.setVisibility(View.GONE);
            mMenmian10Icon.setImageResource(R.mipmap.pj_tj);
            ImageLoad.loadImgDefault(this, mMenmian9Icon, imgList3.get(0));
            clickable9 = 1;
            clickable10 = 0;
        }
        if (num == 2) {
            mMenmian10Icon.setVisibility(View.VISIBLE);
            mMenmian11Icon.setVisibility(View.VISIBLE);
            mMenmian12Icon.setVisibility(View.GONE);
            ImageLoad.loadImgDefault(this, mMenmian9Icon, imgList3.get(0));
            ImageLoad.loadImgDefault(this, mMenmian10Icon, imgList3.get(1));
            mMenmian11Icon.setImageResource(R.mipmap.pj_tj);
            clickable9 = 1;
            clickable10 = 1;
            clickable11 = 0;
        }
        if (num == 3) {
            mMenmian10Icon.setVisibility(View.VISIBLE);
            mMenmian11Icon.setVisibility(View.VISIBLE);
            mMenmian12Icon.setVisibility(View.VISIBLE);
            ImageLoad.loadImgDefault(this, mMenmian9Icon, imgList3.get(0));
            ImageLoad.loadImgDefault(this, mMenmian10Icon, imgList3.get(1));
            ImageLoad.loadImgDefault(this, mMenmian11Icon, imgList3.get(2));
            mMenmian12Icon.setImageResource(R.mipmap.pj_tj);
            clickable9 = 1;
            clickable10 = 1;
            clickable11 = 1;
            clickable12 = 0;
        }
        if (num == 4) {
            mMenmian10Icon.setVisibility(View.VISIBLE);
            mMenmian11Icon.setVisibility(View.VISIBLE);
            mMenmian12Icon.setVisibility(View.VISIBLE);
            ImageLoad.loadImgDefault(this, mMenmian9Icon, imgList3.get(0));
            ImageLoad.loadImgDefault(this, mMenmian10Icon, imgList3.get(1));
            ImageLoad.loadImgDefault(this, mMenmian11Icon, imgList3.get(2));
            ImageLoad.loadImgDefault(this, mMenmian12Icon, imgList3.get(3));
            clickable9 = 1;
            clickable10 = 1;
            clickable11 = 1;
            clickable12 = 1;
        }
    }


    /**
     * Posts empty parameters. A response that is not successful returns without a message, while a
     * transport failure shows the exception detail as a toast.
     */
    private void getDate() {
        AsyHttpClicenUtils<JoinUsBean> f_asy = new AsyHttpClicenUtils<JoinUsBean>(this, JoinUsBean.class, new IUpdateUI<JoinUsBean>() {
            @Override
            public void updata(JoinUsBean allData) {
                if (!allData.isSuccess()) {
                    return;
                }
                // On success, the spinners are built before the first entry's cate list and banner
                // are read, and the banner image is loaded only when its img value is non-null.
                if (allData.getData() != null) {
                    mCityList = allData.getData();
                    getSpinnerDate();
                    mOneList = allData.getData().get(0).getCate();
                    bannerEntities = allData.getData().get(0).getBanner();
                    if (bannerEntities.getImg() != null) {
                        ImageLoad.loadImgDefault(JoinUsActivity.this, mJoinBanner, bannerEntities.getImg());
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType s) {
                toast(s.getDetail());
            }
        });
        f_asy.post("https://www.app.example//api/join/index", new RequestParams(), true);
    }

    private void getSpinnerDate() {
        // Adds one city name per county, in list order, so a spinner position equals a county
        // index.
        for (int i = 0; i < mCityList.get(0).getCounty().size(); i++) {
            mCityListDate.add(mCityList.get(0).getCounty().get(i).getCity().getName());
        }
        // Collects first-level category names before the placeholder is inserted at index 0
        // further down. That insertion makes spinner position p correspond to cate index p - 1.
        for (int s = 0; s < mCityList.get(0).getCate().size(); s++) {
            mHangyeListDate.add(mCityList.get(0).getCate().get(s).getCateone().getName());
        }
        mCity_adapter = new ArrayAdapter<>(this, R.layout.spinner_city, mCityListDate);
        mAdressSpnner.setAdapter(mCity_adapter);
        mAdressSpnner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Refills the shared area list in place for the selected county. getTwoDate then
                // binds a fresh adapter over it, which resets the district spinner.
                mAreoListDate.clear();
                for (int s = 0; s < mCityList.get(0).getCounty().get(position).getDistrict().size(); s++) {
                    Log.e("123", "" + mCityList.get(0).getCounty().get(position).getDistrict().size());
                    mAreoListDate.add(mCityList.get(0).getCounty().get(position).getDistrict().get(s).getArea().getName());
                }
                // Stores the selected county's city id as the region id sent on submit.
                mOneType = mCityList.get(0).getCounty().get(position).getCity().getId() + "";
                // Passes the county position so that the district listener can look up districts
                // and salesmen within that county.
                getTwoDate(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mFuwuListDate = new ArrayList<>();
        mFuwuListDate.add("到店消费");
        mFuwuListDate.add("商家配送");
        mFuwuListDate.add("全部支持");
        mfuwu_adapter = new ArrayAdapter<>(this, R.layout.spinner_city, mFuwuListDate);
        mSpnnerFuwuType.setAdapter(mfuwu_adapter);
        mSpnnerFuwuType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts the position to a one-based code: the first option gives "1", the
                // second "2" and the third "3".
                mFuwuType = (position + 1) + "";
                Log.e("123", "配送方式" + mFuwuType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Inserts the placeholder at position 0, so every real category shifts up by one. For
        // example, position 2 maps to cate index 1.
        mHangyeListDate.add(0, "行业分类");
        mHangyeone_adapter = new ArrayAdapter<>(this, R.layout.spinner_city, mHangyeListDate);
        mSpnnerHangye1.setAdapter(mHangyeone_adapter);
        mSpnnerHangye1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mHangyeTwoListDate.clear();
                // The placeholder position yields no second-level names, so the second spinner
                // then lists only its own placeholder, and mHangyeOneType returns to "0".
                if (position != 0) {
                    for (int j = 0; j < mCityList.get(0).getCate().get(position - 1).getCatetwo().size(); j++) {
                        mHangyeTwoListDate.add(mCityList.get(0).getCate().get(position - 1).getCatetwo().get(j).getName());
                    }
                }
                mHangyeTwoListDate.add(0, "经营类型");
                if (position == 0) {
                    mHangyeOneType = "0";
                } else {
                    mHangyeOneType = mCityList.get(0).getCate().get(position - 1).getCateone().getId() + "";
                }
                // Rebuilds the second-level spinner and records the first-level position it must
                // use to resolve ids.
                HangyeTwo(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getTwoDate(final int oneId) {
        // Creates a new adapter on each call and captures oneId in the listener, so district
        // positions are always resolved within the county chosen last.
        mAreo_adapter = new ArrayAdapter<String>(this, R.layout.spinner_city, mAreoListDate);
        mAdressDetails.setAdapter(mAreo_adapter);
        mAdressDetails.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPeisListDate.clear();
                // Collects the salesman names of the chosen district into the list that is later
                // sent to the salesman search screen.
                for (int j = 0; j < mCityList.get(0).getCounty().get(oneId).getDistrict().get(position).getSalesman().size(); j++) {
                    mPeisListDate.add(mCityList.get(0).getCounty().get(oneId).getDistrict().get(position).getSalesman().get(j).getName());
                }
                // The placeholder at index 0 means that search result position 0 stands for no
                // salesman, and position k stands for salesman k - 1.
                mPeisListDate.add(0, "非业务员");
                // Stores the chosen district's area id as the second region id sent on submit.
                mTwoType = mCityList.get(0).getCounty().get(oneId).getDistrict().get(position).getArea().getId() + "";
                oneIds = oneId;
                twoIds = position;
                // a salesman picked in the district before does not go with this one
                mThreeType = "0";
                mSpnnerYewuType.setText("非业务员");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void HangyeTwo(final int oneId) {
        // The captured first-level position locates the category. For example, first-level
        // position 2 and second-level position 3 give the id of cate(1).catetwo(2), while position
        // 0 in either spinner keeps the id at "0".
        mHangyeTwo_adapter = new ArrayAdapter<String>(this, R.layout.spinner_city, mHangyeTwoListDate);
        mSpnnerHangye2.setAdapter(mHangyeTwo_adapter);
        mSpnnerHangye2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mHangyeTwoType = "0";
                } else {
                    mHangyeTwoType = mCityList.get(0).getCate().get(oneId - 1).getCatetwo().get(position - 1).getId() + "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 修改是否是业务员---现在不用
     *
     * @param oneId
     * @param twoId
     */
    private void getThreeDate(int oneId, int twoId) {
        mPeis_adapter = new ArrayAdapter<String>(this, R.layout.spinner_city, mPeisListDate);

    }

    /**
     * Builds a fresh full-width dialog each time and stores it in the dialog field, which on_click
     * cancels. The y offset is set to the display height in pixels.
     */
    private void showDialog() {
        // 加载弹出框的布局
        View view = getLayoutInflater().inflate(R.layout.change_icon_dialog, null);
        // 创建对话框Dialog
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        // 设置对话框显示view及其LayoutParams
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        /*
         * 获取窗口对象,初始化窗口属性
         */
        Window window = dialog.getWindow();
        // 设置窗口动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示的宽
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Handles the buttons inside the picker dialog: album, camera and cancel.
     */
    public void on_click(View v) {
        switch (v.getId()) {
            // 相册
            case R.id.m_photo:
                Log.e("m_photo: ", ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) + "");
                String[] strings1 = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                mPermissionsUtils.getPermissionLisr(strings1);
                // When getPermissionLisr reports true, the branch returns before starting the
                // picker, and the dialog stays open.
                if (mPermissionsUtils.getPermissionLisr(strings1)) {
                    return;
                }
                // Requests a single album image with the camera tile hidden. The result comes back
                // under REQUEST_IMAGE.
                Intent intent = new Intent(this, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent.putExtra("show_camera", false);
                // 最大可选择图片数量
                intent.putExtra("max_select_count", 1);
                // 选择模式
                intent.putExtra("select_count_mode", 0);
                // 默认选择
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    intent.putExtra("default_list", mSelectPath);
                }
                startActivityForResult(intent, REQUEST_IMAGE);
                dialog.cancel();
                break;

            // 拍照
            case R.id.m_camera:
                String[] strings = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                mPermissionsUtils.getPermissionLisr(strings);
                if (mPermissionsUtils.getPermissionLisr(strings)) {
                    Log.e("123", "12323");
                    return;
                }
                // Joins the digits of the release string, so "7.1.1" becomes 711 and "9" becomes
                // 9. The result is stored in the num field.
                num = Integer.parseInt(Build.VERSION.RELEASE.replace(".", ""));
                dialog.cancel();
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //用于保存调用相机拍照后所生成的文件
                SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
                // Deletes the previous temporary capture named under tempName in the "temp"
                // preferences before a new name is chosen. This leaves only the latest capture
                // file in the storage root.
                deletePhotoAtPathAndName(Environment
                        .getExternalStorageDirectory().getAbsolutePath(), sharedPreferences.getString("tempName", ""));
                // Builds the file name from the current time in milliseconds plus ".jpg".
                String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                SharedPreferences.Editor editor = sharedPreferences.edit();    //取得编辑器
                editor.putString("tempName", fileName);  //存入其值
                // commit writes the new name synchronously, so it is already stored when the
                // camera starts and can be read back after the capture returns.
                editor.commit();  //提交修改
                Uri imageUri = Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), fileName));

                Log.e("asdddd", "asdasdas" + imageUri.toString());
                fileNameTwo = imageUri;
                //指定照片保存路径（SD卡），每次拍照使用新的文件名，旧的临时文件会被删除
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                Log.e("走这里", "openCameraIntent" + openCameraIntent);
                startActivityForResult(openCameraIntent, PHOTO_REQUEST_CAMERA);
                break;

            case R.id.m_quxiao:
                dialog.cancel();
                break;

        }
    }

    int num;
    /**
     * Results other than RESULT_OK, such as a cancelled picker or camera, are ignored. The four
     * request codes 1, 2, 999 and 11 are distinct and select the branches below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {         //监听返回码，看是通过那种方式返回的图片
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                // 获取返回的图片列表
                mSelectPath = data.getStringArrayListExtra("select_result");
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    bitmap = BitmapUtils.getBitmapFromFile(mSelectPath.get(0), 1024, 1024);
                    getToken();
                } else {
                    toast("选取图片失败");
                }
            } else if (requestCode == PHOTO_REQUEST_CAMERA) {      //相机拍照返回后跳转到图片编辑页面
                // After a capture, both cases open ImageEditActivity under CROP_PICTURE, and the
                // intent sent to it carries no extras.
                if (data != null) {
                    Uri fileName = data.getData();

                } else {
                    SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
                    String fileName = sharedPreferences.getString("tempName", "");
                    Uri fileNameTwo = Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), fileName));
                }
                Intent intent = new Intent(this, ImageEditActivity.class);
                startActivityForResult(intent, CROP_PICTURE);
            } else if (requestCode == CROP_PICTURE) {       //如果是在裁剪照片后返回的数据，取data中的imagePath的状态
                // Acts only when imagePath equals "success". The edited image is then read from
                // the path returned by UserInfoUtils.getTemporaryUserIcon and decoded within an
                // 800 by 600 bound before uploading.
                if(data.getStringExtra("imagePath").equals("success")){
                    Uri uri = Uri.parse(UserInfoUtils.getTemporaryUserIcon(this));
                    Log.e("haha",uri.getPath());
                    Bitmap photo = ImageEditActivity.convertToBitmap(uri.getPath(),800, 600);
                    Log.e("haha","photo::"+photo.toString()+"\t"+photo.getByteCount()+"\t "+photo.getRowBytes());
                    bitmap = photo;
                    getToken();
                }
            }else if(requestCode == REQUEST_YEWUYUAN) {
                Bundle b = data.getExtras(); // data为业务员搜索页面回传的Intent

                // yewuyuanId is a position in the list sent to the search screen, and index 0
                // there is the placeholder. For example, position 2 selects salesman index 1 of
                // the district recorded in oneIds and twoIds.
                String names = b.getString("yewuyuanName");
                int position = b.getInt("yewuyuanId");
                if(position == 0 ) {
                    mThreeType =  "0" ;
                } else {
                    mThreeType = mCityList.get(0).getCounty().get(oneIds).getDistrict().get(twoIds).getSalesman().get(position - 1).getId() + "";
                }
                mSpnnerYewuType.setText(names);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key resets the shared Bimp selection state before finishing. The title return
        // button finishes without touching that state.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Bimp.max = 0;
            Bimp.tempSelectBitmap.clear();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*获取上传七牛的token*/
    private void getToken() {
        // Fetches an upload token. An unsuccessful response shows its message, and a transport
        // failure shows the exception detail.
        AsyHttpClicenUtils<TokenBean> asy = new AsyHttpClicenUtils<>(this, TokenBean.class, new IUpdateUI<TokenBean>() {
            @Override
            public void updata(TokenBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                // Takes the token from the first data entry and starts the upload only when both
                // the token and the pending bitmap are present.
                mToken = allData.getData().get(0).getToken();
                Log.e("123", "获取七牛token");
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
        asy.post("https://www.app.example//api/index/qntoken", new RequestParams(), true);
    }

    /**
     * 七牛云上传
     *
     * @param bitmap
     */
    private void qiNiuUpload(final Bitmap bitmap) {
        // The bitmap parameter shadows the field of the same name. The upload runs through the
        // Qiniu UploadManager with the token obtained by getToken.
        UploadManager uploadManager = new UploadManager();     //新建对象
        byte[] data = getBytesFromBitmap(bitmap);      //创建byte数组返回值是转换后的数组
        String key = String.valueOf(System.currentTimeMillis()) + ".jpg";      //每次上传的id不一样,如果一样则覆盖
        //执行上传到七牛
        uploadManager.put(data, key, mToken,
                new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        //根据上传结果把图片加入对应的列表
                        if (info.isOK()) {
                            // Routes the key by the current value of s: 1 goes to imgList1, 4 to
                            // imgList4, 5 to 8 to imgList2 and 9 to 12 to imgList3. Each list's
                            // own listLenth method then redraws its slots.
                            if (s == 1) {
                                imgList1.add(key);
                                listLenth();
                            }
                            if (s == 4) {
                                imgList4.add(key);
                                listLenth4();
                            }
                            if (s == 5) {
                                imgList2.add(key);
                                listLenth1();
                            }
                            if (s == 6) {
                                imgList2.add(key);
                                listLenth1();
                            }
                            if (s == 7) {
                                imgList2.add(key);
                                listLenth1();
                            }
                            if (s == 8) {
                                imgList2.add(key);
                                listLenth1();
                            }
                            if (s == 9) {
                                imgList3.add(key);
                                listLenth2();
                            }
                            if (s == 10) {
                                imgList3.add(key);
                                listLenth2();
                            }
                            if (s == 11) {
                                imgList3.add(key);
                                listLenth2();
                            }
                            if (s == 12) {
                                imgList3.add(key);
                                listLenth2();
                            }

                        } else {
                            toast("上传失败");
                        }
                    }
                }, null);
    }

    /**
     * PNG is lossless, so the 100 quality argument has no effect. The returned array is the
     * complete encoded image.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //以PNG格式写入baos
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    //是否有SD卡
    public static boolean checkSDCardAvailable() {
        // External storage counts as available only when its state is exactly MEDIA_MOUNTED.
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    //删除指定路径下的文件
    public static void deletePhotoAtPathAndName(String path, String fileName) {
        // Runs only while storage is mounted. It scans the folder listing, prints each name, and
        // deletes every file whose name matches fileName exactly.
        if (checkSDCardAvailable()) {
            File folder = new File(path);
            File[] files = folder.listFiles();
            for (int i = 0; i < files.length; i++) {
                System.out.println(files[i].getName());
                if (files[i].getName().equals(fileName)) {
                    files[i].delete();
                }
            }

        }
    }

    /**
     * ButterKnife binds this handler to every id listed in the annotation, including the photo
     * slots, the submit button and the invoice controls.
     */
    @SuppressLint("ShowToast")
    @OnClick({R.id.m_commit_btn, R.id.m_default_xieyi, R.id.m_menmian1_icon, R.id.m_menmian2_icon, R.id.m_menmian3_icon, R.id.m_menmian4_icon, R.id.m_menmian5_icon, R.id.m_menmian6_icon, R.id.m_menmian7_icon, R.id.m_menmian8_icon, R.id.m_menmian9_icon, R.id.m_menmian10_icon, R.id.m_menmian11_icon, R.id.m_menmian12_icon,R.id.m_spnner_yewu_type, R.id.m_title_return,R.id.m_radio_invoice,R.id.m_radio_noinvoice,R.id.m_text_invoice,R.id.m_text_noinvoice})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.m_spnner_yewu_type: /* 点击之后跳转到业务员搜索页面 */
                    // Sends the current salesman names to the search screen. The returned position
                    // is decoded under REQUEST_YEWUYUAN.
                    intent = new Intent(this, SearchYewuyuanActivity.class);
                    intent.putExtra("list", (Serializable) mPeisListDate);
                    startActivityForResult(intent, REQUEST_YEWUYUAN);

                break;
            case R.id.m_title_return: // 标题返回
                finish();
                break;
            case R.id.m_default_xieyi: // 协议点击事件
                intent = new Intent(this, JoinUs2Activity.class);
                intent.putExtra("mSelectType", 0);
                startActivity(intent);
                break;
            case R.id.m_commit_btn: // 点击提交按钮
                // The checks run in form order and stop at the first field whose flag is "0". Only
                // that field gets focus and the toast, so fixing several fields takes several
                // taps.
                if (acountNum.equals("0")) {
                    getFocusable(mLoginZhanghao);
                    Log.e("123", "acountNum" + acountNum);
                } else if (mWangpass.equals("0")) {
                    getFocusable(mJoinPass);
                } else if (mWangShopName.equals("0")) {
                    getFocusable(mJoinName);
                } else if (mWangPingjun.equals("0")) {
                    getFocusable(mAcountPrice);
                } else if (mWangMianyou.equals("0")) {
                    getFocusable(mYoufeiPrice);
                } else if (mWangFan.equals("0")) {
                    getFocusable(mJifenCustom);
                } else if (mWangLink.equals("0")) {
                    getFocusable(mLinkMan);
                } else if (mWangFix.equals("0")) {
                    getFocusable(mShopFixPhone);
                } else if (mWangMobile.equals("0")) {
                    getFocusable(mPhoneNum);
                } else if (mWangEmail.equals("0")) {
                    getFocusable(mEmail);
                } else if (mWangAdress.equals("0")) {
                    getFocusable(mShopAdress);
                } else if (mWangKai.equals("0")) {
                    getFocusable(mKaihuBank);
                } else if (mWangName.equals("0")) {
                    getFocusable(mKaihuName);
                } else if (mWangBanknum.equals("0")) {
                    getFocusable(mBankNum);
                } else if (mHangyeOneType.equals("0") || mHangyeTwoType.equals("0")) {
                    toast("请选择所属行业");
                } else if (imgList1.size() == 0 || imgList2.size() == 0 || imgList3.size() == 0 || imgList4.size() == 0) {
                    toast("请添加必要的图片");
                } else {
                    String tu1 = "";
                    String tu2 = "";
                    // Joins keys with commas and drops the trailing comma. For example, [a.jpg,
                    // b.jpg] becomes "a.jpg,b.jpg". Both lists are non-empty at this point, so the
                    // substring never sees an empty string.
                    for (int i = 0; i < imgList2.size(); i++) {
                        tu1 += imgList2.get(i) + ",";
                    }
                    for (int i = 0; i < imgList3.size(); i++) {
                        tu2 += imgList3.get(i) + ",";
                    }
                    tu1 = tu1.substring(0, tu1.length() - 1);
                    tu2 = tu2.substring(0, tu2.length() - 1);
                    getCommit(tu1, tu2);
                }
                break;
            case R.id.m_menmian1_icon:
                String[] strings1 = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                // Slot 1 alone asks getPermissionRead first and returns without a dialog when it
                // reports true. The other slots open the dialog directly.
                boolean boo = mPermissionsUtils.getPermissionRead();
                if (boo) {
                    return;
                }
                showDialog();
                // s only has to be set before an upload completes, so setting it after showDialog
                // is enough.
                s = 1;
                clickable1 = 1;
                break;
            case R.id.m_menmian2_icon:
                showDialog();
                s = 2;
                clickable2 = 1;
                break;
            case R.id.m_menmian3_icon:
                showDialog();
                s = 3;
                clickable3 = 1;
                break;
            case R.id.m_menmian4_icon:
                showDialog();
                s = 4;
                clickable4 = 1;
                break;
            case R.id.m_menmian5_icon:
                showDialog();
                s = 5;
                break;
            case R.id.m_menmian6_icon:
                showDialog();
                s = 6;
                break;
            case R.id.m_menmian7_icon:
                showDialog();
                s = 7;
                break;
            case R.id.m_menmian8_icon:
                showDialog();
                s = 8;
                break;
            case R.id.m_menmian9_icon:
                showDialog();
                s = 9;
                break;
            case R.id.m_menmian10_icon:
                showDialog();
                s = 10;
                break;
            case R.id.m_menmian11_icon:
                showDialog();
                s = 11;
                break;
            case R.id.m_menmian12_icon:
                showDialog();
                s = 12;
                break;
            // Each radio button and the text beside it call the same method, so tapping either
            // label selects that option.
            case R.id.m_radio_noinvoice: // 选择不提供发票
                mernoInvoiceOnClick();
                break;
            case R.id.m_text_noinvoice: // 选择不提供发票
                mernoInvoiceOnClick();
                break;
            case R.id.m_radio_invoice: // 商户提供发票
                merInvoiceOnClick();
                break;
            case R.id.m_text_invoice: // 商户提供发票
                merInvoiceOnClick();
                break;
            default:
                break;
        }
    }
    /**
     * Invoice choice sent as the last request field: 0 when the merchant gives no invoice, 1 when
     * it does. It defaults to 0.
     */
    private  int mSelectInvoice = 0; // 判断发票类型 0 没有发票 1 有发票
    /**
     * 选择商户不提供发票
     */
    private void mernoInvoiceOnClick() {
        // Sets both radio buttons explicitly, so exactly one stays checked whichever control was
        // tapped.
        mSelectInvoice = 0;
        m_radio_noinvoice.setChecked(true);
        m_radio_invoice.setChecked(false);
    }
    /**
     * 选择商户提供发票
     */
    private void merInvoiceOnClick() {
        mSelectInvoice = 1;
        m_radio_noinvoice.setChecked(false);
        m_radio_invoice.setChecked(true);
    }

    /**
     * 提交加盟信息
     *
     * @param tu1
     */
    private void getCommit(String tu1, String tu2) {
        // Posts the form and, on success, opens JoinUsWebActivity with the url and shop id taken
        // from the first data entry.
        AsyHttpClicenUtils<JoinBean> f_asy = new AsyHttpClicenUtils<JoinBean>(this, JoinBean.class, new IUpdateUI<JoinBean>() {
            @Override
            public void updata(JoinBean allData) {
                if (!allData.isSuccess()) {
                    // When the failure message equals the disabled-account text, the stored user
                    // id is cleared before the message is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(JoinUsActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                if (allData.getData() != null) {
                    Intent intent = new Intent(JoinUsActivity.this, JoinUsWebActivity.class);
                    intent.putExtra("url", allData.getData().get(0).getUrl());
                    intent.putExtra("ID", allData.getData().get(0).getShopId() + "");
                    startActivity(intent);
                    Log.e("123", allData.getData().get(0).getUrl() + "123132::::" + allData.getData().get(0).getShopId());
                }
            }

            @Override
            public void sendFail(ExceptionType s) {
                toast(s.getDetail());
            }
        });
        Log.e("123", "mOneType,,mFuwuType,mHangyeOneType,mHangyeTwoType" + mOneType + ",mTwoType" + mTwoType + "mThreeType" + mThreeType + "mFuwuType" + mFuwuType + "mHangyeOneType" + mHangyeOneType + "mHangyeTwoType" + mHangyeTwoType);
        // Most field texts are trimmed, but the fixed phone, QQ and email are sent as typed. Only
        // the first key of imgList1 and imgList4 is sent, while the other two lists go as the
        // joined strings.
        f_asy.post("https://www.app.example//api/join/dojoin", W_RequestParams.getJoinCommint(UserInfoUtils.getId(this), mLoginZhanghao.getText().toString().trim(), mJoinPass.getText().toString().trim(), mJoinName.getText().toString().trim(),
                mOneType, mTwoType, mThreeType, mFuwuType, mHangyeOneType, mHangyeTwoType, mAcountPrice.getText().toString().trim(), mYoufeiPrice.getText().toString().trim(),
                mJifenCustom.getText().toString().trim(), mJifenPrice.getText().toString().trim(), mLinkMan.getText().toString().trim(), mPhoneNum.getText().toString().trim(),
                mShopFixPhone.getText().toString(), mQqNum.getText().toString(),
                mEmail.getText().toString(), mShopAdress.getText().toString().trim(), mKaihuBank.getText().toString().trim(), mKaihuName.getText().toString().trim(),
                mBankNum.getText().toString().trim(), mZhifuNum.getText().toString().trim(), mBeizhu.getText().toString().trim(), imgList1.get(0), imgList4.get(0), tu1, tu2, mSelectInvoice), true);
    }

    /*输入格式不正确*/
    private void getFocusable(EditText text) {
        // Makes the field focusable in touch mode before requesting focus, so the request can take
        // effect. The toast text is the same for every field.
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();
        toast("输入格式不正确或者未填写");
    }

}
