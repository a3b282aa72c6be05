/*
 * Loads the signed-in user's bill records from the server and shows them in a list. onCreateView
 * inflates the list layout, and initView finds the ListView and starts the request at once. When
 * the response arrives, the callback stores the records in billList and only then attaches a new
 * MyList adapter, which reads billList for every row. A failed response shows the server message
 * as a toast instead, and no adapter is set.
 */
package com.solnelor.yiheuser.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.bean.MyQianBaoBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class My_Consumption_fragment extends Fragment {

    private ListView listview;
    private ArrayList<String> list;

    private List<MyQianBaoBean.DataBean.BillListBean> billList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_list, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        listview = view.findViewById(R.id.item_list);
        getDataIndex();
    }

    /**
     * Posts the stored user id with an empty second argument. The answer is handled asynchronously
     * in updata, so billList stays unset until then.
     */
    private void getDataIndex() {
        AsyHttpClicenUtils<MyQianBaoBean> f_asy = new AsyHttpClicenUtils<>(getActivity(), MyQianBaoBean.class, new IUpdateUI<MyQianBaoBean>() {
            @Override
            public void updata(MyQianBaoBean allData) {
                // The response can arrive after the fragment has left its activity, when
                // getActivity() returns null. Returning here keeps the toast and adapter code from
                // running without a context.
                if (getActivity() == null) {
                    return;
                }
                if (!allData.isSuccess()) {
                    // For this one server message, the stored user id is overwritten with an empty
                    // string before the message is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(getActivity(), "");
                    }
                    Toast.makeText(getActivity(), "" + allData.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                billList = allData.getData().getBillList();

                // A fresh adapter is set on each successful response, so a later response replaces
                // the rows instead of adding to them.
                MyList my = new MyList();
                listview.setAdapter(my);
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {

            }
        });
        String url = "https://www.shop.example//api/user/recharge";
        f_asy.post(url, W_RequestParams.getMy_Qian_chong(UserInfoUtils.getId(getActivity()), ""), false);
    }


    /**
     * Count and items come straight from billList, so this adapter is only attached after the
     * response has assigned that field.
     */
    class MyList extends BaseAdapter {

        @Override
        public int getCount() {
            return billList.size();
        }

        @Override
        public Object getItem(int position) {
            return billList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its four TextViews are looked up only once. They are kept
            // in the ViewHolder tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_my_consumption, null);
                viewHolder = new ViewHolder();
                viewHolder.nameTextView = convertView.findViewById(R.id.m_my_con_name);
                viewHolder.priceTextView = convertView.findViewById(R.id.m_my_con_pirce);
                viewHolder.timeTextView = convertView.findViewById(R.id.m_my_con_time);
                viewHolder.moneyTextView = convertView.findViewById(R.id.m_my_con_money);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.nameTextView.setText(billList.get(position).getMemo());
            // Money and account values go through ConvertDoubleUtils.convertDouble before the
            // currency sign is prefixed; memo and time are shown as received.
            viewHolder.priceTextView.setText("¥ " + ConvertDoubleUtils.convertDouble(billList.get(position).getMoney()));
            viewHolder.timeTextView.setText(billList.get(position).getCreated_at());
            viewHolder.moneyTextView.setText("¥ " + ConvertDoubleUtils.convertDouble(billList.get(position).getAccount()));
            return convertView;
        }

        private class ViewHolder {
            TextView nameTextView;
            TextView priceTextView;
            TextView timeTextView;
            TextView moneyTextView;

        }
    }
}
