/*
 * Binds the activity_recycle_search layout: a search area with an input field and a text view, a
 * RecyclerView inside a SmartRefreshLayout, and an empty-state text. Either inflate overload ends
 * in bind. bind resolves six required IDs in order and throws a NullPointerException naming the
 * first one absent; the private constructor then stores them once.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Here refreshLayout is a child found by ID and the root is a ConstraintLayout, unlike
 * ActivityRecyclerviewBinding, where the refresh layout is the root itself.
 */
public final class ActivityRecycleSearchBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;

  /**
   * 搜索框
   */
  @NonNull

  public final ConstraintLayout clSearch;

  @NonNull

  public final EditText etSearch;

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

  @NonNull

  public final TextView tvSearch;

  /**
   * Receives the six children that bind has already checked for null, in field order; the argument
   * list in bind must be kept in the same order.
   */
  private ActivityRecycleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvEmpty, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent adds the root through addView and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recycle_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleSearchBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id still holding that view's ID. For example, a
    // missing etSearch skips the checks for recyclerView, refreshLayout, tvEmpty and tvSearch.
    missingId: {
      id = R.id.clSearch;
      ConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActivityRecycleSearchBinding((ConstraintLayout) rootView, clSearch, etSearch,
          recyclerView, refreshLayout, tvEmpty, tvSearch);
    }
    // Resolves the leftover id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
