// Stand-in for the support library's android.support.v4.app.FragmentActivity (not served by Maven
// Central): an Activity with a support fragment manager; resuming or pausing it resumes or pauses
// its fragments. From onSaveInstanceState or onStop until it starts again its state counts as
// saved, and a plain commit then throws.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    private FragmentManager mFragments;
    boolean mResumed;
    boolean mStateSaved;

    public FragmentManager getSupportFragmentManager() {
        if (mFragments == null) {
            mFragments = new FragmentManager(this, null);
        }
        return mFragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        mStateSaved = false;
        // Fragments resume inside onResume here; the library's does it later, from onPostResume.
        getSupportFragmentManager().resumeAll();
    }

    @Override
    protected void onPause() {
        mResumed = false;
        getSupportFragmentManager().pauseAll();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        mStateSaved = true;
        super.onStop();
    }
}
