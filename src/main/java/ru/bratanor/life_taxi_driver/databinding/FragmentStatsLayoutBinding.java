/*
 * Wraps the fragment_stats_layout layout, giving field access to its nineteen child views once
 * bind has found each one under the root. The two inflate methods inflate without attaching, add
 * the root to the parent only when asked, and then call bind. bind checks the ids one at a time in
 * a fixed order, so a missing view is reported by the first absent id in that order. Only a
 * complete set reaches the private constructor, so each instance holds non-null views in all
 * fields.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

/**
 * The root stays private behind getRoot, while the child views are public final fields that
 * callers read and update directly.
 */
public final class FragmentStatsLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The level fields come in groups of three per number 1 to 4 (Income, Label, UserCount), and
     * each number also has its own statsLevelN container. Adding a fifth group means a new field,
     * constructor parameter, lookup in bind and constructor argument, all in matching positions.
     */
    public final TextView level1Income;

    public final TextView level1Label;

    public final TextView level1UserCount;

    public final TextView level2Income;

    public final TextView level2Label;

    public final TextView level2UserCount;

    public final TextView level3Income;

    public final TextView level3Label;

    public final TextView level3UserCount;

    public final TextView level4Income;

    public final TextView level4Label;

    public final TextView level4UserCount;

    public final TextView moreInfo;

    /**
     * Typed as ConstraintLayout, so the element with this id must be a ConstraintLayout or a
     * subclass for the assignment in bind to succeed.
     */
    public final ConstraintLayout statsContainer;

    public final TextView statsDescription;

    public final ConstraintLayout statsLevel1;

    public final ConstraintLayout statsLevel2;

    public final ConstraintLayout statsLevel3;

    public final ConstraintLayout statsLevel4;

    /**
     * Nineteen child parameters, most of them TextView, so the compiler cannot catch a swap
     * between two of them. Their order must match the constructor call in bind exactly.
     */
    private FragmentStatsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView level1Income, @NonNull TextView level1Label,
            @NonNull TextView level1UserCount, @NonNull TextView level2Income,
            @NonNull TextView level2Label, @NonNull TextView level2UserCount,
            @NonNull TextView level3Income, @NonNull TextView level3Label,
            @NonNull TextView level3UserCount, @NonNull TextView level4Income,
            @NonNull TextView level4Label, @NonNull TextView level4UserCount,
            @NonNull TextView moreInfo, @NonNull ConstraintLayout statsContainer,
            @NonNull TextView statsDescription, @NonNull ConstraintLayout statsLevel1,
            @NonNull ConstraintLayout statsLevel2, @NonNull ConstraintLayout statsLevel3,
            @NonNull ConstraintLayout statsLevel4) {
        this.rootView = rootView;
        this.level1Income = level1Income;
        this.level1Label = level1Label;
        this.level1UserCount = level1UserCount;
        this.level2Income = level2Income;
        this.level2Label = level2Label;
        this.level2UserCount = level2UserCount;
        this.level3Income = level3Income;
        this.level3Label = level3Label;
        this.level3UserCount = level3UserCount;
        this.level4Income = level4Income;
        this.level4Label = level4Label;
        this.level4UserCount = level4UserCount;
        this.moreInfo = moreInfo;
        this.statsContainer = statsContainer;
        this.statsDescription = statsDescription;
        this.statsLevel1 = statsLevel1;
        this.statsLevel2 = statsLevel2;
        this.statsLevel3 = statsLevel3;
        this.statsLevel4 = statsLevel4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentStatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so that root is the layout's own root element. With true, the
        // inflater would return the parent, and bind would search from and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_stats_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout, for example one built by a fragment or
     * adapter elsewhere, and fails instead of returning a partial binding.
     */
    @NonNull
    public static FragmentStatsLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup jumps past the return to the code after this block, leaving in id the
        // resource that was not found. If level2Label and statsLevel4 are both absent, only
        // level2Label is named.
        missingId: {
            // Each lookup searches rootView and its descendants, so the ids must lie inside this
            // subtree.
            id = R.id.level1Income;
            TextView level1Income = rootView.findViewById(id);
            if (level1Income == null) {
                break missingId;
            }

            id = R.id.level1Label;
            TextView level1Label = rootView.findViewById(id);
            if (level1Label == null) {
                break missingId;
            }

            id = R.id.level1UserCount;
            TextView level1UserCount = rootView.findViewById(id);
            if (level1UserCount == null) {
                break missingId;
            }

            id = R.id.level2Income;
            TextView level2Income = rootView.findViewById(id);
            if (level2Income == null) {
                break missingId;
            }

            id = R.id.level2Label;
            TextView level2Label = rootView.findViewById(id);
            if (level2Label == null) {
                break missingId;
            }

            id = R.id.level2UserCount;
            TextView level2UserCount = rootView.findViewById(id);
            if (level2UserCount == null) {
                break missingId;
            }

            id = R.id.level3Income;
            TextView level3Income = rootView.findViewById(id);
            if (level3Income == null) {
                break missingId;
            }

            id = R.id.level3Label;
            TextView level3Label = rootView.findViewById(id);
            if (level3Label == null) {
                break missingId;
            }

            id = R.id.level3UserCount;
            TextView level3UserCount = rootView.findViewById(id);
            if (level3UserCount == null) {
                break missingId;
            }

            id = R.id.level4Income;
            TextView level4Income = rootView.findViewById(id);
            if (level4Income == null) {
                break missingId;
            }

            id = R.id.level4Label;
            TextView level4Label = rootView.findViewById(id);
            if (level4Label == null) {
                break missingId;
            }

            id = R.id.level4UserCount;
            TextView level4UserCount = rootView.findViewById(id);
            if (level4UserCount == null) {
                break missingId;
            }

            id = R.id.moreInfo;
            TextView moreInfo = rootView.findViewById(id);
            if (moreInfo == null) {
                break missingId;
            }

            id = R.id.statsContainer;
            ConstraintLayout statsContainer = rootView.findViewById(id);
            if (statsContainer == null) {
                break missingId;
            }

            id = R.id.statsDescription;
            TextView statsDescription = rootView.findViewById(id);
            if (statsDescription == null) {
                break missingId;
            }

            id = R.id.statsLevel1;
            ConstraintLayout statsLevel1 = rootView.findViewById(id);
            if (statsLevel1 == null) {
                break missingId;
            }

            id = R.id.statsLevel2;
            ConstraintLayout statsLevel2 = rootView.findViewById(id);
            if (statsLevel2 == null) {
                break missingId;
            }

            id = R.id.statsLevel3;
            ConstraintLayout statsLevel3 = rootView.findViewById(id);
            if (statsLevel3 == null) {
                break missingId;
            }

            id = R.id.statsLevel4;
            ConstraintLayout statsLevel4 = rootView.findViewById(id);
            if (statsLevel4 == null) {
                break missingId;
            }

            // Runs only after all nineteen lookups succeeded. Here rootView is cast to
            // ConstraintLayout, so a root of another type throws ClassCastException at this point
            // rather than the missing-view error.
            return new FragmentStatsLayoutBinding((ConstraintLayout) rootView, level1Income,
                    level1Label, level1UserCount, level2Income, level2Label, level2UserCount,
                    level3Income, level3Label, level3UserCount, level4Income, level4Label,
                    level4UserCount, moreInfo, statsContainer, statsDescription, statsLevel1,
                    statsLevel2, statsLevel3, statsLevel4);
        }
        // Resolves the failing integer id to its package:id/entry name so that the exception
        // message identifies which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
