package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The app's top bar: a row holding a page's back button and title.
 */
public class CommonActionBar extends RelativeLayout {

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
