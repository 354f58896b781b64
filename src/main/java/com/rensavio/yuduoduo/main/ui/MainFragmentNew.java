/*
 * Shows the home tab: a banner and five horizontal lists (discounted houses, whole-rental houses,
 * shared-rental houses, housekeepers and rental events), all filled from a presenter. initView
 * pairs the presenter with this view and model, finds the views, and gives each adapter a list
 * that the fragment owns. It also sets up click, scroll and pull-to-refresh handlers. loadData
 * runs whenever the fragment becomes visible or the user pulls to refresh, and fires six presenter
 * requests. Results come back through the show* callbacks, which refill the shared lists in place,
 * or hide a section when its data is null. onViewClicked sends the fixed entry buttons to search,
 * map, list or web screens.
 */
package com.rensavio.yuduoduo.main.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.galvirix.banner.Banner;
import com.galvirix.banner.listener.OnBannerListener;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.galvirix.common.widget.ServicePhoneDialog;
import com.galvirix.common.widget.roundconner.ViewStyleSetter;
import com.galvirix.refresh.SmartRefreshLayout;
import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshLoadmoreListener;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.base.BaseFragment;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.HouseActiveBean;
import com.rensavio.yuduoduo.bean.HouseKeeperBean;
import com.rensavio.yuduoduo.bean.RentalEventBean;
import com.rensavio.yuduoduo.bean.RentalEventResBean;
import com.rensavio.yuduoduo.bean.WebBean;
import com.rensavio.yuduoduo.main.adapter.EntirerentialAdapter;
import com.rensavio.yuduoduo.main.adapter.HouseKeeperAdapter;
import com.rensavio.yuduoduo.main.adapter.HousePreferentialAdapter;
import com.rensavio.yuduoduo.main.adapter.RentalEventAdapter;
import com.rensavio.yuduoduo.main.adapter.SharedRentialAdapter;
import com.rensavio.yuduoduo.main.contract.MainNewContract;
import com.rensavio.yuduoduo.main.model.MainNewModel;
import com.rensavio.yuduoduo.main.presenter.MainNewPresenter;
import com.rensavio.yuduoduo.mine.ui.CommonWebViewActivity;
import com.rensavio.yuduoduo.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentNew extends BaseFragment<MainNewPresenter, MainNewModel>
    implements MainNewContract.View {

  private RecyclerView rentalEventRecycler;

  /**
   * Reloads every section each time the fragment becomes visible, so returning to this tab always
   * fetches all data again.
   */
  @Override protected void onBecomeVisible() {
    loadData();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_tab_main_new;
  }

  /**
   * Image URLs for the banner; created on the first showBanners call, then cleared and refilled on
   * later calls, so the same list instance is reused.
   */
  private List<String> bannerImages;
  private HousePreferentialAdapter preferentialAdapter;    //优惠房源列表
  private EntirerentialAdapter entireRentalAdapter;          //新上推荐列表
  private SharedRentialAdapter sharedRentalAdapter;        //热门推荐列表
  private HouseKeeperAdapter housekeeperAdapter;          //管家列表
  private RentalEventAdapter rentalEventAdapter;            // 最新活动
  private SmartRefreshLayout refreshLayout;
  private MyScrollView scrollView;
  private Banner banner;
  private LinearLayout topSearchLayout;
  private RelativeLayout topSearchBar;
  private ImageView serviceImage;
  private LinearLayout fixationLayout;
  private RecyclerView preferentialHouseRecycler;           //优惠房源列表
  private LinearLayout preferentialHouseLayout;
  private LinearLayout entireRentalLayout;
  private LinearLayout sharedRentalLayout;
  private LinearLayout housekeeperLayout;                    //明星管家
  private RecyclerView entireRentalRecycler;
  private RecyclerView sharedRentalRecycler;
  private RecyclerView housekeeperRecycler;
  private LinearLayout rentalEventLayout;                   //租房活动
  private RelativeLayout rentalEventEntry;
  private TextView rentalEventTitle;




  /**
   * Backing lists handed to the adapters in initView; the show* callbacks clear and refill these
   * same instances, so adapters and click handlers read current data. They start empty, so the
   * size checks in the click handlers ignore taps before the first load.
   */
  private List<HouseActiveBean> preferentialHouses=new ArrayList<>();
  private List<HouseActiveBean> entireRentals=new ArrayList<>();
  private List<HouseActiveBean> sharedRentals=new ArrayList<>();
  private List<HouseKeeperBean> housekeepers=new ArrayList<>();
  private List<RentalEventBean> rentalEvents=new ArrayList<>();

  @SuppressLint("ClickableViewAccessibility") @Override
  protected void initView(View view) {
     // Must run before loadData, because every load request and every show* callback goes through
     // this presenter pairing.
     presenter.setViewAndModel(this, model);
    refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srL_tab_main_refresh);
    // Only pull-to-refresh is used; the onLoadmore handler below is empty.
    refreshLayout.setEnableLoadmore(false);
    scrollView = view.findViewById(R.id.sv_my_scroll_view);
    banner = (Banner) view.findViewById(R.id.v_tab_main_banner);

    topSearchLayout = view.findViewById(R.id.ll_top_search);
    topSearchBar = view.findViewById(R.id.rl_tab_main_top_search);  //let topSearchLayout just make the space for StatusBar
    serviceImage = view.findViewById(R.id.tv_tab_main_service);
    fixationLayout = view.findViewById(R.id.ll_fixation_show);
    preferentialHouseRecycler  = view.findViewById(R.id.rv_preferential_house);    //优惠房源列表
    entireRentalRecycler = view.findViewById(R.id.rv_entire_rental);               //新上推荐列表
    sharedRentalRecycler = view.findViewById(R.id.rv_shared_rental);                 //热门推荐列表
    housekeeperLayout = view.findViewById(R.id.ll_star_housekeeper);                 //管家list
    housekeeperRecycler = view.findViewById(R.id.rv_star_housekeeper);               //管家list
    preferentialHouseLayout = view.findViewById(R.id.ll_discounts_house_list);
    entireRentalLayout = view.findViewById(R.id.ll_entire_rental);                     //新上推荐布局
    sharedRentalLayout = view.findViewById(R.id.ll_shared_rental);             //热门推荐布局
    rentalEventRecycler = view.findViewById(R.id.rv_rental_event);                 //租房活动
    rentalEventLayout = view.findViewById(R.id.ll_rental_event);
    rentalEventEntry = view.findViewById(R.id.rl_rental_event);
    rentalEventTitle = view.findViewById(R.id.tv_rental_event);





    // Top padding equal to the status bar height keeps the search bar from sitting under the
    // status bar.
    topSearchLayout.setPadding(0, DeviceUtils.getStatusBarHeight(activity), 0, 0);

    // Every list scrolls horizontally; the three house lists share the same item layout, and each
    // adapter receives its fragment-owned list.
    preferentialHouseRecycler.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
    preferentialAdapter=new HousePreferentialAdapter(activity, R.layout.item_house_preferential_list,preferentialHouses);
    preferentialHouseRecycler.setAdapter(preferentialAdapter);

    entireRentalRecycler.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
    entireRentalAdapter=new EntirerentialAdapter(activity, R.layout.item_house_preferential_list,entireRentals);
    entireRentalRecycler.setAdapter(entireRentalAdapter);

    sharedRentalRecycler.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
    sharedRentalAdapter = new SharedRentialAdapter(activity, R.layout.item_house_preferential_list,sharedRentals);
    sharedRentalRecycler.setAdapter(sharedRentalAdapter);

    housekeeperRecycler.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
    housekeeperAdapter=new HouseKeeperAdapter(activity, R.layout.item_housekeeper_list,housekeepers);
    housekeeperRecycler.setAdapter(housekeeperAdapter);
    // Adds a white divider of margin_size_15 between housekeeper cards.
    housekeeperRecycler.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.HORIZONTAL,R.dimen.margin_size_15,R.color.white));

    rentalEventRecycler.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
    rentalEventAdapter= new RentalEventAdapter(activity,R.layout.item_rential_event,rentalEvents);
    rentalEventRecycler.setAdapter(rentalEventAdapter);

    // Fetched once and mutated on every scroll; the cast requires the search bar's parent to be a
    // LinearLayout.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSearchBar.getLayoutParams();
    scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
      @Override
      public void onScrolled(int scrollY) {      //实现头部渐变效果
        // Scroll offset is scaled against the fixed layout's top (integer math); e.g. top 510 and
        // scrollY 40 give alpha 40*255/510 = 20.
        int alpha = scrollY * 255 / fixationLayout.getTop();
        // Assuming dip2px(12) = 24, dip2px(15) = 30 and a 48-px service icon: alpha 20 gives right
        // margin -20 and bottom margin 30-20 = 10; alpha 50 gives right -50 and bottom 0; at 72 or
        // more the right margin stays at -72, so the bar stops growing.
        if (alpha >= DeviceUtils.dip2px(activity, 12) + serviceImage.getWidth()) {
          layoutParams.setMargins(0, 0, -(DeviceUtils.dip2px(activity, 12) + serviceImage.getWidth()), 0);
        } else if (alpha >= DeviceUtils.dip2px(activity, 15)) {
          layoutParams.setMargins(0, 0, -alpha, 0);
        } else {
          layoutParams.setMargins(0, 0, -alpha, DeviceUtils.dip2px(activity, 15) - alpha);
        }
        topSearchBar.setLayoutParams(layoutParams);
      }
    });

    /*********************优惠房源列表点击**************************/
    preferentialAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        // Guards an empty list so get(position) is never called before data arrives; position
        // indexes the same list that the adapter shows.
        if (preferentialHouses == null || preferentialHouses.size() == 0) {
          return;
        }
        // Opens house detail with the tapped item's house id, room id and discounted price.
        HouseDetailWebActivity.start(activity,preferentialHouses.get(position).getHouseId(),preferentialHouses.get(position).getRoomId(),preferentialHouses.get(position).getPriceAfterDiscount());

      }
    });
    /*********************新上推荐列表点击**************************/

    entireRentalAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (entireRentals == null || entireRentals.size() == 0) {
          return;
        }
        // Same detail flow as the discounted list, reading from entireRentals.
        HouseDetailWebActivity.start(activity,entireRentals.get(position).getHouseId(),entireRentals.get(position).getRoomId(),entireRentals.get(position).getPriceAfterDiscount());

      }
    });

   /*********************热门推荐列表点击**************************/
    sharedRentalAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (sharedRentals == null || sharedRentals.size() == 0) {
          return;
        }
        // Same detail flow, reading from sharedRentals.
        HouseDetailWebActivity.start(activity,sharedRentals.get(position).getHouseId(),sharedRentals.get(position).getRoomId(),sharedRentals.get(position).getPriceAfterDiscount());

      }
    });
   /*********************管家列表点击**************************/
    housekeeperAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (housekeepers == null || housekeepers.size() == 0) {
          return;
        }
        // Skips null entries and entries with no phone number, so the confirm dialog always has a
        // number to show and dial.
        if (housekeepers.get(position)==null||TextUtils.isEmpty(housekeepers.get(position).getMobile())){
          return;
        }
        ServicePhoneDialog.show(getActivity(),"请确认是否拨打"+housekeepers.get(position).getMobile()+"?",housekeepers.get(position).getMobile());


      }
    });
    /*********************租房活动点击**************************/

    rentalEventAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (rentalEvents == null || rentalEvents.size() == 0) {
          return;
        }
        if (rentalEvents.get(position)==null){
          return;
        }
        // Both URLs are built from the same event id: the first is loaded in the web view, the
        // second goes into the share data.
        String mEventUrl = "https://wap.rentals.example/#/app-activity-detail?activityId=" + rentalEvents.get(position).getId();
        String mShareUrl = "https://wap.rentals.example/#/activity-detail?activityId=" + rentalEvents.get(position).getId();
        // Carries the event title, subtitle, image and share URL for sharing from the web screen.
        WebBean mWebBeans=new WebBean();
        mWebBeans.setmShareTitle(rentalEvents.get(position)
            .getTitle());
        mWebBeans.setmShareDes(rentalEvents.get(position)
            .getSubTitle());
        mWebBeans.setmShareImg(rentalEvents.get(position)
            .getShareImage());
        mWebBeans.setmShareUrl(mShareUrl);
        CommonWebViewActivity.start(activity,mEventUrl,rentalEvents.get(position).getTitle(),2,mWebBeans);

      }
    });

    // 刷新数据
    refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh runs the same full load that becoming visible does.
        loadData();
      }
      @Override public void onLoadmore(RefreshLayout refreshLayout) {
      }
    });


  }

  private void loadData() {
    // Offline: show a toast and end any running refresh so the indicator does not stay up. The
    // null check covers a call made before initView has assigned refreshLayout.
    if (!NetworkUtils.isConnected(activity)) {
      showToast("您当前未连接到网络");
      if (refreshLayout != null) {
        refreshLayout.finishRefresh();
      }
      return;
    }
    // Rounds the banner corners with radius 5, only on Lollipop and above; the setter is rebuilt
    // on every load.
    final ViewStyleSetter bannerStyle = new ViewStyleSetter(banner);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      bannerStyle.setRound(5f);
    }
    // Six separate requests are fired. Each answer arrives later through its own show* callback,
    // in an order this method does not control.
    presenter.loadBanners();
    presenter.loadActiveHouses();
    presenter.loadNewHouses();
    presenter.loadHotHouses();
    presenter.loadHouseKeepers();
    presenter.loadRentalEvent();
    // The section title depends on the account: "租客活动" when isMajordomo is false, "房东活动" when it
    // is true.
    if (!AccountManager.getInstance().isMajordomo()){
      rentalEventTitle.setText("租客活动");
    }else {
        rentalEventTitle.setText("房东活动");
    }

  }

  @OnClick({R.id.ll_top_search, R.id.tv_entire_tenancy, R.id.tv_joint_rent, R.id.tv_trust, R.id.tv_online_service, R.id.rl_preferential_house,
      R.id.tv_tab_main_service, R.id.main_recommend_img, R.id.main_active_img, R.id.rl_entire_rental, R.id.rl_shared_rental, R.id.housekeeper_main_img, R.id.clean_main_img, R.id.repair_main_img,R.id.rl_rental_event})
  public void onViewClicked(View view) {
    // Link opened for main_recommend_img.
    String url = "https://wap.rentals.example/#/recommend?tag=app&activityID=8&userid=";
    // Several ids lead to the same target: tv_entire_tenancy and rl_entire_rental start the same
    // search, as do tv_joint_rent and rl_shared_rental; tv_online_service and tv_tab_main_service
    // both open the map. Each case id must also appear in the @OnClick list above, or its click
    // never reaches this method.
    switch (view.getId()) {
      case R.id.ll_top_search:
        launchActivity(SearchActivity.class); //顶部搜索
        break;
      case R.id.tv_entire_tenancy:    //整租
        SearchResultActivity.start(activity,"","2","","tag_type");
        break;
      case R.id.tv_joint_rent:    //合租
        SearchResultActivity.start(activity,"","1","","tag_type");
        break;
      case R.id.tv_trust:   //托管
        SearchResultActivity.start(activity,"","1","","tag_discount");
        break;
      case R.id.tv_online_service:
        launchActivity(MapHouseActivity.class);
        break;
      case R.id.rl_preferential_house:   //优惠房源查看更多
        SearchResultActivity.start(activity,"","1","","tag_discount");
        break;
      case R.id.tv_tab_main_service:
        launchActivity(MapHouseActivity.class);
        break;
      case R.id.main_recommend_img:    //邀请新用户
        CommonWebViewActivity.start(getActivity(),url,"邀请新用户");
        break;
      case R.id.main_active_img:         //房屋托管
        String ac = "https://wap.rentals.example/#/housingCommissioned";
        CommonWebViewActivity.start(getActivity(),ac,"房屋托管");
        break;
      case R.id.rl_entire_rental:    //整租
       SearchResultActivity.start(activity,"","2","","tag_type");
        break;
      case R.id.rl_shared_rental:    //合租
        SearchResultActivity.start(activity,"","1","","tag_type");
        break;
      case R.id.housekeeper_main_img:         //管家
        String keeper = "https://wap.rentals.example/#/service?type=complain";
        CommonWebViewActivity.start(getActivity(),keeper,"管家");
        break;
      case R.id.clean_main_img:         //保洁
        String clean = "https://wap.rentals.example/#/service?type=cleanup";
        CommonWebViewActivity.start(getActivity(),clean,"保洁");
        break;
      case R.id.repair_main_img:         //维修
        String repair = "https://wap.rentals.example/#/service?type=repair";
        CommonWebViewActivity.start(getActivity(),repair,"维修");
        break;
      case R.id.rl_rental_event:
        launchActivity(RentalEventListActivity.class);     //租房活动列表
        break;
    }
  }

  /**
   * Fills the discounted-house section (preferentialHouses). Null hides the section; an empty list
   * keeps it visible with no items. Unlike the next three callbacks, it does not end the refresh.
   */
  @Override
  public void showHotHouses(List<HouseActiveBean> houses) {
    if (houses == null) {
      preferentialHouseLayout.setVisibility(View.GONE);
      return;
    }
    preferentialHouseLayout.setVisibility(View.VISIBLE);
    preferentialHouses.clear();
    preferentialHouses.addAll(houses);
    preferentialAdapter.setData(preferentialHouses);
  }

  /**
   * Reuses bannerImages for the pic of each banner entry. Empty or null input still starts the
   * banner with an empty list and no click listener.
   */
  @Override public void showBanners(final List<BannerBean> banners) {

    if (bannerImages == null) {
      bannerImages = new ArrayList<>();
    } else {
      bannerImages.clear();
    }
    if (banners == null || banners.size() == 0) {
      banner.setImages(bannerImages).start();
      return;
    }
    for (BannerBean item : banners) {
      bannerImages.add(item.getPic());
    }
    // The offscreen page limit equals the image count, so every page stays loaded; the listener
    // reads the final banners parameter, so positions map directly to entries.
    banner.setImages(bannerImages).setRoundConner(5).setIsCacheBannerImage(false).setIndicatorGravity(6)
        .setOffscreenPageLimit(bannerImages.size()).setOnBannerListener(new OnBannerListener() {
      @Override public void OnBannerClick(int position) {
        if (banners.size() == 0) return;
        // Type 2 opens the entry's URL in the web view, passing its title and its flow id as a
        // string. Type 3 opens an in-app screen chosen by its URL. Any other type does nothing.
        int type = banners.get(position).getJumpType();
        if (type == 2) {
          String url_type = banners.get(position).getUrl();
          CommonWebViewActivity.start(activity,url_type,banners.get(position).getTitle(),2,banners.get(position).getFlowId()+"");
          return;
        }else if (type == 3){     //为3   跳转到app页面
          if (TextUtils.isEmpty(banners.get(position).getUrl())){
            return;
          }
          // "Activity" is tested first, so a URL containing both markers opens GameInfoActivity
          // with the entry's activity id. A URL with neither marker does nothing.
          if (banners.get(position).getUrl().contains("Activity")){
            GameInfoActivity.launch(activity,Long.valueOf(banners.get(position).getActivityId()));
          }else if (banners.get(position).getUrl().contains("HouseDiscount")){
            SearchResultActivity.start(activity,"","1","","tag_discount");
          }
          return;
        }
      }
    }).setDelayTime(6000).start();
  }

  @Override
  public void showActiveHouses(List<HouseActiveBean> houses) {
    // This method, showNewHouses and showHouseKeepers each end the refresh, so the indicator stops
    // at whichever of the three answers first.
    refreshLayout.finishRefresh();
    if (houses == null) {
      entireRentalLayout.setVisibility(View.GONE);
      return;
    }
    // Fills the whole-rental section (entireRentals). Null hides it; an empty list keeps it
    // visible with no items.
    entireRentalLayout.setVisibility(View.VISIBLE);
    entireRentals.clear();
    entireRentals.addAll(houses);
    entireRentalAdapter.setData(entireRentals);
  }

  @Override
  public void showNewHouses(List<HouseActiveBean> houses) {
    refreshLayout.finishRefresh();
    if (houses == null) {
      sharedRentalLayout.setVisibility(View.GONE);
      return;
    }
    // Fills the shared-rental section; null hides it, as in the other house sections.
    sharedRentalLayout.setVisibility(View.VISIBLE);   //热门推荐数据源
    sharedRentals.clear();
    sharedRentals.addAll(houses);
    sharedRentalAdapter.setData(sharedRentals);
  }

  @Override
  public void showHouseKeepers(List<HouseKeeperBean> list){
    refreshLayout.finishRefresh();
    if (list == null) {
      housekeeperLayout.setVisibility(View.GONE);
      return;
    }
    // Null hides the housekeeper section; otherwise the list is replaced in place.
    housekeeperLayout.setVisibility(View.VISIBLE);
    housekeepers.clear();
    housekeepers.addAll(list);
    housekeeperAdapter.setData(housekeepers);
  }


  @Override
  public void showRentalEvent(RentalEventResBean resBean){
    // Unlike the house sections, an empty event list hides this section as well. This callback
    // does not end the refresh.
    if (resBean == null) {
      rentalEventLayout.setVisibility(View.GONE);
      return;
    }
    if (resBean.getData() == null || resBean.getData().size() == 0) {
      rentalEventLayout.setVisibility(View.GONE);
      return;
    }
    rentalEventLayout.setVisibility(View.VISIBLE);
    rentalEvents.clear();
    rentalEvents.addAll(resBean.getData());
    rentalEventAdapter.setData(rentalEvents);
  }
  /**
   * Left empty; loading is driven by onBecomeVisible and pull-to-refresh instead.
   */
  @Override protected void lazyLoad(Bundle savedInstanceState) {

  }

  /**
   * Messages from the presenter are shown to the user as a toast.
   */
  @Override
  public void onMessage(String message) {
    showToast(message);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }


}
