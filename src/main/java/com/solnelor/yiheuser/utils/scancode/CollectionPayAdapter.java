/*
 * ListView adapter that shows a payment history, one row per payment record supplied through
 * setData. Rows reuse recycled views through a holder stored in each view's tag, so the six text
 * views are looked up only when a row is first inflated. Amounts are formatted to two decimals
 * with a currency sign, points go through ConvertDoubleUtils, and the other fields are shown as
 * they arrive.
 */
package com.solnelor.yiheuser.utils.scancode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CollectionPayAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<GoodPayBean.DataBean.ListBean> mList;
    /**
     * The pattern "#0.00" prints exactly two decimals and at least one integer digit, e.g. 5 →
     * "5.00" and 0.5 → "0.50".
     */
    private DecimalFormat mFormat1 = new DecimalFormat("#0.00");

    public CollectionPayAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and redraws. Passing null or an empty list makes getCount return
     * 0, so no rows are drawn.
     */
    public void setData(List<GoodPayBean.DataBean.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (mList != null && mList.size() > 0) {
            return mList.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_collection_history, parent, false);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvCost = (TextView) convertView.findViewById(R.id.tv_cost);
            viewHolder.tvUseIntegral = (TextView) convertView.findViewById(R.id.tv_useintegral);
            viewHolder.tvPaymentMethod = (TextView) convertView.findViewById(R.id.tv_paymentmethod);
            viewHolder.tvPayTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tvActualPayAmount = (TextView) convertView.findViewById(R.id.tv_actualpayamount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // ListView asks only for positions below getCount, so mList is non-null and non-empty
        // here.
        viewHolder.tvName.setText(mList.get(i).getShop_title());
        // The cost field is filled from the paid price, while the last field is filled from the
        // total price.
        viewHolder.tvCost.setText("¥" + mFormat1.format(mList.get(i).getPaid_price()));
        viewHolder.tvUseIntegral.setText(ConvertDoubleUtils.convertDouble(mList.get(i).getPoint()));
        viewHolder.tvPaymentMethod.setText(mList.get(i).getPay_method());
        viewHolder.tvPayTime.setText(mList.get(i).getCreated_at());
        viewHolder.tvActualPayAmount.setText("¥" + mFormat1.format(mList.get(i).getTotal_price()));
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvCost;
        TextView tvUseIntegral;
        TextView tvPaymentMethod;
        TextView tvPayTime;
        TextView tvActualPayAmount;
    }
}
