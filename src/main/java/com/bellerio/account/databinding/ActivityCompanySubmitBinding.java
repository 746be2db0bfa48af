/*
 * Gives typed access to the views of the company submission layout, so callers reach each input
 * field, image, container and label without looking them up themselves. Both inflate overloads
 * load the layout and pass its root to bind. bind can also be called on a view inflated elsewhere;
 * it finds all 24 required child views by ID and builds the instance. The instance keeps only
 * final references, so it always reflects the view tree it was built from and is never refreshed.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityCompanySubmitBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that type; getRoot hands back this
   * same object on every call.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etCallIdCard;

  @NonNull
  public final EditText etCallName;

  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCreditCode;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etLegalPerson;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardReverse;

  @NonNull
  public final LinearLayout llIdCardFront;

  @NonNull
  public final LinearLayout llIdCardReverse;

  @NonNull
  public final RelativeLayout rlIdCardFront;

  @NonNull
  public final RelativeLayout rlIdCardReverse;

  @NonNull
  public final TextView tvAttorney;

  @NonNull
  public final TextView tvBusinessLicense;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLegalLicense;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every lookup has
   * returned a non-null view.
   */
  private ActivityCompanySubmitBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etBank, @NonNull EditText etBankAccount, @NonNull EditText etBankName,
      @NonNull EditText etCallIdCard, @NonNull EditText etCallName, @NonNull EditText etCompanyAddress,
      @NonNull EditText etCompanyName, @NonNull EditText etCreditCode, @NonNull EditText etIdCard,
      @NonNull EditText etLegalPerson, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull ImageView ivIdCardFront, @NonNull ImageView ivIdCardReverse, @NonNull LinearLayout llIdCardFront,
      @NonNull LinearLayout llIdCardReverse, @NonNull RelativeLayout rlIdCardFront,
      @NonNull RelativeLayout rlIdCardReverse, @NonNull TextView tvAttorney,
      @NonNull TextView tvBusinessLicense, @NonNull TextView tvDate, @NonNull TextView tvLegalLicense,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBank = etBank;
    this.etBankAccount = etBankAccount;
    this.etBankName = etBankName;
    this.etCallIdCard = etCallIdCard;
    this.etCallName = etCallName;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyName = etCompanyName;
    this.etCreditCode = etCreditCode;
    this.etIdCard = etIdCard;
    this.etLegalPerson = etLegalPerson;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardReverse = ivIdCardReverse;
    this.llIdCardFront = llIdCardFront;
    this.llIdCardReverse = llIdCardReverse;
    this.rlIdCardFront = rlIdCardFront;
    this.rlIdCardReverse = rlIdCardReverse;
    this.tvAttorney = tvAttorney;
    this.tvBusinessLicense = tvBusinessLicense;
    this.tvDate = tvDate;
    this.tvLegalLicense = tvLegalLicense;
    this.tvSex = tvSex;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from its layout_ attributes until it is
   * added to some container.
   */
  @NonNull
  public static ActivityCompanySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams; attaching here is kept false
    // because the inflater would then return the parent instead of the layout root, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.activity_company_submit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on it throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's own root, because it is cast to NestedScrollView; lookups run in
   * the fixed order below, so only the first missing view is ever reported.
   */
  @NonNull
  public static ActivityCompanySubmitBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw below, with id still set to the view
    // that was not found; the success path returns from inside the block.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches rootView and its descendants; if the ID belongs to a view of another
      // type, the cast throws ClassCastException rather than reaching the missing-view report.
      TextView btnSubmit = (TextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_bank;
      EditText etBank = (EditText) rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_bank_account;
      EditText etBankAccount = (EditText) rootView.findViewById(id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = (EditText) rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_call_id_card;
      EditText etCallIdCard = (EditText) rootView.findViewById(id);
      if (etCallIdCard == null) {
        break missingId;
      }

      id = R.id.et_call_name;
      EditText etCallName = (EditText) rootView.findViewById(id);
      if (etCallName == null) {
        break missingId;
      }

      id = R.id.et_company_address;
      EditText etCompanyAddress = (EditText) rootView.findViewById(id);
      if (etCompanyAddress == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = (EditText) rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_credit_code;
      EditText etCreditCode = (EditText) rootView.findViewById(id);
      if (etCreditCode == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = (EditText) rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_legal_person;
      EditText etLegalPerson = (EditText) rootView.findViewById(id);
      if (etLegalPerson == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = (EditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_id_card_front;
      ImageView ivIdCardFront = (ImageView) rootView.findViewById(id);
      if (ivIdCardFront == null) {
        break missingId;
      }

      id = R.id.iv_id_card_reverse;
      ImageView ivIdCardReverse = (ImageView) rootView.findViewById(id);
      if (ivIdCardReverse == null) {
        break missingId;
      }

      id = R.id.ll_id_card_front;
      LinearLayout llIdCardFront = (LinearLayout) rootView.findViewById(id);
      if (llIdCardFront == null) {
        break missingId;
      }

      id = R.id.ll_id_card_reverse;
      LinearLayout llIdCardReverse = (LinearLayout) rootView.findViewById(id);
      if (llIdCardReverse == null) {
        break missingId;
      }

      id = R.id.rl_id_card_front;
      RelativeLayout rlIdCardFront = (RelativeLayout) rootView.findViewById(id);
      if (rlIdCardFront == null) {
        break missingId;
      }

      id = R.id.rl_id_card_reverse;
      RelativeLayout rlIdCardReverse = (RelativeLayout) rootView.findViewById(id);
      if (rlIdCardReverse == null) {
        break missingId;
      }

      id = R.id.tv_attorney;
      TextView tvAttorney = (TextView) rootView.findViewById(id);
      if (tvAttorney == null) {
        break missingId;
      }

      id = R.id.tv_business_license;
      TextView tvBusinessLicense = (TextView) rootView.findViewById(id);
      if (tvBusinessLicense == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_legal_license;
      TextView tvLegalLicense = (TextView) rootView.findViewById(id);
      if (tvLegalLicense == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityCompanySubmitBinding((NestedScrollView) rootView, btnSubmit, etBank,
          etBankAccount, etBankName, etCallIdCard, etCallName, etCompanyAddress, etCompanyName,
          etCreditCode, etIdCard, etLegalPerson, etMobile, etName, ivIdCardFront, ivIdCardReverse,
          llIdCardFront, llIdCardReverse, rlIdCardFront, rlIdCardReverse, tvAttorney,
          tvBusinessLicense, tvDate, tvLegalLicense, tvSex);
    }
    // Example: if every view before et_mobile is found but et_mobile is absent, id holds
    // R.id.et_mobile and the message ends with the name in package:id/et_mobile form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
