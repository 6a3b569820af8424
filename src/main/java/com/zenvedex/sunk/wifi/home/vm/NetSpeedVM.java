package com.zenvedex.sunk.wifi.home.vm;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.zenvedex.sunk.wifi.frame.BaseViewModel;
import com.zenvedex.sunk.wifi.frame.net.ResultErrorObserver;
import com.zenvedex.sunk.wifi.utils.Logs;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a file for the upload speed test; uploadData receives the address the server returns.
 * Failures only log and never reach uploadData.
 */
public class NetSpeedVM extends BaseViewModel {

    /**
     * LiveData.setValue requires the main thread, so handlerResult must be delivered there by
     * requestHttpResult.
     */
    public MutableLiveData<String> uploadData = new MutableLiveData<>();

    public void uploadPicture(String filePath, Lifecycle lifecycle) {
        File file = new File(filePath);
        RequestBody body = RequestBody.Companion.create(file, MediaType.Companion.parse("image/*"));
        // The server receives the part under form field "file", with the file's own name as the
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

        requestHttpResult(lifecycle, apiService.picture(part), new ResultErrorObserver<String>() {
            @Override
            public void handlerResult(String s) {
                uploadData.setValue(s);
            }

            @Override
            public void handlerError(int errorCode, String errorMsg) {
                Logs.e("NetSpeedVM", "uploadPicture error:" + errorCode + "," + errorMsg);
            }
        });
    }
}
