package com.mibenor.packageavailabilitychecker.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * A collection of common UI utility methods
 */
public class UiUtil {
    /**
     * Dismisses the soft keyboard if necessary
     *
     * @param anyView any view that is on the screen currently
     */
    public static void hideSoftKeyboard(View anyView) {
        // Passing no window skips the soft-input-mode change and only asks the input method to
        // hide.
        hideSoftKeyboard(null, anyView);
    }

    public static void hideSoftKeyboard(Window window, View anyView) {

        // Clear the 'state_hidden' bit from the window's soft input mode
        if (window != null) {
            final int softInputMode = window.getAttributes().softInputMode;
            window.setSoftInputMode(softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        if (anyView == null) return;

        final InputMethodManager imm = (InputMethodManager) anyView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // An inactive input method has no keyboard showing, so there is nothing to hide.
        if (!imm.isActive()) return;

        // A false return means the hide request was not carried out for this view's window token.
        if (!imm.hideSoftInputFromWindow(anyView.getWindowToken(), 0)) {
            if (!imm.isActive()) return;
            // hideSoftInputFromWindow failed: ask the hosting activity's window to hide it instead
            Activity activity = scanForActivity(anyView.getContext());
            if (activity != null) {
                window = activity.getWindow();
                final int softInputMode = window.getAttributes().softInputMode;
                window.setSoftInputMode((softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. Returns null when the chain ends
     * without one.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        return null;
    }
}
