/*
 * Full-screen popup listing rent ranges in a single ListView. The list given to the constructor is
 * shown directly, and each bean's currentSelect flag decides whether its row is highlighted. A row
 * tap flags only the tapped bean, reports the position to the OnItemSelectListener and closes the
 * popup, while a tap on the spacer view just closes it. Any dismissal restores the up-triangle
 * icon on the two arrow labels passed in.
 */
package com.rensavio.yuduoduo.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.callback.OnItemSelectListener;

import java.util.List;

public class RentPopupWindow extends BasePopupWindow2 {
    private ListView listView;
    private RentListAdapter adapter;
    /**
     * Shared with the caller; the selection is written into these beans, so it outlives the popup.
     */
    private List<HouseQueryCondition.RentBean.ListBeanX> rentList;
    private final View contentView;

    private Context context;
    private View spaceView;
    // 选择事件监听器
    private OnItemSelectListener listener;

    public RentPopupWindow(Context context, List<HouseQueryCondition.RentBean.ListBeanX> rentList
            , TextView firstArrow, TextView secondArrow, OnItemSelectListener listener) {
        this.context = context;
        this.rentList = rentList;
        this.listener = listener;

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_popup,null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 初始化界面
        initViews();
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.alpha_50_black)));
        update();

        // Needs listView and spaceView from initViews, so this call must stay after it.
        bindDismissArrows(firstArrow, secondArrow);

    }

    private void initViews() {
        // 初始化界面
        listView = (ListView) contentView.findViewById(R.id.lv_common_popup);
        spaceView = contentView.findViewById(R.id.v_space);
        adapter = new RentListAdapter();
        listView.setAdapter(adapter);
    }

    private void bindDismissArrows(final TextView firstArrow, final TextView secondArrow) {
        // Example: with four ranges and a tap on row 1, beans 0, 2 and 3 are cleared and bean 1 is
        // flagged. The list then redraws, the listener receives 1 and the popup closes.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < rentList.size(); i++) {
                    HouseQueryCondition.RentBean.ListBeanX item = rentList.get(i);
                    if (i == position) {
                        item.setCurrentSelect(true);
                    } else {
                        item.setCurrentSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // 通过回调将选择的项传出
                listener.onItemSelected(position);
                dismiss();
            }
        });
        // 设置监听器
        spaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through the spacer leaves every flag untouched and doesn't call the
                // listener.
                dismiss();
            }
        });
        // Runs after both row taps and spacer taps, since both end in dismiss().
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (firstArrow != null) {
                    setArrowDrawable(firstArrow, R.mipmap.icon_up_triangle);
                }
                if (secondArrow != null) {
                    setArrowDrawable(secondArrow, R.mipmap.icon_up_triangle);
                }
            }
        });
    }

    private void setArrowDrawable(TextView tv, int drawableId) {
        Drawable rightDrawable = ContextCompat.getDrawable(context, drawableId);
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, rightDrawable, null);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
        }
    }

    // 租金列表适配器
    private class RentListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list shows an empty popup with no rows to tap.
            return rentList != null ? rentList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return rentList != null ? rentList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RentItemHolder holder = null;
            if(convertView == null) {
                holder = new RentItemHolder();
                convertView = View.inflate(context, R.layout.item_popup_text, null);
                holder.container = (LinearLayout) convertView.findViewById(R.id.popup_window_item);
                holder.title = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(holder);
            } else {
                holder = (RentItemHolder) convertView.getTag();
            }
            // Binding is skipped only for an empty list, and then getCount is 0, so no rows are
            // requested.
            if (rentList != null && rentList.size() > 0) {
                boolean isSelected = rentList.get(position).isCurrentSelect();
                // Gravity is reapplied on every bind, so recycled rows always get start-aligned,
                // vertically centered text.
                holder.container.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                holder.title.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                holder.title.setText(rentList.get(position).getName());
                // The highlight comes from the bean flag rather than a stored index, so a flag set
                // before the popup was built shows as soon as it opens.
                if (isSelected) {
                    holder.title.setTextColor(context.getResources().getColor(R.color.color_theme_ffa000));
                } else {
                    holder.title.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
            }
            return convertView;
        }

        class RentItemHolder {
            private LinearLayout container;
            private TextView title;
        }
    }
}
