/*
 * Binds the fragment_edit_profile layout, whose root is a ScrollView, to eleven required views: a
 * TextView, an ImageView, an AppCompatButton, six EditText fields, a LinearLayout and a
 * ShapeableImageView. inflate builds the tree and passes it to bind. bind resolves the IDs in a
 * fixed order and either constructs the binding or throws for the first ID it cannot find. All
 * references are final and set once, so one binding mirrors one view tree for its whole life.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.miritec.xflix.R;

public final class FragmentEditProfileBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView btnChangePass;

    @NonNull
    public final ImageView btnChangePhoto;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final EditText emailEt;

    @NonNull
    public final LinearLayout layoutPassword;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final EditText passConET;

    @NonNull
    public final EditText passCurrentEt;

    @NonNull
    public final EditText passNewEt;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final ShapeableImageView profileImage;

    /**
     * Private, so instances only come from bind after every argument has passed its null check.
     * Six parameters are EditText, so swapping two of them in the call would still compile and
     * assign the wrong view to a field.
     */
    private FragmentEditProfileBinding(@NonNull ScrollView rootView,
            @NonNull TextView btnChangePass, @NonNull ImageView btnChangePhoto,
            @NonNull AppCompatButton btnSave, @NonNull EditText emailEt,
            @NonNull LinearLayout layoutPassword, @NonNull EditText nameEt,
            @NonNull EditText passConET, @NonNull EditText passCurrentEt,
            @NonNull EditText passNewEt, @NonNull EditText phoneEt,
            @NonNull ShapeableImageView profileImage) {
        this.rootView = rootView;
        this.btnChangePass = btnChangePass;
        this.btnChangePhoto = btnChangePhoto;
        this.btnSave = btnSave;
        this.emailEt = emailEt;
        this.layoutPassword = layoutPassword;
        this.nameEt = nameEt;
        this.passConET = passConET;
        this.passCurrentEt = passCurrentEt;
        this.passNewEt = passNewEt;
        this.phoneEt = phoneEt;
        this.profileImage = profileImage;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form: layout params declared on the root are not resolved against any
        // container, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while asking for no attachment still lets the inflater build the root's
        // layout params from that parent. Attachment, if wanted, happens below through addView,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block is a single exit for every failed lookup. A break skips the
        // constructor call and falls through to the error path, while a complete pass returns from
        // inside the block.
        missingId: {
            id = R.id.btnChangePass;
            TextView btnChangePass = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePass == null) {
                break missingId;
            }

            id = R.id.btnChangePhoto;
            ImageView btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePhoto == null) {
                break missingId;
            }

            id = R.id.btnSave;
            // The declared type fixes what the generic lookup casts to. A view under btnSave that
            // is not an AppCompatButton throws ClassCastException here rather than producing null.
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.emailEt;
            EditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }

            id = R.id.layoutPassword;
            LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutPassword == null) {
                break missingId;
            }

            id = R.id.nameEt;
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.passConET;
            EditText passConET = ViewBindings.findChildViewById(rootView, id);
            if (passConET == null) {
                break missingId;
            }

            id = R.id.passCurrentEt;
            EditText passCurrentEt = ViewBindings.findChildViewById(rootView, id);
            if (passCurrentEt == null) {
                break missingId;
            }

            id = R.id.passNewEt;
            EditText passNewEt = ViewBindings.findChildViewById(rootView, id);
            if (passNewEt == null) {
                break missingId;
            }

            id = R.id.phoneEt;
            EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.profileImage;
            ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above. A root that is not a ScrollView fails this cast even when all eleven IDs were
            // found.
            return new FragmentEditProfileBinding((ScrollView) rootView, btnChangePass,
                    btnChangePhoto, btnSave, emailEt, layoutPassword, nameEt, passConET,
                    passCurrentEt, passNewEt, phoneEt, profileImage);
        }
        // Example: if the layout lacks passNewEt, the first eight lookups succeed, id is left at
        // R.id.passNewEt, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
