/*
 * Collects the views of the activity_videodetial layout, exposing one included sub-layout as its
 * own ItemAskBinding instead of a raw view. bind finds the include's root by R.id.include1 and
 * hands it to ItemAskBinding.bind. It then looks up the nine remaining views, among them a
 * RecyclerView, a JzvdStdAutoOrizental video view and a NoScrollWebView, stopping at the first
 * missing id. The instance is created only after every lookup succeeds, with the root cast to
 * ConstraintLayout; inflate simply builds the tree and delegates to bind.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.view.JzvdStdAutoOrizental;
import com.obvoro.cl.lawyer.view.NoScrollWebView;

public final class ActivityVideodetialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * include1 holds the nested binding, so the included layout's views are reached through include1
   * rather than through fields of this class.
   */
  @NonNull
  public final ItemAskBinding include1;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoJieshao;

  @NonNull
  public final JzvdStdAutoOrizental videoView;

  /**
   * view1, view2 and viewBlue are plain View references, so bind places no limit on their classes
   * in the layout.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewBlue;

  @NonNull
  public final NoScrollWebView webView;

  private ActivityVideodetialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAskBinding include1, @NonNull RecyclerView recyclerViewImage,
      @NonNull TextView tvLookNum, @NonNull TextView tvTitle, @NonNull TextView tvVideoJieshao,
      @NonNull JzvdStdAutoOrizental videoView, @NonNull View view1, @NonNull View view2,
      @NonNull View viewBlue, @NonNull NoScrollWebView webView) {
    this.rootView = rootView;
    this.include1 = include1;
    this.recyclerViewImage = recyclerViewImage;
    this.tvLookNum = tvLookNum;
    this.tvTitle = tvTitle;
    this.tvVideoJieshao = tvVideoJieshao;
    this.videoView = videoView;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBlue = viewBlue;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideodetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideodetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, LayoutInflater is never asked to attach; only the flag check
    // below adds the root to parent.
    View root = inflater.inflate(R.layout.activity_videodetial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideodetialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search. When a check fails, control leaves the block with id
    // still naming the absent view, for example R.id.videoView if only the video view is missing.
    missingId: {
      id = R.id.include1;
      View include1 = rootView.findViewById(id);
      if (include1 == null) {
        break missingId;
      }
      // The sub-binding is built as soon as the include is found, so any exception
      // ItemAskBinding.bind raises propagates before recyclerViewImage or any later id is
      // searched.
      ItemAskBinding binding_include1 = ItemAskBinding.bind(include1);

      id = R.id.recyclerViewImage;
      RecyclerView recyclerViewImage = rootView.findViewById(id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.tvLookNum;
      TextView tvLookNum = rootView.findViewById(id);
      if (tvLookNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoJieshao;
      TextView tvVideoJieshao = rootView.findViewById(id);
      if (tvVideoJieshao == null) {
        break missingId;
      }

      id = R.id.videoView;
      JzvdStdAutoOrizental videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewBlue;
      View viewBlue = rootView.findViewById(id);
      if (viewBlue == null) {
        break missingId;
      }

      id = R.id.webView;
      NoScrollWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The constructor receives binding_include1, not the raw include1 view, to match the
      // ItemAskBinding field type.
      return new ActivityVideodetialBinding((ConstraintLayout) rootView, binding_include1,
          recyclerViewImage, tvLookNum, tvTitle, tvVideoJieshao, videoView, view1, view2, viewBlue,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; if several views are absent, each shows up on a
    // separate run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
