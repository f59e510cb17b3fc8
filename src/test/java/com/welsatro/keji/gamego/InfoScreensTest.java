/*
 * Covers the remaining list and detail screens. List screens take a type extra and are read at
 * once. Network screens are settled before their views are read, and clicks are followed by
 * assertStarted on the launched intent. Some screens are checked through other views: a WebView's
 * loaded HTML via its shadow, an ImageView's drawable or layout size, and the system wallpaper via
 * the WallpaperManager shadow. The last test starts four network screens with no extras against a
 * stopped server.
 */
package com.welsatro.keji.gamego;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.welsatro.keji.gamego.activity.BasketBallNewsActivity;
import com.welsatro.keji.gamego.activity.BiZhiActivity;
import com.welsatro.keji.gamego.activity.DecoratePlanDetailActivity;
import com.welsatro.keji.gamego.activity.DetailActivity;
import com.welsatro.keji.gamego.activity.ImageActivity;
import com.welsatro.keji.gamego.activity.ImageActivity2;
import com.welsatro.keji.gamego.activity.JianNewsDetailActivity;
import com.welsatro.keji.gamego.activity.JianNewsListActivity;
import com.welsatro.keji.gamego.activity.JieQiDetailActivity;
import com.welsatro.keji.gamego.activity.StringActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Basketball, fitness, solar-term, lottery, design-case, wallpaper and picture screens.
 */
public class InfoScreensTest extends ScreenTest {

    @Test
    public void basketballNewsOpensTheArticle() {
        // Each pair is {type extra, league name}; the name is both the screen title and the prefix
        // of row 0.
        for (String[] type : new String[][]{{"1", "CBA"}, {"2", "NBA"}}) {
            BasketBallNewsActivity news = start(BasketBallNewsActivity.class, "type", type[0]);
            assertEquals(type[1], text(news, R.id.tv_title_desc));
            ListView list = news.findViewById(R.id.list_view);
            assertTrue(rowTitle(list, 0).startsWith(type[1] + "："));
            list.performItemClick(null, 0, 0);
            // The article is handed over as HTML in the content extra, so no further request is
            // needed to show it.
            assertTrue(assertStarted(news, StringActivity.class).getStringExtra("content").startsWith("<p>"));
        }
    }

    @Test
    public void stringScreenShowsTheHtmlAsText() {
        StringActivity article = start(StringActivity.class, "content", "<p>技巧挑战赛</p>");
        assertEquals("资讯详情", text(article, R.id.tv_title_desc));
        // The paragraph tags are dropped on display; trim allows for whitespace around the
        // converted text.
        assertEquals("技巧挑战赛", text(article, R.id.tv_content).trim());
    }

    @Test
    public void fitnessListsOpenTheirArticles() {
        // Each case is {type extra, title, prefix of row 0}; every type's second row opens article
        // "7002".
        String[][] types = {{"1", "基础", "热身："}, {"3", "强化", "瘦身："}, {"5", "健身战疫", "干货："}};
        for (String[] type : types) {
            JianNewsListActivity news = start(JianNewsListActivity.class, "type", type[0]);
            assertEquals(type[1], text(news, R.id.tv_title_desc));
            ListView list = news.findViewById(R.id.list_view);
            assertTrue(rowTitle(list, 0).startsWith(type[2]));
            list.performItemClick(null, 1, 1);
            assertStarted(news, JianNewsDetailActivity.class, "ID", "7002");
        }
    }

    @Test
    public void fitnessArticleShowsItsPageInTheWebView() throws InterruptedException {
        JianNewsDetailActivity article = start(JianNewsDetailActivity.class, "ID", "7001");
        settle();
        WebView web = article.findViewById(R.id.web);
        // The page reaches the WebView through loadDataWithBaseURL, so the shadow's last such call
        // holds the fetched HTML.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>运动前的热身</h3>"));
    }

