/*
 * Shows a string with sizes in dip set per range by AbsoluteSizeSpan, so that text before a
 * keyword is large and the keyword itself is small. The constructor reads the keyword, the two
 * outer sizes and the scale flag from XML and then styles the text already set. Each scaleSetText
 * overload routes to init, which builds a fresh SpannableString and replaces the text. The sizes
 * live in fields shared by all calls, so a size passed to one overload stays in force for the
 * next.
 */
package com.galvirix.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.galvirix.common.R;

@SuppressLint("AppCompatCustomView")
public class ScaleTextView extends TextView {
    //最大的字体，有关键字则关键字前的文字为最大，没有则全部字体为最大
    private int MaxSize = 30;
    //第二字体，文字较长且允许缩放时使用
    private int middleSize = 20;
    //关键字处的字体
    private int MinSize = 17;
    //关键字
    private String keyword;

    /**
     * When false, long text never drops to middleSize. middleSize has no XML attribute and keeps
     * its default of 20.
     */
    private boolean isScale = true;

    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable
                .ScaleTextView);
        keyword = ta.getString(R.styleable.ScaleTextView_keyword);
        // The sizes are plain integers, not dimension resources; the spans read them as dip.
        MaxSize = ta.getInteger(R.styleable.ScaleTextView_maxsize, MaxSize);
        MinSize = ta.getInteger(R.styleable.ScaleTextView_minsize, MinSize);
        isScale = ta.getBoolean(R.styleable.ScaleTextView_isScale, true);
        ta.recycle();
        // Passing null makes init restyle whatever text the XML set.
        init(null, null);
    }

    private void init(String text, String text1) {
        if (TextUtils.isEmpty(text))
            text = getText().toString();
        // A gravity of 0 has no bits set, so the view falls back to bottom alignment. Any gravity
        // the XML gave is kept.
        if (getGravity() == 0)
            setGravity(Gravity.BOTTOM);
        if (TextUtils.isEmpty(text1))
            text1 = "";
        // Spans are placed by positions in text only. text1 is appended after it and gets no span,
        // so it keeps the view's own text size.
        Spannable spannableString = new SpannableString(text + text1);
        if (keyword != null && text.contains(keyword)) {
            int start = text.indexOf(keyword);
            // start and end are the first and last occurrence of the keyword. They differ only
            // when the keyword appears at least twice.
            int end = text.lastIndexOf(keyword);

            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(MaxSize, true);
            spannableString.setSpan(ass, 0, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ass = new AbsoluteSizeSpan(MinSize, true);
            spannableString.setSpan(ass, start, start + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // With keyword "¥" and text "¥100~¥200": start is 0 and end is 5, and the text holds
            // "~". The "1" at 1..2 gets MinSize, and "00~" at 2..5 gets middleSize because the
            // length is 9 and isScale is true. The last "¥" gets MinSize, and "200" after it
            // carries no span.
            if (end != start) {
                if (text.contains("~") || text.contains("+")) {
                    ass = new AbsoluteSizeSpan(MinSize, true);
                    spannableString.setSpan(ass, start + 1, start + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    if (text.length() >= 8 && isScale) {
                        ass = new AbsoluteSizeSpan(middleSize, true);
                        spannableString.setSpan(ass, start + 2, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ass = new AbsoluteSizeSpan(middleSize, true);
                        spannableString.setSpan(ass, 0, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        ass = new AbsoluteSizeSpan(MaxSize, true);
                        spannableString.setSpan(ass, start + 2, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {

                    // This mirrors the branch above, but the middle run starts right after the
                    // first keyword character, at start + 1.
                    if (text.length() >= 8 && isScale) {
                        ass = new AbsoluteSizeSpan(middleSize, true);
                        spannableString.setSpan(ass, start + 1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ass = new AbsoluteSizeSpan(middleSize, true);
                        spannableString.setSpan(ass, 0, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        ass = new AbsoluteSizeSpan(MaxSize, true);
                        spannableString.setSpan(ass, start + 1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                ass = new AbsoluteSizeSpan(MinSize, true);
                spannableString.setSpan(ass, end, end + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            // When the keyword is null or absent, all of text gets MaxSize; text1 still gets none.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(MaxSize, true);
            spannableString.setSpan(ass, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        setText(spannableString);
    }

    /**
     * An empty or null text restyles the current text instead.
     */
    public void scaleSetText(String text) {
        init(text, null);
    }

    public void scaleSetText(String text, String text1) {
        init(text, text1);
    }

    /**
     * The new MaxSize also applies to every later call, including those that pass no size.
     */
    public void scaleSetText(String text, int maxSize) {
        MaxSize = maxSize;
        init(text, null);
    }

    public void scaleSetText(String text, String text1, int maxSize) {
        MaxSize = maxSize;
        init(text, text1);
    }
}
