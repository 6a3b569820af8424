/*
 * Runs a three-phase network test on screen: ten ping samples 2 s apart, then five timed downloads
 * 5 s apart, then up to five timed uploads 10 s apart of the files those downloads saved. Each
 * phase is an Rx interval delivered on the main thread whose last tick disposes it, averages its
 * samples into a label and starts the next phase, so the phases run in that order. Downloaded file
 * paths collect in downloadUrl and feed the upload phase by index. The lower of the two averaged
 * speeds picks the quality rating at the end. The test button either disposes the running
 * intervals to stop, or clears the sample lists and starts again from the ping phase.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvedex.sunk.wifi.databinding.ActivityNetSpeedBinding;
import com.zenvedex.sunk.wifi.entity.PingCheckBean;
import com.zenvedex.sunk.wifi.entity.SpeedBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.vm.NetSpeedVM;
import com.zenvedex.sunk.wifi.utils.CallBack;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.zenvedex.sunk.wifi.utils.PingUtil;
import com.zenvedex.sunk.wifi.utils.download.DownloadUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NetSpeedActivity extends BaseDiffActivity<ActivityNetSpeedBinding, NetSpeedVM> {
    /**
     * Ping results of the delay phase; the average at tick 10 divides by its size, so an empty
     * list gives NaN.
     */
    public List<PingCheckBean> delaySamples;
    /**
     * One handle per phase, kept so the stop button and onDestroy can end whichever interval is
     * running; each phase also disposes its own at its last tick.
     */
    public Disposable delayDisposable, downloadDisposable, uploadDisposable;
    /**
     * Paths of finished downloads in completion order; the upload phase uploads the entry whose
     * index equals its tick.
     */
    public List<String> downloadUrl;
    public int downloadNum = 0;
    public List<Float> downloads;
    /**
     * Upload speeds keyed by upload tick index, averaged over however many uploads replied before
     * the final tick.
     */
    public Map<Integer, Float> uploadMap;
    public List<SpeedBean> uploadDelays;
    /**
     * Callback of the most recent upload call; the single LiveData observer in upload calls
     * whatever is stored here.
     */
    public CallBack<Long> uploadCallBack;
    /**
     * Two-decimal speeds from the download and upload averages, compared by setNetQaulityText; the
     * stop button resets both to 0.
     */
    public float uploadSpeed, downloadSpeed;
    public DecimalFormat format = new DecimalFormat("0.00");
    /**
     * True while a test runs, starting true because onInitView begins one at once; the click
     * handler reads it to choose between stopping and restarting.
     */
    public boolean isStartTest = true;

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        setContainer();
    }

    @Override
    public Class<NetSpeedVM> viewModelClass() {
        return NetSpeedVM.class;
    }

    @Override
    public ActivityNetSpeedBinding setViewBinding() {
        return ActivityNetSpeedBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setWindowBackGround() {
        super.setWindowBackGround();
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.includedTitle.viewStatus);
        mBinding.includedTitle.actvCenterTitle.setText("网络测速");
        delaySamples = new ArrayList<>();
        uploadDelays = new ArrayList<>();
        downloads = new ArrayList<>();
        downloadUrl = new ArrayList<>();
        uploadMap = new HashMap<>();
        mBinding.includedTitle.acivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the ping phase as soon as the view is set up, without waiting for a click.
        getNetDelay();
        mBinding.tvTesting.setOnClickListener(v->{
            if (isStartTest){
                isStartTest = false;
                mBinding.tvTesting.setText("开始测速");
                if (delayDisposable != null) {
                    delayDisposable.dispose();
                }
                if (downloadDisposable != null) {
                    downloadDisposable.dispose();
                }
                if (uploadDisposable != null) {
                    uploadDisposable.dispose();
                }
                // Speeds and the dial go back to zero so a stopped test shows no leftover result.
                downloadSpeed = 0;
                uploadSpeed = 0;
                mBinding.dashboardView.setPercent(0);
                mBinding.tvCheckNetText.setText("停止测速");
                mBinding.tvNetSpeedText.setText("停止测速");
            }else {
                isStartTest = true;
                mBinding.tvTesting.setText("停止测速");
                mBinding.tvCheckNetText.setText("正在测速...");
                mBinding.tvNetSpeedText.setText("正在测速...");
                // Cleared so a restarted test, after a stop or a finished test, averages only its
                // own samples and indexes downloadUrl from 0 again.
                delaySamples.clear();
                uploadDelays.clear();
                downloads.clear();
                downloadUrl.clear();
                uploadMap.clear();
                getNetDelay();
            }

        });
    }

    @Override
    public void onInitData() {

    }

    @SuppressLint("AutoDispose")
    public final void getNetDelay() {
        // Dial range for delay readings; the download phase changes it to 50.
        mBinding.dashboardView.setMaxNum(1000);
        // Ticks 0 to 9 take ten ping samples 2 s apart, each pinged on an io thread and added on the
        // main thread; tick 10 averages them and starts the download phase. Ticks are delivered on
        // the main thread after this call returns, so delayDisposable is already assigned when
        // tick 10 arrives.
        delayDisposable = Observable.interval(0, 2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                if (aLong == 10) {
                    if (delayDisposable != null) {
                        delayDisposable.dispose();
                        // Averages only samples that arrived by tick 10; a ping still running then
                        // adds to the list and updates the label and dial afterwards.
                        double delayResult = 0;
                        for (int i = 0; i < delaySamples.size(); i++) {
                            delayResult += delaySamples.get(i).getAvg();
                        }
                        mBinding.tvNetDelayText.setText(delayResult/delaySamples.size()+"ms");
                        mBinding.dashboardView.setPercent(0);
                        mBinding.tvNetSpeedText.setText(delayResult/delaySamples.size()+"");
                        getDownloadSpeed();
                    }
                } else {
                    // Each tick starts its own ping through PingUtil.pingNetDelay on an io thread,
                    // handing the result back on the main thread for the list, label and dial.
                    Observable.fromCallable(PingUtil::pingNetDelay).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                        delaySamples.add(bean);
                        mBinding.tvNetDelayText.setText(bean.getAvg()+"ms");
                        mBinding.dashboardView.setPercent(bean.getAvg());
                        setTestStatus("正在测速网络延时...",bean.getAvg()+"", "ms");
                    });
                }
            }
        });
    }


    @SuppressLint("AutoDispose")
    public final void getDownloadSpeed() {
        // Dial range for download speeds; the upload phase keeps this range.
        mBinding.dashboardView.setMaxNum(50);
        downloadDisposable = Observable.interval(0, 5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                // Ticks 0 to 4, at 0, 5, 10, 15 and 20 s, each start a download; tick 5 at 25 s
                // averages the downloads finished by then and hands over to uploads.
                if (aLong == 5) {
                    if (downloadDisposable != null) {
                        downloadDisposable.dispose();
                    }
                    float downloadSpeedResult = 0;
                    for (int i = 0; i < downloads.size(); i++) {
                        downloadSpeedResult += downloads.get(i);
                    }
                    // Mean of the per-download values, e.g. samples 3.59 and 2.39 give 2.99.
                    downloadSpeedResult = downloadSpeedResult/downloads.size();
                    mBinding.tvNetDownloadSpeedText.setText(format.format(downloadSpeedResult)+"mb/s");
                    // Stores the value as displayed, e.g. 2.994 formats as 2.99 and parses back to
                    // 2.99, so the quality bands see the shown figure.
                    downloadSpeed = Float.parseFloat(format.format(downloadSpeedResult));
                    getUploadSpeed();
                } else {
                    mBinding.tvCheckNetText.setText("正在测试下载速度");
                    download(new CallBack<Long>() {
                        @Override
                        public void accpt(Long costMillis) {
                            // Cost in ms becomes seconds, e.g. 2000 ms gives 2.0 s, storing
                            // 7.18/2.0 = 3.59 for the average, as the dial and label show.
                            float speedTime = (costMillis / 1000f)  ;
                            Logs.e("getDownloadSpeed",downloadNum+"----"+speedTime);
                            downloads.add(7.18f/speedTime);
                            // The dial takes the rounded value, e.g. 3.59 shows as 4 against the
                            // maximum of 50.
                            mBinding.dashboardView.setPercent(Math.round(7.18f/speedTime));
                            mBinding.tvNetDownloadSpeedText.setText(format.format(7.18f/speedTime)+"mb/s");
                        }
                    });

                }
            }
        });
    }

    @SuppressLint("AutoDispose")
    public final void getUploadSpeed() {
        // Ticks every 10 s, so each upload has up to 10 s before the next one starts; tick 5 at 50
        // s ends the phase.
        uploadDisposable = Observable.interval(0, 10000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                if (aLong == 5) {
                    if (uploadDisposable != null) {
                        uploadDisposable.dispose();
                    }
                    mBinding.tvCheckNetText.setText("测速完成");
                    float uploadSpeedResult = 0;
                    for (Integer key:uploadMap.keySet()){
                        uploadSpeedResult += uploadMap.get(key);
                    }
                    // Sum of map values divided by the entry count, e.g. entries 0.5 and 1.0 give
                    // 0.75.
                    uploadSpeedResult = uploadSpeedResult/uploadMap.size();
                    mBinding.tvNetUploadText.setText(format.format(uploadSpeedResult)+"mb/s");
                    uploadSpeed = Float.parseFloat(format.format(uploadSpeedResult));
                    setNetQaulityText();
                } else {
                    mBinding.tvCheckNetText.setText("正在测试上传速度");
                    // Captured per tick, so each upload is timed from the moment its tick starts
                    // it until its reply.
                    long startTime = System.currentTimeMillis();
                    int index = Math.round(aLong);
                    // Index is the tick number 0 to 4, one per finished download in downloadUrl; a
                    // tick with no download of its own uploads nothing.
                    if (index >= downloadUrl.size()) {
                        return;
                    }
                    upload(downloadUrl.get(index), new CallBack<Long>() {
                        @Override
                        public void accpt(Long aLong) {
                            // Elapsed seconds since this tick started, e.g. 2000 ms gives 2.0 s
                            // and a sample of 0.97/2.0 = 0.485.
                            float time = (System.currentTimeMillis() - startTime)/ 1000f;
                            // Keyed by tick index, so this upload's own reply replaces a sample
                            // taken from the previous upload's reply if that arrived late.
                            uploadMap.put(index,0.97f/time);
                            Logs.e("getUploadSpeed",index+"----"+time+"---"+(0.97f/time));
                            // The dial gets the rounded whole value, e.g. 0.485 shows as 0, while
                            // the label keeps two decimals.
                            mBinding.dashboardView.setPercent(Math.round(0.97f/time));
                            mBinding.tvNetUploadText.setText(format.format(0.97f/time)+"mb/s");
                        }
                    });
                }
            }
        });
    }

    public final void setNetQaulityText() {
        // The slower of the two speeds picks the band, e.g. download 3 and upload 1 rate as the
        // first band; a speed of 0 or NaN matches no branch and leaves the quality text and bar
        // unchanged.
        float speed = Math.min(downloadSpeed, uploadSpeed);
        if (speed > 0&&speed <= 2){
            mBinding.tvNetQaulityText.setText("普通");
            setProgressAnimation(20);
        }else if (speed > 2&&speed <= 4){
            mBinding.tvNetQaulityText.setText("良好");
            setProgressAnimation(40);
        }else if (speed > 4&&speed <= 6){
            mBinding.tvNetQaulityText.setText("优秀");
            setProgressAnimation(60);
        }else if (speed > 6){
            mBinding.tvNetQaulityText.setText("极好");
            setProgressAnimation(90);
        }
        // Reaching here marks the test finished; the flag goes false so the next click takes the
        // restart branch in onInitView.
        mBinding.tvTesting.setText("重新测速");
        isStartTest = false;
    }

    /**
     * Starts the upload through the view model and relies on uploadData to report completion; the
     * callback is stored first so a reply reaches the upload now running.
     */
    public final void upload(String filePath,CallBack<Long> callBack) {
        uploadCallBack = callBack;
        mViewModel.uploadPicture(filePath,getLifecycle());
        // Observed once: a new observer would first be handed the previous upload's reply.
        if (!mViewModel.uploadData.hasObservers()) {
            // Bound to this activity's lifecycle and added once, so later uploads reuse this
            // observer.
            mViewModel.uploadData.observe(this, s -> {
                Logs.e("getUploadSpeed","上传完成:"+s);
                // The passed value is ignored by getUploadSpeed's callback, which times the upload
                // itself.
                uploadCallBack.accpt(1l);
            });
        }
    }


    /**
     * Times one download of the fixed test file and reports the elapsed milliseconds; the clock
     * starts before the request is issued.
     */
    public final void download(CallBack<Long> callBack) {
        long startTime = System.currentTimeMillis();
        String url = "https://files.example/speedtest/down.jpg";
        DownloadUtils.getInstance().download(url, new CallBack<String>() {
            @Override
            public void accpt(String filePath) {
                // The path is saved before the callback so the upload phase can reuse this file.
                downloadUrl.add(filePath);
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                callBack.accpt(costTime);
            }
        });
    }

    public final void setTestStatus(String status,String text ,String unit){
        mBinding.tvCheckNetText.setText(status);
        mBinding.dashboardView.setUnit(unit);
        mBinding.dashboardView.setText(text);
    }

    @Override
    public void onDestroy() {
        // Ends every phase interval before the activity goes, so no later tick touches the
        // destroyed binding.
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        super.onDestroy();
    }

    public final void setProgressAnimation(int progress) {
        // Animates the quality bar from 0 up to the given band value; each call starts a fresh
        // animator from 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, progress);
        animator.setDuration(1500); // 设置动画时长为1.5秒

        animator.addUpdateListener(animation -> {
            int currentValue = (int) animation.getAnimatedValue();
            mBinding.progress.setProgress(currentValue);
        });

        animator.start();
    }
}
