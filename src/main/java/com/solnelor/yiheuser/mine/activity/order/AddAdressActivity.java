/*
 * Shows the signed-in user's shipping addresses in a refreshable list and lets the user add, edit,
 * delete, set a default address or pick an address. getDate posts the user id to the address
 * endpoint and stores the returned entries in mList. setLists then mirrors those entries into
 * mLists as adapter rows typed by default status, so both lists share positions. Delete and
 * set-default requests reload the list on success and publish address state through EventBus and
 * AddressUtils. Leaving by the title arrow or the back key posts the current default id; with a
 * type extra of 100, a tapped row is returned to the caller as JSON instead.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.mine.bean.AddressFreshBean;
import com.solnelor.yiheuser.mine.bean.AdressEventBean;
import com.solnelor.yiheuser.mine.bean.AreoListBean;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.mine.bean.GroupBean;
import com.solnelor.yiheuser.mine.bean.ShareAddress;
import com.solnelor.yiheuser.utils.AddressUtils;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.IDataType;
import com.solnelor.yiheuser.utils.adapter.MuitiTypeAdapter;
import com.solnelor.yiheuser.utils.adapter.VaryData;
import com.solnelor.yiheuser.utils.dialog.UIAlertView;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_add_adress)

public class AddAdressActivity extends BaseActivity implements IDataType, MuitiTypeAdapter.ItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_mine_message_list)
    FamiliarRecyclerView mMineMessageList;
    @InjectView(R.id.m_bgfresh)
    BGARefreshLayout mBgfresh;
    @InjectView(R.id.m_ll_content)
    LinearLayout mLlContent;
    @InjectView(R.id.m_address_nomore)
    LinearLayout mAddressNomore;
    @InjectView(R.id.m_new_adress)
    Button mNewAdress;
    private MuitiTypeAdapter mAdapter;
    /**
     * These are the adapter rows built by setLists; they stay index-aligned with mList because the
     * click handlers index mList with the tag or position the adapter gives them.
     */
    private List<VaryData> mLists = new ArrayList<>();
    /**
     * Holds the raw entries from the last successful load; getDate replaces the whole list object
     * instead of refilling it.
     */
    private List<AreoListBean.DataEntity> mList = new ArrayList<>();
    /**
     * Chooses the EventBus event that reports address changes: 2 posts AddressFreshBean, and any
     * other value posts GroupBean.
     */
    private int type;

    /**
     * Defaults to "0" and is replaced by the "zhizhi" intent extra when one is present; when it is
     * "1", tapping a row posts that row's id and closes the screen, and it is passed on to
     * AddDeatilsActivity.
     */
    String zhizhi = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // onResume also calls getDate, so the first display of the screen sends two list requests.
        getDate();
    }

    private void initView() {
        mTitle.setText("我的收货地址");
        if (getIntent().getStringExtra("zhizhi") != null) {
            zhizhi = getIntent().getStringExtra("zhizhi");
        }
        mMineMessageList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the same mLists reference, so setLists must clear and refill this
        // list, not reassign it, for notifyDataSetChanged to show the new rows.
        mAdapter = new MuitiTypeAdapter(mLists, this);
        mAdapter.setItemClickListener(AddAdressActivity.this);
        mAdapter.setListener(AddAdressActivity.this);
        mAdapter.setChangeListener(AddAdressActivity.this);
        mMineMessageList.setAdapter(mAdapter);

        // getIntExtra defaults to -1, so only callers that pass 100 get the pick-and-return mode.
        if (100 == getIntent().getIntExtra("type", -1)) {
            mAdapter.setItemClickListener1(new MuitiTypeAdapter.ItemClickListener1() {
                @Override
                public void onitemclick(VaryData varyData) {
                    // The row data is the DataEntity stored by setLists; it is serialized with
                    // Gson under "result" and returned with RESULT_OK.
                    AreoListBean.DataEntity address = (AreoListBean.DataEntity) varyData.getData();
                    String result = new Gson().toJson(address);
                    Intent intent = new Intent();
                    intent.putExtra("result", result);
                    AddAdressActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, for example after
        // AddDeatilsActivity returns from creating or editing an address.
        getDate();
    }

    private void getDate() {
        AsyHttpClicenUtils<AreoListBean> asy = new AsyHttpClicenUtils<>(this, AreoListBean.class, new IUpdateUI<AreoListBean>() {
            @Override
            public void updata(AreoListBean allData) {
                if (allData.isSuccess()) {
                    mList = allData.getData();
                    // With no addresses left, the saved default is reset to an empty, non-default
                    // ShareAddress, and listeners receive false.
                    if (mList.size() == 0) {
                        AddressUtils.saveAddress(AddAdressActivity.this, new ShareAddress("", false, "", "", ""));
                        if (type == 2) {
                            EventBus.getDefault().post(new AddressFreshBean(false));
                        } else {
                            EventBus.getDefault().post(new GroupBean(false));
                        }
                    }
                    setLists();
                } else {
                    // The server message is compared by exact text; on a match the stored user id
                    // is cleared before the message is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(AddAdressActivity.this, "");
                    }
                    toast(allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });
        asy.post("https://www.api-host.example//api/user/address", W_RequestParams.myAddress(UserInfoUtils.getId(this)), false);

    }

    private void setLists() {
        mLists.clear();
        for (int i = 0; i < mList.size(); i++) {
            // A default address becomes row type 1 and every other address type 0, so the adapter
            // can tell the default row apart by its type.
            if (mList.get(i).getStatus() == 1) {//1表示默认地址
                mLists.add(new VaryData(1, mList.get(i)));
            } else {
                mLists.add(new VaryData(0, mList.get(i)));
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.m_new_adress, R.id.m_title_return})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                String adress_id = "";
                // The loop keeps the last entry with status 1, so with statuses [0,1,0] the id at
                // index 1 is posted; with no default, an empty id is posted.
                for (int i = 0; i < mList.size(); i++) {
                    if(mList.get(i).getStatus() == 1){
                        adress_id = mList.get(i).getId() + "";
                    }
                }
                EventBus.getDefault().post(new AdressEventBean(adress_id));
                finish();
                break;
            case R.id.m_new_adress:
                // Unlike the edit path in onClick(View), no "id" extra is sent here.
                Intent intent = new Intent(this, AddDeatilsActivity.class);
                intent.putExtra("title", "新增收货地址");
                intent.putExtra("zhizhi", zhizhi);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onClick(View view, int position) {
        // The position indexes mList directly, which works only because setLists builds the rows
        // in the same order; taps do nothing in this method unless zhizhi is "1".
        if (zhizhi.equals("1")) {
            String adress_id = mList.get(position).getId() + "";
            Log.e("123", "SSSS" + mList.get(position).getId());
            EventBus.getDefault().post(new AdressEventBean(adress_id));
            finish();
        }
    }


    @Override
    public void onClick(View v) {//条目点击事件
        // The tag must be an Integer position set on the clicked view; the unboxing cast throws if
        // the tag is missing or has another type.
        int posi = (int) v.getTag();
        switch (v.getId()) {
            case R.id.m_item_delete:
                showDialogs(posi);
                break;
            case R.id.m_item_editor:
                Intent intent = new Intent(this, AddDeatilsActivity.class);
                intent.putExtra("id", mList.get(posi).getId() + "");
                intent.putExtra("title", "修改收货地址");
                intent.putExtra("zhizhi", zhizhi);
                Log.e("123", "id:::::" + mList.get(posi).getId());
                startActivity(intent);
                break;
        }
    }

    private void showDialogs(final int group) {
        // The left button cancels and the right button confirms the deletion.
        final UIAlertView delDialog = new UIAlertView(this, "", "确认删除该地址吗?", "取消", "确定");
        delDialog.show();
        delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                delDialog.dismiss();
                // The id is read from mList when the user confirms, at the position captured when
                // the dialog opened.
                delAddress(group, mList.get(group).getId() + "");
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking a control sends a request; unchecking does nothing here.
        int posi = (int) buttonView.getTag();
        if (isChecked) {
            setDefaultAddress(mList.get(posi).getId() + "", mList.get(posi));
        }

    }

    /**
     * 删除地址
     */
    private void delAddress(final int posi, String aid) {
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (allData.isSuccess()) {
                    toast("删除成功");
                    // Both lists drop the same index so they stay aligned until the reload started
                    // below replaces them.
                    mLists.remove(posi);
                    mList.remove(posi);
                    // Deleting the last address resets the saved default and notifies listeners
                    // the same way an empty load does.
                    if (mLists.size() == 0) {
                        AddressUtils.saveAddress(AddAdressActivity.this, new ShareAddress("", false, "", "", ""));
                        if (type == 2) {
                            EventBus.getDefault().post(new AddressFreshBean(false));
                        } else {
                            EventBus.getDefault().post(new GroupBean(false));
                        }
                    }
                    getDate();
                    // getDate is asynchronous, so this refresh shows the local removal until the
                    // reloaded list arrives.
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(AddAdressActivity.this, "");
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });
        asy.post("https://www.api-host.example//api/user/delAddress", W_RequestParams.myDeleteAddress(aid, UserInfoUtils.getId(this)), true);
    }


    /**
     * 设置默认地址
     */
    private void setDefaultAddress(final String aid, final AreoListBean.DataEntity address) {
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (allData.isSuccess()) {
                    // On success the chosen address is saved locally as the default with its name,
                    // mobile and detail, and listeners receive true.
                    AddressUtils.saveAddress(AddAdressActivity.this, new ShareAddress(aid, true, address.getUsername(), address.getMobile(), address.getDetail()));
                    if (type == 2) {
                        EventBus.getDefault().post(new AddressFreshBean(true));
                    } else {
                        EventBus.getDefault().post(new GroupBean(true));
                    }
                    toast("设置成功");
                    getDate();
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(AddAdressActivity.this, "");
                    }
                    toast(allData.getMsg());
                    // Rebuilding the rows from the unchanged mList puts the toggled control back
                    // into the state the server last reported; sendFail does the same.
                    setLists();
                }
            }

            @Override
            public void sendFail(ExceptionType s) {
                toast("设置失败");
                setLists();
            }
        });
        asy.post("https://www.api-host.example//api/user/defaultAddress", W_RequestParams.myDefaultAddress(aid, UserInfoUtils.getId(this)), false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //重写返回键，发布当前默认地址
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled; returning true consumes the key, and
        // the screen closes after posting the current default id, as the title arrow does.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            String adress_id = "";
            for (int i = 0; i < mList.size(); i++) {
                if(mList.get(i).getStatus() == 1){
                    adress_id = mList.get(i).getId() + "";
                }
            }
            EventBus.getDefault().post(new AdressEventBean(adress_id));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
