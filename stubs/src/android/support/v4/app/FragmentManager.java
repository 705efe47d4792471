// Stand-in for the support library's android.support.v4.app.FragmentManager (not served by Maven
// Central): keeps the fragment shown in each container and runs committed transactions.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentManager {
    final FragmentActivity mActivity;
    final Fragment mParent;
    final Map<Integer, Fragment> mAdded = new LinkedHashMap<>();

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * This stub finds only container ids passed to replace. The support library also matches ids
     * given by a layout's fragment tag.
     */
    public Fragment findFragmentById(int id) {
        return mAdded.get(id);
    }

    ViewGroup findContainer(int id) {
        View root = mParent == null ? mActivity.getWindow().getDecorView() : mParent.getView();
        return root == null ? null : (ViewGroup) root.findViewById(id);
    }

    void resumeAll() {
        for (Fragment fragment : mAdded.values().toArray(new Fragment[0])) {
            if (fragment.mView != null) {
                fragment.performResume();
            }
        }
    }

    void pauseAll() {
        for (Fragment fragment : mAdded.values().toArray(new Fragment[0])) {
            if (fragment.mView != null) {
                fragment.performPause();
            }
        }
    }
}
