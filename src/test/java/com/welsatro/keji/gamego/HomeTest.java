/*
 * Opens HomeActivity afresh before each test and reaches its five pages through the pager adapter,
 * taking the view of the fragment getItem returns. Radio buttons pick the page, and the pager
 * ignores swipes. Back must be pressed twice within two seconds to finish. On each page, the
 * banners, shortcuts, rows and tabs are checked for the screen and extras they launch.
 */
package com.welsatro.keji.gamego;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatro.keji.gamego.activity.HomeActivity;
import com.welsatro.keji.gamego.activity.ShiGameZhuanLanActivity;
import com.welsatro.keji.gamego.activity.ShiGameZhuanLanDetailActivity;
import com.welsatro.keji.gamego.activity.ShiGameZhuanTiActivity;
import com.welsatro.keji.gamego.activity.ShiGamelJiheActivity;
import com.welsatro.keji.gamego.activity.ShiGamelNewsActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.shownToastCount;

/**
 * HomeActivity and its five pages.
 */
public class HomeTest extends ScreenTest {
    /**
     * Set by open before every test, so no state carries over between tests.
     */
    private HomeActivity home;

    @Before
    public void open() {
        home = start(HomeActivity.class);
    }

    /**
     * Reads the page's view through the adapter's getItem and the activity's vp field. Tests call
     * it only after the activity is set up, so the page views exist.
     */
    private View page(int position) {
        return ((FragmentPagerAdapter) home.vp.getAdapter()).getItem(position).getView();
    }

    private ListView list(int position) {
        return page(position).findViewById(R.id.list_view);
    }

    @Test
    public void radioButtonsSwitchTheFivePagesAndSwipingIsOff() {
        // buttons[i] and titles[i] go with page i.
        int[] buttons = {R.id.rb_home, R.id.rb_part_time_job, R.id.rb_message, R.id.rb_fourth, R.id.rb_personal};
        String[] titles = {"GameGo", "攻略组", "专栏", "排行榜", "点评角"};
        // Walks the buttons from last to first, so each click moves the pager off a different page
        // and the run ends on page 0.
        for (int i = buttons.length - 1; i >= 0; i--) {
            click(home, buttons[i]);
            assertEquals(i, home.vp.getCurrentItem());
            assertEquals(titles[i], ((TextView) page(i).findViewById(R.id.tv_title_desc)).getText().toString());
        }
        // A single ACTION_DOWN at (10, 10). With both intercept and touch returning false, the
        // pager takes no part in a drag.
        MotionEvent swipe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(home.vp.onInterceptTouchEvent(swipe));
        assertFalse(home.vp.onTouchEvent(swipe));
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() throws InterruptedException {
        // The first press only shows the press-again toast.
        home.onBackPressed();
        assertEquals("再按一次离开", toast());
        // The screen reads the wall clock, which Robolectric leaves running.
        Thread.sleep(2100);
        home.onBackPressed();
        assertEquals(2, shownToastCount());
        assertFalse(home.isFinishing());
        // Pressed at once after that, it falls inside the window and finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homePageListsNewsAndOpensBannersShortcutsAndRows() {
        View page = page(0);
        // Row 0 of the home list is a news item; its rows open topics, as the click at the end
        // checks.
        assertEquals("新闻：年度独立游戏展公布入围名单", rowTitle(list(0), 0));
        page.findViewById(R.id.image_view).performClick();
        assertStarted(home, ShiGameZhuanTiActivity.class, "ID", "222");
        page.findViewById(R.id.image_view2).performClick();
        assertStarted(home, ShiGameZhuanLanDetailActivity.class, "ID", "1077004", "type", "1");
        // Shortcuts 1 to 4 open news types 1 to 4, and shortcuts 5 to 8 open collection types 1 to
        // 4. For example, i = 5 gives ShiGamelJiheActivity with type 5 % 4 + 1 = 2.
        int[] shortcuts = {R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3, R.id.ll_home_4,
                R.id.ll_home_5, R.id.ll_home_6, R.id.ll_home_7, R.id.ll_home_8};
        for (int i = 0; i < shortcuts.length; i++) {
            page.findViewById(shortcuts[i]).performClick();
            assertStarted(home, i < 4 ? ShiGamelNewsActivity.class : ShiGamelJiheActivity.class, "type", "" + (i % 4 + 1));
        }
        list(0).performItemClick(null, 1, 1);
        assertStarted(home, ShiGameZhuanLanDetailActivity.class, "ID", "1077001", "type", "1");
    }

    @Test
    public void guidesPageOpensTheGuideTopic() {
        // The guides list opens topics by ID alone; only the ID extra is checked here.
        assertEquals("攻略：开放世界新手前十小时路线", rowTitle(list(1), 0));
        list(1).performItemClick(null, 0, 0);
        assertStarted(home, ShiGameZhuanLanDetailActivity.class, "ID", "1077004");
    }

    @Test
    public void columnPageOpensTheColumn() {
        assertEquals("专栏：聊聊游戏里的关卡设计", rowTitle(list(2), 0));
        // The column page's second row opens the column screen, not a topic.
        list(2).performItemClick(null, 1, 1);
        assertStarted(home, ShiGameZhuanLanActivity.class, "ID", "302");
    }

    @Test
    public void rankingTabsLoadTheirSixFiles() {
        // firsts[i] is the prefix of row 0 once tab i is selected.
        String[] firsts = {"动作：", "格斗：", "角色扮演：", "策略：", "模拟经营：", "体育："};
        TabLayout tab = page(3).findViewById(R.id.tab);
        assertEquals(6, tab.getTabCount());
        // Tabs are selected from last to first, so each select moves away from the tab chosen
        // before.
        for (int i = firsts.length - 1; i >= 0; i--) {
            tab.getTabAt(i).select();
            assertTrue(rowTitle(list(3), 0).startsWith(firsts[i]));
        }
    }

    @Test
    public void reviewTabsLoadTheirThreeFiles() {
        // firsts[i] is the prefix of row 0 once tab i is selected, with three tabs in all.
        String[] firsts = {"推荐点评：", "最新点评：", "期待点评："};
        TabLayout tab = page(4).findViewById(R.id.tab);
        assertEquals(3, tab.getTabCount());
        // Walked backward for the same reason as the ranking tabs, so selecting tab 0 at the end
        // is a real change.
        for (int i = firsts.length - 1; i >= 0; i--) {
            tab.getTabAt(i).select();
            assertTrue(rowTitle(list(4), 0).startsWith(firsts[i]));
        }
    }
}
