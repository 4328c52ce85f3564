/*
 * Binds the activity_mappreview layout: a ConstraintLayout root holding one TextureMapView from
 * the imported map SDK, the only child this binding exposes. inflate creates the tree, and bind
 * checks that the map view is present before building the instance.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public final class ActivityMappreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; bind fails if the layout lacks a view with id mapView or that view
   * is not a TextureMapView.
   */
  @NonNull
  public final TextureMapView mapView;

  private ActivityMappreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureMapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMappreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMappreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_mappreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMappreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.mapView;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // Built only after the map view is found; the root must itself be a ConstraintLayout for the
      // cast to succeed.
      return new ActivityMappreviewBinding((ConstraintLayout) rootView, mapView);
    }
    // With a single lookup, id here is always R.id.mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
