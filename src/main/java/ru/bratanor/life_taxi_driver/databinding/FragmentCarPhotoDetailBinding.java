/*
 * Binds the views of the fragment_car_photo_detail layout to fourteen typed final fields. The
 * inflate overloads create the view tree and then delegate to bind. bind can also be called alone
 * on a tree that was inflated elsewhere. bind resolves every child by ID, in a fixed order, before
 * the private constructor runs, so a returned binding never holds a null view. A missing child
 * ends the call with an exception that names the first absent ID.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.life_taxi_driver.R;

/**
 * Field references are fixed at construction. The binding reflects whichever tree bind was given
 * and does not follow later re-inflation.
 */
public final class FragmentCarPhotoDetailBinding implements ViewBinding {
    /**
     * Root view, reachable by callers only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout carContainer;

    @NonNull
    public final ConstraintLayout carDetailContainer;

    /**
     * RoundedImageView comes from a third-party library. If the layout declares a different class
     * under this ID, the mismatch surfaces as a ClassCastException in bind.
     */
    @NonNull
    public final RoundedImageView carDetailImage;

    @NonNull
    public final TextView carDetailSubtitle;

    @NonNull
    public final TextView carDetailTitle;

    @NonNull
    public final ImageView carImage;

    @NonNull
    public final TextView carLabel;

    @NonNull
    public final TextView carName;

    @NonNull
    public final TextView carNumber;

    @NonNull
    public final ConstraintLayout carOdometerContainer;

    /**
     * The Material TextInputLayout wrapper and its inner TextInputEditText are bound as separate
     * fields, so both the wrapper and the edit field can be reached directly.
     */
    @NonNull
    public final TextInputLayout odometerContainer;

    @NonNull
    public final TextView odometerLabel;

    @NonNull
    public final TextInputEditText odometerText;

    @NonNull
    public final RoundedImageView selectedCarImage;

    /**
     * Only bind calls this, after confirming that every view argument is non-null.
     */
    private FragmentCarPhotoDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout carContainer, @NonNull ConstraintLayout carDetailContainer,
            @NonNull RoundedImageView carDetailImage, @NonNull TextView carDetailSubtitle,
            @NonNull TextView carDetailTitle, @NonNull ImageView carImage,
            @NonNull TextView carLabel, @NonNull TextView carName, @NonNull TextView carNumber,
            @NonNull ConstraintLayout carOdometerContainer,
            @NonNull TextInputLayout odometerContainer, @NonNull TextView odometerLabel,
            @NonNull TextInputEditText odometerText, @NonNull RoundedImageView selectedCarImage) {
        this.rootView = rootView;
        this.carContainer = carContainer;
        this.carDetailContainer = carDetailContainer;
        this.carDetailImage = carDetailImage;
        this.carDetailSubtitle = carDetailSubtitle;
        this.carDetailTitle = carDetailTitle;
        this.carImage = carImage;
        this.carLabel = carLabel;
        this.carName = carName;
        this.carNumber = carNumber;
        this.carOdometerContainer = carOdometerContainer;
        this.odometerContainer = odometerContainer;
        this.odometerLabel = odometerLabel;
        this.odometerText = odometerText;
        this.selectedCarImage = selectedCarImage;
    }

    /**
     * Gives back the root stored at construction, typed as ConstraintLayout rather than plain
     * View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Root layout parameters from XML are not applied,
     * because the inflater has no parent to build them with.
     */
    @NonNull
    public static FragmentCarPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root. The
        // parent, if given, is used only to produce layout parameters.
        View root = inflater.inflate(R.layout.fragment_car_photo_detail, parent, false);
        // Attachment is done manually, so parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // The new tree goes through the same checks as a tree passed to bind directly.
        return bind(root);
    }

    /**
     * Each required child is searched for under rootView. The first null result aborts the build.
     */
    @NonNull
    public static FragmentCarPhotoDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it always holds the ID of the last view searched for.
        int id;
        // Breaking out of this label is how a failed lookup reaches the exception below without
        // constructing anything.
        missingId: {
            // The lookup order here decides which ID is reported when several are missing. If
            // carName and odometerText were both absent, carName would be named, because it is
            // checked first.
            id = R.id.carContainer;
            ConstraintLayout carContainer = rootView.findViewById(id);
            if (carContainer == null) {
                break missingId;
            }

            id = R.id.carDetailContainer;
            ConstraintLayout carDetailContainer = rootView.findViewById(id);
            if (carDetailContainer == null) {
                break missingId;
            }

            id = R.id.carDetailImage;
            RoundedImageView carDetailImage = rootView.findViewById(id);
            if (carDetailImage == null) {
                break missingId;
            }

            id = R.id.carDetailSubtitle;
            TextView carDetailSubtitle = rootView.findViewById(id);
            if (carDetailSubtitle == null) {
                break missingId;
            }

            id = R.id.carDetailTitle;
            TextView carDetailTitle = rootView.findViewById(id);
            if (carDetailTitle == null) {
                break missingId;
            }

            id = R.id.carImage;
            ImageView carImage = rootView.findViewById(id);
            if (carImage == null) {
                break missingId;
            }

            id = R.id.carLabel;
            TextView carLabel = rootView.findViewById(id);
            if (carLabel == null) {
                break missingId;
            }

            id = R.id.carName;
            TextView carName = rootView.findViewById(id);
            if (carName == null) {
                break missingId;
            }

            id = R.id.carNumber;
            TextView carNumber = rootView.findViewById(id);
            if (carNumber == null) {
                break missingId;
            }

            id = R.id.carOdometerContainer;
            ConstraintLayout carOdometerContainer = rootView.findViewById(id);
            if (carOdometerContainer == null) {
                break missingId;
            }

            id = R.id.odometerContainer;
            TextInputLayout odometerContainer = rootView.findViewById(id);
            if (odometerContainer == null) {
                break missingId;
            }

            id = R.id.odometerLabel;
            TextView odometerLabel = rootView.findViewById(id);
            if (odometerLabel == null) {
                break missingId;
            }

            id = R.id.odometerText;
            TextInputEditText odometerText = rootView.findViewById(id);
            if (odometerText == null) {
                break missingId;
            }

            id = R.id.selectedCarImage;
            RoundedImageView selectedCarImage = rootView.findViewById(id);
            if (selectedCarImage == null) {
                break missingId;
            }

            // Runs only after all fourteen lookups succeed. The root is cast to ConstraintLayout,
            // which throws if the inflated root is of another class.
            return new FragmentCarPhotoDetailBinding((ConstraintLayout) rootView, carContainer,
                    carDetailContainer, carDetailImage, carDetailSubtitle, carDetailTitle, carImage,
                    carLabel, carName, carNumber, carOdometerContainer, odometerContainer,
                    odometerLabel, odometerText, selectedCarImage);
        }
        // Turns the numeric ID left in id into its full resource name of the form
        // package:id/entry, so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
