/*
 * Fetches the current user's trips from the server and lists them in a pull-to-refresh layout. A
 * VaryViewHelper swaps the scroll view between data, empty, error and loading states. getData is
 * the only loader: it runs at startup, on refresh, on load-more and from the error view's retry
 * click. Each successful response replaces the whole list and sets a new adapter over the data
 * field. The refresh spinners are stopped by messages that handler receives two seconds after a
 * gesture, not by the response; six of the eight IViewResponse methods are empty.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.errorpage.errorpage.IViewResponse;
import com.solnelor.errorpage.errorpage.VaryViewHelper;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.mine.bean.My_TripBean;
import com.solnelor.yiheuser.mine.tools.InnerListView;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.actiivty_my_trip)
public class MyTripActivity extends BaseActivity implements IViewResponse<My_TripBean.DataBean>, BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_my_trip)
    InnerListView mMyTrip;//我的行程listview
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh; //刷新控件
    /**
     * Replaced on each successful load. MyList reads this field at call time, so it must be set
     * before the adapter is attached.
     */
    private List<My_TripBean.DataBean> data;
    private ArrayList<String> list;

    @InjectView(R.id.m_parent_view)
    ScrollView mParentView;
    /**
     * Wraps mParentView, and its show calls decide which state the scroll area displays.
     */
    private VaryViewHelper mVaryViewhelper;

    /**
     * 刷新用空间
     */
    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * Starts true, so load-more always refetches. Only when it is false does load-more show the
     * no-more text instead.
     */
    private boolean isData = true;//是否还有数据
    /**
     * Message 0 ends the pull-down refresh and message 1 ends load-more. Both are sent with a 2000
     * ms delay from the refresh callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mRefresh.endRefreshing();
                    break;
                case 1:
                    mRefresh.endLoadingMore();
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Must be created before getData runs, because both response callbacks use it.
        mVaryViewhelper = new VaryViewHelper(mParentView);

        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        mTitle.setText("我的行程");
        // First load. Its result replaces data and attaches the adapter.
        getData();
    }

    //请求网络
    private void getData() {
        AsyHttpClicenUtils<My_TripBean> asy = new AsyHttpClicenUtils<>(this, My_TripBean.class, new IUpdateUI<My_TripBean>() {
            @Override
            public void updata(My_TripBean allData) {

                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyTripActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                // The whole list is replaced rather than appended to, so load-more refetches the
                // same full list.
                data = allData.getData();
                // The data view is shown first and then swapped for the empty view when the list
                // has no items. In that case the adapter is still attached with a count of 0.
                mVaryViewhelper.showDataView();
                Log.i("chh", data.size() + "");
                if (data.size()==0){
                    showEmptyView();
                }
                // A new adapter is set on every success instead of notifying the old one.
                MyList my = new MyList();
                mMyTrip.setAdapter(my);
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                Log.e("MyTripActivity", "ExceptionType::" + exceptionType);
                // Shows the error view, whose click handler retries the load.
                MyTripActivity.this.showErrorView();
            }
        });
        // Sends only the user id, with no page or offset.
        asy.post("https://www.shop-server.example//api/user/trip", W_RequestParams.getMyTrip(UserInfoUtils.getId(this)), true);
    }

    @OnClick(R.id.m_title_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * 数据获取成功回调
     */
    @Override
    public void onLoadSuccess(List<My_TripBean.DataBean> list) {

    }

    /**
     * 数据获取失败回调
     */
    @Override
    public void onLoadError() {

    }

    /**
     * 数据全部加载完毕
     */
    @Override
    public void onNoMore(List<My_TripBean.DataBean> list) {

    }

    /**
     * 上拉加载更多失败回调
     */
    @Override
    public void onLoadMoreError(List<My_TripBean.DataBean> list) {

    }

    /**
     * 显示数据界面
     */
    @Override
    public void showDataView() {

    }

    /**
     * 显示加载等待界面
     */
    @Override
    public void showLoadingView() {

    }

    /**
     * 显示错误的界面
     */
    @Override
    public void showErrorView() {
        // Passes a fresh onClick listener, so tapping the error view shows the loading view and
        // calls getData again.
        mVaryViewhelper.showErrorView(new onClick());
    }

    /**
     * 显示空数据界面
     */
    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }


    /**
     * Adapter over the outer data field; getCount, getItem and getView all read data at call time.
     */
    class MyList extends BaseAdapter{

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates and caches the four text views only for a new row; recycled rows reuse the
            // ViewHolder stored in the tag.
            if (convertView == null) {
                convertView = View.inflate(MyTripActivity.this, R.layout.item_my_trip, null);
                viewHolder = new ViewHolder();
                viewHolder.timeTextView = (TextView) convertView.findViewById(R.id.m_my_trip_time);
                viewHolder.numberTextView = (TextView) convertView.findViewById(R.id.m_my_trip_bicycle_number);
                viewHolder.longTextView = (TextView) convertView.findViewById(R.id.m_my_trip_long);
                viewHolder.moneyTextView = (TextView) convertView.findViewById(R.id.m_my_trip_money);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The empty-string concatenation turns the value into text, whatever its type.
            viewHolder.numberTextView.setText(data.get(position).getBicycle_number() + "");
            int time_length = data.get(position).getTime_length();
            Log.i("chh", time_length + "");
            // time_length is treated as seconds and formatted as HH:MM:SS by secToTime.
            viewHolder.longTextView.setText(secToTime(time_length));
            viewHolder.timeTextView.setText(data.get(position).getCreated_at() + "");
            int pay_status = data.get(position).getPay_status();

            int pay_type = data.get(position).getPay_type();
            // Cleared first so a recycled row does not keep old text when pay_status is not 1 or
            // 2, or pay_type is outside 1 to 4.
            viewHolder.moneyTextView.setText("");

            // pay_status 1 shows the unpaid label. With pay_status 2, pay_type picks the label,
            // following the mapping in the comment below. For example, pay_type 3 with money 2
            // gives "支付宝-2元".
            if (pay_status==1){

                viewHolder.moneyTextView.setText("未支付");
            }else if (pay_status==2){
                // 1积分2余额3支付宝4微信

                if (pay_type==1){
                    viewHolder.moneyTextView.setText("积分-" + data.get(position).getMoney() + "元");

                }
                if (pay_type==2){
                    viewHolder.moneyTextView.setText("余额-" + data.get(position).getMoney() + "元");

                }
                if (pay_type==3){
                    viewHolder.moneyTextView.setText("支付宝-" + data.get(position).getMoney() + "元");

                }
                if (pay_type==4){
                    viewHolder.moneyTextView.setText("微信-" + data.get(position).getMoney() + "元");

                }

            }
            return convertView;
        }
        private class ViewHolder {
            TextView timeTextView, numberTextView, longTextView, moneyTextView;
        }
    }
    /**
     * Retry listener for the error view: it shows the loading state, then reloads.
     */
    public class onClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            getData();
        }
    }


    /**
     * 将秒转换成具体的时间
     */
    public static String secToTime(int time) {
        // Examples: 59 gives minute 0 and "00:00:59". 3725 gives minute 62, so hour 1, minute 2
        // and second 3725-3600-120=5, giving "01:02:05". Anything from 360000 seconds up (hour 100
        // or more) is capped at "99:59:59", and zero or negative input gives "00:00:00".
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero, for example 5 becomes "05". Values of 10 or more and
     * negative values are returned unchanged.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }




    /**
     * 刷新控件  ↓
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // The spinner stops 2 seconds later whether or not getData has answered by then.
        handler.sendEmptyMessageDelayed(0, 2000);
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!isData) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else {
            getData();
        }
        // Sent on both branches, so the load-more footer always ends after 2 seconds. Returning
        // true keeps the footer in its loading state until that message arrives.
        handler.sendEmptyMessageDelayed(1, 2000);
        return true;
    }
    /**
     * 刷新控件   ↑
     */
}
