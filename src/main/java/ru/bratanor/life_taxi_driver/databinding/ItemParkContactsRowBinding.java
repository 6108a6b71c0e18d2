/*
 * Binds the park-contacts row layout. inflate builds R.layout.item_park_contacts_row and bind
 * resolves five children by id: two TextViews, two ImageViews and a plain View. A missing child
 * stops bind with a NullPointerException naming its id. The root must be a ConstraintLayout.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class ItemParkContactsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView copyContact;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  /**
   * Reachable only from bind, once each child has been found.
   */
  private ItemParkContactsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contact, @NonNull TextView contactName, @NonNull ImageView copyContact,
      @NonNull View divider, @NonNull ImageView image) {
    this.rootView = rootView;
    this.contact = contact;
    this.contactName = contactName;
    this.copyContact = copyContact;
    this.divider = divider;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkContactsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkContactsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, so bind always gets
    // the row root.
    View root = inflater.inflate(R.layout.item_park_contacts_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkContactsRowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups go contact, contactName, copyContact, divider, image. The first null breaks out with
    // id naming it, and the remaining ids are skipped. Example: if copyContact and image are both
    // absent, only copyContact is reported.
    missingId: {
      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.copyContact;
      ImageView copyContact = rootView.findViewById(id);
      if (copyContact == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemParkContactsRowBinding((ConstraintLayout) rootView, contact, contactName,
          copyContact, divider, image);
    }
    // Builds the error text from the failing id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
