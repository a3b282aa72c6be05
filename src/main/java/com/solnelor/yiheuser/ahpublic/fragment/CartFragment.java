/*
 * Shows the signed-in user's shopping cart as an expandable list grouped by shop, and lets the
 * user select items, delete them after a confirmation dialog, or continue to order confirmation.
 * Loading is gated in onActivityCreated and onStart: it happens only when
 * YesOrNoLoadingOnstart.INDEX_ID equals 3 and a user id is stored. Each successful load replaces
 * mShopCartList with the server's list and builds a fresh MyShopAdapter over it. The adapter
 * reports totals back through totalMoney, while the select-all box changes item checks through
 * Constant2. The id and num fields are shared scratch strings built from checked items;
 * delCartGoods sends the id left by showDelete.
 */
package com.solnelor.yiheuser.ahpublic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.cart.activity.OrderAffirmActivity;
import com.solnelor.yiheuser.cart.adapter.MyShopAdapter;
import com.solnelor.yiheuser.cart.bean.ShopCartBean;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.YesOrNoLoadingOnstart;
import com.solnelor.yiheuser.utils.adapter.Constant2;
import com.solnelor.yiheuser.utils.dialog.UIAlertView;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.interfaces.TotalMoneyInterface;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, TotalMoneyInterface, View.OnClickListener {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.shop_cart_list)
    ExpandableListView shopCartList;
    @InjectView(R.id.ivSelectAll)
    CheckBox ivSelectAll;
    @InjectView(R.id.all)
    TextView all;
    @InjectView(R.id.total)
    TextView total;
    @InjectView(R.id.tvCountMoney)
    TextView tvCountMoney;
    @InjectView(R.id.btnSettle)
    TextView btnSettle;


    @InjectView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.m_stroll)
    Button mStroll;
    @InjectView(R.id.m_kong_as)
    LinearLayout mKongAs;


    /**
     * Created anew by initExpanList on every non-empty load, so it stays null until the first
     * non-empty cart arrives.
     */
    private MyShopAdapter myAdapter;//自定义适配器

    /**
     * Replaced, not refilled, by each load response; the adapter gets whichever list is current
     * when initExpanList runs.
     */
    private List<ShopCartBean.DataEntity> mShopCartList = new ArrayList<>();//购物车列表数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // Runs the generated injector, so the fields are set before ivSelectAll and mTitleReturn
        // are used below.
        ButterKnife.inject(this, view);
        ivSelectAll.setOnCheckedChangeListener(this);
        mTitleReturn.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // INDEX is recomputed on each call. When INDEX_ID is not 3, or the stored user id is
        // empty, initView never runs, so the title, delete button and group click handler stay
        // unset.
        YesOrNoLoadingOnstart.INDEX = YesOrNoLoadingOnstart.INDEX_ID == 3;
        if (YesOrNoLoadingOnstart.INDEX) {
            if (UserInfoUtils.getId(getActivity()).isEmpty()) {
                return;
            }

        } else {
            return;
        }
        initView();
    }

    public void initView() {
        mTitle.setText("购物车");
        mRight.setText("删除");
        mRight.setVisibility(View.VISIBLE);


        // The request is asynchronous; the list and adapter are filled later in the response
        // callback.
        loadCartData();

        shopCartList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Intent intent = new Intent(getActivity(), MerchantDetailsActivity.class);
                // groupPosition indexes mShopCartList directly. The shop id is appended to "" so
                // it travels as a String extra.
                intent.putExtra("title", mShopCartList.get(groupPosition).getShop().getTitle());
                intent.putExtra("shopId", mShopCartList.get(groupPosition).getShop().getId() + "");
                startActivity(intent);
                // Returning true consumes the click, so tapping a shop header opens the merchant
                // instead of collapsing the group.
                return true;
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Same gate as onActivityCreated. Because onActivityCreated precedes onStart, the first
        // display sends the cart request from both methods.
        YesOrNoLoadingOnstart.INDEX = YesOrNoLoadingOnstart.INDEX_ID == 3;
        if (YesOrNoLoadingOnstart.INDEX) {
            if (UserInfoUtils.getId(getActivity()).isEmpty()) {
                return;
            }
        } else {
            return;
        }

        loadCartData();
    }

    private void initExpanList() {
        shopCartList.setGroupIndicator(null);//去掉默认带的箭头
        // The adapter receives the select-all box and this fragment: through
        // setmTotalMoneyInterface it calls totalMoney, and through setListener it reaches this
        // OnClickListener.
        myAdapter = new MyShopAdapter(mShopCartList, getActivity(), ivSelectAll);
        shopCartList.setAdapter(myAdapter);
        myAdapter.setmTotalMoneyInterface(this);
        myAdapter.setSettleInfo(mShopCartList);
        myAdapter.setListener(this);
        // 默认展开
        for (int i = 0; i < myAdapter.getGroupCount(); i++) {
            shopCartList.expandGroup(i);
        }
    }

    @OnClick({R.id.m_right, R.id.btnSettle, R.id.m_stroll})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_right://删除
                showDelete();
                break;
            case R.id.btnSettle://去结算
                showAffirm();
                break;
            case R.id.m_stroll:
                Intent intent=new Intent(getActivity(),MainActivity.class);
                // Asks MainActivity to show the page indexed "0", taking the user from the
                // empty-cart panel back to browsing.
                intent.putExtra("index","0");
                startActivity(intent);
                break;
        }
    }

    /**
     * id holds comma-joined cart ids and num the matching quantities. Both are fields, so they
     * outlive a single call; delCartGoods reads the id left by showDelete.
     */
    String id = "";
    String num = "";
    String returns = "";

    private void showAffirm() {
        id = "";
        for (int i = 0; i < mShopCartList.size(); i++) {
            for (int j = 0; j < mShopCartList.get(i).getGoods().size(); j++) {
                if (mShopCartList.get(i).getGoods().get(j).isCheck()) {
                    // For example, with checked items carrying cart ids 12 and 15 and quantities 2
                    // and 1, id becomes "12,15," and num "2,1,". The substring calls below trim
                    // these to "12,15" and "2,1".
                    id += mShopCartList.get(i).getGoods().get(j).getCart_id() + ",";
                    num += mShopCartList.get(i).getGoods().get(j).getNum() + ",";
                }
            }
        }
        // An empty id means no item is checked, so no order page is opened.
        if (id.equals("")) {
            AhTost.toast(getActivity(), "请选择商品");
        } else {
            id = id.substring(0, id.length() - 1);
            num = num.substring(0, num.length() - 1);
            Intent intent = new Intent(getActivity(), OrderAffirmActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("num", num);
            intent.putExtra("return", "1");
            intent.putExtra("bibi", "2");
            String adress_id = "";
            intent.putExtra("adress_id", adress_id);
            Log.e("care_id", "" + id);
            Log.e("num", "" + num);
            startActivity(intent);
        }
        // Both strings are cleared in either branch, so the next settle or delete starts from
        // empty.
        id = "";
        num = "";
    }

    private void showDelete() {
        id = "";
        //全部遍历，选中商品id 叠加
        for (int i = 0; i < mShopCartList.size(); i++) {
            for (int j = 0; j < mShopCartList.get(i).getGoods().size(); j++) {
                if (mShopCartList.get(i).getGoods().get(j).isCheck()) {
                    id += mShopCartList.get(i).getGoods().get(j).getCart_id() + ",";
                }
            }
        }
        if (id.equals("")) {
            AhTost.toast(getActivity(), "请选择商品");
        } else {
            // The trimmed id stays in the field until delCartGoods posts it, after the user
            // confirms in the dialog.
            id = id.substring(0, id.length() - 1);
            showDialogs();
        }
    }

    /**
     * 是否删除
     */
    private void showDialogs() {
        final UIAlertView delDialog = new UIAlertView(getActivity(),
                "", "确认删除选中的商品吗?", "取消", "确定");
        delDialog.show();
        // The left button ("取消") only closes the dialog; the right button ("确定") closes it and
        // then sends the delete request.
        delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {

                delDialog.dismiss();
                delCartGoods();

            }
        });

    }

    /*
   * 删除购物车商品
   * */
    private void delCartGoods() {
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<>(getActivity(), BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (!allData.isSuccess()) {
                    // This exact message clears the stored user id. The onStart gate then sees an
                    // empty id and skips loading.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(getActivity(), "");
                    }
                    AhTost.toast(getActivity(), allData.getMsg());
                    return;
                }
                AhTost.toast(getActivity(), allData.getMsg());
                // Cleared before reloading; loadCartData later replaces the list with the response
                // anyway.
                mShopCartList.clear();
                loadCartData();
                // id is reset only on success; after a failure it keeps the last selection until
                // the next showDelete or showAffirm.
                id = "";
            }

            @Override
            public void sendFail(ExceptionType s) {
                AhTost.toast(getActivity(), s.getDetail());
            }

        });

        asy.post("https://www.shop.example//api/cart/delete", W_RequestParams.getDelCart(id, UserInfoUtils.getId(getActivity())), true);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike onStart, this reload runs without the INDEX_ID and user-id checks.
        Log.e("11111111", "onStop");
        loadCartData();
        // CompoundButton notifies only on an actual change, so onCheckedChanged runs here only if
        // the box was checked.
        ivSelectAll.setChecked(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


        // Three cases. If every group is already checked and the box turns off, all items are
        // cleared. If not all are checked and the box turns on, all items are selected. If not all
        // are checked and the box is off, ActivityChangeFalse2 runs. If all are checked and the
        // box is on, nothing changes.
        if (Constant2.isGroupCheckAll2(mShopCartList)) {
            if (!isChecked) {
                Constant2.ActivitySelectAll2(mShopCartList, isChecked);
            }
        } else {
            if (isChecked) {
                Constant2.ActivitySelectAll2(mShopCartList, isChecked);
            } else {
                Constant2.ActivityChangeFalse2(mShopCartList);
            }
        }

        // every shop's subtotal and the total follow the boxes, also for shops below the screen
        for (int i = 0; i < mShopCartList.size(); i++) {
            myAdapter.setSettleInfo2(i, mShopCartList.get(i).getShop());
        }
        myAdapter.setSettleInfo(mShopCartList);
        // Redraws the rows so the check marks match the list after the bulk change.
        myAdapter.notifyDataSetChanged();
    }

    /**
     * 显示总额
     * @param totalMoney 总额
     */
    @Override
    public void totalMoney(double totalMoney) {
        System.out.println("----" + totalMoney);

        // The total arrives from the adapter and is shown prefixed with the "￥" sign after
        // ConvertDoubleUtils formats it.
        tvCountMoney.setText("￥" + ConvertDoubleUtils.convertDouble(totalMoney));
    }


    private void loadCartData() {
        AsyHttpClicenUtils<ShopCartBean> asy = new AsyHttpClicenUtils<>(getActivity(), ShopCartBean.class, new IUpdateUI<ShopCartBean>() {
            @Override
            public void updata(ShopCartBean allData) {
                // The response can arrive after the fragment is detached or its views are reset by
                // onDestroyView, which nulls mKongAs; touching views then would fail.
                if (getActivity() == null || mKongAs == null) {
                    return;
                }
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(getActivity(), "");
                    }
                    AhTost.toast(getActivity(), allData.getMsg());
                    return;
                }
                Log.e("1234", "zouba2321");
                mShopCartList = allData.getData();
                // An empty cart shows the "go browse" panel and hides both the list and the bottom
                // bar holding the total and settle button.
                if (mShopCartList.size() == 0) {
                    /**
                     *  购物车空空如也，去逛逛吧
                     */
                    mKongAs.setVisibility(View.VISIBLE);
                    shopCartList.setVisibility(View.GONE);
                    rlBottomBar.setVisibility(View.GONE);

                } else {
                    mKongAs.setVisibility(View.GONE);
                    shopCartList.setVisibility(View.VISIBLE);
                    rlBottomBar.setVisibility(View.VISIBLE);

                    // Rebuilt on every non-empty response, so the adapter always sees the new list
                    // object.
                    initExpanList();
                }


            }

            @Override
            public void sendFail(ExceptionType s) {
                if (getActivity() == null) {
                    return;
                }
                AhTost.toast(getActivity(), s.getDetail());
            }

        });

        asy.post("https://www.shop.example//api/cart/index", W_RequestParams.myCart(UserInfoUtils.getId(getActivity()), "8", "1"), false);

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields, which the null check on mKongAs in the load callback depends
        // on.
        ButterKnife.reset(this);
    }

}
