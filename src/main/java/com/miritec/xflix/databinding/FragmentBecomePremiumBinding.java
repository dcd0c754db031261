/*
 * Binds the fragment_become_premium layout, keeping its ConstraintLayout root plus an ImageView
 * and a RecyclerView found by ID. Callers either use inflate, which builds the tree and forwards
 * it to bind, or call bind on a tree they already have. bind resolves both views or throws, so the
 * private constructor only ever receives non-null references.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miritec.xflix.R;

public final class FragmentBecomePremiumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RecyclerView recyclerPackage;

    private FragmentBecomePremiumBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull RecyclerView recyclerPackage) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerPackage = recyclerPackage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBecomePremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBecomePremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root itself. The addView
        // below attaches it when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_become_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBecomePremiumBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so after a break it names the view that failed. For
        // example, if recyclerPackage is absent, btnBack is found and then discarded, and the
        // message reports the recyclerPackage resource.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.recyclerPackage;
            RecyclerView recyclerPackage = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPackage == null) {
                break missingId;
            }

            return new FragmentBecomePremiumBinding((ConstraintLayout) rootView, btnBack,
                    recyclerPackage);
        }
        // getResourceName yields the package-qualified entry name used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