    @Test
    public void solarTermShowsItsPictureAndFetchedText() throws InterruptedException {
        // Each pair is {position extra, expected picture}. Position 0 shows ms_icon1 and 23 shows
        // ms_icon24, so position counts the pictures from zero.
        int[][] terms = {{0, R.mipmap.ms_icon1}, {23, R.mipmap.ms_icon24}};
        String[] texts = {"立春：", "大寒："};
        for (int i = 0; i < terms.length; i++) {
            // Built by hand because position is an int extra, while start only passes strings.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JieQiDetailActivity.class);
            Activity term = Robolectric.buildActivity(JieQiDetailActivity.class, intent.putExtra("position", terms[i][0]))
                    .setup().get();
            settle();
            assertTrue(text(term, R.id.tv_text).startsWith(texts[i]));
            ImageView image = term.findViewById(R.id.iv_image);
            assertEquals(terms[i][1], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void lotteryListsTheDrawsOrSaysThereAreNone() throws InterruptedException {
        // name becomes the title and value picks the draws; row 0 shows the value followed by the
        // issue.
        DetailActivity draws = start(DetailActivity.class, "name", "双色球", "value", "ssq");
        settle();
        assertEquals("双色球", text(draws, R.id.tv_title_desc));
        assertEquals("ssq 第2024025期", rowTitle(draws.findViewById(R.id.list_view), 0));
        // When there are rows, the no-data panel stays hidden.
        assertEquals(View.GONE, draws.findViewById(R.id.rl_no_info).getVisibility());

        // The value "xyz" brings no draws, so the panel is shown with its message.
        DetailActivity none = start(DetailActivity.class, "name", "未知", "value", "xyz");
        settle();
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_no_info).getVisibility());
        assertEquals("暂时没有数据哦~~", text(none, R.id.tv_no_info));
    }

    @Test
    public void designCaseShowsItsLabelsAndPicturesOrAnErrorForAnUnknownCase() throws InterruptedException {
        DecoratePlanDetailActivity plan = start(DecoratePlanDetailActivity.class, "ID", "8001");
        settle();
        assertEquals("简约北欧风两居室", text(plan, R.id.tv_title));
        assertEquals("户型：两室一厅", text(plan, R.id.tv_huxing));
        assertEquals("风格：北欧", text(plan, R.id.tv_style));
        assertEquals("卧室以柔和灯光营造氛围。", rowTitle(plan.findViewById(R.id.list_view), 1));

        // ID "404" is no known case, and the screen answers with the rate-limit toast.
        start(DecoratePlanDetailActivity.class, "ID", "404");
        settle();
        assertEquals("请求数据频率过快", toast());
    }

    @Test
    public void wallpaperIsSetOnlyAfterConfirming() throws InterruptedException {
        BiZhiActivity wallpaper = start(BiZhiActivity.class, "url", "http://img.gamego.example/bizhi.png");
        WallpaperManager manager = WallpaperManager.getInstance(wallpaper);
        click(wallpaper, R.id.iv_image);
        // Cancel in the confirm dialog leaves the system wallpaper unset.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        settle();
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        click(wallpaper, R.id.iv_image);
        // Only confirming sets the bitmap and shows the success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("壁纸设置成功", toast());
    }

    @Test
    public void picturePreviewShowsTheImageAtItsAddress() throws Exception {
        // Copies a bundled picture into the cache directory so the screen receives a real file
        // path as its url.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "preview.png");
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.mipmap.icon_head);
             FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        ImageView image = start(ImageActivity.class, "url", file.getPath()).findViewById(R.id.iv_image);
        // Glide waits for the view's first frame, then decodes on its own threads.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void longPictureFillsTheScreenWidthAtItsOwnRatio() {
        // Each pair is {type extra, height per 90 units of width}. For example, a width of 900
        // gives heights 4000 for type 1 and 3000 for type 2.
        int[][] types = {{1, 400}, {2, 300}};
        for (int[] type : types) {
            ImageView image = start(ImageActivity2.class, "type", "" + type[0]).findViewById(R.id.iv_image);
            int width = image.getLayoutParams().width;
            assertTrue(width > 0);
            // The delta of 1 allows for integer rounding in the screen's own height calculation.
            assertEquals(width * type[1] / 90, image.getLayoutParams().height, 1);
            assertNotNull(image.getDrawable());
        }
    }

    @Test
    public void failedRequestsCloseTheDialogAndSaySo() throws InterruptedException {
        goOffline();
        // Started with no extras; each screen still sends a request, which fails against the
        // stopped server.
        for (Class<? extends Activity> screen : Arrays.asList(JianNewsDetailActivity.class, JieQiDetailActivity.class,
                DetailActivity.class, DecoratePlanDetailActivity.class)) {
            ShadowToast.reset();
            start(screen);
            settle();
            assertFailureShown();
        }
    }
}
