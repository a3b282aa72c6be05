/*
 * Drives the settings screen: shows the cache size on creation, routes each tapped row to another
 * screen or to a confirm dialog, and handles logout and app updates. All taps arrive in one
 * onClick, which switches on the view id. Tapping the update row may first ask for confirmation
 * when the device is not on WiFi. It then calls check with type 1 (direct APK download) or type 2
 * (a version dialog). check posts the user id, compares the returned Android version with the
 * installed one using compareVersion, and branches on type only when the server version is newer.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.ahpublic.utils.PermissionsUtils;
import com.solnelor.yiheuser.mine.activity.account.ChagePasswordActivity;
import com.solnelor.yiheuser.mine.activity.account.MyChangePhoneActivity;
import com.solnelor.yiheuser.mine.activity.order.AddAdressActivity;
import com.solnelor.yiheuser.mine.bean.VersionBean;
import com.solnelor.yiheuser.utils.ImageCatchUtil;
import com.solnelor.yiheuser.utils.UpdateUtils;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.dialog.UIAlertView;
import com.solnelor.yiheuser.utils.dialog.VersionDialog;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.HelperUtils;

/**
 * 设置模块
 */

@AhView(R.layout.activity_seeting)
public class SeetingActivity extends BaseActivity {

    /**
     * Each annotated field must match a view of the same class in the activity_seeting layout. The
     * accompanying injector casts to exactly these types.
     */
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_seeting_advice)
    LinearLayout mSeetingAdvice;
    @InjectView(R.id.m_seeting_update)
    LinearLayout mSeetingUpdate;
    @InjectView(R.id.m_seeting_clean)
    LinearLayout mSeetingClean;
    @InjectView(R.id.m_seeting_about)
    LinearLayout mSeetingAbout;
    @InjectView(R.id.m_solnelor)
    LinearLayout mSolnelor;
    @InjectView(R.id.m_exit)
    Button mExit;
    @InjectView(R.id.m_address)
    LinearLayout addressLayout;
    @InjectView(R.id.m_update_mobile)
    LinearLayout updateMobile;
    @InjectView(R.id.m_update_password)
    LinearLayout updatePassword;
    @InjectView(R.id.m_user_protacol)
    LinearLayout userProtacol;
    @InjectView(R.id.m_deposit_desc)
    LinearLayout depositDesc;
    @InjectView(R.id.m_clear_size)
    TextView mClearSize;


    /**
     * Reused by the phone and password branches of onClick. It is overwritten on every such tap.
     */
    private Intent nIntent;
    /**
     * Created in initView. The update branch consults it before any version request is made.
     */
    private PermissionsUtils mPerUtils;
    /**
     * Shared between initView, which fills in the cache-size label, and the clear-cache dialog,
     * which empties the cache.
     */
    private ImageCatchUtil imgCatUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences injected views, so it must run after super.onCreate has returned.
        initView();
    }

    private void initView() {
        mTitle.setText("设置");
        mPerUtils = new PermissionsUtils(SeetingActivity.this);
        imgCatUtils = new ImageCatchUtil();
        // Writes the current cache size into mClearSize once at startup. Clearing the cache later
        // does not refresh this label.
        imgCatUtils.getCacheSize(mClearSize);
    }

    /**
     * The id list must include every id the switch handles. An id absent from the switch falls
     * through with no action, since there is no default branch.
     */
    @OnClick({R.id.m_title_return, R.id.m_seeting_advice,
            R.id.m_seeting_update, R.id.m_seeting_clean, R.id.m_seeting_about,
            R.id.m_solnelor,R.id.m_address,R.id.m_update_password,R.id.m_update_mobile,R.id.m_user_protacol,
            R.id.m_exit,R.id.m_deposit_desc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_title_return:
                //返回
                finish();
                break;

            //更新手机号码
            case R.id.m_update_mobile:
                nIntent=new Intent(this, MyChangePhoneActivity.class);
                startActivity(nIntent);
                break;

            //密码更换
            case R.id.m_update_password:
                nIntent=new Intent(this, ChagePasswordActivity.class);
                startActivity(nIntent);
                break;


            case R.id.m_address:
                //收货地址
                Intent addressIntent = new Intent(this, AddAdressActivity.class);
                startActivity(addressIntent);
                break;
            case R.id.m_seeting_about:
                //关于
                Intent aboutIntent = new Intent(this, AboutActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.m_seeting_advice:
                //意见建议
                Intent adviceIntent = new Intent(this, AdviceActivity.class);
                startActivity(adviceIntent);
                break;
            case R.id.m_user_protacol:
                //用户协议
                Intent protocolIntent = new Intent(this, IntegraRuleActivity.class);
                // Both the protocol and deposit rows open the same screen and differ only in the
                // title extra and the relative path passed as w_url.
                protocolIntent.putExtra("w_name", "用户协议");
                protocolIntent.putExtra("w_url", "/api/index/agreement");
                startActivity(protocolIntent);
                break;

            case R.id.m_deposit_desc:
                //押金说明
                Intent depositIntent = new Intent(this, IntegraRuleActivity.class);
                depositIntent.putExtra("w_name", "押金说明");
                depositIntent.putExtra("w_url", "/api/index/deposit");
                startActivity(depositIntent);
                break;
            case R.id.m_solnelor:
                Intent solnelorIntent = new Intent(this, AboutSolnelorActivity.class);
                startActivity(solnelorIntent);
                break;
            case R.id.m_seeting_clean:
                //清理缓存
                final UIAlertView delDialog = new UIAlertView(this,"清除","确定要清除缓存吗","取消","确定");
                delDialog.show();
                delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        delDialog.dismiss();
                    }

                    @Override
                    public void doRight() {
                        delDialog.dismiss();
                        // Only the confirm button clears the cache. The toast reports success
                        // unconditionally after the call.
                        imgCatUtils.clearImageMemoryCache();
                        toast("清除缓存成功");
                    }
                });
                break;
            case R.id.m_seeting_update:
                /**
                 * 此处需要动态获取读写权限
                 * */
                boolean read = mPerUtils.getPermissionRead();
                if (read)
                    return;
                //更新并下载APK
                if (!isWifiActive(this)){
                    final UIAlertView updateDialog = new UIAlertView(this,"豪！，确定要更新吗","您现在不处于WIFI环境中","取消","更新");
                    updateDialog.show();
                    updateDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            updateDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            updateDialog.dismiss();
                            check(1);
                        }
                    });
                }else {
                    check(2);
                }
                break;

            case R.id.m_exit:

                //退出登录
                final UIAlertView deslDialog = new UIAlertView(this,"","确定退出登录吗？","取消","确定");
                deslDialog.show();
                deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        deslDialog.dismiss();
                    }

                    @Override
                    public void doRight() {
                        deslDialog.dismiss();
                        // Logout overwrites the stored user id with an empty string, then finishes
                        // this screen before starting MainActivity.
                        UserInfoUtils.setId(SeetingActivity.this, "");
                        toast("退出成功");
                        SeetingActivity.this.finish();
                        startActivity(new Intent(SeetingActivity.this, MainActivity.class));
                    }
                });
                break;
        }
    }

    /**
     * These fields are written by the callback in check and keep the last response's values
     * between calls.
     */
    int netNum = 0;
    int locatNum = 0;
    String url = "";
    String mphone="";
    /**
     * The value of type only decides what happens when a newer version exists. Type 1 validates
     * the URL and downloads it, and any other value opens VersionDialog with that URL.
     */
    public void check(final int type) {

        AsyHttpClicenUtils<VersionBean> asy = new AsyHttpClicenUtils<VersionBean >(SeetingActivity.this, VersionBean .class, new IUpdateUI<VersionBean>() {
            @Override
            public void updata(VersionBean  allData) {
                // On failure, the id is cleared only if the message matches that exact text. The
                // message is always toasted, and no version comparison runs.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(SeetingActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                // The version's dots are stripped before parsing: "1.2.3" becomes 123. This number
                // is used only when the installed version string is empty.
                netNum = Integer.parseInt(allData.getData().getAndroid_version().replace(".", ""));
                url = allData.getData().getAndroid_url();
                String oldStr = HelperUtils.getPackageName(SeetingActivity.this);
                locatNum = 0;

                // An empty installed version falls back to 10000, so with "1.2.3" (123) no update
                // is offered.
                if (TextUtils.isEmpty(oldStr)) {
                    locatNum = 10000;
                } else {
                    locatNum = Integer.parseInt(oldStr.replace(".", ""));
                }

                // With a non-empty installed version, the segment-wise compareVersion decides
                // instead of the stripped numbers, so "1.10" beats "1.9" even though 110 > 19
                // would also hold.
                if (TextUtils.isEmpty(oldStr) ? netNum > locatNum : compareVersion(allData.getData().getAndroid_version(), oldStr) > 0) {
                    if (type == 1) {
                        if (TextUtils.isEmpty(url)) {
                            AhTost.toast(SeetingActivity.this, "暂无下载地址");
                            return;
                        } else {
                            // Only the last four characters are checked. A URL ending in ".apk"
                            // passes, and anything else is toasted along with its actual suffix.
                            if (!url.substring(url.length() - 4, url.length()).equals(".apk")) {
                                AhTost.toast(SeetingActivity.this, "下载地址有误" + url.substring(url.length() - 4, url.length()));
                                return;
                            }
                        }
                        UpdateUtils.doloadAPK(url, SeetingActivity.this);
                    } else {
                       VersionDialog dialog=new VersionDialog(SeetingActivity.this,url);
                       dialog.showDialog();
                    }

                } else {
                    toast("当前是最新版本");
                }
            }

            // Failures are ignored here, so a failed request gives the user no feedback from this
            // screen.
            @Override
            public void sendFail(ExceptionType exceptionType) {

            }
        });

        // The params are built from the stored user id. The final true flag is passed straight to
        // the http helper.
        asy.post("https://www.shop.example//api/user/version", W_RequestParams.updateApp(UserInfoUtils.getId(SeetingActivity.this)), true);
    }

    /**
     * Returns 1, -1 or 0. Each dot-separated segment must parse as an int, otherwise parseInt
     * throws.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // A missing segment counts as 0, so "1.2" vs "1.2.0" returns 0, and "1.10" vs "1.9"
        // returns 1 at the second segment (10 > 9).
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * 是否有wifi
     */
    public static boolean isWifiActive(Context icontext) {
        // Uses the application context so the lookup does not keep a reference to the calling
        // activity.
        Context context = icontext.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the connectivity service or its network list is null.
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                // Any network whose type name equals "WIFI" and that is connected makes the result
                // true. The scan stops at the first such match.
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getTypeName().equals("WIFI")
                            && info[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
