/*
 * Lets the user pick pictures from the device's media store in a grid and returns their paths to
 * the caller. onCreate reads the limits and any earlier picks from the intent, fills mImages once
 * from a MediaStore query, then wires up the grid and the done button. Taps go through select. In
 * single mode it returns at once; otherwise it toggles the path in mSelected within the limit,
 * then refreshes the grid checkboxes and the button text. finishWithResult puts mSelected into the
 * result intent and closes the screen.
 */
package com.solnelor.yiheuser.multi_image_selector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 从相册选择图片: the phone's pictures (MediaStore), newest first.
 * Extras: "max_select_count" (int) how many may be picked, "select_count_mode" (int) 0 = one
 * picture, which a tap picks and returns at once, 1 = several, returned by 完成,
 * "default_list" (ArrayList<String>) the paths picked before.
 * Result: RESULT_OK with "select_result" (ArrayList<String>), the paths picked.
 */
@AhView(R.layout.activity_multi_image_selector)
public class MultiImageSelectorActivity extends BaseActivity {

    /**
     * Any mode other than 0 takes the multi-pick path in select.
     */
    private static final int MODE_SINGLE = 0;

    private int mMaxCount;
    private int mMode;
    /**
     * Filled once at creation and never reloaded, so pictures added while the screen is open do
     * not appear.
     */
    private ArrayList<String> mImages = new ArrayList<String>();
    /**
     * Paths picked so far, in pick order; this same list is returned as the result.
     */
    private ArrayList<String> mSelected = new ArrayList<String>();
    private Button mDone;
    private ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extras are absent, the defaults are up to 9 pictures in multi mode (1).
        mMaxCount = getIntent().getIntExtra("max_select_count", 9);
        mMode = getIntent().getIntExtra("select_count_mode", 1);
        // Earlier picks are copied in without checks. A default list longer than mMaxCount stays
        // as given, and select only blocks further additions.
        ArrayList<String> defaultList = getIntent().getStringArrayListExtra("default_list");
        if (defaultList != null) {
            mSelected.addAll(defaultList);
        }
        // Images load before the adapter is built, so its first layout already has every path.
        loadImages();

        mDone = (Button) findViewById(R.id.m_multi_done);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        GridView grid = (GridView) findViewById(R.id.m_multi_grid);
        mAdapter = new ImageAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(mImages.get(position));
            }
        });
        // Called after mDone is assigned, because showDone sets its text and enabled state.
        showDone();
    }

    private void loadImages() {
        // Asks only for the file path column, newest first. The query runs on the calling thread,
        // here the main thread inside onCreate.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves mImages empty, so the grid shows nothing.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Column 0 is the only column requested, the DATA path.
            mImages.add(cursor.getString(0));
        }
        cursor.close();
    }

    private void select(String path) {
        // Single mode replaces any earlier picks with this one and returns without checking the
        // limit.
        if (mMode == MODE_SINGLE) {
            mSelected.clear();
            mSelected.add(path);
            finishWithResult();
            return;
        }
        // Tapping an already picked path removes it, even when the limit is reached, so the user
        // can still swap pictures.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            toast("最多选择" + mMaxCount + "张图片");
            return;
        } else {
            mSelected.add(path);
        }
        // Refreshes both the grid and the button so the checkboxes and the count text match
        // mSelected.
        mAdapter.notifyDataSetChanged();
        showDone();
    }

    private void showDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMaxCount + ")");
        // For example, three of nine picked reads 完成(3/9). An empty selection disables the button,
        // so the button cannot send an empty result.
        mDone.setEnabled(!mSelected.isEmpty());
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // The live mSelected list is put into the intent as the result.
        data.putStringArrayListExtra("select_result", mSelected);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Adapter over mImages; each position serves as both the index and the item id.
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; only new rows are inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(MultiImageSelectorActivity.this)
                        .inflate(R.layout.item_multi_image, parent, false);
            }
            String path = mImages.get(position);
            ImageView image = (ImageView) convertView.findViewById(R.id.m_multi_image);
            // Glide loads the file by its path and crops it to fill the cell; on a recycled row
            // the new request replaces the earlier one. The checkbox below is set on every bind,
            // so a recycled row never keeps another path's check.
            Glide.with(MultiImageSelectorActivity.this).load(new File(path)).centerCrop().into(image);
            ((CheckBox) convertView.findViewById(R.id.m_multi_check)).setChecked(mSelected.contains(path));
            return convertView;
        }
    }
}
