/*
 * Wraps an inflated order-detail layout whose root is a NestedScrollView and holds one typed
 * reference to each required child view, so callers read fields instead of calling findViewById
 * themselves. Both inflate overloads inflate R.layout.activity_orderdetailnotstart, optionally add
 * the root to a parent, then pass it to bind. bind looks up every child by id, stops at the first
 * one that is absent and throws naming that id, and otherwise hands the views to the private
 * constructor. Once an instance exists, every field is non-null and points into the same view tree
 * that getRoot returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.view.MarqueTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityOrderdetailnotstartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is NestedScrollView because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and assigned once by the constructor with a view bind has already
   * checked for null, so activity code can use them without null checks for the life of this
   * binding.
   */
  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final RecyclerView recyclerViewAudio;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TagFlowLayout otherFiles;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView lab31;

  @NonNull
  public final TextView timeServiceStart;

  @NonNull
  public final TextView lab32;

  @NonNull
  public final TextView timeServiceEnd;

  @NonNull
  public final TextView lab33;

  @NonNull
  public final TextView timeHappen;

  @NonNull
  public final TextView lab34;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView lab35;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView lab36;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView lab37;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView lab38;

  /**
   * Typed as the app's MarqueTextView rather than TextView, so the view found for R.id.people must
   * be that class or a subclass; otherwise the assignment in bind fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final MarqueTextView people;

  @NonNull
  public final TextView lab39;

  @NonNull
  public final TextView lab310;

  /**
   * Guideline views are bound and required like every other child, so removing a guideline from
   * the layout makes bind throw even if no code reads this field.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView timePay;

  @NonNull
  public final TextView timeSure;

  @NonNull
  public final TextView timeSign;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout bottomBt;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView labVideo;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView lab4;

  @NonNull
  public final TextView process;

  @NonNull
  public final TextView lab5;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView status;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderNum;

  /**
   * Only bind calls this constructor. Most parameters share the type TextView, so passing two of
   * them in swapped order would still compile and silently point fields at the wrong views; the
   * argument list in bind must follow this parameter order, not the order in which bind looks the
   * views up.
   */
  private ActivityOrderdetailnotstartBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull RecyclerView recyclerViewVideo, @NonNull RecyclerView recyclerViewAudio,
      @NonNull RecyclerView recyclerViewImage, @NonNull TagFlowLayout otherFiles,
      @NonNull TextView lab1, @NonNull TextView title, @NonNull TextView lab2,
      @NonNull TextView title2, @NonNull TextView lab3, @NonNull TextView time,
      @NonNull TextView lab31, @NonNull TextView timeServiceStart, @NonNull TextView lab32,
      @NonNull TextView timeServiceEnd, @NonNull TextView lab33, @NonNull TextView timeHappen,
      @NonNull TextView lab34, @NonNull TextView address, @NonNull TextView lab35,
      @NonNull TextView title5, @NonNull TextView lab36, @NonNull TextView title6,
      @NonNull TextView lab37, @NonNull TextView title7, @NonNull TextView lab38,
      @NonNull MarqueTextView people, @NonNull TextView lab39, @NonNull TextView lab310,
      @NonNull Guideline guidelineCenter, @NonNull TextView timePay, @NonNull TextView timeSure,
      @NonNull TextView timeSign, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout bottomBt, @NonNull TextView sure,
      @NonNull TextView labVideo, @NonNull TextView num, @NonNull TextView lab4,
      @NonNull TextView process, @NonNull TextView lab5, @NonNull TextView result,
      @NonNull TextView status, @NonNull ConstraintLayout lay1, @NonNull TextView orderType,
      @NonNull TextView orderPrice, @NonNull TextView orderNum) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.recyclerViewVideo = recyclerViewVideo;
    this.recyclerViewAudio = recyclerViewAudio;
    this.recyclerViewImage = recyclerViewImage;
    this.otherFiles = otherFiles;
    this.lab1 = lab1;
    this.title = title;
    this.lab2 = lab2;
    this.title2 = title2;
    this.lab3 = lab3;
    this.time = time;
    this.lab31 = lab31;
    this.timeServiceStart = timeServiceStart;
    this.lab32 = lab32;
    this.timeServiceEnd = timeServiceEnd;
    this.lab33 = lab33;
    this.timeHappen = timeHappen;
    this.lab34 = lab34;
    this.address = address;
    this.lab35 = lab35;
    this.title5 = title5;
    this.lab36 = lab36;
    this.title6 = title6;
    this.lab37 = lab37;
    this.title7 = title7;
    this.lab38 = lab38;
    this.people = people;
    this.lab39 = lab39;
    this.lab310 = lab310;
    this.guidelineCenter = guidelineCenter;
    this.timePay = timePay;
    this.timeSure = timeSure;
    this.timeSign = timeSign;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.bottomBt = bottomBt;
    this.sure = sure;
    this.labVideo = labVideo;
    this.num = num;
    this.lab4 = lab4;
    this.process = process;
    this.lab5 = lab5;
    this.result = result;
    this.status = status;
    this.lay1 = lay1;
    this.orderType = orderType;
    this.orderPrice = orderPrice;
    this.orderNum = orderNum;
  }

  /**
   * Returns the same NestedScrollView given to bind, narrowing the ViewBinding return type so
   * callers can use scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is not attached anywhere; the caller must add it, for example through
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityOrderdetailnotstartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderdetailnotstartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies layout params;
    // attaching happens on the next lines, which lets this method keep a handle on the inflated
    // root itself rather than on the parent.
    View root = inflater.inflate(R.layout.activity_orderdetailnotstart, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added with
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only on a freshly inflated
   * layout; the root itself must be a NestedScrollView or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityOrderdetailnotstartBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id for the error message.
    int id;
    // Lookups run in alphabetical order of id name, not field order. For example, if every view up
    // to lab3 is found but lab31 is absent, id holds R.id.lab31 at the break and the exception
    // names lab31, even if views checked later are also missing.
    missingId: {
      // findViewById searches rootView and all of its descendants, so each id may sit at any depth
      // but must be unique enough that the first match is the intended view.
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

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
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

      id = R.id.lab31;
      TextView lab31 = rootView.findViewById(id);
      if (lab31 == null) {
        break missingId;
      }

      id = R.id.lab310;
      TextView lab310 = rootView.findViewById(id);
      if (lab310 == null) {
        break missingId;
      }

      id = R.id.lab32;
      TextView lab32 = rootView.findViewById(id);
      if (lab32 == null) {
        break missingId;
      }

      id = R.id.lab33;
      TextView lab33 = rootView.findViewById(id);
      if (lab33 == null) {
        break missingId;
      }

      id = R.id.lab34;
      TextView lab34 = rootView.findViewById(id);
      if (lab34 == null) {
        break missingId;
      }

      id = R.id.lab35;
      TextView lab35 = rootView.findViewById(id);
      if (lab35 == null) {
        break missingId;
      }

      id = R.id.lab36;
      TextView lab36 = rootView.findViewById(id);
      if (lab36 == null) {
        break missingId;
      }

      id = R.id.lab37;
      TextView lab37 = rootView.findViewById(id);
      if (lab37 == null) {
        break missingId;
      }

      id = R.id.lab38;
      TextView lab38 = rootView.findViewById(id);
      if (lab38 == null) {
        break missingId;
      }

      id = R.id.lab39;
      TextView lab39 = rootView.findViewById(id);
      if (lab39 == null) {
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

      id = R.id.lay1;
      ConstraintLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.orderNum;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = rootView.findViewById(id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.orderType;
      TextView orderType = rootView.findViewById(id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.otherFiles;
      TagFlowLayout otherFiles = rootView.findViewById(id);
      if (otherFiles == null) {
        break missingId;
      }

      id = R.id.people;
      MarqueTextView people = rootView.findViewById(id);
      if (people == null) {
        break missingId;
      }

      id = R.id.process;
      TextView process = rootView.findViewById(id);
      if (process == null) {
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

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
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

      id = R.id.timeHappen;
      TextView timeHappen = rootView.findViewById(id);
      if (timeHappen == null) {
        break missingId;
      }

      id = R.id.timePay;
      TextView timePay = rootView.findViewById(id);
      if (timePay == null) {
        break missingId;
      }

      id = R.id.timeServiceEnd;
      TextView timeServiceEnd = rootView.findViewById(id);
      if (timeServiceEnd == null) {
        break missingId;
      }

      id = R.id.timeServiceStart;
      TextView timeServiceStart = rootView.findViewById(id);
      if (timeServiceStart == null) {
        break missingId;
      }

      id = R.id.timeSign;
      TextView timeSign = rootView.findViewById(id);
      if (timeSign == null) {
        break missingId;
      }

      id = R.id.timeSure;
      TextView timeSure = rootView.findViewById(id);
      if (timeSure == null) {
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

      // Reached only after every lookup has found a view, so no argument passed here is null.
      return new ActivityOrderdetailnotstartBinding((NestedScrollView) rootView, cl2, cl3,
          recyclerViewVideo, recyclerViewAudio, recyclerViewImage, otherFiles, lab1, title, lab2,
          title2, lab3, time, lab31, timeServiceStart, lab32, timeServiceEnd, lab33, timeHappen,
          lab34, address, lab35, title5, lab36, title6, lab37, title7, lab38, people, lab39, lab310,
          guidelineCenter, timePay, timeSure, timeSign, guidelineEnd, guidelineStart, bottomBt, sure,
          labVideo, num, lab4, process, lab5, result, status, lay1, orderType, orderPrice,
          orderNum);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with
    // something like :id/lab31 and points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a required reference could not be filled; no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
