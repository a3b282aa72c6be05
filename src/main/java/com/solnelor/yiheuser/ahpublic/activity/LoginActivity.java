/*
 * Runs a login screen that offers phone-and-password login plus QQ and WeChat sign-in, and every
 * path ends at the app server. Password login reads the two text fields and posts them through
 * initHttpLogin. QQ login starts the Tencent SDK, whose result returns through onActivityResult
 * into BaseUiListener; it stores the token and openid, then fetches the profile, which mHandler
 * receives on the UI thread. WeChat login waits for a code from WXEntryActivity, trades it for a
 * token and then for user info. Both social paths end in weiXinQqRegistLogin, which either stores
 * the user id and leaves through finishLogin or opens BangDingPhoneActivity with the profile.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.bean.RegisterBean;
import com.solnelor.yiheuser.ahpublic.bean.WeiXinLoginSuccessBean;
import com.solnelor.yiheuser.ahpublic.bean.WeiXinLoginTokenBean;
import com.solnelor.yiheuser.ahpublic.bean.WeiXinLoginUserInfoBean;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.other.BangDingPhoneActivity;
import com.solnelor.yiheuser.payment.weixin.login.WeiXinLoginUtils;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.wxapi.WXEntryActivity;
import com.loopj.android.http.RequestParams;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

@AhView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_login_mobile)
    EditText mLoginMobile;
    @InjectView(R.id.m_login_pass)
    EditText mLoginPass;
    @InjectView(R.id.m_mima_gone)
    CheckBox mMimaGone;
    @InjectView(R.id.m_login_forget_pass)
    TextView mLoginForgetPass;
    @InjectView(R.id.m_login_zhuce)
    TextView mLoginZhuce;
    @InjectView(R.id.m_login_login)
    Button mLoginLogin;
    /**
     * Filled from the trimmed text fields just before a password login and read by initHttpLogin.
     * mPass is also rewritten each time the show-password checkbox toggles.
     */
    private String mPhone ="";
    private String mPass ="";
/**
 * Reused for each navigation in onClick, so it only holds the last intent started.
 */
