/*
 * Binds the activity_selectlocationinmap layout: a ConstraintLayout root with an address list, two
 * image views, a nested ConstraintLayout and a TextureMapView from the Tencent map SDK. inflate
 * creates the views and passes the root to bind. bind finds the five children by id and either
 * returns a binding with all of them set or throws, naming the first one absent.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public final class ActivitySelectlocationinmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final ImageView centerPoint;

  @NonNull
  public final ImageView current;

  @NonNull
  public final ConstraintLayout mapRoot;

  /**
   * Held as the concrete TextureMapView type, so its own API is reachable without a cast.
   */
  @NonNull
  public final TextureMapView mapView;

  private ActivitySelectlocationinmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressList, @NonNull ImageView centerPoint, @NonNull ImageView current,
      @NonNull ConstraintLayout mapRoot, @NonNull TextureMapView mapView) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.centerPoint = centerPoint;
    this.current = current;
    this.mapRoot = mapRoot;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectlocationinmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectlocationinmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true the root is added by
    // addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_selectlocationinmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectlocationinmapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup returning null breaks to the lines after this block, and id then still holds that
    // view's id. For example, if centerPoint and mapView were both absent, the message would name
    // centerPoint, since it is checked earlier.
    missingId: {
      id = R.id.addressList;
      RecyclerView addressList = rootView.findViewById(id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.centerPoint;
      ImageView centerPoint = rootView.findViewById(id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.current;
      ImageView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.mapRoot;
      ConstraintLayout mapRoot = rootView.findViewById(id);
      if (mapRoot == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      return new ActivitySelectlocationinmapBinding((ConstraintLayout) rootView, addressList,
          centerPoint, current, mapRoot, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
