/*
 * Binds the activity_person_recognition layout, whose root must be a LinearLayout, and exposes its
 * five required children as final fields. inflate builds the tree and defers to bind, which
 * resolves each child by id and throws on the first one absent. A returned binding therefore never
 * holds a null view.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityPersonRecognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityPersonRecognitionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llSelect) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivSelect = ivSelect;
    this.llSelect = llSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true. In that case parent must
   * be non-null, and the root is added to it here rather than by the inflater.
   */
  @NonNull
  public static ActivityPersonRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_submit, et_id_card, et_name, iv_select and ll_select in that order, with id keeping
   * the id under test. If the first two exist but et_name does not, the message names et_name.
   */
  @NonNull
  public static ActivityPersonRecognitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.et_id_card;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }
      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }
      return new ActivityPersonRecognitionBinding((LinearLayout) rootView, btnSubmit, etIdCard,
          etName, ivSelect, llSelect);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
