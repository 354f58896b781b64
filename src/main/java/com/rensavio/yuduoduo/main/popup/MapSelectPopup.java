/*
 * Shows a full-screen popup with two tabs of map search inputs: a work tab with one work place, a
 * travel mode and a time limit, and a couple tab with two work places. setCallback must be called
 * before any tap, because the place fields and search buttons call the callback without a null
 * check. Tapping a place field only reports a code through onPlaceClick; a LocationBean enters
 * only through the three setters, which also show its address. The search buttons check the stored
 * locations, then pass them with the current radio choices to the callback.
 */
package com.rensavio.yuduoduo.main.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvirix.common.utils.ToastUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.LocationBean;
import com.rensavio.yuduoduo.main.adapter.MapHouseListAdapter;

public class MapSelectPopup extends PopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Inflated root of the popup; initViews finds every child view through it, so setupPopup must
     * run first.
     */
    private View popupView;

    private Context context;

    private Callback2 callback;

    private View workContent, companionContent;

    private TextView mapWorkPlace, boyWorkPlace, girlWorkPlace, workHouseButton, coupleHouseButton;

    /**
     * Stay null until the matching setter runs; the search buttons check them for null before
     * calling back.
     */
    private LocationBean workLocation, boyLocation, girlLocation;

    /**
     * Travel mode code set by onCheckedChanged: 1 for work, 2 for ride, 3 for bus, 4 for car; the
     * default 1 is sent if the group is never changed.
     */
    private int travelMode = 1;

    private MapHouseListAdapter adapter;

    private RadioButton workRadio, rideRadio, busRadio, carRadio,
            tenMinuteRadio, twentyMinuteRadio, thirtyMinuteRadio;

    private RadioGroup outTypeGroup, timeTypeGroup;

    /**
     * Time limit code: 1 for ten_minute, 2 for twenty_minute, 3 for thirty_minute; defaults to 1.
     */
    private int timeLimit = 1;

    public MapSelectPopup(Context context, int type) {

        super(context);

        // Stored before initViews, which reads colors and drawables through this context.
        this.context = context;

        setupPopup(context);

        initViews(type);
    }

    private void setupPopup(Context context) {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_map_work_house, null);

        setContentView(popupView);

        // Width and height both match the parent, so the background drawable set below covers the
        // whole window.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        setFocusable(true);

        setTouchable(true);

        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.alpha_50_black)));

        update();
    }

    private void initViews(int type) {

        workContent = popupView.findViewById(R.id.work_content);

        companionContent = popupView.findViewById(R.id.compain_content);

        popupView.findViewById(R.id.map_work_place).setOnClickListener(this);

        popupView.findViewById(R.id.work_search).setOnClickListener(this);

        popupView.findViewById(R.id.work_house).setOnClickListener(this);

        popupView.findViewById(R.id.couple_house).setOnClickListener(this);

        popupView.findViewById(R.id.map_couple_pop_hide).setOnClickListener(this);

        popupView.findViewById(R.id.map_pop_hide).setOnClickListener(this);

        mapWorkPlace = (TextView) popupView.findViewById(R.id.map_work_place);

        boyWorkPlace = (TextView) popupView.findViewById(R.id.boy_work_place);

        girlWorkPlace = (TextView) popupView.findViewById(R.id.girl_work_place);



        outTypeGroup = (RadioGroup) popupView.findViewById(R.id.pop_rg_out_type);

        workHouseButton = (TextView) popupView.findViewById(R.id.work_house);

        coupleHouseButton = (TextView) popupView.findViewById(R.id.couple_house);

        workRadio = (RadioButton) popupView.findViewById(R.id.work);

        rideRadio = (RadioButton) popupView.findViewById(R.id.ride);

        busRadio = (RadioButton) popupView.findViewById(R.id.bus);

        carRadio = (RadioButton) popupView.findViewById(R.id.car);



        timeTypeGroup = (RadioGroup) popupView.findViewById(R.id.pop_rg_time_type);

        tenMinuteRadio = (RadioButton) popupView.findViewById(R.id.ten_minute);

        twentyMinuteRadio = (RadioButton) popupView.findViewById(R.id.twenty_minute);

        thirtyMinuteRadio = (RadioButton) popupView.findViewById(R.id.thirty_minute);

        outTypeGroup.setOnCheckedChangeListener(this);

        timeTypeGroup.setOnCheckedChangeListener(this);

        popupView.findViewById(R.id.boy_work_place).setOnClickListener(this);

        popupView.findViewById(R.id.girl_work_place).setOnClickListener(this);

        popupView.findViewById(R.id.compain_search).setOnClickListener(this);

        // Type 0 opens on the work tab, and any other value opens on the couple tab; the styling
        // matches the work_house and couple_house branches of onClick.
        if (type == 0) {

            workHouseButton.setTextColor(context.getResources().getColor(R.color.white));

            workHouseButton.setBackground(context.getResources().getDrawable(R.drawable.draw_yellow_btn_left_corner));

            coupleHouseButton.setTextColor(context.getResources().getColor(R.color.color_333333));

            coupleHouseButton.setBackground(context.getResources().getDrawable(R.drawable.draw_white_btn_right_corner));

            workContent.setVisibility(View.VISIBLE);

            companionContent.setVisibility(View.GONE);

        } else {

            workHouseButton.setTextColor(context.getResources().getColor(R.color.color_333333));

            workHouseButton.setBackground(context.getResources().getDrawable(R.drawable.draw_white_btn_left_corner));

            coupleHouseButton.setTextColor(context.getResources().getColor(R.color.white));

            coupleHouseButton.setBackground(context.getResources().getDrawable(R.drawable.draw_yellow_btn_right_corner));

            workContent.setVisibility(View.GONE);

            companionContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * location must not be null, because its address is read at once; a stored value also lets
     * work_search proceed.
     */
    public void setWorkLocation(LocationBean location) {

        workLocation = location;

        mapWorkPlace.setText(workLocation.getAddress());
    }

    /**
     * Same rule as setWorkLocation; this and setGirlLocation must both have run before
     * compain_search calls back.
     */
    public void setBoyLocation(LocationBean location) {

        boyLocation = location;

        boyWorkPlace.setText(boyLocation.getAddress());
    }

    public void setGirlLocation(LocationBean location) {

        girlLocation = location;

        girlWorkPlace.setText(girlLocation.getAddress());
    }

    @Override
    public void onClick(View view) {
        // One listener serves all the views registered in initViews, switched on the view id.
        switch (view.getId()) {

            // Codes passed to onPlaceClick: 0 for the work place field, 1 for boy_work_place, 2
            // for girl_work_place.
            case R.id.map_work_place:
                callback.onPlaceClick(0);
                break;

            // Switching tabs changes only styling and visibility; locations, travel mode and time
            // limit chosen on either tab are kept.
            case R.id.work_house:
                workHouseButton.setTextColor(context.getResources().getColor(R.color.white));
                workHouseButton.setBackground(context.getResources().getDrawable(R.drawable.draw_yellow_btn_left_corner));

                coupleHouseButton.setTextColor(context.getResources().getColor(R.color.color_333333));
                coupleHouseButton.setBackground(context.getResources().getDrawable(R.drawable.draw_white_btn_right_corner));

                workContent.setVisibility(View.VISIBLE);
                companionContent.setVisibility(View.GONE);
                break;

            case R.id.couple_house:
                workHouseButton.setTextColor(context.getResources().getColor(R.color.color_333333));
                workHouseButton.setBackground(context.getResources().getDrawable(R.drawable.draw_white_btn_left_corner));

                coupleHouseButton.setTextColor(context.getResources().getColor(R.color.white));
                coupleHouseButton.setBackground(context.getResources().getDrawable(R.drawable.draw_yellow_btn_right_corner));

                workContent.setVisibility(View.GONE);
                companionContent.setVisibility(View.VISIBLE);
                break;

            case R.id.work_search:
                // Without a work location a toast is shown and the method returns before calling
                // back.
                if (null == workLocation) {

                    ToastUtils.show(context, "请输入您的工作地点");
                    return;
                }

                callback.onWorkSearch(workLocation, travelMode, timeLimit);
                break;



            case R.id.boy_work_place:
                callback.onPlaceClick(1);
                break;

            case R.id.girl_work_place:
                callback.onPlaceClick(2);
                break;

            case R.id.compain_search:

                // The boy location is checked first, so when both are missing only its prompt
                // appears.
                if (null == boyLocation) {
                    ToastUtils.show(context, "请输入男方工作地点");
                    return;
                }

                if (null == girlLocation) {
                    ToastUtils.show(context, "请输入女方工作地点");
                    return;
                }

                callback.onCompanionSearch(boyLocation, girlLocation);
                break;



            // Both hide buttons just dismiss; nothing stored is cleared, so showing this instance
            // again keeps earlier choices.
            case R.id.map_couple_pop_hide:
            case R.id.map_pop_hide:
                dismiss();
                break;
        }
    }

    public Callback2 getCallback() {
        return callback;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Receiver for the popup's events, set through setCallback.
     */
    public interface Callback2 {

        /**
         * type is 0, 1 or 2 for the work, boy and girl place fields.
         */
        void onPlaceClick(int type);

        /**
         * travelType is 1 to 4 and timeLimit 1 to 3, the codes held in travelMode and timeLimit.
         */
        void onWorkSearch(LocationBean bean, int travelType, int timeLimit);

        /**
         * Called only when both locations are non-null.
         */
        void onCompanionSearch(LocationBean boy, LocationBean girl);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Both radio groups share this listener; it reads the group's checked id instead of the
        // argument, and since the two groups use distinct ids one switch covers them. Choosing
        // bus, for example, sets travelMode to 3 and leaves timeLimit as it was. A cleared group
        // reports -1, which matches no case, so the last value stays.
        switch (radioGroup.getCheckedRadioButtonId()) {

            case R.id.bus:
                travelMode = 3;
                break;

            case R.id.car:
                travelMode = 4;
                break;

            case R.id.ride:
                travelMode = 2;
                break;

            case R.id.work:
                travelMode = 1;
                break;

            case R.id.ten_minute:
                timeLimit = 1;
                break;

            case R.id.thirty_minute:
                timeLimit = 3;
                break;

            case R.id.twenty_minute:
                timeLimit = 2;
                break;
        }
    }
}
