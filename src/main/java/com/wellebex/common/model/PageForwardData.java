/*
 * Asks for a page to be opened. All three fields are final and set once in the constructor, so the
 * object cannot change after it is posted.
 */
package com.wellebex.common.model;

import android.content.Context;
import android.content.Intent;

/**
 * A request to open a page, posted on the event bus: the context to start from, the page id and
 * the intent that carries the extras.
 */
public class PageForwardData {

    private final Context context;
    private final String activityId;
    private final Intent intent;

    /**
     * The context, the page id and the intent are stored as given. The constructor checks none of
     * them for null.
     */
    public PageForwardData(Context context, String activityId, Intent intent) {
        this.context = context;
        this.activityId = activityId;
        this.intent = intent;
    }

    public Context getContext() {
        return context;
    }

    public String getActivityId() {
        return activityId;
    }

    public Intent getIntent() {
        return intent;
    }
}
