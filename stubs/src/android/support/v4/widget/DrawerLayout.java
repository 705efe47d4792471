// Stand-in for the support library's android.support.v4.widget.DrawerLayout (not served by Maven
// Central): the child laid out with gravity start is the drawer, hidden until it is opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private View mDrawer;
    private DrawerListener mListener;

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only a child whose gravity is exactly START becomes the drawer; if several match,
            // the last one wins.
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
                mDrawer = child;
                mDrawer.setVisibility(GONE);
            }
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        mListener = listener;
    }

    /**
     * The gravity argument is ignored here; the library checks the drawer at that edge.
     */
    public boolean isDrawerOpen(int gravity) {
        return mDrawer != null && mDrawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        if (mDrawer != null && !isDrawerOpen(gravity)) {
            // Shows the drawer at once, without the library's slide animation.
            mDrawer.setVisibility(VISIBLE);
            mDrawer.bringToFront();
            if (mListener != null) {
                mListener.onDrawerOpened(mDrawer);
            }
        }
    }

    public void closeDrawer(int gravity) {
        if (isDrawerOpen(gravity)) {
            mDrawer.setVisibility(GONE);
            if (mListener != null) {
                mListener.onDrawerClosed(mDrawer);
            }
        }
    }

    public void closeDrawers() {
        closeDrawer(Gravity.START);
    }
}
