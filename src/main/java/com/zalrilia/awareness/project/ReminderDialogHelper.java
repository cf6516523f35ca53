/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalrilia.awareness.project;

public class ReminderDialogHelper {

}
