/*
 * Base presenter holding a weak reference to its view and a model, both set by setView. Its
 * lifecycle-annotated methods log the view's create, resume and pause. On destroy it marks the
 * view destroyed and disposes every subscription gathered through addSubscribe. setView must run
 * before these events, since each one dereferences mView.
 */
package com.obvoro.cl.lawyer.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.TUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

// Presenter基类
public abstract class BasePresenter<T extends IBaseView, M extends IBaseModel> implements IBasePresenter {

    public WeakReference<T> mView;
    protected M mModel;

    private boolean viewHasDestroy;
    protected boolean mViewIsDestroy;
    private CompositeDisposable mCompositeDisposable; // 订阅集合引入

    @Override
    public void setView(IBaseView view) {
        // The weak reference keeps the presenter from holding the view alive; mModel stays null
        // until this call.
        this.mView = new WeakReference(view);  // 弱引用
        this.mModel = (M) TUtil.getT(this, 1);   // 通过泛型参数创建Model
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onViewCreate(LifecycleOwner owner) {
        LogUtils.error("入栈mvp-Lifecycle", "onCreate:" + mView.get().getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onViewResume(LifecycleOwner owner) {
        LogUtils.error("入栈mvp-Lifecycle", "onResume:" + mView.get().getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onViewPause(LifecycleOwner owner) {
        LogUtils.error("入栈mvp-Lifecycle", "onPause:" + mView.get().getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onViewDestroy(LifecycleOwner owner) {
        viewHasDestroy = true;
        LogUtils.i("出栈mvp", "onDestroy:-Lifecycle-" + mView.get().getClass().getSimpleName());
        // Subclasses can check mViewIsDestroy to skip work after the view is gone.
        mViewIsDestroy = true;
        unSubscribe();
    }

    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            // Created lazily on the first subscription.
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    // 需要在lifecycle cycle 中销毁掉订阅
    private void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            // After dispose, the composite is disposed, so RxJava disposes at once anything added
            // to it later.
            mCompositeDisposable.dispose();
        }
    }

}
