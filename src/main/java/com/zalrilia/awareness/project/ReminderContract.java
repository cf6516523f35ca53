package com.zalrilia.awareness.project;

import android.net.Uri;

/**
 * URIs and columns of ReminderProvider. Rows have _id, title, content, time (milliseconds) and
 * type (a ReminderType name).
 */
public final class ReminderContract {
    public static final String AUTHORITY = "com.zalrilia.awareness.project.reminders";

    private ReminderContract() {
    }

    /** Every reminder; append an id for one row. */
    public static final class All {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/reminders");
    }

    /** Alert reminders only; append an id for one row. */
    public static final class Alerts {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/alerts");
    }
}
