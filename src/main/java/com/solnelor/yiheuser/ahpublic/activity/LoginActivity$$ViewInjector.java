/*
 * Binds the login screen's widgets to LoginActivity's fields and sends their clicks to its onClick
 * method. inject looks up each view by resource id through the finder, casts it to the field's
 * widget type and stores it on the target. For seven of the eleven views it also attaches a
 * listener that passes the clicked view on to target.onClick, which tells them apart by id. reset
 * clears the same eleven fields to null.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class LoginActivity$$ViewInjector {
	/**
	 * findRequiredView is given a text naming the field and method, which ButterKnife puts into
	 * the exception it throws when the id is absent from source. A layout missing any of these ids
	 * therefore makes inject fail instead of leaving a null field.
	 */
	public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.ahpublic.activity.LoginActivity target, Object source) {
		// One local is reused for every lookup, and each cast must match the widget type in the
		// layout, or a ClassCastException is thrown.
		View view;
		view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
		target.mTitleReturn = (ImageView) view;
		// The anonymous listener captures target, which is why the parameter is final, and hands
		// over the clicked view itself, so onClick switches on that view's id.
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View p0) {
				target.onClick(p0);
			}
		});
		// The title only gets a field and no click listener, and the same holds for the two text
		// fields and the checkbox.
		view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
		target.mTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
		target.mRight = (TextView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.m_login_mobile, "field 'mLoginMobile'");
		target.mLoginMobile = (EditText) view;
		view = finder.findRequiredView(source, R.id.m_login_pass, "field 'mLoginPass'");
		target.mLoginPass = (EditText) view;
		view = finder.findRequiredView(source, R.id.m_mima_gone, "field 'mMimaGone'");
		target.mMimaGone = (CheckBox) view;
		view = finder.findRequiredView(source, R.id.m_login_forget_pass, "field 'mLoginForgetPass' and method 'onClick'");
		target.mLoginForgetPass = (TextView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.m_login_zhuce, "field 'mLoginZhuce' and method 'onClick'");
		target.mLoginZhuce = (TextView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.m_login_login, "field 'mLoginLogin' and method 'onClick'");
		target.mLoginLogin = (Button) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.m_weixin, "field 'mWeixin' and method 'onClick'");
		target.mWeixin = (TextView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.m_qq, "field 'mQq' and method 'onClick'");
		target.mQq = (TextView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Nulls exactly the fields inject assigned. Listeners set on the views are not touched here
	 * and stay attached to the views.
	 */
	public static void reset(com.solnelor.yiheuser.ahpublic.activity.LoginActivity target) {
		target.mTitleReturn = null;
		target.mTitle = null;
		target.mRight = null;
		target.mLoginMobile = null;
		target.mLoginPass = null;
		target.mMimaGone = null;
		target.mLoginForgetPass = null;
		target.mLoginZhuce = null;
		target.mLoginLogin = null;
		target.mWeixin = null;
		target.mQq = null;
	}
}
