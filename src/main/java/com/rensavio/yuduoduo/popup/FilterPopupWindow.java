/*
 * Full-screen popup with six grids of filter options (discount, rental type, room layout, area,
 * orientation, check-in time), built from a HouseQueryCondition. The constructor takes the
 * previously chosen index for each group. markSelection writes those indexes into the beans'
 * currentSelect flags, initViews fills one FilterGridAdapter per group from the same lists, and
 * restoreSelection copies the flags into each adapter's highlighted index. Taps update both a
 * selected field and the adapter highlight; Reset sets everything to -1, while Confirm hands the
 * six indexes to the OnConfirmListener and dismisses. When the popup closes, the two arrow labels
 * passed in get the up-triangle icon.
 */
package com.rensavio.yuduoduo.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.callback.OnConfirmListener;
import com.rensavio.yuduoduo.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends BasePopupWindow2 implements View.OnClickListener {
    // 选项
    private List<HouseQueryCondition.DiscountBean.DiscountListBean> discountList;
    /**
     * Raw bean lists per group, set by markSelection and read by restoreSelection; they stay null
     * when the condition or that group is missing.
     */
    private List<HouseQueryCondition.TypeBean.ListBeanXXX> typeList;
    private List<HouseQueryCondition.RoomBean.ListBeanXX> roomList;
    private List<HouseQueryCondition.AcreageBean.ListBean> acreageList;
    private List<HouseQueryCondition.OrientationBean.ListBeanOrientation> orientations;
    private List<HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime> checkInTimes;

    /**
     * The condition whose beans have their currentSelect flags rewritten by markSelection, so
     * those flags persist on it after the popup closes.
     */
    private HouseQueryCondition condition;
    private final View contentView;

    /**
     * Per-group copies of the option beans typed as Object, so one adapter class can serve all six
     * bean types.
     */
    private List<Object> discountItems = new ArrayList<>();
    private List<Object> typeItems = new ArrayList<>();
    private List<Object> roomItems = new ArrayList<>();
    private List<Object> acreageItems = new ArrayList<>();
    private List<Object> orientationItems = new ArrayList<>();
    private List<Object> checkInTimeItems = new ArrayList<>();

    /**
     * An adapter stays null when its group's list is missing, which is why the click handlers and
     * Reset check for null.
     */
    private FilterGridAdapter discountAdapter;
    private FilterGridAdapter typeAdapter;
    private FilterGridAdapter roomAdapter;
    private FilterGridAdapter acreageAdapter;
    private FilterGridAdapter orientationAdapter;
    private FilterGridAdapter checkInTimeAdapter;

    /**
     * Used to inflate grid cells and to resolve drawables and colors.
     */
    private Context context;
    // 回调接口
    private OnConfirmListener confirmListener;

    /**
     * Selected index per group, where -1 means nothing chosen; Confirm reports these fields, not
     * the adapters' state.
     */
    private int selectedDiscount;
    private int selectedType;
    private int selectedRoom;
    private int selectedAcreage;
    private int selectedOrientation;
    private int selectedCheckInTime;

    /**
     * Each int argument is a position in its group's list; a value outside 0..size-1, such as -1,
     * marks nothing in that group.
     */
    public FilterPopupWindow(Context context, HouseQueryCondition condition, TextView firstArrow
            , TextView secondArrow, OnConfirmListener listener
    , int discount, int type, int room, int acreage, int orientation, int checkInTime) {

        this.context = context;
        this.condition = condition;

        // 初始化回调接口
        this.confirmListener = listener;

        this.selectedDiscount = discount;
        this.selectedType = type;
        this.selectedRoom = room;
        this.selectedAcreage = acreage;
        this.selectedOrientation = orientation;
        this.selectedCheckInTime = checkInTime;

        // Inflated without a parent, because the popup sets its own size to match the parent just
        // below.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_more_popup,null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 初始化界面
        initViews();
        // Focusable plus outside-touchable lets the window take key focus and close when touched
        // outside its content.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        // update() applies the focus and touch settings changed after construction.
        update();

        // 关闭时恢复箭头图标
        bindDismissArrows(firstArrow, secondArrow);
    }

    // 初始化界面
    private void initViews() {
        // 一、优惠政策
        GridViewForScrollView gvDiscount = (GridViewForScrollView) contentView.findViewById(R.id.gv_discount_type);
        // 二、类型
        GridViewForScrollView gvType = (GridViewForScrollView) contentView.findViewById(R.id.gv_rent_type);
        // 三、户型
        GridViewForScrollView gvRoom = (GridViewForScrollView) contentView.findViewById(R.id.gv_room_type);
        // 四、面积
        GridViewForScrollView gvAcreage = (GridViewForScrollView) contentView.findViewById(R.id.gv_rent_area);
        // 五、朝向
        GridViewForScrollView gvOrientation = (GridViewForScrollView) contentView.findViewById(R.id.gv_rent_orientation);
        // 六、入住时间
        GridViewForScrollView gvCheckInTime = (GridViewForScrollView) contentView.findViewById(R.id.gv_check_in_time);
        // 重置/确定
        TextView tvReset = (TextView) contentView.findViewById(R.id.tv_reset);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);

        // 0、将之前选择的项标记
        markSelection();

        // markSelection has to run before this return and before the adapters are built, because
        // it also assigns the list fields that restoreSelection reads. Without a condition the
        // grids get no adapters and no click handlers, and Reset and Confirm stay unwired.
        if (condition == null) return;
        // 一、优惠政策
        if ((condition.getDiscount() != null && condition.getDiscount().getList() != null)) {
            // addAll copies the references, so the grid shows the same bean objects whose flags
            // markSelection has just set.
            discountItems.addAll(condition.getDiscount().getList());
            discountAdapter = new FilterGridAdapter(discountItems);
            gvDiscount.setAdapter(discountAdapter);
        }
        // 二、类型
        if ((condition.getType() != null && condition.getType().getList() != null)) {
            typeItems.addAll(condition.getType().getList());
            typeAdapter = new FilterGridAdapter(typeItems);
            gvType.setAdapter(typeAdapter);
        }
        // 三、户型
        if ((condition.getRoom() != null && condition.getRoom().getList() != null)) {
            roomItems.addAll(condition.getRoom().getList());
            roomAdapter = new FilterGridAdapter(roomItems);
            gvRoom.setAdapter(roomAdapter);
        }
        // 四、面积
        if ((condition.getAcreage() != null && condition.getAcreage().getList() != null)) {
            acreageItems.addAll(condition.getAcreage().getList());
            acreageAdapter = new FilterGridAdapter(acreageItems);
            gvAcreage.setAdapter(acreageAdapter);
        }
        // 五、朝向
        if ((condition.getOrientation() != null && condition.getOrientation().getOrientationList() != null)) {
            orientationItems.addAll(condition.getOrientation().getOrientationList());
            orientationAdapter = new FilterGridAdapter(orientationItems);
            gvOrientation.setAdapter(orientationAdapter);
        }
        // 六、入住时间
        if ((condition.getCheckInTime() != null && condition.getCheckInTime().getBeanCheckInTimeList() != null)) {
            checkInTimeItems.addAll(condition.getCheckInTime().getBeanCheckInTimeList());
            checkInTimeAdapter = new FilterGridAdapter(checkInTimeItems);
            gvCheckInTime.setAdapter(checkInTimeAdapter);
        }

        /** 回显选中项 */
        restoreSelection();

        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        // Each tap stores the position and moves the highlight; nothing is reported until Confirm,
        // so closing the popup any other way drops the change.
        gvDiscount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedDiscount = position;
                if (discountAdapter != null) {
                    discountAdapter.setSelectedIndex(position);
                }
            }
        });

        gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedType = position;
                if (typeAdapter != null) {
                    typeAdapter.setSelectedIndex(position);
                }
            }
        });

        gvRoom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedRoom = position;
                if (roomAdapter != null) {
                    roomAdapter.setSelectedIndex(position);
                }
            }
        });
        gvAcreage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedAcreage = position;
                if (acreageAdapter != null) {
                    acreageAdapter.setSelectedIndex(position);
                }
            }
        });
        gvOrientation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedOrientation = position;
                if (orientationAdapter != null) {
                    orientationAdapter.setSelectedIndex(position);
                }
            }
        });
        gvCheckInTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCheckInTime = position;
                if (checkInTimeAdapter != null) {
                    checkInTimeAdapter.setSelectedIndex(position);
                }
            }
        });
    }

    // 回显已选中项
    private void restoreSelection() {
        // Example: with selectedType = 2, markSelection flagged typeList[2], so this loop calls
        // typeAdapter.setSelectedIndex(2). Each call overwrites the adapter's index, so the last
        // flagged bean in a list wins.
        if (discountList != null && discountList.size() > 0) {
            for (int i = 0; i < discountList.size(); i++) {
                if (discountList.get(i).isCurrentSelect()) {
                    discountAdapter.setSelectedIndex(i);
                }
            }

        }
        if (typeList != null && typeList.size() > 0) {
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).isCurrentSelect()) {
                    typeAdapter.setSelectedIndex(i);
                }
            }

        }
        if (roomList != null && roomList.size() > 0) {
            for (int i = 0; i < roomList.size(); i++) {
                if (roomList.get(i).isCurrentSelect()) {
                    roomAdapter.setSelectedIndex(i);
                }
            }

        }
        if (acreageList != null && acreageList.size() > 0) {
            for (int i = 0; i < acreageList.size(); i++) {
                if (acreageList.get(i).isCurrentSelect()) {
                    acreageAdapter.setSelectedIndex(i);
                }
            }

        }
        if (orientations != null && orientations.size() > 0) {
            for (int i = 0; i < orientations.size(); i++) {
                if (orientations.get(i).isCurrentSelect()) {
                    orientationAdapter.setSelectedIndex(i);
                }
            }

        }
        if (checkInTimes != null && checkInTimes.size() > 0) {
            for (int i = 0; i < checkInTimes.size(); i++) {
                if (checkInTimes.get(i).isCurrentSelect()) {
                    checkInTimeAdapter.setSelectedIndex(i);
                }
            }

        }
    }
    // 标记已选中项
    private void markSelection() {
        // Example: with selectedRoom = 1 and three room options, beans 0 and 2 get currentSelect
        // false and bean 1 gets true; with -1, all three are cleared.
        if (condition == null) return;
        // 1、优惠
        if (condition.getDiscount() != null) {
            // Keeps the list reference so that restoreSelection can read the flags later.
            discountList = condition.getDiscount().getList();
            if (discountList != null && discountList.size() > 0) {
                for (int i = 0; i < discountList.size(); i++) {
                    if (i == selectedDiscount) {
                        discountList.get(i).setCurrentSelect(true);
                    } else {
                        discountList.get(i).setCurrentSelect(false);
                    }
                }

            }
        }
        // 2、类型
        if (condition.getType() != null) {
            typeList = condition.getType().getList();
            if (typeList != null && typeList.size() > 0) {
                for (int i = 0; i < typeList.size(); i++) {
                    if (i == selectedType) {
                        typeList.get(i).setCurrentSelect(true);
                    } else {
                        typeList.get(i).setCurrentSelect(false);
                    }
                }

            }
        }
        // 3、户型
        if (condition.getRoom() != null) {
            roomList = condition.getRoom().getList();
            if (roomList != null && roomList.size() > 0) {
                for (int i = 0; i < roomList.size(); i++) {
                    if (i == selectedRoom) {
                        roomList.get(i).setCurrentSelect(true);
                    } else {
                        roomList.get(i).setCurrentSelect(false);
                    }
                }

            }
        }
        // 4、面积
        if (condition.getAcreage() != null) {
            acreageList= condition.getAcreage().getList();
            if (acreageList != null && acreageList.size() > 0) {
                for (int i = 0; i < acreageList.size(); i++) {
                    if (i == selectedAcreage) {
                        acreageList.get(i).setCurrentSelect(true);
                    } else {
                        acreageList.get(i).setCurrentSelect(false);
                    }
                }

            }
        }
        // 5、朝向
        if (condition.getOrientation() != null) {
            orientations = condition.getOrientation().getOrientationList();
            if (orientations != null && orientations.size() > 0) {
                for (int i = 0; i < orientations.size(); i++) {
                    if (i == selectedOrientation) {
                        orientations.get(i).setCurrentSelect(true);
                    } else {
                        orientations.get(i).setCurrentSelect(false);
                    }
                }

            }
        }
        // 6、入住时间
        if (condition.getCheckInTime() != null) {
            checkInTimes = condition.getCheckInTime().getBeanCheckInTimeList();
            if (checkInTimes != null && checkInTimes.size() > 0) {
                for (int i = 0; i < checkInTimes.size(); i++) {
                    if (i == selectedCheckInTime) {
                        checkInTimes.get(i).setCurrentSelect(true);
                    } else {
                        checkInTimes.get(i).setCurrentSelect(false);
                    }
                }

            }
        }
    }

    /**
     * Resets both tab labels, either of which may be null, however the popup closes, including
     * Confirm's dismiss().
     */
    private void bindDismissArrows(final TextView firstArrow, final TextView secondArrow) {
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
            // setCompoundDrawables draws nothing without explicit bounds, so the drawable's
            // minimum size is used.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            // Only the right-hand drawable is set; the left, top and bottom ones are cleared.
            tv.setCompoundDrawables(null, null, rightDrawable, null);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
        }
    }

    @Override
    public void onClick(View view) {
        // Reset clears the highlights and fields but leaves the popup open and the beans' flags
        // unchanged. Confirm passes the indexes in the order discount, type, room, area,
        // orientation, check-in time, with -1 meaning no selection for that group.
        int id = view.getId();
        //  重置/确定
        if (id == R.id.tv_reset) { // 重置
            if (discountAdapter != null) {
                discountAdapter.setSelectedIndex(-1);
            }
            if (typeAdapter != null) {
                typeAdapter.setSelectedIndex(-1);
            }
            if (roomAdapter != null) {
                roomAdapter.setSelectedIndex(-1);
            }
            if (acreageAdapter != null) {
                acreageAdapter.setSelectedIndex(-1);
            }
            if (orientationAdapter != null) {
                orientationAdapter.setSelectedIndex(-1);
            }
            if (checkInTimeAdapter != null) {
                checkInTimeAdapter.setSelectedIndex(-1);
            }
            // 修改状态
            selectedDiscount = -1;
            selectedType = -1;
            selectedRoom = -1;
            selectedAcreage = -1;
            selectedOrientation = -1;
            selectedCheckInTime = -1;

        } else if (id == R.id.tv_sure) { // 确定
            // 回调
            confirmListener.onConfirm(selectedDiscount, selectedType, selectedRoom, selectedAcreage, selectedOrientation, selectedCheckInTime);
            // Dismissing after the callback also triggers the arrow reset registered in
            // bindDismissArrows.
            dismiss();
        }
    }

    /**
     * A single adapter class serves all six grids: items are held as Object, and getView chooses
     * the label by the bean's runtime type.
     */
    class FilterGridAdapter extends BaseAdapter {
        private List<Object> items;
        /**
         * A value of -1 highlights no cell; setSelectedIndex redraws the grid through
         * notifyDataSetChanged.
         */
        private int selectedIndex = -1;

        FilterGridAdapter(List<Object> items) {
            this.items = items;
        }
        public void setSelectedIndex(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridItemHolder holder = null;
            // A new cell stores its GridItemHolder in its tag, so recycled cells skip
            // findViewById.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_popup_grid_text, null);
                holder = new GridItemHolder();
                holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_more_popup_window_item);
                holder.title = (TextView) convertView.findViewById(R.id.tv_text);
                holder.hotTag = (ImageView) convertView.findViewById(R.id.iv_hot_tag);
                convertView.setTag(holder);
            } else {
                holder = (GridItemHolder) convertView.getTag();
            }
            Object item = items.get(position);
            // Only discount cells show the hot tag; the other branches hide it explicitly, so the
            // tag state is set again on every bind.
            if (item instanceof HouseQueryCondition.DiscountBean.DiscountListBean) {
                holder.title.setText(((HouseQueryCondition.DiscountBean.DiscountListBean) item).getName());
                holder.hotTag.setVisibility(View.VISIBLE);
            } else if (item instanceof HouseQueryCondition.TypeBean.ListBeanXXX) {
                holder.title.setText(((HouseQueryCondition.TypeBean.ListBeanXXX) item).getName());
                holder.hotTag.setVisibility(View.GONE);
            } else if (item instanceof HouseQueryCondition.RoomBean.ListBeanXX) {
                holder.title.setText(((HouseQueryCondition.RoomBean.ListBeanXX) item).getName());
                holder.hotTag.setVisibility(View.GONE);
            } else if (item instanceof HouseQueryCondition.AcreageBean.ListBean) {
                holder.title.setText(((HouseQueryCondition.AcreageBean.ListBean) item).getName());
                holder.hotTag.setVisibility(View.GONE);
            } else if (item instanceof HouseQueryCondition.OrientationBean.ListBeanOrientation) {
                holder.title.setText(((HouseQueryCondition.OrientationBean.ListBeanOrientation) item).getName());
                holder.hotTag.setVisibility(View.GONE);
            } else if (item instanceof HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime) {
                holder.title.setText(((HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime) item).getName());
                holder.hotTag.setVisibility(View.GONE);
            }

            // Example: after a tap on position 2, cell 2 gets the theme background and text color
            // and every other cell gets the neutral style; after Reset (-1), all cells are
            // neutral.
            if (selectedIndex == position) {
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.draw_grid_tv_shape_theme_color));
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
            } else {
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.draw_reset_tv_shape));
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            }
            return convertView;
        }

        class GridItemHolder {
            private RelativeLayout container;
            private TextView title;
            private ImageView hotTag;
        }
    }
}
