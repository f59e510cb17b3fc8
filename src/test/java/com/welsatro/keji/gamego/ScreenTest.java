package com.welsatro.keji.gamego;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the screen tests: OkGo sends to the stand-in server; helpers start screens with their extras,
 * wait for network answers and read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Static, so the server starts once for the whole run and is shared by all tests.
     */
    private static OkHttpClient sClient;

    @Before
    public void pointOkGoAtStandIn() {
        if (sClient == null) {
            sClient = StandInServer.start().client();
        }
        // Set before every test because goOffline replaces the client.
        OkGo.getInstance().setOkHttpClient(sClient);
    }

    protected static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come as key/value pairs; an odd count runs past the end of the array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() runs create, start and resume, so the screen's first requests have already been
        // sent on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Points OkGo at a stand-in server that has stopped, so that every request fails.
     */
    protected static void goOffline() {
        StandInServer stopped = StandInServer.start();
        OkGo.getInstance().setOkHttpClient(stopped.client());
        // Stopped after its client is taken, so every call from that client fails to connect.
        stopped.stop();
    }

    /**
     * Waits until every OkGo call is answered, then runs the callbacks they posted to the main thread.
     */
    protected static void settle() throws InterruptedException {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits at most 500 × 20 ms, about ten seconds, then idles anyway. A call still pending
        // after that never gets its callback run.
        for (int i = 0; i < 500 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
        // Runs the callbacks that answered calls posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Asserts that a screen whose request failed closed its loading dialog and said so.
     */
    protected static void assertFailureShown() {
        // Assumes the screen showed a dialog; with none, getLatestDialog() is null and this
        // throws.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络请求失败", toast());
    }

    /**
     * Asserts that no thread still runs code of type's inner classes, such as a worker thread it started.
     */
    protected static void assertNoThreadRuns(Class<?> type) {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // Matching on "$" covers named and anonymous inner classes, such as a Runnable
                // that the screen started.
                assertFalse(frame.getClassName().startsWith(type.getName() + "$"));
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String rowTitle(ListView list, int position) {
        // Builds the row from the adapter, so it does not depend on the ListView having laid out
        // any rows. The position must be below the adapter's count.
        TextView title = list.getAdapter().getView(position, null, list).findViewById(R.id.tv_title);
        return title.getText().toString();
    }

    /**
     * Asserts that the next screen started from activity is type, with the given string extras.
     */
    protected static Intent assertStarted(Activity activity, Class<?> type, String... extras) {
        // Each call takes the next recorded start, so consecutive calls check starts in order. If
        // none is left, the intent is null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
        }
        return intent;
    }
}
