/*
 * Holds typed references to a title and three option rows, camera, document and storage, from
 * layout_image_picker. inflate creates the views and passes the root to bind. bind finds each row
 * by id and throws with the missing id's resource name if any row is absent, so all four fields
 * are non-null on any instance.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final LinearLayout document;

  @NonNull
  public final LinearLayout storage;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every view has been found.
   */
  private LayoutImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout camera, @NonNull LinearLayout document, @NonNull LinearLayout storage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.camera = camera;
    this.document = document;
    this.storage = storage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller is responsible for placing getRoot() in the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the picker root; with attachToParent true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run camera, document, storage, title; if both storage and title were absent, the
    // message names storage.
    missingId: {
      id = R.id.camera;
      LinearLayout camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.document;
      LinearLayout document = rootView.findViewById(id);
      if (document == null) {
        break missingId;
      }

      id = R.id.storage;
      LinearLayout storage = rootView.findViewById(id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new LayoutImagePickerBinding((ConstraintLayout) rootView, camera, document, storage,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
