package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 安卓手机PPI获取工具类
 */
public class PPIHelper {

    /**
     * 获取屏幕PPI信息
     * @param context 上下文
     * @return PPIInfo 包含各种PPI信息的对象
     */
    public static PPIInfo getDetailedPPIInfo(Context context) {
        // Fields are filled in order, and each later step reads values set by the earlier ones.
        PPIInfo info = new PPIInfo();

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // 获取系统报告的dpi值
        info.xdpi = displayMetrics.xdpi;
        info.ydpi = displayMetrics.ydpi;
        info.densityDpi = displayMetrics.densityDpi;

        // 获取屏幕分辨率
        info.widthPixels = displayMetrics.widthPixels;
        info.heightPixels = displayMetrics.heightPixels;

        // 计算PPI（基于系统提供的dpi值）
        info.diagonalPPI = calculateDiagonalPPI(info.widthPixels, info.heightPixels, info.xdpi, info.ydpi);
        info.horizontalPPI = calculateHorizontalPPI(info.widthPixels, info.xdpi);
        // horizontalPPI and verticalPPI must be set before the average, physical size and quality
        // steps below, because all of them read these two fields. With xdpi equal to ydpi, the
        // diagonal PPI above equals that dpi. For example, 1080×2400 at 400 dpi gives 2.7 × 6.0
        // inches, a 6.58 inch diagonal, 2631.8 diagonal pixels and 400 PPI.
        info.verticalPPI = calculateVerticalPPI(info.heightPixels, info.ydpi);

        // 计算平均PPI
        info.averagePPI = (info.horizontalPPI + info.verticalPPI) / 2;

        // 计算物理尺寸
        calculatePhysicalDimensions(info);

        // 评估屏幕质量
        evaluateScreenQuality(info);

        return info;
    }

    /**
     * 计算对角线PPI
     */
    public static float calculateDiagonalPPI(int widthPixels, int heightPixels, float xdpi, float ydpi) {
        // 对角线尺寸（英寸）
        double diagonalInches = Math.sqrt(
                Math.pow(widthPixels / xdpi, 2) +
                        Math.pow(heightPixels / ydpi, 2)
        );

        // 对角线像素数
        double diagonalPixels = Math.sqrt(
                Math.pow(widthPixels, 2) +
                        Math.pow(heightPixels, 2)
        );

        // 计算对角线PPI
        return (float) (diagonalPixels / diagonalInches);
    }

    /**
     * 计算水平PPI
     */
    public static float calculateHorizontalPPI(int widthPixels, float xdpi) {
        // widthPixels is unused, so the result is xdpi unchanged.
        return xdpi; // 通常xdpi就是水平PPI
    }

    /**
     * 计算垂直PPI
     */
    public static float calculateVerticalPPI(int heightPixels, float ydpi) {
        return ydpi; // 通常ydpi就是垂直PPI
    }

    /**
     * 计算物理尺寸
     */
    public static void calculatePhysicalDimensions(PPIInfo info) {
        // 宽度和高度（英寸）
        info.widthInches = info.widthPixels / info.horizontalPPI;
        // These are float divisions, so a zero PPI gives Infinity instead of throwing. For
        // example, 1080 px at 400 PPI gives 2.7 inches.
        info.heightInches = info.heightPixels / info.verticalPPI;
        // 对角线尺寸（英寸）
        info.diagonalInches = (float) Math.sqrt(
                Math.pow(info.widthInches, 2) +
                        Math.pow(info.heightInches, 2)
        );
    }

    /**
     * 评估屏幕质量
     */
    public static void evaluateScreenQuality(PPIInfo info) {
        // 根据PPI评估屏幕清晰度
        float avgPPI = info.averagePPI;

        // Each threshold is an inclusive lower bound, checked from highest down. Exactly 500 gives
        // 极佳, and 199.9 gives 较低.
        if (avgPPI >= 500) {
            info.qualityLevel = "极佳";
            info.qualityDescription = "视网膜级别，显示效果非常细腻";
        } else if (avgPPI >= 400) {
            info.qualityLevel = "优秀";
            info.qualityDescription = "高清晰度，显示效果清晰锐利";
        } else if (avgPPI >= 300) {
            info.qualityLevel = "良好";
            info.qualityDescription = "标准清晰度，日常使用足够";
        } else if (avgPPI >= 200) {
            info.qualityLevel = "一般";
            info.qualityDescription = "基本清晰，可能看到像素点";
        } else {
            info.qualityLevel = "较低";
            info.qualityDescription = "显示效果较为粗糙";
        }

        // 评估水平和垂直方向一致性
        float ppiDifference = Math.abs(info.horizontalPPI - info.verticalPPI);
        // The comparisons are strict. A difference of exactly 10 gives 基本一致, and exactly 5 gives
        // 高度一致. The value is absolute, so it does not matter which axis is larger.
        if (ppiDifference > 10) {
            info.consistency = "不一致";
            info.consistencyDescription = "水平和垂直方向PPI差异较大";
        } else if (ppiDifference > 5) {
            info.consistency = "基本一致";
            info.consistencyDescription = "水平和垂直方向PPI有轻微差异";
        } else {
            info.consistency = "高度一致";
            info.consistencyDescription = "水平和垂直方向PPI非常接近";
        }
    }

