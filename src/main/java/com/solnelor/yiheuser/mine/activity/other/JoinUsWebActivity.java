/*
 * Shows an agreement page in a WebView and, when the user confirms with the commit button, posts
 * the agreement for the id passed in the intent. initView reads the "url" and "ID" extras and
 * loads the url. onClick either closes the screen or calls getCommit. The getCommit callback
 * either toasts the server message or opens MainActivity and closes this screen.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.homepage.bean.QianYueBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.view.MyWebViewUtil;

/**
 * 加入我们 的签约
 */
@AhView(R.layout.activity_join_us_web)
public class JoinUsWebActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_webView)
    WebView mWebView;
    @InjectView(R.id.m_commit_btn)
    Button mCommitBtn;
    /**
     * Both stay empty unless the launching intent carries a "url" extra, because Id is read only
     * inside that same check.
     */
    String url = "";
    String Id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("确认协议");
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
            Id=getIntent().getStringExtra("ID");
        }
        // The page is loaded through MyWebViewUtil by view id, so an empty url is passed along
        // unchanged when no extra was given.
        MyWebViewUtil.myWebViewUtil(this, R.id.m_webView, url);

    }


    @OnClick({R.id.m_title_return, R.id.m_commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_commit_btn:
                // Only the commit button sends a request; the return arrow just closes the screen
                // without posting anything.
                getCommit();
                break;
        }
    }

    private void getCommit() {
        AsyHttpClicenUtils<QianYueBean> f_asy = new AsyHttpClicenUtils<>(JoinUsWebActivity.this
                , QianYueBean.class, new IUpdateUI<QianYueBean>() {
            @Override
            public void updata(QianYueBean allData) {
                // A failed reply whose message is the account-disabled text also clears the stored
                // user id; every failed reply is then toasted and nothing else happens.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(JoinUsWebActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                // A successful reply with null data does nothing, so the screen stays open and no
                // toast appears.
                if(allData.getData()!=null){
                    Intent intent = new Intent(JoinUsWebActivity.this, MainActivity.class);
                    intent.putExtra("index",0 );
                    startActivity(intent);
                    finish();
                    toast("申请入驻成功");
                }
            }

            @Override
            public void sendFail(ExceptionType s) {

                // Transport failures only show the error detail, leaving the screen as it was so
                // the user can press commit again.
                toast(s.getDetail());
            }
        });

        Log.e("123","mOneType,,mFuwuType,mHangyeOneType,mHangyeTwoType" +Id);
        // The request params are built from Id alone. The reply is delivered to updata, or to
        // sendFail on failure.
        f_asy.post("https://www.shop-app.example//api/join/doprotocol", W_RequestParams.getQianYue(Id),true);
    }

}
