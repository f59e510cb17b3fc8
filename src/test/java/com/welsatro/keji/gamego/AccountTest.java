/*
 * Robolectric tests that drive the account screens through their views and check the toasts,
 * started activities, dialogs and values in the "config" preferences read through RxSPTool. Stored
 * keys link the screens: registration and password reset change which passwords login accepts, the
 * account screen reads isLogin when it resumes, and the profile screen saves name, addr and
 * headPath. The avatar test follows the whole chain: camera permission request, image source
 * dialog, camera or gallery result, then the UCrop step.
 */
package com.welsatro.keji.gamego;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welsatro.keji.gamego.activity.AcountMangActivity;
import com.welsatro.keji.gamego.activity.AgreementActivity;
import com.welsatro.keji.gamego.activity.EditTextActivity;
import com.welsatro.keji.gamego.activity.EditUserinfoActivity;
import com.welsatro.keji.gamego.activity.EmptyActivity;
import com.welsatro.keji.gamego.activity.FeedBackActivity;
import com.welsatro.keji.gamego.activity.LoginActivity;
import com.welsatro.keji.gamego.activity.RegisterActivity;
import com.welsatro.keji.gamego.activity.ResetPwdActivity;
import com.welsatro.keji.gamego.utils.RxSPTool;
import com.welsatro.keji.gamego.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, registration and the account screens.
 */
