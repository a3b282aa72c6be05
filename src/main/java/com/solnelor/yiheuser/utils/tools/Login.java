/*
 * Checks whether a user is signed in by testing the stored user id for emptiness. When nobody is
 * signed in, goLogin also shows a cancel/confirm dialog whose confirm button opens the login
 * screen; isLogin answers without any dialog.
 */
package com.solnelor.yiheuser.utils.tools;

import android.app.Activity;
import android.content.Intent;

import com.solnelor.yiheuser.ahpublic.activity.LoginActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.dialog.UIAlertView;

/**
 * 登录判断类  如果登录了就什么都不干  否则就弹窗 提示是否登录
 */

public class Login {
    /**
     * 跳转页面   若未登录的话  弹取消/登录 窗口
     */
    public static boolean goLogin(final Activity mActivity){
        // An empty user id counts as signed out.
        if(UserInfoUtils.getId(mActivity).equals("")){
            final UIAlertView delDialog = new UIAlertView(mActivity,"","请先登录","取消",
                    "确定");
            delDialog.show();
            delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                @Override
                public void doLeft() {
                    delDialog.dismiss();
                }

                @Override
                public void doRight() {
                    delDialog.dismiss();
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    // Marks the login screen as opened from here with the index extra.
                    intent.putExtra("index","index");
                    mActivity.startActivity(intent);
                }
            });
            // Returns false right after showing the dialog, so the caller does not wait for the
            // user's choice.
            return false;
        }else{
            return true;
        }
    }


    /**
     * 不弹窗  返回true 是 false 否
     */
    public static boolean isLogin(final Activity mActivity){
        if(UserInfoUtils.getId(mActivity).equals("")){
            return false;
        }else{
            return true;
        }
    }
}
