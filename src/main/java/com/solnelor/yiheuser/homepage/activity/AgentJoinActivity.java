/*
 * Runs the screen where a user applies to become an agent. The user picks an agent type (city,
 * district or salesperson) and a form (company or person), types contact and bank details, chooses
 * an area from a picker built from the server's open-city list, and attaches one or two pictures.
 * Text watchers keep a "0"/"1" validity flag per field, and the submit tap checks those flags in a
 * fixed order before posting. Pictures come from the gallery selector, or from the camera followed
 * by the edit screen; each is uploaded to Qiniu with a freshly fetched token, and the returned key
 * is what the form sends. The fields s and scope carry the tapped image slot and the chosen area
 * id between these callbacks.
 */
package com.solnelor.yiheuser.homepage.activity;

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
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.utils.PermissionsUtils;
import com.solnelor.yiheuser.homepage.bean.JoinBean;
import com.solnelor.yiheuser.mine.activity.account.ImageEditActivity;
import com.solnelor.yiheuser.mine.activity.other.JoinUs2Activity;
import com.solnelor.yiheuser.mine.bean.AddressDetailBean;
import com.solnelor.yiheuser.mine.bean.AreoDaiLiBean;
import com.solnelor.yiheuser.mine.bean.TokenBean;
import com.solnelor.yiheuser.multi_image_selector.MultiImageSelectorActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.BitmapUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.HelperUtils;
import com.solnelor.yiheuser.utils.tools.NumberUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@AhView(R.layout.activity_agent_join)
public class AgentJoinActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;

    /**
     * Holds the company name in the company form and the real name in the person form. tv_name
     * switches the label, and getCommit sends the text under the matching key.
     */
    @InjectView(R.id.m_link_man)
    EditText mLinkMan;                 //公司名称或真实姓名
    @InjectView(R.id.m_linkman_gone)
    ImageView mLinkmanGone;
    /**
     * Error row shown under the name fields; its message goes in mTextNine.
     */
    @InjectView(R.id.layout_lin8)      //错误提示框
            LinearLayout layoutLin8;
    @InjectView(R.id.m_text_nine)
    TextView mTextNine;

    @InjectView(R.id.m_phone_num)
    EditText mPhoneNum;               //输入手机号 状态
    @InjectView(R.id.m_phone_gone)
    ImageView mPhoneGone;
    @InjectView(R.id.m_text_ten)      //错误提示框
            TextView mTextTen;
    @InjectView(R.id.layout_lin10)
    LinearLayout layoutLin10;

    @InjectView(R.id.m_email)
    EditText mEmail;                  //输入邮箱状态
    @InjectView(R.id.m_email_gone)
    ImageView mEmailGone;
    @InjectView(R.id.layout_lin12)    //错误提示框
            LinearLayout layoutLin12;
    @InjectView(R.id.m_text_twelve)
    TextView mTextTwelve;

    @InjectView(R.id.m_shopadress_gone)
    ImageView mShopadressGone;                   //输入联系地址 状态
    @InjectView(R.id.m_shop_adress)
    EditText mShopAdress;
    @InjectView(R.id.layout_lin13)  //错误提示框
            LinearLayout layoutLin13;
    @InjectView(R.id.m_text_thirteen)
    TextView mTextThirteen;
    @InjectView(R.id.m_kaihu_bank)
    EditText mKaihuBank;        //输入开户银行 状态
    @InjectView(R.id.m_kaihu_gone)
    ImageView mKaihuGone;
    @InjectView(R.id.layout_lin14)
    LinearLayout layoutLin14;
    @InjectView(R.id.m_text_fourteen)
    TextView mTextFourteen;

    @InjectView(R.id.m_kaihu_name)
    EditText mKaihuName;        //输入开户姓名 状态
    @InjectView(R.id.m_kaihuname_gone)
    ImageView mKaihunameGone;    //开户名
    @InjectView(R.id.layout_lin15)
    LinearLayout layoutLin15;
    @InjectView(R.id.m_text_fifteen)
    TextView mTextFifteen;
    @InjectView(R.id.m_bank_num)
    EditText mBankNum;          //银行卡号
    @InjectView(R.id.m_text_sixteen)
    TextView mTextSixteen;
    @InjectView(R.id.layout_lin16)
    LinearLayout layoutLin16;
    @InjectView(R.id.m_bank_gone)
    ImageView mBankGone;
    @InjectView(R.id.m_adress_spnner)
    TextView mProvince;             //省市区
    @InjectView(R.id.m_radio_merchant)
    RadioButton mRadioMerchant;      //市代理
    @InjectView(R.id.m_radio_merchandise)
    RadioButton mRadioMerchandise;    //区代理
    @InjectView(R.id.m_radio_yewuyuan)
    RadioButton mRadioMerchantYwy;    //业务员
    @InjectView(R.id.m_radio_company)
    RadioButton m_radio_company;         //公司
    @InjectView(R.id.m_radio_person)
    RadioButton m_radio_person;         //个人
    @InjectView(R.id.rl_fanmian)
    RelativeLayout rl_fanmian;
    @InjectView(R.id.ll_faren)
    LinearLayout ll_faren;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.m_link_faren)
    EditText m_link_faren;        //法人名称
    @InjectView(R.id.tv_zhengmian)
    TextView tv_zhengmian;
    @InjectView(R.id.m_menmian1_icon)
    ImageView m_menmian1_icon;
    @InjectView(R.id.m_menmian2_icon)
    ImageView m_menmian2_icon;
    @InjectView(R.id.m_default_xieyi)
    TextView m_default_xieyi;

    private AddressDetailBean.DataEntity mAreoDetails;

    /**
     * Upload token from the qntoken request. It is set before every upload and checked for
     * emptiness before qiNiuUpload runs.
     */
    private String mToken = "";

    /**
     * Validity flags written by the text watchers: "1" passes the submit check and "0" fails it.
     * Required fields start at "0", so a field the user never touched still blocks submission.
     */
    private String companyName = "0";
    private String legalPerson = "0";
    private String mobile = "0";
    /**
     * Email starts at "1" because its watcher also accepts empty text. Only a non-empty value that
     * fails HelperUtils.isEmail sets it to "0".
     */
    private String email = "1";
    private String mWangAdress = "0";
    private String mWangKai = "0";
    private String mWangName = "0";
    private String mWangBanknum = "0";

    private NumberUtil.Number number;

    /**
     * Open cities from the server, each with its counties. initHttpAreo replaces the whole list,
     * and showData reads it.
     */
    private List<AreoDaiLiBean.DataBean.CitysBean> mAreoList = new ArrayList<>();
    /**
     * Area picker. It is null until showData first runs, which happens once the city list arrives.
     */
    private OptionsPickerView pwAreo;

    /**
     * The picker columns are kept index-aligned: options2Items.get(i) lists the counties of
     * options1Items.get(i).
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Name-to-id lookups for the picker result. They are keyed by display name, so two entries
     * with the same name keep only the last id put.
     */
    private Map<String, Integer> mProId = new HashMap<>();
    private Map<String, Integer> mCityId = new HashMap<>();
    /**
     * Text shown in mProvince after a pick: the city name alone, or city and county joined by "-".
     */
    String tx = "";
    String Province = "";
    String city = "";
    String provinceId = "";
    String cityId = "";
    /**
     * 代理类型
     */
    private final int MERCHANT = 1;       //市代理
    private final int MERCHANDISE = 2;    //区代理
    private final int YEWUYUAN = 3;      //业务员

    /**
     * Form codes stored in mSelectForm and sent with the application.
     */
    private final int COMPANY = 1;       //公司
    private final int PERSON = 2;        //个人
    //选择的types
    private int mSelectType = 1;
    /**
     * Together with mSelectType, the defaults 1 and 1 mean a city agent applying as a company
     * until the user taps otherwise.
     */
    private int mSelectForm = 1;
    //图片地址
    private String mImg1 = "";
    /**
     * Qiniu keys of the uploaded pictures; empty means not yet uploaded, which the submit check
     * rejects. mImg1 is the business licence in the company form and the ID front in the person
     * form. mImg2, the ID back, is checked only in the person form.
     */
    private String mImg2 = "";
    /**
     * Last gallery selection. It is passed back as default_list so the selector opens with it
     * preselected.
     */
    private ArrayList<String> mSelectPath;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Created before anything else because on_click calls it for the permission checks.
        mPermissionsUtils = new PermissionsUtils(this);
        mTitle.setText("成为代理");
        initView();
        // Starts the open-city request; the area picker stays unavailable until it answers.
        initViewTime();
    }


    private void initView() {
        editListence();
    }

    /**
     * Hides the name, phone, email, address and bank-name error rows. The account-name and
     * card-number rows are toggled only by their own watchers.
     */
    private void goneLayout() {
        layoutLin8.setVisibility(View.GONE);
        layoutLin10.setVisibility(View.GONE);
        layoutLin12.setVisibility(View.GONE);
        layoutLin13.setVisibility(View.GONE);
        layoutLin14.setVisibility(View.GONE);

    }

    /**
     * Attaches one watcher per input, and each does its work in afterTextChanged only. It hides
     * the shared error rows and shows the field's status icon. It then sets icon img1 with an
     * error row and flag "0", or icon img2 and flag "1".
     */
    private void editListence() {
        mLinkMan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing every row first means only the row of the field being edited stays
                // visible.
                goneLayout();
                mLinkmanGone.setVisibility(View.VISIBLE);
                if (mLinkMan.getText().toString().trim().isEmpty()) {
                    layoutLin8.setVisibility(View.VISIBLE);
                    mTextNine.setText("填写不能为空");
                    mLinkmanGone.setImageResource(R.mipmap.img1);
                    companyName = "0";
                } else {
                    layoutLin8.setVisibility(View.GONE);
                    mLinkmanGone.setImageResource(R.mipmap.img2);
                    companyName = "1";
                }
            }
        });
        m_link_faren.addTextChangedListener(new TextWatcher() {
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
                if (m_link_faren.getText().toString().trim().isEmpty()) {
                    layoutLin8.setVisibility(View.VISIBLE);
                    mTextNine.setText("填写不能为空");
                    mLinkmanGone.setImageResource(R.mipmap.img1);
                    // legalPerson is consulted by submit only when the company form is selected.
                    legalPerson = "0";
                } else {
                    layoutLin8.setVisibility(View.GONE);
                    mLinkmanGone.setImageResource(R.mipmap.img2);
                    legalPerson = "1";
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
                // An empty number sets the error here, but the format check below still runs, and
                // its branch decides the final message and flag.
                if (mPhoneNum.getText().toString().trim().isEmpty()) {
                    layoutLin10.setVisibility(View.VISIBLE);
                    mTextTen.setText("手机号不能为空");
                    mPhoneGone.setImageResource(R.mipmap.img1);
                    mobile = "0";
                }
                // This check uses the raw, untrimmed text s, unlike the empty check above.
                if (!(HelperUtils.iFMobileRight(AgentJoinActivity.this, s.toString()))) {
                    layoutLin10.setVisibility(View.VISIBLE);
                    mTextTen.setText("手机号格式不正确");
                    mPhoneGone.setImageResource(R.mipmap.img1);
                    mobile = "0";
                } else {
                    layoutLin10.setVisibility(View.GONE);
                    mPhoneGone.setImageResource(R.mipmap.img2);
                    mobile = "1";
                }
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
                // Empty email is accepted and returns early, so the format check is skipped.
                if (s.toString().trim().isEmpty()) {
                    layoutLin12.setVisibility(View.GONE);
                    mEmailGone.setImageResource(R.mipmap.img2);
                    email = "1";
                    return;
                }
                // isEmail gets the trimmed text, so surrounding spaces do not fail the check.
                if (HelperUtils.isEmail(s.toString().trim())) {
                    layoutLin12.setVisibility(View.GONE);
                    mEmailGone.setImageResource(R.mipmap.img2);
                    email = "1";
                } else {
                    layoutLin12.setVisibility(View.VISIBLE);
                    mTextTwelve.setText("格式不正确");
                    mEmailGone.setImageResource(R.mipmap.img1);
                    email = "0";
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
                if (s.toString().length() == 0) {
                    if (HelperUtils.isEmail(s.toString().trim())) {
                        layoutLin13.setVisibility(View.GONE);
                        mShopadressGone.setImageResource(R.mipmap.img2);
                        mWangAdress = "1";
                    } else {
                        layoutLin13.setVisibility(View.VISIBLE);
                        mTextThirteen.setText("联系地址不能为空");
                        mShopadressGone.setImageResource(R.mipmap.img1);
                        mWangAdress = "0";
                    }
                } else {
                    // Any non-empty address counts as valid.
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
                // Requires at least four characters, counted untrimmed. Two characters show the
                // error; four pass.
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
                // Only emptiness is checked. A single space counts as filled because the length is
                // not trimmed.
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
                // Only emptiness is checked; digits and length are not validated here.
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

    @OnClick({R.id.m_title_return, R.id.m_radio_merchandise, R.id.m_radio_merchant,
            R.id.m_adress_spnner,
            R.id.m_commit_btn,
            R.id.m_radio_yewuyuan, R.id.m_text_merchant,
            R.id.m_text_merchandise, R.id.m_text_yewuyuan, R.id.m_radio_person, R.id.m_radio_company,
            R.id.m_text_company, R.id.m_text_person, R.id.m_default_xieyi, R.id.m_menmian1_icon, R.id.m_menmian2_icon})
    @SuppressLint("ShowToast")
    public void onClick(View view) {
        switch (view.getId()) {
            //标题栏返回
            case R.id.m_title_return:
                finish();
                break;
            //选择代理地区
            case R.id.m_adress_spnner:
                // pwAreo is still null if the city list has not arrived, so the tap only shows a
                // toast.
                if (pwAreo == null) {
                    toast("地区错误");
                } else {
                    hideKeyboard();
                    // Rebuilds the picker before showing it so its columns match the current agent
                    // type.
                    showData();
                    pwAreo.show();
                }
                break;

            //选择市代理
            case R.id.m_radio_merchant:
                merchantOnClick();
                hideKeyboard();
                break;
            //选择区代理
            case R.id.m_radio_merchandise:
                merchandiseOnClick();
                hideKeyboard();
                break;
            //选择业务员
            case R.id.m_radio_yewuyuan:
                merchanywyOnClick();
                hideKeyboard();
                break;
            //文字选择市代理
            case R.id.m_text_merchant:
                // Label taps reuse the radio handlers, so the text and the button behave the same.
                merchantOnClick();
                hideKeyboard();
                break;
            //文字选择区代理
            case R.id.m_text_merchandise:
                merchandiseOnClick();
                hideKeyboard();
                break;
            //文字选择业务员
            case R.id.m_text_yewuyuan:
                merchanywyOnClick();
                hideKeyboard();
                break;
            case R.id.m_radio_person:
                merPersonOnClick();
                hideKeyboard();
                break;
            case R.id.m_radio_company:
                merCompanyOnClick();
                hideKeyboard();
                break;
            case R.id.m_text_person:
                merPersonOnClick();
                hideKeyboard();
                break;
            case R.id.m_text_company:
                merCompanyOnClick();
                hideKeyboard();
                break;
            case R.id.m_default_xieyi:
                Intent intent = new Intent(this, JoinUs2Activity.class);
                // The agreement screen receives the agent type code (1, 2 or 3) under the
                // mSelectType key.
                intent.putExtra("mSelectType", mSelectType);
                startActivity(intent);

                break;
            case R.id.m_menmian1_icon:
                // s records which image slot the coming upload fills: 1 here, 2 for the second
                // icon.
                s = 1;
                showDialog();
                hideKeyboard();
                break;
            case R.id.m_menmian2_icon:
                s = 2;
                showDialog();
                hideKeyboard();
                break;
            //申请提交
            case R.id.m_commit_btn:
                // The submit checks run in this order and stop at the first failure, which focuses
                // that field or shows a toast. getCommit is reached only when all of them pass.
                if (companyName.equals("0")) {
                    getFocusable(mLinkMan);
                    Log.e("123", "companyName" + companyName);
                    break;
                }
                // The company form needs the legal person and a licence picture; the person form
                // needs both ID pictures instead.
                if (mSelectForm == 1) {
                    if (legalPerson.equals("0")) {
                        getFocusable(m_link_faren);
                        break;
                    }
                    if (mImg1.equals("")) {
                        toast("请选择营业执照");
                        break;
                    }
                } else {
                    if (mImg1.equals("")) {
                        toast("请选择身份证正面");
                        break;
                    }
                    if (mImg2.equals("")) {
                        toast("请选择身份证反面");
                        break;
                    }
                }
                // scope 0 means no area has been picked, including after an agent-type change
                // reset it.
                if (scope == 0) {
                    toast("请选择代理范围");
                    break;
                }
                if (mobile.equals("0")) {
                    getFocusable(mPhoneNum);
                    break;
                }
                if (email.equals("0")) {
                    getFocusable(mEmail);
                    break;
                }
                if (mWangAdress.equals("0")) {
                    getFocusable(mShopAdress);
                    break;
                }
                if (mWangKai.equals("0")) {
                    getFocusable(mKaihuBank);
                    break;
                }
                if (mWangName.equals("0")) {
                    getFocusable(mKaihuName);
                    break;
                }
                if (mWangBanknum.equals("0")) {
                    getFocusable(mBankNum);
                    break;
                }
                // Closes the keyboard before the network request starts.
                hideKeyboard();
                getCommit();
                break;
        }
    }

    /**
     * Builds and posts the application. Fields that the current form does not use are sent as
     * empty strings.
     */
    private void getCommit() {
        // These locals shadow the validity-flag fields of the same name and hold the actual text
        // to send.
        String legalPerson = "";
        String companyName = "";
        String realName = "";
        if (mSelectForm == 1) {
            companyName = mLinkMan.getText().toString().trim();
            legalPerson = m_link_faren.getText().toString().trim();
        } else if (mSelectForm == 2) {
            realName = mLinkMan.getText().toString().trim();
        }

        AsyHttpClicenUtils<JoinBean> f_asy = new AsyHttpClicenUtils<>(this, JoinBean.class, new IUpdateUI
                <JoinBean>() {

            @Override
            public void updata(JoinBean allData) {
                if (!allData.isSuccess()) {
                    // For this exact server message, the stored user id is cleared before the
                    // message is shown.
                    if (allData.getMsg().equals("该账号已禁用"))
                        UserInfoUtils.setId(AgentJoinActivity.this, "");
                    toast(allData.getMsg());
                    return;
                }
                toast(allData.getMsg());
                // On success the server message is shown and the screen closes.
                finish();
            }

            @Override
            public void sendFail(ExceptionType s) {
                toast(s.getDetail());
            }

        });
        // All typed text is trimmed before sending. mImg1 and mImg2 are the Qiniu keys of the
        // uploaded pictures.
        f_asy.post("https://www.app.example//api/join/applyAgency", W_RequestParams.
                getDaiLiJoinCommint(mSelectType,mSelectForm,scope, companyName, legalPerson, realName,mPhoneNum.getText().toString().trim(),
                        mEmail.getText().toString().trim(), mShopAdress.getText().toString()
                                .trim(), mKaihuBank.getText().toString().trim()
                        , mKaihuName.getText().toString().trim(), mBankNum.getText().toString().trim(), mImg1, mImg2), true);
    }

    /**
     * Shows the picture-source dialog as a full-width sheet at the bottom of the screen. The
     * instance is kept in dialog so on_click can close it.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.change_icon_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // An offset of the full display height places the window at the bottom edge.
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
     * Handles the choices inside the picture dialog: gallery, camera or cancel. dialog must
     * already have been set by showDialog, since each branch calls dialog.cancel.
     */
    public void on_click(View v) {
        switch (v.getId()) {
            //相册
            case R.id.m_photo:
                Log.e("m_photo: ", ActivityCompat.checkSelfPermission(this, Manifest.permission
                        .READ_EXTERNAL_STORAGE) + "");
                String[] strings1 = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                mPermissionsUtils.getPermissionLisr(strings1);
                // When getPermissionLisr returns true, the method stops here and the selector is
                // not opened.
                if (mPermissionsUtils.getPermissionLisr(strings1)) {
                    return;
                }
                Intent intent = new Intent(AgentJoinActivity.this,
                        MultiImageSelectorActivity.class);
                // 是否显示摄像头
                intent.putExtra("show_camera", false);
                // 最大可选择图片数量
                intent.putExtra("max_select_count", 1);
                // 选择模式
                intent.putExtra("select_count_mode", 0);
                // 默认选择
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    intent.putExtra("default_list", mSelectPath);
                }
                // The result returns to onActivityResult under REQUEST_IMAGE with at most one
                // selected path.
                startActivityForResult(intent, REQUEST_IMAGE);
                dialog.cancel();
                break;
            //照相机
            case R.id.m_camera:
                String[] strings = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                mPermissionsUtils.getPermissionLisr(strings);
                if (mPermissionsUtils.getPermissionLisr(strings)) {
                    Log.e("123", "12323");
                    return;
                }
               // Joins the release digits, so "7.1.1" becomes "711" and is parsed to 711.
               num = Integer.parseInt(Build.VERSION.RELEASE.replace(".", ""));
                // 启动拍照,并保存到临时文件
                dialog.cancel();
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
                // Deletes the previous temporary photo named in the temp preferences before a new
                // name is stored.
                AgentJoinActivity.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory()
                        .getAbsolutePath(), sharedPreferences.getString("tempName", ""));
                // The file name is the current time in milliseconds plus .jpg, so each shot gets a
                // new name.
                String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("tempName", fileName);
                // commit writes synchronously, so the name is saved before the camera starts.
                // onActivityResult rebuilds the file path from it when the camera returns no data.
                editor1.commit();
                Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                Log.e("asdddd","asdasdas"+imageUri.toString());
                fileNameTwo = imageUri;
                // EXTRA_OUTPUT asks the camera app to write the full image to this file.
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                Log.e("走这里","openCameraIntent"+openCameraIntent);
                startActivityForResult(openCameraIntent, PHOTO_REQUEST_CAMERA);
                break;
            case R.id.m_quxiao:
                dialog.cancel();
                break;
            default:
                break;
        }
    }

    /**
     * Picture waiting for upload. onActivityResult sets it, and getToken's callback reads it.
     */
    Bitmap bitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                // select_result carries the chosen paths; only the first one is used.
                mSelectPath = data.getStringArrayListExtra("select_result");
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    bitmap = BitmapUtils.getBitmapFromFile(mSelectPath.get(0), 1024, 1024);

                    getToken();
                } else {
                    toast("选取图片失败");
                }

            } else if (requestCode == PHOTO_REQUEST_CAMERA) {// 拍照头像回调
                if (data != null) {
                    Uri uri2 = data.getData();
                } else {
                    String fileName = getSharedPreferences("temp", Context.MODE_PRIVATE).getString("tempName", "");
                    Uri uri2 = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                // After a camera shot the edit screen is opened, and its result arrives as
                // CROP_PICTURE.
                Intent intent = new Intent(this, ImageEditActivity.class);
                startActivityForResult(intent, CROP_PICTURE);
            } else if (requestCode == CROP_PICTURE) {

                // The edit screen reports "success" in imagePath. The edited image itself is read
                // from the path stored by UserInfoUtils.
                if (data.getStringExtra("imagePath").equals("success")) {
                    Uri uri = Uri.parse(UserInfoUtils.getTemporaryUserIcon(this));
                    Log.e("haha", uri.getPath());
                    // The image is decoded with the 800, 600 arguments before upload.
                    Bitmap photo = ImageEditActivity.convertToBitmap(uri.getPath(),
                            800, 600);
                    Log.e("haha", "photo::" + photo.toString() + "\t" +
                            photo.getByteCount() + "\t " + photo.getRowBytes());
                    bitmap = photo;
                    getToken();

                }
            }
        }
    }

    /**
     * Fetches a fresh upload token for each picture and starts the upload from the callback, so an
     * upload only follows a successful token response.
     */
    private void getToken() {
        AsyHttpClicenUtils<TokenBean> asy = new AsyHttpClicenUtils<>(this, TokenBean.class, new
                IUpdateUI<TokenBean>() {
                    @Override
                    public void updata(TokenBean allData) {
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                            return;
                        }
                        // The token is taken from the first entry of the response data.
                        mToken = allData.getData().get(0).getToken();
                        Log.e("123", "获取七牛token");
                        if (!mToken.equals("")) {
                            if (bitmap != null) {
                                qiNiuUpload(bitmap);
                                Log.e("123", "" + bitmap);
                            }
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
     * 调用七牛上传图片
     *
     * @param bitmap 要上传的图片
     */
    private void qiNiuUpload(Bitmap bitmap) {
        // Uploads the bitmap bytes with mToken, then stores the returned key in the image slot
        // chosen by mSelectForm and s.
        UploadManager uploadManager = new UploadManager();//实例化上传管理器
        byte[] data = getBytesFromBitmap(bitmap);


        // The object key is the current time in milliseconds plus .jpg.
        String key = String.valueOf(System.currentTimeMillis()) + ".jpg";

        uploadManager.put(data, key, mToken, new UpCompletionHandler() {//上传
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // The company form has one picture, so every upload goes to mImg1 whatever s
                    // is.
                    if (mSelectForm == 1) {
                        mImg1 = key;
                    } else if (mSelectForm == 2) {
                        // In the person form, s picks the slot: 1 for the ID front, 2 for the
                        // back, which is also shown in the second icon.
                        if (s == 1) {
                            mImg1 = key;
                        }
                        if (s == 2) {
                            mImg2 = key;
                            ImageLoad.loadImgDefault(AgentJoinActivity.this, m_menmian2_icon, mImg2);
                        }
                    }
                    // The first icon is reloaded from mImg1 after every successful upload.
                    ImageLoad.loadImgDefault(AgentJoinActivity.this, m_menmian1_icon, mImg1);
                } else {
                    toast("上传失败");
                }
            }
        }, null);
    }


    /**
     * PNG compression is lossless, so the quality value 100 has no effect on the bytes.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Deletes every file directly inside path whose name equals fileName. It does nothing when
     * external storage is not mounted or the folder cannot be listed.
     */
    public static void deletePhotoAtPathAndName(String path, String fileName) {
        if (checkSDCardAvailable()) {
            File folder = new File(path);
            File[] files = folder.listFiles();
            // listFiles returns null when path is not a readable directory.
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                System.out.println(files[i].getName());
                if (files[i].getName().equals(fileName)) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * True only when the external storage state is MEDIA_MOUNTED.
     */
    public static boolean checkSDCardAvailable() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }


    private void initViewTime() {

        initHttpAreo();
    }


    /**
     * Requests the open-city list. On success it keeps the cities of the first data entry and
     * builds the picker if there are any; a failed request is silent.
     */
    public void initHttpAreo() {
        AsyHttpClicenUtils<AreoDaiLiBean> f_asy = new AsyHttpClicenUtils<>(this, AreoDaiLiBean
                .class, new IUpdateUI<AreoDaiLiBean>() {
            @Override
            public void updata(AreoDaiLiBean allData) {

                if (!allData.isSuccess()) {
                    AhTost.toast(AgentJoinActivity.this, "没有获取到地区");
                    return;
                }
                mAreoList = allData.getData().get(0).getCitys();
                if (mAreoList.size() == 0) {
                } else {
                    showData();
                }
            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });
        f_asy.post("https://www.app.example//api/opencity/index", new RequestParams(), false);
    }

    /**
     * Builds a new picker from mAreoList on each call. A city agent gets one column of cities; the
     * other types get cities plus counties. The picker's listener writes the pick into tx, scope
     * and the id fields.
     */
    private void showData() {
        pwAreo = new OptionsPickerView(this);
        Log.e("haha", "showdata");
        // With no cities the fresh picker stays empty, but pwAreo is no longer null.
        if (mAreoList.size() == 0) {
            return;
        }
        // 每次重新构建选项，避免重复添加
        options1Items.clear();
        options2Items.clear();
        for (int i = 0; i < mAreoList.size(); i++) {
            // Both maps are filled by name, so an existing key is overwritten rather than
            // duplicated.
            mProId.put(mAreoList.get(i).getName(), mAreoList.get(i).getId());
            options1Items.add(mAreoList.get(i).getName());
        }
        Log.e("haha", "for");
        Log.e("haha", "setPicker");
        // A city agent picks only a city, so one column is enough.
        if (mSelectType == MERCHANT) {
            pwAreo.setPicker(options1Items);
            pwAreo.setSelectOptions(0);
            pwAreo.setLabels("");
        } else {
            for (int i = 0; i < mAreoList.size(); i++) {
                //添加所有的区县
                ArrayList<String> options2Items_01 = new ArrayList<>();
                // A city without counties gets one blank entry so every first-column index has a
                // second-column list. The blank maps to id 0, the same value scope uses for none
                // chosen.
                if (mAreoList.get(i).getCounties().size() == 0) {
                    options2Items_01.add("");
                    mCityId.put("", 0);
                } else {
                    for (int s = 0; s < mAreoList.get(i).getCounties().size(); s++) {
                        options2Items_01.add(mAreoList.get(i).getCounties().get(s).getName());
                        mCityId.put(mAreoList.get(i).getCounties().get(s).getName(), mAreoList
                                .get(i).getCounties().get(s).getId());
                    }
                }
                options2Items.add(options2Items_01);
            }
            pwAreo.setPicker(options1Items, options2Items, true);
            pwAreo.setSelectOptions(0, 0);
            pwAreo.setLabels("", "");
        }

        pwAreo.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // For a city agent the second column is never read. The || stops before
                // options2Items.get, and that list is empty in this mode.
                if (mSelectType == MERCHANT || options2Items.get(options1).size() == 0) {
                    if (options1Items.size() != 0) {
                        Province = options1Items.get(options1);
                        provinceId = String.valueOf(mProId.get(options1Items.get(options1)));
                        tx = options1Items.get(options1);
                        // A city agent's scope is the city id; for the other types it is the
                        // county id set below.
                        scope = mProId.get(options1Items.get(options1));
                    }
                } else {
                    city = options2Items.get(options1).get(option2);
                    cityId = String.valueOf(mCityId.get(options2Items.get(options1).get(option2)));
                    scope = mCityId.get(options2Items.get(options1).get(option2));
                    // For example, city A with county B shows as "A-B".
                    tx = options1Items.get(options1) + "-" + options2Items.get(options1).get
                            (option2);
                }
                mProvince.setText(tx);
            }
        });
    }

    /**
     * 市代理选择
     */
    private void merchantOnClick() {
        // Switching to city agent from another type clears the area, since the old scope was a
        // county id; tapping city agent again keeps it.
        if (mSelectType != MERCHANT) {
            scope = 0;
            mProvince.setText("选择代理地区");
        }
        mSelectType = MERCHANT;
        mRadioMerchant.setChecked(true);
        mRadioMerchandise.setChecked(false);
        mRadioMerchantYwy.setChecked(false);
        m_default_xieyi.setText("《易和市代理协议》");
    }

    /**
     * 区代理选择
     */
    private void merchandiseOnClick() {
        // Only a switch away from city agent clears the area. District agent and salesperson both
        // pick counties, so switching between them keeps scope.
        if (mSelectType == MERCHANT) {
            scope = 0;
            mProvince.setText("选择代理地区");
        }
        mSelectType = MERCHANDISE;
        mRadioMerchant.setChecked(false);
        mRadioMerchantYwy.setChecked(false);
        mRadioMerchandise.setChecked(true);
        m_default_xieyi.setText("《易和区代理协议》");
    }

    /**
     * 业务员选择
     */
    private void merchanywyOnClick() {
        if (mSelectType == MERCHANT) {
            scope = 0;
            mProvince.setText("选择代理地区");
        }
        mSelectType = YEWUYUAN;
        mRadioMerchant.setChecked(false);
        mRadioMerchandise.setChecked(false);
        mRadioMerchantYwy.setChecked(true);
        m_default_xieyi.setText("《易和业务员代理协议》");
    }

    /**
     * Switches to the company form. It shows the legal-person row, hides the second picture,
     * relabels the fields, and clears the inputs and the first picture.
     */
    private void merCompanyOnClick() {
        mSelectForm = COMPANY;
        m_radio_person.setChecked(false);
        m_radio_company.setChecked(true);
        rl_fanmian.setVisibility(View.GONE);
        ll_faren.setVisibility(View.VISIBLE);
        tv_name.setText("公司名称：");
        tv_zhengmian.setText("营业执照");
        // Each setText fires that field's watcher, so the flags return to their empty state ("0"
        // for most, "1" for email) and submit again requires every field.
        mLinkMan.setText("");
        m_link_faren.setText("");
        mPhoneNum.setText("");
        mEmail.setText("");
        mShopAdress.setText("");
        mKaihuBank.setText("");
        mKaihuName.setText("");
        mBankNum.setText("");
        mImg1 = "";
        m_menmian1_icon.setImageResource(R.mipmap.pj_tj);
    }

    /**
     * Switches to the person form. It hides the legal-person row, shows the second picture,
     * relabels the fields, and clears the inputs and both pictures.
     */
    private void merPersonOnClick() {
        mSelectForm = PERSON;
        m_radio_company.setChecked(false);
        m_radio_person.setChecked(true);
        rl_fanmian.setVisibility(View.VISIBLE);
        ll_faren.setVisibility(View.GONE);
        tv_name.setText("真实姓名：");
        tv_zhengmian.setText("身份证正面");
        mLinkMan.setText("");
        mPhoneNum.setText("");
        mEmail.setText("");
        mShopAdress.setText("");
        mKaihuBank.setText("");
        mKaihuName.setText("");
        mBankNum.setText("");
        mImg1 = "";
        mImg2 = "";
        m_menmian1_icon.setImageResource(R.mipmap.pj_tj);
        m_menmian2_icon.setImageResource(R.mipmap.pj_tj);
    }
    /**
     * Makes the field focusable in both modes before requesting focus, then shows the generic
     * format message. Every failing field check in submit uses it.
     */
    private void getFocusable(EditText text) {
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();
        toast("输入格式不正确或者未填写");
    }

    Dialog dialog;
    /**
     * The request codes 1, 2 and 999 must stay distinct because onActivityResult branches on them.
     */
    private static final int PHOTO_REQUEST_CAMERA = 1;// 拍照
    public static final int CROP_PICTURE = 999;

   Uri fileNameTwo;
    int num;
    private PermissionsUtils mPermissionsUtils;
    private static final int REQUEST_IMAGE = 2;

    /**
     * There is nothing to hide when no view has focus; the input method needs the focused view's
     * window token.
     */
    private void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Image slot for the next upload: 1 or 2 from the icon tapped, and 0 before any tap.
     */
    int s = 0;
    /**
     * Id of the chosen city or county, sent as the agency scope. 0 means none, which blocks
     * submit.
     */
    int scope = 0;
}
