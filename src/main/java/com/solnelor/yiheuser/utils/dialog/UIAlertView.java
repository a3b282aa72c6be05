/*
 * A two-button dialog that fills its layout with the title, message and button labels given to the
 * constructor, and forwards button clicks to a listener. The views are filled in onCreate, which
 * runs on the first show, so the texts have to be passed to the constructor. The listener is read
 * at each click, so it may be set after show(), as VersionDialog does.
 */
package com.solnelor.yiheuser.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solnelor.yiheuser.R;

/**
 * Question dialog with a title, a message and two buttons. The buttons only call the listener;
 * closing the dialog is up to the listener. An empty title is not shown.
 */
public class UIAlertView extends Dialog {

    private String title;
    private String message;
    private String leftText;
    private String rightText;

    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doLeft();

        void doRight();
    }

    public UIAlertView(Context context, String title, String message, String leftText, String rightText) {
        super(context, R.style.all_dialog);
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ui_alert);

        TextView titleView = (TextView) findViewById(R.id.ui_alert_title);
        TextView messageView = (TextView) findViewById(R.id.ui_alert_message);
        Button leftButton = (Button) findViewById(R.id.ui_alert_left);
        Button rightButton = (Button) findViewById(R.id.ui_alert_right);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the title view.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView.setText(message);
        leftButton.setText(leftText);
        rightButton.setText(rightText);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that comes before setClicklistener, or while the listener is null, is
                // ignored.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doLeft();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doRight();
                }
            }
        });
    }

    /**
     * May be called before or after show(); a later call replaces the earlier listener.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
