/*
 * Reformats the text after every edit: afterTextChanged strips the spaces and regroups the
 * characters with format. When the result differs, it replaces the whole text and moves the cursor
 * with cursorAfter, so the cursor stays after the same non-space character. The replace fires the
 * watcher again, and that second pass stops because the text already matches its formatted form.
 */
package com.galvirix.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Edit box for an ID card number that shows it in groups of 6, 8 and 4 characters separated by
 * spaces while it is typed, e.g. "110101 19900101 123X". getTextWithoutSpace gives the number
 * without the spaces.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    private static final int[] GROUPS = {6, 8, 4};

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String formatted = format(s.toString().replace(" ", ""));
                if (!formatted.equals(s.toString())) {
                    // The cursor keeps its place among the non-space characters.
                    int end = getSelectionEnd();
                    // This is counted before the replace, while s still holds the old spacing.
                    int charsBefore = s.subSequence(0, end).toString().replace(" ", "").length();
                    s.replace(0, s.length(), formatted);
                    setSelection(cursorAfter(formatted, charsBefore));
                }
            }
        });
    }

    private static String format(String raw) {
        StringBuilder out = new StringBuilder();
        int index = 0;
        for (int g = 0; g < GROUPS.length && index < raw.length(); g++) {
            if (g > 0) {
                out.append(' ');
            }
            // The last group takes all remaining characters, so input longer than 18 keeps growing
            // the third group. For the 18 characters "11010119900101123X", the group ends are 6,
            // 14 and 18.
            int end = g == GROUPS.length - 1 ? raw.length() : Math.min(raw.length(), index + GROUPS[g]);
            out.append(raw, index, end);
            index = end;
        }
        return out.toString();
    }

    private static int cursorAfter(String formatted, int chars) {
        int position = 0;
        // Walks until chars non-space characters have been passed. Typing a 7th digit makes
        // "110101 1" with chars 7, which gives position 8, after the new digit rather than before
        // the space.
        while (position < formatted.length() && chars > 0) {
            if (formatted.charAt(position) != ' ') {
                chars--;
            }
            position++;
        }
        return position;
    }

    public String getTextWithoutSpace() {
        return getText().toString().replace(" ", "");
    }
}
