package com.zenvedex.sunk.wifi.twmanager.utils.deviceinfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemStatInfo {

    /**
     * stat /system 信息封装类
     */
    public static class FileStat {
        /**
         * String fields stay null and millis fields 0 until a parser fills them. toString prints
         * "N/A" for null strings and leaves out the millis fields.
         */
        public String accessTime;    // 访问时间 (atime)
        public String modifyTime;    // 修改时间 (mtime)
        public String changeTime;    // 更改时间 (ctime)
        public String permissions;   // 权限
        public String owner;         // 所有者
        public String group;         // 所属组
        public long size;            // 大小（字节）
        public long accessTimeMillis; // 访问时间（毫秒）
        public long modifyTimeMillis; // 修改时间（毫秒）
        public long changeTimeMillis; // 更改时间（毫秒）

        @Override
        public String toString() {
            return String.format(Locale.getDefault(),
                    "=== /system 文件夹 stat 信息 ===\n" +
                            "访问时间 (atime): %s\n" +
                            "修改时间 (mtime): %s\n" +
                            "更改时间 (ctime): %s\n" +
                            "权限: %s\n" +
                            "所有者: %s\n" +
                            "所属组: %s\n" +
                            "大小: %d 字节",
                    accessTime != null ? accessTime : "N/A",
                    modifyTime != null ? modifyTime : "N/A",
                    changeTime != null ? changeTime : "N/A",
                    permissions != null ? permissions : "N/A",
                    owner != null ? owner : "N/A",
                    group != null ? group : "N/A",
                    size
            );
        }
    }

    /**
     * 通过执行 stat 命令获取 /system 文件夹信息
     */
    public static FileStat getSystemStatByCommand() {
        FileStat stat = new FileStat();

        try {
            Process process = Runtime.getRuntime().exec("stat /system");
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            StringBuilder output = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append("\n");
                // 解析输出行
                if (line.contains("Access: ")) {
                    // The else-if order sends a line holding several labels only to the first
                    // matching parser. A line with "Access: " but no date after it, such as a
                    // permission line, leaves the access fields unchanged.
                    parseAccessTime(line, stat);
                } else if (line.contains("Modify: ")) {
                    parseModifyTime(line, stat);
                } else if (line.contains("Change: ")) {
                    parseChangeTime(line, stat);
                }
            }
            parseFileInfo(output.toString(), stat);
            // Standard output is drained first, then standard error, then the exit code is
            // awaited.
            reader.close();

            // 读取错误输出
            BufferedReader errorReader = new BufferedReader(
                    new InputStreamReader(process.getErrorStream()));
            StringBuilder errorOutput = new StringBuilder();
            while ((line = errorReader.readLine()) != null) {
                errorOutput.append(line).append("\n");
            }
            errorReader.close();

            int exitCode = process.waitFor();
            // A non-zero exit returns null even if some fields were already parsed.
            if (exitCode != 0) {
                System.err.println("stat 命令执行失败: " + errorOutput.toString());
                return null;
            }

            // 如果没有解析到 Access 时间，尝试使用更精确的正则表达式
            if (stat.accessTime == null) {
                // The fallback runs only when no access time was found line by line, and it can
                // overwrite all three times.
                parseStatOutput(output.toString(), stat);
            }

        } catch (Exception e) {
            System.err.println("执行 stat 命令异常: " + e.getMessage());
            e.printStackTrace();
            return null;
        }

        return stat;
    }

    /**
     * 解析访问时间
     */
    public static void parseAccessTime(String line, FileStat stat) {
        try {
            // The date must be followed directly by whole seconds; any fraction after them is not
            // captured. The millis value is parsed in the device's default time zone and is 0 if
            // parsing fails.
            Pattern pattern = Pattern.compile("Access:\\s+(\\d{4}-\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2})");
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                stat.accessTime = matcher.group(1);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date date = sdf.parse(stat.accessTime);
                    stat.accessTimeMillis = date.getTime();
                } catch (Exception e) {
                    stat.accessTimeMillis = 0;
                }
            }
        } catch (Exception e) {
            System.err.println("解析访问时间失败: " + e.getMessage());
        }
    }

    /**
     * 解析修改时间
     */
    public static void parseModifyTime(String line, FileStat stat) {
        try {
            // Same rules as parseAccessTime, applied to the "Modify:" line.
            Pattern pattern = Pattern.compile("Modify:\\s+(\\d{4}-\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2})");
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                stat.modifyTime = matcher.group(1);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date date = sdf.parse(stat.modifyTime);
                    stat.modifyTimeMillis = date.getTime();
                } catch (Exception e) {
                    stat.modifyTimeMillis = 0;
                }
            }
        } catch (Exception e) {
            System.err.println("解析修改时间失败: " + e.getMessage());
        }
    }

    /**
     * 解析更改时间
     */
    public static void parseChangeTime(String line, FileStat stat) {
        try {
            // Same rules as parseAccessTime, applied to the "Change:" line.
            Pattern pattern = Pattern.compile("Change:\\s+(\\d{4}-\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2})");
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                stat.changeTime = matcher.group(1);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date date = sdf.parse(stat.changeTime);
                    stat.changeTimeMillis = date.getTime();
                } catch (Exception e) {
                    stat.changeTimeMillis = 0;
                }
            }
        } catch (Exception e) {
            System.err.println("解析更改时间失败: " + e.getMessage());
        }
    }

    /**
     * 解析文件信息（权限、所有者等）
     */
    public static void parseFileInfo(String line, FileStat stat) {
        try {
            // Reads the whole output: size from the "Size:" line, then the permission string and
            // the owner and group names from the "Access: (0755/drwxr-xr-x)  Uid: (0/root)
            // Gid: (0/root)" line. Any mismatch leaves size 0 and the strings null.
            Pattern pattern = Pattern.compile("File:\\s+'?/system'?.*?Size:\\s+(\\d+).*?Access:\\s+\\(\\d+/(\\S+)\\)\\s+Uid:\\s+\\(\\s*\\d+/\\s*(\\S+)\\)\\s+Gid:\\s+\\(\\s*\\d+/\\s*(\\S+)\\)", Pattern.DOTALL);
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                stat.size = Long.parseLong(matcher.group(1));
                stat.permissions = matcher.group(2);
                stat.owner = matcher.group(3);
                stat.group = matcher.group(4);
            }
        } catch (Exception e) {
            System.err.println("解析文件信息失败: " + e.getMessage());
        }
    }

    /**
     * 使用更精确的正则表达式解析完整输出
     */
    public static void parseStatOutput(String output, FileStat stat) {
        try {
            // 匹配各种时间格式
            Pattern pattern = Pattern.compile(
                    "Access:\\s+(\\d{4}-\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2}\\.\\d+\\s+[+-]\\d{4})" +
                            ".*?Modify:\\s+(\\d{4}-\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2}\\.\\d+\\s+[+-]\\d{4})" +
                            ".*?Change:\\s+(\\d{4}-\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2}\\.\\d+\\s+[+-]\\d{4})",
                    Pattern.DOTALL);

            Matcher matcher = pattern.matcher(output);

            if (matcher.find()) {
                // Splitting at the first '.' keeps only date and time and drops both the fraction
                // and the offset. For example, "… 12:34:56.123456789 +0800" becomes "… 12:34:56".
                stat.accessTime = matcher.group(1).split("\\.")[0]; // 截取到秒
                stat.modifyTime = matcher.group(2).split("\\.")[0];
                stat.changeTime = matcher.group(3).split("\\.")[0];

                // 转换为毫秒时间戳
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    stat.accessTimeMillis = sdf.parse(stat.accessTime).getTime();
                } catch (Exception e) {
                    stat.accessTimeMillis = 0;
                }
                try {
                    stat.modifyTimeMillis = sdf.parse(stat.modifyTime).getTime();
                } catch (Exception e) {
                    stat.modifyTimeMillis = 0;
                }
                try {
                    stat.changeTimeMillis = sdf.parse(stat.changeTime).getTime();
                } catch (Exception e) {
                    stat.changeTimeMillis = 0;
                }
            }
        } catch (Exception e) {
            System.err.println("正则解析失败: " + e.getMessage());
        }
    }
}
