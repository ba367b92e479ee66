package com.lorvaria.cleaner.launch.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The common splash's ad view: the VIP-ticket splash view, whose tips and progress it can hide.
 */
public class StartupView extends VipTicketStartupView {

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        progressBar.setVisibility(GONE);
        tipsView.setVisibility(GONE);
    }
}
