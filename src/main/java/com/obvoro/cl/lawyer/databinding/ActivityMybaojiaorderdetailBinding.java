/*
 * Wraps the activity_mybaojiaorderdetail layout in an object that holds a final, typed reference
 * to every view it needs, including RecyclerViews, constraint guidelines, plain View separators
 * and the app's own LabelsView and MarqueTextView. Both inflate overloads funnel into bind, which
 * looks up each view by ID in a fixed order and either passes them all to the private constructor
 * or throws on the first absent one. The object shares no state beyond these references, and
 * getRoot returns the layout's top ConstraintLayout for display.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.view.LabelsView;
import com.obvoro.cl.lawyer.view.MarqueTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Only bind can create instances, because the constructor is private, so a returned object never
 * has a null field.
 */
public final class ActivityMybaojiaorderdetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout bottomBt;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView finalPrice;

  /**
   * A Guideline is a zero-size ConstraintLayout helper that other views are constrained to, so it
   * is bound like any other view but is not visible.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab11;

  @NonNull
  public final TextView lab12;

  @NonNull
  public final TextView lab13;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab21;

  @NonNull
  public final TextView lab22;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView lab30;

  @NonNull
  public final TextView lab4;

  @NonNull
  public final TextView lab5;

  @NonNull
  public final TextView labVideo;

  /**
   * Typed as the app's LabelsView; the lookup in bind fails with ClassCastException if the view
   * carrying this ID is of another class.
   */
  @NonNull
  public final LabelsView labs;

  @NonNull
  public final TextView lawyerAddress;

  @NonNull
  public final TextView lawyerYeWu;

  @NonNull
  public final TextView lawyerYears;

  @NonNull
  public final ConstraintLayout lay0;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final TextView myLocation;

  @NonNull
  public final ConstraintLayout myPrice;

  /**
   * Declared as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View myPriceLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderNum;

  /**
   * Typed as TagFlowLayout from the imported flow-layout library; like the other non-TextView
   * fields, it depends on the layout declaring that class for this ID.
   */
  @NonNull
  public final TagFlowLayout otherFiles;

  @NonNull
  public final View otherPriceLine;

  /**
   * Typed as the app's MarqueTextView rather than TextView, so code that uses its extra members
   * needs this field type.
   */
  @NonNull
  public final MarqueTextView people;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  /**
   * Like the other RecyclerView fields, this shows no rows until a caller sets an adapter and a
   * layout manager; binding does not set either.
   */
  @NonNull
  public final RecyclerView priceListView;

  @NonNull
  public final TextView process;

  @NonNull
  public final TextView reason;

  @NonNull
  public final RecyclerView recyclerViewAudio;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final TextView res;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final View topLine;

  @NonNull
  public final View topLine2;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Stores the references and does nothing else. Many parameters share the TextView type, so
   * argument order must match the call in bind exactly: a swapped pair still compiles but points
   * fields at the wrong views.
   */
  private ActivityMybaojiaorderdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ConstraintLayout bottomBt,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3, @NonNull TextView distanceTv,
      @NonNull TextView emptyView, @NonNull TextView finalPrice, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView lab1, @NonNull TextView lab11,
      @NonNull TextView lab12, @NonNull TextView lab13, @NonNull TextView lab2,
      @NonNull TextView lab21, @NonNull TextView lab22, @NonNull TextView lab3,
      @NonNull TextView lab30, @NonNull TextView lab4, @NonNull TextView lab5,
      @NonNull TextView labVideo, @NonNull LabelsView labs, @NonNull TextView lawyerAddress,
      @NonNull TextView lawyerYeWu, @NonNull TextView lawyerYears, @NonNull ConstraintLayout lay0,
      @NonNull ConstraintLayout lay1, @NonNull TextView myLocation,
      @NonNull ConstraintLayout myPrice, @NonNull View myPriceLine, @NonNull TextView name,
      @NonNull TextView orderNum, @NonNull TagFlowLayout otherFiles, @NonNull View otherPriceLine,
      @NonNull MarqueTextView people, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull RecyclerView priceListView, @NonNull TextView process, @NonNull TextView reason,
      @NonNull RecyclerView recyclerViewAudio, @NonNull RecyclerView recyclerViewImage,
      @NonNull RecyclerView recyclerViewVideo, @NonNull TextView res, @NonNull TextView result,
      @NonNull TextView score, @NonNull TextView sure, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView title2, @NonNull TextView title5,
      @NonNull TextView title6, @NonNull TextView title7, @NonNull View topLine,
      @NonNull View topLine2, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.address = address;
    this.bottomBt = bottomBt;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.distanceTv = distanceTv;
    this.emptyView = emptyView;
    this.finalPrice = finalPrice;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lab1 = lab1;
    this.lab11 = lab11;
    this.lab12 = lab12;
    this.lab13 = lab13;
    this.lab2 = lab2;
    this.lab21 = lab21;
    this.lab22 = lab22;
    this.lab3 = lab3;
    this.lab30 = lab30;
    this.lab4 = lab4;
    this.lab5 = lab5;
    this.labVideo = labVideo;
    this.labs = labs;
    this.lawyerAddress = lawyerAddress;
    this.lawyerYeWu = lawyerYeWu;
    this.lawyerYears = lawyerYears;
    this.lay0 = lay0;
    this.lay1 = lay1;
    this.myLocation = myLocation;
    this.myPrice = myPrice;
    this.myPriceLine = myPriceLine;
    this.name = name;
    this.orderNum = orderNum;
    this.otherFiles = otherFiles;
    this.otherPriceLine = otherPriceLine;
    this.people = people;
    this.photo = photo;
    this.price = price;
    this.priceListView = priceListView;
    this.process = process;
    this.reason = reason;
    this.recyclerViewAudio = recyclerViewAudio;
    this.recyclerViewImage = recyclerViewImage;
    this.recyclerViewVideo = recyclerViewVideo;
    this.res = res;
    this.result = result;
    this.score = score;
    this.sure = sure;
    this.time = time;
    this.title = title;
    this.title2 = title2;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.topLine = topLine;
    this.topLine2 = topLine2;
    this.topView = topView;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMybaojiaorderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent to build layout params from, so the root's
    // layout_* attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybaojiaorderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root instead of the
    // parent; the parent is used only for layout params, and any attaching is done by the addView
    // step.
    View root = inflater.inflate(R.layout.activity_mybaojiaorderdetail, parent, false);
    if (attachToParent) {
      // Adding the view here rather than inside inflate keeps bind's argument the layout root
      // whether or not it was attached.
      parent.addView(root);
    }
    // Every binding passes through bind, so the required-view checks apply the same way to
    // inflated views and to views created elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityMybaojiaorderdetailBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing ends the block and is reported below.
    int id;
    // A break anywhere in this labeled block skips the return and falls through to the exception
    // after the block; returning normally is possible only when every lookup succeeds.
    missingId: {
      // id is set before each lookup and not changed after it, so when a check breaks, id names
      // exactly the view that was missing.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottomBt;
      ConstraintLayout bottomBt = rootView.findViewById(id);
      if (bottomBt == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.distanceTv;
      TextView distanceTv = rootView.findViewById(id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.finalPrice;
      TextView finalPrice = rootView.findViewById(id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      // findViewById is generic, so the result is cast to the declared type at this assignment; a
      // view of another class with this ID would throw ClassCastException here rather than
      // reaching the null check.
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.lab11;
      TextView lab11 = rootView.findViewById(id);
      if (lab11 == null) {
        break missingId;
      }

      id = R.id.lab12;
      TextView lab12 = rootView.findViewById(id);
      if (lab12 == null) {
        break missingId;
      }

      id = R.id.lab13;
      TextView lab13 = rootView.findViewById(id);
      if (lab13 == null) {
        break missingId;
      }

      id = R.id.lab2;
      TextView lab2 = rootView.findViewById(id);
      if (lab2 == null) {
        break missingId;
      }

      id = R.id.lab21;
      TextView lab21 = rootView.findViewById(id);
      if (lab21 == null) {
        break missingId;
      }

      id = R.id.lab22;
      TextView lab22 = rootView.findViewById(id);
      if (lab22 == null) {
        break missingId;
      }

      id = R.id.lab3;
      TextView lab3 = rootView.findViewById(id);
      if (lab3 == null) {
        break missingId;
      }

      id = R.id.lab30;
      TextView lab30 = rootView.findViewById(id);
      if (lab30 == null) {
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

      id = R.id.labVideo;
      TextView labVideo = rootView.findViewById(id);
      if (labVideo == null) {
        break missingId;
      }

      id = R.id.labs;
      // The assignment to LabelsView adds a type check on top of the presence check: the view must
      // exist and must be that class or a subclass.
      LabelsView labs = rootView.findViewById(id);
      if (labs == null) {
        break missingId;
      }

      id = R.id.lawyerAddress;
      TextView lawyerAddress = rootView.findViewById(id);
      if (lawyerAddress == null) {
        break missingId;
      }

      id = R.id.lawyerYeWu;
      TextView lawyerYeWu = rootView.findViewById(id);
      if (lawyerYeWu == null) {
        break missingId;
      }

      id = R.id.lawyerYears;
      TextView lawyerYears = rootView.findViewById(id);
      if (lawyerYears == null) {
        break missingId;
      }

      id = R.id.lay0;
      ConstraintLayout lay0 = rootView.findViewById(id);
      if (lay0 == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.myLocation;
      TextView myLocation = rootView.findViewById(id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.myPrice;
      ConstraintLayout myPrice = rootView.findViewById(id);
      if (myPrice == null) {
        break missingId;
      }

      id = R.id.myPriceLine;
      // The View type accepts any view class, so for this ID only a missing view can fail the
      // binding.
      View myPriceLine = rootView.findViewById(id);
      if (myPriceLine == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderNum;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.otherFiles;
      // A view with this ID that is not a TagFlowLayout fails at this assignment with
      // ClassCastException, not with the missing-view message.
      TagFlowLayout otherFiles = rootView.findViewById(id);
      if (otherFiles == null) {
        break missingId;
      }

      id = R.id.otherPriceLine;
      View otherPriceLine = rootView.findViewById(id);
      if (otherPriceLine == null) {
        break missingId;
      }

      id = R.id.people;
      // A plain TextView with this ID would not satisfy the MarqueTextView type and would fail
      // here with ClassCastException.
      MarqueTextView people = rootView.findViewById(id);
      if (people == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceListView;
      // The RecyclerViews are looked up by ID only; their adapters and contents are left to the
      // caller.
      RecyclerView priceListView = rootView.findViewById(id);
      if (priceListView == null) {
        break missingId;
      }

      id = R.id.process;
      TextView process = rootView.findViewById(id);
      if (process == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.recyclerViewAudio;
      RecyclerView recyclerViewAudio = rootView.findViewById(id);
      if (recyclerViewAudio == null) {
        break missingId;
      }

      id = R.id.recyclerViewImage;
      RecyclerView recyclerViewImage = rootView.findViewById(id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideo;
      RecyclerView recyclerViewVideo = rootView.findViewById(id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.res;
      TextView res = rootView.findViewById(id);
      if (res == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = rootView.findViewById(id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = rootView.findViewById(id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = rootView.findViewById(id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.topLine2;
      View topLine2 = rootView.findViewById(id);
      if (topLine2 == null) {
        break missingId;
      }

      id = R.id.topView;
      // This is the last lookup, so reaching the return below means every listed ID was found
      // under rootView.
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. Arguments
      // follow the constructor's parameter order one for one, so adding a view means editing the
      // fields, the constructor and this call together.
      return new ActivityMybaojiaorderdetailBinding((ConstraintLayout) rootView, address,
          bottomBt, cl2, cl3, distanceTv, emptyView, finalPrice, guidelineEnd, guidelineStart,
          lab1, lab11, lab12, lab13, lab2, lab21, lab22, lab3, lab30, lab4, lab5, labVideo, labs,
          lawyerAddress, lawyerYeWu, lawyerYears, lay0, lay1, myLocation, myPrice, myPriceLine,
          name, orderNum, otherFiles, otherPriceLine, people, photo, price, priceListView,
          process, reason, recyclerViewAudio, recyclerViewImage, recyclerViewVideo, res, result,
          score, sure, time, title, title2, title5, title6, title7, topLine, topLine2, topView);
    }
    // Example: if the layout lacks the score view, id still holds R.id.score, getResourceName
    // returns a name of the form package:id/score, and the exception message ends with that name;
    // views earlier in the order have already been found, and views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
