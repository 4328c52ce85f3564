/*
 * Binds the activity_login layout, whose root must be a ScrollView, to typed fields. These include
 * the two EditText inputs, the agreement CheckBox, two RadioButtons and the app's
 * AutoLinkStyleTextView. Inflation goes through the two inflate overloads to bind, and bind checks
 * the twelve child ids in field order, throwing for the first one not found. The instance keeps
 * only these references and the root.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.view.AutoLinkStyleTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and typed ScrollView to match the cast in bind; reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final View bgW;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final ImageView lab1;

  @NonNull
  public final TextView lab1Tx;

  @NonNull
  public final RadioButton lawyerLogin;

  @NonNull
  public final TextView login;

  /**
   * Must be an AutoLinkStyleTextView in the layout; a plain TextView with this id would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final AutoLinkStyleTextView notice;

  @NonNull
  public final EditText psd;

  @NonNull
  public final RadioButton userLogin;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull EditText account,
      @NonNull CheckBox agreeCheckBox, @NonNull View bgW, @NonNull ImageView close,
      @NonNull TextView getSmsCode, @NonNull ImageView lab1, @NonNull TextView lab1Tx,
      @NonNull RadioButton lawyerLogin, @NonNull TextView login,
      @NonNull AutoLinkStyleTextView notice, @NonNull EditText psd,
      @NonNull RadioButton userLogin) {
    this.rootView = rootView;
    this.account = account;
    this.agreeCheckBox = agreeCheckBox;
    this.bgW = bgW;
    this.close = close;
    this.getSmsCode = getSmsCode;
    this.lab1 = lab1;
    this.lab1Tx = lab1Tx;
    this.lawyerLogin = lawyerLogin;
    this.login = login;
    this.notice = notice;
    this.psd = psd;
    this.userLogin = userLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates detached, with no parent to derive layout parameters from.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by addView only when requested, and a
    // null parent is then not allowed.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // For instance, when the view with id psd is absent, every earlier lookup has succeeded, id
    // equals R.id.psd at the break, and userLogin is never looked up.
    missingId: {
      id = R.id.account;
      EditText account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.bgW;
      View bgW = rootView.findViewById(id);
      if (bgW == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.getSmsCode;
      TextView getSmsCode = rootView.findViewById(id);
      if (getSmsCode == null) {
        break missingId;
      }

      id = R.id.lab1;
      ImageView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.lab1Tx;
      TextView lab1Tx = rootView.findViewById(id);
      if (lab1Tx == null) {
        break missingId;
      }

      id = R.id.lawyerLogin;
      RadioButton lawyerLogin = rootView.findViewById(id);
      if (lawyerLogin == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.notice;
      AutoLinkStyleTextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.psd;
      EditText psd = rootView.findViewById(id);
      if (psd == null) {
        break missingId;
      }

      id = R.id.userLogin;
      RadioButton userLogin = rootView.findViewById(id);
      if (userLogin == null) {
        break missingId;
      }

      // All twelve views were found at this point; casting the root to ScrollView throws
      // ClassCastException if the layout's root is another class.
      return new ActivityLoginBinding((ScrollView) rootView, account, agreeCheckBox, bgW, close,
          getSmsCode, lab1, lab1Tx, lawyerLogin, login, notice, psd, userLogin);
    }
    // Converts the last id tried into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
