/*
 * Collects a delivery address and submits an exchange request for the item whose goods_id came in
 * the intent. At start it requests the area tree and turns it into three parallel name lists for a
 * cascading province, city and district picker. A selection writes "province-city-district" into
 * tx and the province text. The confirm button reads the fields, splits an optional landline into
 * area code and number, checks the input and posts the exchange. A successful exchange opens
 * MainActivity with index 4.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.bean.AddressDetailBean;
import com.solnelor.yiheuser.mine.bean.AreoBean;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.NumberUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AhView(R.layout.activity_ji_fen_shop_adress)
public class JiFenShopAdressActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_name)
    EditText mName;
    @InjectView(R.id.m_province)
    TextView mProvince;
    @InjectView(R.id.m_area)
    LinearLayout mArea;
    @InjectView(R.id.m_adress_details)
    EditText mAdressDetails;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_area_code)
    EditText mAreaCode;

    /**
     * Created in initViewTime before the area request starts, so it is non-null for the rest of
     * the activity's life. It has options only after showData runs.
     */
    private OptionsPickerView pwAreo;
    private List<AreoBean.DataEntity.ListEntity> mAreoList = new ArrayList<>();
    /**
     * The three lists are indexed in parallel, so options3Items.get(i).get(j) holds the districts
     * of city j in province i.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The maps are keyed by display name, so a duplicate name keeps only the id that was put last.
     */
    private Map<String, Integer> mProId = new HashMap<>();
    private Map<String, Integer> mCityId = new HashMap<>();
    private Map<String, Integer> mAreaId = new HashMap<>();

    String id = "";//编辑收货地址的id
    String name = "";
    String addressDetails = "";
    String phone = "";
    String telPhone = "";
    String goods_id="";

    /**
     * tx is set only by a picker selection and is sent as the region in the exchange. If quHao
     * ends up null, the landline format was rejected.
     */
    String tx = "";
    String quHao = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the picker and starts the area request before initView, so the picker exists
        // before any click can reach it.
        initViewTime();
        // If the extra is absent, goods_id stays "" and is sent that way.
        if (getIntent().getStringExtra("goods_id")!=null){
            goods_id = getIntent().getStringExtra("goods_id");
        }
        initView();
    }

    private void initView() {
        mTitle.setText("请输入邮送地址");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("确认");
        initAddressDetails();
    }

    //请求地址详情
    public void initAddressDetails() {
        AsyHttpClicenUtils<AddressDetailBean> f_asy = new AsyHttpClicenUtils<>(this, AddressDetailBean.class, new IUpdateUI<AddressDetailBean>() {
            @Override
            public void updata(AddressDetailBean allData) {
                // A failure message equal to the disabled-account text also clears the stored user
                // id. A successful response is not used.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(JiFenShopAdressActivity.this, "");
                    }
                    AhTost.toast(JiFenShopAdressActivity.this, allData.getMsg());
                    return;
                }
            }

            @Override
            public void sendFail(ExceptionType type) {

            }
        });
        f_asy.post("https://www.shop.example//api/user/addressdetail", W_RequestParams.getAdressDetails(UserInfoUtils.getId(this), id), false);
    }

    private void initViewTime() {
        pwAreo = new OptionsPickerView(this);
        initHttpAreo();
    }

    public void initHttpAreo() {
        AsyHttpClicenUtils<AreoBean> f_asy = new AsyHttpClicenUtils<>(this, AreoBean.class, new IUpdateUI<AreoBean>() {
            @Override
            public void updata(AreoBean allData) {
                if (!allData.isSuccess()) {
                    AhTost.toast(JiFenShopAdressActivity.this, allData.getMsg());
                    return;
                }
                // Takes the province list from the first data entry. An empty list leaves the
                // picker without options.
                mAreoList = allData.getData().get(0).getList();
                if (mAreoList.size() != 0) {
                    showData();
                }
            }

            @Override
            public void sendFail(ExceptionType type) {

            }
        });
        f_asy.post("https://www.shop.example//api/index/area", new RequestParams(), false);
    }

    /**
     * Makes three passes over the provinces. Example: province A with city B (districts C, D) and
     * city E (no districts) gives [A], [[B, E]] and [[[C, D], [""]]].
     */
    private void showData() {
        for (int i = 0; i < mAreoList.size(); i++) {
            mProId.put(mAreoList.get(i).getName(), mAreoList.get(i).getId());
            options1Items.add(mAreoList.get(i).getName());
        }

        for (int i = 0; i < mAreoList.size(); i++) {
            ArrayList<String> options2Items_01 = new ArrayList<>();
            for (int k = 0; k < mAreoList.get(i).getCity().size(); k++) {
                options2Items_01.add(mAreoList.get(i).getCity().get(k).getName());
                mCityId.put(mAreoList.get(i).getCity().get(k).getName(), mAreoList.get(i).getCity().get(k).getId());
            }
            options2Items.add(options2Items_01);

        }

        for (int i = 0; i < mAreoList.size(); i++) {
            ArrayList<ArrayList<String>> listQu1 = new ArrayList<>();
            for (int j = 0; j < mAreoList.get(i).getCity().size(); j++) {
                ArrayList<String> listQu = new ArrayList<>();
                if ((mAreoList.get(i).getCity().get(j)).getArea() != null && !(mAreoList.get(i).getCity().get(j)).getArea().isEmpty()) {
                    for (int z = 0; z < (mAreoList.get(i).getCity().get(j)).getArea().size(); z++) {
                        listQu.add((mAreoList.get(i).getCity().get(j).getArea().get(z)).getName());
                        mAreaId.put((mAreoList.get(i).getCity().get(j).getArea().get(z)).getName(), (mAreoList.get(i).getCity().get(j).getArea().get(z)).getId());
                    }
                } else {
                    // The "" placeholder keeps a district column for a city with no districts, so
                    // index 0 resolves. tx then ends in "-", for example "A-E-".
                    listQu.add("");
                }

                listQu1.add(listQu);
            }
            options3Items.add(listQu1);
        }
        pwAreo.setPicker(options1Items, options2Items, options3Items, true);
        pwAreo.setLabels("", "", "");
        // Starts the picker on the first province, first city and first district.
        pwAreo.setSelectOptions(0, 0, 0);
        pwAreo.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Builds the region text, for example "A-B-C" for the indexes 0, 0, 0 in the
                // showData example.
                tx = options1Items.get(options1) + "-" + options2Items.get(options1).get(options2) + "-" + options3Items.get(options1).get(options2).get(options3);
                mProvince.setText(tx);
            }
        });
    }

    /**
     * Sends the values that onClick has just copied from the fields, so it must only be called
     * after they are filled. On success the message is shown and MainActivity starts. This
     * activity is not finished.
     */
    public void initNewCreate() {
        AsyHttpClicenUtils<BaseBean> f_asy = new AsyHttpClicenUtils<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                toast(allData.getMsg());

                Intent intent = new Intent(JiFenShopAdressActivity.this, MainActivity.class);
                intent.putExtra("index", 4);
                startActivity(intent);
            }

            @Override
            public void sendFail(ExceptionType type) {

            }
        });
        f_asy.post("https://www.shop.example//api/user/exchange", W_RequestParams.getJifenChage(UserInfoUtils.getId(this), name, tx, addressDetails, phone, telPhone, goods_id), false);
    }

    @OnClick({R.id.m_title_return, R.id.m_province, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_province:
                //判断用户的姓名是否填写
                if (pwAreo == null || mName.getText().toString().trim() == null || mName.getText().toString().trim().isEmpty() || mName.getText().toString().trim().equals("")) {
                    toast("请先填写您的姓名");
                    return;
                }
                // Hides the soft keyboard before the picker dialog is shown.
                hideKeyboard();
                pwAreo.show();//显示地址对话框
                break;
            case R.id.m_right:

                name = mName.getText().toString().trim();
                addressDetails = mAdressDetails.getText().toString().trim();
                phone = mPhone.getText().toString().trim();
                telPhone = mAreaCode.getText().toString().trim();
                // An empty landline field gives quHao "". Otherwise NumberUtil.getCode extracts
                // the area code, and null stops the submit with a format error.
                if (mAreaCode.getText().toString().trim().equals("")) {
                    quHao = "";
                } else {
                    String qu = mAreaCode.getText().toString().trim();
                    quHao = NumberUtil.getCode(this, qu);
                }

                if (quHao == null) {
                    toast("电话号码格式错误");
                    return;
                }
                if (mAreaCode.getText().toString().trim().equals("")) {
                    telPhone = "";
                } else {
                    String su = mAreaCode.getText().toString().trim();
                    // Skips the area code and one separator character. Example: if the input is
                    // "010-12345678" and quHao is "010", telPhone becomes "12345678".
                    telPhone = su.substring(quHao.length() + 1, su.length());
                    Log.e("123", "电话号" + telPhone);
                }

                // Name, region and street details are all required. The region can only be filled
                // through the picker.
                if (mName.getText().toString().trim().equals("") || mProvince.getText().toString().trim().equals("") || mAdressDetails.getText().toString().trim().equals("")) {
                    toast("请填写名称或者地址");
                    return;
                }
                // At least one of the mobile number or the landline must be filled.
                if (mPhone.getText().toString().trim().equals("") && mAreaCode.getText().toString().trim().equals("")) {
                    toast("请填写手机号或者电话号其中一种");
                    return;
                }

                // A filled landline must also pass NumberUtil.isFixedPhone. If it fails, this
                // method shows no message of its own and sends no request.
                if (mAreaCode.getText().toString().trim().equals("")) {
                    initNewCreate();
                } else {
                    if (!NumberUtil.isFixedPhone(this, mAreaCode.getText().toString().trim())) {
                        return;
                    } else {
                        initNewCreate();
                    }
                }
                break;
        }
    }

    /**
     * Uses the window token of the view that currently has focus.
     */
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
