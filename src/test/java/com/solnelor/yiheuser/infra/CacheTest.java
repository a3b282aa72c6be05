package com.solnelor.yiheuser.infra;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.SeetingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** J11: the settings screen shows the size of the image cache and empties it. */
public class CacheTest extends AppTest {

    @Test
    public void cacheSizeIsShownAndClearingEmptiesIt() throws Exception {
        // Glide's singletons (and its disk cache's) outlive the test that made them, and Glide work left over from
        // earlier tests may still ask for the disk cache: both are set anew for this test's cache dir.
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(Glide.class, "glide", null);
        ReflectionHelpers.setStaticField(DiskLruCacheWrapper.class, "wrapper", ReflectionHelpers.callConstructor(DiskLruCacheWrapper.class,
                ReflectionHelpers.ClassParameter.from(File.class, cache), ReflectionHelpers.ClassParameter.from(int.class, 250 * 1024 * 1024)));
        try (RandomAccessFile image = new RandomAccessFile(new File(cache, "cached-image.0"), "rw")) {
            image.setLength(3 * 1024 * 1024 / 2);
        }
        SeetingActivity activity = open(SeetingActivity.class);
        final TextView size = (TextView) activity.findViewById(R.id.m_clear_size);
        assertEquals("1.50MB", size.getText().toString());

        activity.findViewById(R.id.m_seeting_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_alert_right).performClick();
        waitForToast("清除缓存成功");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return size.getText().toString().equals("0.00KB");
            }
        });
    }
}
