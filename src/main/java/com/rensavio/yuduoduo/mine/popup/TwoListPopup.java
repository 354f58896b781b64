/*
 * Pops up two side-by-side single-choice lists of strings and reports both picks at once.
 * onCreatePopupView inflates the layout and bindViews stores its views; setupViews then gives each
 * list its own StringAdapter and click listener. Each adapter keeps its own selected index, so a
 * tap in one list never changes the other. Submit reads both indexes together and passes the items
 * and indexes to OnTwoListSelectListener.
 */
package com.rensavio.yuduoduo.mine.popup;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.common.utils.LogUtils;
import com.galvirix.common.widget.popwindw.basepopup.BasePopupWindow;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;

import java.util.List;

public class TwoListPopup extends BasePopupWindow {

    //列表（左侧）
    private RecyclerView leftList;
    //列表（右侧）
    private RecyclerView rightList;

    private StringAdapter leftAdapter, rightAdapter;

    private List<String> leftItems, rightItems;

    private TextView submitBtn;

    private View contentView;
    private OnTwoListSelectListener listener;

    private LinearLayout animaView;

    public TwoListPopup(Activity context, List<String> leftItems, List<String> rightItems) {
        super(context);

        this.leftItems = leftItems;
        // Both lists must be stored before setupViews builds the adapters from them. setupViews
        // also relies on the views bound by onCreatePopupView having been assigned already.
        this.rightItems = rightItems;
        setupViews();
    }

    @Override
    public View onCreatePopupView() {
        // The temporary LinearLayout parent only supplies layout params; attachToRoot is false, so
        // the view is returned unattached.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_account_edit_list_new,
                new LinearLayout(mContext), false);

        bindViews(contentView);
        return contentView;
    }

    private void bindViews(View contentView) {
        leftList = contentView.findViewById(R.id.account_pop_left);
        rightList = contentView.findViewById(R.id.account_pop_right);
        submitBtn = contentView.findViewById(R.id.account_btn_submit);
        animaView = contentView.findViewById(R.id.popup_anima);
    }

    private void setupViews() {
        leftList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        leftAdapter = new StringAdapter(mContext, R.layout.pop_account_edit_item, leftItems);
        leftList.setAdapter(leftAdapter);
        rightList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rightAdapter = new StringAdapter(mContext, R.layout.pop_account_edit_item, rightItems);
        rightList.setAdapter(rightAdapter);
        // A left tap moves only the left highlight and rebinds that list's rows.
        leftAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                LogUtils.e("jack", position + "点击了");
                leftAdapter.setSelectedPosition(position);
                leftAdapter.notifyDataSetChanged();
            }
        });
        // The right list keeps its own highlight the same way, independent of the left.
        rightAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                rightAdapter.setSelectedPosition(position);
                rightAdapter.notifyDataSetChanged();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both indexes start at 0, so untouched lists report their first item. The
                // listener must be set first, as it is called without a null check, and either
                // list being empty makes get throw.
                listener.onSelected(leftItems.get(leftAdapter.getSelectedPosition()),
                        leftAdapter.getSelectedPosition(),
                        rightItems.get(rightAdapter.getSelectedPosition()),
                        rightAdapter.getSelectedPosition());
            }
        });
    }

    class StringAdapter extends CommonRecyclerAdapter<String> {

        /**
         * Per-adapter selection that starts at 0, so each list opens with its first row
         * highlighted.
         */
        private int selectedPosition = 0;

        public StringAdapter(Context context, int layoutId, List<String> data) {
            super(context, layoutId, data);
        }
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public void convert(ViewHolder holder, String s, int position) {
            holder.setText(R.id.account_edit_pop_txt,s);

            // The selected row gets a grey background and dark text; other rows get a white
            // background and light grey text.
            if (selectedPosition == position) {
                holder.setBackgroundColor(R.id.pop_account_item_content, ContextCompat.getColor(context, R.color.color_eeeeee));
                holder.setTextColor(R.id.account_edit_pop_txt, ContextCompat.getColor(context, R.color.color_333333));
            } else {
                holder.setBackgroundColor(R.id.pop_account_item_content, ContextCompat.getColor(context, R.color.white));
                holder.setTextColor(R.id.account_edit_pop_txt, ContextCompat.getColor(context, R.color.color_999999));
            }
        }
    }

    public interface OnTwoListSelectListener {

        /**
         * Gets each list's chosen string together with its index in that list.
         */
        void onSelected(String leftitem,int leftposition,String rightitem,int rightposition);
    }

    public void setOnSelectListener(OnTwoListSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View initAnimaView() {
        // Returns the popup_anima view from the inflated layout, the same view that bindViews
        // stores in animaView.
        return contentView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }


    @Override
    public View getClickToDismissView() {

        return contentView.findViewById(R.id.account_btn_cancel);
    }
}
