// Stand-in for the device's netstats system service (INetworkStatsService, read by NetworkStatsManager), which
// the host publishes none of: the device's per-app traffic records, summed per uid over the asked range; none on
// a new device.
package standin;

import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.SystemClock;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class TrafficLog implements InvocationHandler {
    /** {network type, uid, time, rx bytes, tx bytes} */
    public final List<long[]> records = new ArrayList<>();
    /** Stats sessions opened and not yet closed (an app's NetworkStats holds one until its close()). */
    public int openSessions;

    public void add(int type, int uid, long time, long rx, long tx) {
        records.add(new long[]{type, uid, time, rx, tx});
    }

    public INetworkStatsService service() {
        return (INetworkStatsService) proxy(INetworkStatsService.class);
    }

    private Object proxy(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        switch (method.getName()) {
            case "openSessionForUsageStats":
                openSessions++;
                return proxy(INetworkStatsSession.class);
            case "close":
                openSessions--;
                return null;
            case "getSummaryForAllUid":
                return summary((NetworkTemplate) args[0], (Long) args[1], (Long) args[2]);
            default:
                return null;
        }
    }

    private NetworkStats summary(NetworkTemplate template, long start, long end) {
        int type = template.getMatchRule() == NetworkTemplate.MATCH_WIFI
                ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
        Map<Integer, long[]> perUid = new TreeMap<>();
        for (long[] r : records) {
            if (r[0] == type && r[2] >= start && r[2] < end) {
                long[] sum = perUid.computeIfAbsent((int) r[1], k -> new long[2]);
                sum[0] += r[3];
                sum[1] += r[4];
            }
        }
        NetworkStats stats = new NetworkStats(SystemClock.elapsedRealtime(), perUid.size());
        for (Map.Entry<Integer, long[]> e : perUid.entrySet()) {
            stats = stats.insertEntry("wlan0", e.getKey(), NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE,
                    e.getValue()[0], 1, e.getValue()[1], 1, 0);
        }
        return stats;
    }
}
