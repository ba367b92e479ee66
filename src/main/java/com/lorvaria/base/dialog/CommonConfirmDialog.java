/*
 * A confirm dialog with a title, a subtitle and up to two buttons, whose texts are stored by
 * setters before the dialog is created. onCreate sets the window to a fixed resource width and
 * content height, then calls bindContent, which copies the stored texts into the layout views. A
 * null title or button text hides that view, while a null subtitle shows as empty text. A click on
 * either button goes to the matching listener method and is then reported to the Sensors Data
 * click tracker.
 */
package com.lorvaria.base.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvaria.base.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.BaseDialog;
import unnamed.ViewUtils;

public class CommonConfirmDialog extends BaseDialog implements View.OnClickListener {
    public ConfirmClickListener listener;
    public String title;
    public String subTitle;
    public String btnAText;
    public String btnBText;

    public CommonConfirmDialog(Activity context) {
        super(context, R.layout.common_confirm_dialog_layout);
    }

    public interface ConfirmClickListener {
        void onBtnAClick();

        void onBtnBClick();
    }

    public void setListener(ConfirmClickListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setBtnAText(String btnAText) {
        this.btnAText = btnAText;
    }

    public void setBtnBText(String btnBText) {
        this.btnBText = btnBText;
    }

    /**
     * Called at the end of onCreate, so only texts set before the dialog is created are shown; a
     * setter called later changes nothing on screen unless this runs again.
     */
    public final void bindContent() {
        TextView tvTitle = findViewById(R.id.business_common_confirm_title);
        TextView tvSubTitle = findViewById(R.id.business_common_confirm_subTitle);
        TextView btnA = findViewById(R.id.business_common_confirm_dialog_btn_a);
        TextView btnB = findViewById(R.id.business_common_confirm_dialog_btn_b);
        btnA.setOnClickListener(this);
        btnB.setOnClickListener(this);
        // 设置标题
        if (title != null) {
            tvTitle.setText(title);
        } else {
            ViewUtils.hide(tvTitle);
        }
        // 设置子标题
        tvSubTitle.setText(subTitle == null ? "" : subTitle);
        //设置按钮
        if (btnAText != null) {
            btnA.setText(btnAText);
        } else {
            ViewUtils.hide(btnA);
        }
        if (btnBText != null) {
            btnB.setText(btnBText);
        } else {
            ViewUtils.hide(btnB);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Neither branch dismisses the dialog, and with no listener set a button press does
        // nothing except the tracking call.
        int id = v.getId();
        if (id == R.id.business_common_confirm_dialog_btn_a) {
            if (listener != null) {
                listener.onBtnAClick();
            }

        } else if (id == R.id.business_common_confirm_dialog_btn_b) {
            if (listener != null) {
                listener.onBtnBClick();
            }
        }
        // Reached for every click, whichever view it came from and whether or not a listener
        // exists.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Resources resources = getContext().getResources();
        WindowManager.LayoutParams attr = window.getAttributes();
        // The width comes from a dimension resource rounded to whole pixels, and the height
        // follows the content.
        attr.width = resources.getDimensionPixelOffset(R.dimen.xysdk_common_confirm_dialog_width);
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        // Runs after super.onCreate and after the window size is set, so the views it looks up
        // already exist.
        bindContent();
    }
}
