// Stand-in for the support library's android.support.v4.app.FragmentTransaction (not served by
// Maven Central). A committed transaction runs on the main thread's next turn: the old fragment's
// view leaves the container, the new fragment's view goes in, then its lifecycle calls run. A plain
// commit after the activity's state was saved throws; commitAllowingStateLoss does not.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private int mContainerId;
    private Fragment mFragment;
    private int mEnter;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mContainerId = containerViewId;
        mFragment = fragment;
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        mEnter = enter;
        return this;
    }

    /**
     * Ignored here; the support library puts the transaction on the back stack.
     */
    public FragmentTransaction addToBackStack(String name) {
        return this;
    }

    public int commit() {
        if (mManager.mActivity.mStateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        return commitAllowingStateLoss();
    }

    public int commitAllowingStateLoss() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
        // Always 0 here, unlike the library's back stack id or negative number.
        return 0;
    }

    private void execute() {
        FragmentActivity activity = mManager.mActivity;
        ViewGroup container = mManager.findContainer(mContainerId);
        if (activity.isDestroyed() || container == null || mFragment == null) {
            return;
        }
        Fragment old = mManager.mAdded.put(mContainerId, mFragment);
        if (old != null && old.mView != null) {
            if (activity.mResumed) {
                old.performPause();
            }
            container.removeView(old.mView);
        }
        if (old != null) {
            old.mActivity = null;
        }
        mFragment.mActivity = activity;
        mFragment.mFragmentManager = mManager;
        View view = mFragment.onCreateView(LayoutInflater.from(activity), container, null);
        mFragment.mView = view;
        if (view != null) {
            container.addView(view);
            if (mEnter != 0) {
                view.startAnimation(AnimationUtils.loadAnimation(activity, mEnter));
            }
        }
        mFragment.onActivityCreated(null);
        if (activity.mResumed) {
            mFragment.performResume();
        }
    }
}
