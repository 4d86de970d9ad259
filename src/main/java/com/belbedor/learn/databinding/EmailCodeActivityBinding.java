/*
 * Binds the email code screen layout, which has a LinearLayout root, to typed fields. These cover
 * two clearable text inputs, a countdown control, a shape button, labels, a container and a
 * divider view. inflate creates the view tree and passes its root to bind, and bind may also be
 * called directly on a tree inflated elsewhere. bind looks up eight children in a fixed order and
 * builds the binding only when all are found; otherwise it throws a NullPointerException naming
 * the first missing id. The private constructor sets each field once to the exact view found under
 * the root.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.belbedor.widget.view.ClearEditText;
import com.belbedor.widget.view.CountdownView;

public final class EmailCodeActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton btnNext;

    @NonNull
    public final ClearEditText codeEt;

    @NonNull
    public final LinearLayout codeLl;

    @NonNull
    public final ClearEditText emailEt;

    @NonNull
    public final TextView emailTv;

    /**
     * Typed as CountdownView, so the view with id get_code must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CountdownView getCode;

    /**
     * Declared as a plain View because only its presence is checked. bind still requires it, so
     * removing it from the layout makes binding throw.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final TextView tipTv;

    private EmailCodeActivityBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnNext,
            @NonNull ClearEditText codeEt, @NonNull LinearLayout codeLl, @NonNull ClearEditText emailEt,
            @NonNull TextView emailTv, @NonNull CountdownView getCode, @NonNull View line1, @NonNull TextView tipTv) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.codeEt = codeEt;
        this.codeLl = codeLl;
        this.emailEt = emailEt;
        this.emailTv = emailTv;
        this.getCode = getCode;
        this.line1 = line1;
        this.tipTv = tipTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater. If attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.email_code_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailCodeActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out and is reported below.
        int id;
        // The eight lookups run from btn_next to tip_tv. If, say, code_et and tip_tv are both
        // absent, only code_et is reported, because the block is left at the first null.
        missingId: {
            id = R.id.btn_next;
            ShapeButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.code_et;
            ClearEditText codeEt = ViewBindings.findChildViewById(rootView, id);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.code_ll;
            LinearLayout codeLl = ViewBindings.findChildViewById(rootView, id);
            if (codeLl == null) {
                break missingId;
            }

            id = R.id.email_et;
            ClearEditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }

            id = R.id.email_tv;
            TextView emailTv = ViewBindings.findChildViewById(rootView, id);
            if (emailTv == null) {
                break missingId;
            }

            id = R.id.get_code;
            CountdownView getCode = ViewBindings.findChildViewById(rootView, id);
            if (getCode == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast requires the layout root to
            // be a LinearLayout.
            return new EmailCodeActivityBinding((LinearLayout) rootView, btnNext, codeEt, codeLl, emailEt, emailTv,
                    getCode, line1, tipTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
