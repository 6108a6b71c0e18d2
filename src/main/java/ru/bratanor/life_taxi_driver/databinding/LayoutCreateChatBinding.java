/*
 * Binds the chat-creation layout. inflate creates its view tree, bind resolves ten required
 * children by id and constructs the binding, and callers work through the public fields and
 * getRoot. As in the other bindings, any child not found stops bind with an exception naming it,
 * so no binding exists with a missing view.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutCreateChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both actions, this one and writeButton, are LinearLayout containers rather than Button
   * widgets, and the layout must match that type.
   */
  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final TextView chooseTopic;

  /**
   * A ConstraintLayout nested inside the root, holding its own children separately from the root's
   * direct ones.
   */
  @NonNull
  public final ConstraintLayout chooseTopicContainer;

  @NonNull
  public final ImageView chooseTopicImage;

  @NonNull
  public final TextView chooseTopicLabel;

  @NonNull
  public final TextView newTopicLabel;

  /**
   * newTopicLayout is the TextInputLayout wrapper, and newTopicText is the TextInputEditText
   * inside it. Each has its own id and lookup.
   */
  @NonNull
  public final TextInputLayout newTopicLayout;

  @NonNull
  public final TextInputEditText newTopicText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout writeButton;

  /**
   * Private, so instances come only from bind after all ten views were found.
   */
  private LayoutCreateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull TextView chooseTopic,
      @NonNull ConstraintLayout chooseTopicContainer, @NonNull ImageView chooseTopicImage,
      @NonNull TextView chooseTopicLabel, @NonNull TextView newTopicLabel,
      @NonNull TextInputLayout newTopicLayout, @NonNull TextInputEditText newTopicText,
      @NonNull TextView title, @NonNull LinearLayout writeButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.chooseTopic = chooseTopic;
    this.chooseTopicContainer = chooseTopicContainer;
    this.chooseTopicImage = chooseTopicImage;
    this.chooseTopicLabel = chooseTopicLabel;
    this.newTopicLabel = newTopicLabel;
    this.newTopicLayout = newTopicLayout;
    this.newTopicText = newTopicText;
    this.title = title;
    this.writeButton = writeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the explicit addView below does it. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.layout_create_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateChatBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found is reported by its resource name.
    int id;
    // Any null lookup jumps to the error code with id still holding the failed id. Order matters:
    // with both chooseTopicImage and writeButton absent, the message names chooseTopicImage.
    missingId: {
      id = R.id.cancelButton;
      LinearLayout cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chooseTopic;
      TextView chooseTopic = rootView.findViewById(id);
      if (chooseTopic == null) {
        break missingId;
      }

      id = R.id.chooseTopicContainer;
      ConstraintLayout chooseTopicContainer = rootView.findViewById(id);
      if (chooseTopicContainer == null) {
        break missingId;
      }

      id = R.id.chooseTopicImage;
      ImageView chooseTopicImage = rootView.findViewById(id);
      if (chooseTopicImage == null) {
        break missingId;
      }

      id = R.id.chooseTopicLabel;
      TextView chooseTopicLabel = rootView.findViewById(id);
      if (chooseTopicLabel == null) {
        break missingId;
      }

      id = R.id.newTopicLabel;
      TextView newTopicLabel = rootView.findViewById(id);
      if (newTopicLabel == null) {
        break missingId;
      }

      id = R.id.newTopicLayout;
      TextInputLayout newTopicLayout = rootView.findViewById(id);
      if (newTopicLayout == null) {
        break missingId;
      }

      id = R.id.newTopicText;
      // The view at this id must be a TextInputEditText; another class makes the generic cast
      // throw ClassCastException rather than return null.
      TextInputEditText newTopicText = rootView.findViewById(id);
      if (newTopicText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.writeButton;
      LinearLayout writeButton = rootView.findViewById(id);
      if (writeButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must itself be a ConstraintLayout
      // for the cast.
      return new LayoutCreateChatBinding((ConstraintLayout) rootView, cancelButton, chooseTopic,
          chooseTopicContainer, chooseTopicImage, chooseTopicLabel, newTopicLabel, newTopicLayout,
          newTopicText, title, writeButton);
    }
    // The int id is turned into its package:id/entry name so the exception message shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
