/*
 * Gives typed access to the views of the item_contract2 layout. The inflate overloads create the
 * tree from that resource and delegate to bind. bind resolves fourteen child views by ID,
 * including both button1 and button2, and passes them with the root into the private constructor.
 * The resulting holder keeps every view in a final public field. getRoot returns the inflated
 * ConstraintLayout for the caller to display or attach.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ItemContract2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView moneyNum;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  /**
   * Reached only from bind once all fourteen lookups have succeeded, so no field is ever null. The
   * argument order must match the parameter list exactly, because several adjacent parameters
   * share the TextView type and a swap would still compile.
   */
  private ItemContract2Binding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View bottom, @NonNull TextView button1, @NonNull TextView button2,
      @NonNull Guideline guideLine1, @NonNull TextView lab1, @NonNull TextView lab2,
      @NonNull TextView lab3, @NonNull TextView moneyNum, @NonNull TextView num,
      @NonNull TextView status, @NonNull TextView type1, @NonNull TextView type2,
      @NonNull TextView type3) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottom = bottom;
    this.button1 = button1;
    this.button2 = button2;
    this.guideLine1 = guideLine1;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.moneyNum = moneyNum;
    this.num = num;
    this.status = status;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContract2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContract2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent only provides layout params, and the addView
    // below does the attaching, which fails without a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contract2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContract2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so leaving this block through break means id names the
    // view that failed. For example, if button2 is missing, bg, bottom and button1 were found but
    // are discarded, and guideLine1 onward is never searched.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      // The generic findViewById result is cast to Guideline on assignment. A view with this ID
      // that is some other type raises ClassCastException rather than reaching the null check.
      Guideline guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.lab2;
      TextView lab2 = rootView.findViewById(id);
      if (lab2 == null) {
        break missingId;
      }

      id = R.id.lab3;
      TextView lab3 = rootView.findViewById(id);
      if (lab3 == null) {
        break missingId;
      }

      id = R.id.moneyNum;
      TextView moneyNum = rootView.findViewById(id);
      if (moneyNum == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      TextView type3 = rootView.findViewById(id);
      if (type3 == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout. Otherwise
      // ClassCastException is thrown even though every child view was found.
      return new ItemContract2Binding((ConstraintLayout) rootView, bg, bottom, button1, button2,
          guideLine1, lab1, lab2, lab3, moneyNum, num, status, type1, type2, type3);
    }
    // Only reached through a break. The ID is converted to its resource name so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
