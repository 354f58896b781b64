/*
 * Shows a full-screen popup with a three-column cascading location filter for rentals. Column one
 * picks a category by index: 0 distance, 1 administrative district, 2 subway. Column two lists
 * that category's entries, and column three lists the chosen district's sub-districts or the
 * chosen line's stations. Selection is kept twice: in the three index fields, and in the
 * currentSelect flag on each bean, which the adapters read when drawing rows, so every click
 * handler sets flags and then refreshes adapters. The constructor inflates the layout, initViews
 * applies the initial indices and fills the lists, and bindListeners wires the clicks. A finished
 * choice is reported through OnConfirmListener before dismissal, and any dismissal resets the
 * caller's title arrows.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.AreaDistrictBean;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.bean.HouseQueryLocationBean;
import com.rensavio.yuduoduo.bean.SubwayBean;
import com.rensavio.yuduoduo.callback.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：租房的位置筛选菜单
 *
 */
public class LocationFilterPopup extends BasePopupWindow2 {

    /**
     * Used to inflate row layouts and to resolve colors and drawables, both for this popup and for
     * the caller's arrow TextViews.
     */
    private Context context;

    //第一列的Adapter
    private LocationAdapter locationAdapter;
    //第一列的集合数据
    private List<HouseQueryLocationBean> locationList;

    //第二列的Adapter
    private CategoryAdapter categoryAdapter;
    //第二列的集合数据
    private List<Object> middleItems;

    //第三列的Adapter
    private SecondLevelAdapter secondLevelAdapter;
    //第三列的集合数据
    private List<Object> childItems;

    //租房的距离菜单集合数据
    private List<HouseQueryCondition.DistanceBean.ListBeanDistance> distanceList;

    //租房的行政区域集合数据
    private List<AreaDistrictBean> areaList;

    //租房的交通地铁集合数据
    private List<SubwayBean> subwayList;

    /**
     * Root of the inflated layout; holds the three ListViews and the blank space view looked up in
     * initViews.
     */
    private View contentView;

    //第一列ListView
    private ListView firstListView;
    //第二列ListView
    private ListView secondListView;
    //第三列ListView
    private ListView thirdListView;
    //弹出菜单以外的空白区域，点击后关闭菜单
    private View spaceView;

    /**
     * Receives the final indices; the two-argument onConfirm is used for distance picks and the
     * three-argument form for district and subway picks. When it is null, no click confirms or
     * dismisses.
     */
    private OnConfirmListener selectListener;

    /**
     * Index of the chosen category in column one; it also decides which list fills column two and
     * how column-two clicks behave.
     */
    private int selectedTab;
    /**
     * Index of the chosen entry in column two. It is reset to 0 whenever the category changes.
     */
    private int selectedFirst;
    /**
     * Index of the chosen entry in column three; reset to 0 whenever the column-one or column-two
     * choice changes.
     */
    private int selectedSecond;

    /**
     * @param context
     * @param locationList    第一列数据
     * @param distanceList    租房的距离菜单数据
     * @param areaList        租房的行政区域数据
     * @param subwayList      租房的交通地铁数据
     * @param firstArrow      租房的第一个频道名称文本
     * @param secondArrow     租房的第二个频道名称文本
     * @param selectListener  频道选中监听
     * @param selectedTab     第一列的默认选中
     * @param selectedFirst   第二列的默认选中
     * @param selectedSecond  第三列的默认选中
     */
    public LocationFilterPopup(Context context, List<HouseQueryLocationBean> locationList,
                               List<HouseQueryCondition.DistanceBean.ListBeanDistance> distanceList,
                               List<AreaDistrictBean> areaList, List<SubwayBean> subwayList,
                               TextView firstArrow, TextView secondArrow,
                               OnConfirmListener selectListener,
                               int selectedTab, int selectedFirst, int selectedSecond) {
        // The lists are kept by reference, so the selection flags set below are written into the
        // caller's bean objects and persist after the popup closes.
        this.context = context;
        this.locationList = locationList;
        this.distanceList = distanceList;
        this.areaList = areaList;
        this.subwayList = subwayList;

        this.selectListener = selectListener;
        this.selectedTab = selectedTab;
        this.selectedFirst = selectedFirst;
        this.selectedSecond = selectedSecond;

        // Inflated without a parent; MATCH_PARENT width and height then make the content cover the
        // whole window, so the blank v_space area can catch taps that close the popup.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_location_popup, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // initViews must run before bindListeners, because bindListeners scrolls the lists and
        // attaches click listeners to views and adapters that initViews creates.
        initViews();
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background drawable is what lets the PopupWindow react to outside touches and
        // the back key; here it also dims the screen with the half-transparent black color.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.alpha_50_black)));
        update();

        // The two TextViews are only captured for the dismiss listener, which restores their arrow
        // icons.
        bindListeners(firstArrow, secondArrow);
    }

