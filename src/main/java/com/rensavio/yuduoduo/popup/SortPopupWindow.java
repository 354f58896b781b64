/*
 * A full-screen popup lists sort options from a list of beans and colors the one flagged as
 * current. Tapping a row marks only that bean as current, reports its position to the listener and
 * closes the popup. The constructor inflates the layout, finds the views in initViews and then
 * attaches the listeners. Each time the popup closes, the two optional header labels get the
 * up-triangle icon and the theme text color.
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
import com.rensavio.yuduoduo.bean.HouseQuerySortBean;
import com.rensavio.yuduoduo.callback.OnItemSelectListener;

import java.util.List;

/**
 * 排序弹框
 */
public class SortPopupWindow extends BasePopupWindow2{

    private View contentView;
    private Context context;
    private ListView listView;
    private View spaceView;
    private SortAdapter adapter;
    /**
     * Held by reference, so the item click sets each selection flag on the caller's own beans and
     * the choice is still there the next time the list is shown.
     */
    private List<HouseQuerySortBean> sortItems;
    private OnItemSelectListener onItemSelectListener;

    public SortPopupWindow(Context context, List<HouseQuerySortBean> sortItems, final TextView firstView, final TextView secondView, OnItemSelectListener onItemSelectListener){
        this.context=context;
        this.sortItems=sortItems;
        this.onItemSelectListener=onItemSelectListener;
        contentView= LayoutInflater.from(context).inflate(R.layout.layout_common_popup,null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Must run before setListeners, which attaches listeners to the listView and spaceView
        // found here.
        initViews();

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // The alpha_50_black color fills the full-screen popup behind the list.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.alpha_50_black)));
        update();

        setListeners(firstView,secondView);

    }

    private void initViews(){
        listView=(ListView) contentView.findViewById(R.id.lv_common_popup);
        spaceView=contentView.findViewById(R.id.v_space);

        adapter=new SortAdapter();
        listView.setAdapter(adapter);
    }

    private void setListeners(final TextView firstView, final TextView secondView){

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no items there is nothing to mark, so the tap is ignored and the popup
                // stays open.
                if(sortItems==null||sortItems.size()==0){
                    return;
                }
                // Every other flag is cleared so exactly one bean stays selected; for example,
                // tapping position 2 of 4 leaves items 0, 1 and 3 false and item 2 true.
                for(int i=0;i<sortItems.size();i++){
                    HouseQuerySortBean bean = sortItems.get(i);
                    if(i==position){
                        bean.setCurrentSelect(true);
                    }else{
                        bean.setCurrentSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Passes the row index, which matches the bean's index in sortItems.
                onItemSelectListener.onItemSelected(position);
                dismiss();
            }
        });

        // Tapping the space view closes the popup without changing the selection.
        spaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs on every dismissal, including the one after a row tap, so the header labels are
        // reset whether or not a choice was made.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(firstView!=null){
                    setArrowIcon(firstView,R.mipmap.icon_up_triangle);
                }

                if(secondView!=null){
                    setArrowIcon(secondView,R.mipmap.icon_up_triangle);
                }

            }
        });
    }

    /**
     * If the drawable cannot be loaded, the label's icon and color are left unchanged.
     */
    private void setArrowIcon(TextView textView,int resId){
        Drawable nav_up = ContextCompat.getDrawable(context, resId);
        if(nav_up!=null) {
            // setCompoundDrawables uses the bounds set here as they are, so they are taken from
            // the drawable's minimum size; the icon goes on the right side.
            nav_up.setBounds(0,0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            textView.setCompoundDrawables(null,null,nav_up,null);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
        }
    }

    private class SortAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null list shows an empty menu instead of throwing.
            return sortItems!=null?sortItems.size():0;
        }

        @Override
        public Object getItem(int position) {
            return sortItems!=null?sortItems.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; the holder is stored as
            // the tag so reused rows skip the findViewById lookups.
            if(convertView==null){
                holder=new ViewHolder();
                convertView= View.inflate(context, R.layout.item_popup_text,null);
                holder.itemLayout=(LinearLayout) convertView.findViewById(R.id.popup_window_item);
                holder.textView=(TextView)convertView.findViewById(R.id.tv_text);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }

            if(sortItems!=null&&sortItems.size()>0){
                // The selected row's text uses the theme color and every other row uses
                // color_999999.
                boolean isLightBg=sortItems.get(position).isCurrentSelect();
                holder.itemLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                holder.textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                holder.textView.setText(sortItems.get(position).getSortType());
                if(isLightBg){
                    holder.textView.setTextColor(SortPopupWindow.this.context.getResources().getColor(R.color.color_theme_ffa000));
                }else{
                    holder.textView.setTextColor(SortPopupWindow.this.context.getResources().getColor(R.color.color_999999));
                }
            }
            return convertView;
        }

        class ViewHolder{
            private LinearLayout itemLayout;
            private TextView textView;
        }
    }
}
