/*
 * Gives typed access to the fragment_account layout: six image views, five relative layouts, seven
 * text views and one XRefreshLayout under a LinearLayout root. Callers either inflate the layout
 * through an inflate overload or pass an already inflated tree to bind; both paths reach the
 * private constructor only through bind's lookups. Because bind fails on the first missing ID, an
 * instance always holds all nineteen views as non-null final references. The references belong to
 * one tree, so a new tree needs a new binding.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;
import com.bellerio.common.widget.xrecyclerview.refresh.XRefreshLayout;

public final class FragmentAccountBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast, so the layout's top view must be a
     * LinearLayout for binding to succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is assigned once in the constructor and cannot be null, since bind
     * checks every lookup before building the object.
     */
    @NonNull
    public final ImageView ivAboutUs;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivInformation;

    @NonNull
    public final ImageView ivMoney;

    @NonNull
    public final ImageView ivOrder;

    @NonNull
    public final ImageView ivSignOut;

    @NonNull
    public final RelativeLayout rlAboutUs;

    @NonNull
    public final RelativeLayout rlInformation;

    @NonNull
    public final RelativeLayout rlMoney;

    @NonNull
    public final RelativeLayout rlOrder;

    @NonNull
    public final RelativeLayout rlSignOut;

    @NonNull
    public final TextView tvAuthentication;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvUserMobile;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserState;

    @NonNull
    public final TextView tvVersionName;

    /**
     * Looked up by ID like the plain widgets; its class comes from the shared widget package, so
     * the layout must declare an XRefreshLayout, or a compatible subclass, under x_refresh.
     */
    @NonNull
    public final XRefreshLayout xRefresh;

    /**
     * Private so that every instance comes from bind, which guarantees all twenty arguments are
     * non-null; nothing is copied or checked again here.
     */
    private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAboutUs,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivInformation, @NonNull ImageView ivMoney,
            @NonNull ImageView ivOrder, @NonNull ImageView ivSignOut, @NonNull RelativeLayout rlAboutUs,
            @NonNull RelativeLayout rlInformation, @NonNull RelativeLayout rlMoney,
            @NonNull RelativeLayout rlOrder, @NonNull RelativeLayout rlSignOut,
            @NonNull TextView tvAuthentication, @NonNull TextView tvIntegral, @NonNull TextView tvRecharge,
            @NonNull TextView tvUserMobile, @NonNull TextView tvUserName, @NonNull TextView tvUserState,
            @NonNull TextView tvVersionName, @NonNull XRefreshLayout xRefresh) {
        this.rootView = rootView;
        this.ivAboutUs = ivAboutUs;
        this.ivAvatar = ivAvatar;
        this.ivInformation = ivInformation;
        this.ivMoney = ivMoney;
        this.ivOrder = ivOrder;
        this.ivSignOut = ivSignOut;
        this.rlAboutUs = rlAboutUs;
        this.rlInformation = rlInformation;
        this.rlMoney = rlMoney;
        this.rlOrder = rlOrder;
        this.rlSignOut = rlSignOut;
        this.tvAuthentication = tvAuthentication;
        this.tvIntegral = tvIntegral;
        this.tvRecharge = tvRecharge;
        this.tvUserMobile = tvUserMobile;
        this.tvUserName = tvUserName;
        this.tvUserState = tvUserState;
        this.tvVersionName = tvVersionName;
        this.xRefresh = xRefresh;
    }

    /**
     * Returns the stored root unchanged; on the inflate paths this is the fragment_account top
     * view, not the parent it may have been added to.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout parameters are not built
        // from any container.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true with a null parent fails with a NullPointerException at addView,
     * since the parent is used only in that branch.
     */
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout's own root; a true flag would
        // make it return the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if it throws, the root has already been added to the
        // parent.
        return bind(root);
    }

    /**
     * findViewById searches the root and all nested descendants, so the views may sit at any depth
     * below the LinearLayout top.
     */
    @NonNull
    public static FragmentAccountBinding bind(@NonNull View rootView) {
        // Any missing required view leaves the block with its ID for the error message.
        int id;
        // Nineteen lookups run in a fixed order and the first null ends the block; with rl_money
        // and tv_integral both missing, id is R.id.rl_money at the break and only that name is
        // reported.
        missingId: {
            id = R.id.iv_about_us;
            ImageView ivAboutUs = rootView.findViewById(id);
            if (ivAboutUs == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_information;
            ImageView ivInformation = rootView.findViewById(id);
            if (ivInformation == null) {
                break missingId;
            }

            id = R.id.iv_money;
            ImageView ivMoney = rootView.findViewById(id);
            if (ivMoney == null) {
                break missingId;
            }

            id = R.id.iv_order;
            ImageView ivOrder = rootView.findViewById(id);
            if (ivOrder == null) {
                break missingId;
            }

            id = R.id.iv_sign_out;
            ImageView ivSignOut = rootView.findViewById(id);
            if (ivSignOut == null) {
                break missingId;
            }

            id = R.id.rl_about_us;
            RelativeLayout rlAboutUs = rootView.findViewById(id);
            if (rlAboutUs == null) {
                break missingId;
            }

            id = R.id.rl_information;
            RelativeLayout rlInformation = rootView.findViewById(id);
            if (rlInformation == null) {
                break missingId;
            }

            id = R.id.rl_money;
            RelativeLayout rlMoney = rootView.findViewById(id);
            if (rlMoney == null) {
                break missingId;
            }

            id = R.id.rl_order;
            RelativeLayout rlOrder = rootView.findViewById(id);
            if (rlOrder == null) {
                break missingId;
            }

            id = R.id.rl_sign_out;
            RelativeLayout rlSignOut = rootView.findViewById(id);
            if (rlSignOut == null) {
                break missingId;
            }

            id = R.id.tv_authentication;
            TextView tvAuthentication = rootView.findViewById(id);
            if (tvAuthentication == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            TextView tvIntegral = rootView.findViewById(id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = rootView.findViewById(id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_user_mobile;
            TextView tvUserMobile = rootView.findViewById(id);
            if (tvUserMobile == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_state;
            TextView tvUserState = rootView.findViewById(id);
            if (tvUserState == null) {
                break missingId;
            }

            id = R.id.tv_version_name;
            TextView tvVersionName = rootView.findViewById(id);
            if (tvVersionName == null) {
                break missingId;
            }

            // Last lookup, so a missing x_refresh is only reported once all eighteen earlier views
            // have been found.
            id = R.id.x_refresh;
            XRefreshLayout xRefresh = rootView.findViewById(id);
            if (xRefresh == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed; the cast throws a
            // ClassCastException if the supplied root is not a LinearLayout.
            return new FragmentAccountBinding((LinearLayout) rootView, ivAboutUs, ivAvatar,
                    ivInformation, ivMoney, ivOrder, ivSignOut, rlAboutUs, rlInformation, rlMoney,
                    rlOrder, rlSignOut, tvAuthentication, tvIntegral, tvRecharge, tvUserMobile,
                    tvUserName, tvUserState, tvVersionName, xRefresh);
        }
        // id keeps the ID whose lookup returned null, and getResourceName gives its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