    /**
     * Looks up the views, marks the initial selection on the beans, then builds column two and
     * column three from selectedTab and selectedFirst. For example, tab 1 with selectedFirst 3
     * puts every area in column two and the next-level list of area 3 in column three. The
     * adapters are created last, after the lists are filled.
     */
    private void initViews() {
        firstListView = (ListView) contentView.findViewById(R.id.lv_first);
        secondListView = (ListView) contentView.findViewById(R.id.lv_second);
        thirdListView = (ListView) contentView.findViewById(R.id.lv_three);
        spaceView = contentView.findViewById(R.id.v_space);
        //更新列表的选中状态
        updateSelectStates();
        //根据第一列的选中状态，默认通过的第二列(和第三列)的数据
        switch (selectedTab) {
            //距离
            case 0:
                // Distance entries have no children, so column three is hidden and given an empty
                // list.
                thirdListView.setVisibility(View.GONE);
                middleItems = new ArrayList<>();
                if (distanceList != null) {
                    middleItems.addAll(distanceList);
                }
                childItems = new ArrayList<>();
                break;
            //行政区域(二级联动)
            case 1:
                // Entry 0 of a district or subway list never opens a third column, which matches
                // the column-two click handler: it confirms entry 0 at once and expands the
                // others.
                if (selectedFirst == 0) {
                    thirdListView.setVisibility(View.GONE);
                } else {
                    thirdListView.setVisibility(View.VISIBLE);
                }
                middleItems = new ArrayList<>();
                if (areaList != null) {
                    middleItems.addAll(areaList);
                }
                childItems = new ArrayList<>();
                // The size check keeps an out-of-range selectedFirst from throwing; column three
                // then simply stays empty.
                if (areaList != null && areaList.size() > selectedFirst) {
                    List<AreaDistrictBean> list = areaList.get(selectedFirst).getNextLevelList();
                    if (list != null && list.size() > 0) {
                        childItems.addAll(list);
                    }
                }
                break;
            //地铁(二级联动)
            case 2:
                if (selectedFirst == 0) {
                    thirdListView.setVisibility(View.GONE);
                } else {
                    thirdListView.setVisibility(View.VISIBLE);
                }
                middleItems = new ArrayList<>();
                if (subwayList != null) {
                    middleItems.addAll(subwayList);
                }
                childItems = new ArrayList<>();
                if (subwayList != null && subwayList.size() > selectedFirst) {
                    List<SubwayBean.Station> list = subwayList.get(selectedFirst).getStationList();
                    if (list != null && list.size() > 0) {
                        childItems.addAll(list);
                    }
                }
                break;
            default:
                break;
        }

        // childItems and middleItems are handed to the adapters by reference; later changes go
        // through updateItems, which swaps in a new list.
        secondLevelAdapter = new SecondLevelAdapter(childItems);
        thirdListView.setAdapter(secondLevelAdapter);

        categoryAdapter = new CategoryAdapter(middleItems);
        secondListView.setAdapter(categoryAdapter);

        // LocationAdapter reads locationList directly, so it needs no list of its own.
        locationAdapter = new LocationAdapter();
        firstListView.setAdapter(locationAdapter);
    }