    /**
     * 获取简化的PPI信息（用于快速显示）
     */
    public static SimplePPIInfo getSimplePPIInfo(Context context) {
        // This runs the full calculation, including the quality labels, even though only part of
        // the result is copied.
        PPIInfo fullInfo = getDetailedPPIInfo(context);

        SimplePPIInfo simpleInfo = new SimplePPIInfo();
        // Math.round on a float returns the nearest int, with halves rounded up. For example,
        // 400.5 becomes 401.
        simpleInfo.diagonalPPI = Math.round(fullInfo.diagonalPPI);
        simpleInfo.horizontalPPI = Math.round(fullInfo.horizontalPPI);
        simpleInfo.verticalPPI = Math.round(fullInfo.verticalPPI);
        simpleInfo.averagePPI = Math.round(fullInfo.averagePPI);
        // screenSize keeps the unrounded inches, and toString shows it to one decimal.
        simpleInfo.screenSize = fullInfo.diagonalInches;
        simpleInfo.qualityLevel = fullInfo.qualityLevel;

        return simpleInfo;
    }

    /**
     * 完整PPI信息数据类
     */
    public static class PPIInfo {
        // 基本PPI数据
        public float diagonalPPI;           // 对角线PPI
        public float horizontalPPI;         // 水平PPI
        public float verticalPPI;           // 垂直PPI
        public float averagePPI;            // 平均PPI

        // 系统报告的dpi
        public float xdpi;                  // X轴dpi
        public float ydpi;                  // Y轴dpi
        public int densityDpi;              // 系统密度dpi

        // 分辨率信息
        public int widthPixels;             // 宽度像素
        public int heightPixels;            // 高度像素

        // 物理尺寸
        public float widthInches;           // 宽度（英寸）
        public float heightInches;          // 高度（英寸）
        public float diagonalInches;        // 对角线长度（英寸）

        // 质量评估
        public String qualityLevel;         // 质量等级
        public String qualityDescription;   // 质量描述
        public String consistency;          // 一致性
        public String consistencyDescription; // 一致性描述

        @Override
        public String toString() {
            // The argument order must match the placeholders. widthPixels, heightPixels and
            // densityDpi fill the %d slots, and passing a float there would throw.
            return String.format("屏幕分辨率: %d × %d 像素\n" +
                            "物理尺寸: %.1f 英寸 (%.1f × %.1f 英寸)\n\n" +

                            "PPI 详细信息:\n" +
                            "• 对角线 PPI: %.1f 像素/英寸\n" +
                            "• 水平 PPI: %.1f 像素/英寸\n" +
                            "• 垂直 PPI: %.1f 像素/英寸\n" +
                            "• 平均 PPI: %.1f 像素/英寸\n\n" +

                            "系统报告DPI:\n" +
                            "• X方向: %.1f dpi\n" +
                            "• Y方向: %.1f dpi\n" +
                            "• 标准密度: %d dpi\n\n" +

                            "质量评估: %s\n" +
                            "描述: %s\n\n" +

                            "一致性: %s\n" +
                            "描述: %s",

                    widthPixels, heightPixels,
                    diagonalInches, widthInches, heightInches,
                    diagonalPPI, horizontalPPI, verticalPPI, averagePPI,
                    xdpi, ydpi, densityDpi,
                    qualityLevel, qualityDescription,
                    consistency, consistencyDescription);
        }
    }

    /**
     * 简化PPI信息数据类
     */
    public static class SimplePPIInfo {
        public int diagonalPPI;             // 对角线PPI
        public int horizontalPPI;           // 水平PPI
        public int verticalPPI;             // 垂直PPI
        public int averagePPI;              // 平均PPI
        public float screenSize;            // 屏幕尺寸（英寸）
        public String qualityLevel;         // 质量等级

        @Override
        public String toString() {
            return String.format("%.1f英寸屏幕\n" +
                            "平均PPI: %d 像素/英寸\n" +
                            "水平: %d PPI, 垂直: %d PPI\n" +
                            "质量: %s",
                    screenSize, averagePPI,
                    horizontalPPI, verticalPPI,
                    qualityLevel);
        }
    }
}
