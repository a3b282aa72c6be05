package com.solnelor.yiheuser.homepage.bean;

import com.solnelor.yiheuser.mine.bean.BaseBean;

/**
 * Reply of the contract signing call: {status, success, msg, data}. Everything comes from BaseBean.
 */
public class QianYueBean extends BaseBean {
}
