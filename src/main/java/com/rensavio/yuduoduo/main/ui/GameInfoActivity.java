/*
 * Shows one fishing game's details and is the entry point for signing up to it. launch passes the
 * game id as an extra. When the device is online and the id is positive, initData asks the
 * presenter to load the detail. The detail comes back through showDetail, which fills the banner,
 * texts, formatted fee and counts, and sets the join button from the activity status.
 * showGameList, when given a non-empty list, disables that button and shows the user's
 * registration state. A join tap opens login or GameApplyActivity, and a successful sign-up makes
 * onActivityResult rerun initData to reload.
 */
package com.rensavio.yuduoduo.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.ItemWithEntry;
import com.galvirix.imageloader.ImageLoaderUtils;
import com.galvirix.imageloader.RequestPresets;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.GameBean;
import com.rensavio.yuduoduo.bean.GameDetailBean;
import com.rensavio.yuduoduo.main.contract.GameInfoContract;
import com.rensavio.yuduoduo.main.model.GameInfoModel;
import com.rensavio.yuduoduo.main.presenter.GameInfoPresenter;
import com.rensavio.yuduoduo.mine.ui.CommonWebViewActivity;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Describe 钓鱼比赛->活动详情
 */
public class GameInfoActivity extends BaseActivity<GameInfoPresenter, GameInfoModel> implements GameInfoContract.View {

    /**
     * Same key string as the extra in GameApplyActivity.
     */
    private static String EXTRA_GAME = "game_active";

    @BindView(R.id.game_info_pic)
    ImageView game_info_pic;
    @BindView(R.id.to_game_detail)
    TextView to_game_detail;
    @BindView(R.id.game_info_content)
    TextView game_info_content;
    @BindView(R.id.game_price)
    ItemWithEntry game_price;
    @BindView(R.id.game_place)
    ItemWithEntry game_place;
    @BindView(R.id.game_time)
    ItemWithEntry game_time;
    @BindView(R.id.game_user_count)
    ItemWithEntry game_user_count;
    @BindView(R.id.game_join_count)
    ItemWithEntry game_join_count;
    @BindView(R.id.join_game_tv)
    TextView join_game_tv;
    private boolean loaded = false;
    private Long gameId;
    private Bundle bundle;
    /**
     * Set by showDetail; until then, tapping the detail link does nothing.
     */
    private String activityUrl;
    /**
     * 0 or 1 lets the user sign up and 2 means the game has ended; only showDetail sets it.
     */
    private int activityStatus;

    /**
     * Uses plain startActivity because this screen returns no result, so a Context is enough here.
     */
    public static void launch(Context context, Long gameId) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_GAME, gameId);
        Intent intent = new Intent(context, GameInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("活动信息");
        toolbar.setLeftFinishActivity(this);
        toolbar.setSplitLineVisibile(false);
    }

    @Override
    protected void initData() {
        // When offline, only the no-network state is shown and the extras are not read, so gameId
        // keeps its earlier value.
        if (!NetworkUtils.isConnected(this)) {
            showNoNetworkState();
        } else {
            if (getIntent().getExtras() != null)
                bundle = getIntent().getExtras();
            if (bundle != null) {
                gameId = bundle.getLong(EXTRA_GAME, -1);
                // The -1 default keeps a missing id from reaching loadDetail.
                if (gameId > 0)
                    presenter.loadDetail(gameId);
            }
            // Content is shown before the detail arrives; showDetail fills the views later.
            showContentState();
        }
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_info;
    }

    @OnClick({R.id.to_game_detail, R.id.join_game_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_game_detail:
                // Opens only after showDetail has stored a non-empty URL.
                if (!TextUtils.isEmpty(activityUrl)) {
                    CommonWebViewActivity.start(this, activityUrl, "活动说明", 2, "" + gameId, 1);
                }
                break;
            case R.id.join_game_tv:
                if (!AccountManager.getInstance().isLoggedIn()) {
                    AccountManager.getInstance().startLogin(this);
                } else {
                    // Started for a result with request code 0, which onActivityResult below
                    // checks.
                    GameApplyActivity.launch(this, gameId);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public void showDetail(GameDetailBean detailBean) {
        if (detailBean != null) {
            ImageLoaderUtils.load(game_info_pic, detailBean.getBigBanner(), RequestPresets.createSourceOptions(R.mipmap.icon_default_house_list, R.mipmap.icon_default_house_list));
            game_info_content.setText(detailBean.getActivityTitle());
            game_place.setDes(detailBean.getActivityAddress());
            // The begin and end time strings are joined with a hyphen.
            game_time.setDes(detailBean.getActivityBeginTimeString() + "-" + detailBean.getActivityEndTimeString());
            // Two decimals, rounded half up: a fee of 30 gives "30.00元", which is 6 characters
            // long.
            String str = new BigDecimal(detailBean.getActityRegistrationFee()).setScale(2, BigDecimal.ROUND_HALF_UP) + "元";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff2727"));
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            // For "30.00元", redSpan covers indexes 0 to 4 (the number) and blackSpan covers index
            // 5 (the currency character).
            spannableStringBuilder.setSpan(redSpan, 0, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(blackSpan, str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            game_price.setDesSpanStrBuilder(spannableStringBuilder);
            game_user_count.setDes(detailBean.getActivityPeopleNum() + "人");
            game_join_count.setDes(detailBean.getRegisteredNum() + "人");
            activityUrl = detailBean.getActivityUrl();
            // A status other than 0, 1 or 2 leaves the button's text, clickability and background
            // as they were.
            activityStatus = detailBean.getActivityStatus();
            // 0、1：可报名；2：已结束
            if (activityStatus == 0 || activityStatus == 1) {
                join_game_tv.setText("立即报名");
                join_game_tv.setClickable(true);
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.draw_login_tv_shape);
                join_game_tv.setBackground(drawable);
            } else if (activityStatus == 2) {
                join_game_tv.setText("已结束");
                join_game_tv.setClickable(false);
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.draw_login_tv_shape_light);
                join_game_tv.setBackground(drawable);
            }
        }
    }

    @Override
    public void showGameList(List<GameBean> gameBeanList) {
        if (gameBeanList != null && gameBeanList.size() > 0) {
            // Any non-empty list disables the button, whatever the status. Whichever of showDetail
            // and showGameList runs last decides the button's state.
            join_game_tv.setClickable(false);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.draw_login_tv_shape_light);
            join_game_tv.setBackground(drawable);
            // Only the first entry's registration status picks the text; a status other than 0, 1
            // or 2 keeps the previous text, although the button stays disabled.
            if (gameBeanList.get(0).getRegistrationStatus() == 0)
                join_game_tv.setText("报名审核中");
            else if (gameBeanList.get(0).getRegistrationStatus() == 1)
                join_game_tv.setText("报名成功");
            else if (gameBeanList.get(0).getRegistrationStatus() == 2)
                join_game_tv.setText("报名审核未通过");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reruns initData, which re-reads the id and reloads the detail so the counts and the
        // button reflect the new sign-up.
        if (requestCode == 0 && resultCode == GameApplyActivity.RESULT_APPLY) {
            initData();
        }
    }
}
