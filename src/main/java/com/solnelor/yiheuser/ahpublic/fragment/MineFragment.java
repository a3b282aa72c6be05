/*
 * Shows the signed-in user's profile page and keeps it in step with the server. onCreateView
 * inflates and binds the layout, hooks up the pull-to-refresh delegate and fetches once; onStart
 * fetches again only when the shared YesOrNoLoadingOnstart.INDEX_ID equals 4. getData either
 * blanks the page for a logged-out user or posts a request. The request's callback fills the views
 * and caches jifen, gold and Mobile, which onClick later passes to other screens or dials. A pull
 * to refresh fetches again and schedules a Handler message that ends the refresh animation two
 * seconds later; onDestroyView cancels that message before unbinding the views.
 */
package com.solnelor.yiheuser.ahpublic.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.account.MyAccountActivity;
import com.solnelor.yiheuser.mine.activity.account.MyDetailsActivity;
import com.solnelor.yiheuser.mine.activity.account.MyTripActivity;
import com.solnelor.yiheuser.mine.activity.order.MyOrderActivity;
import com.solnelor.yiheuser.mine.activity.other.IntegralActivity;
import com.solnelor.yiheuser.mine.activity.other.JifenShopActivity;
import com.solnelor.yiheuser.mine.activity.other.JoinUsActivity;
import com.solnelor.yiheuser.mine.activity.other.LatelyActivity;
import com.solnelor.yiheuser.mine.activity.other.MyCollectActivity;
import com.solnelor.yiheuser.mine.activity.other.MyMessageActivity;
import com.solnelor.yiheuser.mine.activity.other.SeetingActivity;
import com.solnelor.yiheuser.mine.activity.other.YiHenticketActivity;
import com.solnelor.yiheuser.mine.bean.PersonalBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.YesOrNoLoadingOnstart;
import com.solnelor.yiheuser.utils.dialog.UIAlertView;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.tools.HelperUtils;
import com.solnelor.yiheuser.utils.view.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 我的页面
 */

