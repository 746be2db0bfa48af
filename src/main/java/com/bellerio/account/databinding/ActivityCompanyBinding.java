/*
 * Binds the company-details layout, whose root is a NestedScrollView, to 21 child views: two
 * ImageViews, two RelativeLayouts and 17 TextViews, each kept in a final public field. inflate
 * builds the tree from R.layout.activity_company and passes its root to bind. Only bind creates
 * instances, through the private constructor. bind looks up all 21 ids in field order and stops at
 * the first one absent, throwing with its resource name, so either every field is set or no
 * binding exists. Adding a view means adding a field, a constructor parameter, a lookup step and a
 * constructor argument, all kept in the same order.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityCompanyBinding implements ViewBinding {
    /**
     * Not a public field; getRoot returns it typed as NestedScrollView, so callers can use it
     * without a cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivIdCardFront;

    @NonNull
    public final ImageView ivIdCardReverse;

    @NonNull
    public final RelativeLayout rlIdCardFront;

    @NonNull
    public final RelativeLayout rlIdCardReverse;

    @NonNull
    public final TextView tvAttorney;

    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvBankAccount;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvBusinessLicense;

    @NonNull
    public final TextView tvCallIdCard;

    @NonNull
    public final TextView tvCallName;

    @NonNull
    public final TextView tvCompanyAddress;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCreditCode;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvIdCard;

    @NonNull
    public final TextView tvLegalLicense;

    @NonNull
    public final TextView tvLegalPerson;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSex;

    /**
     * Parameters arrive in the same order that bind looks them up. Because most are TextView,
     * swapping two of them still compiles but binds each field to the other widget.
     */
    private ActivityCompanyBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivIdCardFront,
                                   @NonNull ImageView ivIdCardReverse, @NonNull RelativeLayout rlIdCardFront,
                                   @NonNull RelativeLayout rlIdCardReverse, @NonNull TextView tvAttorney, @NonNull TextView tvBank,
                                   @NonNull TextView tvBankAccount, @NonNull TextView tvBankName,
                                   @NonNull TextView tvBusinessLicense, @NonNull TextView tvCallIdCard,
                                   @NonNull TextView tvCallName, @NonNull TextView tvCompanyAddress,
                                   @NonNull TextView tvCompanyName, @NonNull TextView tvCreditCode, @NonNull TextView tvDate,
                                   @NonNull TextView tvIdCard, @NonNull TextView tvLegalLicense, @NonNull TextView tvLegalPerson,
                                   @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvSex) {
        this.rootView = rootView;
        this.ivIdCardFront = ivIdCardFront;
        this.ivIdCardReverse = ivIdCardReverse;
        this.rlIdCardFront = rlIdCardFront;
        this.rlIdCardReverse = rlIdCardReverse;
        this.tvAttorney = tvAttorney;
        this.tvBank = tvBank;
        this.tvBankAccount = tvBankAccount;
        this.tvBankName = tvBankName;
        this.tvBusinessLicense = tvBusinessLicense;
        this.tvCallIdCard = tvCallIdCard;
        this.tvCallName = tvCallName;
        this.tvCompanyAddress = tvCompanyAddress;
        this.tvCompanyName = tvCompanyName;
        this.tvCreditCode = tvCreditCode;
        this.tvDate = tvDate;
        this.tvIdCard = tvIdCard;
        this.tvLegalLicense = tvLegalLicense;
        this.tvLegalPerson = tvLegalPerson;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvSex = tvSex;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // With attachToRoot false, root is the layout's own NestedScrollView, which the cast in
        // bind needs.
        View root = inflater.inflate(R.layout.activity_company, parent, false);
        if (attachToParent) {
            // Attached only on request, after inflation; a caller passing true must supply a
            // parent to add to.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompanyBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Each step sets id before calling findViewById, so at a break id is exactly the one that
        // failed. For example, if tv_bank_account is missing, the first six lookups succeed, id is
        // R.id.tv_bank_account, and tv_bank_name onward are never checked.
        missingId: {
            id = R.id.iv_id_card_front;
            ImageView ivIdCardFront = rootView.findViewById(id);
            if (ivIdCardFront == null) {
                break missingId;
            }

            id = R.id.iv_id_card_reverse;
            ImageView ivIdCardReverse = rootView.findViewById(id);
            if (ivIdCardReverse == null) {
                break missingId;
            }

            id = R.id.rl_id_card_front;
            RelativeLayout rlIdCardFront = rootView.findViewById(id);
            if (rlIdCardFront == null) {
                break missingId;
            }

            id = R.id.rl_id_card_reverse;
            RelativeLayout rlIdCardReverse = rootView.findViewById(id);
            if (rlIdCardReverse == null) {
                break missingId;
            }

            id = R.id.tv_attorney;
            TextView tvAttorney = rootView.findViewById(id);
            if (tvAttorney == null) {
                break missingId;
            }

            id = R.id.tv_bank;
            TextView tvBank = rootView.findViewById(id);
            if (tvBank == null) {
                break missingId;
            }

            id = R.id.tv_bank_account;
            TextView tvBankAccount = rootView.findViewById(id);
            if (tvBankAccount == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            TextView tvBankName = rootView.findViewById(id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tv_business_license;
            TextView tvBusinessLicense = rootView.findViewById(id);
            if (tvBusinessLicense == null) {
                break missingId;
            }

            id = R.id.tv_call_id_card;
            TextView tvCallIdCard = rootView.findViewById(id);
            if (tvCallIdCard == null) {
                break missingId;
            }

            id = R.id.tv_call_name;
            TextView tvCallName = rootView.findViewById(id);
            if (tvCallName == null) {
                break missingId;
            }

            id = R.id.tv_company_address;
            TextView tvCompanyAddress = rootView.findViewById(id);
            if (tvCompanyAddress == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = rootView.findViewById(id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_credit_code;
            TextView tvCreditCode = rootView.findViewById(id);
            if (tvCreditCode == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_id_card;
            TextView tvIdCard = rootView.findViewById(id);
            if (tvIdCard == null) {
                break missingId;
            }

            id = R.id.tv_legal_license;
            TextView tvLegalLicense = rootView.findViewById(id);
            if (tvLegalLicense == null) {
                break missingId;
            }

            id = R.id.tv_legal_person;
            TextView tvLegalPerson = rootView.findViewById(id);
            if (tvLegalPerson == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = rootView.findViewById(id);
            if (tvSex == null) {
                break missingId;
            }

            // Every local is non-null here, matching the @NonNull fields. The cast throws a
            // ClassCastException if bind was given a view that is not a NestedScrollView.
            return new ActivityCompanyBinding((NestedScrollView) rootView, ivIdCardFront, ivIdCardReverse,
                    rlIdCardFront, rlIdCardReverse, tvAttorney, tvBank, tvBankAccount, tvBankName, tvBusinessLicense,
                    tvCallIdCard, tvCallName, tvCompanyAddress, tvCompanyName, tvCreditCode, tvDate, tvIdCard,
                    tvLegalLicense, tvLegalPerson, tvMobile, tvName, tvSex);
        }
        // Reached only through a break, so a binding is never returned partly filled. The message
        // carries the name resolved from id rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
