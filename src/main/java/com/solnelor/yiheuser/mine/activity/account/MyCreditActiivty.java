/*
 * Shows a credit score passed in by the caller as a list header, above a list of score changes
 * fetched from the server. onCreate fills the header from the "m_jinfen" intent extra, picks a
 * badge image by score band and makes the header open MyIntegralActivity. It then calls getDatas,
 * which posts the user id; on success it stores the entries in data and attaches a MyList adapter
 * that reads them. The injected view fields are used right after super.onCreate, so they must
 * already be bound when it returns.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.mine.bean.MyCreditBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;

import java.util.List;

/**
 * 信用积分页面
 */
@AhView(R.layout.activity_my_credit)
public class MyCreditActiivty extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_credit_listview)
    ListView mCreditListview;

    /**
     * Entries shown by MyList; null until the credit-list request succeeds, and the adapter is
     * attached only after this is assigned.
     */
    private List<MyCreditBean.DataBean> data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("信用积分");
        final View view = View.inflate(this, R.layout.item_my_credit_tou, null);
        // The header goes in before any adapter is set, as older platform versions require. The
        // ListView offsets header rows itself, so MyList positions index data directly.
        mCreditListview.addHeaderView(view);
        RelativeLayout rel =(RelativeLayout)view.findViewById(R.id.m_credit_rel);
        TextView jifen = (TextView)view.findViewById(R.id.m_credit_jifen);
        ImageView pic = (ImageView)view.findViewById(R.id.m_credit_pic);
        String m_jinfen = getIntent().getStringExtra("m_jinfen");
        // The raw text is shown as is, but the parse below throws NumberFormatException for
        // non-numeric text such as "12.5".
        jifen.setText(m_jinfen);

        // empty when the account page could not load the profile: no score, so no picture
        int jinfens = TextUtils.isEmpty(m_jinfen) ? -1 : Integer.parseInt(m_jinfen);

        // The bands are checked one after another with no else, but they never overlap, so at most
        // one image is set; for example, 35 matches only 30 < x <= 40. Scores 61 to 70 use the
        // same image as 51 to 60, 100 has its own image, and -1, other negatives or anything above
        // 100 keep the layout's default picture.
        if (jinfens >= 0 && jinfens <= 10){
            pic.setImageResource(R.mipmap.jfkd_12x);
        }
        if (jinfens > 10 && jinfens <= 20){
            pic.setImageResource(R.mipmap.jfkd_22x);
        }
        if (jinfens > 20 && jinfens <= 30){
            pic.setImageResource(R.mipmap.jfkd_32x);
        }
        if (jinfens > 30 && jinfens <= 40){
            pic.setImageResource(R.mipmap.jfkd_42x);
        }
        if (jinfens > 40 && jinfens <= 50){
            pic.setImageResource(R.mipmap.jfkd_52x);
        }
        if (jinfens > 50 && jinfens <= 60){
            pic.setImageResource(R.mipmap.jfkd_62x);
        }
        if (jinfens > 60 && jinfens <= 70){
            pic.setImageResource(R.mipmap.jfkd_62x);
        }
        if (jinfens > 70 && jinfens <= 99){
            pic.setImageResource(R.mipmap.jfkd_82x);
        }
        if (jinfens == 100){
            pic.setImageResource(R.mipmap.jfkd_102x);
        }

        // Tapping the score header opens MyIntegralActivity without any extras.
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCreditActiivty.this,MyIntegralActivity.class);
                startActivity(intent);
            }
        });
        // The request is asynchronous; until it succeeds the list shows only the header, since no
        // adapter is set.
        getDatas();
    }

    /**
     * The view injector's back-arrow listener calls this to close the screen.
     */
    @OnClick(R.id.m_title_return)
    public void onViewClicked() {
        finish();
    }


    /**
     * Reads the activity's data field on every call instead of keeping its own copy, so it must be
     * created only after data is assigned. Replacing data without a new adapter or
     * notifyDataSetChanged leaves the list stale.
     */
    class MyList extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows are reused: a row is inflated and its three text views are cached in a
            // ViewHolder tag only once, and later calls fetch them back through getTag.
            if (convertView == null) {
                convertView = View.inflate(MyCreditActiivty.this, R.layout.item_my_creait, null);
                viewHolder = new ViewHolder();
                viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.m_creait_name);
                viewHolder.timeTextView = (TextView) convertView.findViewById(R.id.m_creait_time);
                viewHolder.typeTextView = (TextView) convertView.findViewById(R.id.m_creait_type);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.nameTextView.setText(data.get(position).getTitle());
            viewHolder.timeTextView.setText(data.get(position).getCreated_at());
            int type = data.get(position).getType();
            int score = data.get(position).getScore();
            // Type 1 is shown as a gain and type 2 as a loss; for example, type 2 with score 5
            // reads "-5". Any other type sets nothing, so a recycled row keeps the previous row's
            // text.
            if (type == 1){
                viewHolder.typeTextView.setText("+" + score);
            }
            if (type == 2){
                viewHolder.typeTextView.setText("-" + score);
            }

            return convertView;
        }

        private class ViewHolder {
            TextView nameTextView;
            TextView timeTextView;
            TextView typeTextView;
        }
    }



    /**
     * 获取信用积分
     */
    private void getDatas() {
        // Each successful response replaces data and sets a fresh adapter. A response with success
        // false only shows its message and leaves the list unchanged.
        final AsyHttpClicenUtils<MyCreditBean> f_asy = new AsyHttpClicenUtils<>(this, MyCreditBean.class, new IUpdateUI<MyCreditBean>() {
            @Override
            public void updata(MyCreditBean allData) {
                if (!allData.isSuccess()) {
                    AhTost.toast(MyCreditActiivty.this, allData.getMsg());
                    return;
                }
                data = allData.getData();
                MyList my = new MyList();
                mCreditListview.setAdapter(my);
            }

            @Override
            public void sendFail(ExceptionType s) {
                AhTost.toast(MyCreditActiivty.this, s.getDetail());
            }
        });
        // Posts the current user's id, wrapped by W_RequestParams.personal.
        f_asy.post("https://www.shop-api.example//api/user/credit_list", W_RequestParams.personal(UserInfoUtils.getId(this)), true);
    }
}
