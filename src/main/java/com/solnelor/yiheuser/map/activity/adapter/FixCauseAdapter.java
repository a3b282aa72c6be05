/*
 * Lists repair causes for selection: each row shows an entity's name and a checked or unchecked
 * icon from its select flag, and tapping a row flips that flag and redraws the list. Selection
 * lives in the entities of the list passed to the constructor, which the adapter keeps by
 * reference, so the caller reads the chosen causes from its own list. Several causes can be
 * selected at once, as each tap changes only its own row.
 */
package com.solnelor.yiheuser.map.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.map.activity.bean.FixCauseBean;

import java.util.List;

public class FixCauseAdapter extends BaseAdapter {

    private Context mContext;
    private List<FixCauseBean.DataEntity> mList;
    private int mIndex = 0;
    private FixCauseAdapter.OnClickListener mOnClickListener;

    public FixCauseAdapter(Context context, List<FixCauseBean.DataEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setOnClickListener(FixCauseAdapter.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int index);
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
        // Item ids are the entities' own ids rather than positions.
        return mList.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row gets a holder stored in its tag and a recycled row reuses it, so only views
        // inflated from this layout may come back as convertView.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_map_fix_cause, null);
            convertView.setTag(new FixCauseAdapter.ViewHolder(convertView));
        }

        FixCauseAdapter.ViewHolder vh = (FixCauseAdapter.ViewHolder) convertView.getTag();
        vh.nameTextView.setText(mList.get(position).getName());
        if (mList.get(position).isSelect()) {
            vh.isSelectImageView.setImageResource(R.mipmap.fix_cause_click);
        } else {
            vh.isSelectImageView.setImageResource(R.mipmap.fix_cause);
        }
        // The listener is replaced on every bind because a recycled row may now show another
        // position; the closure captures that position.
        vh.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).isSelect()) {
                    mList.get(position).setIsSelect(false);
                } else {
                    mList.get(position).setIsSelect(true);
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_fix_cause)
        TextView nameTextView;
        @InjectView(R.id.iv_is_select)
        ImageView isSelectImageView;
        @InjectView(R.id.ll_fix)
        LinearLayout layout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
