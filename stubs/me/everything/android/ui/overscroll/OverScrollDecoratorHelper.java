// Stand-in for me.everything:overscroll-decor-android (not served): instead of the library's
// bouncy over-scroll, the views get the platform's over-scroll glow, always on.
package me.everything.android.ui.overscroll;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;

    public static void setUpOverScroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    /** The platform's glow follows the list's own scroll direction, so orientation needs no handling. */
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
