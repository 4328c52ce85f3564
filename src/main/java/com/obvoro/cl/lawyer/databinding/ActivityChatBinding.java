/*
 * Binds the activity_chat layout, giving typed access to its header, message list, EditText input
 * and many TextView controls. inflate builds the view tree from the layout and passes its root to
 * bind. bind checks seventeen ids in field order and builds the instance only if it finds all of
 * them. The first id that resolves to nothing ends the lookups, and its resource name goes into a
 * NullPointerException. Unlike ActivityBaseBinding, header here is a plain ConstraintLayout, not a
 * nested binding.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.view.MarqueTextView;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audio;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final TextView btRight2;

  @NonNull
  public final ConstraintLayout extend;

  @NonNull
  public final TextView file;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Typed as MarqueTextView, so the lookup in bind returns that subclass with no explicit cast. A
   * plain TextView under this id would make the assignment fail with ClassCastException.
   */
  @NonNull
  public final MarqueTextView headerTitle;

  @NonNull
  public final RecyclerView informationList;

  @NonNull
  public final TextView location;

  @NonNull
  public final ConstraintLayout mCL;

  @NonNull
  public final EditText msg;

  @NonNull
  public final TextView pic;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView sendVideo;

  @NonNull
  public final TextView sendVoice;

  @NonNull
  public final TextView video;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audio,
      @NonNull TextView btLeft, @NonNull TextView btRight, @NonNull TextView btRight2,
      @NonNull ConstraintLayout extend, @NonNull TextView file, @NonNull ConstraintLayout header,
      @NonNull MarqueTextView headerTitle, @NonNull RecyclerView informationList,
      @NonNull TextView location, @NonNull ConstraintLayout mCL, @NonNull EditText msg,
      @NonNull TextView pic, @NonNull TextView send, @NonNull TextView sendVideo,
      @NonNull TextView sendVoice, @NonNull TextView video) {
    this.rootView = rootView;
    this.audio = audio;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.btRight2 = btRight2;
    this.extend = extend;
    this.file = file;
    this.header = header;
    this.headerTitle = headerTitle;
    this.informationList = informationList;
    this.location = location;
    this.mCL = mCL;
    this.msg = msg;
    this.pic = pic;
    this.send = send;
    this.sendVideo = sendVideo;
    this.sendVoice = sendVoice;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. The view joins the parent only through
    // the addView below, and that call throws NullPointerException if attachToParent is true with
    // a null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure path can name it. For example, if audio and btLeft
    // exist but btRight does not, id is R.id.btRight when the block is left.
    int id;
    missingId: {
      id = R.id.audio;
      TextView audio = rootView.findViewById(id);
      if (audio == null) {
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

      id = R.id.btRight2;
      TextView btRight2 = rootView.findViewById(id);
      if (btRight2 == null) {
        break missingId;
      }

      id = R.id.extend;
      ConstraintLayout extend = rootView.findViewById(id);
      if (extend == null) {
        break missingId;
      }

      id = R.id.file;
      TextView file = rootView.findViewById(id);
      if (file == null) {
        break missingId;
      }

      // Checked as a ConstraintLayout, so any change to the layout under this id must keep that
      // type.
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MarqueTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.informationList;
      RecyclerView informationList = rootView.findViewById(id);
      if (informationList == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mCL;
      ConstraintLayout mCL = rootView.findViewById(id);
      if (mCL == null) {
        break missingId;
      }

      id = R.id.msg;
      EditText msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.pic;
      TextView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendVideo;
      TextView sendVideo = rootView.findViewById(id);
      if (sendVideo == null) {
        break missingId;
      }

      id = R.id.sendVoice;
      TextView sendVoice = rootView.findViewById(id);
      if (sendVoice == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // The root is cast here, so the layout's top element must be a ConstraintLayout.
      return new ActivityChatBinding((ConstraintLayout) rootView, audio, btLeft, btRight, btRight2,
          extend, file, header, headerTitle, informationList, location, mCL, msg, pic, send,
          sendVideo, sendVoice, video);
    }
    // Turns the integer id into its full resource name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