public class AccountTest extends ScreenTest {
    /**
     * The toast shown whenever a phone and password pair is rejected.
     */
    private static final String WRONG = "您输入的账号密码有误,请确认后重新输入";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts a fresh LoginActivity, fills both fields and taps login. Callers read the outcome
     * from isFinishing and the latest toast.
     */
    private static LoginActivity logIn(String phone, String pwd) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, pwd);
        click(login, R.id.bt_login);
        return login;
    }

    @Test
    public void registeredUserLogsIn() {
        // Checks the empty-field toasts in order, account before password. A successful
        // registration opens login and finishes, and the same credentials then log in and set
        // isLogin.
        RegisterActivity register = start(RegisterActivity.class);
        assertEquals("注册", text(register, R.id.bt_login));
        click(register, R.id.tv_register);
        assertStarted(register, AgreementActivity.class);
        click(register, R.id.bt_login);
        assertEquals("请输入账号", toast());
        type(register, R.id.et_phone, "13800000000");
        click(register, R.id.bt_login);
        assertEquals("请输入密码", toast());
        type(register, R.id.et_password, "abc123");
        click(register, R.id.bt_login);
        assertEquals("注册成功", toast());
        assertStarted(register, LoginActivity.class);
        assertTrue(register.isFinishing());
        assertTrue(logIn("13800000000", "abc123").isFinishing());
        assertEquals("登录成功", toast());
        assertTrue(RxSPTool.getBoolean(app(), "isLogin"));
    }

    @Test
    public void loginChecksFieldsAccountsRepeatedTapsAndLoginState() throws InterruptedException {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.bt_login);
        assertEquals("请输入账号", toast());
        // A second tap right after the first is refused as a repeat. The 4.1-second sleep waits
        // long enough for the next tap to be checked normally.
        click(login, R.id.bt_login);
        assertEquals("请勿多次点击", toast());
        Thread.sleep(4100);
        type(login, R.id.et_phone, "13000000000");
        click(login, R.id.bt_login);
        assertEquals("请输入密码", toast());
        // In this test 13000000000 / 111111 logs in without being registered first; another
        // password is rejected and the screen stays open.
        assertFalse(logIn("13000000000", "222222").isFinishing());
        assertEquals(WRONG, toast());
        assertTrue(logIn("13000000000", "111111").isFinishing());
        assertEquals("登录成功", toast());
        assertEquals("13000000000", RxSPTool.getString(app(), "phone"));
        // Once isLogin is set, another attempt only shows 已登录 and leaves the screen open.
        login = logIn("13000000000", "111111");
        assertEquals("已登录", toast());
        assertFalse(login.isFinishing());
        // From login, the register link opens registration and finishes the login screen.
        click(login, R.id.tv_register);
        assertStarted(login, RegisterActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void agreementShowsTheTermsAndGoesBack() {
        AgreementActivity agreement = start(AgreementActivity.class);
        assertEquals("用户注册协议", text(agreement, R.id.tv_title_desc));
        assertEquals(agreement.getString(R.string.agreement), text(agreement, R.id.tv_content));
        // The left title view acts as the back control.
        click(agreement, R.id.tv_title_left);
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void accountRowsFollowTheLoginState() {
        // Built through a controller instead of start so the test can pause and resume it. The
        // label is refreshed on resume, which is how later isLogin changes show up.
        ActivityController<AcountMangActivity> controller = Robolectric.buildActivity(AcountMangActivity.class).setup();
        AcountMangActivity account = controller.get();
        assertEquals("用户登录", text(account, R.id.tv_login));
        // While logged out, each of the three rows leads to login.
        for (int row : new int[]{R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3}) {
            click(account, row);
            assertStarted(account, LoginActivity.class);
        }
        RxSPTool.putBoolean(app(), "isLogin", true);
        // Writing the preference alone does not update the screen; the pause and resume cycle
        // makes it read isLogin again.
        controller.pause().resume();
        assertEquals("用户退出", text(account, R.id.tv_login));
        // ll_home_2 opens EditTextActivity with type "2", the invite-code mode checked in the
        // edit-text test.
        click(account, R.id.ll_home_2);
        assertStarted(account, EditTextActivity.class, "type", "2");
        click(account, R.id.ll_home_3);
        assertStarted(account, ResetPwdActivity.class);
        // While logged in, ll_home_1 asks for confirmation first. Cancel closes the dialog and
        // keeps isLogin; sure clears isLogin and opens login.
        click(account, R.id.ll_home_1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(RxSPTool.getBoolean(app(), "isLogin"));
        click(account, R.id.ll_home_1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(RxSPTool.getBoolean(app(), "isLogin"));
        assertStarted(account, LoginActivity.class);
        controller.pause().resume();
        assertEquals("用户登录", text(account, R.id.tv_login));
    }

    @Test
    public void resetPasswordIsTheOneLoginTakes() {
        // Seeds the stored phone and pwd directly, so the reset can be checked against login
        // afterwards.
        RxSPTool.putString(app(), "phone", "13800000000");
        RxSPTool.putString(app(), "pwd", "old123");
        ResetPwdActivity reset = start(ResetPwdActivity.class);
        click(reset, R.id.tv_save);
        assertEquals("请输入新密码", toast());
        type(reset, R.id.et_password, "new456");
        // A difference of one trailing character is enough to be rejected.
        type(reset, R.id.et_password_again, "new45");
        click(reset, R.id.tv_save);
        assertEquals("两次输入的密码不一致", toast());
        type(reset, R.id.et_password_again, "new456");
        click(reset, R.id.tv_save);
        assertEquals("密码修改成功", toast());
        assertTrue(reset.isFinishing());
        // After the reset the old password no longer logs in, and the new one does.
        assertFalse(logIn("13800000000", "old123").isFinishing());
        assertEquals(WRONG, toast());
        assertTrue(logIn("13800000000", "new456").isFinishing());
        assertEquals("登录成功", toast());
    }

    @Test
    public void editTextSavesNicknamesAndRejectsInviteCodes() {
        EditTextActivity nick = start(EditTextActivity.class, "type", "1");
        assertEquals("设置昵称", text(nick, R.id.tv_title_desc));
        // A single space is treated as an empty nickname.
        type(nick, R.id.et_name, " ");
        click(nick, R.id.tv_save);
        assertEquals("请输入昵称", toast());
        type(nick, R.id.et_name, "小明");
        click(nick, R.id.tv_save);
        assertEquals("小明", RxSPTool.getString(app(), "name"));
        assertTrue(nick.isFinishing());
        EditTextActivity invite = start(EditTextActivity.class, "type", "2");
        assertEquals("拜师父", text(invite, R.id.tv_title_desc));
        // Invite mode limits input to digits.
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) invite.findViewById(R.id.et_name)).getInputType());
        click(invite, R.id.tv_save);
        assertEquals("请输入邀请码", toast());
        // A well-formed code such as 123456 is still rejected, and the screen stays open.
        type(invite, R.id.et_name, "123456");
        click(invite, R.id.tv_save);
        assertEquals("您输入的邀请码无效，请确认后重新输入", toast());
        assertFalse(invite.isFinishing());
    }

    @Test
    public void profileShowsStoredValuesAndSaveKeepsNonEmptyOnes() {
        // With only phone stored, the name field shows the phone.
        RxSPTool.putString(app(), "phone", "13800000000");
        EditUserinfoActivity edit = start(EditUserinfoActivity.class);
        assertEquals("13800000000", text(edit, R.id.et_name));
        RxSPTool.putString(app(), "name", "小明");
        RxSPTool.putString(app(), "addr", "上海");
        // Restarting the screen picks up values stored after the first start.
        edit = start(EditUserinfoActivity.class);
        assertEquals("小明", text(edit, R.id.et_name));
        assertEquals("13800000000", text(edit, R.id.et_phone));
        // The phone is shown but cannot be edited.
        assertFalse(edit.findViewById(R.id.et_phone).isEnabled());
        assertEquals("上海", text(edit, R.id.et_addr));
        type(edit, R.id.et_name, "小红");
        // Save keeps only non-empty input: the new name replaces the old one, while the blank
        // address leaves 上海 stored.
        type(edit, R.id.et_addr, " ");
        click(edit, R.id.tv_save);
        assertEquals("小红", RxSPTool.getString(app(), "name"));
        assertEquals("上海", RxSPTool.getString(app(), "addr"));
        assertTrue(edit.isFinishing());
    }

    /**
     * Takes the next activity started for a result, checks its request code and returns its
     * intent.
     */
    private static Intent next(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /**
     * The permission request shows up as a started activity carrying the permission names. This
     * checks that only CAMERA is asked for, then feeds back one result for it.
     */
    private static void answer(Activity edit, int result) {
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, names);
        // Answered as the system does, so the activity accepts the next request.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(
                PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    /**
     * Taps the avatar, grants the camera permission, taps camera or gallery in the chooser dialog
     * and returns the intent started with the expected request code.
     */
    private static Intent choose(Activity edit, int source, int requestCode) {
        click(edit, R.id.iv_head);
        answer(edit, PERMISSION_GRANTED);
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        return next(edit, requestCode);
    }

    @Test
    public void avatarGoesThroughPermissionChooserAndUCrop() {
        EditUserinfoActivity edit = start(EditUserinfoActivity.class);
        click(edit, R.id.iv_head);
        // A denied camera permission shows the settings tips dialog instead of the chooser.
        answer(edit, PERMISSION_DENIED);
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertSame(tips, ShadowDialog.getLatestDialog());
        assertEquals("当前应用缺少相机权限，无法上传照片。请点击\"设置\"-\"权限\"打开所需权限。",
                shadowOf(tips).getMessage().toString());
        Intent camera = choose(edit, R.id.tv_camera, 5001);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries no data, so the crop input is the URI RxPhotoTool stored
        // before the camera was launched.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = next(edit, UCrop.REQUEST_CROP);
        assertEquals(RxPhotoTool.imageUriFromCamera, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The crop's output is a file URI; its path is what save later stores as headPath.
        Uri cropped = Uri.fromFile(new File(edit.getCacheDir(), "cropped.jpeg"));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        Intent gallery = choose(edit, R.id.tv_file, 5002);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("file:///sdcard/picked.jpg");
        // A gallery pick returns its URI in the result data, and that URI becomes the crop input.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        crop = next(edit, UCrop.REQUEST_CROP);
        assertEquals(picked, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // A cancelled crop leaves the camera avatar in place.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_CANCELED, null);
        // Save stores the path of the last crop that succeeded.
        click(edit, R.id.tv_save);
        assertEquals(cropped.getPath(), RxSPTool.getString(app(), "headPath"));
    }

    @Test
    public void feedBackNeedsBothFields() {
        FeedBackActivity feedBack = start(FeedBackActivity.class);
        assertEquals("意见反馈", text(feedBack, R.id.tv_title_desc));
        // The feedback type spinner offers three entries.
        assertEquals(3, ((Spinner) feedBack.findViewById(R.id.spinner)).getCount());
        // The right title view submits, and the content is checked before the contact field.
        click(feedBack, R.id.tv_title_right);
        assertEquals("请输入反馈内容", toast());
        type(feedBack, R.id.et_desc, "闪退");
        click(feedBack, R.id.tv_title_right);
        assertEquals("请输入联系方式", toast());
        type(feedBack, R.id.et_contact, "13800000000");
        click(feedBack, R.id.tv_title_right);
        assertEquals("提交成功", toast());
        assertTrue(feedBack.isFinishing());
    }

    @Test
    public void emptyScreenShowsTitleAndMessageByType() {
        // Types 1 to 6, passed as strings, pick the title and message by index: type "3" shows
        // 提现记录 with its own message.
        String[] titles = {"我的消息", "任务记录", "提现记录", "我的加入", "我的访客", "我的收藏"};
        String[] messages = {"还没有任何消息哦", "您当前还没有完成任何任务哦", "您当前还没有任何提现记录哦",
                "您还没有加入任何圈子哦", "暂时没有访客来看你", "您还没有任何收藏哦"};
        for (int i = 0; i < titles.length; i++) {
            // Each pass starts a fresh activity with the next type.
            EmptyActivity empty = start(EmptyActivity.class, "type", "" + (i + 1));
            assertEquals(titles[i], text(empty, R.id.tv_title_desc));
            assertEquals(messages[i], text(empty, R.id.tv_name));
        }
    }
}
