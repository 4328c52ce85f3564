/*
 * Wraps the activity_main_talk layout, rooted in a LinearLayout, in fields for four Buttons, four
 * TextViews and six EditTexts. Both inflate overloads end in bind, which looks up the fourteen ids
 * one at a time in field order. It throws a NullPointerException naming the first id it cannot
 * find. A binding is either complete or not created at all: the private constructor is reached
 * only after every lookup returns a view.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ActivityMainTalkBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin0;

  @NonNull
  public final Button btnLogin1;

  @NonNull
  public final Button btnLogin2;

  @NonNull
  public final Button btnLogin3;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnMoreRec;

  @NonNull
  public final TextView btnVedio;

  @NonNull
  public final TextView btnVoice;

  @NonNull
  public final EditText etChannalId;

  @NonNull
  public final EditText etChannalIdReceive;

  @NonNull
  public final EditText etRemote1;

  @NonNull
  public final EditText etRemote2;

  @NonNull
  public final EditText etRemote3;

  @NonNull
  public final EditText etUserId;

  /**
   * Stores the fourteen child views and the root unchanged; it performs no checks of its own.
   */
  private ActivityMainTalkBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin0,
      @NonNull Button btnLogin1, @NonNull Button btnLogin2, @NonNull Button btnLogin3,
      @NonNull TextView btnMore, @NonNull TextView btnMoreRec, @NonNull TextView btnVedio,
      @NonNull TextView btnVoice, @NonNull EditText etChannalId,
      @NonNull EditText etChannalIdReceive, @NonNull EditText etRemote1,
      @NonNull EditText etRemote2, @NonNull EditText etRemote3, @NonNull EditText etUserId) {
    this.rootView = rootView;
    this.btnLogin0 = btnLogin0;
    this.btnLogin1 = btnLogin1;
    this.btnLogin2 = btnLogin2;
    this.btnLogin3 = btnLogin3;
    this.btnMore = btnMore;
    this.btnMoreRec = btnMoreRec;
    this.btnVedio = btnVedio;
    this.btnVoice = btnVoice;
    this.etChannalId = etChannalId;
    this.etChannalIdReceive = etChannalIdReceive;
    this.etRemote1 = etRemote1;
    this.etRemote2 = etRemote2;
    this.etRemote3 = etRemote3;
    this.etUserId = etUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent, so the root has no layout parameters from a container
   * until added elsewhere.
   */
  @NonNull
  public static ActivityMainTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater build root layout
    // parameters for that parent. The explicit addView attaches only when asked, and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMainTalkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // If, say, R.id.btn_more_rec is missing, the first five lookups succeed, id is btn_more_rec
      // at the break, and the remaining eight ids are not searched.
      id = R.id.btn_login0;
      Button btnLogin0 = rootView.findViewById(id);
      if (btnLogin0 == null) {
        break missingId;
      }

      id = R.id.btn_login1;
      Button btnLogin1 = rootView.findViewById(id);
      if (btnLogin1 == null) {
        break missingId;
      }

      id = R.id.btn_login2;
      Button btnLogin2 = rootView.findViewById(id);
      if (btnLogin2 == null) {
        break missingId;
      }

      id = R.id.btn_login3;
      Button btnLogin3 = rootView.findViewById(id);
      if (btnLogin3 == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_more_rec;
      TextView btnMoreRec = rootView.findViewById(id);
      if (btnMoreRec == null) {
        break missingId;
      }

      id = R.id.btn_vedio;
      TextView btnVedio = rootView.findViewById(id);
      if (btnVedio == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      TextView btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case fields, so et_channal_id is stored as etChannalId.
      id = R.id.et_channal_id;
      EditText etChannalId = rootView.findViewById(id);
      if (etChannalId == null) {
        break missingId;
      }

      id = R.id.et_channal_id_receive;
      EditText etChannalIdReceive = rootView.findViewById(id);
      if (etChannalIdReceive == null) {
        break missingId;
      }

      id = R.id.et_remote1;
      EditText etRemote1 = rootView.findViewById(id);
      if (etRemote1 == null) {
        break missingId;
      }

      id = R.id.et_remote2;
      EditText etRemote2 = rootView.findViewById(id);
      if (etRemote2 == null) {
        break missingId;
      }

      id = R.id.et_remote3;
      EditText etRemote3 = rootView.findViewById(id);
      if (etRemote3 == null) {
        break missingId;
      }

      id = R.id.et_user_id;
      EditText etUserId = rootView.findViewById(id);
      if (etUserId == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another class, a
      // different failure than the missing-view error below.
      return new ActivityMainTalkBinding((LinearLayout) rootView, btnLogin0, btnLogin1, btnLogin2,
          btnLogin3, btnMore, btnMoreRec, btnVedio, btnVoice, etChannalId, etChannalIdReceive,
          etRemote1, etRemote2, etRemote3, etUserId);
    }
    // Resolves the failed id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
