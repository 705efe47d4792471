// Stand-in for the support library's android.support.v4.app.TaskStackBuilder (r7 on Maven Central
// lacks create()): wraps the framework's TaskStackBuilder.
package android.support.v4.app;

import android.content.Context;

public class TaskStackBuilder {
    private final android.app.TaskStackBuilder mBuilder;

    private TaskStackBuilder(android.app.TaskStackBuilder builder) {
        mBuilder = builder;
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(android.app.TaskStackBuilder.create(context));
    }
}
