// Stand-in for the support library's android.support.v4.app.Fragment (not served by Maven Central):
// a fragment hosted by a FragmentActivity, its view put into a container by FragmentManager; once
// replaced it is detached, and getActivity() returns null.
package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity mActivity;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    Bundle mArguments;
    View mView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mActivity;
    }

    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mActivity, this);
        }
        return mChildFragmentManager;
    }

    public View getView() {
        return mView;
    }

    /**
     * Detached, this throws NullPointerException; the library's throws IllegalStateException.
     */
    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    /** Called by the manager once the view is in its container, and again each time the activity resumes. */
    void performResume() {
        onResume();
        if (mChildFragmentManager != null) {
            mChildFragmentManager.resumeAll();
        }
    }

    /** Called each time the activity pauses, and when the fragment is replaced while resumed. */
    void performPause() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.pauseAll();
        }
        onPause();
    }
}
