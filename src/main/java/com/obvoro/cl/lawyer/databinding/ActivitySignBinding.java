/*
 * Binds the activity_sign layout, a ConstraintLayout root holding 44 named child views: EditText
 * inputs, TextView labels and titles, plain View separators, nested ConstraintLayouts, an
 * ImageView and a SignatureView. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up every child by id in a fixed order and returns a binding only when all
 * are found. The fields are final and set once by the private constructor, so every view is
 * reached through the returned object without repeated lookups; a layout lacking any of these ids
 * makes bind throw instead.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.view.SignatureView;

public final class ActivitySignBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its ConstraintLayout type instead of plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The EditText fields (address, bankAcc, bankName, dailiMsg, dailiPermission, fax, idNum, name2,
   * part1Name, part2Name, phone, youbian) are all looked up under the same rule, and none may be
   * absent.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final EditText bankAcc;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final EditText dailiMsg;

  @NonNull
  public final EditText dailiPermission;

  @NonNull
  public final EditText fax;

  @NonNull
  public final EditText idNum;

  /**
   * The lab fields are TextViews found by ids lab1 through lab10; bind checks lab10 right after
   * lab1 because the ids are taken in string order.
   */
  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab10;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView lab4;

  @NonNull
  public final TextView lab5;

  @NonNull
  public final TextView lab6;

  @NonNull
  public final TextView lab7;

  @NonNull
  public final TextView lab8;

  @NonNull
  public final TextView lab9;

  @NonNull
  public final ConstraintLayout lawyerView;

  /**
   * The line fields are typed only as View, so any view class under these ids satisfies bind; only
   * their presence is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line9;

  @NonNull
  public final EditText name2;

  @NonNull
  public final EditText part1Name;

  @NonNull
  public final EditText part2Name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ImageView signImg;

  @NonNull
  public final ConstraintLayout signLayout;

  @NonNull
  public final TextView signSure;

  @NonNull
  public final TextView signTv;

  /**
   * Typed as the project's SignatureView, so a view under signView whose class is neither
   * SignatureView nor a subclass makes bind throw ClassCastException at the assignment rather than
   * return.
   */
  @NonNull
  public final SignatureView signView;

  @NonNull
  public final TextView submit;

  /**
   * title1 to title4, together with signTv, signSure and submit, are plain TextViews, looked up
   * like the lab fields.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final EditText youbian;

  /**
   * Private, so instances come only from bind, which has already checked each argument. The
   * parameter order must match the argument list at the end of bind, since many neighbours share a
   * type and a swap would still compile.
   */
  private ActivitySignBinding(@NonNull ConstraintLayout rootView, @NonNull EditText address,
      @NonNull EditText bankAcc, @NonNull EditText bankName, @NonNull ConstraintLayout cl1,
      @NonNull EditText dailiMsg, @NonNull EditText dailiPermission, @NonNull EditText fax,
      @NonNull EditText idNum, @NonNull TextView lab1, @NonNull TextView lab10,
      @NonNull TextView lab2, @NonNull TextView lab3, @NonNull TextView lab4, @NonNull TextView lab5,
      @NonNull TextView lab6, @NonNull TextView lab7, @NonNull TextView lab8, @NonNull TextView lab9,
      @NonNull ConstraintLayout lawyerView, @NonNull View line1, @NonNull View line10,
      @NonNull View line11, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull View line9,
      @NonNull EditText name2, @NonNull EditText part1Name, @NonNull EditText part2Name,
      @NonNull EditText phone, @NonNull ImageView signImg, @NonNull ConstraintLayout signLayout,
      @NonNull TextView signSure, @NonNull TextView signTv, @NonNull SignatureView signView,
      @NonNull TextView submit, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull EditText youbian) {
    this.rootView = rootView;
    this.address = address;
    this.bankAcc = bankAcc;
    this.bankName = bankName;
    this.cl1 = cl1;
    this.dailiMsg = dailiMsg;
    this.dailiPermission = dailiPermission;
    this.fax = fax;
    this.idNum = idNum;
    this.lab1 = lab1;
    this.lab10 = lab10;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.lab4 = lab4;
    this.lab5 = lab5;
    this.lab6 = lab6;
    this.lab7 = lab7;
    this.lab8 = lab8;
    this.lab9 = lab9;
    this.lawyerView = lawyerView;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line9 = line9;
    this.name2 = name2;
    this.part1Name = part1Name;
    this.part2Name = part2Name;
    this.phone = phone;
    this.signImg = signImg;
    this.signLayout = signLayout;
    this.signSure = signSure;
    this.signTv = signTv;
    this.signView = signView;
    this.submit = submit;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.youbian = youbian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is the layout's own ConstraintLayout,
    // and parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // Attaching is done here instead; with attachToParent true, a null parent fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the ids below, whether it came from inflate or was inflated
   * elsewhere; a null rootView fails at the first findViewById with a NullPointerException.
   */
  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block; code past the block runs only then,
    // with id holding the id that was just searched.
    missingId: {
      // The checks run in the order of the constructor's parameters, so the first absent view
      // decides the message: with both lab2 and title1 absent, lab2 is named because it is checked
      // earlier.
      id = R.id.address;
      // findViewById also matches rootView itself, so an id set on the root would satisfy a lookup
      // here.
      EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bankAcc;
      EditText bankAcc = rootView.findViewById(id);
      if (bankAcc == null) {
        break missingId;
      }

      id = R.id.bankName;
      EditText bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      // cl1, lawyerView and signLayout are nested ConstraintLayouts found by lookup, unlike the
      // root, which is cast at the end.
      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.dailiMsg;
      EditText dailiMsg = rootView.findViewById(id);
      if (dailiMsg == null) {
        break missingId;
      }

      id = R.id.dailiPermission;
      EditText dailiPermission = rootView.findViewById(id);
      if (dailiPermission == null) {
        break missingId;
      }

      id = R.id.fax;
      EditText fax = rootView.findViewById(id);
      if (fax == null) {
        break missingId;
      }

      id = R.id.idNum;
      EditText idNum = rootView.findViewById(id);
      if (idNum == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      // lab10 sits between lab1 and lab2 here; moving it changes which id a failure reports when
      // several are absent, but not the result on success.
      id = R.id.lab10;
      TextView lab10 = rootView.findViewById(id);
      if (lab10 == null) {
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

      id = R.id.lab4;
      TextView lab4 = rootView.findViewById(id);
      if (lab4 == null) {
        break missingId;
      }

      id = R.id.lab5;
      TextView lab5 = rootView.findViewById(id);
      if (lab5 == null) {
        break missingId;
      }

      id = R.id.lab6;
      TextView lab6 = rootView.findViewById(id);
      if (lab6 == null) {
        break missingId;
      }

      id = R.id.lab7;
      TextView lab7 = rootView.findViewById(id);
      if (lab7 == null) {
        break missingId;
      }

      id = R.id.lab8;
      TextView lab8 = rootView.findViewById(id);
      if (lab8 == null) {
        break missingId;
      }

      id = R.id.lab9;
      TextView lab9 = rootView.findViewById(id);
      if (lab9 == null) {
        break missingId;
      }

      id = R.id.lawyerView;
      ConstraintLayout lawyerView = rootView.findViewById(id);
      if (lawyerView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = rootView.findViewById(id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = rootView.findViewById(id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = rootView.findViewById(id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = rootView.findViewById(id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.name2;
      EditText name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.part1Name;
      EditText part1Name = rootView.findViewById(id);
      if (part1Name == null) {
        break missingId;
      }

      id = R.id.part2Name;
      EditText part2Name = rootView.findViewById(id);
      if (part2Name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.signImg;
      ImageView signImg = rootView.findViewById(id);
      if (signImg == null) {
        break missingId;
      }

      id = R.id.signLayout;
      ConstraintLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.signSure;
      TextView signSure = rootView.findViewById(id);
      if (signSure == null) {
        break missingId;
      }

      id = R.id.signTv;
      TextView signTv = rootView.findViewById(id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.signView;
      SignatureView signView = rootView.findViewById(id);
      if (signView == null) {
        break missingId;
      }

      // submit is typed as a TextView; bind checks only that a view of that class exists under the
      // id, not what it does.
      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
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

      id = R.id.title4;
      TextView title4 = rootView.findViewById(id);
      if (title4 == null) {
        break missingId;
      }

      // youbian is the last lookup, so once it passes every field is non-null and the constructor
      // call below cannot receive a null.
      id = R.id.youbian;
      EditText youbian = rootView.findViewById(id);
      if (youbian == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; a root of another
      // class throws ClassCastException here, not the missing-view NullPointerException.
      return new ActivitySignBinding((ConstraintLayout) rootView, address, bankAcc, bankName, cl1,
          dailiMsg, dailiPermission, fax, idNum, lab1, lab10, lab2, lab3, lab4, lab5, lab6, lab7,
          lab8, lab9, lawyerView, line1, line10, line11, line2, line3, line4, line5, line6, line7,
          line9, name2, part1Name, part2Name, phone, signImg, signLayout, signSure, signTv,
          signView, submit, title1, title2, title3, title4, youbian);
    }
    // The name has the form package:type/entry. For example, if only youbian were absent, the
    // message would end with "com.obvoro.cl.lawyer:id/youbian".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException with the resource name appended, so the failure
    // names the view rather than only its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
