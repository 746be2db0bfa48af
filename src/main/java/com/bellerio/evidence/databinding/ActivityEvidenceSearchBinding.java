/*
 * Holds typed references to the eight child views of the activity_evidence_search layout under a
 * LinearLayout root. inflate creates the layout without attaching it, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each view in a fixed order, building the
 * binding through the private constructor only when all are present. The first id that is not
 * found is turned into its resource name and thrown as a NullPointerException.
 */
package com.bellerio.evidence.databinding;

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

import com.bellerio.common.widget.xrecyclerview.XRecyclerView;
import com.bellerio.evidence.R;

public final class ActivityEvidenceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearchKey;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final XRecyclerView xrvEvidence;

  /**
   * Private, so every instance passes through the lookups in bind first.
   */
  private ActivityEvidenceSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDel, @NonNull ImageView ivSearch, @NonNull LinearLayout llSearchKey,
      @NonNull TextView tvCancel, @NonNull TextView tvCount, @NonNull TextView tvKeyword,
      @NonNull XRecyclerView xrvEvidence) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.ivSearch = ivSearch;
    this.llSearchKey = llSearchKey;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvKeyword = tvKeyword;
    this.xrvEvidence = xrvEvidence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvidenceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvidenceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent is needed when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_evidence_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvidenceSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first null lookup leaves the block, so later views are not searched and only that one id
    // is reported.
    missingId: {
      id = R.id.et_search;
      // findViewById searches the root and its descendants; a view of another type under this id
      // throws ClassCastException at this assignment.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_key;
      LinearLayout llSearchKey = rootView.findViewById(id);
      if (llSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = rootView.findViewById(id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.xrv_evidence;
      // This is the last lookup; past it all eight views are known to be non-null.
      XRecyclerView xrvEvidence = rootView.findViewById(id);
      if (xrvEvidence == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since it is cast here without a check.
      return new ActivityEvidenceSearchBinding((LinearLayout) rootView, etSearch, ivDel, ivSearch,
          llSearchKey, tvCancel, tvCount, tvKeyword, xrvEvidence);
    }
    // Only a break reaches this point, with id holding the view that was not found; for example, a
    // missing iv_del yields a name ending in id/iv_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
