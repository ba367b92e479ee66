/*
 * A blank view that sizes itself to the full parent width and the status bar height, so it can
 * take the status bar's place in a layout.
 */
package com.lorvaria.base.utils.magnify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import unnamed.StatusBarUtils;

public class FakeStatusBar extends View {

    public FakeStatusBar(Context context) {
        this(context, null);
    }

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout params do not exist yet while the constructor runs, so the sizing is posted until
        // after the view has been attached.
        post(() -> applyStatusBarHeight());
    }


    private void applyStatusBarHeight() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext().getResources());
        setLayoutParams(layoutParams);
    }
}
