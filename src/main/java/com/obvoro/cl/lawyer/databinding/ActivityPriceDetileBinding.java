/*
 * Wraps the activity_price_detile layout and exposes its widgets as typed fields, one of which,
 * card, is itself a binding over an included sub-layout. inflate inflates the layout and hands the
 * root to bind. bind looks up each view by id, binds the card view through
 * ItemOffferItemBinding.bind, and builds the instance only once every lookup has succeeded.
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

public final class ActivityPriceDetileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backTv;

  @NonNull
  public final ItemOffferItemBinding card;

  @NonNull
  public final TextView choosePrice;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView lab;

  @NonNull
  public final View line;

  @NonNull
  public final TextView priExplain;

  @NonNull
  public final TextView priceId;

  @NonNull
  public final TextView seeOther;

  private ActivityPriceDetileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backTv,
      @NonNull ItemOffferItemBinding card, @NonNull TextView choosePrice,
      @NonNull TextView contact, @NonNull TextView lab, @NonNull View line,
      @NonNull TextView priExplain, @NonNull TextView priceId, @NonNull TextView seeOther) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.card = card;
    this.choosePrice = choosePrice;
    this.contact = contact;
    this.lab = lab;
    this.line = line;
    this.priExplain = priExplain;
    this.priceId = priceId;
    this.seeOther = seeOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceDetileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceDetileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off and done manually below, so the binding's root is always the
    // inflated layout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_price_detile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceDetileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing id, and the message is built
    // after the block.
    missingId: {
      id = R.id.backTv;
      ImageView backTv = (ImageView) rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.card;
      View card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }
      // The nested bind runs as soon as card is found and before the remaining ids are checked, so
      // any failure inside ItemOffferItemBinding.bind occurs ahead of checks for choosePrice,
      // contact and the rest.
      ItemOffferItemBinding bindingCard = ItemOffferItemBinding.bind(card);

      id = R.id.choosePrice;
      TextView choosePrice = (TextView) rootView.findViewById(id);
      if (choosePrice == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = (TextView) rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.lab;
      TextView lab = (TextView) rootView.findViewById(id);
      if (lab == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.priExplain;
      TextView priExplain = (TextView) rootView.findViewById(id);
      if (priExplain == null) {
        break missingId;
      }

      id = R.id.priceId;
      TextView priceId = (TextView) rootView.findViewById(id);
      if (priceId == null) {
        break missingId;
      }

      id = R.id.seeOther;
      TextView seeOther = (TextView) rootView.findViewById(id);
      if (seeOther == null) {
        break missingId;
      }

      return new ActivityPriceDetileBinding((ConstraintLayout) rootView, backTv, bindingCard,
          choosePrice, contact, lab, line, priExplain, priceId, seeOther);
    }
    // Turns the int id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
