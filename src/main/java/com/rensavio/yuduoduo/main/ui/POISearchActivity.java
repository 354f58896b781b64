/*
 * Lets the user pick a workplace by typing. Each non-empty edit to the search box asks for keyword
 * suggestions within 上海, and the returned keys fill the list. Tapping a row runs a city POI search
 * for that key. The Baidu search clients made in initSearchModules all report back to this
 * activity through its listener methods. The suggestionKeys list is shared by the suggestion
 * callback, the adapter and the row click handler. A usable POI result is packed into a
 * LocationBean and returned under the "workplace" extra with a result code picked by
 * workplaceType, and the activity finishes; failures only show a toast.
 */
package com.rensavio.yuduoduo.main.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.galvirix.common.utils.SoftInputUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.LocationBean;
import com.rensavio.yuduoduo.main.adapter.PoiListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作地点搜索：输入关键字获取联想结果，点击后在上海市内检索 POI 并返回位置
 */
public class POISearchActivity extends BaseActivity implements
        OnGetGeoCoderResultListener,
        OnGetPoiSearchResultListener,
        OnGetSuggestionResultListener {


    @BindView(R.id.poi_searchkey)
    protected EditText mPoiSearchKey;
    @BindView(R.id.poi_recycle)
    protected RecyclerView mRecyclerView;

    /**
     * Starts with null data and is handed suggestionKeys in onGetSuggestionResult.
     */
    private PoiListAdapter poiAdapter;
    /**
     * The three search clients start as null, are created in initSearchModules and are destroyed
     * in onDestroy.
     */
    private GeoCoder geoCoder = null;
    private PoiSearch poiSearch = null;
    private SuggestionSearch suggestionSearch = null;
    /**
     * Read from the "location_intent" extra in initData; it picks both the hint text and the
     * result code set in onGetPoiResult.
     */
    private int workplaceType = 0;    // 0: 用户 ， 1： 男方 ， 2：女方


    /**
     * Cleared and refilled in place and given to the adapter as its data, so a row position
     * indexes the same key that row shows.
     */
    private List<String> suggestionKeys = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi_search;
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected void initView() {


        // The shared toolbar is hidden; the layout's own back_img button closes the page through
        // onClick.
        toolbar.setVisibility(View.GONE);
        // 进入页面时弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        initSearchModules();
    }

    @OnClick({R.id.back_img})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

        }
    }


    /**
     * 初始化地图搜索模块
     */
    private void initSearchModules() {

        // Each client registers this activity as its listener, so answers arrive in the on*Result
        // methods below.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // No rows appear until the first suggestion answer calls setData.
        poiAdapter = new PoiListAdapter(this, R.layout.item_poi_list, null);
        mRecyclerView.setAdapter(poiAdapter);
        poiAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View itemView, int position) {
                // Hides the keyboard, then searches the tapped key as a POI in 上海, first page
                // (pageNum 0); the answer comes back in onGetPoiResult.
                SoftInputUtils.hideSoftInput(POISearchActivity.this);
                poiSearch.searchInCity(new PoiCitySearchOption()
                        .city("上海")
                        .keyword(suggestionKeys.get(position))
                        .pageNum(0)
                        .scope(1));

            }
        });

        mPoiSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, for example after clearing the box, sends no request and leaves the
                // old suggestions in the list.
                if (s.length() <= 0) {
                    return;
                }
                // Every keystroke sends a new request; answers come back asynchronously in
                // onGetSuggestionResult, which replaces the whole list.
                suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                        .keyword(s.toString())
                        .city("上海"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            // Falls back to 0 when the extra is absent; values other than 0, 1 or 2 keep the
            // layout's own hint.
            workplaceType = getIntent().getIntExtra("location_intent", 0);
            if (workplaceType == 0) {
                mPoiSearchKey.setHint("请输入您的工作地点");
            } else if (workplaceType == 1) {
                mPoiSearchKey.setHint("请输入男方工作地点");
            } else if (workplaceType == 2) {
                mPoiSearchKey.setHint("请输入女方工作地点");
            }
        }


    }


    /**
     * On success only a toast with the place's name and address is shown; nothing is stored or
     * returned.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        //获取Place详情页检索结果
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "暂无法获取当前定位，请重新输入…", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        // A null or empty detail list is treated like an error; otherwise one toast is shown per
        // non-null entry.
        if (poiDetailSearchResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "暂无法获取当前定位，请重新输入…", Toast.LENGTH_SHORT).show();
        } else {
            List<PoiDetailInfo> poiDetailInfoList = poiDetailSearchResult.getPoiDetailInfoList();
            if (null == poiDetailInfoList || poiDetailInfoList.isEmpty()) {
                Toast.makeText(this, "暂无法获取当前定位，请重新输入…", Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < poiDetailInfoList.size(); i++) {
                PoiDetailInfo poiDetailInfo = poiDetailInfoList.get(i);
                if (null != poiDetailInfo) {
                    Toast.makeText(this, poiDetailInfo.getName() + ": " + poiDetailInfo.getAddress(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // A null answer or null suggestion list keeps the current rows unchanged.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        suggestionKeys.clear();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            // Null keys are skipped, so row positions count only the kept keys.
            if (info.key != null)
                suggestionKeys.add(info.key);
        }
        poiAdapter.setData(suggestionKeys);

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // On success the geocoded address and coordinates are returned with result code 11001 and
        // the activity finishes.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址有误或不存在
            Toast.makeText(this, "暂无法获取当前定位，请重新输入…", Toast.LENGTH_LONG).show();
        } else {
            LocationBean locationBean = new LocationBean();
            locationBean.setAddress(result.getAddress());
            locationBean.setLatitude(result.getLocation().latitude);
            locationBean.setLongitude(result.getLocation().longitude);

            Intent intent = new Intent();
            intent.putExtra("workplace", locationBean);
            setResult(11001, intent);
            finish();

        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Only shows the address and adcode in a toast; no result is set.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //定位不准确
            Toast.makeText(this, "暂无法获取当前定位，请重新输入…", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, result.getAddress() + " adcode: " + result.getAdcode(), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result or RESULT_NOT_FOUND shows a toast and stops; other error codes fall
        // through to the checks below.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "暂无法获取当前定位，请重新输入…", Toast.LENGTH_LONG).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            PoiInfo poi = null;
            // Takes the first non-null POI that has a location; for example, if the first entry
            // lacks a location and the second has one, the second is used.
            for (PoiInfo info : result.getAllPoi()) {
                if (info != null && info.getLocation() != null) {
                    poi = info;
                    break;
                }
            }
            if (poi == null) {
                Toast.makeText(this, "暂无法获取当前定位，请重新输入…", Toast.LENGTH_LONG).show();
                return;
            }
            LocationBean locationBean = new LocationBean();
            // Only the first POI with a location is used, and its name, not its address, is stored as the address.
            locationBean.setAddress(poi.getName());
            locationBean.setLatitude(poi.getLocation().latitude);
            locationBean.setLongitude(poi.getLocation().longitude);

            Intent intent = new Intent();
            intent.putExtra("workplace", locationBean);
            // Type 0 returns 11001, type 1 returns 11002 and type 2 returns 11003; any other value
            // sets no result, but the activity still finishes.
            if (workplaceType == 0) {
                setResult(11001, intent);
            } else if (workplaceType == 1) {
                setResult(11002, intent);
            } else if (workplaceType == 2) {
                setResult(11003, intent);
            }
            finish();

            return;
        }
        // Error codes other than NO_ERROR, RESULT_NOT_FOUND and AMBIGUOUS_KEYWORD end here with no
        // message.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // Cities A and B give 在A,B,找到结果, because every city name is followed by a comma, the
            // last one included.
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(this, strInfo, Toast.LENGTH_LONG)
                    .show();

        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }


    @Override
    protected void onDestroy() {
        // Releases each search client before the superclass teardown; this assumes
        // initSearchModules ran, since the fields start as null.
        geoCoder.destroy();
        poiSearch.destroy();
        suggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
