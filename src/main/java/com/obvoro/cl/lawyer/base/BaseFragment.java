/*
 * Fragment version of the activity shell. onCreate captures the host activity and context, and
 * onCreateView wraps the subclass binding in fragment_base with a header and attaches the
 * presenter. onViewCreated then runs setListener and getData. Visibility is tracked through
 * setUserVisibleHint and the hasCreateView and isFragmentVisible flags, and changes are reported
 * via onFragmentVisibleChange.
 */
package com.obvoro.cl.lawyer.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.ViewBindingUtil;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.utils.TUtil;
import com.obvoro.cl.lawyer.utils.ToastUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

// Fragment基类
public abstract class BaseFragment<T extends ViewBinding, M extends IBasePresenter> extends Fragment implements IBaseFragment {

    protected T mRootView;
    public TextView mHeaderLeft;
    public TextView mHeaderTitle;
    public TextView mHeaderRight;
    public View mHeader;

    protected M mPresenter;
    protected Context mContext;
    /**
     * Set in onCreate and used by leftButtonClick to reach the host activity.
     */
    public Reference<FragmentActivity> mWeakRefActivity;// 弱型別引用（弱引用）
    private boolean isFragmentVisible;   // 是否对用户可见
    private boolean hasCreateView;  // 标识已经触发onCreateView

    public abstract void getData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        mWeakRefActivity = new WeakReference<>(getActivity());
        // mContext is the activity's base context, not the activity itself.
        mContext = mWeakRefActivity.get().getBaseContext();
    }

    public abstract boolean showHeader();

    public abstract void setListener();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the returned LinearLayout carries no container layout
        // params and becomes the fragment's view.
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_base, null);
        mRootView = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
        rootView.addView(mRootView.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mHeader = rootView.findViewById(R.id.header);
        mHeaderLeft = rootView.findViewById(R.id.btLeft);
        mHeaderTitle = rootView.findViewById(R.id.headerTitle);
        mHeaderRight = rootView.findViewById(R.id.btRight);

        mHeader.setVisibility(showHeader() ? View.VISIBLE : View.GONE);
        mPresenter = (M) TUtil.getT(this, 1);    // 通过泛型参数创建Presenter
        if (mPresenter != null) {
            mPresenter.setView(this);
            getLifecycle().addObserver(mPresenter);
        }

        mHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftButtonClick(v);
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        getData();
        // Covers a hint that arrived before the view existed: setUserVisibleHint returned early,
        // leaving hasCreateView false, so the first visible state is reported here.
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView mRootView is null, so early hints are not reported; the log fires
        // only if a view had existed before.
        if (mRootView == null) {
            if (hasCreateView) {
                Log.e("setUserVisibleHint()", "mView = null");
            }
            return;
        }
        hasCreateView = true;
        // A true hint is reported every time, but false only after a true. Example: true, true,
        // false gives callbacks true, true, false, and a second false gives none.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    public void onFragmentVisibleChange(boolean isVisible) {
    }

    protected void leftButtonClick(View v) {
        // Goes back through the host activity held in the weak reference.
        mWeakRefActivity.get().onBackPressed();
    }

    public void showToast(String content) {
        ToastUtil.ShowShortToast(content);
    }

    public String toString() {
        // Logs and fragment tags show the concrete class name.
        return this.getClass().getName();
    }

}
