/*
 * Binds the views of the fragment_bottom_navigation layout to typed final fields, so callers can
 * use them without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated tree to bind. Both routes end in bind, which
 * finds each of the thirteen required children by ID and hands them to the private constructor. If
 * any child is absent, bind stops at the first one in its lookup order and throws rather than
 * returning a partly filled binding.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.life_taxi_driver.R;

/**
 * Every public field is final and set once by the constructor, so a binding keeps pointing at the
 * same view objects for its whole life. Reaching a freshly inflated tree needs a new inflate or
 * bind call.
 */
public final class FragmentBottomNavigationBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which is the accessor the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomNavigationContainer;

    @NonNull
    public final View bottomNavigationContainerShadow;

    /**
     * findViewById is generic, so a view of another class under this ID would fail with a
     * ClassCastException when bind assigns it to its ViewPager2 local.
     */
    @NonNull
    public final ViewPager2 bottomNavigationViewPager;

    @NonNull
    public final ImageView expandMenu;

    @NonNull
    public final LinearLayout menuContainer;

    @NonNull
    public final LinearLayout parkDetailContainer;

    @NonNull
    public final ImageView parkDetailMenu;

    @NonNull
    public final LinearLayout payoutsListContainer;

    @NonNull
    public final ImageView payoutsListMenu;

    @NonNull
    public final LinearLayout transactionsListContainer;

    @NonNull
    public final ImageView transactionsListMenu;

    @NonNull
    public final LinearLayout tripsListContainer;

    @NonNull
    public final ImageView tripsListMenu;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentBottomNavigationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomNavigationContainer,
            @NonNull View bottomNavigationContainerShadow,
            @NonNull ViewPager2 bottomNavigationViewPager, @NonNull ImageView expandMenu,
            @NonNull LinearLayout menuContainer, @NonNull LinearLayout parkDetailContainer,
            @NonNull ImageView parkDetailMenu, @NonNull LinearLayout payoutsListContainer,
            @NonNull ImageView payoutsListMenu, @NonNull LinearLayout transactionsListContainer,
            @NonNull ImageView transactionsListMenu, @NonNull LinearLayout tripsListContainer,
            @NonNull ImageView tripsListMenu) {
        this.rootView = rootView;
        this.bottomNavigationContainer = bottomNavigationContainer;
        this.bottomNavigationContainerShadow = bottomNavigationContainerShadow;
        this.bottomNavigationViewPager = bottomNavigationViewPager;
        this.expandMenu = expandMenu;
        this.menuContainer = menuContainer;
        this.parkDetailContainer = parkDetailContainer;
        this.parkDetailMenu = parkDetailMenu;
        this.payoutsListContainer = payoutsListContainer;
        this.payoutsListMenu = payoutsListMenu;
        this.transactionsListContainer = transactionsListContainer;
        this.transactionsListMenu = transactionsListMenu;
        this.tripsListContainer = tripsListContainer;
        this.tripsListMenu = tripsListMenu;
    }

    /**
     * Returns the same view that was passed to bind, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build layout parameters for the root
     * from its XML attributes.
     */
    @NonNull
    public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, while parent still supplies layout
        // parameters. Attaching by hand below means the returned root is the inflated view itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_bottom_navigation, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths funnel through bind, so the same missing-view checks apply however
        // the binding is made.
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order and builds the binding only if all of them are found.
     * rootView itself must be a ConstraintLayout.
     */
    @NonNull
    public static FragmentBottomNavigationBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it names the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labeled block, which skips the constructor call and
        // falls through to the error path after the block.
        missingId: {
            id = R.id.bottomNavigationContainer;
            ConstraintLayout bottomNavigationContainer = rootView.findViewById(id);
            if (bottomNavigationContainer == null) {
                break missingId;
            }

            id = R.id.bottomNavigationContainerShadow;
            View bottomNavigationContainerShadow = rootView.findViewById(id);
            if (bottomNavigationContainerShadow == null) {
                break missingId;
            }

            id = R.id.bottomNavigationViewPager;
            ViewPager2 bottomNavigationViewPager = rootView.findViewById(id);
            if (bottomNavigationViewPager == null) {
                break missingId;
            }

            id = R.id.expandMenu;
            ImageView expandMenu = rootView.findViewById(id);
            if (expandMenu == null) {
                break missingId;
            }

            id = R.id.menuContainer;
            LinearLayout menuContainer = rootView.findViewById(id);
            if (menuContainer == null) {
                break missingId;
            }

            id = R.id.parkDetailContainer;
            LinearLayout parkDetailContainer = rootView.findViewById(id);
            if (parkDetailContainer == null) {
                break missingId;
            }

            id = R.id.parkDetailMenu;
            ImageView parkDetailMenu = rootView.findViewById(id);
            if (parkDetailMenu == null) {
                break missingId;
            }

            id = R.id.payoutsListContainer;
            LinearLayout payoutsListContainer = rootView.findViewById(id);
            if (payoutsListContainer == null) {
                break missingId;
            }

            id = R.id.payoutsListMenu;
            ImageView payoutsListMenu = rootView.findViewById(id);
            if (payoutsListMenu == null) {
                break missingId;
            }

            id = R.id.transactionsListContainer;
            LinearLayout transactionsListContainer = rootView.findViewById(id);
            if (transactionsListContainer == null) {
                break missingId;
            }

            id = R.id.transactionsListMenu;
            ImageView transactionsListMenu = rootView.findViewById(id);
            if (transactionsListMenu == null) {
                break missingId;
            }

            id = R.id.tripsListContainer;
            LinearLayout tripsListContainer = rootView.findViewById(id);
            if (tripsListContainer == null) {
                break missingId;
            }

            id = R.id.tripsListMenu;
            ImageView tripsListMenu = rootView.findViewById(id);
            if (tripsListMenu == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. The cast throws
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new FragmentBottomNavigationBinding((ConstraintLayout) rootView,
                    bottomNavigationContainer, bottomNavigationContainerShadow,
                    bottomNavigationViewPager, expandMenu, menuContainer, parkDetailContainer,
                    parkDetailMenu, payoutsListContainer, payoutsListMenu,
                    transactionsListContainer, transactionsListMenu, tripsListContainer,
                    tripsListMenu);
        }
        // For example, if expandMenu is missing, id still equals R.id.expandMenu here, and
        // getResourceName yields a name of the form package:id/expandMenu for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
