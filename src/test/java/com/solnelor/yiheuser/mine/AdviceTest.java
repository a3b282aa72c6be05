/*
 * Checks the feedback screen. Typed text is trimmed and sent to the stub server, which appends it
 * to MineEndpoints.current.feedback, and then the screen closes. Blank text is refused with a
 * toast and nothing is stored.
 */
package com.solnelor.yiheuser.mine;

import android.widget.EditText;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.AdviceActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AdviceTest extends AppTest {

    @Test
    public void feedbackIsSentAndStored() throws Exception {
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), server.users.add("13800000001", "123456").id);
        final AdviceActivity activity = open(AdviceActivity.class);
        ((EditText) activity.findViewById(R.id.m_refund_edt)).setText("  送货太慢了  ");
        activity.findViewById(R.id.m_refund_ok).performClick();
        // Sending answers later than the click, so the test waits for the toast instead of reading
        // the latest one.
        waitForToast("提交成功");
        assertTrue(activity.isFinishing());
        // The newest stored entry is the typed text without its surrounding spaces.
        assertEquals("送货太慢了", MineEndpoints.current.feedback.get(MineEndpoints.current.feedback.size() - 1));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        AdviceActivity activity = open(AdviceActivity.class);
        ((EditText) activity.findViewById(R.id.m_refund_edt)).setText("   ");
        activity.findViewById(R.id.m_refund_ok).performClick();
        // Spaces alone count as empty; the refusal toast is there at once, with no wait.
        assertEquals("请填写意见后才能提交哦", ShadowToast.getTextOfLatestToast());
        assertTrue(MineEndpoints.current.feedback.isEmpty());
    }
}
