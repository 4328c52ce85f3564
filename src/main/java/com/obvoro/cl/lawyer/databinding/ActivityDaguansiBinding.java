/*
 * Binds the views of the activity_daguansi form layout, whose root is a NestedScrollView, to typed
 * fields. The fields cover editable inputs, label and title texts, divider views, a
 * ConstraintLayout Group, and RecyclerViews for audio, file, image, reason and video lists. The
 * inflate overloads create the tree and hand its root to bind. bind resolves each ID in
 * alphabetical order of the ID names and stops at the first one it cannot find. It then either
 * returns a fully populated holder or throws an exception naming that ID, so it never returns a
 * holder with missing fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ActivityDaguansiBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to NestedScrollView, and is what getRoot
   * returns.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText address;

  /**
   * The field drops the underscore of its layout ID anJianType_1, so a search for anJianType1
   * among R.id names finds nothing.
   */
  @NonNull
  public final EditText anJianType1;

  @NonNull
  public final EditText budgetScope;

  @NonNull
  public final TextView business;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText endTime;

  /**
   * A ConstraintLayout Group is a helper that references other views by ID and applies its
   * visibility to them, so changing this one field can show or hide several inputs at once.
   */
  @NonNull
  public final Group freeViewGroup;

  @NonNull
  public final TextView lab;

  /**
   * Typed only as View, so the layout may use any view class under lab1; the same holds for line
   * through line4.
   */
  @NonNull
  public final View lab1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  /**
   * Backed by layout ID label5_1; the field name drops the underscore.
   */
  @NonNull
  public final TextView label51;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView location;

  @NonNull
  public final EditText majorRoleName;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final EditText process;

  @NonNull
  public final EditText reasons;

  @NonNull
  public final TextView record;

  @NonNull
  public final ImageView recordIcon;

  /**
   * The five RecyclerViews are only located here; setting adapters and layout managers is left to
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewAudio;

  @NonNull
  public final RecyclerView recyclerViewFile;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final RecyclerView recyclerViewReasons;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final EditText result;

  @NonNull
  public final EditText startTime;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  @NonNull
  public final TextView years;

  /**
   * Parameter order must match the argument list in bind exactly, because many parameters share a
   * type and a swap would compile but place the wrong view in a field.
   */
  private ActivityDaguansiBinding(@NonNull NestedScrollView rootView, @NonNull EditText address,
      @NonNull EditText anJianType1, @NonNull EditText budgetScope, @NonNull TextView business,
      @NonNull TextView commit, @NonNull EditText endTime, @NonNull Group freeViewGroup,
      @NonNull TextView lab, @NonNull View lab1, @NonNull TextView label1, @NonNull TextView label10,
      @NonNull TextView label11, @NonNull TextView label12, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label51, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView label8, @NonNull TextView label9, @NonNull View line, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull TextView location,
      @NonNull EditText majorRoleName, @NonNull ConstraintLayout parentLayout,
      @NonNull EditText process, @NonNull EditText reasons, @NonNull TextView record,
      @NonNull ImageView recordIcon, @NonNull RecyclerView recyclerViewAudio,
      @NonNull RecyclerView recyclerViewFile, @NonNull RecyclerView recyclerViewImage,
      @NonNull RecyclerView recyclerViewReasons, @NonNull RecyclerView recyclerViewVideo,
      @NonNull EditText result, @NonNull EditText startTime, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
      @NonNull TextView title6, @NonNull TextView title7, @NonNull TextView title8,
      @NonNull TextView years) {
    // Every assignment is final and set once, so a binding always refers to the views of the tree
    // it was built from; rebinding a new tree needs a new instance from bind.
    this.rootView = rootView;
    this.address = address;
    this.anJianType1 = anJianType1;
    this.budgetScope = budgetScope;
    this.business = business;
    this.commit = commit;
    this.endTime = endTime;
    this.freeViewGroup = freeViewGroup;
    this.lab = lab;
    this.lab1 = lab1;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label51 = label51;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.location = location;
    this.majorRoleName = majorRoleName;
    this.parentLayout = parentLayout;
    this.process = process;
    this.reasons = reasons;
    this.record = record;
    this.recordIcon = recordIcon;
    this.recyclerViewAudio = recyclerViewAudio;
    this.recyclerViewFile = recyclerViewFile;
    this.recyclerViewImage = recyclerViewImage;
    this.recyclerViewReasons = recyclerViewReasons;
    this.recyclerViewVideo = recyclerViewVideo;
    this.result = result;
    this.startTime = startTime;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
    this.years = years;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaguansiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no LayoutParams from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaguansiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return the parent, and bind
    // would then try to cast that parent to NestedScrollView.
    View root = inflater.inflate(R.layout.activity_daguansi, parent, false);
    // A true flag with a null parent fails with NullPointerException on addView, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaguansiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    // Each successful lookup falls through to the next, and the first null jumps past the return
    // to the code that builds the error message, with id still holding the ID that failed.
    missingId: {
      id = R.id.address;
      EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // The local keeps the layout's underscore spelling, while the constructor stores it in the
      // field anJianType1.
      id = R.id.anJianType_1;
      EditText anJianType_1 = rootView.findViewById(id);
      if (anJianType_1 == null) {
        break missingId;
      }

      id = R.id.budgetScope;
      EditText budgetScope = rootView.findViewById(id);
      if (budgetScope == null) {
        break missingId;
      }

      id = R.id.business;
      TextView business = rootView.findViewById(id);
      if (business == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.endTime;
      EditText endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.freeViewGroup;
      // findViewById is generic, so if this ID were on a view that is not a Group, the assignment
      // would throw ClassCastException rather than reach the null check.
      Group freeViewGroup = rootView.findViewById(id);
      if (freeViewGroup == null) {
        break missingId;
      }

      id = R.id.lab;
      TextView lab = rootView.findViewById(id);
      if (lab == null) {
        break missingId;
      }

      id = R.id.lab1;
      // Only presence is checked here; any view type is accepted because the local is declared as
      // View.
      View lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label10;
      TextView label10 = rootView.findViewById(id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      TextView label11 = rootView.findViewById(id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label12;
      TextView label12 = rootView.findViewById(id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      // Alphabetical order places label5_1 after label5 and before label6; the same ordering puts
      // label10 through label12 ahead of label2.
      id = R.id.label5_1;
      TextView label5_1 = rootView.findViewById(id);
      if (label5_1 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = rootView.findViewById(id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = rootView.findViewById(id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      TextView label9 = rootView.findViewById(id);
      if (label9 == null) {
        break missingId;
      }

      // The dividers are checked one after another, so if line2 and line4 are both absent, only
      // line2 is reported.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.majorRoleName;
      EditText majorRoleName = rootView.findViewById(id);
      if (majorRoleName == null) {
        break missingId;
      }

      // Searched from rootView like every other ID, so it can sit anywhere in the tree under the
      // scroll view.
      id = R.id.parentLayout;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.process;
      EditText process = rootView.findViewById(id);
      if (process == null) {
        break missingId;
      }

      id = R.id.reasons;
      EditText reasons = rootView.findViewById(id);
      if (reasons == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      ImageView recordIcon = rootView.findViewById(id);
      if (recordIcon == null) {
        break missingId;
      }

      // Alphabetical order puts record and recordIcon ahead of the recyclerView IDs, so a missing
      // record is reported before any missing list.
      id = R.id.recyclerViewAudio;
      RecyclerView recyclerViewAudio = rootView.findViewById(id);
      if (recyclerViewAudio == null) {
        break missingId;
      }

      id = R.id.recyclerViewFile;
      RecyclerView recyclerViewFile = rootView.findViewById(id);
      if (recyclerViewFile == null) {
        break missingId;
      }

      id = R.id.recyclerViewImage;
      RecyclerView recyclerViewImage = rootView.findViewById(id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewReasons;
      RecyclerView recyclerViewReasons = rootView.findViewById(id);
      if (recyclerViewReasons == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideo;
      RecyclerView recyclerViewVideo = rootView.findViewById(id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.result;
      EditText result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.startTime;
      EditText startTime = rootView.findViewById(id);
      if (startTime == null) {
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

      id = R.id.title8;
      TextView title8 = rootView.findViewById(id);
      if (title8 == null) {
        break missingId;
      }

      // The last lookup; reaching the return means every ID above was found.
      id = R.id.years;
      TextView years = rootView.findViewById(id);
      if (years == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView; any other root type
      // throws ClassCastException here even after all lookups succeed.
      return new ActivityDaguansiBinding((NestedScrollView) rootView, address, anJianType_1,
          budgetScope, business, commit, endTime, freeViewGroup, lab, lab1, label1, label10, label11,
          label12, label2, label3, label4, label5, label5_1, label6, label7, label8, label9, line,
          line1, line2, line3, line4, location, majorRoleName, parentLayout, process, reasons,
          record, recordIcon, recyclerViewAudio, recyclerViewFile, recyclerViewImage,
          recyclerViewReasons, recyclerViewVideo, result, startTime, title2, title3, title4,
          title5, title6, title7, title8, years);
    }
    // getResourceName turns the numeric ID into its package:id/entry name; for a missing years
    // view the message ends in id/years.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException stops the binding at creation, before any caller can touch a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
