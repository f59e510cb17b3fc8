// Stand-in for starting the app by hand: opens the launcher screen and prints what it shows.
package stubs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.welsatro.keji.gamego.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start, run as {@code mvn -B -q test -Dtest=Launch}: launches the app's launcher activity
 * against the stand-in server and prints the home screen's title, tab words and first news titles.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        StandInServer server = StandInServer.start();
        OkGo.getInstance().setOkHttpClient(server.client());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.tv_title_desc)).getText());
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.radio_group);
        StringBuilder words = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            words.append(' ').append(((RadioButton) tabs.getChildAt(i)).getText());
        }
        System.out.println(words);
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < Math.min(3, adapter.getCount()); i++) {
            TextView title = (TextView) adapter.getView(i, null, list).findViewById(R.id.tv_title);
            System.out.println("News " + (i + 1) + ": " + title.getText());
        }
        server.stop();
    }
}
