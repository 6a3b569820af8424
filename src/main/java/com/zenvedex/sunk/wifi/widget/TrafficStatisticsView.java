/*
 * Builds a two-series line chart of per-hour traffic from a TrafficBean. WiFi and mobile values
 * are plotted by list index, the x axis is labelled from the WiFi list, and the y axis carries one
 * value at the higher peak. Every constructor runs initView, which fills the axis-value lists and
 * lines. createXY then turns those lists into axes before the data is set on the LineChartView.
 * createLine only styles one series and picks its colour by type.
 */
package com.zenvedex.sunk.wifi.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.TrafficBean;
import com.zenvedex.sunk.wifi.entity.TrafficHourBean;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

public class TrafficStatisticsView extends RelativeLayout {

    public LineChartView lineChartView;
    public List<Line> lines;
    public List<AxisValue> axisValuesY;
    public List<AxisValue> axisValuesX;
    public LineChartData lData;

    public TrafficBean trafficBean;

    public TrafficStatisticsView(Context context, TrafficBean trafficBean) {
        super(context);
        this.trafficBean = trafficBean;
        initView(context);
    }

    public TrafficStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrafficStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Reads trafficBean directly, so it must be assigned before this is called; without one (as
     * when inflated from XML) the chart gets no data.
     */
    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_traffic_statistics, this);
        lineChartView = findViewById(R.id.lineChartView);

        axisValuesX = new ArrayList<>();
        axisValuesY = new ArrayList<>();
        lines = new ArrayList<>();
        lData = new LineChartData();
        if (trafficBean == null) {
            return;
        }

        List<TrafficHourBean> wiFiBeans = trafficBean.getWiFiBeans();
        List<PointValue> pointValues = new ArrayList<>();
        // Peaks start at 0, so an empty list, or one with no positive value, leaves a peak of 0.
        long wiFiPeak = 0L;
        // One x-axis label per WiFi entry, numbered from 1 and placed on that entry's point. The
        // mobile series shares this axis and adds no labels.
        for (int i = 1; i <=  wiFiBeans.size(); i++){
            axisValuesX.add(new AxisValue(i - 1).setLabel(i + ""));
        }
        // x is the entry index and y its traffic, e.g. WiFi traffic [3, 7, 5] gives points (0,3),
        // (1,7), (2,5) and a peak of 7.
        for (int i = 0; i < wiFiBeans.size(); i++){
            pointValues.add(new PointValue(i, wiFiBeans.get(i).getTraffic()));
            if (wiFiPeak < wiFiBeans.get(i).getTraffic()){
                wiFiPeak = wiFiBeans.get(i).getTraffic();
            }
        }

        List<TrafficHourBean> mobileBeans = trafficBean.getMobileBeans();
        List<PointValue> mobileValues = new ArrayList<>();
        long mobilePeak = 0;
        // Mobile points use their own index; entries beyond the WiFi list's length get no x label.
        for (int i = 0; i < mobileBeans.size(); i++){
            mobileValues.add(new PointValue(i, mobileBeans.get(i).getTraffic()));
            if (mobilePeak < mobileBeans.get(i).getTraffic()){
                mobilePeak = mobileBeans.get(i).getTraffic();
            }
        }

        // A tie picks mobilePeak, which has the same value; e.g. WiFi peak 7 and mobile peak 4 put
        // the single y label at 7.
        if (wiFiPeak > mobilePeak){
            axisValuesY.add(new AxisValue(wiFiPeak));
        } else{
            axisValuesY.add(new AxisValue(mobilePeak));
        }

        // Type 1 gives the WiFi colour, and any other value gives the mobile colour.
        Line wLine = createLine(pointValues, 1);
        Line mLine = createLine(mobileValues, 2);
        lines.add(wLine);
        lines.add(mLine);
        // createXY reads axisValuesX and axisValuesY, so it must run after they are filled; the
        // data goes to the view last, once complete.
        createXY();
        lData.setLines(lines);
        lineChartView.setLineChartData(lData);
    }

    /**
     * Styles one series as a thin straight polyline with small circular points, no fill and no
     * value labels.
     */
    public final Line createLine(List<PointValue> pointValues, int type) {

        Line line = new Line();
        line.setValues(pointValues);

        if (type == 1){
            line.setColor(Color.parseColor("#24D580"));  //WiFi 折线颜色
        } else {
            line.setColor(Color.parseColor("#26ACFE"));  //移动数据折线颜色
        }

        line.setCubic(false);//折线是否平滑

        line.setStrokeWidth(1);

        line.setPointRadius(2);
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状 有围绕点菱形正方形

        line.setHasLines(true);//是否用线显示，如果为false则没有曲线只有点显示
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据标签是否可见
        return line;
    }

    /**
     * Builds the bottom and left axes from the value lists prepared in initView, writing them into
     * lData.
     */
    public final void createXY() {
        //处理x轴数据
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(false);

        axisX.setTextColor(Color.parseColor("#999999"));
        axisX.setTextSize(5);//设置字体大小
        // Reserves room for two characters per x label.
        axisX.setMaxLabelChars(2);
        axisX.setValues(axisValuesX);
        axisX.setHasLines(false);          //x 轴分割线

        lData.setAxisXBottom(axisX); //x 轴在底部

        //处理y轴数据
        Axis axisY = new Axis();
        // Empty name, so the y axis shows no title, only the peak value.
        axisY.setName("");
        axisY.setValues(axisValuesY);
        axisY.setTextSize(5);
        lData.setAxisYLeft(axisY);  //y轴设置在左边
    }
}
