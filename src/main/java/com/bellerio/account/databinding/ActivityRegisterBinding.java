/*
 * Gives typed access to the sixteen child views of the activity_register layout plus its
 * LinearLayout root. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind looks up every view by ID before building the object, so an instance
 * exists only when all lookups succeeded. The fields are final and set once, so each instance
 * stays tied to the one view tree it was built from.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Holds whatever view bind received, after a cast to LinearLayout, so a tree whose top view is
     * another type never reaches this field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and every public field below are non-null, because bind throws before the constructor
     * runs if any lookup returns null.
     */
    @NonNull
    public final Button btnRegister;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPassword2;

    @NonNull
    public final ImageView ivCompany;

    @NonNull
    public final ImageView ivPerson;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llCompanySelect;

    @NonNull
    public final LinearLayout llPersonSelect;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvPerson;

    @NonNull
    public final TextView tvPlatformProtocol;

    @NonNull
    public final TextView tvPrivacyPolicy;

    /**
     * Private so that bind, which has already checked every argument against null, is the only way
     * in; the references are stored exactly as passed.
     */
    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
            @NonNull EditText etCode, @NonNull EditText etMobile, @NonNull EditText etPassword,
            @NonNull EditText etPassword2, @NonNull ImageView ivCompany, @NonNull ImageView ivPerson,
            @NonNull ImageView ivSelect, @NonNull LinearLayout llCompanySelect,
            @NonNull LinearLayout llPersonSelect, @NonNull LinearLayout llSelect, @NonNull TextView tvCode,
            @NonNull TextView tvCompany, @NonNull TextView tvPerson, @NonNull TextView tvPlatformProtocol,
            @NonNull TextView tvPrivacyPolicy) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.etPassword2 = etPassword2;
        this.ivCompany = ivCompany;
        this.ivPerson = ivPerson;
        this.ivSelect = ivSelect;
        this.llCompanySelect = llCompanySelect;
        this.llPersonSelect = llPersonSelect;
        this.llSelect = llSelect;
        this.tvCode = tvCode;
        this.tvCompany = tvCompany;
        this.tvPerson = tvPerson;
        this.tvPlatformProtocol = tvPlatformProtocol;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    /**
     * Returns the same root object on every call: the inflated top view on the inflate paths, or
     * the view handed to bind.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout parameters are not built from any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent throws a NullPointerException at addView,
     * because only that branch uses parent.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is forced to false so the inflater returns the layout's own top view; with
        // true it would return the parent, and bind's cast and lookups would run on the wrong
        // tree.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root pointing at the inflated view, and it happens before
            // bind, so a missing view is reported after the root is already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById checks the root itself and all its descendants, so each view may sit at any
     * depth, but the top view must be a LinearLayout.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Any missing required view leaves the block with its ID for the error message.
        int id;
        // Views are checked in a fixed order and the first null ends the block, so only the
        // earliest absent ID is named; with both et_code and et_mobile missing, id still holds
        // R.id.et_code at the break.
        missingId: {
            id = R.id.btn_register;
            Button btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            EditText etMobile = rootView.findViewById(id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_password2;
            EditText etPassword2 = rootView.findViewById(id);
            if (etPassword2 == null) {
                break missingId;
            }

            id = R.id.iv_company;
            ImageView ivCompany = rootView.findViewById(id);
            if (ivCompany == null) {
                break missingId;
            }

            id = R.id.iv_person;
            ImageView ivPerson = rootView.findViewById(id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_company_select;
            LinearLayout llCompanySelect = rootView.findViewById(id);
            if (llCompanySelect == null) {
                break missingId;
            }

            id = R.id.ll_person_select;
            LinearLayout llPersonSelect = rootView.findViewById(id);
            if (llPersonSelect == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = rootView.findViewById(id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_person;
            TextView tvPerson = rootView.findViewById(id);
            if (tvPerson == null) {
                break missingId;
            }

            id = R.id.tv_platform_protocol;
            TextView tvPlatformProtocol = rootView.findViewById(id);
            if (tvPlatformProtocol == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = rootView.findViewById(id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeeded; the cast still throws a
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, etCode,
                    etMobile, etPassword, etPassword2, ivCompany, ivPerson, ivSelect,
                    llCompanySelect, llPersonSelect, llSelect, tvCode, tvCompany, tvPerson,
                    tvPlatformProtocol, tvPrivacyPolicy);
        }
        // id is the last value assigned before the break, which is the ID whose lookup returned
        // null; getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
