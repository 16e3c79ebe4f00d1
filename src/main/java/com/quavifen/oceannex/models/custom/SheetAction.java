/*
 * Immutable record for an action: icon and title resource ids, an optional color resource and the
 * Runnable to run.
 */
package com.quavifen.oceannex.models.custom;

import androidx.annotation.Nullable;

public record SheetAction(int iconRes, int titleRes, @Nullable Integer colorRes, Runnable action) {
    /**
     * Shorter form that passes null for colorRes.
     */
    public SheetAction(int iconRes, int titleRes, Runnable action) {
        this(iconRes, titleRes, null, action);
    }
}
