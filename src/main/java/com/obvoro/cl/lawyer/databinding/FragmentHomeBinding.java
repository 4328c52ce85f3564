/*
 * Holds typed references to the views of R.layout.fragment_home so callers need no repeated
 * lookups. Both inflate overloads create the view tree and hand it to bind, and bind may also be
 * called on a tree inflated elsewhere. bind looks up twenty-two views by ID in a fixed order and
 * throws on the first one it cannot find. Otherwise it passes them with the root to the private
 * constructor, which sets every final field once.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.banner.Banner;
import com.obvoro.cl.lawyer.view.MarqueTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView des1;

  @NonNull
  public final TextView des2;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides several views together.
   */
  @NonNull
  public final Group groupAsk;

  @NonNull
  public final MarqueTextView headerTitle;

  @NonNull
  public final ImageView imgAsk;

  @NonNull
  public final ImageView itemIv1;

  @NonNull
  public final ImageView itemIv2;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView next1;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumAsk;

  @NonNull
  public final TextView tvNumOrder;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Inflating a ViewStub replaces it in the hierarchy. After the first inflate this field still
   * points at the detached stub, and a second inflate on it throws, so keep the view returned by
   * the first call.
   */
  @NonNull
  public final ViewStub vs;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerHome,
      @NonNull TextView btLeft, @NonNull TextView btRight, @NonNull ConstraintLayout clTop,
      @NonNull TextView des1, @NonNull TextView des2, @NonNull Group groupAsk,
      @NonNull MarqueTextView headerTitle, @NonNull ImageView imgAsk, @NonNull ImageView itemIv1,
      @NonNull ImageView itemIv2, @NonNull View line1, @NonNull View line2,
      @NonNull ImageView next1, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView tvNum, @NonNull TextView tvNumAsk, @NonNull TextView tvNumOrder,
      @NonNull View view1, @NonNull View view2, @NonNull ViewStub vs) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.clTop = clTop;
    this.des1 = des1;
    this.des2 = des2;
    this.groupAsk = groupAsk;
    this.headerTitle = headerTitle;
    this.imgAsk = imgAsk;
    this.itemIv1 = itemIv1;
    this.itemIv2 = itemIv2;
    this.line1 = line1;
    this.line2 = line2;
    this.next1 = next1;
    this.title1 = title1;
    this.title2 = title2;
    this.tvNum = tvNum;
    this.tvNumAsk = tvNumAsk;
    this.tvNumOrder = tvNumOrder;
    this.view1 = view1;
    this.view2 = view2;
    this.vs = vs;
  }

  /**
   * Returns exactly the view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout_ attributes on the root of the layout file have no
   * container to resolve against.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the layout's own root come back rather than parent,
   * while parent still supplies layout params for it; attaching is then done by hand. With
   * attachToParent true, parent must be non-null because addView is called on it without a check.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout: it must be a ConstraintLayout for the final
   * cast, and findViewById searches it and its descendants for each ID.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was missing.
    int id;
    // Any break jumps past the return to the error path after the block. For example, if tvNum is
    // absent the checks stop there and tvNumAsk and the later IDs are never looked up.
    missingId: {
      id = R.id.banner_home;
      Banner bannerHome = rootView.findViewById(id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.btLeft;
      TextView btLeft = rootView.findViewById(id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.btRight;
      TextView btRight = rootView.findViewById(id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.des1;
      TextView des1 = rootView.findViewById(id);
      if (des1 == null) {
        break missingId;
      }

      id = R.id.des2;
      TextView des2 = rootView.findViewById(id);
      if (des2 == null) {
        break missingId;
      }

      id = R.id.groupAsk;
      Group groupAsk = rootView.findViewById(id);
      if (groupAsk == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MarqueTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imgAsk;
      ImageView imgAsk = rootView.findViewById(id);
      if (imgAsk == null) {
        break missingId;
      }

      id = R.id.item_Iv1;
      ImageView itemIv1 = rootView.findViewById(id);
      if (itemIv1 == null) {
        break missingId;
      }

      id = R.id.item_Iv2;
      ImageView itemIv2 = rootView.findViewById(id);
      if (itemIv2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.next1;
      ImageView next1 = rootView.findViewById(id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumAsk;
      TextView tvNumAsk = rootView.findViewById(id);
      if (tvNumAsk == null) {
        break missingId;
      }

      id = R.id.tvNumOrder;
      TextView tvNumOrder = rootView.findViewById(id);
      if (tvNumOrder == null) {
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

      id = R.id.vs;
      ViewStub vs = rootView.findViewById(id);
      if (vs == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerHome, btLeft, btRight,
          clTop, des1, des2, groupAsk, headerTitle, imgAsk, itemIv1, itemIv2, line1, line2, next1,
          title1, title2, tvNum, tvNumAsk, tvNumOrder, view1, view2, vs);
    }
    // getResourceName turns the int ID into its package:type/entry form, so a missing tvNum gives
    // a message ending in id/tvNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
