/*
 * Binds the activity_recyclerview layout, whose root is itself the SmartRefreshLayout, so bind
 * looks up only recyclerView and tvEmpty by ID. Either inflate overload leads to bind, which
 * throws a NullPointerException naming the first missing ID or returns a binding that stores the
 * views once.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRecyclerviewBinding implements ViewBinding {

  @NonNull

  private final SmartRefreshLayout rootView;

  /**
   * 列表
   */
  @NonNull

  public final RecyclerView recyclerView;

  /**
   * 刷新
   */
  @NonNull

  public final SmartRefreshLayout refreshLayout;

  /**
   * 空布局
   */
  @NonNull

  public final TextView tvEmpty;

  /**
   * bind passes the same object as both rootView and refreshLayout, so getRoot and the
   * refreshLayout field refer to one view.
   */
  private ActivityRecyclerviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only resolves layout parameters; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, so no ID check runs for it. A root of
      // another class throws ClassCastException here, before tvEmpty is checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast again for the rootView argument.
      return new ActivityRecyclerviewBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout, tvEmpty);
    }
    // Turns the ID left in id into its resource name; only recyclerView or tvEmpty can end up
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
