package com.galvirix.common.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.galvirix.common.bean.SearchTagBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Text helpers: checks, number and date formats, coloured/sized spans, and the search history.
 */
public class StringUtils {

    /** Entries kept in the search history. */
    private static final int MAX_SEARCH_HISTORY = 10;

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /** Half-width characters to full-width, so a TextView wraps mixed text evenly. */
    public static String toDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /** Drops trailing zeros of a decimal, and the point when nothing is left after it: "12.50" gives "12.5", "12.0" gives "12". */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /** The phone number without spaces or dashes ("" for none). */
    public static String formatPhone(String phone) {
        return phone == null ? "" : phone.replaceAll("[\\s-]", "");
    }

    /** An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits. */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /** A password of 6 to 16 letters or digits. */
    public static boolean matchesPwd(String pwd) {
        return pwd != null && pwd.matches("^[A-Za-z0-9]{6,16}$");
    }

    public static boolean isInteger(String str) {
        return str != null && str.matches("^-?\\d+$");
    }

    /** Two digits at least: 5 gives "05". */
    public static String formatNum(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    /** The text from index start up to end; "" when the text is too short. */
    public static String cutString(String str, int start, int end) {
        if (str == null || str.length() < end) {
            return "";
        }
        return str.substring(start, end);
    }

    /** Milliseconds (as text) in the given pattern. */
    public static String dateFormat(String millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    /**
     * A Unix time stamp in seconds (as text) in the given pattern, "yyyy-MM-dd HH:mm:ss" when
     * format is empty. Text that is not a number is returned as it is; null gives "".
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds) || "null".equals(seconds)) {
            return "";
        }
        if (!isInteger(seconds)) {
            return seconds;
        }
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** Today moved on by the given years, months and days, in the given pattern. */
    public static String getStrDate(int years, int months, int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /** The next count days after today as "yyyy-MM-dd". */
    public static ArrayList<String> getFutureDaysList(int count) {
        ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            days.add(getStrDate(0, 0, i, "yyyy-MM-dd"));
        }
        return days;
    }

    /** Shows text with the part before index in colorBefore and the rest in colorAfter. */
    public static void formatTextColor(Context context, TextView textView, String text, int colorBefore, int colorAfter, int index) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(colorBefore), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(colorAfter), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /** Shows text in color, with the part from start up to end in partColor. */
    public static void formatPartTextColor(Context context, TextView textView, String text, int color, int partColor, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(partColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /** Shows text with the part before index at sizeBefore sp and the rest at sizeAfter sp. */
    public static void formatTextSize(Context context, TextView textView, String text, int sizeBefore, int sizeAfter, int index) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(sizeBefore, true), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(sizeAfter, true), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * Puts a search at the front of the saved history; an earlier entry with the same name and tag
     * is dropped, and only the newest MAX_SEARCH_HISTORY are kept.
     */
    public static void saveSearchHistory(Context context, String name, String searchId, String regionId, String tag) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        List<SearchTagBean> list = SharePreferencesUtil.getSearchTagList(context);
        Iterator<SearchTagBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            SearchTagBean bean = iterator.next();
            if (name.equals(bean.getName()) && TextUtils.equals(tag, bean.getTag())) {
                iterator.remove();
            }
        }
        list.add(0, new SearchTagBean(name, searchId, regionId, tag));
        while (list.size() > MAX_SEARCH_HISTORY) {
            list.remove(list.size() - 1);
        }
        SharePreferencesUtil.saveSearchTagList(context, list);
    }
}
