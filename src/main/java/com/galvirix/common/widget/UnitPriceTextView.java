/*
 * Compound view that splits one string into a price part and a unit part, each shown in its own
 * TextView from layout_unit_price. Each part has its own size, color and fake-bold setting.
 * initAttribute inflates the layout, reads the styling from XML and applies it. setText then cuts
 * the string at the first occurrence of mUnitPriceFlag. The public setters act on the TextViews
 * directly and leave the stored fields unchanged.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.common.R;

public class UnitPriceTextView extends LinearLayout{
    private  TextView mPriceTv;
    private  TextView mUnitTv;
    private float mPriceTextSize;
    private int   mPriceTextColor;
    private boolean isPriceTextBold = false;
    private float mUnitTextSize;
    private int   mUnitTextColor;
    private boolean isUnitTextBold = false;
    /**
     * Marks where the unit part begins; when null or empty, the whole string is the price.
     */
    private String mUnitPriceFlag;

    public UnitPriceTextView(Context context) {
        this(context,null,0);
    }

    public UnitPriceTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitPriceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context,attrs);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
       inflate(context, R.layout.layout_unit_price,this);

        mPriceTv = (TextView) findViewById(R.id.price_text);
        mUnitTv = (TextView) findViewById(R.id.unit_text);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnitPriceTextView);
        try {
            // getDimension gives pixels, so the default of 18 is also turned from dp into pixels;
            // at density 3 that is 54.
            mPriceTextSize = typedArray.getDimension(R.styleable.UnitPriceTextView_priceTextSize, getTypedValue(context,18,false));
            mPriceTextColor = typedArray.getColor(R.styleable.UnitPriceTextView_priceTextColor,Color.parseColor("#000000"));
            isPriceTextBold = typedArray.getBoolean(R.styleable.UnitPriceTextView_priceTextBold,false);

            mUnitTextSize   = typedArray.getDimension(R.styleable.UnitPriceTextView_unitTextSize,   getTypedValue(context,12,false));
            mUnitTextColor = typedArray.getColor(R.styleable.UnitPriceTextView_unitTextColor,Color.parseColor("#000000"));
            isUnitTextBold = typedArray.getBoolean(R.styleable.UnitPriceTextView_unitTextBold,false);

            mUnitPriceFlag = typedArray.getString(R.styleable.UnitPriceTextView_unitPriceFlag);

        } catch (Exception e) {
        } finally {
            // The TypedArray is recycled in finally, so it is released even after a failed read.
            // Any field not yet read then keeps its initial value.
            typedArray.recycle();
        }

        mPriceTv.setTextColor(mPriceTextColor);
        mPriceTv.getPaint().setFakeBoldText(isPriceTextBold);
        // TextView.setTextSize(float) takes sp, so the pixel size is turned back; 54 px at density
        // 3 becomes 18.
        mPriceTv.setTextSize(getTypedValue(context,mPriceTextSize,true));

        mUnitTv.setTextColor(mUnitTextColor);
        mUnitTv.getPaint().setFakeBoldText(isUnitTextBold);
        mUnitTv.setTextSize(getTypedValue(context,mUnitTextSize,true));
    }

    public void setText(CharSequence charSequence) {
        // Empty input leaves both views as they were.
        if(TextUtils.isEmpty(charSequence))return;
            String string = charSequence.toString();

            if(!TextUtils.isEmpty(mUnitPriceFlag)){
                if(string.contains(mUnitPriceFlag)){
                    // For "12.5/kg" with flag "/", the price is "12.5" and the unit is "/kg", flag
                    // included. A flag at index 0 gives an empty price, and the price view then
                    // keeps its old text.
                    String price = string.substring(0, string.indexOf(mUnitPriceFlag));
                    if(!TextUtils.isEmpty(price)){
                        mPriceTv.setText(price);
                    }

                    String unit = string.substring(string.indexOf(mUnitPriceFlag));
                    if(!TextUtils.isEmpty(unit)){
                        mUnitTv.setText(unit);
                    }
                }else {
                    // Without the flag, the unit view is not cleared and keeps any earlier unit.
                    mPriceTv.setText(string);
                }
            }else {
                mPriceTv.setText(string);
            }
    }

    /**
     * The size is in sp, the unit TextView.setTextSize(float) uses.
     */
    public void setPriceTextSize(float size){
       mPriceTv.setTextSize(size);
    }

    public void setPriceTextColor(int color){
        mPriceTv.setTextColor(color);
    }

    public void setPriceTextBold(boolean isBold){
        mPriceTv.getPaint().setFakeBoldText(isBold);
    }

    public void setUnitTextSize(float size){
        mUnitTv.setTextSize(size);
    }

    public void setUnitTextColor(int color){
        mUnitTv.setTextColor(color);
    }

    public void setUnitTextBold(boolean isBold){
        mUnitTv.getPaint().setFakeBoldText(isBold);
    }

    /**
     * Only later setText calls read the flag; text already shown is not split again.
     */
    public void setUnitPriceFlag(String unitPriceFlag){
        mUnitPriceFlag = unitPriceFlag;
    }
    /**
     * @param value 要转换的数值
     * @param toDp 为true时px转dp，为false时dp转px
     */
    private int getTypedValue(Context context,float value,boolean toDp){
        // Adding 0.5 before the int cast rounds to the nearest value. For example, 18 dp at
        // density 2.75 gives 49.5 + 0.5 = 50 px.
        float density = context.getResources().getDisplayMetrics().density;
        int result;
        if(toDp){
            //px转dp
            result = (int) (value / density + 0.5f);
        }else {
            //dp转px
            result = (int) (value * density + 0.5f);
        }
        return result;
    }
}
