package com.solnelor.yiheuser.ahpublic.bean;

import com.solnelor.yiheuser.mine.bean.BaseBean;

/**
 * Reply of the login, register, SMS-login and password-reset calls:
 * {status, success, msg, data:[{id}]}, where id is the user id. Everything comes from BaseBean.
 */
public class RegisterBean extends BaseBean {
}
