/*
 * Marks the soft keyboard as open whenever a layout pass leaves the visible window's bottom more
 * than a quarter of the screen height above the screen's bottom.
 */
package com.elsanor.mobifitnessdemo.ui.utils;

import android.graphics.Rect;
import android.view.View;

public class KeyboardTracker {

    private boolean keyboardOpen;

    public KeyboardTracker(View view, int screenHeight) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            view.getWindowVisibleDisplayFrame(frame);
            // With height 2000, a bottom of 1200 leaves 800 > 500, open; a bottom of 1900 leaves
            // 100, closed.
            keyboardOpen = screenHeight - frame.bottom > screenHeight / 4;
        });
    }
}
