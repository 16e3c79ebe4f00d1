/*
 * Shows long-duration Material snackbars with an optional retry action and an optional anchor.
 * Every overload funnels into the four-argument info, which picks a parent view, builds the
 * snackbar and shows it. The int overloads first resolve the message as a string resource.
 */
package com.quavifen.oceannex.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.quavifen.oceannex.R;

@SuppressWarnings("unused")
public class CustomSnackbar {

    public static void info(Context context, String message) {
        info(context, null, message, null);
    }

    public static void info(Context context, int message) {
        info(context, null, context.getString(message), null);
    }

    public static void info(Context context, int message, View.OnClickListener onRetryListener) {
        info(context, null, context.getString(message), onRetryListener);
    }

    public static void info(Context context, View anchorView, String message) {
        info(context, anchorView, message, null);
    }

    public static void info(Context context, View anchorView, int message) {
        info(context, anchorView, context.getString(message), null);
    }

    public static void info(Context context, View anchorView, String message, View.OnClickListener onRetryListener) {
        View targetParent = findSuitableParent(context, anchorView);
        // A null parent, which happens with a non-Activity context and no anchor, means nothing is
        // shown.
        if (targetParent == null) return;

        Snackbar snackbar = Snackbar.make(
                context,
                targetParent,
                message,
                Snackbar.LENGTH_LONG
        );

        if (onRetryListener != null) {
            // The action is labelled with the retry string, and tapping it calls the given
            // listener.
            snackbar.setAction(context.getString(R.string.retry), onRetryListener);
        }

        if (anchorView != null) {
            // Anchoring places the snackbar above the anchor view instead of at the bottom edge of
            // the parent.
            snackbar.setAnchorView(anchorView);
        }

        snackbar.show();
    }

    /**
     * For an Activity, this prefers a CoordinatorLayout that is a direct child of the content
     * frame. For example, a FrameLayout content whose second child is a CoordinatorLayout returns
     * that child. Only that one level is searched, and failing a match the content view itself is
     * used. For any other context, the anchor view is returned, and it may be null.
     */
    private static View findSuitableParent(Context context, View anchorView) {
        if (context instanceof Activity) {
            View root = ((Activity) context).getWindow().getDecorView();
            View content = root.findViewById(android.R.id.content);

            // When the content view is itself a CoordinatorLayout, the search is skipped and the
            // content view is returned below.
            if (!(content instanceof CoordinatorLayout) && content instanceof ViewGroup) {
                ViewGroup contentGroup = (ViewGroup) content;
                for (int i = 0; i < contentGroup.getChildCount(); i++) {
                    View child = contentGroup.getChildAt(i);
                    if (child instanceof CoordinatorLayout) {
                        return child;
                    }
                }
            }

            return content;
        }

        return anchorView;
    }

}
