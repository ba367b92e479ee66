/*
 * Provides a FrameLayout that adds no behaviour. It has only the XML-inflation constructor.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Home's file-recovery block.
 */
public class FileRecoveryAnalysisView extends FrameLayout {

    public FileRecoveryAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
