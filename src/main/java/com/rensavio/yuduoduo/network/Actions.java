/*
 * Collects the fixed settings the network layer reads, such as the 3DES key used by HttpHelper and
 * the agent tag that HttpInterceptor adds to every request, together with the action codes and web
 * page addresses used by other classes. Each API constant is a short string of digits that names
 * one server operation, and the codes are grouped by feature under comments rather than sorted.
 * The H5 constants are full page addresses built from H5_HOST. Many of them end in an open query
 * parameter, so a value has to be appended to complete them.
 */
package com.rensavio.yuduoduo.network;

public class Actions {

    /*************编辑者自行配置*************/
    public final static String API_HOST = "https://wap.app-host.example/API/";//正式环境
    /**
     * The address ends in "#/", so every H5 route below and its query text sit in the URL
     * fragment. A browser keeps the fragment on the client side and does not send it in the HTTP
     * request line.
     */
    public final static String H5_HOST = "https://wap.app-host.example/#/";//正式环境
    public final static String md5Key = "YOUR_MD5_KEY";//MD5密钥
    /**
     * HttpHelper reads this key for both encode and decode. encode fits it to exactly 24 bytes
     * with build3DesKey, but decode passes its raw bytes to DESedeKeySpec. So the key must encode
     * to at least 24 bytes, or decode throws InvalidKeyException.
     */
    public final static String secretKey = "YOUR_3DES_SECRET_KEY_24B";//3des密钥
    /**
     * HttpInterceptor.addParams sends this value as the wAgent query parameter on every request.
     */
    public final static String AGENT = "8888";//代理标识(安卓)
    /********************************************/

    /* ********************* API ********************************/

    public final static String SERVER_POSTFIX = "MobileApi.aspx";
    public static final int DEFAULT_TIMEOUT = 60;// 默认访问超时
    /**
     * The codes are Strings, so comparing them needs equals, and sorting them as text puts "286"
     * after "1061".
     */
    public static final String CHECK_VERSION_CODE = "286";// 检查(获取)版本信息
    public static final String UPLOAD_FILE = "257";// 上传普通文件
    public static final String UPLOAD_AVATAR = "1080";// 上传头像

    /**
     * The codes follow feature groups rather than numeric order. For example, LOGIN is "1000"
     * while VERTIFY_CODE_PIC "1003" comes after DISTRICT_LIST "1004", and HOUSING_LIST "3000" sits
     * next to HOUSING_DETAIL "1008". Search the whole class before adding a code.
     */
    public static final String LOGIN = "1000";// 登陆
    public static final String GET_VERTIFY_CODE = "1001";// 获取验证码
    public static final String GET_CODE_PIC = "1002";// 获取随机验证码图片
    public static final String OTHER_QUERY_CONDITION = "1006";// 其他查询条件(面积、价格等)
    public static final String SUBWAY_LIST = "1005";// 地铁信息列表
    public static final String DISTRICT_LIST = "1004";// 区域信息列表
    public static final String VERTIFY_CODE_PIC = "1003";// 获取验证码图片



    // 查找服务器的房源
    public static final String HOUSING_LIST = "3000";// 房源列表
    public static final String HOUSING_DETAIL = "1008";// 房源详情

    // 房源对比、收藏、预约看房等
    public static final String HOUSING_MARK = "1105";// 对比、收藏、预约看房
    public static final String HOT_ESTATE_LIST = "1058";// 推荐楼盘list
    public static final String HOT_PLATE_LIST = "1059";// 推荐板块list
    public static final String STAR_HOUSEKEEPER_LIST = "1118";// 明星管家list
    public static final String HOUSE_ACITIVE_LIST = "1117";// 租房活动
    public static final String APPOINTMENT_HOUSE_LIST = "1016";// 获取预约看房列表信息
    public static final String APPOINTMENT_HOUSE_CANCEL = "1019";// 看房 取消预预约

    // 心情短信相关
    public static final String CONTACT_LIST = "1052";// 房东联系过的人
    public static final String GET_RINGLETTER_PLATE = "1079";// 获取短信所有板块信息
    public static final String GET_RINGLETTER_INFO = "1060";// 获取短信信息
    public static final String GET_USER_INFO = "1081";// 获取房东信息

