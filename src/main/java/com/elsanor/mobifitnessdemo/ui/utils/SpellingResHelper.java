/*
 * Resolves string resource IDs through the Context it was built with, as a direct pass-through to
 * Context.getString.
 */
package com.elsanor.mobifitnessdemo.ui.utils;

import android.content.Context;

import androidx.annotation.StringRes;

public class SpellingResHelper {

    private final Context context;

    public SpellingResHelper(Context context) {
        this.context = context;
    }

    public String getString(@StringRes int id) {
        return context.getString(id);
    }
}
