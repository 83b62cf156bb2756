/*
 * Checks that each of MyAppsLog's five helpers writes at its own android.util.Log level, and that
 * nothing is written while the static showLogs flag is false. Robolectric's ShadowLog captures the
 * output per tag.
 */
package umer.accl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyAppsLogTest {

    @After
    public void restoreShowLogs() {
        // showLogs is static, so it is set back to true after each test for any later test that
        // logs.
        MyAppsLog.showLogs = true;
    }

    private static void logAll(String tag) {
        MyAppsLog.v(tag, "verbose");
        MyAppsLog.e(tag, "error");
        MyAppsLog.LogI(tag, "info");
        MyAppsLog.Logd(tag, "debug");
        MyAppsLog.Logw(tag, "warn");
    }

    @Test
    public void logsEachLevelOnlyWhileShowLogsIsOn() {
        logAll("On");
        List<Integer> levels = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("On")) {
            levels.add(item.type);
        }
        // The order matches the calls in logAll: v, e, LogI, Logd, Logw.
        assertEquals(Arrays.asList(Log.VERBOSE, Log.ERROR, Log.INFO, Log.DEBUG, Log.WARN), levels);
        assertEquals("warn", ShadowLog.getLogsForTag("On").get(4).msg);

        MyAppsLog.showLogs = false;
        logAll("Off");
        assertTrue(ShadowLog.getLogsForTag("Off").isEmpty());
    }
}