    // 维修相关
    public static final String GET_REPAIR_TYPE_LIST = "1009";// 获取维修分类
    public static final String GET_REPAIR_LIST = "1010";// 获取维修列表
    public static final String GET_REPAIR_DETAIL = "1011";// 获得维修详情
    public static final String ADDREPAIR = "1012";// 保存一条维修信息
    public static final String CANCEL_REPAIR = "1014";// 取消维修
    public static final String GET_REPAIR_STATE = "1013";// 获取维修订单状态
    public static final String GET_KEFU_DATA = "1093";// 获取客服数据

    // 退房相关
    public static final String GET_CONTRACT_LIST = "1088";// 获取合同列表
    public static final String DISCOUNT_COUPON_LIST = "1089";// 退房历史
    public static final String GET_CONTRACT_DETAIL = "1053";// 获取合同详情
    public static final String BILL_LIST = "1106";// 获取合同账单详情
    public static final String GET_EVALUATION_DETAIL = "1087";// 获取评价详情
    public static final String SUBMIT_EVALUATION = "1086";// 提交待评价的内容
    public static final String USER_JUDGMENT = "1085";// 退房申请的用户评价页

    // 投诉相关
    public static final String ADDCOMPLAINT = "1083";// 保存一条投诉信息
    public static final String GET_COMPLAINT_LIST = "1028";// 获取投诉列表
    public static final String GET_COMPLAINT_DETAIL = "1029";// 获取投诉详情
    public static final String GET_COMPLAINT_STATE = "1030";// 获取投诉状态列表
    public static final String CANCEL_COMPLAINT = "1084";// 退房取消申请
    public static final String GET_COMPLAINT_TYPE_LIST = "1082";// 获取客诉列表

    // 活动模块
    public static final String GET_COUPON_INFORMATION = "1031";// 获取优惠券信息
    public static final String GET_ACTIVE = "1036";// 领取优惠卷信息
    public static final String GET_JDJX = "1037";// 领取京东卡信息

    // app升级
    public static final String APP_UPDATE = "1061";// app使用情况

    // 收藏
    public static final String DELETE_COLLECT_LIST = "1022";// 删除收藏
    public static final String SAVE_COLLECTION = "1020";// 保存要收藏的项目到后台
    public static final String COLLECT_LIST = "1021";// 收藏列表
    public static final String BANNER_LIST = "1023";// Banner列表
    public static final String HOUSE_DETAIL_SHARE = "1024";// 房屋详情内容分享

    // app通看房
    public static final String SUBMIT_PWD = "1121";// 重置密码/忘记密码
    public static final String SET_PWD = "1120";// 设置(修改)密码
    public static final String LOGIN_PWD = "1122";// 密码登陆（首页显示）
    public static final String MAP_GET_URBANAREA = "2056"; //	获取城市列表

    // 新房屋管理
    public static final String MAP_GET_BESNIESS_AREA = "2057"; //	获取商圈列表
    public static final String MAP_GET_HOUSE_AREA = "2058"; //	获取按照经纬度房源数量
    // 获取房间的楼层平面图
    public static final String MAP_COUPLE_HOUSE_AREA = "1040";
    // 通知对方，我看了XX楼栋xxxx的房间
    public static final String MAP_WORK_HOUSE_AREA = "1041";
    // 克服房东部分
    // 求租管理
    public final static String GET_CLEANING_PROJECT_LIST = "1067";// 获取一个预约的清客项目
    public final static String GET_APPOINTMENT_CLEAN_LIST = "1062";// 获取一个预约的清客列表
    public final static String GET_APPOINTMENT_CLEAN_DETAIL = "1063";// 获取一个预约的清客详情
    public final static String SUBMIT_APPOINTMENT_CLEAN_EVALUATION = "1043";// 预约清客评价提交
    public final static String GET_APPOINTMENT_CLEAN_EVALUATION_DETAIL = "1044";// 预约清客评价提取----星级/内容

    public final static String CLOSE_APPOINTMENT_CLEAN_STATUS = "1064";// 关闭要清客订单
    public final static String CLOSE_APPOINTMENT_CLEAN_DETAIL = "1065";// 关闭要清客原因

