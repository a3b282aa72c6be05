/*
 * Adapts an ErrorClickIntetrface to a View click listener, so each click on the view calls
 * onErrorClick on the wrapped callback.
 */
package com.solnelor.yiheuser.utils.tools;

import android.view.View;

public class ErrorListener implements View.OnClickListener{

    private ErrorClickIntetrface errorClickIntetrface;

    public ErrorListener(ErrorClickIntetrface errorClickIntetrface){
        this.errorClickIntetrface = errorClickIntetrface;
    }
    @Override
    public void onClick(View view) {
        errorClickIntetrface.onErrorClick();
    }
}
