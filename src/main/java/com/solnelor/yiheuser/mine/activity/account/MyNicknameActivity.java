/*
 * Nickname edit screen. The submit button reads the trimmed input into mNickname and posts it with
 * the stored user id. A successful reply shows a success toast and closes the screen, a server
 * error shows the server's message and keeps it open, and a network failure shows a failure toast.
 * The back arrow finishes without sending anything.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;

/**
 * 功    能：修改昵称
 */
@AhView(R.layout.activity_my_nickname)
public class MyNicknameActivity extends BaseActivity {


    @InjectView(R.id.m_update_nickname)
    EditText mUpdateNickname;
    @InjectView(R.id.m_update_nickname_submit)
    Button mUpdateNicknameSubmit;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;

    /**
     * Starts empty and is set only when submit is tapped; it is the value initHttpalterNickname
     * sends.
     */
    String mNickname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("修改昵称");
    }

    @OnClick({R.id.m_title_return, R.id.m_update_nickname_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return://返回
                finish();
                break;
            case R.id.m_update_nickname_submit://提交
                // Trimmed before sending, so input of " Tom " is sent as "Tom" and input of only
                // spaces is sent as an empty string. No length or emptiness check runs before the
                // request.
                mNickname = mUpdateNickname.getText().toString().trim();
                initHttpalterNickname();
                break;
        }
    }

    /**
     * Each call builds a new request from mNickname and the user id as read at that moment.
     */
    private void initHttpalterNickname() {
        AsyHttpClicenUtils<BaseBean> f_asy = new AsyHttpClicenUtils<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                // A disabled-account reply also clears the stored user id, so later requests carry
                // an empty id.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyNicknameActivity.this, "");
                    }
                    AhTost.toast(MyNicknameActivity.this, allData.getMsg());
                    return;
                }
                AhTost.toast(MyNicknameActivity.this, "修改成功");
                // The screen closes only after a successful reply, so the user can retry after an
                // error.
                finish();
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                AhTost.toast(MyNicknameActivity.this, "修改失败");
            }
        });
        f_asy.post("https://www.app-host.example//api/user/doeditname", W_RequestParams.alterNickname(UserInfoUtils.getId(this), mNickname), true);
    }


}
