/*
 * Shows a shopping cart as an expandable list, with one group row per shop and one child row per
 * goods item, read from a list of ShopCartBean.DataEntity that the caller shares by reference. The
 * adapter is itself the listener for every row's check box and its add and subtract buttons, and
 * each widget carries its group and child positions in tags so one handler can find the item. Each
 * change is passed to Constant2 helpers. The shop subtotal and cart total are then recomputed, the
 * total is sent to the TotalMoneyInterface, and notifyDataSetChanged rebinds every row from the
 * updated flags.
 */
package com.solnelor.yiheuser.cart.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.cart.bean.ShopCartBean;
import com.solnelor.yiheuser.utils.adapter.Constant2;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.interfaces.TotalMoneyInterface;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

import java.util.List;

public class MyShopAdapter extends BaseExpandableListAdapter implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private List<ShopCartBean.DataEntity> mList;
    private Context context;
    private CheckBox activiBox;
    private TotalMoneyInterface mTotalMoneyInterface;
    private View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set before any box or button is used, because setSettleInfo calls it with no null
     * check.
     */
    public void setmTotalMoneyInterface(TotalMoneyInterface mTotalMoneyInterface) {
        this.mTotalMoneyInterface = mTotalMoneyInterface;
    }

    /**
     * The list is kept by reference, so changes made through the adapter are visible to the
     * caller. activiBox is passed on to Constant2 when a shop box changes, and set to whether
     * every shop is checked when a goods box changes.
     */
    public MyShopAdapter(List<ShopCartBean.DataEntity> list, Context context, CheckBox activiBox) {
        this.mList = list;
        this.context = context;
        this.activiBox = activiBox;
    }

    @Override
    public int getGroupCount() {
        Log.e("123", "" + mList.size());
        // mList must be non-null; an empty list gives no shop rows.
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Log.e("123", "" + mList.get(groupPosition).getGoods().size());
        // Every shop's goods list must be non-null; an empty one gives a shop header with no goods
        // rows.
        return mList.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are the positions themselves, so an id names a slot, not a particular shop.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so the first goods row of every shop has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_parent,
                    parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The listener is detached while setChecked restores the stored state, so binding does
        // not fire onCheckedChanged, which reads this tag to find the group.
        holder.mCheckBox.setTag(groupPosition);
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(mList.get(groupPosition).getShop().isCheck());
        holder.mCheckBox.setOnCheckedChangeListener(this);
        ShopCartBean.DataEntity shopCart = mList.get(groupPosition);
        holder.mTitleView.setText(shopCart.getShop().getTitle() + ">");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_child,
                    parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Positions go under the R.id.groups and R.id.childs keys because View.setTag(int, Object)
        // accepts only resource ids as keys. The handlers read them back to find the goods item
        // for a row that may have been recycled from another position.
        holder.mChildCheckBox.setTag(R.id.groups, groupPosition);
        holder.mChildCheckBox.setTag(R.id.childs, childPosition);
        holder.mChildCheckBox.setOnCheckedChangeListener(this);

        // The box is rebound from the goods item's isCheck flag on every bind.
        holder.mChildCheckBox.setChecked(mList.get(groupPosition).getGoods().get(childPosition).isCheck());
        holder.addButton.setTag(R.id.groups, groupPosition);
        holder.addButton.setTag(R.id.childs, childPosition);
        holder.addButton.setOnClickListener(this);
        holder.subButton.setTag(R.id.groups, groupPosition);
        holder.subButton.setTag(R.id.childs, childPosition);
        holder.subButton.setOnClickListener(this);
        mList.get(groupPosition);
        ShopCartBean.DataEntity.GoodsEntity shopCart = mList.get(groupPosition).getGoods().get(childPosition);
        holder.mContentTextView.setText(shopCart.getName());
        Log.e("123", "guige:::::" + shopCart.getSpec_array());
        // An empty spec shows 无. spec_array must not be null, since equals is called on it.
        if (shopCart.getSpec_array().equals("")) {
            holder.mGuige.setText("规格 : " + "无");
        } else {
            holder.mGuige.setText("规格 : " + shopCart.getSpec_array());
        }


        // Concatenating with "" turns the count into text; setText(int) would look the number up
        // as a string resource instead.
        holder.numText.setText(shopCart.getNum() + "");
        holder.priceview.setText("￥" + ConvertDoubleUtils.convertDouble(shopCart.getSell_price()));
        ImageLoad.loadImgDefault(context, holder.mImage, shopCart.getList_img());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One handler serves both box kinds, so the view id separates shop boxes (dot1) from goods
        // boxes (dot2).
        switch (buttonView.getId()) {
            case R.id.dot1:
                CheckBox box = (CheckBox) buttonView;
                // The shop box holds its group position as its plain tag, set in getGroupView.
                int po = (Integer) box.getTag();
                // GroupBoxCheck2 gets the new state in every case but one. When isChildCheckAll2
                // returns false and the box is being unchecked, oneGroupCheckFalse2 runs instead.
                if (Constant2.isChildCheckAll2(mList, po)) {
                    Constant2.GroupBoxCheck2(mList, isChecked, po, activiBox);
                } else {
                    if (isChecked) {
                        Constant2.GroupBoxCheck2(mList, isChecked, po, activiBox);
                    } else {
                        Constant2.oneGroupCheckFalse2(mList, po, activiBox);
                    }
                }
                // The shop subtotal is refreshed, then the cart total is recomputed and reported.
                // notifyDataSetChanged comes last so every row rebinds from the changed flags.
                setSettleInfo2(po, mList.get(po).getShop());
                setSettleInfo(mList);
                notifyDataSetChanged();
                break;

            case R.id.dot2:
                CheckBox box1 = (CheckBox) buttonView;
                // A goods box carries both positions under resource-id keys, set in getChildView.
                int group = (Integer) box1.getTag(R.id.groups);
                int child = (Integer) box1.getTag(R.id.childs);

                Constant2.oneChildBoxCheck2(mList, group, child, isChecked);
                activiBox.setChecked(Constant2.isGroupCheckAll2(mList));
                setSettleInfo2(group, mList.get(group).getShop());
                setSettleInfo(mList);
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the add and subdele buttons are routed here; any other id is ignored.
        switch (view.getId()) {
            case R.id.add:
                int group = (Integer) view.getTag(R.id.groups);
                int child = (Integer) view.getTag(R.id.childs);

                // Count changes go through the same subtotal, total and redraw sequence as box
                // changes.
                Constant2.add2(mList, group, child);
                setSettleInfo2(group, mList.get(group).getShop());
                setSettleInfo(mList);
                notifyDataSetChanged();
                break;
            case R.id.subdele:
                int group1 = (Integer) view.getTag(R.id.groups);
                int child1 = (Integer) view.getTag(R.id.childs);

                Constant2.sub2(mList, group1, child1);
                setSettleInfo2(group1, mList.get(group1).getShop());
                setSettleInfo(mList);
                notifyDataSetChanged();
                break;
        }

    }

    /**
     * View references for one shop row, filled by ButterKnife.inject and kept in the row's tag so
     * recycled rows skip the lookup.
     */
    class GroupHolder {
        @InjectView(R.id.dot1)
        CheckBox mCheckBox;
        @InjectView(R.id.store_name)
        TextView mTitleView;

        public GroupHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * View references for one goods row, filled the same way and kept in the row's tag.
     */
    class ChildHolder {
        @InjectView(R.id.dot2)
        CheckBox mChildCheckBox;
        @InjectView(R.id.num_edit)
        TextView numText;
        @InjectView(R.id.price)
        TextView priceview;
        @InjectView(R.id.add)
        ImageView addButton;
        @InjectView(R.id.subdele)
        ImageView subButton;
        @InjectView(R.id.imageview)
        ImageView mImage;
        @InjectView(R.id.content)
        TextView mContentTextView;
        @InjectView(R.id.m_guige)
        TextView mGuige;

        public ChildHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * The ShopEntity parameter is named mList and hides the field. So this.mList is what passes
     * the whole cart, along with the group index gpo, to Constant2.getShopXiaoJi.
     */
    public void setSettleInfo2(int gpo, ShopCartBean.DataEntity.ShopEntity mList) {
        Constant2.getShopXiaoJi(gpo, mList, this.mList);
    }

    public void setSettleInfo(List<ShopCartBean.DataEntity> mlist2) {
        // The total is recomputed from the whole list on each change rather than kept as a running
        // sum.
        double h2 = Constant2.getTotalMoney2(mlist2);
        Log.e("111", "1111::::::" + h2);
        mTotalMoneyInterface.totalMoney(h2);
    }
}
