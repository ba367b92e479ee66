/*
 * A full-screen loading overlay with a Lottie animation that places itself on top of its
 * activity's content view. show() calls addToActivity with match-parent params, which posts
 * attachToParent onto the content view. attachToParent tags the overlay with its class name, so a
 * new instance replaces an older one already there, and a second show() on the same instance
 * leaves it in place. hide() only sets it to GONE and leaves it attached.
 */
package com.lorvaria.base.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvaria.base.R;

import unnamed.LottieHelper;

/**
 * 加载时的等待提示界面
 */
@SuppressLint("ViewConstructor")
public class LoadWaitTipView extends FrameLayout {

    /**
     * 绑定的Activity
     */
    public final Activity activity;

    public LoadWaitTipView(@NonNull Activity activity) {
        this(activity, null);
    }

    public LoadWaitTipView(@NonNull Activity activity, @Nullable AttributeSet attrs) {
        this(activity, attrs, 0);
    }

    public LoadWaitTipView(@NonNull Activity activity, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        this.activity = activity;
        // Inflating with this as root makes the layout's views direct children of this frame, so
        // findViewById in initLottie can reach them.
        LayoutInflater.from(activity).inflate(R.layout.view_load_wait_tip_layout, this);
        initLottie();
    }

    public final void initLottie() {
        SecurityLottieAnimationView view = findViewById(R.id.lavNewLoading);
        LottieHelper.INSTANCE.loadAnimation(view, "lav_new_loading.json");
    }

    /**
     * 将本布局加入到APP的UI层中(成功则设置Tag，否则将会自动将宿主View设置为GONE);
     */
    public final void addToActivity(ViewGroup.LayoutParams params) {
        try {
            Activity act = activity;
            // The field is final and set in the constructor, so this only catches a null passed in
            // spite of the annotation; the overlay then stays gone.
            if (act == null) {
                setVisibility(View.GONE);
                return;
            }
            final View containerView = act.findViewById(android.R.id.content);
            final String viewTag = getClass().getName();
            if (containerView instanceof ViewGroup) {
                // Attachment is deferred, so show() sets VISIBLE before the view is in the
                // hierarchy; a content view that is not a ViewGroup means no attachment at all.
                containerView.post(() -> attachToParent(containerView, viewTag, params));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果可用则将本布局添加到父View中
     */
    private void attachToParent(View containerView, String viewTag, ViewGroup.LayoutParams params) {
        LoadWaitTipView waitTipView = containerView.findViewWithTag(viewTag);
        if (waitTipView != null) {
            // Already attached under the content view, so the tag, parent and order stay as they
            // are.
            if (waitTipView == this) {
                return;
            }
            ((ViewGroup) containerView).removeView(waitTipView);
        }
        //设置Tag
        setTag(viewTag);
        //从旧布局移除
        ViewParent parent = getParent();
        // addView throws if the child still has a parent, so the view is first taken out of any
        // earlier container.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        try {
            //将布局添加到父View中
            ((ViewGroup) containerView).addView(this, params);
        } catch (Exception ignored/*有异常信息则表示添加失败*/) {
        }
        // Moves the overlay to the end of its parent's children so it draws above content added
        // after it.
        bringToFront();
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        addToActivity(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(View.VISIBLE);
    }
}
