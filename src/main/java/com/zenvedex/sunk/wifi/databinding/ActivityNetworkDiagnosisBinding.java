/*
 * Wraps the views of the activity_network_diagnosis layout in one object, so callers reach each
 * widget through a typed public field instead of repeated lookups. Control runs from inflate to
 * bind to the constructor. inflate builds the view tree from R.layout.activity_network_diagnosis.
 * bind then looks up each required child by resource ID and, only when every lookup succeeds,
 * passes all the views to the constructor. A missing child stops construction with a
 * NullPointerException naming the first absent ID, and the root must be a ConstraintLayout because
 * bind casts it and stores the same object twice, as rootView and as csl.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * 数据绑定
 */
public final class ActivityNetworkDiagnosisBinding implements ViewBinding {
    /**
     * aciv_center_iv
     */
    @NonNull
    public final AppCompatImageView acivCenterIv;
    /**
     * aciv_safety_scratching_detection
     */
    @NonNull
    public final AppCompatImageView acivSafetyScratchingDetection;
    /**
     * aciv_safety_signal_enhance
     */
    @NonNull
    public final AppCompatImageView acivSafetySignalEnhance;
    /**
     * aciv_safety_wifi_bodyguard
     */
    @NonNull
    public final AppCompatImageView acivSafetyWifiBodyguard;
    /**
     * AdContainer
     */
    @NonNull
    public final FrameLayout adContainer;
    /**
     * 连接情况描述标识符
     */
    @NonNull
    public final TextView connectDesc;
    /**
     * 连接情况connect_progressBar
     */
    @NonNull
    public final ProgressBar connectProgressBar;
    /**
     * csl
     */
    @NonNull
    public final ConstraintLayout csl;
    /**
     * included_title
     */
    @NonNull
    public final TitleBarBinding includedTitle;
    /**
     * llc_finish
     */
    @NonNull
    public final RelativeLayout llcFinish;
    /**
     * mtv_checking
     */
    @NonNull
    public final MaterialTextView mtvChecking;
    /**
     * 网络描述标识符
     */
    @NonNull
    public final TextView networkDesc;
    /**
     * progressBar
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * 信号情况描述标识符
     */
    @NonNull
    public final TextView signalDesc;
    /**
     * 信号情况signal_progressBar
     */
    @NonNull
    public final ProgressBar signalProgressBar;
    /**
     * tv_reset_check
     */
    @NonNull
    public final MaterialButton tvResetCheck;
    /**
     * tv_safety_scratching_detection
     */
    @NonNull
    public final TextView tvSafetyScratchingDetection;
    /**
     * tv_safety_scratching_detection_check
     */
    @NonNull
    public final TextView tvSafetyScratchingDetectionCheck;
    /**
     * tv_safety_signal_enhance
     */
    @NonNull
    public final TextView tvSafetySignalEnhance;
    /**
     * tv_safety_signal_enhance_check
     */
    @NonNull
    public final TextView tvSafetySignalEnhanceCheck;
    /**
     * tv_safety_wifi_bodyguard
     */
    @NonNull
    public final TextView tvSafetyWifiBodyguard;
    /**
     * tv_safety_wifi_bodyguard_check
     */
    @NonNull
    public final TextView tvSafetyWifiBodyguardCheck;
    /**
     * view_fun_layout
     */
    @NonNull
    public final LinearLayoutCompat viewFunLayout;
    /**
     * view_top_bg
     */
    @NonNull
    public final View viewTopBg;
    /**
     * Top of the inflated tree and the value getRoot returns; when the binding comes from bind,
     * this field and csl refer to the same view object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 构造绑定
     */
    public ActivityNetworkDiagnosisBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppCompatImageView acivCenterIv,
                                            @NonNull AppCompatImageView acivSafetyScratchingDetection,
                                            @NonNull AppCompatImageView acivSafetySignalEnhance,
                                            @NonNull AppCompatImageView acivSafetyWifiBodyguard,
                                            @NonNull FrameLayout adContainer, @NonNull TextView connectDesc,
                                            @NonNull ProgressBar connectProgressBar,
                                            @NonNull ConstraintLayout csl, @NonNull TitleBarBinding includedTitle,
                                            @NonNull RelativeLayout llcFinish,
                                            @NonNull MaterialTextView mtvChecking,
                                            @NonNull TextView networkDesc, @NonNull ProgressBar progressBar,
                                            @NonNull TextView signalDesc,
                                            @NonNull ProgressBar signalProgressBar,
                                            @NonNull MaterialButton tvResetCheck,
                                            @NonNull TextView tvSafetyScratchingDetection,
                                            @NonNull TextView tvSafetyScratchingDetectionCheck,
                                            @NonNull TextView tvSafetySignalEnhance,
                                            @NonNull TextView tvSafetySignalEnhanceCheck,
                                            @NonNull TextView tvSafetyWifiBodyguard,
                                            @NonNull TextView tvSafetyWifiBodyguardCheck,
                                            @NonNull LinearLayoutCompat viewFunLayout,
                                            @NonNull View viewTopBg) {
        // The constructor only stores references. The @NonNull marks are lint hints, not runtime
        // checks, so a direct caller that passes null ends up with a field holding null rather
        // than an exception. The non-null guarantee comes from bind, which checks each lookup
        // before calling here.
        this.rootView = rootView;
        this.acivCenterIv = acivCenterIv;
        this.acivSafetyScratchingDetection = acivSafetyScratchingDetection;
        this.acivSafetySignalEnhance = acivSafetySignalEnhance;
        this.acivSafetyWifiBodyguard = acivSafetyWifiBodyguard;
        this.adContainer = adContainer;
        this.connectDesc = connectDesc;
        this.connectProgressBar = connectProgressBar;
        this.csl = csl;
        this.includedTitle = includedTitle;
        this.llcFinish = llcFinish;
        this.mtvChecking = mtvChecking;
        this.networkDesc = networkDesc;
        this.progressBar = progressBar;
        this.signalDesc = signalDesc;
        this.signalProgressBar = signalProgressBar;
        this.tvResetCheck = tvResetCheck;
        this.tvSafetyScratchingDetection = tvSafetyScratchingDetection;
        this.tvSafetyScratchingDetectionCheck = tvSafetyScratchingDetectionCheck;
        this.tvSafetySignalEnhance = tvSafetySignalEnhance;
        this.tvSafetySignalEnhanceCheck = tvSafetySignalEnhanceCheck;
        this.tvSafetyWifiBodyguard = tvSafetyWifiBodyguard;
        this.tvSafetyWifiBodyguardCheck = tvSafetyWifiBodyguardCheck;
        this.viewFunLayout = viewFunLayout;
        this.viewTopBg = viewTopBg;
    }

    /**
     * 返回根布局
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding.getRoot from the stored field; no lookup is done, so every call
        // returns the same instance.
        return rootView;
    }

    /**
     * 初始化inflate
     */
    @NonNull
    public static ActivityNetworkDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the layout's root gets no LayoutParams from a
        // parent and is not attached anywhere. The caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    /**
     * 初始化inflate，可选添加到父布局
     */
    @NonNull
    public static ActivityNetworkDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false, even when attachToParent is true.
        // parent is still passed so LayoutInflater can build LayoutParams for the root. The call
        // then returns the inflated root itself, which is what bind needs, rather than the parent.
        View view = inflater.inflate(R.layout.activity_network_diagnosis, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here, so parent must be non-null whenever attachToParent
            // is true, because this call dereferences it before bind runs.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * 初始化界面
     */
    @NonNull
    public static ActivityNetworkDiagnosisBinding bind(@NonNull View rootView) {
        // Holds the resource ID of the lookup in progress. Because it is declared outside the
        // labeled block, its last value survives the break and tells the error path which view was
        // absent.
        int id;
        // Each failed lookup breaks out of this block to the throw below, so the return inside it
        // is reached only when every required view was found. Lookups run in a fixed order and
        // stop at the first miss. For example, if connect_desc is absent, the first five lookups
        // succeed, id is left as R.id.connect_desc, and the exception names only that view even if
        // later ones are also absent.
        missingId:
        {
            // ViewBindings.findChildViewById searches rootView and its descendants for this ID and
            // returns the match, or null when no view has it.
            id = R.id.aciv_center_iv;
            AppCompatImageView acivCenterIv = ViewBindings.findChildViewById(rootView, id);
            if (acivCenterIv == null) {
                break missingId;
            }

            id = R.id.aciv_safety_scratching_detection;
            AppCompatImageView acivSafetyScratchingDetection = ViewBindings.findChildViewById(rootView, id);
            if (acivSafetyScratchingDetection == null) {
                break missingId;
            }

            id = R.id.aciv_safety_signal_enhance;
            AppCompatImageView acivSafetySignalEnhance = ViewBindings.findChildViewById(rootView, id);
            if (acivSafetySignalEnhance == null) {
                break missingId;
            }

            id = R.id.aciv_safety_wifi_bodyguard;
            AppCompatImageView acivSafetyWifiBodyguard = ViewBindings.findChildViewById(rootView, id);
            if (acivSafetyWifiBodyguard == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout AdContainer = ViewBindings.findChildViewById(rootView, id);
            if (AdContainer == null) {
                break missingId;
            }

            id = R.id.connect_desc;
            TextView connectDesc = ViewBindings.findChildViewById(rootView, id);
            if (connectDesc == null) {
                break missingId;
            }

            id = R.id.connect_progressBar;
            ProgressBar connectProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (connectProgressBar == null) {
                break missingId;
            }

            // The root itself serves as csl, so no lookup is made and id is not changed here. If
            // the inflated root is not a ConstraintLayout, the cast throws ClassCastException,
            // which does not go through the missing-ID message.
            ConstraintLayout csl = (ConstraintLayout) rootView;

            id = R.id.included_title;
            View includedTitle = ViewBindings.findChildViewById(rootView, id);
            if (includedTitle == null) {
                break missingId;
            }
            // The included title bar is found as a plain View and handed to TitleBarBinding.bind,
            // whose result is kept as includedTitle. Anything thrown inside that call leaves this
            // method directly instead of through the missingId path.
            TitleBarBinding binding = TitleBarBinding.bind(includedTitle);

            id = R.id.llc_finish;
            RelativeLayout llcFinish = ViewBindings.findChildViewById(rootView, id);
            if (llcFinish == null) {
                break missingId;
            }

            id = R.id.mtv_checking;
            MaterialTextView mtvChecking = ViewBindings.findChildViewById(rootView, id);
            if (mtvChecking == null) {
                break missingId;
            }

            id = R.id.network_desc;
            TextView networkDesc = ViewBindings.findChildViewById(rootView, id);
            if (networkDesc == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.signal_desc;
            TextView signalDesc = ViewBindings.findChildViewById(rootView, id);
            if (signalDesc == null) {
                break missingId;
            }

            id = R.id.signal_progressBar;
            ProgressBar signalProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (signalProgressBar == null) {
                break missingId;
            }

            id = R.id.tv_reset_check;
            MaterialButton tvResetCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvResetCheck == null) {
                break missingId;
            }

            id = R.id.tv_safety_scratching_detection;
            TextView tvSafetyScratchingDetection = ViewBindings.findChildViewById(rootView, id);
            if (tvSafetyScratchingDetection == null) {
                break missingId;
            }

            id = R.id.tv_safety_scratching_detection_check;
            TextView tvSafetyScratchingDetectionCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvSafetyScratchingDetectionCheck == null) {
                break missingId;
            }

            id = R.id.tv_safety_signal_enhance;
            TextView tvSafetySignalEnhance = ViewBindings.findChildViewById(rootView, id);
            if (tvSafetySignalEnhance == null) {
                break missingId;
            }

            id = R.id.tv_safety_signal_enhance_check;
            TextView tvSafetySignalEnhanceCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvSafetySignalEnhanceCheck == null) {
                break missingId;
            }

            id = R.id.tv_safety_wifi_bodyguard;
            TextView tvSafetyWifiBodyguard = ViewBindings.findChildViewById(rootView, id);
            if (tvSafetyWifiBodyguard == null) {
                break missingId;
            }

            id = R.id.tv_safety_wifi_bodyguard_check;
            TextView tvSafetyWifiBodyguardCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvSafetyWifiBodyguardCheck == null) {
                break missingId;
            }

            id = R.id.view_fun_layout;
            LinearLayoutCompat viewFunLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewFunLayout == null) {
                break missingId;
            }

            id = R.id.view_top_bg;
            View viewTopBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBg == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly. Many
            // neighbouring parameters share a type (TextView, ProgressBar), so swapped arguments
            // would still compile but would put, say, the signal_desc view into the networkDesc
            // field.
            return new ActivityNetworkDiagnosisBinding((ConstraintLayout) rootView, acivCenterIv,
                    acivSafetyScratchingDetection, acivSafetySignalEnhance, acivSafetyWifiBodyguard, AdContainer,
                    connectDesc, connectProgressBar, csl, binding, llcFinish, mtvChecking, networkDesc, progressBar, signalDesc, signalProgressBar, tvResetCheck, tvSafetyScratchingDetection, tvSafetyScratchingDetectionCheck, tvSafetySignalEnhance, tvSafetySignalEnhanceCheck, tvSafetyWifiBodyguard, tvSafetyWifiBodyguardCheck, viewFunLayout, viewTopBg);
        }
        // getResourceName turns the numeric ID into its full name, of the form package:type/entry.
        // The message then reads "Missing required view with ID: " followed by that name, which
        // identifies the absent layout entry directly.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent view is reported as a NullPointerException, so callers can only tell which
        // view was missing from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