public class MineFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * The fields below are filled by MineFragment$$ViewInjector.inject and set back to null by
     * reset, so they are null before onCreateView and after onDestroyView.
     */
    @InjectView(R.id.m_mine_message)
    ImageView mMineMessage;
    @InjectView(R.id.mine_tkd_num)
    TextView mineTkdNum;
    @InjectView(R.id.m_yihe_mine_icon)
    CircleImageView mYiheMineIcon;
    @InjectView(R.id.m_mine_name)
    TextView mMineName;
    @InjectView(R.id.m_personal_vip)
    TextView mPersonalVip;
    @InjectView(R.id.m_mine_deatils)
    AutoLinearLayout mMineDeatils;
    @InjectView(R.id.m_yihequan_num)
    TextView mYihequanNum;
    @InjectView(R.id.m_yihe_quan)
    AutoLinearLayout mYiheQuan;
    @InjectView(R.id.m_jifen_num)
    TextView mJifenNum;
    @InjectView(R.id.m_yihe_jifen)
    AutoLinearLayout mYiheJifen;
    @InjectView(R.id.m_gold_num)
    TextView mGoldNum;
    @InjectView(R.id.m_yihe_gold)
    AutoLinearLayout mYiheGold;
    @InjectView(R.id.m_all_order)
    AutoLinearLayout mAllOrder;
    @InjectView(R.id.m_mine_payment_num)
    TextView mMinePaymentNum;
    @InjectView(R.id.m_mine_payment)
    AutoRelativeLayout mMinePayment;
    @InjectView(R.id.m_mine_fahuo_num)
    TextView mMineFahuoNum;
    @InjectView(R.id.m_mine_fahuo)
    AutoRelativeLayout mMineFahuo;
    @InjectView(R.id.m_mine_shouhuo_num)
    TextView mMineShouhuoNum;
    @InjectView(R.id.m_mine_shouhuo)
    AutoRelativeLayout mMineShouhuo;
    @InjectView(R.id.m_mine_pingjia_num)
    TextView mMinePingjiaNum;
    @InjectView(R.id.m_mine_pingjia)
    AutoRelativeLayout mMinePingjia;
    @InjectView(R.id.m_mine_exit_num)
    TextView mMineExitNum;
    @InjectView(R.id.m_mine_tuikuan)
    AutoRelativeLayout mMineTuikuan;
    @InjectView(R.id.m_walk)
    AutoLinearLayout mWalk;
    @InjectView(R.id.m_integral_shop)
    AutoLinearLayout mIntegralShop;
    @InjectView(R.id.m_collect)
    AutoLinearLayout mCollect;
    @InjectView(R.id.m_recent)
    AutoLinearLayout mRecent;
    @InjectView(R.id.m_settings)
    AutoLinearLayout mSettings;
    @InjectView(R.id.m_join_us)
    AutoLinearLayout mJoinUs;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_joinus_phone)
    TextView mJoinusPhone;
    @InjectView(R.id.m_mine_set)
    ImageView mMineSet;
    /**
     * Reused by every onClick branch; each branch replaces it before starting the next screen.
     */
    private Intent nIntent;
    /**
     * The latest counts from the server: getData uses mMessageNum for the message badge and the
     * order counts for the order-row badges.
     */
    int mMessageNum = 0;
    int mShuohuoNum = 0;
    int mFahuoNum = 0;
    int mPmymentNum = 0;
    int mAssessNum = 0;
    int mExitNum = 0;
    int mShouhuoNum = 0;
    private DefineBAGLoadView mDefineBAGLoadView = null;
    @InjectView(R.id.m_icon1)
    ImageView mIcon1;
    @InjectView(R.id.m_icon2)
    ImageView mIcon2;
    @InjectView(R.id.m_icon3)
    ImageView mIcon3;
    @InjectView(R.id.m_icon4)
    ImageView mIcon4;
    @InjectView(R.id.m_icon5)
    ImageView mIcon5;
    @InjectView(R.id.m_personal_vip1)
    TextView mPersonalVip1;
    private boolean isData = true;
    /**
     * Cached from the last successful getData response and read by onClick. jifen goes to the
     * points screens, gold goes to the details screen, and Mobile is dialled. Until a response
     * arrives they are empty strings.
     */
    private String jifen = "";
    private String gold = "";
    private String Mobile = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before any use of mRefresh or the other bound fields, which are null until
        // inject fills them.
        ButterKnife.inject(this, view);
        mDefineBAGLoadView = new DefineBAGLoadView(getActivity(), false, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        // Makes this fragment receive the begin-refreshing and begin-loading-more callbacks below.
        mRefresh.setDelegate(this);
        // initView only calls getData, so one request goes out as soon as the view exists.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Rewrites the shared flag on every start, setting it true only when INDEX_ID is 4. With
        // INDEX_ID 4, a newly created fragment sends two requests: one from onCreateView and one
        // here. With any other value, returning to this page does not refresh it.
        YesOrNoLoadingOnstart.INDEX = YesOrNoLoadingOnstart.INDEX_ID == 4;
        if (!YesOrNoLoadingOnstart.INDEX) {
            return;
        }
        getData();
    }

    private void initView() {
        getData();
    }

    /**
     * 获取个人中心主要数据
     */
    private void getData() {
        // An empty stored user id means nobody is logged in. The page then shows a login prompt,
        // the default avatar, empty balances and zero badges, and sends no request.
        if (UserInfoUtils.getId(getActivity()).isEmpty()) {
            mMineName.setText("请登录");
            ImageLoad.loadImgDefault(getActivity(), mYiheMineIcon, "");
            mYihequanNum.setText("");
            mJifenNum.setText("");
            mGoldNum.setText("");
            // Only these views are reset; the VIP labels, the service phone text and the cached
            // jifen, gold and Mobile keep whatever the last successful response set.
            HelperUtils.redBoots(mMineShouhuoNum, 0);
            HelperUtils.redBoots(mMineFahuoNum, 0);
            HelperUtils.redBoots(mMinePaymentNum, 0);
            HelperUtils.redBoots(mMinePingjiaNum, 0);
            HelperUtils.redBoots(mMineExitNum, 0);
            HelperUtils.redBoots(mineTkdNum, 0);
            return;
        }
        // Callback object for an asynchronous post that parses the response into PersonalBean;
        // updata runs on a reply and sendFail on failure.
        AsyHttpClicenUtils<PersonalBean> f_asy = new AsyHttpClicenUtils<>(getActivity(), PersonalBean.class, new IUpdateUI<PersonalBean>() {
            @Override
            public void updata(PersonalBean allData) {
                // The response can arrive after the fragment is detached or its view destroyed.
                // reset nulls mMineName, so checking it skips writing into views that no longer
                // exist.
                if (getActivity() == null || mMineName == null) {
                    return;
                }
                // On a failure reply the message is shown as a toast. When the message equals the
                // account-disabled text exactly, the stored id is also cleared, so the next
                // getData takes the logged-out branch.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(getActivity(), "");
                    }
                    AhTost.toast(getActivity(), allData.getMsg());
                    return;
                }
                ImageLoad.loadImgDefault(getActivity(), mYiheMineIcon, allData.getData().getUser().getImg());
                // The message count drives the badge on mineTkdNum; the order counts below drive
                // the badges on the order rows.
                mMessageNum = allData.getData().getCount();
                HelperUtils.redBoots(mineTkdNum, mMessageNum);
                mShuohuoNum = allData.getData().getOrder().getShouhuo();
                mFahuoNum = allData.getData().getOrder().getFahuo();
                mPmymentNum = allData.getData().getOrder().getPayment();
                mAssessNum = allData.getData().getOrder().getAssess();
                mExitNum = allData.getData().getOrder().getRefund();
                // jifen holds the converted points string, which is both shown here and passed on
                // by onClick.
                jifen = ConvertDoubleUtils.convertDouble(allData.getData().getUser().getJifen());
                // gold keeps the unconverted account value as text for the details screen, while
                // mGoldNum below shows the converted value with a ￥ prefix.
                gold = allData.getData().getUser().getAccount() + "";
                HelperUtils.redBoots(mMineShouhuoNum, mShuohuoNum);
                HelperUtils.redBoots(mMineFahuoNum, mFahuoNum);
                HelperUtils.redBoots(mMinePaymentNum, mPmymentNum);
                HelperUtils.redBoots(mMinePingjiaNum, mAssessNum);
                HelperUtils.redBoots(mMineExitNum, mExitNum);
                mMineName.setText(allData.getData().getUser().getNickname());
                Log.e("123", "成长值" + allData.getData().getUser().getGrowth());
                HelperUtils.getVip(allData.getData().getUser().getGrowth(), mPersonalVip);
                // Coupon count with a unit suffix; for example, a ticketcount of 3 becomes 3张.
                mYihequanNum.setText(allData.getData().getUser().getTicketcount() + "张");
                mJifenNum.setText(jifen);
                mGoldNum.setText("￥" + ConvertDoubleUtils.convertDouble(allData.getData().getUser().getAccount()));
                // Mobile is the service number from the response and is what onClick dials; the
                // user's own number is the separate value saved with setPhone next.
                mJoinusPhone.setText("客服 " + allData.getData().getMobile());
                Mobile = allData.getData().getMobile();
                UserInfoUtils.setPhone(getActivity(), allData.getData().getUser().getMobile());
                // Status codes 0 to 3 each pick one verification label; any other value leaves
                // mPersonalVip1 with its previous text.
                int status = allData.getData().getUser().getStatus();
                if (status == 0) {
                    mPersonalVip1.setText("未认证");
                }
                if (status == 1) {
                    mPersonalVip1.setText("认证中");
                }
                if (status == 2) {
                    mPersonalVip1.setText("已认证");
                }
                if (status == 3) {
                    mPersonalVip1.setText("认证失败");
                }
            }

            @Override
            public void sendFail(ExceptionType exception) {
                Log.e("sendFail", exception.toString());
            }
        });
        // The user id is read again here to build the request parameters; the page changes only
        // when updata is called back.
        f_asy.post("https://www.shop.example//api/user/index", W_RequestParams.personal(UserInfoUtils.getId(getActivity())), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending end-refresh message, which would otherwise run after reset below has set
        // mRefresh to null.
        handler.removeMessages(0);
        ButterKnife.reset(this);
    }

    /**
     * Entry point for every forwarded click, chosen by view id. The order rows all open
     * MyOrderActivity and differ only in the status and pay_status strings and the title. For
     * example, the review row sends status 4,5 with pay_status 1, the refund row sends an empty
     * status with pay_status 2, and all orders sends both empty.
     */
    @OnClick({R.id.m_all_order, R.id.m_collect, R.id.m_integral_shop, R.id.m_walk,
            R.id.m_mine_tuikuan, R.id.m_mine_fahuo, R.id.m_mine_payment, R.id.m_mine_pingjia,
            R.id.m_mine_shouhuo, R.id.m_mine_set, R.id.m_join_us, R.id.m_recent, R.id.m_yihe_gold,
            R.id.m_yihe_quan, R.id.m_yihe_jifen, R.id.m_joinus_phone, R.id.m_mine_message, R.id.m_mine_deatils})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_all_order:
                nIntent = new Intent(getActivity(), MyOrderActivity.class);
                nIntent.putExtra("status", "");
                nIntent.putExtra("pay_status", "");
                nIntent.putExtra("title", "我的订单");
                startActivity(nIntent);
                break;
            case R.id.m_collect:
                nIntent = new Intent(getActivity(), MyCollectActivity.class);
                startActivity(nIntent);
                break;
            case R.id.m_integral_shop:
                nIntent = new Intent(getActivity(), JifenShopActivity.class);
                // Passes the points text from the last response, or an empty string before the
                // first one.
                nIntent.putExtra("jifen", "" + jifen);
                startActivity(nIntent);
                break;
            case R.id.m_walk:
                nIntent = new Intent(getActivity(), MyTripActivity.class);
                startActivity(nIntent);
                break;
            case R.id.m_mine_tuikuan://退款/换货
                nIntent = new Intent(getActivity(), MyOrderActivity.class);
                nIntent.putExtra("status", "");
                nIntent.putExtra("pay_status", "2");
                nIntent.putExtra("title", "退款/换货");
                startActivity(nIntent);
                break;
            case R.id.m_mine_fahuo://待发货
                nIntent = new Intent(getActivity(), MyOrderActivity.class);
                nIntent.putExtra("status", "2");
                nIntent.putExtra("pay_status", "1");
                nIntent.putExtra("title", "待发货");
                startActivity(nIntent);
                break;
            case R.id.m_mine_payment:
                nIntent = new Intent(getActivity(), MyOrderActivity.class);
                nIntent.putExtra("status", "1");
                nIntent.putExtra("pay_status", "1");
                nIntent.putExtra("title", "待付款");
                startActivity(nIntent);
                break;
            case R.id.m_mine_pingjia:
                nIntent = new Intent(getActivity(), MyOrderActivity.class);
                nIntent.putExtra("status", "4,5");
                nIntent.putExtra("pay_status", "1");
                nIntent.putExtra("title", "待评价");
                startActivity(nIntent);
                break;
            case R.id.m_mine_shouhuo://待收货
                nIntent = new Intent(getActivity(), MyOrderActivity.class);
                nIntent.putExtra("status", "3");
                nIntent.putExtra("pay_status", "1");
                nIntent.putExtra("title", "待收货");
                startActivity(nIntent);
                break;
            case R.id.m_mine_set://设置
                nIntent = new Intent(getActivity(), SeetingActivity.class);
                startActivity(nIntent);
                break;
            case R.id.m_join_us://加入我们
                nIntent = new Intent(getActivity(), JoinUsActivity.class);
                startActivity(nIntent);
                break;
            case R.id.m_recent://最近浏览
            nIntent = new Intent(getActivity(), LatelyActivity.class);
            startActivity(nIntent);
            break;
            case R.id.m_yihe_gold://金币
                nIntent = new Intent(getActivity(), MyDetailsActivity.class);
                nIntent.putExtra("gold", "" + gold);
                startActivity(nIntent);
                break;
            case R.id.m_yihe_quan://优惠券
                nIntent = new Intent(getActivity(), YiHenticketActivity.class);
                startActivity(nIntent);
                break;
            case R.id.m_yihe_jifen://积分
                nIntent = new Intent(getActivity(), IntegralActivity.class);
                // type is put as an int, unlike the string extras elsewhere, so the receiving
                // screen must read it as an int.
                nIntent.putExtra("type", 1);
                nIntent.putExtra("jifen", "" + jifen);
                startActivity(nIntent);
                break;
            case R.id.m_joinus_phone://拨打电话

                // The dialog shows the cached service number. Before any successful response
                // Mobile is empty, and confirming dials tel: with no number.
                final UIAlertView deslDialog = new UIAlertView(getActivity(), Mobile, "确定要拨打电话吗？", "取消", "确定");
                deslDialog.show();
                deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        deslDialog.dismiss();
                    }

                    @Override
                    public void doRight() {
                        deslDialog.dismiss();
                        callphone(Mobile);
                    }
                });
                break;
            case R.id.m_mine_message://消息中心
                nIntent = new Intent(getActivity(), MyMessageActivity.class);
                startActivity(nIntent);
                break;
            case R.id.m_mine_deatils:
                nIntent = new Intent(getActivity(), MyAccountActivity.class);
                startActivity(nIntent);
                break;
        }
    }


    /**
     * 打电话
     */
    private void callphone(String phone) {
        // getSimState 5 is TelephonyManager.SIM_STATE_READY; any other state, such as absent,
        // locked or unknown, shows a toast and places no call.
        TelephonyManager mTelephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        int simState = mTelephonyManager.getSimState();
        if (simState != 5) {
            AhTost.toast(getActivity(), "请确认sim卡是否插入或者sim卡暂时不可用");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // ACTION_CALL needs CALL_PHONE granted, because startActivity would otherwise throw
        // SecurityException. Without the permission the method returns silently and requests
        // nothing.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The delayed message ends the refresh animation after 2000 ms whatever the request does,
        // so the indicator can stop before or after the data arrives.
        getData();//刷新数据
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * Pulling up loads nothing; the method starts no request.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return true;
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. what 0 ends the pull-to-refresh state and what 1 ends load-more; mRefresh must
     * still be bound when either runs.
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
}
