/*
 * Binds the fragment_service layout: fourteen item TextViews, four LinearLayouts and three title
 * TextViews under a ConstraintLayout root. Inflate builds the tree and passes it to bind. Bind
 * looks the views up one by one and constructs the binding only when all of them are present.
 * Fields, lookups and constructor arguments all follow one order, in which item10 to item14 sit
 * between item1 and item2.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The item fields run item1, item10 to item14, then item2 to item9. This is text order, not
   * numeric order, and the constructor's parameter list follows the same sequence.
   */
  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item10;

  @NonNull
  public final TextView item11;

  @NonNull
  public final TextView item12;

  @NonNull
  public final TextView item13;

  @NonNull
  public final TextView item14;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView item6;

  @NonNull
  public final TextView item7;

  @NonNull
  public final TextView item8;

  @NonNull
  public final TextView item9;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  /**
   * Every item and title parameter is a TextView, so passing two of them in the wrong order still
   * compiles but binds each field to the other's view. The call in bind must keep exactly this
   * sequence.
   */
  private FragmentServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView item1,
      @NonNull TextView item10, @NonNull TextView item11, @NonNull TextView item12,
      @NonNull TextView item13, @NonNull TextView item14, @NonNull TextView item2,
      @NonNull TextView item3, @NonNull TextView item4, @NonNull TextView item5,
      @NonNull TextView item6, @NonNull TextView item7, @NonNull TextView item8,
      @NonNull TextView item9, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.item13 = item13;
    this.item14 = item14;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup so a break leaves it pointing at the first view not
    // found.
    int id;
    // Lookups stop at the first missing view, so later ids are never checked. For example, if
    // item3 is absent, item1, item10 to item14 and item2 have already been found, and ll1 onward
    // are never searched.
    missingId: {
      id = R.id.item1;
      TextView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item10;
      TextView item10 = rootView.findViewById(id);
      if (item10 == null) {
        break missingId;
      }

      id = R.id.item11;
      TextView item11 = rootView.findViewById(id);
      if (item11 == null) {
        break missingId;
      }

      id = R.id.item12;
      TextView item12 = rootView.findViewById(id);
      if (item12 == null) {
        break missingId;
      }

      id = R.id.item13;
      TextView item13 = rootView.findViewById(id);
      if (item13 == null) {
        break missingId;
      }

      id = R.id.item14;
      TextView item14 = rootView.findViewById(id);
      if (item14 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      TextView item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      TextView item5 = rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      TextView item6 = rootView.findViewById(id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      TextView item7 = rootView.findViewById(id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item8;
      TextView item8 = rootView.findViewById(id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.item9;
      TextView item9 = rootView.findViewById(id);
      if (item9 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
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

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, including the item1, item10 to
      // item14, item2 sequence. The root must be a ConstraintLayout or the cast throws.
      return new FragmentServiceBinding((ConstraintLayout) rootView, item1, item10, item11, item12,
          item13, item14, item2, item3, item4, item5, item6, item7, item8, item9, ll1, ll2, ll3,
          ll4, title1, title2, title3);
    }
    // The message reports a single id: in the item3 example above, it ends with the resource name
    // of R.id.item3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
