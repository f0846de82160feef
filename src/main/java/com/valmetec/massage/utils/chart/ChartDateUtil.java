/*
 * Builds chart series keyed by calendar dates derived from the system clock. Small helpers read
 * today's year, month, day and weekday, step back by days, weeks or months, and format the result
 * as zero-padded "yyyy-MM-dd" or "MM-dd" strings. Each series builder walks a range of days or
 * hours, looks each formatted key up in a caller-supplied map, and emits one LineChartBean or
 * ColumnBean per step, using zero when the map has no value. Every series builder treats a null
 * map as empty. The date helpers read the clock on each call, so a loop that runs across midnight
 * can mix two different "today" values.
 */
package com.valmetec.massage.utils.chart;

import com.valmetec.massage.entity.LineChartBean;

import app.common.AppContextHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartDateUtil {
    /**
     * Eight entries, read as colors[i % 8], so bar colours repeat every eight columns.
     */
    public static String colors[] = {"", "", "",
            "", "", "", "", "",};

    public static String beforeAfterDate(int intervals) {
        String pattern = "";
        // The day length is cast to long before it is multiplied by intervals, so large offsets do
        // not overflow int. For example, intervals -1 gives this same moment yesterday.
        long Time = (System.currentTimeMillis() + (long) (24 * 60 * 60 * 1000) * intervals);
        String date = getStrTime(String.valueOf(Time), pattern);
        return date;
    }

    /**
     * Same day arithmetic as beforeAfterDate, but formatted as "yyyy-MM-dd". That is the key form
     * the 7-, 30- and 60-day builders look up.
     */
    public static String beforeAfterDates(int intervals) {
        String pattern = "yyyy-MM-dd";
        long Time = (System.currentTimeMillis() + (long) (24 * 60 * 60 * 1000) * intervals);
        String date = getStrTime(String.valueOf(Time), pattern);
        return date;
    }

    /**
     * Pads only by prefixing "0": 7 becomes "07" and 12 stays "12". A negative value also gets the
     * prefix, so -3 becomes "0-3".
     */
    public static String formTwo(int value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return value + "";
        }
    }

    public static String fromDate(int year, int month, int day) {
        return year + "-" + formTwo(month) + "-" + formTwo(day);
    }

    public static int getDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DATE);
    }

    public static int getDayOfMonth() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfWeek() {
        Calendar c = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this returns 0 for Sunday up
        // to 6 for Saturday.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Returns the date index days before today as "yyyy-MM-dd". A negative index moves forward
     * instead.
     */
    public static String getIndexDate(int index) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Date date_bef = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A DATE below 1 relies on Calendar's lenient rollover into the previous month. On 3 March
        // of a non-leap year, index 5 sets DATE to -2, which normalises to 26 February.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - index);
        try {
            date_bef = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date_bef);
    }

    /**
     * Assembles the date index days back by hand. It stays in the current month while day-of-month
     * minus index is positive; otherwise it takes the previous month, and in January also the
     * previous year. On 3 January with index 5, it returns last year with month 12 and day
     * getIndexDay(5) = 3 + 31 - 5 = 29.
     */
    public static String getIndexDate(int index, int month, int day) {
        if (getMonth() != 1) {
            if (getDayOfMonth() - index > 0) {
                return getYear() + "-" + formTwo(getMonth()) + "-" + formTwo(ChartDateUtil.getIndexDay(index));
            } else {
                return getYear() + "-" + formTwo(ChartDateUtil.getLastMonth()) + "-" + formTwo(ChartDateUtil.getIndexDay(index));
            }
        } else {
            if (getDayOfMonth() - index > 0) {
                return getYear() + "-" + formTwo(getMonth()) + "-" + formTwo(ChartDateUtil.getIndexDay(index));
            } else {
                return getLastYear() + "-" + formTwo(ChartDateUtil.getLastMonth()) + "-" + formTwo(ChartDateUtil.getIndexDay(index));
            }
        }
    }

    public static String getIndexDateMonth(int month, int index) {
        return formTwo(month) + "-" + formTwo(index);
    }

    public static String getIndexDateMonthYear(int year, int month, int day) {
        return year + "-" + formTwo(month) + "-" + formTwo(day);
    }

    /**
     * Day-of-month index days back. On 10 March with index 4 it returns 6. On 2 March in a year
     * not divisible by 4, index 5 gives 2 + 28 - 5 = 25. Only one month boundary is handled.
     */
    public static int getIndexDay(int index) {
        if ((getDayOfMonth()) - index > 0) {
            return (getDayOfMonth()) - index;
        } else {
            return (getDayOfMonth()) + (monthDays(getLastMonth(), getYear())) - index;
        }
    }

    /**
     * Returns 31 points, from 30 days ago through today, oldest first. Each point is labelled and
     * keyed by its "yyyy-MM-dd" date.
     */
    public static List<LineChartBean> getLast30Data(Map<String, Double> dataMap) {
        List<LineChartBean> chartBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        for (int i = 30; i >= 0; i--) {
            if (dataMap.get(getIndexDate(i)) == null) {
                chartBeans.add(new LineChartBean(getIndexDate(i),0.0));
            } else {
                chartBeans.add(new LineChartBean(getIndexDate(i), dataMap.get(getIndexDate(i))));
            }
        }
        return chartBeans;
    }

    public static List<LineChartBean> getLast90Data(Map<String, Double> dataMap, String startDay, String endDay) {
        List<LineChartBean> chartBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both bounds are converted to day counts relative to today by
        // AppContextHolder.daysBetween.
        int start = AppContextHolder.daysBetween(startDay, simpleDateFormat.format(date));
        int end = AppContextHolder.daysBetween(endDay, simpleDateFormat.format(date));

        // Counts i down from start to end inclusive, treating each i as i days before today, so
        // the list is empty when start is less than end.
        for (int i = start; i >= end; i--) {
            if (dataMap.get(beforeAfterDates(-i)) == null) {
                chartBeans.add(new LineChartBean(beforeAfterDate(-i),0.0));
            } else {
                chartBeans.add(new LineChartBean(beforeAfterDate(-i), dataMap.get(getIndexDate(i))));
            }
        }
        return chartBeans;
    }

    public static List<LineChartBean> getLastData(Map<String, Double> dataMap, int dateType) {
        List<LineChartBean> chartBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }

        // dateType 3 covers the current week: seven points with labels cc[0] to cc[6].
        if (dateType == 3) {// 本周
            String cc[] = {"", "", "", "",
                    "", "", "",};
            Calendar c = Calendar.getInstance();
            for (int i = 0; i <= 6; i++) {
                // getWeekData mutates c on every call, moving it to day i of the week that c is
                // currently in. It returns that day as an "MM-dd" key.
                if (dataMap.get(getWeekData(c, i)) == null) {
                    chartBeans.add(new LineChartBean(cc[i], 0));
                } else {
                    chartBeans.add(new LineChartBean(cc[i], dataMap.get(getWeekData(c, i))));
                }
            }
        } else if (dateType == 2) {// 上周
            Calendar c = Calendar.getInstance();
            // dateType 2 anchors c on a date in the previous week, taken from getWeekOneData(1),
            // and then walks the same seven days. Here the "MM-dd" keys also serve as labels.
            c.setTime(getWeekOneData(1));
            for (int i = 0; i <= 6; i++) {
                if (dataMap.get(getWeekData(c, i)) == null) {
                    chartBeans.add(new LineChartBean(getWeekData(c, i), 0.0));
                } else {
                    chartBeans.add(new LineChartBean(getWeekData(c, i), dataMap.get(getWeekData(c, i))));
                }
            }
        } else if (dateType == 1) {// 本月
            // dateType 1 covers day 1 through today of the current month, with "MM-dd" keys and no
            // year.
            int days = getDay();
            // 循环x轴日
            for (int i = 1; i <= days; i++) {
                if (dataMap.get(getIndexDateMonth(getMonth(), i)) == null) {
                    chartBeans.add(new LineChartBean(getIndexDateMonth(getMonth(), i),0.0));
                } else {
                    chartBeans.add(new LineChartBean(getIndexDateMonth(getMonth(), i), dataMap.get(getIndexDateMonth(getMonth(), i))));
                }
            }
        } else if (dateType == 0) {// 上月
            // Takes the first day of the previous month. Calendar.MONTH is 0-based, hence the +1.
            // In January, month -1 rolls back to December of last year, giving month 12 with 31
            // days.
            Calendar calendar = getYearDate(1);
            int month = calendar.get(Calendar.MONTH) + 1;
            int daysLast = monthDays(month, calendar.get(Calendar.YEAR));
            for (int i = 1; i <= daysLast; i++) {
                if (dataMap.get(getIndexDateMonth(month, i)) == null) {
                    chartBeans.add(new LineChartBean(getIndexDateMonth(month, i),0.0));
                } else {
                    chartBeans.add(new LineChartBean(getIndexDateMonth(month, i), dataMap.get(getIndexDateMonth(month, i))));
                }
            }
        }

        // Any dateType other than 0 to 3 yields an empty list.
        return chartBeans;
    }

    /**
     * Builds 24 hourly points keyed and labelled "00" through "23".
     */
    public static List<LineChartBean> getLastDayData(Map<String, Double> dataMap) {
        List<LineChartBean> chartBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        Calendar c = Calendar.getInstance();
        String[] cc = {"00","01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23"};
        for (int j = 0; j < 24; j++) {
            if (dataMap.get(cc[j]) == null) {
                chartBeans.add(new LineChartBean(cc[j],0.0));
            } else {
                chartBeans.add(new LineChartBean(cc[j],dataMap.get(cc[j])));
            }
        }
        return chartBeans;
    }

    /**
     * Calendar.MONTH is 0-based, so from February to December its value already equals the
     * previous month's 1-based number. January (0) maps to 12.
     */
    public static int getLastMonth() {
        Calendar c = Calendar.getInstance();
        if (c.get(Calendar.MONTH) > 0) {
            return c.get(Calendar.MONTH);
        } else {
            return 12;
        }
    }

    /**
     * num is the previous month's length; in January it is monthDays(0), which the switch treats
     * as 31. Offsets run from day-of-month + num - 1 down to day-of-month days back. On 10 April
     * that is 40 days back (1 March) through 10 days back (31 March), oldest first. Values ending
     * in "null" become "0".
     */
    public static List<ColumnBean> getLastMonthData(Map<String, String> dataMap) {
        List<ColumnBean> columnBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        int num = monthDays(getMonth() - 1, getYear());
        for (int i = num - 1; i >= 0; i--) {
            if (dataMap.get(getIndexDate(getDayOfMonth() + i)) == null || dataMap.get(getIndexDate(getDayOfMonth() + i)).endsWith("null")) {
                columnBeans.add(new ColumnBean(homeForm(getIndexDate(getDayOfMonth() + i)), "0", colors[i % 8]));
            } else {
                columnBeans.add(new ColumnBean(homeForm(getIndexDate(getDayOfMonth() + i)), dataMap.get(getIndexDate(getDayOfMonth() + i)), colors[i % 8]));
            }
        }
        return columnBeans;
    }

    /**
     * The default period covers 30 down to 1 days ago; period 2 covers 60 down to 31. Labels are
     * cc[i - lastDaysAgo], so the first point is "30" in both windows and the labels count down to
     * "1".
     */
    public static List<LineChartBean> getLastMonthData2(Map<String, Double> dataMap, int period) {
        List<LineChartBean> chartBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        String[] cc = {"1", "2", "3", "4", "5"
                , "6", "7", "8", "9", "10"
                , "11", "12", "13", "14", "15"
                , "16", "17", "18", "19", "20"
                , "21", "22", "23", "24", "25"
                , "26", "27", "28", "29", "30"
        };
        int firstDaysAgo = 30;
        int lastDaysAgo = 1;
        if (period == 2) {
            firstDaysAgo = 60;
            lastDaysAgo = 31;
        }
        for (int i = firstDaysAgo; i > firstDaysAgo - 30; i--) {
            if (dataMap.get(beforeAfterDates(-i)) == null) {
                chartBeans.add(new LineChartBean(cc[i - lastDaysAgo], 0));
            } else {
                chartBeans.add(new LineChartBean(cc[i - lastDaysAgo], dataMap.get(beforeAfterDates(-i))));
            }
        }
        return chartBeans;
    }

    /**
     * Covers seven days, from 13 days ago through 7 days ago, oldest first.
     */
    public static List<ColumnBean> getLastWeekData(Map<String, String> dataMap) {
        List<ColumnBean> columnBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        for (int i = 6; i >= 0; i--) {
            if (dataMap.get(getIndexDate(i + 7)) == null || dataMap.get(getIndexDate(i + 7)).endsWith("null")) {
                columnBeans.add(new ColumnBean(homeForm(getIndexDate(i + 7)), "0", colors[i % 8]));
            } else {
                columnBeans.add(new ColumnBean(homeForm(getIndexDate(i + 7)), dataMap.get(getIndexDate(i + 7)), colors[i % 8]));
            }
        }
        return columnBeans;
    }

    /**
     * Uses the same scheme as getLastMonthData2 over 7-day windows: 7 to 1 days ago, or 14 to 8
     * days ago for period 2. Labels count down from "7" to "1".
     */
    public static List<LineChartBean> getLastWeekData2(Map<String, Double> dataMap, int period) {
        List<LineChartBean> chartBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        String[] cc = {"1", "2", "3", "4", "5", "6", "7",};


        int lastDaysAgo = 1;
        int firstDaysAgo = 7;
        if (period == 2) {
            lastDaysAgo = 8;
            firstDaysAgo = 14;
        }
        for (int i = firstDaysAgo; i > firstDaysAgo - 7; i--) {
            if (dataMap.get(beforeAfterDates(-i)) == null) {
                chartBeans.add(new LineChartBean(cc[i - lastDaysAgo], 0));
            } else {
                chartBeans.add(new LineChartBean(cc[i - lastDaysAgo], dataMap.get(beforeAfterDates(-i))));
            }
        }
        return chartBeans;
    }

    public static int getLastYear() {
        return getYear() - 1;
    }

    public static int getMonth() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.MONTH) + 1;
    }

    /**
     * Returns one column for every day of the given 1-based month, keyed by fromDate as
     * "yyyy-MM-dd".
     */
    public static List<ColumnBean> getMonthData(int year, int month, Map<String, String> dataMap) {
        List<ColumnBean> columnBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        int num = monthDays(month, year);
        for (int i = 1; i <= num; i++) {
            if (dataMap.get(fromDate(year, month, i)) == null || dataMap.get(fromDate(year, month, i)).endsWith("null")) {
                columnBeans.add(new ColumnBean(homeForm(fromDate(year, month, i)), "0", colors[i % 8]));
            } else {
                columnBeans.add(new ColumnBean(homeForm(fromDate(year, month, i)), dataMap.get(fromDate(year, month, i)), colors[i % 8]));
            }
        }
        return columnBeans;
    }

    /**
     * Same loop and output as getMonthData.
     */
    public static List<ColumnBean> getMonthDatas(int year, int month, Map<String, String> dataMap) {
        List<ColumnBean> columnBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        int num = monthDays(month, year);
        for (int i = 1; i <= num; i++) {
            if (dataMap.get(fromDate(year, month, i)) == null || dataMap.get(fromDate(year, month, i)).endsWith("null")) {
                columnBeans.add(new ColumnBean(homeForm(fromDate(year, month, i)), "0", colors[i % 8]));
            } else {
                columnBeans.add(new ColumnBean(homeForm(fromDate(year, month, i)), dataMap.get(fromDate(year, month, i)), colors[i % 8]));
            }
        }
        return columnBeans;
    }

    public static String getNowDate() {
        // Month and day are not zero-padded here: 5 March yields the year followed by "-3-5".
        return getYear() + "-" + getMonth() + "-" + getDayOfMonth();
    }

    /**
     * Covers the first of the current month through today, oldest first. The colour index i counts
     * down as the dates advance.
     */
    public static List<ColumnBean> getNowMonth(Map<String, String> dataMap) {
        List<ColumnBean> columnBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        for (int i = getDayOfMonth() - 1; i >= 0; i--) {
            if (dataMap.get(getIndexDate(i)) == null || dataMap.get(getIndexDate(i)).endsWith("null")) {
                columnBeans.add(new ColumnBean(homeForm(getIndexDate(i)), "0", colors[i % 8]));
            } else {
                columnBeans.add(new ColumnBean(homeForm(getIndexDate(i)), dataMap.get(getIndexDate(i)), colors[i % 8]));
            }
        }
        return columnBeans;
    }

    public static List<ColumnBean> getNowMonths(Map<String, String> dataMap) {
        List<ColumnBean> columnBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        for (int i = getDayOfMonth() - 1; i >= 0; i--) {
            if (dataMap.get(getIndexDate(i)) == null || dataMap.get(getIndexDate(i)).endsWith("null")) {
                columnBeans.add(new ColumnBean(homeForm(getIndexDate(i)), "0", colors[i % 8]));
            } else {
                columnBeans.add(new ColumnBean(homeForm(getIndexDate(i)), dataMap.get(getIndexDate(i)), colors[i % 8]));
            }
        }
        return columnBeans;
    }

    /**
     * Covers the last seven days including today, oldest first.
     */
    public static List<ColumnBean> getNowWeek(Map<String, String> dataMap) {
        List<ColumnBean> columnBeans = new ArrayList<>();
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        for (int i = 6; i >= 0; i--) {
            if (dataMap.get(getIndexDate(i)) == null || dataMap.get(getIndexDate(i)).endsWith("null")) {
                columnBeans.add(new ColumnBean(homeForm(getIndexDate(i)), "0", colors[i % 8]));
            } else {
                columnBeans.add(new ColumnBean(homeForm(getIndexDate(i)), dataMap.get(getIndexDate(i)), colors[i % 8]));
            }
        }
        return columnBeans;
    }

    public static String getStrTime(String timeStamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // The timestamp must be decimal epoch milliseconds. Long.valueOf throws
        // NumberFormatException on any other text.
        long l = Long.valueOf(timeStamp).longValue();
        String str = sdf.format(new Date(l));
        return str;
    }

    public static String getWeekData(Calendar c, int i) {
        // Moves the caller's calendar in place. The day is counted from the default locale's first
        // day of the week.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + i);
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DATE);
        return formTwo(month) + "-" + formTwo(date);
    }

    public static String getWeekDataYear(Calendar c, int i) {
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + i);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DATE);
        // formTwo leaves a four-digit year unchanged, so the key has the full "yyyy-MM-dd" form.
        return formTwo(year) + "-" + formTwo(month) + "-" + formTwo(date);
    }

    public static Date getWeekOneData(int weekNum) {
        Calendar cd = Calendar.getInstance();
        int year = cd.get(Calendar.YEAR);
        // In the last days of December the week may already count as week one of the next year.
        if (cd.get(Calendar.WEEK_OF_YEAR) == 1 && cd.get(Calendar.MONTH) == Calendar.DECEMBER) year++;
        // The target is weekNum weeks before the current one, counted as whole weeks after 1
        // January. In week 10 with weekNum 1, week is 8, and the result is 1 January plus 56 days,
        // which is 26 February.
        int week = cd.get(Calendar.WEEK_OF_YEAR) - 1 - weekNum;
        // A fresh instance is needed because cd was only read for the year and week number. The
        // new one is then pinned to 1 January of the chosen year.
        cd = Calendar.getInstance();
        cd.set(Calendar.YEAR, year);
        cd.set(Calendar.MONTH, 0);
        cd.set(Calendar.DATE, 1);
        Calendar cal = (Calendar) cd.clone();
        cal.add(Calendar.DATE, week * 7);
        return cal.getTime();
    }

    public static int getYear() {
        Calendar ca = Calendar.getInstance();
        return ca.get(Calendar.YEAR);
    }

    public static Calendar getYearDate(int i) {
        Calendar ca = Calendar.getInstance();
        // A month below 0 relies on lenient rollover: in January, i=1 gives 1 December of the
        // previous year. The day is always fixed at 1.
        ca.set(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) - i, 1);
        return ca;
    }

    /**
     * Parses a "yyyy-MM-dd" string and reformats it with f2. If parsing fails, it prints the stack
     * trace and returns the empty initial result.
     */
    public static String homeForm(String start) {
        String result = "";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat f2 = new SimpleDateFormat("");
        Date date = null;
        try {
            date = f.parse(start);
            result = f2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Takes a 1-based month. 0 also returns 31, which is what callers passing getMonth() - 1 in
     * January receive. February is 29 days whenever year % 4 == 0. Any month not listed gets 30.
     */
    public static int monthDays(int month, int year) {
        int num = 30;
        switch (month) {
            case 1:
            case 0:
            case 3:
            case 5:
            case 10:
            case 12:
            case 7:
            case 8:
                num = 31;
                break;
            case 2:
                if (year % 4 == 0) {
                    num = 29;
                } else {
                    num = 28;
                }
        }
        return num;
    }

    /**
     * Returns the last day of the month i months before the current one. When month - i is
     * negative, it steps back one year and adds 12 to the month. In February with i=3, that gives
     * November of last year, day monthDays(11, year - 1) = 30.
     */
    public static String theEndTime(int i) {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if ((month - i) >= 0) {
            ca.set(year, month - i, monthDays(month + 1 - i, year));
        } else {
            ca.set(year - 1, month - i + 12, monthDays(month + 1 - i + 12, year - 1));
        }

        return sdf.format(ca.getTime());
    }

    /**
     * Returns the first day of the month i months back, with the same year rollback as theEndTime.
     */
    public static String theStartTime(int i) {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if ((month - i) >= 0) {
            ca.set(year, month - i, 1);
        } else {
            ca.set(year - 1, month - i + 12, 1);
        }

        return sdf.format(ca.getTime());
    }
}
