/*
 * Shows a web page whose URL and optional title come from the starting Intent, and lets the page
 * open native screens. onCreate sets zoom and layout options, then initView either loads the page
 * or finishes the activity when no url extra is present. showWebView exposes a JsInterface object
 * to the page under the name android before loading it. When a screen opened from the page returns
 * data, onActivityResult hands its result string back to the page's selectedAddress function.
 */
package com.solnelor.yiheuser.utils.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.mine.activity.order.AddAdressActivity;
import com.solnelor.yiheuser.mine.activity.other.IntegralActivity;

@AhView(R.layout.activity_view)
public class WebViewActivity extends BaseActivity {


    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_webView)
    WebView mWebView;
    private String mUrl;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);//允许网页缩放
        webSettings.setBuiltInZoomControls(true);//显示缩放按钮
        webSettings.setUseWideViewPort(true);//作用是将缩放后的图片在WebView中显示
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持屏幕适配，不会出现左右抖动
        webSettings.setLoadWithOverviewMode(true);//作用是缩放至屏幕的大小
        initView();
    }

    private void initView() {
        // Without a url extra there is nothing to show, so the activity closes instead.
        if ((getIntent()).getStringExtra("url") != null) {
            mUrl = (getIntent()).getStringExtra("url");
            if ((getIntent()).getStringExtra("title") != null) {
                title = (getIntent()).getStringExtra("title");
                mTitleTitle.setText(title);
            }
            showWebView();
        } else {
            this.finish();
        }
        mTitleReturn.setVisibility(View.VISIBLE);
    }

    @SuppressLint("JavascriptInterface")
    private void showWebView() {
        JsInterface mInterface = new JsInterface(this);
        mInterface.setActivity(this);
        // Registered before the page loads so its scripts can call android.manage_address and
        // android.coin_record.
        mWebView.addJavascriptInterface(mInterface, "android");//这里是与h5页面交互的名称
        MyWebViewUtil.myWebViewUtil(WebViewActivity.this, R.id.m_webView, mUrl);
        // Runs the page's coin_record function through a javascript: URL.
        mWebView.loadUrl("javascript:coin_record()");
    }


    @OnClick(R.id.m_title_return)
    public void onClick() {
        this.finish();
    }

    /**
     * Inner class, so its methods can start activities and request results on the enclosing
     * WebViewActivity.
     */
    public class JsInterface {
        private Context context;
        private Activity mActivity;
        private Intent intent;

        public JsInterface(Context context) {
            this.context = context;
        }

        public void setActivity(Activity activity) {
            // A null activity is ignored and the one set before is kept.
            if (activity != null) {
                this.mActivity = activity;
            }
        }

        @JavascriptInterface
        public void manage_address() {
            Intent intent = new Intent(mActivity, AddAdressActivity.class);
            intent.putExtra("type", 100);
            // Uses request code 100, and the returned data arrives in onActivityResult.
            startActivityForResult(intent, 100);
        }

        @JavascriptInterface
        public void coin_record(String jifen) {
            Intent intent = new Intent(mActivity, IntegralActivity.class);
            intent.putExtra("type", 2);
            // Concatenating an empty string turns a null argument into the text null.
            intent.putExtra("jifen", jifen+"");
            startActivity(intent);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code is handled the same way; results without data are skipped.
        if (data != null) {
            Bundle bundle = data.getExtras();
            final String result = escapeJs(bundle.getString("result"));//得到新Activity 关闭后返回的数据
            // Queued on the WebView rather than run inline.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:selectedAddress('" + result + "')");//调用js中的函数：selectedAddress
                }
            });

        }
    }

    // 转义后可安全放入单引号包围的js字符串
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the ones added before quotes are not doubled again; for
        // example a\b'c becomes a\\b\'c. A null value becomes the text null through
        // String.valueOf.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
