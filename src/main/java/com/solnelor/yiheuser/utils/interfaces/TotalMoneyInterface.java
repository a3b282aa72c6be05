/*
 * Callback interface passing one money total as a double.
 */
package com.solnelor.yiheuser.utils.interfaces;

public interface TotalMoneyInterface {
    void totalMoney(double money);
}