    public final static String APPLY_TO_CLEANING = "1066";// 预约保洁提交
    // 维修评价
    public final static String GET_REPAIR_EVALUATION_DETAIL = "1046";// 维修评价提取-星级、内容
    public final static String SUBMIT_REPAIR_EVALUATION = "1045";// 维修评价提交
    // 合约
    public final static String ON_LINE_PAY_URL = H5_HOST + "contractChoose?origin=OnlineBillPay&openid=";
    public final static String ON_LINE_REPAIR_URL = H5_HOST + "contractList?origin=repair&openid=";
    public final static String MINE_LEASE_URL = H5_HOST + "contractChoose?origin=contractChick&openid=";
    public final static String H5_MAKE_CLEANING = H5_HOST + "contractList?origin=cleanup&openid=";
    public final static String H5_MINE_ACTIVE = H5_HOST + "recommend?tag=app&activityID=8&userid=";
    public final static String H5_REGISTER_PROTOCOL = H5_HOST + "regAgree";
    public final static String H5_SIGN = H5_HOST + "msgInformation?tag=app&couId=";
    public final static String H5_BANNER = H5_HOST + "specialPage";
    /**
     * The address already ends in "?", so appended text must start directly with a name. For
     * example, adding "id=5" gives ".../#/appDetails?id=5", while adding "?id=5" would leave a
     * doubled "??".
     */
    public final static String H5_HOUSE_DETAIL = H5_HOST + "appDetails?";
    public final static String H5_HOUSE_DETAIL_SHARE = H5_HOST + "details?";
    /**
     * This address is a full literal and not built from H5_HOST, so it does not follow changes to
     * the host setting.
     */
    public final static String H5_JD_TEGONG = "https://m.jd.com/?cu=true&utm_source=kong&utm_medium=unionkcps&utm_campaign=t_YOUR_UNION_ID_&utm_term=YOUR_UTM_TERM&abt=3";
    public final static String H5_HOUSE_TRUST = H5_HOST + "housingCommissioned";
    /**
     * These three service pages share one route and differ only in the value of type.
     */
    public final static String H5_CLEAN_TRUST = H5_HOST + "service?type=cleanup";
    public final static String H5_REPAIR_TRUST = H5_HOST + "service?type=repair";
    public final static String H5_HOUSEKEEPER_TRUST = H5_HOST + "service?type=complain";


    /*房东消息通*/
    public static final String GET_COMMON_WEBVIEW_SHARE_INFO = "1039";// 获得H5公用分享信息
    public static final String CHECK_BIND_PHONE = "1097"; // 验证手机号
    public static final String BIND_PHONE = "1098"; // 绑定手机号
    public static final String EXCHANGE_PHONE = "1205"; // 随机转换手机号
    public static final String CONFIRM_VERTIFY_CODE = "1206"; // 解绑时验证码确认
    public static final String GET_LANDLORD_CONTRACT_LIST = "1200"; // 获取房东合同列表
    public static final String LANDLORD_BENEFITS_LIST = "1202"; // 获取房东权益列表
    public static final String GET_LANDLORD_CONTRACT_DETAIL = "1201"; // 获取房东合同详情
    public static final String GET_LANDLORD_RENTER = "1203"; // 获取房东租客信息
    public static final String GET_LANDLORD_HOUSE = "1204";// 我的房源
    public static final String GET_LANDLORD_HOUSEKEEPER_EVALUATION_DETAIL = "";// 房东提交的投诉评论信息
    public static final String SUBMIT_LANDLORD_HOUSEKEEPER_EVALUATION = "";// 房东提交的投诉评论信息

    public static final String LOGIN_OUT = "1104";// 退出登录
    public static final String GAME_LIST = "1103";// 游戏列表
    public static final String RECOM_HOUSE_LIST = "1107";// 推荐房源
    public static final String JOIN_GAME = "1101";// 参加游戏
    public static final String ACTIVY_DETAIL = "1100";// 获取活动详情通过id
    public static final String EVENTS_LIST = "1108";// 获得触发事件列表
    public static final String REGIST_JPUSH = "1111";// 注册极光
    public static final String READ_BILL = "1109";// 获取决单类型消息
    public static final String MSG_JPUSH_LIST = "1110";// 获取消息记录数据
    public static final String RENTAL_EVENT_LIST = "1124";// 是否显示活动
}
