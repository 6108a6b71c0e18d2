/*
 * Wraps the fragment_start layout, exposing its version text view and logo image as fields once
 * both are found under the root. inflate attaches to a parent only by hand and then delegates to
 * bind, which returns a binding or throws NullPointerException naming the first absent id.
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

public final class FragmentStartBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView appVersionName;

    public final ImageView logoImage;

    /**
     * Only bind calls this, so both fields are never null.
     */
    private FragmentStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView appVersionName, @NonNull ImageView logoImage) {
        this.rootView = rootView;
        this.appVersionName = appVersionName;
        this.logoImage = logoImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.appVersionName;
            TextView appVersionName = rootView.findViewById(id);
            if (appVersionName == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Otherwise it throws
            // ClassCastException even though both child views were found.
            return new FragmentStartBinding((ConstraintLayout) rootView, appVersionName, logoImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
