package com.zenvedex.sunk.wifi.twmanager.utils.deviceinfo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceInfoUtil {

    /**
     * Runs "ip a" and returns each non-empty stdout line as one JSON string element. Stderr is not
     * read. On an exec or read failure it returns the lines read so far, possibly none.
     */
    public static JSONArray getIPA(){
        JSONArray jsonArray = new JSONArray();

        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ip a");
            InputStreamReader isr = new InputStreamReader(process.getInputStream());
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                if (TextUtils.isEmpty(line)) continue;
                jsonArray.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }

        return jsonArray;
    }

    /**
     * Same contract as getIPA, but for "ip neigh" output.
     */
    public static JSONArray getIPNeigh(){
        JSONArray jsonArray = new JSONArray();

        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ip neigh");
            InputStreamReader isr = new InputStreamReader(process.getInputStream());
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                if (TextUtils.isEmpty(line)) continue;
                jsonArray.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }

        return jsonArray;
    }

}
