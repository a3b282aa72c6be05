/*
 * Fills a grid with one text cell per string and can mark one position as chosen by disabling its
 * text view.
 */
package com.solnelor.yiheuser.homepage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.yiheuser.R;

import java.util.List;

public class GuiGeAdapter extends BaseAdapter {
    private List<String> mList;
    private Context mContext;
    /**
     * This is the position whose cell is disabled. The value -1 matches no position, so every cell
     * starts enabled.
     */
    private int mIndex = -1;

    public GuiGeAdapter(List<String> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * The new index only affects cells drawn afterwards, so the caller must refresh the grid to
     * restyle cells already on screen.
     */
    public void setmIndex(int index) {
        this.mIndex = index;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the string at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is inflated once and its holder is kept in the tag, so a recycled view reuses
        // the TextView it already found.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_goods_guige_grid, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        Log.e("haha" , "postion:::"+position);
        ViewHolder vh = (ViewHolder) convertView.getTag();

        vh.mName.setText(mList.get(position));
        // The enabled state is set in both branches because a recycled view may still carry the
        // state of an earlier position.
        if (position == mIndex) {
            Log.e("haha" , "false:"+mList.get(position));
            vh.mName.setEnabled(false);
        } else {
            Log.e("haha" , "ture:"+mList.get(position));
            vh.mName.setEnabled(true);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.m_name)
        TextView mName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
