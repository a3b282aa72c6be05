/*
 * Opens each post-payment screen and checks what it shows and where its buttons lead. The two
 * result screens get a method and an amount in the intent and share assertResultScreen: confirm
 * and back start the main screen on index 0, and the real-name button starts the authentication
 * screen. The order-paid screen opens with no extras, and both its stroll button and the back key
 * lead home.
 */
package com.solnelor.yiheuser.mineother2;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.other.GetOutActivity;
import com.solnelor.yiheuser.mine.activity.other.MyAuthenticationActivity;
import com.solnelor.yiheuser.mine.activity.other.MyResultActivity;
import com.solnelor.yiheuser.mine.activity.other.MyResultActivity_1;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23-25: the screens shown after a payment, and where they lead. */
public class PayResultTest extends AppTest {

    /**
     * z_name and z_price are the extras the result screens display as the payment method and the
     * amount.
     */
    private static <T extends Activity> T result(Class<T> type, String method, String price) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("z_name", method);
        intent.putExtra("z_price", price);
        return open(type, intent);
    }

    private static void assertLeadsHome(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call after a click checks
        // only that click's start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Read through getExtras and String.valueOf, the check passes whether index was put as an
        // int or as a string.
        assertEquals("0", String.valueOf(next.getExtras().get("index")));
    }

    private static void assertResultScreen(Activity activity) {
        assertEquals("微信支付", ((TextView) activity.findViewById(R.id.m_result_name)).getText().toString());
        assertEquals("299", ((TextView) activity.findViewById(R.id.m_result_price)).getText().toString());
        activity.findViewById(R.id.m_result_ok).performClick();
        assertLeadsHome(activity);
        // Tapping the back control and confirm both lead to the same home tab.
        activity.findViewById(R.id.m_result_fh).performClick();
        assertLeadsHome(activity);
        activity.findViewById(R.id.m_result_shiming).performClick();
        assertEquals(MyAuthenticationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 23: after paying the deposit (My_AuthenticationActivity / MyDepositActivity). */
    @Test
    public void depositResultShowsThePaymentAndLeadsOn() {
        assertResultScreen(result(MyResultActivity.class, "微信支付", "299"));
    }

    /** Job 24: after paying a bike ride (JunctionActivity). */
    @Test
    public void rideResultShowsThePaymentAndLeadsOn() {
        assertResultScreen(result(MyResultActivity_1.class, "微信支付", "299"));
    }

    /** Job 25: after an order is paid (PaymentActivity / OrderAffirmActivity, no extras). */
    @Test
    public void orderPaidLeadsBackToShopping() {
        GetOutActivity activity = open(GetOutActivity.class);
        activity.findViewById(R.id.m_stroll).performClick();
        assertLeadsHome(activity);
        // The back key is delivered straight to onKeyDown, and it too must start the main screen
        // rather than just close.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertLeadsHome(activity);
    }
}
