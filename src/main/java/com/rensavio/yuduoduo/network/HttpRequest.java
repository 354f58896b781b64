/*
 * Wraps the server's action-coded API. Each public endpoint method fills a parameter map, often
 * with the user id, open id or push registration id from AccountManager, and passes it with an
 * action code to one of the post overloads. The core post checks connectivity, then buildDataMap
 * adds the open id, encodes the parameters, signs them with an MD5 over agent, action, timestamp
 * and encoded payload, and submits them as a form to MobileApi.aspx through a freshly built
 * HttpUtils client. The response's return code then selects re-login, JSON parsing into the
 * callback's type as one object or a list, or an error message. One shared instance comes from
 * getDefault, and its mSubscription field is what cancelRequest stops.
 */
package com.rensavio.yuduoduo.network;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.common.net.callback.HttpCallback;
import com.common.net.exception.Exceptions;
import com.common.net.http.HttpUtils;
import com.common.net.mode.ResultBean;
import com.galvirix.common.utils.AppUtils;
import com.galvirix.common.utils.ClassUtils;
import com.galvirix.common.utils.JsonUtils;
import com.galvirix.common.utils.LogUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.utils.ToastUtils;
import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.application.AppContext;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.bean.AppointmentCleanEvaluationDetailBean;
import com.rensavio.yuduoduo.bean.AppointmentCleanStatusBean;
import com.rensavio.yuduoduo.bean.AreaDistrictBean;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.BenefitsBeanRes;
import com.rensavio.yuduoduo.bean.BillBean;
import com.rensavio.yuduoduo.bean.CleaningProjectBean;
import com.rensavio.yuduoduo.bean.CollectEditHouseRes;
import com.rensavio.yuduoduo.bean.CommonShareBean;
import com.rensavio.yuduoduo.bean.ComplaintAddBean;
import com.rensavio.yuduoduo.bean.ComplaintDetailBean;
import com.rensavio.yuduoduo.bean.ComplaintRes;
import com.rensavio.yuduoduo.bean.ComplaintStateBean;
import com.rensavio.yuduoduo.bean.ComplaintTypeBean;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.DiscountCouponResultBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.EvaluationDetailBean;
import com.rensavio.yuduoduo.bean.EventsBean;
import com.rensavio.yuduoduo.bean.GameBean;
import com.rensavio.yuduoduo.bean.GameDetailBean;
import com.rensavio.yuduoduo.bean.HotPlateBean;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.HouseActiveBean;
import com.rensavio.yuduoduo.bean.HouseDetailBean;
import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.bean.HouseKeeperBean;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.bean.JdBean;
import com.rensavio.yuduoduo.bean.JpushBean;
import com.rensavio.yuduoduo.bean.LanLoContractDetailBean;
import com.rensavio.yuduoduo.bean.LandLordHouseBean;
import com.rensavio.yuduoduo.bean.LandlordHouseKeeperEvaluationDetailBean;
import com.rensavio.yuduoduo.bean.LandlordListBean;
import com.rensavio.yuduoduo.bean.LandlordRenterBean;
import com.rensavio.yuduoduo.bean.MapBusinessBean;
import com.rensavio.yuduoduo.bean.MapHouseBean;
import com.rensavio.yuduoduo.bean.MapUrbanBean;
import com.rensavio.yuduoduo.bean.MineActiveBean;
import com.rensavio.yuduoduo.bean.MineBillCountBean;
import com.rensavio.yuduoduo.bean.RecomHouseBean;
import com.rensavio.yuduoduo.bean.RegisterCodePicBean;
import com.rensavio.yuduoduo.bean.RentalEventResBean;
import com.rensavio.yuduoduo.bean.RepairDetailBean;
import com.rensavio.yuduoduo.bean.RepairEvaluationDetailBean;
import com.rensavio.yuduoduo.bean.RepairRes;
import com.rensavio.yuduoduo.bean.RepairStateBean;
import com.rensavio.yuduoduo.bean.RepairTypeBean;
import com.rensavio.yuduoduo.bean.RingLetterBean;
import com.rensavio.yuduoduo.bean.RingPlateBean;
import com.rensavio.yuduoduo.bean.SaveCollectionBean;
import com.rensavio.yuduoduo.bean.SubwayBean;
import com.rensavio.yuduoduo.bean.UpLoadFileBean;
import com.rensavio.yuduoduo.bean.UpLoadImgBean;
import com.rensavio.yuduoduo.bean.UserBean;
import com.rensavio.yuduoduo.bean.UserJudgmentBean;
import com.rensavio.yuduoduo.bean.VersionUpdateBean;

import rx.Subscription;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 描述 网络请求
 */
public class HttpRequest {

    /**
     * Holds only the Subscription of the most recent post. Each call overwrites it, and all
     * callers of the singleton share it, so cancelRequest can reach only the latest request.
     */
    private Subscription mSubscription;

    /**
     * volatile, so the double-checked locking in getDefault never hands another thread a reference
     * to a partly constructed instance.
     */
    private volatile static HttpRequest mRequest;

    /**
     * Private, so getDefault is the only way to obtain an instance.
     */
    private HttpRequest() {
    }

    /**
     * Double-checked locking. The first null test skips the class lock once the instance exists.
     * The second test, inside the lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static HttpRequest getDefault() {
        if (mRequest == null) {
            synchronized (HttpRequest.class) {
                if (mRequest == null) {
                    mRequest = new HttpRequest();
                }
            }
        }
        return mRequest;
    }

    /**
     * 确认验证码
     * @param context
     * @param oldPhoneNumber
     * @param newPhoneNumber
     * @param code
     * @param callback
     */
    public void confirmVerificationCode(Context context, String oldPhoneNumber, String newPhoneNumber, String code,
                                        OnRequestCallback<EmptyBean> callback) {
        // Sends the old and new mobile numbers with the code and the logged-in user id. The
        // four-argument post is used, so the data is parsed as a single EmptyBean object.
        HashMap<String, Object> map = new HashMap<>();
        map.put("oldMobile", oldPhoneNumber);
        map.put("newMobile", newPhoneNumber);
        map.put("code", code);
        map.put("userId", AccountManager.getInstance().getUserId());
        post(context, "1205", map, callback);
    }




    /**
     * 确认验证码
     * @param context
     * @param code
     * @param callback
     */
    public void confirmVerificationCode(Context context, String code,
                                        OnRequestCallback<EmptyBean> callback) {
        // Sends only the user id and the code, under a different action code from the phone-change
        // confirmation above.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", AccountManager.getInstance().getUserId());
        map.put("code", code);
        post(context, "1206", map, callback);
    }

    /**
     * 获取验证码
     * @param context
     * @param phoneNumber
     * @param type 0验证码登录 1 设置密码 2忘记密码 3紧急联系人获取验证码
     * @param callback
     */
    public void getVerificationCode(Context context, String phoneNumber, String type,
                                    OnRequestCallback<String> callback) {
        // type is forwarded unchanged as a string. The response data is parsed into a String by
        // the object path of post.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("type", type);
        post(context, "1001", map, callback);
    }

    /**
     * 获取优惠券
     * @param context 上下文环境
     * @param callback callBack.
     */
    public void getCouponInformation(Context context, OnRequestCallback<String> callback) {
        // The map is empty, but buildDataMap still adds YXEOpenId, so the server receives at least
        // the open id.
        HashMap<String, Object> map = new HashMap<>();
        post(context, "1031", map, callback);
    }

    /**
     * 是否已绑定手机号
     *
     * @param context     上下文环境
     * @param wxOpenId
     * @param wxHeadImgUrl
     * @param wxNickName
     * @param callback    callBack
     */
    public void checkBindPhone(Context context, String wxOpenId, String wxHeadImgUrl, String wxNickName, OnRequestCallback<UserBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("WXOpenID", wxOpenId);
        // Replaces every underscore in the avatar URL with a fixed string, so this value adds no
        // "_" to the text get3DesParam builds, where "_" separates entries. A null or empty URL is
        // sent as an empty string rather than null.
        map.put("WXHeadImgUrl",!TextUtils.isEmpty(wxHeadImgUrl) ? wxHeadImgUrl.replaceAll("_","示例企业") : "");
        map.put("WXNickName", wxNickName);
        // The stored push registration id goes out alongside the WX fields.
        map.put("registrationId", AccountManager.getInstance().getRegistrationId());
        post(context, "1097", map, callback);
    }

