/*
 * Shows the signed-in user's payment records in a list and opens a detail screen for a tapped row.
 * onCreate sets the title and back button, attaches an empty adapter, requests the records and
 * then installs the click handler. The network callback fills the adapter and mList from the same
 * list, so a row position indexes mList directly. Until a successful response arrives, mList stays
 * null and taps are ignored.
 */
package com.solnelor.yiheuser.utils.scancode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;

import java.util.List;

/**
 * 买单记录
 */
@AhView(R.layout.activity_collection_history)
public class PayListActivity extends BaseActivity {

    @InjectView(R.id.textview_title)
    TextView mTitle;
    @InjectView(R.id.m_order_list)
    ListView mOrderList;
    private CollectionPayAdapter mAdapter;
    /**
     * Same list object that is handed to the adapter; null until a successful response.
     */
    private List<GoodPayBean.DataBean.ListBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("付款记录");
        Button mButtonBack = (Button) findViewById(R.id.button_back);
        mButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter must exist before initData runs, because the callback writes straight into
        // it.
        mAdapter = new CollectionPayAdapter(this);
        mOrderList.setAdapter(mAdapter);
        initData();
        initEvent();
    }

    private void initEvent() {
        mOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (mList!=null) {
                    // The order id becomes text by concatenating an empty string, and is sent as
                    // the PAY_ID extra.
                    startActivityPayDetail(mList.get(position).getOrder_id()+"");
                }
            }
        });
    }

    private void startActivityPayDetail(String pay_id) {
        Intent intent = new Intent(this, PayDetailActivity.class);
        intent.putExtra("PAY_ID",pay_id);
        startActivity(intent);
    }


    private void initData() {
        AsyHttpClicenUtils<GoodPayBean> asy = new AsyHttpClicenUtils<>(this, GoodPayBean.class, new IUpdateUI<GoodPayBean>() {
            @Override
            public void updata(GoodPayBean allData) {
                // A failed response only logs its message and leaves the list and adapter as they
                // were.
                if (!allData.isSuccess()) {
                    Log.e("goodsList: false", allData.getMsg());
                    return;
                }
                // Only the first element of data is used; its list feeds both the adapter and
                // mList.
                mAdapter.setData(allData.getData().get(0).getList());
                mList = allData.getData().get(0).getList();
            }

            @Override
            public void sendFail(ExceptionType type) {
                Log.e("goodsCategoryList: ", "" + type);
            }
        });
        // The request carries the current user id from UserInfoUtils, and the result arrives
        // through the callback above.
        asy.post("https://www.shop.example//api/user/linepayList", Z_RequestParams.payList(UserInfoUtils.getId(this)), true);
    }


}
