package com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Home's deep-clean loading view, shown while a scan runs.
 */
public class NewDeepCleanView extends FrameLayout {

    public NewDeepCleanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
