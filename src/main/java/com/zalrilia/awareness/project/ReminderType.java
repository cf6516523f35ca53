package com.zalrilia.awareness.project;

/**
 * Kinds of reminder: an ALERT gets an alarm at its time, a NOTE does not.
 */
public enum ReminderType {
    ALERT, NOTE;

    /** The type stored under this name, or null for none. */
    public static ReminderType fromString(String type) {
        for (ReminderType t : values()) {
            if (t.name().equalsIgnoreCase(type)) {
                return t;
            }
        }
        return null;
    }
}
