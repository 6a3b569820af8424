/*
 * Runs the shell command given to the constructor in a child process and reads its standard output
 * line by line until the first line containing "avg". The fifth slash-separated field of that line
 * becomes the delay text, and a zero exit status marks the ping as successful. The results are
 * stored in plain fields, so callers read them through the getters after run has returned.
 */
package com.zenvedex.sunk.wifi.utils.speedtest.runnable;

import android.annotation.SuppressLint;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class NetworkDelayRunnable implements Runnable {

    public boolean isPingSucc;
    public String delayTime;
    public String cmd;

    public NetworkDelayRunnable(String cmd) {
        this.cmd = cmd;
    }


    public boolean isPingSucc() {
        return isPingSucc;
    }

    public void setPingSucc(boolean pingSucc) {
        isPingSucc = pingSucc;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void run() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);

            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            while ((line = br.readLine()) != null) {
                if (line.contains("avg")) {
                    //最小/平均/最大/
                    String[] split = line.split("/");
                    // For a line such as "rtt min/avg/max/mdev = 10.1/20.345/30.2/1.0 ms",
                    // splitting on "/" gives index 4 = "20.345", which is formatted as "20.35ms";
                    // Locale.US keeps the decimal point a dot.
                    float f = Float.parseFloat(split[4]);
                    setDelayTime(String.format(Locale.US, "%.2fms", f));
                    break;
                }
            }
            // The exit status is read only after the output loop ends or breaks; if parsing throws
            // first, isPingSucc keeps its previous value.
            int status = process.waitFor();
            if (status == 0) {
                setPingSucc(true);
            } else {
                setPingSucc(false);
            }
        } catch (Exception e) {
            // A failed exec, an unparseable line or an interrupted wait is only printed, so
            // delayTime can remain null.
            e.printStackTrace();
        } finally {
            // Also closes the process's output, which the reader above reads.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
