/*
 * Connects the activity_orderdetail layout to typed references for its views, so callers can reach
 * them without repeated lookups. A caller either calls inflate, which builds the layout and hands
 * the new root to bind, or calls bind directly on a view tree it already has. bind looks up each
 * view by its ID in a fixed order and stops at the first one it cannot find, throwing an exception
 * that names that ID. Only when every lookup succeeds does it pass the views to the private
 * constructor. The resulting object holds final references, so it reflects one inflated tree and
 * is never rebound.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.banner.view.CircleImageView;
import com.obvoro.cl.lawyer.view.MarqueTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ViewBinding so generic code can call getRoot(). Each public field points into the
 * tree rooted at rootView and is set once, in the constructor.
 */
public final class ActivityOrderdetailBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot(). bind casts the supplied view
   * to NestedScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout bottomBt;

  @NonNull
  public final TextView check;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final TextView company;

  @NonNull
  public final ImageView contact;

  /**
   * The three Guideline fields are ConstraintLayout helpers that position other views and draw
   * nothing themselves. They are still required, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView lab31;

  @NonNull
  public final TextView lab310;

  @NonNull
  public final TextView lab32;

  @NonNull
  public final TextView lab33;

  @NonNull
  public final TextView lab34;

  @NonNull
  public final TextView lab35;

  @NonNull
  public final TextView lab36;

  @NonNull
  public final TextView lab37;

  @NonNull
  public final TextView lab38;

  @NonNull
  public final TextView lab39;

  @NonNull
  public final TextView lab4;

  @NonNull
  public final TextView lab5;

  @NonNull
  public final TextView labVideo;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderType;

  /**
   * TagFlowLayout comes from the com.zhy flowlayout library. Its content is supplied by the caller
   * through that library's adapter, not by this class.
   */
  @NonNull
  public final TagFlowLayout otherFiles;

  @NonNull
  public final MarqueTextView people;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final TextView process;

  /**
   * The three RecyclerView fields hold only the widgets. A RecyclerView shows nothing until a
   * caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewAudio;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeHappen;

  @NonNull
  public final TextView timePay;

  @NonNull
  public final TextView timeServiceEnd;

  @NonNull
  public final TextView timeServiceStart;

  @NonNull
  public final TextView timeSign;

  @NonNull
  public final TextView timeSure;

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

  /**
   * Typed as plain View because bind looks it up without a narrower type, so any View with this ID
   * satisfies the lookup.
   */
  @NonNull
  public final View topBg;

  private ActivityOrderdetailBinding(@NonNull NestedScrollView rootView, @NonNull TextView address,
      @NonNull ConstraintLayout bottomBt, @NonNull TextView check, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout cl3, @NonNull TextView company, @NonNull ImageView contact,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView lab1, @NonNull TextView lab2,
      @NonNull TextView lab3, @NonNull TextView lab31, @NonNull TextView lab310,
      @NonNull TextView lab32, @NonNull TextView lab33, @NonNull TextView lab34,
      @NonNull TextView lab35, @NonNull TextView lab36, @NonNull TextView lab37,
      @NonNull TextView lab38, @NonNull TextView lab39, @NonNull TextView lab4,
      @NonNull TextView lab5, @NonNull TextView labVideo, @NonNull ConstraintLayout lay1,
      @NonNull TextView name, @NonNull TextView num, @NonNull TextView orderPrice,
      @NonNull TextView orderType, @NonNull TagFlowLayout otherFiles,
      @NonNull MarqueTextView people, @NonNull CircleImageView photo, @NonNull TextView process,
      @NonNull RecyclerView recyclerViewAudio, @NonNull RecyclerView recyclerViewImage,
      @NonNull RecyclerView recyclerViewVideo, @NonNull TextView result, @NonNull TextView sign,
      @NonNull TextView status, @NonNull TextView time, @NonNull TextView timeHappen,
      @NonNull TextView timePay, @NonNull TextView timeServiceEnd,
      @NonNull TextView timeServiceStart, @NonNull TextView timeSign, @NonNull TextView timeSure,
      @NonNull TextView title, @NonNull TextView title2, @NonNull TextView title5,
      @NonNull TextView title6, @NonNull TextView title7, @NonNull View topBg) {
    // Plain reference assignments: the binding shares the views with the tree and does not own or
    // copy them.
    this.rootView = rootView;
    this.address = address;
    this.bottomBt = bottomBt;
    this.check = check;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.company = company;
    this.contact = contact;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.lab31 = lab31;
    this.lab310 = lab310;
    this.lab32 = lab32;
    this.lab33 = lab33;
    this.lab34 = lab34;
    this.lab35 = lab35;
    this.lab36 = lab36;
    this.lab37 = lab37;
    this.lab38 = lab38;
    this.lab39 = lab39;
    this.lab4 = lab4;
    this.lab5 = lab5;
    this.labVideo = labVideo;
    this.lay1 = lay1;
    this.name = name;
    this.num = num;
    this.orderPrice = orderPrice;
    this.orderType = orderType;
    this.otherFiles = otherFiles;
    this.people = people;
    this.photo = photo;
    this.process = process;
    this.recyclerViewAudio = recyclerViewAudio;
    this.recyclerViewImage = recyclerViewImage;
    this.recyclerViewVideo = recyclerViewVideo;
    this.result = result;
    this.sign = sign;
    this.status = status;
    this.time = time;
    this.timeHappen = timeHappen;
    this.timePay = timePay;
    this.timeServiceEnd = timeServiceEnd;
    this.timeServiceStart = timeServiceStart;
    this.timeSign = timeSign;
    this.timeSure = timeSure;
    this.title = title;
    this.title2 = title2;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.topBg = topBg;
  }

  /**
   * This is the view to place on screen; every field was found by searching inside it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form equivalent to inflate(inflater, null, false). With no parent, the root's
   * layout_ attributes are not resolved against a container, and the view is returned detached.
   */
  @NonNull
  public static ActivityOrderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes produce LayoutParams of the parent's
   * type. It always passes false to the inflater and attaches by hand afterwards, because
   * inflating with attach set to true would return the parent rather than the new root that bind
   * needs.
   */
  @NonNull
  public static ActivityOrderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_orderdetail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. With a null parent and attachToParent false, the view is simply returned
    // unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, including one inflated elsewhere. Lookups run
   * in a fixed order and the first null wins. For example, if address is found but bottomBt is
   * not, id still holds R.id.bottomBt at the break, so the exception names bottomBt even if later
   * views are missing too.
   */
  @NonNull
  public static ActivityOrderdetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so the
    // error path after the block can read which ID failed.
    int id;
    // Labeled block: every failed lookup breaks out of it to the error path, while the success
    // path returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.address;
      // findViewById searches rootView and its descendants and returns the first match, or null
      // when no view has this ID. If the match is not a TextView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // Each block repeats the same pattern. Adding a view to the layout means adding a field, a
      // constructor parameter and assignment, a block here and an argument in the final call, all
      // in matching positions.
      id = R.id.bottomBt;
      ConstraintLayout bottomBt = rootView.findViewById(id);
      if (bottomBt == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = rootView.findViewById(id);
      if (check == null) {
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

      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.contact;
      ImageView contact = rootView.findViewById(id);
      if (contact == null) {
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

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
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

      id = R.id.photo;
      CircleImageView photo = rootView.findViewById(id);
      if (photo == null) {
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

      id = R.id.sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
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

      id = R.id.topBg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // The cast to NestedScrollView is first checked here. A layout whose root is another type
      // fails with ClassCastException rather than the missing-view error. Arguments must follow
      // the constructor's parameter order exactly, because many share the type TextView and a swap
      // would still compile.
      return new ActivityOrderdetailBinding((NestedScrollView) rootView, address, bottomBt, check,
          cl2, cl3, company, contact, guidelineCenter, guidelineEnd, guidelineStart, lab1, lab2,
          lab3, lab31, lab310, lab32, lab33, lab34, lab35, lab36, lab37, lab38, lab39, lab4, lab5,
          labVideo, lay1, name, num, orderPrice, orderType, otherFiles, people, photo, process,
          recyclerViewAudio, recyclerViewImage, recyclerViewVideo, result, sign, status, time,
          timeHappen, timePay, timeServiceEnd, timeServiceStart, timeSign, timeSure, title, title2,
          title5, title6, title7, topBg);
    }
    // getResourceName turns the numeric ID back into a package:type/entry string, such as one
    // ending in id/bottomBt. It throws Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no partial binding is ever returned. Callers handling
    // failure see this type, not a custom one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
