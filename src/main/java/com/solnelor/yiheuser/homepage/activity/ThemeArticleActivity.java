/*
 * Shows one article: the id from the intent is posted once on start, the reply's content is
 * wrapped in a small HTML page and loaded into the web view, and its name becomes the title.
 * VaryViewHelper, built around the web view, switches it between the data view and an error view.
 * The error view's retry listener shows loading and sends the same request again. Of the
 * IViewResponse callbacks, only the error and empty views do anything here; the list and loading
 * callbacks are left empty.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.errorpage.errorpage.IViewResponse;
import com.solnelor.errorpage.errorpage.VaryViewHelper;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.homepage.bean.FinitudeShopBean;
import com.solnelor.yiheuser.homepage.bean.ThemeArticleBean;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;

import java.util.List;

/**
 * 主题文章页面,内容以html填充到webview上
 */
@AhView(R.layout.activity_theme_article)
public class ThemeArticleActivity extends BaseActivity  implements IViewResponse<FinitudeShopBean.DataEntity> {
    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.tv_content)
    WebView tv_content;
    /**
     * Stays empty when the intent has no ids, and the request is still sent with it.
     */
    private String mIds = "";//主题内容id
    private VaryViewHelper mVaryViewhelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Must exist before getData so the reply callbacks can switch views.
        mVaryViewhelper = new VaryViewHelper(tv_content);
        tv_content.getSettings().setSupportZoom(true); // 支持缩放
        tv_content.getSettings().setBuiltInZoomControls(true);
        // A wide viewport plus overview mode start the page zoomed out to the screen width;
        // single-column layout fits the content into one column of that width.
        tv_content.getSettings().setUseWideViewPort(true);
        tv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tv_content.getSettings().setLoadWithOverviewMode(true);
        if (getIntent().getStringExtra("ids") != null) {
            mIds = getIntent().getStringExtra("ids");
        }
        getData();
    }

    private void getData() {
        AsyHttpClicenUtils<ThemeArticleBean> asy1 = new AsyHttpClicenUtils<>(this, ThemeArticleBean.class, new IUpdateUI<ThemeArticleBean>() {
            @Override
            public void updata(ThemeArticleBean allData) {
                Log.e("ThemeMerchantActivity", "allData:" + allData.toString());
                // A failed reply or a null first entry shows the error view with the server
                // message.
                if (!allData.isSuccess() || allData.getData().get(0) == null) {
                    showErrorView();
                    toast(allData.getMsg());
                    return;
                }
                //填充内容
                tv_content.loadDataWithBaseURL(null, getHtmlData(allData.getData().get(0).getContent()), "text/html", "utf-8", null);
                //标题
                mTitleTitle.setText(allData.getData().get(0).getName());
                // The data view is shown only after the content and title are set.
                mVaryViewhelper.showDataView();
            }

            @Override
            public void sendFail(ExceptionType s) {
                showErrorView();
                Log.e("ThemeMerchantActivity", "ExceptionType:" + s);
            }
        });
        asy1.post("https://www.shop-host.example//api/index/adcontent", Z_RequestParams.merchantDetails(mIds), false);
    }

    /**
     * 将html内容加上样式
     *
     * @param bodyHTML html布局
     * @return 返回样式后的html布局
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta sizes the page to the device width, and the style shrinks any image
        // wider than that to fit while height:auto keeps its proportions.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return "<html>" +  head + "<body>" + bodyHTML  + "</body></html>";
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onNoMore(List<FinitudeShopBean.DataEntity> list) {

    }

    @Override
    public void onLoadMoreError(List<FinitudeShopBean.DataEntity> list) {

    }

    @Override
    public void onLoadSuccess(List<FinitudeShopBean.DataEntity> list) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void showDataView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        // Each call passes a fresh retry listener.
        mVaryViewhelper.showErrorView(new onClick());
    }

    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }
    /**
     * Retry listener for the error view: shows loading, then repeats getData with the same mIds.
     */
    public  class onClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            getData();
        }
    }
}
