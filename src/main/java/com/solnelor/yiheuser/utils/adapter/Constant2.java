/*
 * Static helpers for a shopping cart grouped by shop: each DataEntity holds a shop with a check
 * flag and a list of goods, each with its own check flag, quantity, stock and price. The select
 * methods push a shop's or the whole cart's flag down to its goods and derive the shop and
 * cart-wide flags back up. Money is computed in two steps: getShopXiaoJi stores each shop's
 * checked subtotal in hejiMoney and getTotalMoney2 sums those stored values, so subtotals must be
 * refreshed first.
 */
package com.solnelor.yiheuser.utils.adapter;

import android.util.Log;
import android.widget.CheckBox;

import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.cart.bean.ShopCartBean;

import java.text.DecimalFormat;
import java.util.List;

public class Constant2 {

    public static void ActivitySelectAll2(List<ShopCartBean.DataEntity> group, boolean isCheck) {
        for (int i = 0; i < group.size(); i++) {
            group.get(i).getShop().setIsCheck(isCheck);
            for (int j = 0; j < group.get(i).getGoods().size(); j++) {
                group.get(i).getGoods().get(j).setIsCheck(isCheck);
            }
        }
    }

    public static void ActivityChangeFalse2(List<ShopCartBean.DataEntity> group) {
        for (int i = 0; i < group.size(); i++) {
                group.get(i).getShop().setIsCheck(isGroupSelect2(group, i));
        }
    }

    public static void GroupBoxCheck2(List<ShopCartBean.DataEntity> group, boolean isCheck, int groupPosition, CheckBox checkBox) {
        group.get(groupPosition).getShop().setIsCheck(isCheck);
        for (int j = 0; j < group.get(groupPosition).getGoods().size(); j++) {
            group.get(groupPosition).getGoods().get(j).setIsCheck(isCheck);
        }
        // Keeps the cart-wide checkbox in step after one shop was toggled: it is checked only when
        // every shop is now checked.
        if (isGroupCheckAll2(group)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public static void oneChildBoxCheck2(List<ShopCartBean.DataEntity> group, int groupPosition, int childPosition, boolean isCheck) {
        group.get(groupPosition).getGoods().get(childPosition).setIsCheck(isCheck);
        // Derives the shop flag from its goods, e.g. goods checked true, true, false leave the
        // shop unchecked.
        if (isChildCheckAll2(group, groupPosition)) {
            group.get(groupPosition).getShop().setIsCheck(true);
        } else {
            group.get(groupPosition).getShop().setIsCheck(false);
        }
    }

    public static void oneGroupCheckFalse2(List<ShopCartBean.DataEntity> group, int groupPosition, CheckBox checkBox) {
        for (int i = 0; i < group.get(groupPosition).getGoods().size(); i++) {
            group.get(groupPosition).getGoods().get(i).setIsCheck(isChildSelect2(group,groupPosition,i));
        }
        checkBox.setChecked(false);
    }

    //判断所有组是否全选
    public static boolean isGroupCheckAll2(List<ShopCartBean.DataEntity> group) {
        // Stops at the first unchecked shop; an empty cart returns true.
        boolean isGroupCheckAll = true;
        for (int i = 0; i < group.size(); i++) {
            isGroupCheckAll = group.get(i).getShop().isCheck();
            if (!isGroupCheckAll) {
                return isGroupCheckAll;
            }
        }
        return isGroupCheckAll;
    }

    //判断这个组内小条目是否全选
    public static boolean isChildCheckAll2(List<ShopCartBean.DataEntity> child, int groupPosition) {
        // An empty goods list counts as all checked.
        boolean isChildCheckAll = true;
        for (int i = 0; i < child.get(groupPosition).getGoods().size(); i++) {
            isChildCheckAll = child.get(groupPosition).getGoods().get(i).isCheck();
            if (!isChildCheckAll) {
                return isChildCheckAll;
            }
        }
        return isChildCheckAll;
    }

    //判断这个组内小条目都没有选中
    public static boolean isChildCheckAllNot2(List<ShopCartBean.DataEntity> child, int groupPosition) {
        // Returns false at the first checked item, and true when none is checked, including for an
        // empty list.
        boolean isChildCheckAll = false;
        for (int i = 0; i < child.get(groupPosition).getGoods().size(); i++) {
            isChildCheckAll = child.get(groupPosition).getGoods().get(i).isCheck();
            if (isChildCheckAll) {
                return false;
            }
        }
        return true;
    }

    //判断组是否有选中
    public static boolean isGroupSelect2(List<ShopCartBean.DataEntity> group, int groupPosition) {
        return group.get(groupPosition).getShop().isCheck();
    }

    public static boolean isChildSelect2(List<ShopCartBean.DataEntity> group, int groupPosition, int childPosition) {
        return group.get(groupPosition).getGoods().get(childPosition).isCheck();
    }

    //店铺小计,,选中物品的总金额
    public static void getShopXiaoJi(int groupP, ShopCartBean.DataEntity.ShopEntity shopCartBean, List<ShopCartBean.DataEntity> child) {
        double shopMoney = 0;
        for (int j = 0; j < child.get(groupP).getGoods().size(); j++) {
            // Only checked goods add to the subtotal, and each line is rounded to two decimals by
            // calculateMoney before it is summed.
            if (child.get(groupP).getGoods().get(j).isCheck()) {
                ShopCartBean.DataEntity.GoodsEntity goodsBean = child.get(groupP).getGoods().get(j);
                Log.e("qqq", goodsBean.getNum()+"");
                shopMoney += calculateMoney(goodsBean.getNum(), Double.parseDouble(goodsBean.getSell_price()+""));
            }
        }
        shopCartBean.setHejiMoney(shopMoney);
    }

    //    计算总计
    public static double getTotalMoney2(List<ShopCartBean.DataEntity> mGroup) {
        double money = 0;
        for (int i = 0; i < mGroup.size(); i++) {
            // A count of 1 only rounds each stored shop subtotal to two decimals; a zero subtotal
            // adds 0.
            money += calculateMoney(1,mGroup.get(i).getShop().getHejiMoney());
        }
        return money;
    }

    //    增加数量
    public static void add2(List<ShopCartBean.DataEntity> child, int groupP, int childP) {
        ShopCartBean.DataEntity.GoodsEntity goodsBean = child.get(groupP).getGoods().get(childP);
        // Quantity rises by one only while below the stock count; at stock it stays unchanged and
        // a toast reports insufficient stock.
        if(goodsBean.getNum()<goodsBean.getStore_num()){
            int count = goodsBean.getNum();
            goodsBean.setNum(++count);
        }else{
            BaseActivity.toast("库存不足");
        }

    }

    //    减少数量
    public static void sub2(List<ShopCartBean.DataEntity> child, int groupP, int childP) {
        ShopCartBean.DataEntity.GoodsEntity goodsBean = child.get(groupP).getGoods().get(childP);
        int count = goodsBean.getNum();
        // This method never lowers a quantity of 1, so the count cannot be reduced below 1 from
        // there.
        if (count != 1) {
            goodsBean.setNum(--count);
        }
    }

    //    购物车金额计算
    public static double calculateMoney(int count, double price) {
        double money = 0;
        // A zero count or price returns 0 without formatting. Otherwise the product is formatted
        // with "#.00" and parsed back, rounding to two decimals, e.g. 3 × 1.1 = 3.3000000000000003
        // becomes "3.30" and then 3.3.
        if(count!=0 && price!=0){
            DecimalFormat dformat = new DecimalFormat("#.00");
            money = Double.parseDouble(dformat.format(count * price));
        }
        return money;
    }
}
