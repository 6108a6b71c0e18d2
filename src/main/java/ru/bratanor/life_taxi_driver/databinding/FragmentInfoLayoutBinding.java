/*
 * Holds typed references to the views of the fragment_info_layout layout, so callers read them as
 * fields instead of repeating lookups. Control runs from inflate to bind: inflate builds the view
 * tree, adds it to a parent only if asked, then hands the root to bind. bind finds each of
 * seventeen child views by id and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. A binding exists only when every view was found; otherwise bind throws,
 * naming the first missing id. The views form three groups of four (container, copy icon,
 * description, text) for the app link, code and URL, plus five share views.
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

/**
 * Class for getting views from the layout
 * 
 * <p>To use:
 * <ul>
 *   <li>Get the {@link FragmentInfoLayoutBinding} object: <code>FragmentInfoLayoutBinding.inflate(...)</code> or <code>FragmentInfoLayoutBinding.bind(...)</code>
 *   <li>Get the root: <code>binding.getRoot()</code>
 *   <li>Get the required view: <code>binding.[name of the view]</code>
 * </ul>
 */
@SuppressWarnings("all")
public final class FragmentInfoLayoutBinding implements ViewBinding {
  /**
   * Same object bind received; bind casts it to ConstraintLayout only after every lookup succeeds,
   * so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout referralAppLinkContainer;

  @NonNull
  public final ImageView referralAppLinkCopyIcon;

  @NonNull
  public final TextView referralAppLinkDescription;

  @NonNull
  public final TextView referralAppLinkText;

  @NonNull
  public final ConstraintLayout referralCodeContainer;

  @NonNull
  public final ImageView referralCodeCopyIcon;

  @NonNull
  public final TextView referralCodeDescription;

  @NonNull
  public final TextView referralCodeText;

  @NonNull
  public final ConstraintLayout referralURLContainer;

  @NonNull
  public final ImageView referralURLCopyIcon;

  @NonNull
  public final TextView referralURLDescription;

  @NonNull
  public final TextView referralURLText;

  @NonNull
  public final ConstraintLayout shareButton;

  @NonNull
  public final ConstraintLayout shareContainer;

  /**
   * Typed as plain View, so any view class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View shareContainerShadow;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareText;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private FragmentInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout referralAppLinkContainer,
      @NonNull ImageView referralAppLinkCopyIcon, @NonNull TextView referralAppLinkDescription,
      @NonNull TextView referralAppLinkText, @NonNull ConstraintLayout referralCodeContainer,
      @NonNull ImageView referralCodeCopyIcon, @NonNull TextView referralCodeDescription,
      @NonNull TextView referralCodeText, @NonNull ConstraintLayout referralURLContainer,
      @NonNull ImageView referralURLCopyIcon, @NonNull TextView referralURLDescription,
      @NonNull TextView referralURLText, @NonNull ConstraintLayout shareButton,
      @NonNull ConstraintLayout shareContainer, @NonNull View shareContainerShadow,
      @NonNull ImageView shareIcon, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.referralAppLinkContainer = referralAppLinkContainer;
    this.referralAppLinkCopyIcon = referralAppLinkCopyIcon;
    this.referralAppLinkDescription = referralAppLinkDescription;
    this.referralAppLinkText = referralAppLinkText;
    this.referralCodeContainer = referralCodeContainer;
    this.referralCodeCopyIcon = referralCodeCopyIcon;
    this.referralCodeDescription = referralCodeDescription;
    this.referralCodeText = referralCodeText;
    this.referralURLContainer = referralURLContainer;
    this.referralURLCopyIcon = referralURLCopyIcon;
    this.referralURLDescription = referralURLDescription;
    this.referralURLText = referralURLText;
    this.shareButton = shareButton;
    this.shareContainer = shareContainer;
    this.shareContainerShadow = shareContainerShadow;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
  }

  /**
   * Meets the ViewBinding contract by returning the root that bind received, not a child of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own XML layout params have no container to resolve against
   * and the view is left detached.
   */
  @NonNull
  public static FragmentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root gets fitting layout params; attachToRoot is
    // false so the view is attached once, by the addView below.
    View root = inflater.inflate(R.layout.fragment_info_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the same lookups apply whether or not the tree was attached.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; findViewById searches rootView and all its
   * descendants.
   */
  @NonNull
  public static FragmentInfoLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.referralAppLinkContainer;
      ConstraintLayout referralAppLinkContainer = rootView.findViewById(id);
      if (referralAppLinkContainer == null) {
        break missingId;
      }

      id = R.id.referralAppLinkCopyIcon;
      ImageView referralAppLinkCopyIcon = rootView.findViewById(id);
      if (referralAppLinkCopyIcon == null) {
        break missingId;
      }

      id = R.id.referralAppLinkDescription;
      TextView referralAppLinkDescription = rootView.findViewById(id);
      if (referralAppLinkDescription == null) {
        break missingId;
      }

      id = R.id.referralAppLinkText;
      TextView referralAppLinkText = rootView.findViewById(id);
      if (referralAppLinkText == null) {
        break missingId;
      }

      id = R.id.referralCodeContainer;
      ConstraintLayout referralCodeContainer = rootView.findViewById(id);
      if (referralCodeContainer == null) {
        break missingId;
      }

      id = R.id.referralCodeCopyIcon;
      ImageView referralCodeCopyIcon = rootView.findViewById(id);
      if (referralCodeCopyIcon == null) {
        break missingId;
      }

      id = R.id.referralCodeDescription;
      TextView referralCodeDescription = rootView.findViewById(id);
      if (referralCodeDescription == null) {
        break missingId;
      }

      id = R.id.referralCodeText;
      TextView referralCodeText = rootView.findViewById(id);
      if (referralCodeText == null) {
        break missingId;
      }

      id = R.id.referralURLContainer;
      ConstraintLayout referralURLContainer = rootView.findViewById(id);
      if (referralURLContainer == null) {
        break missingId;
      }

      id = R.id.referralURLCopyIcon;
      ImageView referralURLCopyIcon = rootView.findViewById(id);
      if (referralURLCopyIcon == null) {
        break missingId;
      }

      id = R.id.referralURLDescription;
      TextView referralURLDescription = rootView.findViewById(id);
      if (referralURLDescription == null) {
        break missingId;
      }

      id = R.id.referralURLText;
      TextView referralURLText = rootView.findViewById(id);
      if (referralURLText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ConstraintLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      ConstraintLayout shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareContainerShadow;
      View shareContainerShadow = rootView.findViewById(id);
      if (shareContainerShadow == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, so each field of the new
      // binding is set.
      return new FragmentInfoLayoutBinding((ConstraintLayout) rootView, referralAppLinkContainer,
          referralAppLinkCopyIcon, referralAppLinkDescription, referralAppLinkText,
          referralCodeContainer, referralCodeCopyIcon, referralCodeDescription, referralCodeText,
          referralURLContainer, referralURLCopyIcon, referralURLDescription, referralURLText,
          shareButton, shareContainer, shareContainerShadow, shareIcon, shareText);
    }
    // For example, if shareIcon were absent, the fifteen earlier lookups succeed, id holds
    // R.id.shareIcon at the break, and getResourceName turns it into a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
