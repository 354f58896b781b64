/*
 * Search screen with a keyword box, recent searches read from shared preferences, and hot plate
 * and hot housing estate tags supplied by the presenter. Every choice except a recent tag is first
 * saved to search history. It then either goes back to the caller with result code 11004 when the
 * screen was opened for map search, or opens SearchResultActivity. Each tag list is built as
 * TextViews inside a FlowLayout, and all tags share one set of layout params. onResume rebuilds
 * the recent list, so history saved on other screens shows up on return.
 */
package com.rensavio.yuduoduo.main.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.bean.SearchTagBean;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.utils.SharePreferencesUtil;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.utils.ToastUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.HotPlateBean;
import com.rensavio.yuduoduo.main.contract.SearchContract;
import com.rensavio.yuduoduo.main.model.SearchModel;
import com.rensavio.yuduoduo.main.presenter.SearchPresenter;
import com.rensavio.yuduoduo.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter, SearchModel> implements SearchContract.View {
    @BindView(R.id.tv_hot_plate)//热门板块
    TextView tv_hot_plate;
    @BindView(R.id.tv_hot_housing_estate)//热门楼盘
    TextView tv_hot_housing_estate;

    @BindView(R.id.ll_top_search)
    LinearLayout llTopSearch;
    @BindView(R.id.ll_search_top)
    LinearLayout ll_search_top;

    @BindView(R.id.fl_recent_search_tag)
    FlowLayout flRecentSearchTag;

    @BindView(R.id.fl_hot_plate)//热门板块
    FlowLayout flHotPlate;
    @BindView(R.id.fl_hot_housing_estate)//热门楼盘
    FlowLayout flHotHousingEstate;

    @BindView(R.id.iv_search_back)
    ImageView iv_search_back;
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.clear_search_ll)
    LinearLayout clearSearchLl;
    @BindView(R.id.ll_recent_search)
    LinearLayout llRecentSearch;


    /**
     * Shared by every tag view in all three flow layouts; setMargins takes pixels, so the 15
     * margins are not density-scaled.
     */
    LinearLayout.LayoutParams tagLayoutParams;

    /**
     * Read from the "mapSearch" extra in initData. When true, selections are returned to the
     * caller instead of opening SearchResultActivity.
     */
    private boolean isMapSearch = false;

    /**
     * Presenter messages are ignored on this screen.
     */
    @Override
    public void onMessage(String message) {

    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        toolbar.setVisibility(View.GONE);
        //状态栏高度适配
        llTopSearch.setPadding(0, DeviceUtils.getStatusBarHeight(SearchActivity.this),0,0);

        tagLayoutParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        tagLayoutParams.setMargins(15,15,15,15);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while text is present; clearing through
                // clear_search_ll sets empty text, which hides it again here.
                if (s.length() > 0) {
                    clearSearchLl.setVisibility(View.VISIBLE);
                } else {
                    clearSearchLl.setVisibility(View.GONE);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is also accepted, so an Enter key that reports no specific action still
                // runs the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    String key=et_search.getText().toString().trim();
                    // A typed search is stored with empty search id and region and the "tag_key"
                    // tag, the same form recent-tag taps later replay.
                    StringUtils.saveSearchHistory(SearchActivity.this,key,"","","tag_key");
                    if (isMapSearch){
                        Intent intent = new Intent();
                        intent.putExtra("mapsearch",key);
                        // In map mode the trimmed keyword goes back under "mapsearch" with result
                        // code 11004, and this screen closes.
                        setResult(11004,intent);
                        finish();
                    }else{
                        SearchResultActivity.start(SearchActivity.this,key,"","","tag_key");
                    }
                    // Returning true consumes the action; other action ids return false and are
                    // left to default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        if (!NetworkUtils.isConnected(this)) {
            //无网络
            showNoNetworkState();
            return;
        }
        // isMapSearch is read only after the network check, so when offline it stays false and no
        // lists are loaded.
        if(getIntent()!=null){
            isMapSearch = getIntent().getBooleanExtra("mapSearch",false);
        }
        showContentState();
        // Each list arrives later through showRecommendPlates or showHotPlates; their order of
        // arrival does not matter because each fills its own layout.
        presenter.loadRecommendPlates();
        presenter.loadHotPlates();
        refreshRecentSearch();
    }


    @OnClick({R.id.iv_search_back, R.id.iv_recent_search_close,R.id.clear_search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.clear_search_ll:
                et_search.setText("");
                break;
            // Saving an empty list wipes the stored history, and refreshRecentSearch then reads it
            // back empty and keeps the section hidden.
            case R.id.iv_recent_search_close:
                llRecentSearch.setVisibility(View.GONE);
                SharePreferencesUtil.saveSearchTagList(this,new ArrayList<>());
                refreshRecentSearch();
                ToastUtils.show(this, "清除成功");
                break;
        }
    }

    /**
     * 刷新最近搜索数据
     */
    private void refreshRecentSearch() {
        // Skips the rebuild if the flow layout is not bound yet.
        if (flRecentSearchTag == null) {
            return ;
        }
        List<SearchTagBean>  recentTags = SharePreferencesUtil.getSearchTagList(this);
        if (recentTags != null && recentTags.size() > 0) {
            //移除之前的view
            flRecentSearchTag.removeAllViews();
            llRecentSearch.setVisibility(View.VISIBLE);
            for (int i = 0; i < recentTags.size(); i++) {
                final TextView view = new TextView(this);
                view.setText(recentTags.get(i).getName());
                view.setTextSize(14);
                view.setPadding(14, 5, 14, 5);
                view.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                view.setBackground(ContextCompat.getDrawable(this, R.drawable.draw_search_tag_bg_shape));
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A recent tag replays all four stored values, so a keyword or area search
                        // reopens in the same form. This path ignores isMapSearch and does not
                        // save history again.
                        SearchResultActivity.start(SearchActivity.this,
                                recentTags.get(position).getName(),
                                recentTags.get(position).getSearchId(),
                                recentTags.get(position).getRegionid(),
                                recentTags.get(position).getTag());
                    }
                });
                flRecentSearchTag.addView(view, tagLayoutParams);
            }
        } else {
            llRecentSearch.setVisibility(View.GONE);
        }
    }


    /**
     * 加载热门板块
     */
    @Override
    public void showHotPlates(final List<HotPlateBean> hotPlates) {
        // Unlike refreshRecentSearch, nothing is removed first, so a second delivery appends a
        // second set of tags.
        if (hotPlates != null && hotPlates.size() != 0) {
            tv_hot_plate.setVisibility(View.VISIBLE);
            for (int i = 0; i < hotPlates.size(); i++) {
                final TextView view = new TextView(this);
                view.setText(hotPlates.get(i).getName());
                view.setTextSize(14);
                view.setPadding(14, 5, 14, 5);
                view.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                view.setBackground(ContextCompat.getDrawable(this, R.drawable.draw_search_tag_bg_shape));
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The plate is stored as an area search: its ID goes in the region slot
                        // with the "tag_area" tag, and the name is saved for display.
                        StringUtils.saveSearchHistory(SearchActivity.this,hotPlates.get(position).getName(),"",hotPlates.get(position).getID()+"","tag_area");
                        if (isMapSearch){
                            Intent intent = new Intent();
                            intent.putExtra("mapsearch",hotPlates.get(position).getName());
                            // Map mode also returns the plate's ID under "mapsearchId", next to
                            // its name.
                            intent.putExtra("mapsearchId",hotPlates.get(position).getID());
                            setResult(11004,intent);
                            finish();
                        }else{
                            // The results search passes an empty keyword and relies only on the
                            // region ID and the "tag_area" tag.
                            SearchResultActivity.start(SearchActivity.this,
                                  "",
                                  "",
                                hotPlates.get(position).getID()+"","tag_area");
                        }
                    }
                });
                flHotPlate.addView(view, tagLayoutParams);
            }
        } else {
            tv_hot_plate.setVisibility(View.GONE);
        }
    }

    /**
     * 热门楼盘
     */

    @Override
    public void showRecommendPlates(final List<HotPlateBean> recommendPlates) {
        if (recommendPlates != null && recommendPlates.size() != 0) {
            tv_hot_housing_estate.setVisibility(View.VISIBLE);
            for (int i = 0; i < recommendPlates.size(); i++) {
                final TextView view = new TextView(this);
                view.setText(recommendPlates.get(i).getName());
                view.setTextSize(14);
                view.setPadding(14, 5, 14, 5);
                view.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                view.setBackground(ContextCompat.getDrawable(this, R.drawable.draw_search_tag_bg_shape));
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An estate tag is handled like a typed keyword: only its name is saved
                        // and sent, with the "tag_key" tag.
                        StringUtils.saveSearchHistory(SearchActivity.this,recommendPlates.get(position).getName(),"","","tag_key");
                        if(isMapSearch){
                            Intent intent = new Intent();
                            intent.putExtra("mapsearch",recommendPlates.get(position).getName());
                            setResult(11004,intent);
                            finish();
                        }else{
                            SearchResultActivity.start(SearchActivity.this,recommendPlates.get(position).getName(),
                                    "",
                                    "","tag_key");
                        }
                    }
                });
                flHotHousingEstate.addView(view, tagLayoutParams);
            }
        } else {
            tv_hot_housing_estate.setVisibility(View.GONE);
        }

    }

    @Override
    protected boolean isTransparentBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here picks up searches saved while SearchResultActivity was on top.
        refreshRecentSearch();
    }

}
