/*
 * Serves a fixed list of categories to a grid. getView reuses the recycled cell when there is one
 * and fills in its icon from the two image fields and its name. It also sets a click listener that
 * opens MerchantClassifyActivity with the category's name and id as extras.
 */
package com.solnelor.yiheuser.ahpublic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.bean.HomePageBean;
import com.solnelor.yiheuser.homepage.activity.MerchantClassifyActivity;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;

import java.util.List;

/**
 * 类描述：home 页面 生活分类 grid (one page of HomePagerGrid): each category's icon and name; a tap
 * opens the merchants of that category.
 */
public class GridLifeAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomePageBean.DataEntity.ShopcateEntity> mList;

    public GridLifeAdapter(Context context, List<HomePageBean.DataEntity.ShopcateEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed with attachToRoot false, so the cell keeps the layout params
            // from its XML.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_life_grid, parent, false);
        }
        // Looked up on each call; no holder is kept on the view.
        ImageView img = (ImageView) convertView.findViewById(R.id.m_life_img);
        TextView name = (TextView) convertView.findViewById(R.id.m_life_name);
        // final for the click listener below; a new listener on every bind keeps a recycled cell
        // opening the category it now shows.
        final HomePageBean.DataEntity.ShopcateEntity item = mList.get(position);
        // qiniuurl is blanked by the home page, so img goes through ImageLoad's store address.
        ImageLoad.loadImgDefault(mContext, img, item.getQiniuurl() + item.getImg());
        name.setText(item.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MerchantClassifyActivity.class);
                intent.putExtra("name", item.getName());
                // The id goes as a String extra, matching the type of ShopcateEntity.id.
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
