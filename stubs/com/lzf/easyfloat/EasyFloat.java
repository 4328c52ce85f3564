// Stand-in for EasyFloat: a view floating over an activity's content, draggable, snapping to a side when released.
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EasyFloat {
    private static final List<Builder> floats = new ArrayList<>();
    private static boolean inited;

    // Floats of an activity go away with it.
    public static void init(Application app, boolean isDebug) {
        if (inited) return;
        inited = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {
                dismiss(a, null);
            }
        });
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static boolean isShow() {
        for (Builder b : floats) {
            if (b.root != null && b.root.getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }

    // Removes the floats shown over the given activity.
    public static void dismiss(Activity activity, String tag) {
        for (Iterator<Builder> it = floats.iterator(); it.hasNext(); ) {
            Builder b = it.next();
            if (b.context == activity) {
                it.remove();
                b.remove();
            }
        }
    }

    public static class Builder {
        final Context context;
        FrameLayout root;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private int gravity = android.view.Gravity.START | android.view.Gravity.TOP;
        private int offsetX, offsetY;
        private int layoutId;
        private OnInvokeView invokeView;
        private OnFloatCallbacks callbacks;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            if (root == null) {
                ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
                root = new FrameLayout(context);
                View view = LayoutInflater.from(context).inflate(layoutId, root, false);
                root.addView(view);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
                root.setTranslationX(offsetX);
                root.setTranslationY(offsetY);
                content.addView(root, lp);
                root.setOnTouchListener(new Dragger());
                floats.add(this);
                if (invokeView != null) invokeView.invoke(view);
                if (callbacks != null) callbacks.createdResult(true, null, view);
            }
            root.setVisibility(View.VISIBLE);
            if (callbacks != null) callbacks.show(root.getChildAt(0));
        }

        void remove() {
            if (root == null) return;
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) parent.removeView(root);
            root = null;
            if (callbacks != null) callbacks.dismiss();
        }

        private class Dragger implements View.OnTouchListener {
            private float lastX, lastY;
            private boolean dragged;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View view = root.getChildAt(0);
                if (callbacks != null) callbacks.touchEvent(view, event);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        dragged = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                        if (dx == 0 && dy == 0) break;
                        root.setTranslationX(root.getTranslationX() + dx);
                        root.setTranslationY(root.getTranslationY() + dy);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        dragged = true;
                        if (callbacks != null) callbacks.drag(view, event);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!dragged) break;
                        // Only RESULT_HORIZONTAL is acted on, and the float jumps to the nearer
                        // side at once; the library also handles its other side patterns and
                        // slides the float there with an animation.
                        if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                            View parent = (View) root.getParent();
                            float left = root.getLeft() + root.getTranslationX();
                            float target = left + root.getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - root.getWidth();
                            root.setTranslationX(target - root.getLeft());
                        }
                        if (callbacks != null) callbacks.dragEnd(view);
                        break;
                }
                return true;
            }
        }
    }
}