    /**
     * 绑定手机号
     *
     * @param context
     * @param phone
     * @param code
     * @param wxOpenId
     * @param wxHeadImgUrl
     * @param wxNickName
     * @param callback
     */
    public void bindPhone(Context context, String phone, String code, String wxOpenId, String wxHeadImgUrl, String wxNickName, OnRequestCallback<UserBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("WXOpenID", wxOpenId);
        // Applies the same underscore substitution as checkBindPhone, so both calls send the
        // avatar URL in the same form.
        map.put("WXHeadImgUrl",!TextUtils.isEmpty(wxHeadImgUrl) ? wxHeadImgUrl.replaceAll("_","示例企业") : "");
        map.put("WXNickName", wxNickName);
        // Keys here start with capitals (Mobile, Code), while getVerificationCode uses lower-case
        // mobile. Each key is sent exactly as spelled, so keep the spelling per method.
        map.put("Mobile", phone);
        map.put("Code", code);
        map.put("registrationId", AccountManager.getInstance().getRegistrationId());
        post(context, "1098", map, callback);
    }

    /**
     * 获取我的账单数
     * @param context
     * @param callback
     */
    public void getBillCount(Context context, OnRequestCallback<MineBillCountBean> callback) {
        // Uses the three-argument post, which passes null params. buildDataMap then creates a
        // fresh map that holds only YXEOpenId.
        post(context, "286", callback);
    }

    /**
     * 我的页面获取用户信息
     * @param context
     * @param callback
     */
    public void getUserInfo(Context context, OnRequestCallback<UpLoadImgBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // Sends both the user id and the open id. The open id also goes out a second time as
        // YXEOpenId from buildDataMap.
        map.put("UserID", AccountManager.getInstance().getUserId());
        map.put("OpenID", AccountManager.getInstance().getOpenId());
        post(context, "1081", map,callback);
    }

