/*
 * A button that shows a text label over a looping Lottie ripple animation, configured from XML
 * attributes. The constructor inflates the layout into itself, reads the text and text colour from
 * the RippleButtonView styleable, then binds them to the views and loads the ripple set to repeat
 * forever. playRipple starts the loop.
 */
package com.lorvaria.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvaria.base.R;

import unnamed.LottieHelper;

public class RippleButtonView extends LinearLayout {
    /**
     * inflate with a non-null root returns that root, so this holds the button itself, not a
     * separate child.
     */
    public View rootView;                              //自定义按钮的外部View
    public SecurityLottieAnimationView rippleAnimation;                    //Lottie的涟漪动画
    public TextView tvBtn;                             //按钮文本
    public String text;                               //按钮的文本
    public int textColor;                             //按钮文本的颜色

    public RippleButtonView(@NonNull Context context) {
        this(context, null);
    }

    public RippleButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_ripple_buttom_view, this);
        readStyledAttributes(attrs);
        initViews();
    }

    /**
     * 读取自定义属性
     */
    public final void readStyledAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RippleButtonView);
        // Without the attribute the colour is -1, which as an ARGB int is opaque white.
        textColor = a.getColor(R.styleable.RippleButtonView_rbv_text_color, -1);
        // Null when the attribute is absent, which leaves the label empty.
        text = a.getString(R.styleable.RippleButtonView_rbv_text);
        a.recycle();
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        rippleAnimation = rootView.findViewById(R.id.lav_ripple);
        tvBtn = rootView.findViewById(R.id.tv_btn);
        //设置属性
        tvBtn.setText(text);
        tvBtn.setTextColor(textColor);
        LottieHelper.INSTANCE.loadAnimation(rippleAnimation, "common_ripple_btn.json");
        // The loop restarts from the first frame each time and runs until cancelled.
        rippleAnimation.setRepeatCount(ValueAnimator.INFINITE);
        rippleAnimation.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * 播放动画
     */
    public void playRipple() {
        // On systems below Android 8 the wrapper view ignores this call, so no ripple plays there.
        rippleAnimation.playAnimation();
    }

    public TextView getTvBtn() {
        return tvBtn;
    }
}
