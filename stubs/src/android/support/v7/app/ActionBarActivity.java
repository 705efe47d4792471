// Stand-in for appcompat-v7's android.support.v7.app.ActionBarActivity (not served by Maven
// Central): a FragmentActivity whose support action bar is the framework's action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class ActionBarActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