    private void updateSelectStates() {
        if (locationList != null && locationList.size() > 0) {
            for (int i = 0; i < locationList.size(); i++) {
                if (i == selectedTab) {
                    locationList.get(i).setCurrentSelect(true);
                } else {
                    locationList.get(i).setCurrentSelect(false);
                }
            }
        }
        if (distanceList != null && distanceList.size() > 0) {
            for (int i = 0; i < distanceList.size(); i++) {
                if (i == selectedFirst) {
                    distanceList.get(i).setCurrentSelect(true);
                } else {
                    distanceList.get(i).setCurrentSelect(false);
                }
            }
        }
        if (areaList != null && areaList.size() > 0) {
            for (int i = 0; i < areaList.size(); i++) {
                if (i == selectedFirst) {
                    areaList.get(i).setCurrentSelect(true);
                } else {
                    areaList.get(i).setCurrentSelect(false);
                }
                List<AreaDistrictBean> list = areaList.get(i).getNextLevelList();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        // For districts, a selectedSecond of 0 leaves every child unmarked. For
                        // stations, the loop below marks station 0 in that case.
                        if (selectedSecond == 0) {
                            list.get(j).setCurrentSelect(false);
                        } else if (j == selectedSecond) {
                            list.get(j).setCurrentSelect(true);
                        } else {
                            list.get(j).setCurrentSelect(false);
                        }
                    }
                }
            }
        }
        if (subwayList != null && subwayList.size() > 0) {
            for (int j = 0; j < subwayList.size(); j++) {
                if (j == selectedFirst) {
                    subwayList.get(j).setCurrentSelect(true);
                } else {
                    subwayList.get(j).setCurrentSelect(false);
                }
                List<SubwayBean.Station> list = subwayList.get(j).getStationList();
                if (list != null && list.size() > 0) {
                    for (int k = 0; k < list.size(); k++) {
                        if (k == selectedSecond) {
                            list.get(k).setCurrentSelect(true);
                        } else {
                            list.get(k).setCurrentSelect(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the click handling of all three columns, the blank area and dismissal; it depends on
     * the adapters set up in initViews. The setSelection calls below scroll the lists so that the
     * initial rows are in view.
     */
    private void bindListeners(final TextView firstArrow, final TextView secondArrow) {
        secondListView.setSelection(selectedFirst);
        thirdListView.setSelection(selectedSecond);
        //第一列
        firstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Changing the category restarts the cascade. Both lower indices go to 0, so entry
                // 0 of every second-column list becomes the marked one. Column three is hidden
                // until a later column-two click expands it.
                selectedTab = position;
                selectedFirst = 0;
                selectedSecond = 0;

                thirdListView.setVisibility(View.GONE);

                for (int i = 0; i < locationList.size(); i++) {
                    if (i == position) {
                        locationList.get(i).setCurrentSelect(true);
                    } else {
                        locationList.get(i).setCurrentSelect(false);
                    }
                }
                // These loops index the lists directly and, unlike updateSelectStates, have no
                // null checks.
                for (int i = 0; i < distanceList.size(); i++) {
                    if (i == selectedFirst) {
                        distanceList.get(i).setCurrentSelect(true);
                    } else {
                        distanceList.get(i).setCurrentSelect(false);
                    }
                }
                for (int i = 0; i < areaList.size(); i++) {
                    if (i == selectedFirst) {
                        areaList.get(i).setCurrentSelect(true);
                    } else {
                        areaList.get(i).setCurrentSelect(false);
                    }
                }
                for (int i = 0; i < subwayList.size(); i++) {
                    if (i == selectedFirst) {
                        subwayList.get(i).setCurrentSelect(true);
                    } else {
                        subwayList.get(i).setCurrentSelect(false);
                    }
                }

                // These refreshes redraw the flags on the rows that are currently shown. Column
                // two's new data is applied after the switch below.
                if (locationAdapter != null) {
                    locationAdapter.notifyDataSetChanged();
                }
                if (categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }
                if (secondLevelAdapter != null) {
                    secondLevelAdapter.notifyDataSetChanged();
                }

                // Positions beyond 2 leave middleItems unchanged, so column two keeps its previous
                // content.
                switch (position) {
                    case 0:
                        middleItems = new ArrayList<>();
                        middleItems.addAll(distanceList);
                        break;
                    case 1:
                        middleItems = new ArrayList<>();
                        middleItems.addAll(areaList);
                        break;
                    case 2:
                        middleItems = new ArrayList<>();
                        middleItems.addAll(subwayList);
                        break;
                    default:
                        break;
                }

                // updateItems both swaps the list and calls notifyDataSetChanged, so the new
                // category is drawn right away.
                if (categoryAdapter == null) {
                    categoryAdapter = new CategoryAdapter(middleItems);
                    secondListView.setAdapter(categoryAdapter);
                } else {
                    categoryAdapter.updateItems(middleItems);
                }
            }
        });
        //第二列
        secondListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new column-two choice always invalidates any earlier column-three choice, so
                // selectedSecond returns to 0 before the category-specific handling.
                selectedFirst = position;
                selectedSecond = 0;

                switch (selectedTab) {
                    // A distance pick is final: it is reported with the two-argument onConfirm and
                    // the popup closes. The distance beans' flags are not updated here.
                    case 0:
                        thirdListView.setVisibility(View.GONE);
                        if (selectListener != null) {
                            // Dismiss happens only inside this check, so with a null listener the
                            // popup stays open.
                            selectListener.onConfirm(selectedTab, position);
                            dismiss();
                        }
                        break;
                    case 1:
                        // Area 0 confirms immediately and hides column three. Any other area shows
                        // its children and waits for a column-three tap. For example, tapping area
                        // 3 and then child 2 reports (1, 3, 2).
                        if (position == 0) {
                            thirdListView.setVisibility(View.GONE);
                        } else {
                            thirdListView.setVisibility(View.VISIBLE);
                        }
                        if (areaList != null && areaList.size() > 0) {
                            for (int i = 0; i < areaList.size(); i++) {
                                if (i == position) {
                                    areaList.get(i).setCurrentSelect(true);
                                } else {
                                    areaList.get(i).setCurrentSelect(false);
                                }
                            }
                        }

                        // Column two is rebuilt from the same beans, with fresh flags, so that the
                        // new highlight is drawn.
                        middleItems = new ArrayList<>();
                        if (areaList != null && areaList.size() > 0) {
                            middleItems.addAll(areaList);
                            if (categoryAdapter != null) {
                                categoryAdapter.updateItems(middleItems);
                            }
                        }

                        childItems = new ArrayList<>();
                        // The children's flags are cleared so that no sub-district appears chosen
                        // until the user taps one. This read is not guarded against a null
                        // areaList.
                        List<AreaDistrictBean> list = areaList.get(position).getNextLevelList();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setCurrentSelect(false);
                            }
                            childItems.addAll(list);
                        }
                        // An area without children empties the third column too.
                        if (secondLevelAdapter != null) {
                            secondLevelAdapter.updateItems(childItems);
                        }
                        // Area 0 is reported with selectedSecond 0, and its children are still
                        // loaded into column three above before the popup closes.
                        if (selectListener != null && position == 0) {
                            selectListener.onConfirm(selectedTab, selectedFirst, selectedSecond);
                            dismiss();
                        }
                        break;
                    case 2:
                        if (position == 0) {
                            thirdListView.setVisibility(View.GONE);
                        } else {
                            thirdListView.setVisibility(View.VISIBLE);
                        }
                        if (subwayList != null && subwayList.size() > 0) {
                            for (int i = 0; i < subwayList.size(); i++) {
                                if (i == position) {
                                    subwayList.get(i).setCurrentSelect(true);
                                } else {
                                    subwayList.get(i).setCurrentSelect(false);
                                }
                            }
                        }

                        middleItems = new ArrayList<>();
                        if (subwayList != null && subwayList.size() > 0) {
                            middleItems.addAll(subwayList);
                            if (categoryAdapter != null) {
                                categoryAdapter.updateItems(middleItems);
                            }
                        }

                        childItems = new ArrayList<>();
                        // The stations of the tapped line replace column three, so the children of
                        // the previously chosen line are no longer shown.
                        List<SubwayBean.Station> stationList = subwayList.get(position).getStationList();
                        if (stationList != null && stationList.size() > 0) {
                            for (int i = 0; i < stationList.size(); i++) {
                                stationList.get(i).setCurrentSelect(false);
                            }
                            childItems.addAll(stationList);
                        }
                        if (secondLevelAdapter != null) {
                            secondLevelAdapter.updateItems(childItems);
                        }
                        if (selectListener != null && position == 0) {
                            selectListener.onConfirm(selectedTab, selectedFirst, selectedSecond);
                            dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //第三列
        thirdListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A column-three tap is always final. The index is reported without setting that
                // child's currentSelect flag, and the popup closes only when a listener exists.
                selectedSecond = position;
                if (selectListener != null) {
                    selectListener.onConfirm(selectedTab, selectedFirst, selectedSecond);
                    dismiss();
                }
            }
        });
        //点击空白区域的时候，关闭弹窗
        spaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs on every kind of dismissal: a confirm, a tap on the blank area, an outside touch or
        // the back key. Each time it resets both caller arrows to the up triangle in the theme
        // color.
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

    /**
     * Puts the drawable on the right of the TextView and recolors the text. When the resource
     * cannot be resolved, it returns before changing anything, text color included.
     */
    private void setArrowDrawable(TextView view, int resId) {
        Drawable arrowDown = ContextCompat.getDrawable(context, resId);
        if (arrowDown == null) {
            return;
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first or the
        // icon is drawn with zero size.
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        view.setCompoundDrawables(null, null, arrowDown, null);
        view.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
    }


    /**
     * 功能：适配第一列的数据源
     */
    private class LocationAdapter extends BaseAdapter {

        /**
         * A null locationList shows an empty column; getItem and getView are then never asked for
         * a row.
         */
        @Override
        public int getCount() {
            return locationList == null ? 0 : locationList.size();
        }

        @Override
        public Object getItem(int position) {
            return locationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LocationHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_popup_location, null);
                holder = new LocationHolder();
                holder.leftView = (TextView) convertView.findViewById(R.id.tv_location_left);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_location_name);
                holder.iconView = (ImageView) convertView.findViewById(R.id.iv_right_icon);
                convertView.setTag(holder);
            } else {
                holder = (LocationHolder) convertView.getTag();
            }
            // The rows are reused through the holder, so every visual property is set on each
            // call; otherwise a recycled row would keep the selected look of the row it showed
            // before.
            holder.nameView.setGravity(Gravity.CENTER);
            holder.nameView.setText(locationList.get(position).getName());
            // The selected category gets the theme text color, the left bar, the solid arrow and
            // the grey background. The others get grey text, a hidden bar that still keeps its
            // space, the grey arrow and a white background.
            if (locationList.get(position).isCurrentSelect()) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
                holder.leftView.setVisibility(View.VISIBLE);

                holder.iconView.setImageResource(R.mipmap.icon_right_triangle);
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f5f5));
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                holder.leftView.setVisibility(View.INVISIBLE);

                holder.iconView.setImageResource(R.mipmap.icon_right_triangle_gray);
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            return convertView;
        }

        class LocationHolder {
            /**
             * 选中对应频道，显示名称左侧竖线（选中状态）
             */
            private TextView leftView;
            /**
             * 频道名称
             */
            private TextView nameView;
            /**
             * 进入下级列表图标
             */
            private ImageView iconView;
        }
    }

    /**
     * Column-two adapter over a mixed list of distance, area or subway beans; the type of each
     * item decides how its row is drawn.
     */
    private class CategoryAdapter extends BaseAdapter {

        private List<Object> items;

        private CategoryAdapter(List<Object> items) {
            this.items = items;
        }

        /**
         * Replaces the list reference instead of copying it and redraws at once; callers pass a
         * freshly built list each time.
         */
        public void updateItems(List<Object> items) {
            this.items = items;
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
            CategoryHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_popup_location, null);
                holder = new CategoryHolder();
                holder.leftView = (TextView) convertView.findViewById(R.id.tv_location_left);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_location_name);
                holder.iconView = (ImageView) convertView.findViewById(R.id.iv_right_icon);
                convertView.setTag(holder);
            } else {
                holder = (CategoryHolder) convertView.getTag();
            }
            // Each item is checked by runtime type. An item of any other type is drawn unselected,
            // because isChecked stays false.
            Object obj = items.get(position);
            boolean isChecked = false;
            if (obj instanceof HouseQueryCondition.DistanceBean.ListBeanDistance) {
                holder.nameView.setText(((HouseQueryCondition.DistanceBean.ListBeanDistance) obj).getName());
                isChecked = ((HouseQueryCondition.DistanceBean.ListBeanDistance) obj).isCurrentSelect();
                holder.iconView.setVisibility(View.GONE);
            } else if (obj instanceof AreaDistrictBean) {
                holder.nameView.setText(((AreaDistrictBean) obj).getName());
                isChecked = ((AreaDistrictBean) obj).isCurrentSelect();
                // Area and subway row 0 hide the arrow because tapping it confirms at once.
                // Distance rows never show the arrow, since they have no children.
                if (position == 0) {
                    holder.iconView.setVisibility(View.GONE);
                } else {
                    holder.iconView.setVisibility(View.VISIBLE);
                }
            } else if (obj instanceof SubwayBean) {
                holder.nameView.setText(((SubwayBean) obj).getName());
                isChecked = ((SubwayBean) obj).isCurrentSelect();
                if (position == 0) {
                    holder.iconView.setVisibility(View.GONE);
                } else {
                    holder.iconView.setVisibility(View.VISIBLE);
                }
            }

            // Unlike column one, an unselected row hides its left bar with GONE, so the bar gives
            // up its space.
            if (isChecked) {
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f5f5));
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
                holder.iconView.setImageResource(R.mipmap.icon_right_triangle);
                holder.leftView.setVisibility(View.VISIBLE);
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                holder.iconView.setImageResource(R.mipmap.icon_right_triangle_gray);
                holder.leftView.setVisibility(View.GONE);
            }

            return convertView;
        }

        class CategoryHolder {
            private TextView leftView;
            private TextView nameView;
            private ImageView iconView;
        }
    }

    /**
     * Column-three adapter over sub-district or station beans. Each row is a single text whose
     * color is the only sign of selection.
     */
    private class SecondLevelAdapter extends BaseAdapter {

        private List<Object> items;

        private SecondLevelAdapter(List<Object> items) {
            this.items = items;
        }

        public void updateItems(List<Object> items) {
            this.items = items;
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
            SecondLevelHolder holder;
            if (convertView == null) {
                // Uses the text-only row layout, unlike the other two columns, which share the
                // layout with a left bar and an icon.
                convertView = View.inflate(context, R.layout.item_popup_text, null);
                holder = new SecondLevelHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(holder);
            } else {
                holder = (SecondLevelHolder) convertView.getTag();
            }

            // Items of any other type keep whatever text and color the reused row had before.
            Object obj = items.get(position);
            if (obj instanceof AreaDistrictBean) {
                holder.nameView.setText(((AreaDistrictBean) obj).getName());
                if (((AreaDistrictBean) obj).isCurrentSelect()) {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
                } else {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                }
            } else if (obj instanceof SubwayBean.Station) {
                holder.nameView.setText(((SubwayBean.Station) obj).getName());
                if (((SubwayBean.Station) obj).isCurrentSelect()) {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
                } else {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                }
            }
            return convertView;
        }

        class SecondLevelHolder {
            private TextView nameView;
        }
    }
}
