/*
 * Shows picked images as rows followed by one extra row that serves as the add slot, and reports
 * add and close taps to an AddImageListener, which decides how the list changes. Each row's
 * visible parts depend only on its position compared with the list size.
 */
package com.solnelor.yiheuser.map.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.map.activity.bean.PostMessageBean;

import java.util.ArrayList;
import java.util.List;

public class PostMessageAdapter extends BaseAdapter {
    private List<PostMessageBean> mList = new ArrayList<>();
    private Activity mActivity;
    private AddImageListener mAddImageListener;


    public PostMessageAdapter(Activity activity, List<PostMessageBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (i < 10) {
                mList.add(list.get(i));
            }
        }

        mList = list;
        mActivity = activity;
    }

    public void setmAddImageListener(AddImageListener addImageListener) {
        mAddImageListener = addImageListener;
    }

    public interface AddImageListener {
        void onAddClick();

        void onCloseClick(int position);
    }

    @Override
    public int getCount() {
        // The extra count is the add slot at position mList.size(); for example, 3 images give 4
        // rows, positions 0 to 2 showing images and position 3 the add icon.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_postmessage_list, null);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder vh = (ViewHolder) convertView.getTag();
        // Only the first row shows the top view, whether it holds an image or is the add slot of
        // an empty list.
        vh.mTopView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        vh.mImageParent.setVisibility((mList.size() == 0 || mList.size() == position) ? View.GONE : View.VISIBLE);
        // The add icon appears only in the extra slot and only while fewer than 10 images are
        // held: with 10 images, position 10 shows neither image nor add icon.
        vh.mImageAdd.setVisibility((mList.size() < 10 && mList.size() == position) ? View.VISIBLE : View.GONE);

        vh.mImageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps with no listener set are ignored.
                if (mAddImageListener != null) {
                    mAddImageListener.onAddClick();
                }
            }
        });
        vh.mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddImageListener != null) {
                    // The captured position is the image's index in mList, since image rows come
                    // first.
                    mAddImageListener.onCloseClick(position);
                }
            }
        });
        // The extra slot has no bitmap to set, so a recycled view keeps its earlier bitmap while
        // its image container is hidden.
        if (mList.size() > position) {
            vh.mImage.setImageBitmap(mList.get(position).getBitmap());
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.m_top_view)
        View mTopView;
        @InjectView(R.id.m_iamge)
        ImageView mImage;
        @InjectView(R.id.m_iamge_close)
        ImageView mImageClose;
        @InjectView(R.id.m_image_parent)
        RelativeLayout mImageParent;
        @InjectView(R.id.m_iamge_add)
        ImageView mImageAdd;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
