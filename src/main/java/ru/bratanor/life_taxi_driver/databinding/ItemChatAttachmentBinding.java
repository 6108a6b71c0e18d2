/*
 * Binds the views of R.layout.item_chat_attachment: file and image containers, a file name text,
 * an image view, a linear layout, a progress bar and the root. inflate builds the tree and calls
 * bind. bind looks up six children by ID and fills the seventh field from the root itself. Any
 * missing child stops bind with an exception naming its resource, so every returned binding has
 * all fields set.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.life_taxi_driver.R;

public final class ItemChatAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attachFile;

  @NonNull
  public final RoundedImageView attachImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar loader;

  /**
   * Unlike the other fields, this one is not found by ID, so its presence is never checked. It
   * always refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  private ItemChatAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachFile, @NonNull RoundedImageView attachImage,
      @NonNull TextView fileName, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar loader, @NonNull ConstraintLayout parentConstraintLayout) {
    this.rootView = rootView;
    this.attachFile = attachFile;
    this.attachImage = attachImage;
    this.fileName = fileName;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.loader = loader;
    this.parentConstraintLayout = parentConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this item's own root. The parent is used only
    // to build layout params.
    View root = inflater.inflate(R.layout.item_chat_attachment, parent, false);
    // With a null parent, a true flag throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declaration order. The first one that returns null breaks to the throw
    // below with id still holding its ID.
    missingId: {
      id = R.id.attachFile;
      ConstraintLayout attachFile = rootView.findViewById(id);
      if (attachFile == null) {
        break missingId;
      }

      id = R.id.attachImage;
      RoundedImageView attachImage = rootView.findViewById(id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      // The root view itself is the parent container
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      // rootView and parentConstraintLayout are the same object. The two casts both require a
      // ConstraintLayout root and throw ClassCastException otherwise.
      return new ItemChatAttachmentBinding((ConstraintLayout) rootView, attachFile, attachImage,
          fileName, imageView, linearLayout, loader, parentConstraintLayout);
    }
    // Only reached by a break. The message names the first missing ID in lookup order, even if
    // later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
