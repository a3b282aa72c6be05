/*
 * Collects a feedback text from the user and posts it with the stored user id. Tapping submit
 * trims the input into the content field and, when it is non-empty, starts the request; the reply
 * callback either reports the server message or confirms and closes the screen. Return and cancel
 * both just finish the activity.
 */
package com.solnelor.yiheuser.mine.activity.other;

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

@AhView(R.layout.activity_advice)
public class AdviceActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_refund_edt)
    EditText mRefundEdt;
    @InjectView(R.id.m_refund_cancel)
    Button mRefundCancel;
    @InjectView(R.id.m_refund_ok)
    Button mRefundOk;
    /**
     * Holds the last trimmed input; getDate reads this field, so it must be set before the request
     * is built.
     */
    String content="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        mTitle.setText("意见反馈");
    }

    @OnClick({R.id.m_title_return, R.id.m_refund_cancel, R.id.m_refund_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_refund_cancel:
                finish();

                break;
            case R.id.m_refund_ok:
                 // Trimming means input of only spaces, such as three blanks, becomes an empty
                 // string and is rejected with a prompt without any request.
                 content=mRefundEdt.getText().toString().trim();
                if (!content.equals("")){
                    getDate();

                }else {
                    toast("请填写意见后才能提交哦");
                }
                break;
        }
    }


    private void getDate() {
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                // On failure the screen stays open and shows the server's message.
                if (!allData.isSuccess()) {
                    // A disabled account clears the stored user id
                    if (allData.getMsg().equals("该账号已禁用")){
                        UserInfoUtils.setId(AdviceActivity.this,"");
                    }
                    toast(allData.getMsg());
                    return;
                }
                // Only a successful reply closes the screen, after the confirmation toast.
                toast("提交成功");
                finish();

            }

            // Failures show a message and the screen stays open with the text, so the user can
            // press submit again.
            @Override
            public void sendFail(ExceptionType type) {
                toast("提交失败，请稍后重试");
            }
        });
        // The request parameters are built from the stored user id and the content field as they
        // stand when submit is tapped.
        asy.post("https://www.appserver.example//api/user/feedBack", W_RequestParams.getAdvice(UserInfoUtils.getId(this), content), true);
    }
}
