// Stand-in for appcompat-v7's android.support.v7.app.ActionBarDrawerToggle (not served by Maven
// Central): the toolbar's navigation button, a plain icon, opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity mActivity;
    private final DrawerLayout mDrawerLayout;
    private final Toolbar mToolbar;
    private final int mOpenRes;
    private final int mCloseRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        mActivity = activity;
        mDrawerLayout = drawerLayout;
        mToolbar = toolbar;
        mOpenRes = openDrawerContentDescRes;
        mCloseRes = closeDrawerContentDescRes;
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });
    }

    public void syncState() {
        int size = Math.round(24 * mActivity.getResources().getDisplayMetrics().density);
        // A plain white square replaces the library's hamburger/arrow icon; it is 24 dp wide, so
        // 48 px at density 2.
        ShapeDrawable icon = new ShapeDrawable();
        icon.setIntrinsicWidth(size);
        icon.setIntrinsicHeight(size);
        icon.getPaint().setColor(Color.WHITE);
        mToolbar.setNavigationIcon(icon);
        boolean open = mDrawerLayout.isDrawerOpen(Gravity.START);
        mToolbar.setNavigationContentDescription(open ? mCloseRes : mOpenRes);
    }

    /**
     * Only open and close events arrive here; the library also reports slide progress.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
