/*
 * Checks both submit forms, each hosted in a bare FragmentActivity. When logged out, send opens
 * LoginActivity and keeps what was typed. When logged in, each send names the first field still
 * empty. Once all three fields are filled, send shows the success toast and empties them.
 */
package com.welsatro.keji.gamego;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.welsatro.keji.gamego.activity.LoginActivity;
import com.welsatro.keji.gamego.fragment.Fragment1;
import com.welsatro.keji.gamego.fragment.Fragment2;
import com.welsatro.keji.gamego.utils.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/**
 * The two submit forms, Fragment1 and Fragment2, in a bare host activity.
 */
public class FormFragmentTest extends ScreenTest {

    @Test
    public void formsSendLoggedOutUsersToLoginThenCheckAndClearTheirFields() {
        int[] fields = {R.id.et_xiaoqu, R.id.et_name, R.id.et_phone};
        String[] asks = {"请输入小区名称", "请输入您的称呼", "请输入您的联系方式"};
        for (Fragment form : new Fragment[]{new Fragment1(), new Fragment2()}) {
            // Reset at the start of each pass, because the previous form's pass ends with the flag
            // true.
            RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", false);
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            FragmentActivity host = controller.get();
            // commitNow attaches the form synchronously, so its views can be found on the host
            // straight away.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
            type(host, R.id.et_xiaoqu, "阳光小区");
            click(host, R.id.tv_send);
            assertStarted(host, LoginActivity.class);
            assertEquals("阳光小区", text(host, R.id.et_xiaoqu));
            RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
            controller.pause().resume();
            // A single space in the first field counts as empty, so the first logged-in send still
            // asks for that field.
            type(host, R.id.et_xiaoqu, " ");
            // Round i sends, expects the prompt for field i, then fills field i. So each prompt
            // proves that the earlier fields passed and that field i is the next one checked.
            for (int i = 0; i < fields.length; i++) {
                click(host, R.id.tv_send);
                assertEquals(asks[i], toast());
                // Splitting on spaces gives the three values in field order: index 0 for the first
                // field, 1 for the name, 2 for the phone.
                type(host, fields[i], "阳光小区 张先生 13800000000".split(" ")[i]);
            }
            click(host, R.id.tv_send);
            assertEquals("提交成功，客服24小时内会与您联系，请保持电话畅通。", toast());
            // A successful send empties all three fields.
            for (int field : fields) {
                assertEquals("", text(host, field));
            }
        }
    }
}
