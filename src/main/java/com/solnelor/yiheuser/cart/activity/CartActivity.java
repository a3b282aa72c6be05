/*
 * Shopping-cart screen that loads the user's cart grouped by shop, on creation and again on every
 * resume. Each response replaces mShopCartList and, when non-empty, rebuilds the expandable list
 * adapter; when empty it shows the empty layout instead. The select-all checkbox and the adapter
 * keep check states, subtotals and the total in sync, with the adapter reporting the total back
 * through totalMoney. Delete and settle both collect the cart ids of checked goods into the shared
 * id field as a comma-joined string. Delete then posts them after confirmation; settle sends them,
 * with matching quantities, to the order-confirmation screen.
 */
package com.solnelor.yiheuser.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.cart.adapter.MyShopAdapter;
import com.solnelor.yiheuser.cart.bean.ShopCartBean;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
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

@AhView(R.layout.activity_cart)
public class CartActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TotalMoneyInterface, View.OnClickListener {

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
    /**
     * Rebuilt on every load that returns a non-empty cart.
     */
    private MyShopAdapter myAdapter;
    @InjectView(R.id.m_stroll)
    Button mStroll;
    @InjectView(R.id.m_kong_as)
    LinearLayout mKongAs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView already issues a load, and onResume issues another right after, so the cart is
        // requested twice on first open.
        initView();

