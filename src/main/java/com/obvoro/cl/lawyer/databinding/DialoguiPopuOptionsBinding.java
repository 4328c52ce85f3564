/*
 * Gives typed access to the dialogui_popu_options layout, whose root is itself a ListView. Unlike
 * the other bindings, bind does no id lookups: it checks the root for null and exposes the same
 * view as both root and customuiList.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class DialoguiPopuOptionsBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView customuiList;

  private DialoguiPopuOptionsBinding(@NonNull ListView rootView, @NonNull ListView customuiList) {
    this.rootView = rootView;
    this.customuiList = customuiList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoguiPopuOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoguiPopuOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogui_popu_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoguiPopuOptionsBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null root fails here with the message rootView
    // rather than yielding a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // customuiList is the root cast again, so both references point to one ListView; a
    // non-ListView root throws ClassCastException.
    ListView customuiList = (ListView) rootView;

    return new DialoguiPopuOptionsBinding((ListView) rootView, customuiList);
  }
}
