// Stand-in for the support library's android.support.v4.app.ActivityCompat (r7 on Maven Central
// lacks checkSelfPermission): hands on to Context.checkSelfPermission.
package android.support.v4.app;

import android.content.Context;

public class ActivityCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
