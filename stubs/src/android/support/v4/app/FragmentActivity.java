// Stand-in for the support library's android.support.v4.app.FragmentActivity (not served by Maven
// Central): an Activity with a support fragment manager; resuming it resumes its fragments.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManager mFragments;
    boolean mResumed;

    public FragmentManager getSupportFragmentManager() {
        if (mFragments == null) {
            mFragments = new FragmentManager(this, null);
        }
        return mFragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        getSupportFragmentManager().resumeAll();
    }

    @Override
    protected void onPause() {
        mResumed = false;
        super.onPause();
    }
}
