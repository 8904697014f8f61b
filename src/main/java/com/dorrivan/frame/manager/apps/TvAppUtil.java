/*
 * Builds the main launcher intent for a given activity component.
 */
package com.dorrivan.frame.manager.apps;

import android.content.ComponentName;
import android.content.Intent;

public class TvAppUtil {

    /**
     * The launch intent of that activity.
     */
    public static Intent getIntent(ComponentName componentName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(componentName);
        // NEW_TASK lets a non-activity context start it; RESET_TASK_IF_NEEDED applies when an
        // existing task is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }
}
