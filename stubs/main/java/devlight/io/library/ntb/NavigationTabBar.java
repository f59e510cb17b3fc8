// Stand-in for devlight's NavigationTabBar: HomeActivity only declares a field of this type.
package devlight.io.library.ntb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for NavigationTabBar: an empty view.
 */
public class NavigationTabBar extends View {

    /**
     * Draws nothing and takes no tab models, unlike the library's tab bar.
     */
    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
