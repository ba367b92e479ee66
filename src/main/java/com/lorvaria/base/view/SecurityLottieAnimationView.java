/*
 * A LottieAnimationView that swallows exceptions from composition, play, pause, cancel and
 * listener registration, and turns animation off below Android 8. On those older systems
 * playAnimation does nothing, the animation is cancelled on detach, and an added listener is not
 * registered; it instead gets a synthetic onAnimationEnd 3.5 seconds later on the main handler, so
 * code waiting for the end still goes on.
 */
package com.lorvaria.base.view;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import unnamed.MainHandler;

public class SecurityLottieAnimationView extends LottieAnimationView {

    public SecurityLottieAnimationView(Context context) {
        super(context);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setComposition(@NonNull LottieComposition composition) {
        try {
            super.setComposition(composition);
        } catch (Exception e) {
            // The exception stops here; callers never see a failed composition.
            String msg = "setComposition=====" + e.getMessage();
        }
    }

    @Override
    public void cancelAnimation() {
        try {
            super.cancelAnimation();
        } catch (Exception e) {
            String msg = "cancelAnimation=====" + e.getMessage();
        }
    }

    @Override
    public void pauseAnimation() {
        try {
            super.pauseAnimation();
        } catch (Exception e) {
            String msg = "pauseAnimation=====" + e.getMessage();
        }
    }

    @Override
    public void addAnimatorListener(Animator.AnimatorListener listener) {
        try {
            // Only from Android 8 on is the listener really attached to the animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                super.addAnimatorListener(listener);
            } else {
                //低于安卓8的系统延迟后直接通知动画结束
                MainHandler.postDelayed(() -> notifyAnimationEnd(listener), 3500L);
            }
        } catch (Exception e) {
            String msg = "setComposition=====" + e.getMessage();
        }
    }

    private void notifyAnimationEnd(Animator.AnimatorListener listener) {
        // An inert Animator that only satisfies the callback's signature: zero delay and duration,
        // never running, and setDuration returns null.
        listener.onAnimationEnd(new Animator() {
            @Override
            public long getStartDelay() {
                return 0;
            }

            @Override
            public void setStartDelay(long startDelay) {

            }

            @Override
            public Animator setDuration(long duration) {
                return null;
            }

            @Override
            public long getDuration() {
                return 0;
            }

            @Override
            public void setInterpolator(TimeInterpolator timeInterpolator) {

            }

            @Override
            public boolean isRunning() {
                return false;
            }
        });
    }

    @MainThread
    @Override
    public void playAnimation() {
        // Checked before the try, so below Android 8 nothing plays, in line with the fake end sent
        // to listeners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        try {
            super.playAnimation();
        } catch (Exception e) {
            String msg = "" + e.getMessage();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //低于安卓8的系统
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // This calls the overriding cancelAnimation, so a failure while detaching is swallowed
            // as well.
            cancelAnimation();
        }
    }
}
