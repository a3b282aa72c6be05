/*
 * Picker screen that shows a list of strings passed in the intent extra list and lets the user
 * filter it by substring. Pressing Enter in mSeek rebuilds the adapter with the matching entries,
 * and the cancel text restores the full list. Tapping an entry finishes the activity with a result
 * holding the entry's name and its index in the full list.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_search_yewuyuan)
public class SearchYewuyuanActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_seek)
    EditText mSeek;
    @InjectView(R.id.m_seek_icon)
    ImageView mSeekIcon;
    @InjectView(R.id.m_cancle)
    TextView mCancle;
    @InjectView(R.id.m_list_view)
    ListView mHotSeek;

    /**
     * Obtained in initView and used to hide the keyboard after a search and on cancel.
     */
    private InputMethodManager imm = null;
    // 门店数据的集合
    private List<String> mShopList = new ArrayList<>();
    /**
     * Holds the full, unfiltered list. Result indexes and the cancel action are based on it.
     */
    private List<String> mDateList = new ArrayList<>();
    private CommonAdapter<String> mShopAdapter;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The caller has to supply a serializable List of Strings under list. The cast is
        // unchecked, so a different element type only fails later when entries are read.
        mShopList = (List<String>) getIntent().getSerializableExtra("list");
        // Both fields refer to the same list object. Filtering builds new lists and never modifies
        // this one.
        mDateList = mShopList;
        initView();
    }

    private void initView() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only the key-down of Enter and returns true to consume it. Other keys
                // return false so the EditText still processes them.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String search = mSeek.getText().toString().trim();
                    // The query is trimmed first, so a query of only spaces also counts as empty
                    // and shows a toast without filtering.
                    if (search.equals("")) {
                        toast("搜索内容不能为空");
                        return true;
                    } else {
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < mShopList.size(); i++) {
                        // Case-sensitive substring match that keeps the original order. For
                        // example, with the list ["A1", "B2", "A3"] and the query "A", the result
                        // is ["A1", "A3"].
                        if (mShopList.get(i).contains(search)) {
                            list.add(mShopList.get(i));
                        }
                    }
                    showShop(list);
                    return true;
                }

                return false;
            }
        });
        showShop(mShopList);
    }

    /**
     * 展示列表，点击条目后返回所选的位置和名称
     *
     * @param mShopList
     */
    private void showShop(List<String> mShopList) {
        // A new adapter is built on every call, replacing the previous one on mHotSeek.
        mShopAdapter = new CommonAdapter<String>(this, mShopList, R.layout.spinner_yewuyuan) {
            @Override
            public void convert(ViewHolder helper, final String item, final int position) {
                helper.setText(R.id.text1, item);
                helper.getView(R.id.text1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The index comes from the full list, not the filtered one. Picking "A3"
                        // in the filtered ["A1", "A3"] returns 2. With duplicate names, indexOf
                        // gives the first occurrence.
                        bundle.putInt("yewuyuanId", mDateList.indexOf(item));
                        bundle.putString("yewuyuanName", item);
                        intent.putExtras(bundle);
                        // -1 is the value of Activity.RESULT_OK.
                        setResult(-1, intent);
                        finish();
                    }
                });
            }
        };
        mHotSeek.setAdapter(mShopAdapter);
    }

    @OnClick({R.id.m_title_return, R.id.m_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_cancle:
                // Hides the keyboard, restores the full list and clears the query text.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showShop(mDateList);
                mSeek.setText("");
                break;
        }
    }
}