Intent mIntent;
    @InjectView(R.id.m_weixin)
    TextView mWeixin;
    @InjectView(R.id.m_qq)
    TextView mQq;
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView dereferences the injected widgets, so they have to be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView()
    {
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("注册");
        mTitle.setText("登录");
        // Each shake moves the view vertically by up to 10 px either way over 2000 ms in 4 cycles.
        // For example, at 125 ms the interpolator gives sin(2π·4·0.0625) = 1, an offset of +10 px.
        mWeixin.setAnimation(shakeAnimation(4));
        mQq.setAnimation(shakeAnimation(4));
    //设置CheckBox选择事件
        mMimaGone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  // Switching between the visible-password and password variations is what shows
                  // or masks the typed characters. The checkbox background is swapped to match.
                  if(isChecked){
                            //如果选中，显示密码
                            mLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            mMimaGone.setBackgroundResource(R.mipmap.mima_yes);
                      }else {
                            //否则隐藏密码
                            mLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            mMimaGone.setBackgroundResource(R.mipmap.mima_no);
                      }
                // Writing the text back after the input type change and moving the cursor to its
                // end keeps typing at the end. The text is trimmed first, so " ab1 " becomes "ab1"
                // with the cursor at 3.
                mPass =mLoginPass.getText().toString().trim();
                mLoginPass.setText(mPass);
                //设置光标的位置
                mLoginPass.setSelection(mPass.length());
            }
        });
    }
    @OnClick({R.id.m_title_return, R.id.m_login_forget_pass, R.id.m_right, R.id.m_login_zhuce, R.id.m_login_login,R.id.m_weixin,R.id.m_qq})
    public void onClick(View view) {
        // Each id here matches one listener the injector attached. Ids not listed fall through and
        // do nothing.
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                mIntent = new Intent(LoginActivity.this,RegisterActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_login_forget_pass:
                mIntent = new Intent(LoginActivity.this,NoteCodeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_login_zhuce:
                mIntent = new Intent(LoginActivity.this,ForgetPassActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_login_login:
                //登录
                mPhone =mLoginMobile.getText().toString().trim();
                mPass =mLoginPass.getText().toString().trim();
                initHttpLogin();
                break;
            case R.id.m_weixin:
                //微信登录

                WXEntryActivity.setWinXinLoginListtener(new WXEntryActivity.WeiXinLoginListener() {
                    @Override
                    public void weiXinCode(String code) {
                        getToken(code);
                    }
                });

                WeiXinLoginUtils weixin = new WeiXinLoginUtils();
                weixin.weiXinLogin(this);
                break;
            case R.id.m_qq:
              // QQ 登录
                mTencent = Tencent.createInstance(getResources().getString(R.string.qq_appid),getApplicationContext());
                mTencent.login(this, "all", mUiListener);
                break;
        }
    }
    /**
     * Set by initOpenidAndToken and read by mHandler when it registers the QQ user. It stays "" if
     * the login response never reached the openid read.
     */
    private String mQqOpenid = "";
    /**
     * 第一步，初始化accessToken值
     * @param jsStr
     */
    public void initOpenidAndToken(JSONObject jsStr) {
        // getString throws on a missing key and the catch swallows it, so a partial response
        // leaves the token unset. openid is stored in mQqOpenid before the emptiness check, so
        // even an empty value overwrites it.
        try {
            String access_token = jsStr.getString("access_token");
            String expires_in = jsStr.getString("expires_in");
            String openid = jsStr.getString("openid");
            mQqOpenid = openid;
            Log.i("chh", "opend iD ==" + mQqOpenid);
            if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(expires_in)
                    && !TextUtils.isEmpty(openid)) {
                // Token and openid are only applied when all three values are non-empty. qqLogin
                // builds UserInfo from mTencent.getQQToken(), so it depends on this having
                // happened.
                mTencent.setAccessToken(access_token, expires_in);
                mTencent.setOpenId(openid);
            }
        } catch(Exception e) {
        }
    }
    /**
     * A Handler built without a Looper binds to the constructing thread. Here that is the
     * activity's main thread, so handleMessage runs on the UI thread. Codes used: 0 carries the
     * profile JSONObject, 1 an error text, 2 a cancel text.
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0)
            {
                JSONObject response = (JSONObject)msg.obj;
                // Only a profile containing nickname is registered. A JSONException from a missing
                // gender or avatar key is logged and the login goes no further.
                if(response.has("nickname"))
                {
                    try {
                        Log.e("QQ登录成功", "昵称:" +response.getString("nickname")+",,,性别："+response.getString("gender")+",,,头像地址:" +response.getString("figureurl_qq_2"));
                        // The gender text is compared with a fixed string: equal gives "1",
                        // anything else gives "2". The type passed is "3" here and "2" on the
                        // WeChat path.
                        weiXinQqRegistLogin(mQqOpenid,"3",response.getString("gender").equals("男")?"1":"2",response.getString("nickname"),response.getString("figureurl_qq_2"));
                    } catch (JSONException e) {
                        Log.e("haha" ,"JSONException"+e);
                        e.printStackTrace();
                    }
                }
            }else if(msg.what == 1){
                Log.e("TAG",""+msg);
            }else if(msg.what == 2){
                Log.e("TAG",""+msg);
            }
        }
    };

    /**
     * 第二步，获取用户信息
     */
    private void qqLogin() {
        // Must run after initOpenidAndToken has put the token on mTencent, which is the order
        // BaseUiListener.onComplete uses.
        UserInfo info = new UserInfo(this,mTencent.getQQToken());

        info.getUserInfo(new IUiListener()
        {
            @Override
            public void onComplete(Object o)
            {
                // Results are wrapped into messages instead of handled in the callback. Only code
                // 0 carries an object that handleMessage casts to JSONObject.
                Message msg = new Message();
                msg.obj = o;
                msg.what = 0;
                mHandler.sendMessage(msg);

            }
            @Override
            public void onCancel() {
                Message msg = new Message();
                msg.obj = "获取用户信息失败";
                msg.what = 2;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(UiError arg0) {
                Message msg = new Message();
                msg.obj = "把手机时间改成获取网络时间";
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        });
    }
    /**
     * 自定义监听器实现IUiListener接口后，需要实现的3个方法
     * onComplete完成 onError错误 onCancel取消
     *
     */
    public class BaseUiListener implements IUiListener {
        /**
         * The token and openid must be stored before qqLogin builds UserInfo from them, hence this
         * order. The response is cast to JSONObject unconditionally.
         */
        public  void onComplete(Object response) {
            initOpenidAndToken((JSONObject)response);
            qqLogin();
        }
        public void onError(UiError e) {
            toast("登录失败");
        }
        public void onCancel() {
           toast("登录取消");
        }
    };

    //微信登录 第二步 获取token
    private void getToken(String code){
        // The authorization code from WXEntryActivity is put into the token request together with
        // the app id and key read from string resources.
        final String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + getResources().getString(R.string.wxpay_appid) +
                "&secret=" + getResources().getString(R.string.wxdenglu_appkey) +
                "&code=" + code + "&grant_type=authorization_code";
        IUpdateUI listener = new IUpdateUI<WeiXinLoginTokenBean>() {
            @Override
            public void updata(WeiXinLoginTokenBean allData) {
                // A non-null errmsg marks a failed exchange, which is only logged. Otherwise the
                // access token and openid go on to getUserInfo.
                if (allData.getErrmsg() != null){
                    Log.e("微信登录::","错误码："+allData.getErrcode());
                }else {
                    Log.e("haha","openid::"+allData.getOpenid());
                    getUserInfo(allData.getAccess_token(),allData.getOpenid());
                }
            }
            @Override
            public void sendFail(ExceptionType str) {
                AhTost.toast(LoginActivity.this, str.getDetail());
            }
        };
        AsyHttpClicenUtils<WeiXinLoginTokenBean> asyHttpClicenUtils = new AsyHttpClicenUtils<>(this, WeiXinLoginTokenBean.class, listener);
        asyHttpClicenUtils.get(url, new RequestParams(),true);
    }
    //微信登录 第三步 获取userinfo
    private void getUserInfo(String acess_token,String openid){
        IUpdateUI listener = new IUpdateUI<WeiXinLoginUserInfoBean>() {
            @Override
            public void updata(WeiXinLoginUserInfoBean allData) {
                if (allData.getErrmsg() != null){
                    toast("微信登录失败码："+allData.getErrcode());
                    return;
                }
                // WeChat registration sends unionid as the id and type "2". sex 1 maps to "1" and
                // any other value, such as 0 or 2, maps to "2".
                weiXinQqRegistLogin(allData.getUnionid(), "2",allData.getSex()==1?"1":"2",allData.getNickname(),allData.getHeadimgurl());
            }
            @Override
            public void sendFail(ExceptionType str) {
                AhTost.toast(LoginActivity.this, str.getDetail());
            }
        };
        AsyHttpClicenUtils<WeiXinLoginUserInfoBean> asyHttpClicenUtils = new AsyHttpClicenUtils<>(this, WeiXinLoginUserInfoBean.class, listener);
        asyHttpClicenUtils.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + acess_token + "&openid=" + openid, new RequestParams(),true);
    }
    //微信登录注册

    private void weiXinQqRegistLogin(final String openid, final String type, final String sex, final String nickname,final String img){
        IUpdateUI listener = new IUpdateUI<WeiXinLoginSuccessBean>() {
            @Override
            public void updata(WeiXinLoginSuccessBean allData) {
                // On success only element 0 of data is read. A bound account stores that id and
                // leaves through finishLogin. An unbound one hands the five profile values plus
                // the server id to BangDingPhoneActivity and finishes without starting
                // MainActivity.
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    if (allData.getData().get(0).isBindStatus()){
                        UserInfoUtils.setId(LoginActivity.this,""+allData.getData().get(0).getId());
                        AhTost.toast(LoginActivity.this, "登陆成功");
                        finishLogin();
                    }
                    else {
                        Intent intent = new Intent(LoginActivity.this,BangDingPhoneActivity.class);
                        intent.putExtra("openid",openid);
                        intent.putExtra("type",type);
                        intent.putExtra("sex",sex);
                        intent.putExtra("nickname",nickname);
                        intent.putExtra("img",img);
                        intent.putExtra("id",""+allData.getData().get(0).getId());
                        startActivity(intent);
                        finish();

                    }
                }
            }
            @Override
            public void sendFail(ExceptionType str) {
                AhTost.toast(LoginActivity.this, str.getDetail());
            }
        };
        AsyHttpClicenUtils<WeiXinLoginSuccessBean> asyHttpClicenUtils = new AsyHttpClicenUtils<>(this, WeiXinLoginSuccessBean.class, listener);
        asyHttpClicenUtils.post("https://www.app-server.example//api/qq/app_login", Z_RequestParams.weixinQqLoginRegister(openid,type,sex,nickname,img), false);
    }

    /**
     * mTencent stays null until the first QQ tap. The single mUiListener serves both the login
     * call and onActivityResult.
     */
    private Tencent mTencent;
    private BaseUiListener mUiListener = new BaseUiListener();

  private void initHttpLogin() {
      AsyHttpClicenUtils<RegisterBean> f_asy = new AsyHttpClicenUtils<>(this, RegisterBean.class, new IUpdateUI<RegisterBean>() {
          @Override
          public void updata(RegisterBean allData) {
              // A failed response shows the server's message. A successful one stores the id of
              // the first data element before leaving.
              if (!allData.isSuccess())
              {
                  AhTost.toast(LoginActivity.this, allData.getMsg());
              }
              else
              {
                  UserInfoUtils.setId(LoginActivity.this,""+allData.getData().get(0).getId());
                  AhTost.toast(LoginActivity.this, "登陆成功");
                  finishLogin();
              }
          }
          @Override
          public void sendFail(ExceptionType s) {
              AhTost.toast(LoginActivity.this,s.getDetail());
          }
      });
      f_asy.post("https://www.app-server.example//api/login/index", W_RequestParams.login(mPhone,mPass),true);
  }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through finishLogin, so leaving this screen by back
        // also opens MainActivity unless the starting intent carried "index".
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishLogin();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void finishLogin(){
        // Without an "index" extra, for example on a cold start, MainActivity is opened with index
        // "0" before finishing. With one, the activity just finishes and returns to its caller.
        if(getIntent().getStringExtra("index") == null)
        {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("index","0");
            startActivity(intent);
        }
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("123", "qqLoginonActivityResult");
        /**当您调用QQ登陆或授权的接口时，需要在第三方Activity的onActivityResult方法中增加以下代码，才能保证接口回调*/
        Tencent.onActivityResultData(requestCode, resultCode, data, mUiListener);
    }
    /**
     * The translation runs from 0 to 10 px on the y axis. CycleInterpolator swings the fraction
     * between -1 and 1 CycleTimes times within the 2000 ms duration, so each cycle lasts 2000 /
     * CycleTimes ms, 500 ms for 4.
     */
    public static Animation shakeAnimation(int CycleTimes) {
//        参数1 x轴的开始位置 float fromXDelta,
//        参数2 x轴的结束位置 float toXDelta,
//        参数3 y轴的开始位置 float fromYDelta,
//        参数4 y轴的结束位置 float toYDelta
        Animation translateAnimation = new TranslateAnimation(0,0,0,10);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(2000);
        return translateAnimation;
    }
}
