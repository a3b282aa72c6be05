/*
 * Callback with one method, run when an error view is clicked.
 */
package com.solnelor.yiheuser.utils.tools;

public interface ErrorClickIntetrface {
    public void onErrorClick();
}
