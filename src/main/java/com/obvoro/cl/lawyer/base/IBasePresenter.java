/*
 * Presenters are lifecycle observers that receive their view through setView.
 */
package com.obvoro.cl.lawyer.base;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

public interface IBasePresenter extends LifecycleObserver {
    void setView(@Nullable IBaseView view);
}
