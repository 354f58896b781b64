/*
 * Card view showing a description, an amount, a card kind, a usage limit and a validity period,
 * filled in by a setCardData call once the constructor has inflated the layout.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.common.R;

public class CardView extends LinearLayout {

    private TextView mTitleInfo;
    private TextView mMoney;
    private TextView mTitle;
    private TextView mDetail;
    private TextView mDate;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViewAttribute(context, attrs);
    }

    private void initViewAttribute(Context context, AttributeSet attrs) {
        // Inflates the card layout into this view and keeps its five text views for setCardData.
        inflate(context, R.layout.layout_card_hint_content, this);

        mTitleInfo = (TextView) findViewById(R.id.card_title_info);
        mMoney = (TextView) findViewById(R.id.card_money);
        mTitle = (TextView) findViewById(R.id.card_title);
        mDetail = (TextView) findViewById(R.id.card_detail);
        mDate = (TextView) findViewById(R.id.card_date);

    }

    /**
     * @param titleInfo     说明
     * @param money         可使用金额
     * @param type          卡类型:1 代表现金券， 2代表加息券
     * @param detail        使用限制描述
     * @param date          使用有效期
     */
    public void setCardData(String titleInfo, String money, int type, String detail, String date) {

        // A null or empty string leaves the current text in place; the same holds for money,
        // detail and date.
        if (!TextUtils.isEmpty(titleInfo))
            mTitleInfo.setText(titleInfo);

        if (!TextUtils.isEmpty(money))
            mMoney.setText(money);

        // Only 1 and 2 change the title; any other type, such as 3, leaves the existing title text
        // as it is.
        if (type == 1)
            mTitle.setText("现金券");
        else if (type == 2)
            mTitle.setText("加息券");

        if (!TextUtils.isEmpty(detail))
            mDetail.setText(detail);

        if (!TextUtils.isEmpty(date))
            mDate.setText(date);

    }
}