        ivSelectAll.setOnCheckedChangeListener(this);

    }

    /**
     * Group positions in the list index into this list; each successful load replaces it with the
     * server's list.
     */
    private List<ShopCartBean.DataEntity> mShopCartList = new ArrayList<>();

    private void initView() {
        mTitle.setText("购物车");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("删除");
        loadCartData();
        shopCartList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Intent intent = new Intent(CartActivity.this, MerchantDetailsActivity.class);
                intent.putExtra("title", mShopCartList.get(groupPosition).getShop().getTitle());
                intent.putExtra("shopId", mShopCartList.get(groupPosition).getShop().getId() + "");
                startActivity(intent);
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCartData();
    }

    private void loadCartData() {
        AsyHttpClicenUtils<ShopCartBean> asy = new AsyHttpClicenUtils<>(this, ShopCartBean.class, new IUpdateUI<ShopCartBean>() {
            @Override
            public void updata(ShopCartBean allData) {
                // If the injected views have already been cleared, the response is dropped.
                if (mKongAs == null) {
                    return;
                }
                if (!allData.isSuccess()) {
                    // A disabled-account message also clears the stored user id before the message
                    // is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(CartActivity.this, "");
                    }
                    AhTost.toast(getApplicationContext(), allData.getMsg());
                    return;
                }
                mShopCartList = allData.getData();
                // For an empty cart the adapter is not rebuilt; only the empty layout is shown,
                // and the list and bottom bar are hidden.
                if (mShopCartList.size() == 0) {
                    mKongAs.setVisibility(View.VISIBLE);
                    shopCartList.setVisibility(View.GONE);
                    rlBottomBar.setVisibility(View.GONE);

                } else {
                    mKongAs.setVisibility(View.GONE);
                    shopCartList.setVisibility(View.VISIBLE);
                    rlBottomBar.setVisibility(View.VISIBLE);
                    initExpanList();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                Toast.makeText(CartActivity.this, exceptionType.getDetail(), Toast.LENGTH_SHORT).show();
            }
        });
        // Posts the stored user id with two fixed values, "8" and "1".
        asy.post("https://www.server.example//api/cart/index", W_RequestParams.myCart(UserInfoUtils.getId(this), "8", "1"), true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // If every group is already checked, only an uncheck is acted on and clears all goods.
        // Otherwise a check selects every item, and an uncheck calls ActivityChangeFalse2.
        if (Constant2.isGroupCheckAll2(mShopCartList)) {

            if (isChecked == false) {
                Constant2.ActivitySelectAll2(mShopCartList, isChecked);
            }
        } else {
            if (isChecked == true) {
                Constant2.ActivitySelectAll2(mShopCartList, isChecked);
            } else {
                Constant2.ActivityChangeFalse2(mShopCartList);
            }
        }
        // every shop's subtotal and the total follow the boxes, also for shops below the screen
        for (int i = 0; i < mShopCartList.size(); i++) {
            myAdapter.setSettleInfo2(i, mShopCartList.get(i).getShop());
        }
        // The total is recomputed from the whole list after the per-shop subtotals, then the rows
        // are redrawn.
        myAdapter.setSettleInfo(mShopCartList);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void totalMoney(double totalMoney) {
        System.out.println("----"+totalMoney);
        tvCountMoney.setText("￥" + ConvertDoubleUtils.convertDouble(totalMoney));

    }

    /**
     * Shared by the delete and settle flows; each flow resets it before collecting ids.
     */
    String id = "";

    /**
     * Collects the cart ids of checked goods across all shops, e.g. checked ids 12 and 15 give
     * "12,15," and then "12,15" once the trailing comma is cut.
     */
    private void showDelete() {
        id = "";
        for (int i = 0; i < mShopCartList.size(); i++) {
            for (int j = 0; j < mShopCartList.get(i).getGoods().size(); j++) {
                if (mShopCartList.get(i).getGoods().get(j).isCheck()) {
                    id += mShopCartList.get(i).getGoods().get(j).getCart_id() + ",";
                }
            }
        }
        // The confirmation dialog only opens when at least one item is checked.
        if (id.equals("")) {
            AhTost.toast(this, "请选择商品");
        } else {
            id = id.substring(0, id.length() - 1);
            showDialogs();
        }
    }


    private void showDialogs() {
        // The left button cancels and the right button confirms the deletion.
        final UIAlertView delDialog = new UIAlertView(this, "", "确认删除选中的商品吗?", "取消", "确定");
        delDialog.show();
        delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                delDialog.dismiss();
                // Reads the id field filled by showDelete, so the dialog must follow that step.
                delCartGoods();
            }
        });
    }

    private void delCartGoods() {
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(CartActivity.this, "");
                    }
                    AhTost.toast(CartActivity.this, allData.getMsg());
                    return;
                }
                AhTost.toast(CartActivity.this, allData.getMsg());
                // Empties the current list in place before the reload, which then replaces the
                // field with a new list.
                for (int i = mShopCartList.size() - 1; i >= 0; i--) {
                    mShopCartList.remove(i);

                }
                loadCartData();
                // The id is cleared only after the reload has been started.
                id = "";
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                AhTost.toast(CartActivity.this, exceptionType.getDetail());
            }
        });
        // Sends the comma-joined cart ids with the user id.
        asy.post("https://www.server.example//api/cart/delete", W_RequestParams.getDelCart(id, UserInfoUtils.getId(this)), true);
    }

    private void initExpanList() {
        shopCartList.setGroupIndicator(null); //去掉默认带的箭头
        // Each adapter gets the current list and the select-all box, and reports totals and clicks
        // back to this activity.
        myAdapter = new MyShopAdapter(mShopCartList, this, ivSelectAll);
        shopCartList.setAdapter(myAdapter);
        myAdapter.setmTotalMoneyInterface(this);
        myAdapter.setSettleInfo(mShopCartList);
        myAdapter.setListener(this);
        // Every group starts expanded, and the consumed group click keeps them that way.
        for (int i = 0; i < myAdapter.getGroupCount(); i++) {
            shopCartList.expandGroup(i);
        }


    }

    /**
     * Holds quantities in the same order as the ids collected alongside them.
     */
    String num = "";

    /**
     * Handles the four views given click listeners by the injector, dispatching on view id.
     */
    @OnClick({R.id.m_title_return, R.id.m_right, R.id.btnSettle, R.id.m_stroll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                showDelete();
                break;
            case R.id.m_stroll:
                Intent intent = new Intent(this, MainActivity.class);
                // Asks MainActivity to open with index "0".
                intent.putExtra("index","0");
                startActivity(intent);
                break;
            case R.id.btnSettle:
                showAffirm();
                break;
        }
    }

    /**
     * Ids and quantities are appended in the same pass, so the i-th id matches the i-th quantity;
     * e.g. ids 12 and 15 with quantities 2 and 1 give "12,15" and "2,1".
     */
    private void showAffirm() {
        id = "";
        for (int i = 0; i < mShopCartList.size(); i++) {
            for (int j = 0; j < mShopCartList.get(i).getGoods().size(); j++) {
                if (mShopCartList.get(i).getGoods().get(j).isCheck()) {
                    id += mShopCartList.get(i).getGoods().get(j).getCart_id() + ",";
                    num += mShopCartList.get(i).getGoods().get(j).getNum() + ",";
                }
            }
        }
        if (id.equals("")) {
            AhTost.toast(this, "请选择商品");
        } else {
            id = id.substring(0, id.length() - 1);
            num = num.substring(0, num.length() - 1);
            Intent intent = new Intent(this, OrderAffirmActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("num", num);
            // Fixed extras "1" and "2" and an empty address id are passed as they stand.
            intent.putExtra("return", "1");
            intent.putExtra("bibi", "2");
            String adress_id = "";
            intent.putExtra("adress_id", adress_id);
            Log.e("num", id + "");
            Log.e("num", num + "");
            startActivity(intent);
        }
        // Both strings are cleared after every attempt, including when nothing was selected.
        id = "";
        num = "";
    }

}
