/*
 * Measures ambient noise by recording from the microphone into a file and, once a second, turning
 * the recorder's peak amplitude into a decibel reading. The reading drives a dashboard and
 * highlights one of five noise-level bands. Recording starts when an interstitial ad closes if
 * platformAudit is 1, and 1.5 s after setup otherwise. In both paths it starts at once only if an
 * earlier full grant stored the "zyjc" flag; otherwise a dialog explains why the audio and storage
 * permissions are needed. The recorder and the interval subscription are shared fields, and the
 * lifecycle methods release, restart and dispose them.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cshy.wfyswgwn.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.ad.admanager.InterstitialCallback;
import com.zenvedex.sunk.wifi.databinding.ActivityNoiseCheckBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.vm.NoiseCheckVM;
import com.zenvedex.sunk.wifi.permission.PermissionInterceptor;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfigUtil;
import com.zenvedex.sunk.wifi.utils.Logs;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class NoiseCheckActivity extends BaseDiffActivity<ActivityNoiseCheckBinding, NoiseCheckVM> {
    /**
     * Created by showPermissionDialog, dismissed by either of its buttons and again in onDestroy.
     */
    public Dialog permissionDialog;
    /**
     * Guards adClose so that recording or the permission dialog is triggered at most once, even if
     * the ad reports closing more than once.
     */
    public boolean isShowDialog = false;
    /**
     * Non-null only between soundRecording and onPause; each interval tick checks it before
     * reading the amplitude.
     */
    public MediaRecorder mediaRecorder;
    /**
     * The one-second sampling subscription; onResume also reads it as a marker, where non-null
     * together with a null recorder means a recording should run.
     */
    public Disposable disposable;

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        setHideTitleBar(false);
    }

    @Override
    public ActivityNoiseCheckBinding setViewBinding() {
        return ActivityNoiseCheckBinding.inflate(layoutInflater);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.includedTitle.viewStatus);
        mBinding.includedTitle.actvCenterTitle.setText("噪音检测");
        mBinding.includedTitle.acivBack.setOnClickListener(v -> finish());

    }


    /**
     * Dismissing here keeps the dialog from outliving the activity's window; the interval stops
     * with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Stops and releases the recorder and sets it to null, so later interval ticks see null and
     * skip reading the amplitude until onResume records again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * A recording released in onPause, or held back while paused, starts again with a new
     * interval in place of the old one.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume nothing has recorded yet, so disposable is null and the start is
        // left to onInitData.
        if (disposable != null && mediaRecorder == null) {
            // Disposing first leaves a single interval updating the dashboard; soundRecording
            // replaces the field without disposing it.
            disposable.dispose();
            soundRecording();
        }
    }

    /**
     * Inflates the shared tip layout and sets the explanation text. Cancel only dismisses, so no
     * recording starts, while confirm dismisses and goes on to the runtime permission request.
     */
    public final void showPermissionDialog() {
        permissionDialog = DialogUtil.createDialog(mContext, R.layout.dialog_tip_common, 0.8f, 0f, Gravity.CENTER);
        TextView tv_cancel = permissionDialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = permissionDialog.findViewById(R.id.tv_confirm);
        TextView desc = permissionDialog.findViewById(R.id.desc);
        desc.setText("使用噪音检测功能，需要您先授予录音和存储权限才能正常使用。");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                gotoNoiseCheck();
            }
        });
    }

    /**
     * Requests audio and storage together through XXPermissions with the app's
     * PermissionInterceptor. Only a grant of all of them stores "zyjc" and starts recording, so
     * later visits skip the dialog. A partial grant shows the same toast as a denial.
     */
    public final void gotoNoiseCheck() {
        XXPermissions.with(this).permission(Permission.RECORD_AUDIO, Permission.WRITE_EXTERNAL_STORAGE).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (all) {
                    MmkvUtil.setBoolean("zyjc", true);
                    soundRecording();
                } else {
                    Toast.makeText(NoiseCheckActivity.this, "请给与录音和读写文件权限", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                // Counts denials in MMKV, starting from 0 when the key is absent, so the first
                // denial stores 1.
                MmkvUtil.setInt("apply_count", MmkvUtil.getInt("apply_count", 0) + 1);
                Toast.makeText(NoiseCheckActivity.this, "请给与录音和读写文件权限", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Deleting an existing file first means every recording starts with an empty file. A failed
     * createNewFile is only printed, and the File for the path is returned anyway.
     */
    public File createFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    @SuppressLint("AutoDispose")
    public final void soundRecording() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Uses the app-specific Downloads directory, and requireNonNull throws right away if that
        // directory is unavailable.
        File dir = WifiApp.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Objects.requireNonNull(dir);
        File file = createFile(dir.getAbsolutePath()+ "/recording.mp3");
        mediaRecorder.setOutputFile(file.getAbsolutePath());

        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Emits at 0 s and then every second, observed on the main thread. The inner runOnUiThread
        // therefore runs its body straight away.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaRecorder != null) {

                            // getMaxAmplitude returns the peak since its previous call, so each
                            // tick reads the loudest moment of the last second; the first call
                            // after start returns 0.
                            double amplitude = mediaRecorder.getMaxAmplitude();

                            // Skipping amplitudes of 1 or less keeps log10 above zero; an
                            // amplitude of 0 would give negative infinity.
                            if (amplitude > 1.0) {
                                // amplitude to decibels, shown as a share of a 160 dB scale
                                double decibels = 20 * Math.log10(amplitude);
                                // Example: amplitude 1000 gives 20 × 3 = 60 dB, then 60 / 160 ×
                                // 100 = 37.5, rounded to 38 percent. The highlight is set from the
                                // rounded 60. At the 16-bit peak of 32767 the reading is about 90
                                // dB and 56 percent.
                                double scalePercent = decibels / 160 * 100;
                                int percent = (int) Math.round(scalePercent);
                                int roundedDecibels = (int) Math.round(decibels);
                                Logs.e("soundRecording", roundedDecibels+"--"+percent);

                                mBinding.dashboardView.setPercent(percent);
                                mBinding.dashboardView.setText("" + roundedDecibels);
                                setTextHighlight(roundedDecibels);
                            }
                        }
                    }
                });
            }
        });


    }

    /**
     * Colours exactly one label pair blue for any value of 0 or more, in the bands 0–20, 21–60,
     * 61–80, 81–120 and above 120; a negative value leaves every pair grey. Example: 60 highlights
     * the second pair and 90 the fourth.
     */
    public final void setTextHighlight(int progress) {
        mBinding.tvNoiseLevel1.setTextColor(progress >= 0 && progress <= 20 ? Color.parseColor("#3070F0") : Color.parseColor("#666666"));
        mBinding.tvNoiseLevelText.setTextColor(progress >= 0 && progress <= 20 ? Color.parseColor("#3070F0") : Color.parseColor("#666666"));
        mBinding.tvNoiseLevel2.setTextColor(progress > 20 && progress <= 60 ? Color.parseColor("#3070F0") : Color.parseColor("#666666"));
        mBinding.tvNoiseLeve2Text.setTextColor(progress > 20 && progress <= 60 ? Color.parseColor("#3070F0") : Color.parseColor("#666666"));
        mBinding.tvNoiseLevel3.setTextColor(progress > 60 && progress <= 80 ? Color.parseColor("#3070F0") : Color.parseColor("#666666"));
        mBinding.tvNoiseLeve3Text.setTextColor(progress > 60 && progress <= 80 ? Color.parseColor("#3070F0") : Color.parseColor("#666666"));
        mBinding.tvNoiseLevel4.setTextColor(progress > 80 && progress <= 120 ? Color.parseColor("#3070F0") : Color.parseColor("#666666"));
        mBinding.tvNoiseLeve4Text.setTextColor(progress > 80 && progress <= 120 ? Color.parseColor("#3070F0") : Color.parseColor("#666666"));
        mBinding.tvNoiseLevel5.setTextColor(progress > 120 ? Color.parseColor("#3070F0") : Color.parseColor("#666666"));
        mBinding.tvNoiseLeve5Text.setTextColor(progress > 120 ? Color.parseColor("#3070F0") : Color.parseColor("#666666"));

    }

    @Override
    public void onInitData() {

        // Only adClose starts the check on this path; the other ad callbacks do nothing.
        if (AppConfigUtil.getAppConfig().platformAudit == 1) {
            ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
            ADCommonManager.getInstance().oneKeyLoadInterstitial(this, new InterstitialCallback() {
                @Override
                public void adLoaded() {

                }

                @Override
                public void adLoadedFail() {

                }

                @Override
                public void adShow() {

                }

                @Override
                public void adClose() {
                    // The flag is set before starting, so a repeated close event cannot start a
                    // second recorder or reopen the dialog.
                    if (!isShowDialog) {
                        isShowDialog = true;
                        if (MmkvUtil.getBoolean("zyjc", false)) {
                            soundRecording();
                        } else {
                            showPermissionDialog();
                        }
                    }
                }

                @Override
                public void adClick() {

                }
            });
        } else {
            mBinding.tvNoiseLevel1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable can fire after the user has already left within those
                    // 1.5 s; if paused, a disposed interval marks the recording for onResume.
                    if (!isFinishing()) {
                        if (MmkvUtil.getBoolean("zyjc", false)) {
                            if (isPause) {
                                disposable = Disposable.disposed();
                            } else {
                                soundRecording();
                            }
                        } else {
                            showPermissionDialog();
                        }
                    }

                }

            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);

    }

    @Override
    public Class<NoiseCheckVM> viewModelClass() {
        return NoiseCheckVM.class;
    }

}
