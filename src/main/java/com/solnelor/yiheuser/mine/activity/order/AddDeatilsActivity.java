/*
 * Edits or creates one delivery address: the form is prefilled from an address-detail request, a
 * three-level province/city/district picker is built from an area request, and a save posts the
 * form to the modify endpoint. onCreate reads the intent extras, creates the picker, then starts
 * both requests; their callbacks run independently. The picker listener fills the region names and
 * ids, initGetZA copies the text fields into string state on each save, and initNewCreate sends
 * all of it. On success it opens AddAdressActivity and closes this screen.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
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

@AhView(R.layout.activity_add_deatils)
public class AddDeatilsActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_name)
    EditText mName;
    @InjectView(R.id.m_area)
    LinearLayout mArea;
    @InjectView(R.id.m_adress_details)
    EditText mAdressDetails;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_area_code)
    EditText mAreaCode;
    @InjectView(R.id.m_province)
    TextView mProvince;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_item_default)
    CheckBox mItemDefault;



    private AddressDetailBean.DataEntity mAreoDetails;
    /**
     * Province entries from the area response; options1 in the picker indexes this list directly,
     * so it must stay in the same order as options1Items.
     */
    private List<AreoBean.DataEntity.ListEntity> mAreoList = new ArrayList<>();
    private OptionsPickerView pwAreo;

    /**
     * Picker columns, kept aligned by index: options1Items[i] is province i, options2Items[i][j]
     * its city j and options3Items[i][j][k] that city's district k.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String >>> options3Items = new ArrayList<>();
    /**
     * Name-to-id lookups filled in showData; keys are display names, so when two entries share a
     * name the id put last is kept.
     */
    private Map<String ,Integer>mProId=new HashMap<String ,Integer>();
    private Map<String ,Integer>mCityId=new HashMap<String ,Integer>();
    private Map<String ,Integer>mAreaId=new HashMap<String ,Integer>();

    /**
     * Form state as strings, all defaulting to empty. id, title and zhizhi come from the intent;
     * name, addressDetails, phone, quHao and stauts are refreshed by initGetZA; Province, city,
     * areo and the three ids change only in the picker listener.
     */
    String id ="";
    String name ="";
    String Province ="";
    String city ="";
    String areo ="";
    String provinceId="";
    String cityId="";
    String areoId="";
    String addressDetails="";
    String phone="";
    String quHao="";
    String telPhone="";
    String stauts ="";
    String tx="";
    String title ="";
    String zhizhi ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra is copied only when present, so a missing one leaves the empty default.
        if(getIntent().getStringExtra("id")!=null){
            id =getIntent().getStringExtra("id");
        }
        if(getIntent().getStringExtra("title")!=null){
            title =getIntent().getStringExtra("title");
        }
        if(getIntent().getStringExtra("zhizhi")!=null){
            zhizhi =getIntent().getStringExtra("zhizhi");
        }
        // The injected views are used right after super.onCreate, so they must already be bound by
        // then.
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("保存");
        mTitle.setText(title);

        // The picker is created before the area request is sent, so the province click finds it
        // non-null; the two requests are asynchronous and may complete in either order.
        initViewTime();
        initAddressDetails();
    }
    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
    @OnClick({R.id.m_title_return, R.id.m_province,R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return://返回键
                finish();
                break;
            case R.id.m_province://选地址
                if(pwAreo!=null){
                    // The picker opens only when the trimmed name is non-empty; the keyboard is
                    // hidden first.
                    if(mName.getText().toString().trim() ==null||mName.getText().toString().trim().isEmpty() ||mName.getText().toString().trim().equals("")){
                        toast("请先填写您的姓名");
                    }else{
                        hideKeyboard();
                        pwAreo.show();
                    }
                }else{
                    toast("请先填写您的姓名");
                }

                break;
            case R.id.m_right://保存
                // initGetZA must run first: the checks and the request below read the name, phone,
                // quHao and stauts it copies from the form.
                initGetZA();
                if(quHao==null){
                    toast("电话号码格式错误");
                    return;
                }
                if(mAreaCode.getText().toString().trim().equals("")){
                     telPhone = "";
                }else{
                    String su =mAreaCode.getText().toString().trim();
                    // Skips quHao.length() characters plus one separator. Example: input
                    // "010-1234567" with a three-character quHao gives substring(4, 11) =
                    // "1234567".
                    telPhone = su.substring(quHao.length()+1,su.length());
                    Log.e("123","电话号" +telPhone);
                }
                if(mName.getText().toString().trim().equals("") || mProvince.getText().toString().trim().equals("")||
                        mAdressDetails.getText().toString().trim().equals("")){
                    toast("请填写名称或者地址");
                    return;
                }

                // At least one of the mobile field or the fixed-phone field must be filled.
                if(mPhone.getText().toString().trim().equals("")&&mAreaCode.getText().toString().trim().equals("")){
                    toast("请填写手机号或者电话号其中一种");
                    return;
                }
                Log.e("123","电话号码" +mAreaCode.getText().toString().trim());
                // The fixed-phone text is checked by NumberUtil.isFixedPhone only when present; a
                // false result ends the save here without a request.
                if(mAreaCode.getText().toString().trim().equals("")){
                    initNewCreate();
                }else{
                    if(NumberUtil.isFixedPhone(this,mAreaCode.getText().toString().trim())){
                            initNewCreate();
                    }else{
                        return;
                    }
                }
                break;

        }

    }

    private void initViewTime() {
        // The picker starts empty; showData fills its columns once the area response arrives.
        pwAreo = new OptionsPickerView<String>(this);
       // 数据
        initHttpAreo();

    }
    //地址详情
    public void initAddressDetails(){

        // Loads the address for id and fills only the text fields. The region names and ids stay
        // as they are until a new picker selection.
        AsyHttpClicenUtils<AddressDetailBean> f_asy = new AsyHttpClicenUtils<>(this, AddressDetailBean.class, new IUpdateUI<AddressDetailBean>() {
            @Override
            public void updata(AddressDetailBean allData) {
                if (!allData.isSuccess()) {
                    // When the failure message equals the disabled-account text, the stored user
                    // id is cleared before the message is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(AddDeatilsActivity.this, "");
                    }
                    AhTost.toast(AddDeatilsActivity.this, allData.getMsg());
                    return;
                }
                mAreoDetails= allData.getData();
                if(mAreoDetails!=null){
                    mName.setText(""+mAreoDetails.getUsername());
                    // Same "province-city-area" dash format that the picker listener writes.
                    mProvince.setText(mAreoDetails.getProvince()+"-"+mAreoDetails.getCity()+"-"+mAreoDetails.getArea());
                    mAdressDetails.setText(mAreoDetails.getDetail());
                    mPhone.setText(mAreoDetails.getMobile());
                    mAreaCode.setText(mAreoDetails.getTelephone());

                }
            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });
        f_asy.post("https://www.shop.example//api/user/addressdetail", W_RequestParams.getAdressDetails(UserInfoUtils.getId(this),id), false);

    }

    //地址接口
    public void initHttpAreo(){
        AsyHttpClicenUtils<AreoBean> f_asy = new AsyHttpClicenUtils<>(this, AreoBean.class, new IUpdateUI<AreoBean>() {
            @Override
            public void updata(AreoBean allData) {
                if (!allData.isSuccess()) {
                    AhTost.toast(AddDeatilsActivity.this, allData.getMsg());
                    return;
                }
                // Only the list under the first data element is used as the province tree.
                mAreoList = allData.getData().get(0).getList();
                    // showData runs only for a non-empty list; otherwise the picker keeps no
                    // items.
                    if(mAreoList.size()!=0){
                        Log.e("haha","mList!=null");
                        showData();
                    }
            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });
        f_asy.post("https://www.shop.example//api/index/area", new RequestParams(), false);
    }
    // 刷新地址数据
    private void showData() {
        Log.e("haha","showdata");
        //遍历地址省份
        for(int i=0;i<mAreoList.size();i++){
            mProId.put(mAreoList.get(i).getName(),mAreoList.get(i).getId());
            options1Items.add(mAreoList.get(i).getName());
        }
       //遍历地址城市
        for(int i=0;i<mAreoList.size();i++){
            ArrayList<String> options2Items_01 = new ArrayList<>();
            for(int s=0;s<mAreoList.get(i).getCity().size();s++){
                options2Items_01.add(mAreoList.get(i).getCity().get(s).getName());
                mCityId.put(mAreoList.get(i).getCity().get(s).getName(),mAreoList.get(i).getCity().get(s).getId());
            }
            options2Items.add(options2Items_01);
        }
        //遍历地址区
            for(int i=0 ;i<mAreoList.size();i++){
                ArrayList<ArrayList<String>> listQu1 = new ArrayList<>();
                for(int j=0;j<mAreoList.get(i).getCity().size();j++){
                    ArrayList<String> listQu = new ArrayList<>();
                    // A city with no districts gets a single blank entry, so its third column
                    // still has index 0. Selecting it gives areo "" and, below, areoId "".
                    if(mAreoList.get(i).getCity().get(j).getArea()!=null && !mAreoList.get(i).getCity().get(j).getArea().isEmpty()){
                        for(int z=0;z<mAreoList.get(i).getCity().get(j).getArea().size();z++){
                            listQu.add(mAreoList.get(i).getCity().get(j).getArea().get(z).getName());
                            mAreaId.put(mAreoList.get(i).getCity().get(j).getArea().get(z).getName(),mAreoList.get(i).getCity().get(j).getArea().get(z).getId());
                        }
                    }else{
                        listQu.add("");
                    }
                    listQu1.add(listQu);
                }

                options3Items.add(listQu1);
            }
        Log.e("haha","for");
        Log.e("haha","setPicker");
        //三级联动效果
         pwAreo.setPicker(options1Items, options2Items, options3Items, true);
        //设置选择的三级单位
        pwAreo.setLabels("", "", "");
        pwAreo.setSelectOptions(0, 0, 0);
        pwAreo.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                //返回的分别是三个级别的选中位置
                 tx = options1Items.get(options1)
                        + "-" + options2Items.get(options1).get(option2)
                        + "-" + options3Items.get(options1).get(option2).get(options3);
                mProvince.setText(tx);
                 Province = options1Items.get(options1);
                 city = options2Items.get(options1).get(option2);
                 areo = options3Items.get(options1).get(option2).get(options3);
                // provinceId and cityId are looked up by display name. ""+ turns the Integer into
                // text, so province 1 gives "1".
                provinceId=""+mProId.get(options1Items.get(options1));
                // areoId is read by index from mAreoList instead of mAreaId; it is empty for a
                // city whose area list is null or empty, matching the blank placeholder.
                areoId=mAreoList.get(options1).getCity().get(option2).getArea()==null||mAreoList.get(options1).getCity().get(option2).getArea().isEmpty()?"":""+mAreoList.get(options1).getCity().get(option2).getArea().get(options3).getId();
                cityId=""+mCityId.get(options2Items.get(options1).get(option2));
            }

        });
    }
    //新數據
    public void initNewCreate(){
        // Sends the save. On success it clears the form, opens AddAdressActivity with zhizhi and
        // finishes this screen.
        AsyHttpClicenUtils<BaseBean> f_asy = new AsyHttpClicenUtils<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (!allData.isSuccess()) {
                    // A failure carrying the disabled-account message also clears the stored user
                    // id.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(AddDeatilsActivity.this, "");
                    }
                    AhTost.toast(AddDeatilsActivity.this, allData.getMsg());
                    return;
                }

                toast(allData.getMsg());
                Intent intent =new Intent(AddDeatilsActivity.this,AddAdressActivity.class);
                intent.putExtra("zhizhi",zhizhi);
                    mName.setText("");
                    mProvince.setText("");
                    mAdressDetails.setText("");
                    mPhone.setText("");
                    mAreaCode.setText("");
                startActivity(intent);
                finish();

            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });

        // id is empty when the screen was opened without an "id" extra; the region fields are
        // whatever the last picker selection left, or empty if none was made.
        f_asy.post("https://www.shop.example//api/user/addressModify", W_RequestParams.getChangeAdresss(id,
                UserInfoUtils.getId(this),name,phone,quHao,telPhone,addressDetails,provinceId,cityId,areoId,Province,city,areo,stauts), true);
    }
//数据
    private void initGetZA() {
        // Copies the trimmed form text into the fields that the save checks and request read.
        name = mName.getText().toString().trim();
        addressDetails = mAdressDetails.getText().toString().trim();
        phone = mPhone.getText().toString().trim();
        if(mAreaCode.getText().toString().trim().equals("")){
            quHao = "";
        }else {
            String qu =mAreaCode.getText().toString().trim();
             // quHao comes from NumberUtil.getCode and may be null; the save stops at the null
             // check with a format message.
             quHao = NumberUtil.getCode(this,qu);
            Log.e("123","区号" +quHao);
        }
        // The default-address checkbox is sent as stauts "1" when checked and "0" otherwise.
        if(mItemDefault.isChecked()){
            stauts = "1";
        }else {
            stauts = "0";
        }

    }

}
