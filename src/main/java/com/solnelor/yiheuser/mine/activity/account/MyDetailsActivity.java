/*
 * Wallet screen. On create it sets the title and a top-right recharge label, builds a two-tab
 * pager of recharge and consumption history fragments, and requests the wallet summary. onResume
 * requests the summary again, so the balance and deposit state refresh when the user returns from
 * another screen. The response callback fills in the balance, stores the deposit fields and picks
 * the deposit row's label. onViewClicked reads those stored fields to decide which screen the row
 * opens, so its behaviour follows the last successful response.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.mine.activity.other.MyRechargeActivity;
import com.solnelor.yiheuser.mine.bean.MyQianBaoBean;
import com.solnelor.yiheuser.mine.fragment.My_Consumption_fragment;
import com.solnelor.yiheuser.mine.fragment.My_Top_fragment;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.tools.Utules;

import java.util.ArrayList;

/**
 * 我的钱包
 */
@AhView(R.layout.activity_my_details)
public class MyDetailsActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    /**
     * Tab titles. Index i titles f_list's fragment at i, so both lists must stay the same length
     * and order.
     */
    private ArrayList<String> list;
    /**
     * Holds the Intent built by the most recent click; it is replaced on each click.
     */
    private Intent intet;
    private ArrayList<Fragment> f_list;
    @InjectView(R.id.m_jinbi_icon1)
    ImageView mJinbiIcon1;
    @InjectView(R.id.m_jinbi_name1)
    TextView mJinbiName1;
    @InjectView(R.id.m_jinbi_num)
    TextView mJinbiNum;
    @InjectView(R.id.m_balance_num)
    RelativeLayout mBalanceNum;
    @InjectView(R.id.m_view)
    View mView;
    @InjectView(R.id.m_jinbi_icon)
    ImageView mJinbiIcon;
    @InjectView(R.id.m_jinbi_name)
    TextView mJinbiName;
    @InjectView(R.id.m_tixian)
    TextView mTixian;
    @InjectView(R.id.m_gold_tixian)
    RelativeLayout mGoldTixian;
    @InjectView(R.id.m_tab)
    TabLayout mTab;
    @InjectView(R.id.m_pager)
    ViewPager mPager;
    @InjectView(R.id.m_zong_lin)
    LinearLayout mZongLin;
    /**
     * Deposit fields copied from the last successful wallet response. Until a response arrives
     * they keep their defaults (false, null, 0), so an early tap on the deposit row takes the
     * no-deposit path.
     */
    private boolean deposit;
    private String pay_type;
    private int deposit_price;
    private String trade_no;
    private String return_status;
    private String order_sn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("我的钱包");


        // The extra is only logged; nothing else on this screen reads it.
        String mJifen = getIntent().getStringExtra("gold");
        Log.e("123", mJifen + "");

        mRight.setVisibility(View.VISIBLE);
        mRight.setText("充值");
        getDatas();
        // getDataIndex runs here and again in onResume, which follows onCreate, so a fresh launch
        // sends two wallet requests.
        getDataIndex();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataIndex();
    }

    /**
     * Posts the stored user id with an empty second argument. On success it refreshes the balance
     * text and the deposit state. sendFail is empty, so after a network failure the screen keeps
     * its previous values.
     */
    private void getDataIndex() {
        AsyHttpClicenUtils<MyQianBaoBean> f_asy = new AsyHttpClicenUtils<>(MyDetailsActivity.this, MyQianBaoBean.class, new IUpdateUI<MyQianBaoBean>() {
            @Override
            public void updata(MyQianBaoBean allData) {
                // On a server error the message is shown and no view or field changes. The
                // disabled-account message also clears the stored user id.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyDetailsActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                double account = allData.getData().getAccount();
                deposit = allData.getData().isDeposit();
                mJinbiNum.setText("¥ " + ConvertDoubleUtils.convertDouble(account));
                pay_type = allData.getData().getPay_type();
                trade_no = allData.getData().getTrade_no();
                deposit_price = allData.getData().getDeposit_price();
                return_status = allData.getData().getReturn_status();
                order_sn = allData.getData().getOrder_sn();
                // Re-enables the deposit row, which onViewClicked disables while a refund is in
                // progress, so a later response makes it clickable again.
                mGoldTixian.setEnabled(true);
                // With a deposit, the status maps to a label: "1" gives refund deposit, "2" refund
                // in progress, "3" pay deposit and "4" refund failed. Any other status leaves the
                // previous label. Example: deposit=true and return_status "2" give the
                // refund-in-progress label.
                if (deposit) {
                    if (return_status.equals("1")) {
                        mTixian.setText("退押金");
                    } else if (return_status.equals("2")) {
                        mTixian.setText("退款中");
                    } else if (return_status.equals("3")) {
                        mTixian.setText("缴押金");
                    } else if (return_status.equals("4")) {
                        mTixian.setText("退款失败");
                    }
                }
                // Without a deposit the label is always pay deposit, whatever the status.
                if (!deposit) {
                    mTixian.setText("缴押金");
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType) {

            }
        });
        f_asy.post("https://www.app-host.example//api/user/recharge", W_RequestParams.getMy_Qian_chong(UserInfoUtils.getId(this), ""), false);

    }

    /**
     * Serves f_list's fragments as pages and list's strings as their titles, by position. getCount
     * uses f_list's size, so list needs at least that many entries.
     */
    class MyPager extends FragmentPagerAdapter {

        public MyPager(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return f_list.get(position);
        }

        @Override
        public int getCount() {
            return f_list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }
    }

    /**
     * Must run after view injection because it uses mTab and mPager. It also has to fill list and
     * f_list before the adapter is attached, since MyPager reads them.
     */
    private void getDatas() {
        list = new ArrayList<>();
        list.add("充值明细");
        list.add("消费明细");
        f_list = new ArrayList<>();
        f_list.add(new My_Top_fragment());
        f_list.add(new My_Consumption_fragment());

        mTab.setTabMode(TabLayout.MODE_FIXED);
        MyPager my = new MyPager(getSupportFragmentManager());
        mPager.setAdapter(my);
        // Links tabs and pager so selecting either one moves the other; tab titles come from
        // getPageTitle.
        mTab.setupWithViewPager(mPager);
        mTab.setTabsFromPagerAdapter(my);

        // Posted so the indicator is adjusted after mTab has been laid out and its tab views
        // exist.
        mTab.post(new Runnable() {
            @Override
            public void run() {

                Utules.setIndicator(mTab, 30, 30);
            }
        });

    }

    /**
     * Dispatches by view id. Back finishes, the recharge label opens MyRechargeActivity, and the
     * deposit row branches on the stored deposit state.
     */
    @OnClick({R.id.m_title_return, R.id.m_right, R.id.m_gold_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                intet = new Intent(this, MyRechargeActivity.class);
                startActivity(intet);
                break;

            case R.id.m_gold_tixian:

                // Statuses "1" and "4" both open MyRetreatActivity with pay_type, trade_no,
                // order_sn and deposit_price (sent as a string); only "1" logs them. Status "2"
                // just disables the row, and "3" opens MyDepositActivity. Example: deposit=true
                // and return_status "4" open MyRetreatActivity with the stored fields.
                if (deposit) {
                    if (return_status.equals("1")) {
                        intet = new Intent(this, MyRetreatActivity.class);
                        intet.putExtra("pay_type", pay_type);
                        intet.putExtra("trade_no", trade_no);
                        intet.putExtra("deposit_price", deposit_price + "");
                        intet.putExtra("order_sn", order_sn);
                        Log.i("chh", UserInfoUtils.getId(this) + "-----" + order_sn + "-----" + deposit_price + "----" + trade_no + "---" + pay_type);
                        startActivity(intet);
                    } else if (return_status.equals("2")) {
                        mGoldTixian.setEnabled(false);
                    } else if (return_status.equals("3")) {
                        intet = new Intent(this, MyDepositActivity.class);
                        startActivity(intet);
                    } else if (return_status.equals("4")) {
                        intet = new Intent(this, MyRetreatActivity.class);
                        intet.putExtra("pay_type", pay_type);
                        intet.putExtra("trade_no", trade_no);
                        intet.putExtra("deposit_price", deposit_price + "");
                        intet.putExtra("order_sn", order_sn);
                        startActivity(intet);
                    }
                }
                // This branch matches the pay-deposit label that getDataIndex sets when there is
                // no deposit.
                if (!deposit)//没有缴纳押金
                {
                    intet = new Intent(this, MyDepositActivity.class);
                    startActivity(intet);
                }
                break;
        }
    }
}
