/*
 * Single-method callback that hands back an integer payment result.
 */
package com.solnelor.yiheuser.payment.zhifubao;

public interface PayCallBack {
    void payCallBack(int result);
}
