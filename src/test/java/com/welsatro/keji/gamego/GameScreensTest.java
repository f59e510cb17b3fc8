/*
 * Runs the game screens in Robolectric. List screens, chosen by a "type" extra, are read straight
 * after start. Detail screens, chosen by an "ID" extra, fetch over OkGo and need settle before
 * their views are read. Row and banner clicks are checked with assertStarted, which takes the next
 * intent the screen launched. The last two tests run the four fetching screens twice: once with ID
 * "0", which brings the rate-limit toast, and once against a stopped server.
 */
package com.welsatro.keji.gamego;

import android.app.Activity;
import android.widget.ListView;

import com.welsatro.keji.gamego.activity.ShiGameDetailActivity;
import com.welsatro.keji.gamego.activity.ShiGameZhuanLanActivity;
import com.welsatro.keji.gamego.activity.ShiGameZhuanLanDetailActivity;
import com.welsatro.keji.gamego.activity.ShiGameZhuanTiActivity;
import com.welsatro.keji.gamego.activity.ShiGamelJiheActivity;
import com.welsatro.keji.gamego.activity.ShiGamelNewsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The game screens: platform news, collections, subjects, games, columns and topics.
 */
public class GameScreensTest extends ScreenTest {

    /**
     * All list screens here keep their rows in the view with id list_view.
     */
    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.list_view);
    }

    @Test
    public void newsTypesLoadTheirPlatformAndRowsOpenTheTopic() {
        // titles[i] and firsts[i] belong to type i + 1, so the loop covers types "1" to "4".
        String[] titles = {"Steam游戏资讯", "PS游戏资讯", "Xbox游戏资讯", "Switch游戏资讯"};
        String[] firsts = {"Steam：", "PS：", "Xbox：", "Switch："};
        ShiGamelNewsActivity news = null;
        for (int i = 0; i < titles.length; i++) {
            news = start(ShiGamelNewsActivity.class, "type", "" + (i + 1));
            assertEquals(titles[i], text(news, R.id.tv_title_desc));
            assertTrue(rowTitle(list(news), 0).startsWith(firsts[i]));
        }
        // After the loop news is the type-4 screen. Its second row opens the topic with that row's
        // ID and type "1".
        list(news).performItemClick(null, 1, 1);
        assertStarted(news, ShiGameZhuanLanDetailActivity.class, "ID", "1077001", "type", "1");
    }

    @Test
    public void collectionTypesLoadTheirPlatformAndRowsOpenTheSubject() {
        String[] titles = {"PC游戏大集合", "NS游戏大集合", "PS游戏大集合", "Xbox游戏大集合"};
        String[] firsts = {"PC专题：", "NS专题：", "PS专题：", "Xbox专题："};
        // Kept outside the loop so the row click after it acts on the type-4 collection.
        ShiGamelJiheActivity jihe = null;
        for (int i = 0; i < titles.length; i++) {
            jihe = start(ShiGamelJiheActivity.class, "type", "" + (i + 1));
            assertEquals(titles[i], text(jihe, R.id.tv_title_desc));
            assertTrue(rowTitle(list(jihe), 0).startsWith(firsts[i]));
        }
        list(jihe).performItemClick(null, 1, 1);
        // A collection row opens a subject, not a topic, and passes only the subject's ID.
        assertStarted(jihe, ShiGameZhuanTiActivity.class, "ID", "223");
    }

    @Test
    public void otherTypesFallBackToTheFirstFileWithNoTitle() {
        // Type "5" lies past the four known types. Both screens then show the type-1 rows with an
        // empty title.
        Activity news = start(ShiGamelNewsActivity.class, "type", "5");
        assertEquals("", text(news, R.id.tv_title_desc));
        assertTrue(rowTitle(list(news), 0).startsWith("Steam："));
        Activity jihe = start(ShiGamelJiheActivity.class, "type", "5");
        assertEquals("", text(jihe, R.id.tv_title_desc));
        assertTrue(rowTitle(list(jihe), 0).startsWith("PC专题："));
    }

    @Test
    public void subjectShowsItsHeaderAndGamesAndRowsOpenTheGame() throws InterruptedException {
        ShiGameZhuanTiActivity subject = start(ShiGameZhuanTiActivity.class, "ID", "222");
        // The subject header and games come from one request, so settle runs before any view is
        // read.
        settle();
        assertEquals("年度动作游戏精选", text(subject, R.id.tv_title));
        assertEquals("编辑挑选的几款动作佳作。", text(subject, R.id.tv_tips));
        // Row 1 is the second game; clicking it must pass that game's ID, "5002".
        assertEquals("星海传说", rowTitle(list(subject), 1));
        list(subject).performItemClick(null, 1, 1);
        assertStarted(subject, ShiGameDetailActivity.class, "ID", "5002");
    }

    @Test
    public void gameShowsItsNameAndIntroduction() throws InterruptedException {
        // ID "5003" picks the game whose name becomes the screen title and whose introduction
        // fills tv_text.
        ShiGameDetailActivity game = start(ShiGameDetailActivity.class, "ID", "5003");
        settle();
        assertEquals("王国远征", text(game, R.id.tv_title_desc));
        assertEquals("一款回合制策略游戏，玩家带领王国开拓新的领土。", text(game, R.id.tv_text));
    }

    @Test
    public void columnShowsItsHeaderAndTopicsAndRowsOpenTheTopic() throws InterruptedException {
        ShiGameZhuanLanActivity column = start(ShiGameZhuanLanActivity.class, "ID", "302");
        settle();
        assertEquals("游戏配乐与美术", text(column, R.id.tv_title));
        assertEquals("声音与画面如何为游戏加分。", text(column, R.id.tv_tips));
        // Row 0 is the column's first topic; the click below uses row 1, whose ID is "1077003".
        assertEquals("游戏音乐如何营造氛围", rowTitle(list(column), 0));
        list(column).performItemClick(null, 1, 1);
        assertStarted(column, ShiGameZhuanLanDetailActivity.class, "ID", "1077003");
    }

    @Test
    public void topicShowsItsBodyAndHotCommentsAndTakesOnlyANonEmptyComment() throws InterruptedException {
        // The topic gets both ID and type, the same pair the news list and home banner pass.
        ShiGameZhuanLanDetailActivity topic = start(ShiGameZhuanLanDetailActivity.class, "ID", "1077004", "type", "1");
        settle();
        assertEquals("详情", text(topic, R.id.tv_title_desc));
        assertTrue(text(topic, R.id.tv_content).startsWith("独立游戏开发者的一天："));
        assertEquals("路过的玩家", rowTitle(list(topic), 1));
        // Submitting with the box untouched shows the empty-comment toast.
        click(topic, R.id.tv_submit);
        assertEquals("请输入评论内容~", toast());
        type(topic, R.id.et_desc, "写得好");
        click(topic, R.id.tv_submit);
        // The success toast comes only after a delay. The test waits 1.5 s of real time, then
        // settles so the posted callback runs.
        Thread.sleep(1500);
        settle();
        assertEquals("提交成功，请等待审核评论内容", toast());
        // No thread may still run code of the topic screen's inner classes once the toast is
        // shown.
        assertNoThreadRuns(ShiGameZhuanLanDetailActivity.class);
    }

    @Test
    public void unknownIdsShowTheRateLimitToast() throws InterruptedException {
        // These four screens fetch by ID. ID "0" makes each of them show the rate-limit toast.
        for (Class<? extends Activity> screen : Arrays.asList(ShiGameZhuanTiActivity.class,
                ShiGameDetailActivity.class, ShiGameZhuanLanActivity.class, ShiGameZhuanLanDetailActivity.class)) {
            // Cleared each pass so toast() cannot return the previous screen's message.
            ShadowToast.reset();
            start(screen, "ID", "0");
            settle();
            assertEquals("请求数据频率过快", toast());
        }
    }

    @Test
    public void failedRequestsCloseTheDialogAndSaySo() throws InterruptedException {
        // Every request now fails, because the OkGo client points at a stopped server.
        goOffline();
        for (Class<? extends Activity> screen : Arrays.asList(ShiGameZhuanTiActivity.class,
                ShiGameDetailActivity.class, ShiGameZhuanLanActivity.class, ShiGameZhuanLanDetailActivity.class)) {
            ShadowToast.reset();
            // ID "222" is a known subject, so the failure toast comes from the stopped server and
            // not from an unknown ID.
            start(screen, "ID", "222");
            settle();
            assertFailureShown();
        }
    }
}
