/*
 * Drives the football screens in Robolectric. Each test starts an activity with ScreenTest.start
 * and its string extras. Screens that fetch over OkGo get settle before their views are read, and
 * list screens are read at once through text and rowTitle. Row clicks are checked with
 * assertStarted, which takes the next intent the screen launched. Posting a comment depends on the
 * "isLogin" flag kept through RxSPTool. After goOffline, every request in that test fails.
 */
package com.welsatro.keji.gamego;

import android.app.Activity;
import android.widget.ListView;

import com.welsatro.keji.gamego.activity.FootBallBuLuoActivity;
import com.welsatro.keji.gamego.activity.FootBallMatchActivity;
import com.welsatro.keji.gamego.activity.FootBallNewsActivity;
import com.welsatro.keji.gamego.activity.FootballBuLuoDetailActivity;
import com.welsatro.keji.gamego.activity.LoginActivity;
import com.welsatro.keji.gamego.activity.PokerDetailActivity;
import com.welsatro.keji.gamego.utils.RxSPTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The football screens: news and posts, fixtures, and the team forums with their comments.
 */
public class FootballTest extends ScreenTest {

    /**
     * Every list screen here keeps its rows in the view with id list_view, so the same lookup
     * serves news, fixtures, forums and post comments.
     */
    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.list_view);
    }

    /**
     * Opens forum type "2" and clicks its first row, then builds the post from the exact intent
     * the forum launched. The post therefore gets the same ID, name, title and head extras a real
     * tap passes. Its title starts with that forum's prefix, as the comment test checks.
     */
    private static FootballBuLuoDetailActivity brazilPost() {
        FootBallBuLuoActivity forum = start(FootBallBuLuoActivity.class, "type", "2");
        list(forum).performItemClick(null, 0, 0);
        return Robolectric.buildActivity(FootballBuLuoDetailActivity.class,
                assertStarted(forum, FootballBuLuoDetailActivity.class)).setup().get();
    }

    @Test
    public void newsTypesLoadTheirFileAndTitleAndRowsOpenThePost() {
        // Each case is {type extra, expected screen title, expected prefix of row 0}.
        String[][] cases = {{"1", "英超热讯", "英超："}, {"8", "国际资讯", "国际："}, {"12", "人物志", "人物志："},
                {"17", "张路专栏", "专栏戊："}};
        // Declared outside the loop so the click afterwards acts on the last screen started, type
        // "17".
        FootBallNewsActivity news = null;
        for (String[] c : cases) {
            news = start(FootBallNewsActivity.class, "type", c[0]);
            assertEquals(c[1], text(news, R.id.tv_title_desc));
            assertTrue(rowTitle(list(news), 0).startsWith(c[2]));
        }
        // Position 1 is the second row; ID "9002" is that row's post in the type-17 list.
        list(news).performItemClick(null, 1, 1);
        assertStarted(news, PokerDetailActivity.class, "ID", "9002");
    }

    @Test
    public void postShowsItsTitleAndBody() throws InterruptedException {
        PokerDetailActivity post = start(PokerDetailActivity.class, "ID", "9001");
        // The post arrives through an OkGo callback, so settle must run first or the views would
        // be read before the answer fills them.
        settle();
        assertEquals("赛后观察：比赛的三个关键时刻", text(post, R.id.tv_title_desc));
        assertTrue(text(post, R.id.tv_content).startsWith("比赛的三个关键时刻。"));
    }

    @Test
    public void fixtureTypesLoadTheirLeague() {
        // Each case is {type extra, full title of row 0}; the screen title is the same for every
        // league.
        String[][] cases = {{"1", "曼城 VS 阿森纳"}, {"3", "多特蒙德 VS 勒沃库森"}, {"6", "马赛 VS 里昂"}};
        for (String[] c : cases) {
            FootBallMatchActivity match = start(FootBallMatchActivity.class, "type", c[0]);
            assertEquals("赛程", text(match, R.id.tv_title_desc));
            assertEquals(c[1], rowTitle(list(match), 0));
        }
    }

    @Test
    public void forumTypesLoadTheirTeamAndRowsOpenThePost() {
        // Each case is {type extra, team shown as title, prefix of row 0}.
        String[][] cases = {{"1", "阿根廷", "阿根廷部落："}, {"6", "英格兰", "英国部落："}, {"8", "法国", "法国部落："}};
        FootBallBuLuoActivity forum = null;
        for (String[] c : cases) {
            forum = start(FootBallBuLuoActivity.class, "type", c[0]);
            assertEquals(c[1], text(forum, R.id.tv_title_desc));
            assertTrue(rowTitle(list(forum), 0).startsWith(c[2]));
        }
        // After the loop forum is the type-8 screen. Row 0 must hand over its ID, author, title
        // and avatar URL. The expected title is read back from the same row, so the check follows
        // the data.
        list(forum).performItemClick(null, 0, 0);
        assertStarted(forum, FootballBuLuoDetailActivity.class, "ID", "9101", "name", "看球的阿杰",
                "title", rowTitle(list(forum), 0), "head", "http://img.gamego.example/fra_avatar1.png");
    }

    @Test
    public void forumPostShowsThePostAndCommentsAndTakesAComment() throws InterruptedException {
        // Logged in before the post opens, so send submits the comment instead of opening
        // LoginActivity as it does in sendingNeedsLoginAndNonBlankText.
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        FootballBuLuoDetailActivity post = brazilPost();
        settle();
        assertEquals("球聊圈", text(post, R.id.tv_title_desc));
        assertTrue(text(post, R.id.tv_title).startsWith("巴西部落："));
        assertEquals("看球的阿杰", text(post, R.id.tv_name));
        assertTrue(text(post, R.id.tv_content).startsWith("桑巴军团的边路进攻"));
        assertEquals("看台球迷", rowTitle(list(post), 0));
        type(post, R.id.et_say, "支持");
        click(post, R.id.tv_send);
        // The input box is cleared as soon as send is pressed, before the submission finishes.
        assertEquals("", text(post, R.id.et_say));
        // The success toast does not appear at once. The test waits 1.5 s of real time, then
        // settles so anything posted to the main thread meanwhile runs.
        Thread.sleep(1500);
        settle();
        assertEquals("提交成功，请静待审核评论内容", toast());
        // By the time the toast shows, no thread may still run code of the post screen's inner
        // classes.
        assertNoThreadRuns(FootballBuLuoDetailActivity.class);
    }

    @Test
    public void sendingNeedsLoginAndNonBlankText() {
        // No login flag is set in this test before the first post, so send opens LoginActivity.
        FootballBuLuoDetailActivity post = brazilPost();
        type(post, R.id.et_say, "支持");
        click(post, R.id.tv_send);
        assertStarted(post, LoginActivity.class);
        RxSPTool.putBoolean(post, "isLogin", true);
        // A fresh post is opened after setting the flag, so the second half runs logged in.
        post = brazilPost();
        // Text of spaces only counts as blank, so the empty-comment toast appears.
        type(post, R.id.et_say, "  ");
        click(post, R.id.tv_send);
        assertEquals("评论不能为空", toast());
    }

    @Test
    public void unknownPostsShowTheRateLimitToast() throws InterruptedException {
        // ID "0" is the case the test server answers in a way that makes the detail screens show
        // the rate-limit toast.
        start(PokerDetailActivity.class, "ID", "0");
        settle();
        assertEquals("请求数据频率过快", toast());
        // Cleared so the next assertion reads the forum post's toast, not the one just shown.
        ShadowToast.reset();
        // Started directly rather than through brazilPost, so the post gets ID "0" without a forum
        // click.
        start(FootballBuLuoDetailActivity.class, "ID", "0", "content", "");
        settle();
        assertEquals("请求数据频率过快", toast());
    }

    @Test
    public void failedRequestsCloseTheDialogAndSaySo() throws InterruptedException {
        // From here on the OkGo client points at a stopped server, so both screens' requests fail.
        goOffline();
        start(PokerDetailActivity.class, "ID", "9001");
        settle();
        assertFailureShown();
        ShadowToast.reset();
        start(FootballBuLuoDetailActivity.class, "ID", "9101", "content", "");
        settle();
        assertFailureShown();
    }
}
