// Stand-in for the design library's android.support.design.widget.NavigationView (not served by
// Maven Central): its header is the layout's child view.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    private OnNavigationItemSelectedListener mListener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context) {
        super(context);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeaderView(int index) {
        return getChildAt(index);
    }

    /**
     * Stored, never called; the library's calls it on selection.
     */
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }
}
