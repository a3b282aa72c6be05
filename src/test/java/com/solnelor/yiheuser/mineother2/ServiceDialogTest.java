package com.solnelor.yiheuser.mineother2;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.utils.view.ZhyDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 37: the bottom sheet (ZhyDialog) that a shop's page shows its QQ service numbers in: a floating dialog
 * window sliding in with the menu animation, as the other bottom sheets of the app (photo pickers) are.
 */
public class ServiceDialogTest extends AppTest {

    @Test
    public void theServiceNumbersShowInAFloatingBottomSheet() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailsActivity.class);
        intent.putExtra("title", "店");
        intent.putExtra("shopId", "1");
        final MerchantDetailsActivity activity = open(MerchantDetailsActivity.class, intent);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !"店".equals(((TextView) activity.findViewById(R.id.m_title_title)).getText().toString());
            }
        });
        activity.findViewById(R.id.m_server_click).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ZhyDialog);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getWindow().isFloating());
        assertEquals(R.style.main_menu_animstyle, dialog.getWindow().getAttributes().windowAnimations);
        ListView numbers = (ListView) dialog.findViewById(R.id.m_qq_list);
        assertEquals(2, numbers.getAdapter().getCount());
    }
}
