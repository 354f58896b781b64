/*
 * Shows the message tab: two summary rows for collections and appointments, a customer-service
 * entry, and a container of message rows built from menu entries. refreshData asks the presenter
 * for every section each time the tab becomes visible. The MessageContract.View callbacks below
 * either write a tip into a TextView, or store data in fields that the click handlers pass on
 * later. The view depends on presenter.setViewAndModel having run in setupRootView before any load
 * call. It also depends on the host activity being MainActivity, which forwards incoming messages
 * to this fragment.
 */
package com.rensavio.yuduoduo.message.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.manager.CallHelper;
import com.rensavio.yuduoduo.base.BaseFragment;
import com.rensavio.yuduoduo.bean.BillBean;
import com.rensavio.yuduoduo.bean.CollectEditHouseRes;
import com.rensavio.yuduoduo.bean.EventsBean;
import com.rensavio.yuduoduo.bean.JpushBean;
import com.rensavio.yuduoduo.bean.RecomHouseBean;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.message.contract.MessageContract;
import com.rensavio.yuduoduo.message.model.MessageModel;
import com.rensavio.yuduoduo.message.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MessageFragment extends BaseFragment<MessagePresenter, MessageModel>
    implements MessageContract.View {
  @BindView(R.id.base_toolbar)
  RelativeLayout mBaseToolbar;

  @BindView(R.id.mine_recent_collect_tv)
  TextView mRecentCollectTv;

  @BindView(R.id.msg_last_house_tv)
  TextView mLastHouseTv;

  @BindView(R.id.jpush_ll)
  LinearLayout jpush_ll;

  /**
   * Three caches that are cleared and refilled in place by showBills, showEvents and
   * showRecommended. A row's click handler reads the field when it is tapped, so a tap before any
   * data has arrived opens the list screen with an empty list.
   */
  ArrayList<BillBean> billList = new ArrayList<>();
  ArrayList<EventsBean> eventsList = new ArrayList<>();
  ArrayList<RecomHouseBean> recomHouseList = new ArrayList<>();

  private Handler mHandler;

  /**
   * Stays null until showCollects runs and is passed on unchanged to CollectActivity, so that
   * screen may receive null.
   */
  private CollectEditHouseRes collectHouseRes = null;

  @Override
  protected void setupRootView() {
    // Must run before lazyLoad or refreshData, since both call into the presenter.
    presenter.setViewAndModel(this, model);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_tab_message;
  }

  @Override
  protected void lazyLoad(Bundle savedInstanceState) {
    // Pads the toolbar by the status-bar height so its content sits below the status bar. The cast
    // that follows throws ClassCastException unless the host activity is MainActivity.
    mBaseToolbar.setPadding(0, DeviceUtils.getStatusBarHeight(activity), 0, 0);
    ((MainActivity) getActivity())
        .setMessageCallback(
            new MainActivity.MessageCallback() {
              @Override
              public void onMessageReceived(String message) {
                // Each incoming message reloads only the collection data; the other sections wait
                // for the next refreshData.
                presenter.loadCollects();
              }
            });
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // Only the change to visible triggers a refresh. With onResume, this also covers tab switches
    // done by hide/show, which do not resume the fragment.
    if (!hidden) {
      refreshData();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshData();
  }

  private void refreshData() {
    // Appointment and bill loads run only for a logged-in user. Otherwise both summary rows show a
    // "view after login" prompt instead.
    if (AccountManager.getInstance().isLogin()) {
      presenter.loadAppointments();
      presenter.loadBills();
    } else {
      mRecentCollectTv.setText("登录后查看");
      mLastHouseTv.setText("登录后查看");
    }
    // These four loads run whether or not the user is logged in.
    presenter.loadEvents();
    presenter.loadJpush();
    presenter.loadRecommended();
    presenter.loadCollects();
  }

  /** 收藏房源点击 */
  @OnClick(R.id.collect_rl)
  protected void collectClick() {
    // A user who is not logged in is sent to the login flow instead of the collection screen.
    if (AccountManager.getInstance().isLogin()) {
      CollectActivity.start(getActivity(), collectHouseRes);
    } else {
      AccountManager.getInstance().login(getActivity());
    }
  }

  /** 我的预约点击 */
  @OnClick(R.id.appointment_rl)
  protected void appointmentClick() {
    if (AccountManager.getInstance().isLogin()) {
      launchActivity(MyAppointMentActivity.class);
    } else {
      AccountManager.getInstance().login(getActivity());
    }
  }

  /** 客服点击 */
  @OnClick(R.id.service_rl)
  protected void serviceClick() {
    // The consult screen opens only while a network connection exists; otherwise a toast explains
    // why nothing happened.
    if (NetworkUtils.isConnected(activity)) {
      CallHelper.getInstance().startConsult(getActivity(), null, null);
    } else {
      showToast(getString(R.string.not_connected_network));
    }
  }

  @Override
  public void onMessage(String msg) {
    showToast(msg);
  }

  @Override
  public void showCollectTip(String msg) {
    mRecentCollectTv.setText(msg);
  }

  @Override
  public void showCollects(CollectEditHouseRes listBeans) {
    collectHouseRes = listBeans;
  }

  @Override
  public void showAppointmentTip(String msg) {
    mLastHouseTv.setText(msg);
  }

  @Override
  public void showBills(List<BillBean> listBeans) {
    // A null list keeps the previous contents; a non-null list, even an empty one, replaces them.
    if (listBeans != null) {
      billList.clear();
      billList.addAll(listBeans);
    }
  }

  @Override
  public void showEvents(List<EventsBean> listBeans) {
    if (listBeans != null) {
      eventsList.clear();
      eventsList.addAll(listBeans);
    }
  }

  @Override
  public void showRecommended(List<RecomHouseBean> List) {
    if (List != null) {
      recomHouseList.clear();
      recomHouseList.addAll(List);
    }
  }

  @Override
  public void showJpush(List<JpushBean> List) {
    // Clears the container on every call so repeated loads do not stack rows. A null or empty list
    // leaves it empty with no divider.
    jpush_ll.removeAllViews();
    if (List != null && List.size() > 0) {
      for (JpushBean bean : List) {
        // Rows follow the order of the incoming list. Names other than the three shown add
        // nothing, and a name that appears twice adds two rows.
        if ("热门活动".equals(bean.getMenuName())) {
          addJpushItem(
              bean,
              new JpushItemListener() {
                @Override
                public void onAction() {
                  EventsListActivity.start(activity, eventsList);
                }
              });
        }
        if ("待缴账单".equals(bean.getMenuName())) {
          addJpushItem(
              bean,
              new JpushItemListener() {
                @Override
                public void onAction() {
                  BillListActivity.start(activity, billList);
                }
              });
        }
        if ("推荐房源".equals(bean.getMenuName())) {
          addJpushItem(
              bean,
              new JpushItemListener() {
                @Override
                public void onAction() {
                  RecomHouseListActivity.start(activity, recomHouseList);
                }
              });
        }
      }

      // One 10 dp divider in the line colour goes after all rows, and only when at least one entry
      // arrived.
      View v = new View(activity);
      v.setBackgroundColor(getResources().getColor(R.color.line_color));
      LinearLayout.LayoutParams p =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              DeviceUtils.dip2px(activity, 10.0F));
      jpush_ll.addView(v, p);
    }
  }

  /**
   * Inflates a row with no parent, so the layout params are supplied in addView. The same
   * menu-name match that chose the click action here picks the title, subtitle, icon and badge
   * count, which is read from AccountManager. A row is appended last, after those already in
   * jpush_ll.
   */
  private void addJpushItem(JpushBean bean, JpushItemListener listener) {
    LinearLayout.LayoutParams p =
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    View v = LayoutInflater.from(activity).inflate(R.layout.frag_msg_jpush_item, null);
    TextView recommend_txt = (TextView) v.findViewById(R.id.recommend_txt);
    TextView msg_recommend_tv = (TextView) v.findViewById(R.id.msg_recommend_tv);
    ImageView recommend_icon = (ImageView) v.findViewById(R.id.recommend_icon);

    if ("热门活动".equals(bean.getMenuName())) {
      recommend_txt.setText("热门活动");
      msg_recommend_tv.setText("跟着安家乐一起来参加活动吧");
      recommend_icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_msg_game));
      showBadge(recommend_icon, AccountManager.getInstance().getEventsCount());
    } else if ("待缴账单".equals(bean.getMenuName())) {
      recommend_txt.setText("待缴账单");
      msg_recommend_tv.setText("请查看您的账单");
      recommend_icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_msg_bill));
      showBadge(recommend_icon, AccountManager.getInstance().getBillCount());
    } else if ("推荐房源".equals(bean.getMenuName())) {
      recommend_txt.setText("推荐房源");
      msg_recommend_tv.setText("安家乐为您推荐的优质房源");
      recommend_icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_msg_recommend));
      showBadge(recommend_icon, AccountManager.getInstance().getRecomHouseCount());
    }

    v.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            listener.onAction();
          }
        });
    jpush_ll.addView(v, p);
  }

  /** 在图标上显示数量角标 */
  private void showBadge(ImageView image, int count) {
    QBadgeView badge = new QBadgeView(activity);
    badge
        .bindTarget(image)
        .setBadgeNumber(count)
        .setBadgeTextSize(10.0F, true)
        .setGravityOffset(0.0F, true)
        .setBadgePadding(2.5F, true)
        .setShowShadow(false);
  }

  /**
   * Action run when a message row is tapped; each row supplies its own implementation, which opens
   * the matching list screen.
   */
  public interface JpushItemListener {
    void onAction();
  }
}
