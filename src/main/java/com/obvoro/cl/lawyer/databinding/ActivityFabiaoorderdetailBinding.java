/*
 * Binds the activity_fabiaoorderdetail layout to typed fields: inflate builds the view tree, then
 * bind finds all twenty child views by id and passes them to the private constructor. bind is the
 * only way to get an instance, and it either returns a binding with every field filled or throws,
 * so every public field is non-null. Callers use getRoot() as the content view and then reach
 * child views through the fields.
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
import com.obvoro.cl.lawyer.view.MarqueTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityFabiaoorderdetailBinding implements ViewBinding {
  /**
   * rootView is private and only reachable through getRoot, which returns the ConstraintLayout
   * that the layout inflated.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout bottomBt;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView lawyerAddress;

  @NonNull
  public final TextView lawyerYeWu;

  @NonNull
  public final TextView lawyerYear;

  @NonNull
  public final ConstraintLayout layXieZuo;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TagFlowLayout otherFiles;

  /**
   * people is a MarqueTextView and otherFiles a TagFlowLayout, so the layout's views with those
   * ids must be exactly these classes, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueTextView people;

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
  public final TextView result;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView time;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * The constructor is private, so instances come only from bind and the constructor never
   * receives a null view.
   */
  private ActivityFabiaoorderdetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address, @NonNull ConstraintLayout bottomBt, @NonNull TextView cancel, @NonNull TextView lawyerAddress, @NonNull TextView lawyerYeWu, @NonNull TextView lawyerYear, @NonNull ConstraintLayout layXieZuo, @NonNull TextView orderNum, @NonNull TagFlowLayout otherFiles, @NonNull MarqueTextView people, @NonNull RecyclerView priceListView, @NonNull TextView process, @NonNull TextView reason, @NonNull RecyclerView recyclerViewAudio, @NonNull RecyclerView recyclerViewImage, @NonNull RecyclerView recyclerViewVideo, @NonNull TextView result, @NonNull TextView sure, @NonNull TextView time, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.address = address;
    this.bottomBt = bottomBt;
    this.cancel = cancel;
    this.lawyerAddress = lawyerAddress;
    this.lawyerYeWu = lawyerYeWu;
    this.lawyerYear = lawyerYear;
    this.layXieZuo = layXieZuo;
    this.orderNum = orderNum;
    this.otherFiles = otherFiles;
    this.people = people;
    this.priceListView = priceListView;
    this.process = process;
    this.reason = reason;
    this.recyclerViewAudio = recyclerViewAudio;
    this.recyclerViewImage = recyclerViewImage;
    this.recyclerViewVideo = recyclerViewVideo;
    this.result = result;
    this.sure = sure;
    this.time = time;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFabiaoorderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFabiaoorderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the root by hand, so the parent
    // supplies layout params while the returned root is still the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_fabiaoorderdetail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFabiaoorderdetailBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the first view that was
    // missing.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below and skips the
    // constructor, and the only normal way out of the block is its final return.
    missingId: {
      id = R.id.address;
      // findViewById searches the whole subtree of rootView, so a view nested anywhere in the
      // layout is found, and the first match is returned if an id repeats.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottomBt;
      ConstraintLayout bottomBt = rootView.findViewById(id);
      if (bottomBt == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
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

      id = R.id.lawyerYear;
      TextView lawyerYear = rootView.findViewById(id);
      if (lawyerYear == null) {
        break missingId;
      }

      id = R.id.layXieZuo;
      ConstraintLayout layXieZuo = rootView.findViewById(id);
      if (layXieZuo == null) {
        break missingId;
      }

      id = R.id.orderNum;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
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

      id = R.id.priceListView;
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

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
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

      id = R.id.topView;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root throws
      // ClassCastException after all the ids have been found.
      return new ActivityFabiaoorderdetailBinding((ConstraintLayout) rootView, address, bottomBt, cancel, lawyerAddress, lawyerYeWu, lawyerYear, layXieZuo, orderNum, otherFiles, people, priceListView, process, reason, recyclerViewAudio, recyclerViewImage, recyclerViewVideo, result, sure, time, topView);
    }
    // getResourceName gives the package-qualified name, so a missing sure view is reported as
    // "com.obvoro.cl.lawyer:id/sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
