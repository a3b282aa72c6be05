/*
 * Lists first-level categories, highlights the one at mIndex, and shows a trailing marker only for
 * categories that have second-level entries in mTwoMap. A tap does not move the highlight itself.
 * It passes the row position to the registered listener, which can call setIndex and refresh the
 * list.
 */
package com.solnelor.yiheuser.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.bean.MerchantBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OneAdapter extends BaseAdapter {

    private List<MerchantBean.DataEntity.CateallEntity.CateoneEntity> mList;
    private Context mContext;
    /**
     * This starts at 0, so the first category is highlighted until setIndex is called.
     */
    private int mIndex = 0;
    /**
     * The map is keyed by the first-level id as a string. Every listed id needs an entry, because
     * the size of its list is read without a null check.
     */
    HashMap<String, ArrayList<MerchantBean.DataEntity.CateallEntity.CatetwoEntity>> mTwoMap;

    public OneAdapter(Context mContext, List<MerchantBean.DataEntity.CateallEntity.CateoneEntity> mList, HashMap<String, ArrayList<MerchantBean.DataEntity.CateallEntity.CatetwoEntity>> mTwoMap) {
        this.mContext = mContext;
        this.mList = mList;
        this.mTwoMap = mTwoMap;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Returns the category's own id rather than its position.
        return mList.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_merhcant_one, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder vh = (ViewHolder) convertView.getTag();
        // The marker is made visible first so a recycled row that hid it shows it again when this
        // category has children.
        vh.mRightAngle.setVisibility(View.VISIBLE);
        if (mIndex == position) {
            vh.mClick.setBackgroundColor(0xfff2f2f2);
            vh.mOneName.setTextColor(0xff008de1);
            vh.mRightAngle.setTextColor(0xff008de1);
        } else {
            vh.mClick.setBackgroundColor(0xffffffff);
            vh.mOneName.setTextColor(0xff666666);
            vh.mRightAngle.setTextColor(0xff666666);
        }
        // Example: category id 12 is looked up under the key "12", and an empty list for that key
        // hides the marker.
        if (mTwoMap.get(mList.get(position).getId() + "").size() == 0) {
            vh.mRightAngle.setVisibility(View.GONE);
        }
        // The second-name view is hidden on every row of this list.
        vh.mTwoName.setVisibility(View.GONE);
        vh.mOneName.setText(mList.get(position).getName());
        // The click handler is bound again on each call so it captures this row's position and not
        // that of a recycled row.
        vh.mClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(position);
                }
            }
        });
        return convertView;

    }

    public interface OnClickListener {
        void onClickListener(int index);
    }

    static class ViewHolder {
        @InjectView(R.id.m_one_name)
        TextView mOneName;
        @InjectView(R.id.m_two_name)
        TextView mTwoName;
        @InjectView(R.id.m_click)
        RelativeLayout mClick;
        @InjectView(R.id.m_right_angle)
        TextView mRightAngle;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
