/*
 * Holds typed, non-null references to the views of the activity_systemsetting layout, so callers
 * need no lookups of their own. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds the eleven required children by id and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. A caller that already has the inflated tree can
 * call bind directly. The resulting object never changes: every reference is fixed at
 * construction, and getRoot returns the tree's top view.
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
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ActivitySystemsettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView lab1;

  /**
   * line1 to line3 are typed as plain View, so bind accepts a view of any class under those ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView versionMsg;

  @NonNull
  public final TextView xieYi;

  @NonNull
  public final TextView yinSi;

  @NonNull
  public final TextView zhuXiao;

  /**
   * Private, so an instance can only come from inflate or bind, and both guarantee that none of
   * these arguments is null.
   */
  private ActivitySystemsettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about,
      @NonNull ImageView bg, @NonNull TextView lab1, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView logOut, @NonNull TextView versionMsg,
      @NonNull TextView xieYi, @NonNull TextView yinSi, @NonNull TextView zhuXiao) {
    this.rootView = rootView;
    this.about = about;
    this.bg = bg;
    this.lab1 = lab1;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.logOut = logOut;
    this.versionMsg = versionMsg;
    this.xieYi = xieYi;
    this.yinSi = yinSi;
    this.zhuXiao = zhuXiao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes are dropped until something else attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that match that container; false means
    // LayoutInflater itself never attaches the view.
    View root = inflater.inflate(R.layout.activity_systemsetting, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemsettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a check breaks out, id still holds
    // the first view that was not found, and later views are never searched. findViewById matches
    // rootView itself as well as descendants at any depth.
    missingId: {
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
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

      id = R.id.logOut;
      TextView logOut = rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.versionMsg;
      TextView versionMsg = rootView.findViewById(id);
      if (versionMsg == null) {
        break missingId;
      }

      id = R.id.xieYi;
      TextView xieYi = rootView.findViewById(id);
      if (xieYi == null) {
        break missingId;
      }

      id = R.id.yinSi;
      TextView yinSi = rootView.findViewById(id);
      if (yinSi == null) {
        break missingId;
      }

      id = R.id.zhuXiao;
      TextView zhuXiao = rootView.findViewById(id);
      if (zhuXiao == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new ActivitySystemsettingBinding((ConstraintLayout) rootView, about, bg, lab1, line1,
          line2, line3, logOut, versionMsg, xieYi, yinSi, zhuXiao);
    }
    // Turns the numeric id into its resource name so the exception names the missing view, e.g.
    // "Missing required view with ID: com.obvoro.cl.lawyer:id/logOut".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a binding, once obtained, never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
