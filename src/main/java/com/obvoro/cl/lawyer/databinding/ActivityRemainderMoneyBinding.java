/*
 * Binds the activity_remainder_money layout: text views, a RecyclerView, a SmartRefreshLayout and
 * a top image and line, all under a ConstraintLayout root. Callers inflate through the two inflate
 * overloads or pass an existing root to bind. bind checks eight required IDs in order and throws
 * on the first one absent; the private constructor then stores them once.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRemainderMoneyBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;

  /**
   * 提交按钮
   */
  @NonNull

  public final TextView commit;

  @NonNull

  public final TextView lab1;

  /**
   * 余额
   */
  @NonNull

  public final TextView moneyNum;

  @NonNull

  public final TextView recharge;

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

  @NonNull

  public final ImageView topBg;

  /**
   * Typed as plain View, so bind accepts any view class with this ID.
   */
  @NonNull

  public final View topLine;

  /**
   * Receives views already checked by bind; its parameter order must match both the fields and the
   * constructor call at the end of bind.
   */
  private ActivityRemainderMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commit, @NonNull TextView lab1, @NonNull TextView moneyNum,
      @NonNull TextView recharge, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView topBg, @NonNull View topLine) {
    this.rootView = rootView;
    this.commit = commit;
    this.lab1 = lab1;
    this.moneyNum = moneyNum;
    this.recharge = recharge;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBg = topBg;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemainderMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemainderMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is added to parent only by the explicit addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_remainder_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemainderMoneyBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id holding that view's ID. For example, if
    // recharge is missing, id ends as R.id.recharge and recyclerView, refreshLayout, topBg and
    // topLine are never looked up.
    missingId: {
      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.moneyNum;
      TextView moneyNum = rootView.findViewById(id);
      if (moneyNum == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = rootView.findViewById(id);
      if (recharge == null) {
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

      id = R.id.topBg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivityRemainderMoneyBinding((ConstraintLayout) rootView, commit, lab1, moneyNum,
          recharge, recyclerView, refreshLayout, topBg, topLine);
    }
    // Converts the leftover numeric id into its resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
