/*
 * Drives the review screen that opens from a received goods row. Each test logs in a new account,
 * seeds a status 4 order and opens AssessActivity with that order's row id and first goods image,
 * and `rate` fills in the stars and the text. A submission is checked two ways: against the last
 * comment the server's MineEndpoints recorded, and against the order's status. The photo test goes
 * through the chooser dialog and the album result. It waits for each upload both to reach
 * `server.uploads` and to appear in the activity's `imgList` before the next step. The server
 * state is shared and static, so each test logs in with its own phone number.
 */
package com.solnelor.yiheuser.mineacc;

import com.solnelor.yiheuser.ShadowOkHttpAndroidPlatform;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.order.AssessActivity;
import com.solnelor.yiheuser.mine.activity.order.MyOrderActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewing a received goods row (the 评价 button of My orders): stars, text and up to three photos. */
@Config(shadows = ShadowOkHttpAndroidPlatform.class, instrumentedPackages = "okhttp3.internal")
public class AssessTest extends MineAccTest {

    private static AssessActivity openAssess(Orders.Order o) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessActivity.class);
        intent.putExtra("id", String.valueOf(o.id * 100 + 1));
        intent.putExtra("img", o.goods.get(0).img);
        return open(AssessActivity.class, intent);
    }

    /**
     * Sets all three star bars and then the text. A test can change any of the four between
     * submissions by calling this again with new values.
     */
    private static void rate(AssessActivity a, float shop, float describe, float service, String text) {
        ((RatingBar) a.findViewById(R.id.m_ratingBar_shop)).setRating(shop);
        ((RatingBar) a.findViewById(R.id.m_ratingBar_miaoshu)).setRating(describe);
        ((RatingBar) a.findViewById(R.id.m_ratingBar_fuwu)).setRating(service);
        ((EditText) a.findViewById(R.id.m_assess_edt)).setText(text);
    }

    /**
     * Reads the last entry of the server's comment list. On an empty list `get(-1)` throws, so
     * call this only after a submit has succeeded.
     */
    private static MineEndpoints.Comment lastComment() {
        return MineEndpoints.current.comments.get(MineEndpoints.current.comments.size() - 1);
    }

    @Test
    public void reviewIsStoredWithTheStarsGivenAndTheOrderShowsIt() throws Exception {
        Users.User u = login("13100000001");
        Orders.Order o = order(u, 4, 1);
        AssessActivity a = openAssess(o);
        assertEquals("订单评价", text(a, R.id.m_title));
        rate(a, 4, 3, 5, "质量很好，物流也很快，推荐购买");
        // The answer arrives asynchronously, so the test waits for the success toast instead of
        // checking right after the click.
        a.findViewById(R.id.m_commit).performClick();
        waitForToast("评论成功");
        assertTrue(a.isFinishing());
        MineEndpoints.Comment c = lastComment();
        assertEquals(o.id * 100 + 1, c.row_id);
        assertEquals("质量很好，物流也很快，推荐购买", c.content);
        assertEquals(4, c.goods_num);
        assertEquals(3, c.miaoshu_num);
        assertEquals(5, c.serve_num);
        // Reviewing moves the order from status 4 to 5 on the server.
        assertEquals(5, o.status);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        // Opens the same status "4,5", pay_status "1" tab that lists orders awaiting review, to
        // see how the reviewed order is drawn.
        intent.putExtra("status", "4,5");
        intent.putExtra("pay_status", "1");
        intent.putExtra("title", "待评价");
        final MyOrderActivity orders = open(MyOrderActivity.class, intent);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(orders, R.id.m_order_listview).getChildCount() == 1;
            }
        });
        // Lays the list out so its first card exists, then takes the first row of that card's
        // inner goods list.
        View row = ((android.view.ViewGroup) laidOut(orders, R.id.m_order_listview).getChildAt(0)
                .findViewById(R.id.m_item_all_order_recycler)).getChildAt(0);
        // Once the order is reviewed, the row hides the review button and shows the second variant
        // instead.
        assertEquals(View.GONE, row.findViewById(R.id.m_item_goos_pingjia).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.m_item_goos_pingjia1).getVisibility());
    }

    /**
     * Three rejected submissions in a row fix the order of the checks: blank text first, then a
     * zero star bar, then fewer than ten characters. The last assertions prove that none of them
     * reached the server.
     */
    @Test
    public void reviewNeedsTextStarsAndTenCharacters() throws Exception {
        Users.User u = login("13100000002");
        int reviews = MineEndpoints.current.comments.size();
        AssessActivity a = openAssess(order(u, 4, 1));
        // Text of only spaces counts as empty, so the blank-text toast comes before any star or
        // length check.
        rate(a, 4, 4, 4, "   ");
        a.findViewById(R.id.m_commit).performClick();
        assertEquals("请填写商品描述", ShadowToast.getTextOfLatestToast());
        // One bar at 0 with long enough text isolates the zero-score check.
        rate(a, 4, 0, 4, "质量很好，物流也很快，推荐购买");
        a.findViewById(R.id.m_commit).performClick();
        assertEquals("亲~！您真的要给零分吗？他们会很伤心的哟~~", ShadowToast.getTextOfLatestToast());
        // Four characters is under the ten-character minimum while all the stars are set.
        rate(a, 4, 4, 4, "质量很好");
        a.findViewById(R.id.m_commit).performClick();
        assertEquals("不能少于十个字哦", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The comment count taken before the attempts is unchanged, so no rejected attempt stored
        // anything.
        assertEquals(reviews, MineEndpoints.current.comments.size());
    }

    /** Picks an album photo for the tile and waits until it is uploaded. */
    private static void addPhoto(final AssessActivity a, int tile, final int uploads) throws Exception {
        // Tapping a tile opens a chooser dialog, and its `m_photo` entry starts the album picker
        // for a result.
        a.findViewById(tile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_photo).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = new File(a.getCacheDir(), "review" + uploads + ".png");
        FileOutputStream out = new FileOutputStream(photo);
        // The width is 60 + uploads, so every call writes a different PNG; upload 3 is 63×60.
        Bitmap.createBitmap(60 + uploads, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        // Answers the picker as it returns a choice: RESULT_OK with a "select_result" list holding
        // the one file path.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // `uploads` is the running total of files the server has received across all calls, not a
        // count per tile.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.uploads.size() == uploads;
            }
        });
        // The upload's answer reaches the screen after the stand-in has stored the file.
        final String key = new ArrayList<>(server.uploads.keySet()).get(uploads - 1);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads the activity's private `imgList` by reflection, because the uploaded key
                // shows up there only after the server has answered.
                return ReflectionHelpers.<List<String>>getField(a, "imgList").contains(key);
            }
        });
        // Lets the upload's loading dialog close before the caller taps anything else.
        waitForLoading();
    }

    @Test
    public void photosAreUploadedRemovedFromTheLastTileAndSent() throws Exception {
        Users.User u = login("13100000003");
        // Grants storage and camera permissions up front so tapping a tile goes straight to the
        // chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        final AssessActivity a = openAssess(order(u, 4, 1));
        addPhoto(a, R.id.m_menmian1_icon, 1);
        // A filled tile reveals the next tile.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.findViewById(R.id.m_menmian2_icon).getVisibility() == View.VISIBLE;
            }
        });
        // A long press on the only filled tile removes its photo, and the second tile hides again.
        a.findViewById(R.id.m_menmian1_icon).performLongClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.m_menmian2_icon).getVisibility());

        // Uploads 2, 3 and 4 are cumulative. Tile 1 gets upload 2, tile 2 gets upload 3, and tile
        // 1 then gets upload 4 in place of upload 2.
        addPhoto(a, R.id.m_menmian1_icon, 2);
        addPhoto(a, R.id.m_menmian2_icon, 3);
        addPhoto(a, R.id.m_menmian1_icon, 4);
        rate(a, 5, 5, 5, "质量很好，物流也很快，推荐购买");
        a.findViewById(R.id.m_commit).performClick();
        waitForToast("评论成功");
        ArrayList<String> keys = new ArrayList<>(server.uploads.keySet());
        // The comment's images are tile 1 then tile 2, joined by ";": key 4 then key 3. Upload 2
        // was replaced and is not sent.
        assertEquals(keys.get(3) + ";" + keys.get(2), lastComment().comment_img);
    }
}
