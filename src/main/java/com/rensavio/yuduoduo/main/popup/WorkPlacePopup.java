/*
 * Collects input for two kinds of house search on separate tabs: a work search with one location,
 * a transport mode and a commute time, and a couple search with two locations. Tapping a place
 * field asks the listener to pick a location for type 0, 1 or 2. The caller then hands the result
 * back through setWorkLocation, setBoyLocation or setGirlLocation. The search buttons check that
 * the needed locations are set before calling the listener. The radio groups keep transportMode
 * and commuteTime current.
 */
package com.rensavio.yuduoduo.main.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvirix.common.utils.ToastUtils;
import com.galvirix.common.widget.razerdp.basepopup.BasePopupWindow;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.LocationBean;
import com.rensavio.yuduoduo.main.adapter.MapHouseListAdapter;

public class WorkPlacePopup extends BasePopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * onClick calls this listener without a null check for search and place taps, so it has to be
     * set before the popup is shown.
     */
    private WorkPlaceListener listener;
    private TextView workPlaceText;
    private TextView boyWorkPlaceText;
    private TextView girlWorkPlaceText;

    //交通工具
    private RadioGroup outTypeGroup;
    private RadioButton workRadio;
    private RadioButton rideRadio;
    private RadioButton busRadio;
    private RadioButton carRadio;
    //通勤时间
    private RadioGroup timeTypeGroup;
    private RadioButton tenMinuteRadio;
    private RadioButton twentyMinuteRadio;
    private RadioButton thirtyMinuteRadio;

    private LocationBean workLocation;
    private LocationBean boyLocation;
    private LocationBean girlLocation;
    /**
     * Both defaults of 1 are the codes onCheckedChanged gives to the walk button and the
     * ten-minute button. They stay in force until a group reports a change.
     */
    private int transportMode = 1;
    private int commuteTime = 1;

    private TextView workHouseTab;
    private TextView coupleHouseTab;
    /**
     * Assigned in onCreateContentView. initViews reads it, so that method must have run before the
     * constructor calls initViews.
     */
    private View contentView;
    private View workContent;
    private View coupleContent;
    private MapHouseListAdapter adapter;

    /**
     * A tab of 0 opens the work tab, and any other value opens the couple tab.
     */
    public WorkPlacePopup(Context context,int tab) {
        super(context);
        this.initViews(tab);

    }

    private void initViews(int tab) {
        // These base-class switches keep the popup open on touches outside it. It then closes
        // through its hide views or dismiss().
        setAllowDismissWhenTouchOutside(false);
        setAllowInterceptTouchEvent(false);
        workContent = contentView.findViewById(R.id.work_content);
        coupleContent = contentView.findViewById(R.id.compain_content);

        contentView.findViewById(R.id.map_work_place).setOnClickListener(this);
        contentView.findViewById(R.id.work_search).setOnClickListener(this);
        contentView.findViewById(R.id.work_house).setOnClickListener(this);
        contentView.findViewById(R.id.couple_house).setOnClickListener(this);
        //hide
        contentView.findViewById(R.id.map_couple_pop_hide).setOnClickListener(this);
        //work_place
        workPlaceText = (TextView) contentView.findViewById(R.id.map_work_place);
        boyWorkPlaceText = (TextView) contentView.findViewById(R.id.boy_work_place);
        girlWorkPlaceText = (TextView) contentView.findViewById(R.id.girl_work_place);


        outTypeGroup = (RadioGroup) contentView.findViewById(R.id.pop_rg_out_type);
        workHouseTab = (TextView) contentView.findViewById(R.id.work_house);
        coupleHouseTab = (TextView) contentView.findViewById(R.id.couple_house);
        workRadio = (RadioButton) contentView.findViewById(R.id.work);
        rideRadio = (RadioButton) contentView.findViewById(R.id.ride);
        busRadio = (RadioButton) contentView.findViewById(R.id.bus);
        carRadio = (RadioButton) contentView.findViewById(R.id.car);

        timeTypeGroup = (RadioGroup) contentView.findViewById(R.id.pop_rg_time_type);
        tenMinuteRadio = (RadioButton) contentView.findViewById(R.id.ten_minute);
        twentyMinuteRadio = (RadioButton) contentView.findViewById(R.id.twenty_minute);
        thirtyMinuteRadio = (RadioButton) contentView.findViewById(R.id.thirty_minute);



        outTypeGroup.setOnCheckedChangeListener(this);
        timeTypeGroup.setOnCheckedChangeListener(this);

        contentView.findViewById(R.id.boy_work_place).setOnClickListener(this);
        contentView.findViewById(R.id.girl_work_place).setOnClickListener(this);
        contentView.findViewById(R.id.compain_search).setOnClickListener(this);




        // This tab styling repeats the couple_house and work_house cases in onClick. A change to
        // the colours or drawables has to be made in all three places.
        if(tab == 0) {
            workHouseTab.setTextColor(getContext().getResources().getColor(R.color.white));
            workHouseTab.setBackground(getContext().getResources().getDrawable(R.drawable.draw_yellow_btn_left_corner));
            coupleHouseTab.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            coupleHouseTab.setBackground(getContext().getResources().getDrawable(R.drawable.draw_white_btn_right_corner));

            workContent.setVisibility(View.VISIBLE);
            coupleContent.setVisibility(View.GONE);
        } else {

            workHouseTab.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            workHouseTab.setBackground(getContext().getResources().getDrawable(R.drawable.draw_white_btn_left_corner));
            coupleHouseTab.setTextColor(getContext().getResources().getColor(R.color.white));
            coupleHouseTab.setBackground(getContext().getResources().getDrawable(R.drawable.draw_yellow_btn_right_corner));

            workContent.setVisibility(View.GONE);
            coupleContent.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The location must not be null, since its address is read directly. Storing it is what lets
     * the work_search check pass.
     */
    public void setWorkLocation(LocationBean location){
        workLocation = location;
        workPlaceText.setText(location.getAddress());
    }

    public void setBoyLocation(LocationBean location){
        this.boyLocation = location;
        boyWorkPlaceText.setText(location.getAddress());
    }
    public void setGirlLocation(LocationBean location){
        this.girlLocation = location;
        girlWorkPlaceText.setText(location.getAddress());
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.pop_map_work_house);
        return contentView;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * map_pop_hide is handed to the base class as the dismiss view. The couple tab's own hide
     * view, map_couple_pop_hide, is handled in onClick instead.
     */
    @Override
    protected View onInitDismissClickView() {
        return findViewById(R.id.map_pop_hide);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_couple_pop_hide:
                dismiss();
                break;
            // Without a work location, a toast asks for one and the method returns before reaching
            // the listener.
            case R.id.work_search:
                if(this.workLocation == null) {
                    ToastUtils.show(getContext(), "请输入您的工作地点");
                    return;
                }
                listener.onWorkSearch(workLocation, transportMode, commuteTime);
                break;
            // The two checks run in order, so only one toast appears per tap, and the boy's
            // location is checked first.
            case R.id.compain_search:
                if(this.boyLocation == null) {
                    ToastUtils.show(getContext(), "请选择男方地点");
                    return;
                }
                if(this.girlLocation == null) {
                    ToastUtils.show(getContext(), "请选择女方地点");
                    return;
                }
                listener.onCoupleSearch(boyLocation, girlLocation);
                break;
            case R.id.couple_house:
                workHouseTab.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                workHouseTab.setBackground(getContext().getResources().getDrawable(R.drawable.draw_white_btn_left_corner));
                coupleHouseTab.setTextColor(getContext().getResources().getColor(R.color.white));
                coupleHouseTab.setBackground(getContext().getResources().getDrawable(R.drawable.draw_yellow_btn_right_corner));

                workContent.setVisibility(View.GONE);
                coupleContent.setVisibility(View.VISIBLE);
                break;
            case R.id.work_house:
                workHouseTab.setTextColor(getContext().getResources().getColor(R.color.white));
                workHouseTab.setBackground(getContext().getResources().getDrawable(R.drawable.draw_yellow_btn_left_corner));
                coupleHouseTab.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                coupleHouseTab.setBackground(getContext().getResources().getDrawable(R.drawable.draw_white_btn_right_corner));

                workContent.setVisibility(View.VISIBLE);
                coupleContent.setVisibility(View.GONE);
                break;
            // Place type codes are 0 for the work location, 1 for the boy's location and 2 for the
            // girl's. The caller relies on these codes to pick the matching setter.
            case R.id.map_work_place:
                listener.onPlaceTypeSelected(0);
                break;
            case R.id.boy_work_place:
                listener.onPlaceTypeSelected(1);
                break;
            case R.id.girl_work_place:
                listener.onPlaceTypeSelected(2);
                break;
        }
    }


    public WorkPlaceListener getListener() {
        return listener;
    }

    public void setListener(WorkPlaceListener listener) {
        this.listener = listener;
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The switch reads the group's current checked id rather than the checkedId argument. Both
        // radio groups share this handler, and each id belongs to only one group, so choosing the
        // bus button sets transportMode to 3 and leaves commuteTime alone. A cleared group reports
        // no matching id and changes nothing.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.work:
                transportMode = 1;
                break;
            case R.id.ride:
                transportMode = 2;
                break;
            case R.id.bus:
                transportMode = 3;
                break;
            case R.id.car:
                transportMode = 4;
                break;
            case R.id.ten_minute:
                commuteTime = 1;
                break;
            case R.id.twenty_minute:
                commuteTime = 2;
                break;
            case R.id.thirty_minute:
                commuteTime = 3;
                break;
        }
    }

    /**
     * onWorkSearch receives transportMode as out_type (1 to 4) and commuteTime as time_type (1 to
     * 3), using the codes set in onCheckedChanged.
     */
    public interface WorkPlaceListener {
        void onPlaceTypeSelected(int type);
        void onWorkSearch(LocationBean location, int out_type, int time_type);
        void onCoupleSearch(LocationBean boy, LocationBean girl);
    }

}