    /**
     * 上传头像
     * @param context
     * @param callback
     */
    public void upLoadHeadImg(Context context, String url, OnRequestCallback<UpLoadImgBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AccountManager.getInstance().getUserId());
        // Sends a URL string, not image data, together with the user id.
        map.put("Url", url);
        post(context, "1080", map,callback);
    }

    /**
     * 上传文件返回URL
     * @param context
     * @param callback
     */
    public void upLoadFile(Context context, String Imgbase, String ImageType, OnRequestCallback<UpLoadFileBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // Imgbase goes into the same key=value string as every other parameter, so it is encoded
        // and signed with them. RequestType is fixed at 1.
        map.put("Imgbase", Imgbase);
        map.put("ImageType", ImageType);
        map.put("RequestType", 1);
        post(context, "257", map,callback);
    }

    /**
     * 获取收藏的房源列表
     * @param context
     * @param pageIndex 页码
     * @param pageSize 每页数量
     * @param callback
     */
    public void getCollectHouseList(Context context, int pageIndex, int pageSize, OnRequestCallback<CollectEditHouseRes> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Page index and size are sent as ints under lower-case keys, the same key names
        // getHouseList uses for paging.
        map.put("pageindex", pageIndex);
        map.put("pagesize", pageSize);
        map.put("openid", AccountManager.getInstance().getOpenId());
        post(context, "1021", map, callback);
    }

    /**
     * 删除收藏房源
     * @param context
     * @param id 主键id
     * @param callback
     */
    public void deleteCollectHouse(Context context,String id,OnRequestCallback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The favourite is identified only by its primary key id. The open id reaches the server
        // only as the YXEOpenId added by buildDataMap.
        map.put("id", id);
        post(context, "1022", map, callback);
    }

    /**
     *  获取版本更新信息
     */
    public void getUpdateInfo(Context context,
                       OnRequestCallback<VersionUpdateBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // sousetype is fixed at 1 for each update check.
        map.put("sousetype", 1);
        post(context, "1061", map, callback);
    }

    /**
     * 获取预约看房房源数据接口
     * @param context
     * @param pageIndex
     * @param pageSize
     * @param status 0待处理 1待回访 2已看房 3取消 4待发起 5房东已拒绝 6有房，待预约
     * @param callback
     */
    public void getAppointMentHouse(Context context, int pageIndex, int pageSize, int status,
                                    OnRequestCallback<List<AppointmentBean>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("openid", AccountManager.getInstance().getOpenId());
        // isObject is false, so post parses the data with jsonToArrayList into a list of
        // AppointmentBean.
        post(context, "1016", map, false, callback);
    }

    /**
     * 获取账单数据列表
     * @param context
     * @param callback
     */
    public void getBillList(Context context, OnRequestCallback<List<BillBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("openId", AccountManager.getInstance().getOpenId());
        // List endpoint. The false flag makes post call JsonUtils.jsonToArrayList instead of
        // fromJson.
        post(context, "1106", map,false,callback);
    }

    /**
     * 读取账单
     * @param context
     * @param pushType 推送类型
     * @param id 推送id
     * @param callback
     */
    public void readBill(Context context, int pushType,long id, OnRequestCallback<EmptyBean> callback) {
        // Sends the push type and id together with both the push registration id and the open id.
        HashMap<String,Object> map = new HashMap<>();
        map.put("PushType", pushType);
        map.put("Id", id);
        map.put("registrationId", AccountManager.getInstance().getRegistrationId());
        map.put("openId", AccountManager.getInstance().getOpenId());
        post(context, "1109", map,callback);
    }

    /**
     * 获取待您确认接口
     * @param context
     * @param callback
     */
    public void getEventsList(Context context, OnRequestCallback<List<EventsBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("registrationId", AccountManager.getInstance().getRegistrationId());
        // Only the push registration id is put explicitly. The result is parsed as a list.
        post(context, "1108", map,false,callback);
    }

    /**
     * 获取推荐房屋接口
     * @param context
     * @param callback
     */
    public void getRecomHouseList(Context context, OnRequestCallback<List<RecomHouseBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("registrationId", AccountManager.getInstance().getRegistrationId());
        map.put("openId", AccountManager.getInstance().getOpenId());
        // Sends the registration id and the open id. The result is parsed as a list of
        // RecomHouseBean through isObject false.
        post(context, "1107", map,false,callback);
    }

    /**
     * 获取历史推送列表
     * @param context
     * @param callback
     */
    public void getJpushList(Context context,OnRequestCallback<List<JpushBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("registrationId", AccountManager.getInstance().getRegistrationId());
        map.put("openId", AccountManager.getInstance().getOpenId());
        // Sends the same two identifiers as getRecomHouseList, but under another action code, and
        // parses the result into JpushBean items.
        post(context, "1110", map,false, callback);
    }

    /**
     * 福利管理
     * @param context
     * @param isPay 0未领券 1已领券
     * @param callback
     */
    public void getBenefitList(Context context, int isPay, OnRequestCallback<BenefitsBeanRes> callback) {
        // isPay goes as an int. The result is parsed as one BenefitsBeanRes object, unlike the
        // list endpoints around it.
        HashMap<String,Object> map = new HashMap<>();
        map.put("userId", AccountManager.getInstance().getUserId());
        map.put("isPay", isPay);
        post(context, "1202", map,callback);
    }

    /**
     * 取消预约
     *
     * @param context
     * @param id
     * @param callback
     */
    public void cancelAppointMentHouse(Context context, int id, OnRequestCallback<String> callback) {
        // Sends the appointment id with the open id. The response data is parsed as a String.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("openid", AccountManager.getInstance().getOpenId());
        post(context, "1019", map, callback);
    }

    /**
     * 极光推送注册id (rl_id)
     *
     * @param context
     * @param callback
     */
    public void registJpush(Context context, OnRequestCallback<EmptyBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Reads the registration id from AccountManager rather than from JPushInterface as
        // loginPwd does, so it sends whatever AccountManager holds at the time of the call.
        map.put("registrationId", AccountManager.getInstance().getRegistrationId());
        post(context, "1111", map, callback);
    }


    /**
     * 投诉建议
     *
     * @param context
     * @param offset
     * @param limit
     * @param contractId
     * @param callback
     */
    public void getComplaintList(Context context, int offset, int limit, long contractId,
                                 OnRequestCallback<ComplaintRes> callback) {
        // Offset/limit paging with contractId as a long. Unlike getRepairList, no openid key is
        // put here, so the open id arrives only as YXEOpenId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("limit", limit);
        map.put("contractId", contractId);
        post(context, "1028", map, callback);
    }

    /**
     * 报修记录
     *
     * @param context
     * @param offset
     * @param limit
     * @param contractId
     * @param callback
     */
    public void getRepairList(Context context, int offset, int limit, long contractId,
                              OnRequestCallback<RepairRes> callback) {
        // Same paging fields as getComplaintList, plus an explicit openid key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("limit", limit);
        map.put("contractId", contractId);
        map.put("openid", AccountManager.getInstance().getOpenId());
        post(context, "1010", map, callback);
    }

    /**
     * 添加投诉单
     *
     * @param context
     * @param contractId
     * @param flatmateId
     * @param buildingId
     * @param houseId
     * @param roomId
     * @param type
     * @param remark
     * @param imageList
     */
    public void addComplaint(Context context, long contractId, long flatmateId, long buildingId, long houseId, long roomId, int type, String remark, String imageList
            , OnRequestCallback<ComplaintAddBean> callback) {
        // Packs nine request values plus the open id. imageList is a single string. isObject true
        // is passed explicitly, which matches what the four-argument overload would use.
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", AccountManager.getInstance().getOpenId());
        map.put("contractId", contractId);
        map.put("flatmateId", flatmateId);
        map.put("buildingId", buildingId);
        map.put("houseId", houseId);
        map.put("roomId", roomId);
        map.put("type", type);
        map.put("remark", remark);
        map.put("imageList", imageList);
        post(context, "1083", map, true, callback);
    }

    /**
     * 添加报修单
     *
     * @param context
     * @param contractId
     * @param flatmateId
     * @param buildingId
     * @param houseId
     * @param roomId
     * @param repairAreaId
     * @param repairTypeId
     * @param repairItemId
     * @param orderDate
     * @param orderTime
     * @param remark
     * @param imageList
     * @param callback
     */
    public void addRepair(Context context, long contractId, long flatmateId, long buildingId, long houseId, long roomId, int repairAreaId, int repairTypeId, int repairItemId,
                          String orderDate, String orderTime, String remark, String imageList, OnRequestCallback<ComplaintAddBean> callback) {
        // orderDate and orderTime are forwarded as given, with no format check in this method. All
        // ids travel as longs and the repair area, type and item ids as ints.
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", AccountManager.getInstance().getOpenId());
        map.put("contractId", contractId);
        map.put("flatmateId", flatmateId);
        map.put("buildingId", buildingId);
        map.put("houseId", houseId);
        map.put("roomId", roomId);
        map.put("repairAreaId", repairAreaId);
        map.put("repairTypeId", repairTypeId);
        map.put("repairItemId", repairItemId);
        map.put("orderDate", orderDate);
        map.put("orderTime", orderTime);
        map.put("remark", remark);
        map.put("imageList", imageList);
        post(context, "1012", map, true, callback);
    }


    /**
     * 查看投诉单详情
     *
     * @param context
     * @param id
     * @param callback
     */
    public void complaintDetail(Context context, int id, OnRequestCallback<ComplaintDetailBean> callback) {
        // Only the id is sent, with no openid key, unlike repairDetail below.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        post(context, "1029", map, true, callback);
    }


    /**
     * 查看报修单详情
     *
     * @param context
     * @param id
     * @param callback
     */
    public void repairDetail(Context context, int id, OnRequestCallback<RepairDetailBean> callback) {
        // Sends the id with the open id. The result is parsed as a single RepairDetailBean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("openid", AccountManager.getInstance().getOpenId());
        post(context, "1011", map, true, callback);
    }

    /**
     * 取消投诉单
     *
     * @param context
     * @param id
     * @param callback
     */
    public void cancelComplaint(Context context, int id, OnRequestCallback<EmptyBean> callback) {
        // The result is parsed as EmptyBean, so a caller gets a success signal but no useful data.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("openid", AccountManager.getInstance().getOpenId());
        post(context, "1084", map, true, callback);
    }

    /**
     * 取消报修
     *
     * @param context
     * @param id
     * @param callback
     */
    public void cancelRepair(Context context, int id, OnRequestCallback<EmptyBean> callback) {
        // Mirrors cancelComplaint, but with the repair action code.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("openid", AccountManager.getInstance().getOpenId());
        post(context, "1014", map, true, callback);
    }

    /**
     * 当前状态
     *
     * @param context
     * @param id
     * @param callback
     */
    public void complaintState(Context context, int id, OnRequestCallback<List<ComplaintStateBean>> callback) {
        // Returns the state history as a list, parsed with isObject false.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        post(context, "1030", map, false, callback);
    }


    /**
     * 报修 当前状态
     *
     * @param context
     * @param id
     * @param callback
     */
    public void repairState(Context context, int id, OnRequestCallback<List<RepairStateBean>> callback) {
        // Same as complaintState, plus an explicit openid key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("openid", AccountManager.getInstance().getOpenId());
        post(context, "1013", map, false, callback);
    }

    /**
     * 投诉类型列表
     *
     * @param context
     * @param callback
     */
    public void getComplaintTypeList(Context context, OnRequestCallback<List<ComplaintTypeBean>> callback) {
        // The response is parsed as a list of ComplaintTypeBean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", AccountManager.getInstance().getOpenId());
        post(context, "1082", map, false, callback);
    }
    /**
     * 报修 维修区域/维修类型/维修问题列表
     *
     * @param context
     * @param callback
     */
    public void getRepairTypeList(Context context, OnRequestCallback<List<RepairTypeBean>> callback) {
        // One list endpoint serves all three repair pickers. The caller splits the RepairTypeBean
        // entries.
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", AccountManager.getInstance().getOpenId());
        post(context, "1009", map, false, callback);
    }

    /**
     * 获取紧急联系人
     *
     * @param context
     * @param callback
     */
    public void getContactList(Context context, String dataStatus, OnRequestCallback<List<ContactBean>> callback) {
        // dataStatus is a caller-supplied string passed through unchanged. By contrast,
        // getContractList fixes its own dataStatus at "1".
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", AccountManager.getInstance().getOpenId());
        map.put("dataStatus", dataStatus);
        post(context, "1052", map, false, callback);
    }

    /**
     * 点击短租专区后返回去京都url
     *
     * @param context
     * @param callback
     */
    public void getJdUrl(Context context, String userName, OnRequestCallback<JdBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The userName argument is sent under the key LinkName.
        map.put("LinkName", userName);
        post(context, "1037", map, callback);
    }


    /**
     * 我的活动
     *
     * @param context
     * @param callback
     */
    public void getActive(Context context, OnRequestCallback<List<MineActiveBean>> callback) {
        // The map is empty apart from the YXEOpenId that buildDataMap adds. The result is a list.
        HashMap<String, Object> map = new HashMap<>();
        post(context, "1036", map, false, callback);
    }

    /**
     * 获取在线客服的密钥
     *
     * @param context
     * @param callback
     */
    public void getRingLetter(Context context, OnRequestCallback<RingLetterBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The id key is sent whether or not the user is logged in. Only username and nickname
        // depend on the login state.
        map.put("id", AccountManager.getInstance().getUserId());
        // When logged in, the account user name fills both username and nickname.
        if(AccountManager.getInstance().isLogin()){
            map.put("username",AccountManager.getInstance().getUserName());
            map.put("nickname",AccountManager.getInstance().getUserName());
        }else{
            // Guest path: username comes from getDeviceIMEI with action "1060". On a device
            // without an IMEI, it gets a new "8888-1060-<random>" value on each call. nickname is
            // a fixed guest label.
            map.put("username",getDeviceIMEI("1060"));
            map.put("nickname","游客");
        }

        post(context, "1060", map, callback);
    }

    /**
     * 在线客服获取排队数
     *
     * @param context
     * @param callback
     */
    public void getRingPlate(Context context, String id, OnRequestCallback<RingPlateBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The id argument is sent under the key areaName.
        map.put("areaName", id);
        post(context, "1079", map, callback);
    }

    /**
     * 获取客服额排队数
     *
     * @param context
     * @param callback
     */
    public void getKeFuData(Context context, OnRequestCallback<RingPlateBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the open id under the capitalised key OpenID, in addition to YXEOpenId.
        map.put("OpenID", AccountManager.getInstance().getOpenId());
        post(context, "1093", map, callback);
    }

    /**
     * 登录接口
     *
     * @param phone
     * @param code
     * @param callback
     */
    public void login(Context context, String phone, String code, OnRequestCallback<UserBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        // channel is fixed at "2" for both login methods.
        map.put("channel", "2");

        // The push registration id comes from AccountManager here. loginPwd asks JPushInterface
        // directly instead. The key JpushRegistrationId differs from the registrationId key used
        // elsewhere.
        map.put("JpushRegistrationId", AccountManager.getInstance().getRegistrationId());


       post(context, "1000", map, callback);
    }

    /**
     * 密码登录接口
     *
     * @param phone
     * @param pwd
     * @param callback
     */
    public void loginPwd(Context context, String phone, String pwd, OnRequestCallback<UserBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // The password is a plain map value. It is transformed only as part of the whole payload
        // by get3DesParam.
        map.put("pwd", pwd);
        map.put("channel", "2");

        // Asks the JPush SDK for the id on each call through the application context, so this
        // login does not depend on AccountManager having stored an id.
        map.put("JpushRegistrationId", JPushInterface.getRegistrationID(context.getApplicationContext()));

        post(context, "1122", map, callback);
    }

    /**
     * 验证码提交 设置密码
     * @param context
     * @param pwd
     * @param comfirmPwd
     * @param callback
     */
    public void setPassword(Context context,String pwd,String comfirmPwd,
                            OnRequestCallback<EmptyBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId",AccountManager.getInstance().getUserId());
        map.put("pwd",pwd);
        // Both the password and its confirmation are forwarded. The key comfirmPwd is sent exactly
        // as spelled.
        map.put("comfirmPwd",comfirmPwd);
        post(context, "1120", map, callback);
    }


    /**
     * 验证码提交 修改密码、修改手机号
     * @param context
     * @param type 0修改密码 1修改手机号
     * @param callback
     */
    public void submitPwd(Context context, String type, String phone, String code,String pwd,String comfirmPwd,
                           OnRequestCallback<EmptyBean> callback) {
        // All six fields are put whichever type is chosen. A field the caller leaves null reaches
        // the payload as the text "null", through StringBuffer.append in get3DesParam.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("userId",AccountManager.getInstance().getUserId());
        map.put("mobile", phone);
        map.put("code", code);
        map.put("pwd",pwd);
        map.put("comfirmPwd",comfirmPwd);
        post(context, "1121", map, callback);
    }

    /**
     * 退出登录
     *
     * @param context
     * @param callback
     */
    public void loginout(Context context, OnRequestCallback<EmptyBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the open id under camel-case openId. The result is parsed as EmptyBean.
        map.put("openId", AccountManager.getInstance().getOpenId());
        post(context, "1104", map, callback);
    }

    /**
     * 获取注册图片
     *
     * @param context
     * @param callback
     */
    public void getCodePic(Context context, String phone, int type, OnRequestCallback<RegisterCodePicBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // type is an int here, while getVerificationCode takes its type as a String.
        map.put("type", type);
        post(context, "1002", map, callback);
    }

    /**
     * 验证图片验证码是否正确
     *
     * @param context
     * @param callback
     */
    public void vertifyCodePic(Context context, String mobile, String codeStr, OnRequestCallback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // codeStr goes under the key code. The reply is parsed as a String.
        map.put("code", codeStr);
        post(context, "1003", map, callback);
    }

    /**
     * 区域列表接口
     *
     * @param context
     * @param callback
     */
    public void getDistrictList(Context context,
                                OnRequestCallback<List<AreaDistrictBean>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // No parameters besides YXEOpenId. The list path builds AreaDistrictBean items.
        post(context, "1004", map, false, callback);
    }

    /**
     * 地铁列表接口
     *
     * @param context
     * @param callback
     */
    public void getSubway(Context context,
                                OnRequestCallback<List<SubwayBean>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Same shape as getDistrictList, for subway data.
        post(context, "1005", map, false, callback);
    }

    /**
     * 查询条件接口
     *
     * @param context
     * @param callback
     */
    public void getOtherQueryConditions(Context context,
                                        OnRequestCallback<HouseQueryCondition> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the object path, so all filter options arrive inside one HouseQueryCondition.
        post(context, "1006", map, callback);
    }

    /**
     * 房源信息查询获取房源列表接口
     *
     * @param context
     */
    public void getHouseList(Context context, String pageIndex, String pageSize, String areaId,
                             String regionId, String longitude, String latitude, String rentalId,
                             String orderFld, String orderType, String type, String hallId,
                             String acreageId, String orientation, String checkInRoom,
                             String sex, String privateBathroom, String privateBalcony,
                             String dts, String roomNum, String searchKey, String distance,
                             String isDiscount,String range,
                             OnRequestCallback<House> callback) {
        // All 23 filter values are strings and each is put even when null. A null becomes the text
        // "null" in the encoded payload, because get3DesParam appends values with
        // StringBuffer.append.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageindex", pageIndex);              //页码
        map.put("pagesize", pageSize);                //每页数量
        map.put("areaid", areaId);                    //租赁类型: 1合租01 2整租 3合租房短租
        map.put("regionid", regionId);                //区域热门
        map.put("longitude", longitude);              //经度
        map.put("latitude", latitude);                //纬度
        map.put("rentalid", rentalId);                //租金要求ID
        map.put("orderfld", orderFld);                //排序字段：1时间排序 2租金排序
        map.put("ordertype", orderType);              //排序方式：1从高到低 2从低到高
        map.put("type", type);                        //房型要求区域ID
        map.put("hallid", hallId);                    //厅室要求ID
        map.put("acreageid", acreageId);              //面积要求ID
        map.put("orientation", orientation);          //朝向要求ID
        map.put("checkinroom", checkInRoom);          //要求入住时间
        map.put("sex", sex);                          //要求入住性别 1男 2女
        map.put("privatebathroom", privateBathroom);  //独立卫浴 1是 2否
        map.put("privatebalcony", privateBalcony);    //独立阳台 1是 2否
        map.put("dts", dts);                          //配套设施ID组合
        map.put("roomnum", roomNum);                  //可住人数异动弹窗含有
        map.put("searchkey", searchKey);              //房源关键字
        map.put("distance", distance);                //距离搜索：单位公里
        map.put("isDiscount", isDiscount);            //是否有优惠券 0 无优惠券 1 只有优惠券
        map.put("range", range);                      //搜索范围

        // Parsed as a single House object (isObject true), not as a list.
        post(context, "3000", map, callback);
    }

    /**
     *
     * @param context
     * @param areaId 城市id
     * @param regionId 行政区id
     * @param estateId 小区id
     * @param callback
     */
    public void getMapHouseList(Context context, long areaId, long regionId, long estateId, OnRequestCallback<House> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Reuses action 3000 from getHouseList with a fixed first page of 50 rows and only area,
        // region and estate ids. estateId is camel-case, while the other keys are lower-case.
        map.put("pageindex", 1);              //页码
        map.put("pagesize", 50);                //每页数量
        map.put("areaid", areaId);
        map.put("regionid", regionId);
        map.put("estateId", estateId);

        post(context, "3000", map, callback);
    }

    /**
     * 获取首页banner
     *
     * @param context
     * @param callback
     */
    public void getBannerList(Context context, int type, OnRequestCallback<List<BannerBean>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The type int selects which banner set is requested. The result is a list.
        map.put("type", type);
        post(context, "1023", map, false, callback);
    }

    /**
     * 获取明星管家，消息轮播数据
     *
     * @param context
     * @param callback
     */
    public void getStarHousekeeper(Context context, OnRequestCallback<List<HouseKeeperBean>> callback) {
        // Passes an empty map inline. buildDataMap still adds the open id to it.
        post(context, "1118", new HashMap<>(), false, callback);
    }

    /**
     * 首页推荐 获取坑位数据
     *
     * @param context
     * @param type
     * @param callback
     */
    public void getActiveHouseList(Context context, int type, OnRequestCallback<List<HouseActiveBean>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The key Type is capitalised, unlike the lower-case type key in getBannerList.
        map.put("Type", type);
        post(context, "1117", map, false, callback);
    }


    /**
     * 查询当前区域热门小区数据
     *
     * @param context
     * @param callback
     */
    public void getQueryHotEstateList(Context context, OnRequestCallback<List<HotPlateBean>> callback) {
        // Empty map and list result, like getQueryHotPlateList. Both parse into HotPlateBean.
        post(context, "1058", new HashMap<>(), false, callback);
    }

    /**
     * 查询当前区域热门板块数据
     *
     * @param context
     * @param callback
     */
    public void getQueryHotPlateList(Context context, OnRequestCallback<List<HotPlateBean>> callback) {
        // Same result type as the estate query, but a different action code.
        post(context, "1059", new HashMap<>(), false, callback);
    }

    /**
     * 活动详情
     *
     * @param context
     * @param callback
     */
    public void getActiveDetail(Context context, long id, OnRequestCallback<GameDetailBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // The long id is sent under activityId.
        map.put("activityId", id);
        post(context, "1100", map, callback);
    }


    /**
     * 游戏 - 参与游戏
     *
     * @param context
     * @param callback
     */
    public void joinGame(Context context, long id, String name, int gender, String phone,
                         String birth, String wx, String reason, OnRequestCallback<EmptyBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Sends each sign-up field under a Registration-prefixed key. gender is an int and birth
        // is an unformatted string. The open id goes both as RegistrationOpenId and as YXEOpenId.
        map.put("ActivityId", id);
        map.put("RegistrationName", name);
        map.put("RegistrationGender", gender);
        map.put("RegistrationPhone", phone);
        map.put("RegistrationBirthday", birth);
        map.put("RegistrationWXNum", wx);
        map.put("RegistrationReason", reason);
        map.put("RegistrationOpenId", AccountManager.getInstance().getOpenId());
        post(context, "1101", map, callback);
    }

    /**
     * 获取游戏列表
     *
     * @param context
     * @param callback
     */
    public void getGameList(Context context, long id, OnRequestCallback<List<GameBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Sends the activity id with the open id. The result is parsed as a list.
        map.put("activityId", id);
        map.put("openId", AccountManager.getInstance().getOpenId());
        post(context, "1103", map, false, callback);
    }

    /**
     * 获取房屋详情
     *
     * @param context
     * @param hid
     * @param houseId
     * @param callback
     */
    public void getHouseDetail(Context context, int hid, int houseId, OnRequestCallback<HouseDetailBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // hid and houseId travel as separate ints under the keys hid and houseid.
        map.put("hid", hid);
        map.put("houseid", houseId);

        post(context, "1008", map, callback);
    }


    /**
     * 获取房源签约送优惠券 签约送优惠券并阅读的行为
     * @param context
     */
    public void getReadMark(Context context, int houseId,int roomId,String price, String districtName, String busiessName, OnRequestCallback<EmptyBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // price is sent as a string. The key busiessName is sent exactly as spelled. Both the push
        // registration id and the open id are attached.
        map.put("houseId", houseId);
        map.put("roomId", roomId);
        map.put("price", price);
        map.put("districtName", districtName);
        map.put("busiessName", busiessName);
        map.put("jPushRegistrationId", AccountManager.getInstance().getRegistrationId());
        map.put("openId", AccountManager.getInstance().getOpenId());
        post(context, "1105", map, callback);
    }

    /**
     *
     * @param context
     * @param hid
     * @param houseId
     * @param callback
     */
    public void getHouseDetailShareData(Context context, int hid, int houseId, OnRequestCallback<HouseDetailShareBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Takes the same two ids as getHouseDetail, but uses another action and another result
        // type.
        map.put("hid", hid);
        map.put("houseid", houseId);

        post(context, "1024", map, callback);
    }
    /**
     * 查询新老用户是否有退房申请
     * @param context
     * @param callback
     */
    public void getNewOrOldUser(Context context, OnRequestCallback<UserJudgmentBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("UserID",AccountManager.getInstance().getUserId());
        // Type is fixed at the string "2".
        map.put("Type","2");
        post(context, "1085", map, callback);
    }
    /**
     *
     * @param context
     * @param callback
     */
    public void getDiscountCouponList(Context context, String offset, String limit, String status, OnRequestCallback<DiscountCouponResultBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("OpenID",AccountManager.getInstance().getOpenId());
        // Paging and status values travel as strings under capitalised keys.
        map.put("Offset",offset);
        map.put("Limit",limit);
        map.put("Status",status);
        post(context, "1089", map, callback);
    }
    /**
     * 合同列表
     * @param context
     * @param callback
     */
    public void getContractList(Context context, OnRequestCallback<List<ContractBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // dataStatus is fixed at "1". The list path builds ContractBean items.
        map.put("openid",AccountManager.getInstance().getOpenId());
        map.put("dataStatus","1");
        post(context, "1088", map, false,callback);
    }

    /**
     * 1200接口 房东合同列表
     * @param context
     * @param callback
     */
    public void getLandLordContractList(Context context, OnRequestCallback<List<LandlordListBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Uses the user id rather than the open id. The result is parsed as a list.
        map.put("userId", AccountManager.getInstance().getUserId());
        post(context, "1200", map, false,callback);
    }
    /**
     * 获取城区列表
     * @param context
     * @param callback
     */
    public void getUrbanArea(Context context, long cityId, OnRequestCallback<List<MapUrbanBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("cityId", cityId);
        // status is the literal text "[1]", a string and not an array, so it is appended verbatim
        // into the payload. The same value is used by the other map queries below.
        map.put("status", "[1]");
        post(context, "2056", map, false,callback);
    }
    /**
     * 获取商圈列表
     * @param context
     * @param callback
     */
    public void getBusinessArea(Context context, long areaId, OnRequestCallback<List<MapBusinessBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Same pattern as getUrbanArea, keyed by areaId.
        map.put("areaId", areaId);
        map.put("status","[1]");
        post(context, "2057", map, false,callback);
    }

    /**
     * 房东视角 租房事件列表
     * @param context
     * @param pageSize 分页数据条数
     * @param pageIndex 页码
     * @param objectType 类型 1有租房事件 0无租房事件
     * @param callback
     */
    public void getRentalEventList(Context context, int pageSize, int pageIndex, int objectType, OnRequestCallback<RentalEventResBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("PageSize",pageSize);
        map.put("PageIndex",pageIndex);
        // The objectType argument is sent under the key Object.
        map.put("Object",objectType);
        post(context, "1124", map, callback);
    }

    /**
     * 根据城市、商圈及区域id获取地图上标志性房源数
     * @param context
     * @param cityId
     * @param areaId
     * @param districtId
     * @param callback
     */
    public void getHouseArea(Context context, long cityId, long areaId, long districtId, OnRequestCallback<List<MapHouseBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Filters by city, area and district ids with the fixed "[1]" status. getSearchArea shares
        // this action code.
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        map.put("districtId", districtId);
        map.put("status","[1]");
        post(context, "2058", map, false,callback);
    }
    /**
     * 小区搜索
     * @param context
     * @param estateName 区域名称
     * @param districtId 区域id
     * @param callback
     */
    public void getSearchArea(Context context, String estateName, String districtId, OnRequestCallback<List<MapHouseBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Shares action 2058 with getHouseArea, but filters by estate name and a string district
        // id instead of numeric city and area ids.
        map.put("estateName", estateName);
        map.put("districtId", districtId);
        map.put("status","[1]");
        post(context, "2058", map, false,callback);
    }
    /**
     * 上班找房
     * @param context
     * @param callback
     */
    public void getWorkHouseMarker(Context context, double latitude, double longitude, int travelMode, int travelTime, OnRequestCallback<List<MapHouseBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // The doubles become their decimal text when get3DesParam appends them.
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("travelMode", travelMode);
        map.put("travelTime", travelTime);
        post(context, "1041", map, false,callback);
    }
    /**
     * 异地找房化区域 化点
     * @param context
     * @param callback
     */
    public void getCoupleHouseMarker(Context context, double firstLat, double firstLon, double secondLat, double secondLon, OnRequestCallback<List<MapHouseBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Sends two coordinate pairs as doubles. The result is parsed as a list of MapHouseBean.
        map.put("firstLat", firstLat);
        map.put("firstLon", firstLon);
        map.put("secondLat", secondLat);
        map.put("secondLon", secondLon);
        post(context, "1040", map, false,callback);
    }

    /**
     * 合同详情
     * @param context
     * @param id
     * @param callback
     */
    public void getContractDetails(Context context,long id, OnRequestCallback<ContractBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Sends the open id and the long id. The result is one ContractBean.
        map.put("openid",AccountManager.getInstance().getOpenId());
        map.put("id",id);
        post(context, "1053", map,callback);
    }

    /***
     * 房东 1201 获取合同详情
     * @param context
     * @param callback
     */
    public void getLandlordContractDetails(Context context, String contractId, OnRequestCallback<LanLoContractDetailBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // contractId is a string here. The user id comes from AccountManager.
        map.put("contractId",contractId);
        map.put("userId", AccountManager.getInstance().getUserId());
        post(context, "1201", map,callback);
    }
    /**
     * 房东 1204 根据合同ID获取房屋信息
     * @param context
     * @param contractId 合同ID
     * @param callback
     */
    public void getLandlordHouse(Context context, String contractId, OnRequestCallback<LandLordHouseBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Same two keys as getLandlordContractDetails, under a different action code and result
        // type.
        map.put("contractId",contractId);
        map.put("userId",AccountManager.getInstance().getUserId());
        post(context,"1204",map,callback);
    }
    /**
     * 房东 1203 获取租客列表
     * @param context
     * @param contractId
     * @param callback
     */
    public void getLandlordRenters(Context context, String contractId, OnRequestCallback<List<LandlordRenterBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Same keys again. isObject false yields a list of renters.
        map.put("contractId",contractId);
        map.put("userId",AccountManager.getInstance().getUserId());
        post(context,"1203",map,false,callback);

    }

    /**
     *
     * @param context
     * @param houseKeeperPhone
     * @param houseKeeperName
     * @param renterName
     * @param renterPhone
     * @param contractId
     * @param callback
     */
    public void submitEvaluation(Context context,String houseKeeperPhone,String houseKeeperName,String renterName,
                                 String renterPhone,String contractId,String contractTitle,String anonymous,String evaluationLevel,String remark,
                                 OnRequestCallback<EvaluationBean> callback) {
        // RenterID is filled from the logged-in user id, not from a parameter.
        HashMap<String,Object> map = new HashMap<>();
        map.put("HouseKeeperPhone",houseKeeperPhone);
        map.put("HouseKeeperName",houseKeeperName);
        map.put("RenterName",renterName);
        map.put("RenterPhone",renterPhone);
        map.put("ContractID",contractId);
        map.put("ContractTitle",contractTitle);
        map.put("Anonymous",anonymous);
        map.put("EvaluationLevel",evaluationLevel);
        map.put("Remark",remark);
        map.put("RenterID",AccountManager.getInstance().getUserId());
        post(context,"1086",map,callback);
    }

    /**
     * 获取评价详情
     * @param context
     * @param contractId
     * @param callback
     */
    public void getEvaluationDetail(Context context, String contractId,
                                    OnRequestCallback<List<EvaluationDetailBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // ContractID and RenterID select the evaluations. The result is parsed as a list.
        map.put("ContractID",contractId);
        map.put("RenterID",AccountManager.getInstance().getUserId());
        post(context,"1087",map,false,callback);
    }

    /**
     * 房东提交评论
     * @param context
     * @param houseKeeperPhone
     * @param houseKeeperName
     * @param renterName
     * @param renterPhone
     * @param contractId
     * @param contractTitle
     * @param anonymous
     * @param evaluationLevel
     * @param remark
     * @param callback
     */
    public void submitLandlordHouseKeeperEvaluation(Context context, String houseKeeperPhone, String houseKeeperName, String renterName,
                                                    String renterPhone, String contractId, String contractTitle, String anonymous,
                                                    String evaluationLevel, String remark, OnRequestCallback<EvaluationBean> callback) {
        // Uses the same field set as submitEvaluation, with RenterID again taken from the
        // logged-in user id.
        HashMap<String,Object> map = new HashMap<>();
        map.put("HouseKeeperPhone",houseKeeperPhone);
        map.put("HouseKeeperName",houseKeeperName);
        map.put("RenterName",renterName);
        map.put("RenterPhone",renterPhone);
        map.put("ContractID",contractId);
        map.put("ContractTitle",contractTitle);
        map.put("Anonymous",anonymous);
        map.put("EvaluationLevel",evaluationLevel);
        map.put("Remark",remark);
        map.put("RenterID",AccountManager.getInstance().getUserId());
        post(context,"",map,callback);
    }

    /**
     * 房东获取评论列表
     * @param context
     * @param contractId
     * @param callback
     */
    public void getLandlordHouseKeeperEvaluationDetail(Context context, String contractId,
                                                       OnRequestCallback<List<LandlordHouseKeeperEvaluationDetailBean>> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Sends the same keys as getEvaluationDetail. The false flag parses the reply as a list.
        map.put("ContractID",contractId);
        map.put("RenterID",AccountManager.getInstance().getUserId());
        post(context,"",map,false,callback);
    }

    /**
     * 提交保洁评价
     * @param context
     * @param contactId
     * @param houseAddress
     * @param renterName
     * @param cleanupProject
     * @param score 评价等级 0好评 1中评 2差评
     * @param callback
     */
    public void submitAppointmentCleanEvaluation(Context context,String contactId,String houseAddress,String renterName,
                                                 String cleanupProject,String score,String evaluate,String evaluationContent,
                                                 String isAnonymous,String cleanupId,String imageList,OnRequestCallback<EvaluationBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // The key contactID is sent exactly as spelled. Both userid and openId are attached from
        // AccountManager.
        map.put("contactID",contactId);
        map.put("userid",AccountManager.getInstance().getUserId());
        map.put("houseAddress",houseAddress);
        map.put("renterName",renterName);
        map.put("cleanupProject",cleanupProject);
        map.put("score",score);
        map.put("evaluate",evaluate);
        map.put("evaluationContent",evaluationContent);
        map.put("isAnonymous",isAnonymous);
        map.put("cleanupID",cleanupId);
        map.put("imageList",imageList);
        map.put("openId",AccountManager.getInstance().getOpenId());
        post(context,"1043",map,callback);
    }

    /**
     * 查看评价详情
     * @param context
     * @param cleanupId
     * @param callback
     */
    public void getAppointmentCleanEvaluationDetail(Context context,String cleanupId,
                                                    OnRequestCallback<AppointmentCleanEvaluationDetailBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Only the cleanup id is sent, under the key cleanupID.
        map.put("cleanupID",cleanupId);
        post(context,"1044",map,callback);
    }

    /**
     * 提交报修评价
     * @param context
     * @param contactId
     * @param houseAddress
     * @param renterName
     * @param repairProject
     * @param score 评价等级 0好评 1中评 2差评
     * @param evaluate
     * @param evaluationContent
     * @param isAnonymous
     * @param repairId
     * @param imageList
     * @param callback
     */
    public void submitRepairEvaluation(Context context,String contactId,String houseAddress,String renterName,String repairProject,
                                       String score,String evaluate,String evaluationContent,String isAnonymous,
                                       String repairId,String imageList,OnRequestCallback<EvaluationBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Follows the same layout as the cleaning evaluation, with repairProject and repairID in
        // place of the cleanup fields.
        map.put("contactID",contactId);
        map.put("userid",AccountManager.getInstance().getUserId());
        map.put("houseAddress",houseAddress);
        map.put("renterName",renterName);
        map.put("repairProject",repairProject);
        map.put("score",score);
        map.put("evaluate",evaluate);
        map.put("evaluationContent",evaluationContent);
        map.put("isAnonymous",isAnonymous);
        map.put("repairID",repairId);
        map.put("imageList",imageList);
        map.put("openId",AccountManager.getInstance().getOpenId());
        post(context,"1045",map,callback);
    }

    /**
     * 查看报修评价详情
     * @param context
     * @param repairId
     * @param callback
     */
    public void getRepairEvaluationDetail(Context context,String repairId,
                                          OnRequestCallback<RepairEvaluationDetailBean> callback) {
        HashMap<String,Object> map = new HashMap<>();
        // Only the repair id is sent, under the key repairID.
        map.put("repairID",repairId);
        post(context,"1046",map,callback);
    }

    /**
     * 收藏房源
     * @param context
     * @param roomId
     * @param callback
     */
    public void saveCollection(Context context, int houseId,int roomId, int type, OnRequestCallback<SaveCollectionBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", AccountManager.getInstance().getOpenId());
        map.put("houseId", houseId);
        map.put("roomId", roomId);
        // The type argument is sent as rentType.
        map.put("rentType", type);
        post(context, "1020", map,callback);
    }


    /**
     * 预约保洁列表
     *
     * @param context
     * @param offset      起始页数 可不传 默认0
     * @param limit       每页数量 可不传 默认10
     * @param contractId  合同ID 可不传
     * @param callback
     */
    public void getAppointmentCleanList(Context context, String offset, String limit, String contractId, String reservedOne, String reservedTwo, OnRequestCallback<AppointmentCleanBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // offset, limit and contractId are put even when null, not skipped.
        map.put("openid",  AccountManager.getInstance().getOpenId());
        map.put("offset", offset);
        map.put("limit", limit);
        map.put("contractId", contractId);
        post(context, "1062", map, callback);
    }

    /**
     * 保洁预约详情
     * @param context
     * @param id
     * @param callback
     */
    public void getAppointmentCleanDetail(Context context,String id,OnRequestCallback<AppointmentCleanBean.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // The string id is sent under the key id, with the open id.
        map.put("id",id);
        map.put("openid",AccountManager.getInstance().getOpenId());
        post(context,"1063",map,callback);
    }
    /**
     * 保洁取消预约
     * @param context
     * @param cleanupID 预约保洁后返回的预约id，详情内包含状态，1为待处理时可取消。
     * @param callback
     */
    public void closeAppointmentCleanDetail(Context context,String cleanupID,OnRequestCallback<EmptyBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // The cleanupID argument is sent under the key id.
        map.put("id",cleanupID);
        map.put("openid",AccountManager.getInstance().getOpenId());
        post(context,"1065",map,callback);
    }
    /**
     * 查询保洁类型列表
     * @param context
     * @param callback
     */
    public void getCleaningProjectList(Context context,OnRequestCallback<List<CleaningProjectBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        // Sends only the open id explicitly. The result is a list of CleaningProjectBean.
        map.put("openid",AccountManager.getInstance().getOpenId());
        post(context,"1067",map, false,callback);
    }
    /**
     * @param context
     * @param contractId       合同ID
     * @param flatmateId       租客ID
     * @param buildingId       楼栋ID
     * @param houseId          房屋ID
     * @param roomId           房间ID 可不传 （如果是整租房屋则不传，合租才需要传）
     * @param cleanType        维修区域枚举
     * @param remark            提出问题
     * @param orderDate        日期 yyyy-MM-dd 格式
     * @param orderTime        时间  时间格式  大于等于08:00、小于等于22：00
     * @param callback
     */
    public void applyToCleaning(Context context,String contractId,String flatmateId,String buildingId,String houseId,String roomId,
                                String cleanType,String remark,String orderDate,String orderTime,
                                OnRequestCallback<AppointmentCleanBean.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid",AccountManager.getInstance().getOpenId());
        map.put("contractId",contractId);
        map.put("flatmateId",flatmateId);
        // buildingId and roomId are left out entirely when null or empty, so the server sees no
        // key rather than an empty value. The other fields are always put.
        if(!TextUtils.isEmpty(buildingId)){
            map.put("buildingId",buildingId);
        }
        map.put("houseId",houseId);
        if(!TextUtils.isEmpty(roomId)){
            map.put("roomId",roomId);
        }
        map.put("cleanType",cleanType);
        map.put("remark",remark);
        map.put("orderDate",orderDate);
        map.put("orderTime",orderTime);
        post(context,"1066",map,callback);
    }

    /**
     * 判断保洁预约单状态是否可评价
     * @param context
     * @param id
     * @param callback
     */
    public void getAppointmentCleanStatus(Context context,String id,OnRequestCallback<List<AppointmentCleanStatusBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        // Parsed as a list of status entries through isObject false.
        map.put("id",id);
        map.put("openid",AccountManager.getInstance().getOpenId());
        post(context,"1064",map,false,callback);
    }

    /**
     * 分享接口
     * @param context
     * @param flowId
     * @param callback
     */
    public void getCommonWebViewShareInfo(Context context, String flowId, OnRequestCallback<CommonShareBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // flowId goes under the capitalised key FlowId. The result is one CommonShareBean.
        map.put("FlowId",flowId);
        post(context,"1039",map,callback);
    }


    // post请求（单条数据）
    public <T> void post(Context context, String action, OnRequestCallback<T> callback) {
        // Passes null params, which buildDataMap replaces with a new map, and parses the data as a
        // single object.
        post(context, action, null, true, callback);
    }

    // post请求（单条数据）
    public <T> void post(Context context, String action, Map<String, Object> params, OnRequestCallback<T> callback) {
        // Defaults isObject to true, so the data is parsed as one object.
        post(context, action, params, true, callback);
    }

    // post请求（isObject 为 true 时解析单条数据，否则解析列表数据）
    @SuppressWarnings("unchecked")
    public <T> void post(final Context context, final String action, Map<String, Object> params, final boolean isObject, final OnRequestCallback<T> callback) {
        // The connectivity check runs before any map building or signing. An offline call
        // therefore leaves mSubscription unchanged.
        boolean isConnected = NetworkUtils.isConnected(context);
        if (!isConnected) {
            // Offline with a callback: dismisses the loading dialog, shows a toast and reports
            // onNotNetwork. With no callback nothing is shown. In both cases no request is made.
            if (callback != null) {
                LoadingDialog.Dismiss();
                ToastUtils.show(context, "您当前未连接到网络");
                callback.onNotNetwork();
            }
            return;
        }


        // The Subscription returned by postForm replaces any previous one in mSubscription.
        mSubscription = getHttpBuilder(context)
                .postForm(context, "MobileApi.aspx", buildDataMap(action, params), new HttpCallback<ResultBean>() {
                    @Override
                    public void onStart() {
                        // Logs the action code only when a callback is present.
                        if (callback != null) {
                            callback.onStart();
                            LogUtils.e("HttpRequest","接口：" +action);
                        }
                    }

                    @Override
                    public void onError(Exceptions exceptions) {
                        // Dismisses the dialog even when there is no callback. Exception code 1002
                        // is routed to onNotNetwork. Any other code goes to onError with the
                        // exception's code and message.
                        LoadingDialog.Dismiss();
                        if (callback != null) {
                            if (exceptions.getCode() == 1002) {
                                callback.onNotNetwork();
                            } else {
                                callback.onError(exceptions.getCode(), exceptions.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Dismisses the dialog, then signals onFinish.
                        LoadingDialog.Dismiss();
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onNext(ResultBean result) {
                        // Dismisses the dialog before any callback runs, so callbacks see it
                        // already closed.
                        LoadingDialog.Dismiss();
                        if (callback != null) {
                            // onResponse receives the raw ResultBean before the return code is
                            // examined, so it fires for success, error and re-login alike.
                            callback.onResponse(result);
                            int returnCode = result.getReturnCode();
                            switch (returnCode) {
                                // Code 100 triggers AccountManager.reLogin. Neither onSuccess nor
                                // onError is called for it.
                                case 100:
                                    AccountManager.getInstance().reLogin(context, true);
                                    break;
                                case 0:
                                    // The target class comes from ClassUtils.getTClass on the
                                    // callback. The data is turned back into JSON text and then
                                    // parsed into that class.
                                    Class<?> clazz = ClassUtils.getTClass(callback);
                                    String json = JsonUtils.toJson(result.getData());
                                    LogUtils.e("action ："+action+"\nbody : json",json);
                                    // isObject true builds one object with fromJson. false builds
                                    // an ArrayList with jsonToArrayList. Both are cast to T
                                    // unchecked, so the flag must match the callback's declared
                                    // type, because the cast itself is not checked here.
                                    if (isObject) {
                                        T t = (T) JsonUtils.fromJson(json, clazz);
                                        callback.onSuccess(t);
                                    } else {
                                        T list = (T) JsonUtils.jsonToArrayList(json, clazz);
                                        callback.onSuccess(list);
                                    }
                                    break;
                                default:
                                    LogUtils.e("action ："+action+"\nerrorMsg : errormsg",result.getReturnMessage());
                                    // A local message from getErrorMessage takes priority. If it
                                    // is empty, the server's returnMessage is passed. Example:
                                    // code 108 reports the fixed text for 108, while a code
                                    // outside the switch, say 300, reports the server's text.
                                    String message = getErrorMessage(returnCode);
                                    if(!TextUtils.isEmpty(message)){
                                        callback.onError(returnCode, message);
                                    }else {
                                        callback.onError(returnCode, result.getReturnMessage());
                                    }
                                    break;


                            }
                        }
                    }
                });
    }


    // 构建参数data集合
    private Map<String, Object> buildDataMap(String wAction, Map<String, Object> params) {
        // Null params become a new map. Otherwise the caller's own map is changed: YXEOpenId is
        // put into it, so a reused map keeps that key.
        if (params == null) {
            params = new HashMap<>();
        }

        // 公共参数
        params.put("YXEOpenId", AccountManager.getInstance().getOpenId());


        // The agent literal must equal the one hard-coded in getMd5Sign. If they differ, the
        // signature covers a different agent from the one sent.
        String wAgent = "8888";
        // msgID is the 14-digit second-precision timestamp, so two requests in the same second
        // share it.
        String wMsgID = getTimeStamp();
        // Encoding runs after YXEOpenId is added, so the open id is part of the encoded payload
        // and therefore of the signature.
        String wParam = get3DesParam(params);
        // The signature covers the encoded wParam, not the raw map. Any change to the encoding
        // therefore changes the signature.
        String wSign = getMd5Sign(wAction, wMsgID, wParam);
        // Passes wAction, so a device without an IMEI gets an identifier that contains the action
        // code.
        String imei = getDeviceIMEI(wAction);

        // Only these seven keys go into the form. The request parameters travel solely inside
        // wParam.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("wAgent", wAgent);
        dataMap.put("wAction", wAction);
        dataMap.put("wParam", wParam);
        dataMap.put("wMsgID", wMsgID);
        dataMap.put("wSign", wSign);
        dataMap.put("wImei", imei);
        // The version name is read through AppContext.getInstance, not through the request's
        // context.
        dataMap.put("wVersion", AppUtils.getVersionName(AppContext.getInstance()));
        return dataMap;
    }

    private String getMd5Sign(String wAction, String wMsgID, String wParam) {
        String wAgent = "8888";
        String secretKey = "YOUR_SIGN_KEY";
        // Concatenates agent, action, msgID, encoded param and key with no separators, then hashes
        // through HttpHelper.encodeByMD5. Example: agent "8888", action "1001", a 14-digit msgID M
        // and payload P give the input "88881001" + M + P + key.
        String encodeByMD5 = HttpHelper.encodeByMD5(wAgent + wAction + wMsgID + wParam + secretKey);
        return encodeByMD5;
    }

    // 无设备号时以随机数生成替代标识
    private String getDeviceIMEI(String wAction) {
        // The device id comes from AppUtils.getImei. It is replaced only when that returns an
        // empty or null string.
        String imei = AppUtils.getImei(AppContext.getInstance());
        int value1 = 999999;
        // A random number is drawn on every call, but it is used only in the fallback.
        // nextInt(999999) yields values from 0 to 999998.
        int anInt = new Random().nextInt(value1);
        if (TextUtils.isEmpty(imei)) {
            // Example: action "1000" with random value 4071 gives "8888-1000-4071".
            imei = "8888-" + wAction + "-" + anInt;
        }
        return imei;
    }

    // 14位时间戳
    private String getTimeStamp() {
        //格式化为相应的格式。
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // Formatted with the default locale and time zone at second precision. The pattern has
        // 4+2+2+2+2+2 = 14 digit positions.
        String date = sDateFormat.format(new Date());
        return date;
    }

    //3des加密请求参数
    private String get3DesParam(Map<String, Object> params) {
        // Builds key=value pairs in HashMap iteration order, which is not sorted. Example:
        // {mobile=m, type=0, YXEOpenId=o} may come out as "type=0_mobile=m_YXEOpenId=o". Values go
        // through StringBuffer.append, so null becomes "null" and numbers become their decimal
        // text.
        if (params != null) {
            StringBuffer paramsStringBuilder = new StringBuffer();
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                paramsStringBuilder.append(entry.getKey());
                paramsStringBuilder.append("=");
                paramsStringBuilder.append(entry.getValue());
                // Checking hasNext after reading the entry puts "_" only between pairs, never
                // after the last one.
                if (iterator.hasNext()) {
                    paramsStringBuilder.append("_");
                }
            }

            // The joined string is handed to HttpHelper.encode. On any exception the stack trace
            // is printed and an empty string is returned, and buildDataMap still signs and sends
            // that empty wParam.
            try {
                return HttpHelper.encode(paramsStringBuilder.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached only when params is null or encoding failed.
        return "";
    }

    // 构建Http请求对象
    private HttpUtils getHttpBuilder(Context context) {
        // A new client is built for each request. The base URL comes from the api.base.url system
        // property when it is set, otherwise from the built-in default.
        HttpUtils.Builder builder = new HttpUtils.Builder(context);
        builder.baseUrl(System.getProperty("api.base.url", "https://wap.app.example/API/"));

        // Each client gets its own HttpInterceptor instance.
        builder.interceptor(new HttpInterceptor());

        // 超时参数
        builder.connectTimeout(60);
        // Connect, read and write timeouts are all set to 60, in whatever unit HttpUtils.Builder
        // applies.
        builder.readTimeout(60);
        builder.writeTimeout(60);

        return builder.build();
    }

    // 取消请求
    public void cancelRequest() {
        // Stops only the subscription of the latest post, and only if it is still active. It does
        // nothing when no request has run yet or when that request has already finished.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Returns a fixed text for four codes and an empty string otherwise. The empty result is what
     * makes the default branch in onNext fall back to the server's message.
     */
    private String getErrorMessage(int code) {
        String message = "";
        switch (code) {
            case 1201:
                message = "验证码错误";
                break;
            case 100:
                message = "重新登录";
                break;
            case 194:
                message = "系统错误";
                break;
            case 108:
                message = "参数值非法";
                break;
        }
        return message;
    }

}
