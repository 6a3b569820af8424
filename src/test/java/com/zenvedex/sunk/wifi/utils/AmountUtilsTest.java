/*
 * Calls AmountUtils.setAllRewardData once per watched video and checks the reward list, the totals
 * and the MMKV counters load_ad_num and load_ad_day_num. A day change is simulated through the
 * stored keys rather than the clock.
 */
package com.zenvedex.sunk.wifi.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zenvedex.sunk.wifi.entity.RewardBean;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/**
 * The red-packet bookkeeping every red-packet screen reads: amounts, totals and the daily counters.
 */
@RunWith(RobolectricTestRunner.class)
public class AmountUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tenVideosADayEachAddFifteenthOfWhatIsMissing() {
        // Eleven calls, but only ten count on one day: the list stays at 10 entries and
        // load_ad_num at 10.
        videos(11);
        List<RewardBean> list = AmountUtils.getRewardListData();
        assertEquals("the 11th adds nothing", 10, list.size());
        assertEquals(10, MmkvUtil.getInt("load_ad_num", 0));
        assertEquals("新人红包", list.get(9).title);
        // The checked video amounts are 2.26, 2.11 and 1.30 at indexes 8, 7 and 0. A delta of 0
        // requires exact doubles.
        assertEquals(66.0, list.get(9).amount, 0);
        assertEquals(2.26, list.get(8).amount, 0);
        assertEquals(2.11, list.get(7).amount, 0);
        assertEquals(1.30, list.get(0).amount, 0);
        assertEquals(1.30, AmountUtils.getVideoAmount(), 0);
        assertEquals(81.70, AmountUtils.getAllRewardAmount(), 0);
    }

    @Test
    public void newDayRestartsTheCountAndDaysCountByCalendar() {
        videos(10);
        assertEquals(0, MmkvUtil.getInt("load_ad_day_num", 0));

        daysPass(1);
        AmountUtils.resetDayNum();
        assertEquals(0, MmkvUtil.getInt("load_ad_num", 0));
        assertEquals(1, MmkvUtil.getInt("load_ad_day_num", 0));
        videos(3);
        assertEquals(3, MmkvUtil.getInt("load_ad_num", 0));
        // Ten entries from the first day plus three today give 13, so the daily count restarts but
        // the list keeps growing.
        assertEquals(13, AmountUtils.getRewardListData().size());

        daysPass(3);
        // resetDayNum is not called here: the video call itself sees the three-day gap, so
        // load_ad_num restarts at 1 and the day count goes from 1 to 4.
        videos(1);
        assertEquals(1, MmkvUtil.getInt("load_ad_num", 0));
        assertEquals("days away count too", 4, MmkvUtil.getInt("load_ad_day_num", 0));
    }

    /**
     * Moves the recorded days back, as if the given days had passed since the last call.
     */
    private static void daysPass(int days) {
        // The start time is rolled back from its stored value, so calls add up (1 then 3 days),
        // while the date key is set from today.
        long start = MmkvUtil.getLong(AmountUtils.KEY_LOAD_AD_START_TIME, 0L);
        MmkvUtil.setLong(AmountUtils.KEY_LOAD_AD_START_TIME, DateUtil.rollDay(new Date(start), -days).getTime());
        MmkvUtil.setString(AmountUtils.KEY_LOAD_AD_DATE, DateUtil.date2Str(DateUtil.rollDay(new Date(), -days), "yyyy-MM-dd"));
    }

    private void videos(int n) {
        for (int i = 0; i < n; i++) {
            AmountUtils.setAllRewardData(context);
        }
    }
}
