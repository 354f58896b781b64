/*
 * Serves the app's mobile API on a loopback port: handle passes /files/ paths to file, passes
 * MobileApi.aspx posts through form, api and act, and answers 404 with no body for any other path.
 * api checks the MD5 signature, decrypts wParam and splits it with the action's key list from
 * KEYS. It turns a thrown Fail, a null result, a JSON null or an empty array into a reply with a
 * non-zero ReturnCode and null Data. act switches on the action code over users, sessions, SMS and
 * picture codes, uploads and the parsed data; api, file, setData and the public getters are
 * synchronized on the server object. One seq counter numbers new users, sessions, records,
 * favourites and uploads. An action with no case of its own falls to the default, which reads the
 * user's own entry before the shared one and lets pick choose inside it by request parameters;
 * start opens the server and stop closes it.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.rensavio.yuduoduo.network.Actions;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server (POST {base}MobileApi.aspx in the app's wire format):
 * checks wSign, decodes wParam (3DES as HttpHelper.encode does), answers {"Data","ReturnCode","ReturnMessage"}.
 * Reference data come from api-data.json beside this file; what users do is kept in memory.
 * GET /files/NAME serves uploads, the update APK and placeholder pictures.
 */
public class ApiServer {
    static final String SIGN_KEY = "YOUR_SIGN_KEY"; // the literal in HttpRequest.getMd5Sign
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Parameter keys of each action (HttpRequest), used to split "k=v_k=v" whose values may hold '_'. */
    static final Map<String, String[]> KEYS = new HashMap<>();
    static final String[] HOUSE_FILTERS = "areaid regionid estateId type hallid rentalid acreageid orientation checkinroom sex privatebathroom privatebalcony dts roomnum isDiscount".split(" ");

    static {
        String[] t = {"257 Imgbase ImageType RequestType", "1000 mobile code channel JpushRegistrationId", "1001 mobile type",
                "1002 mobile type", "1003 mobile code", "1008 hid houseid", "1024 hid houseid", "1009 openid", "1067 openid", "1082 openid",
                "1010 offset limit contractId openid", "1028 offset limit contractId", "1062 openid offset limit contractId",
                "1012 openid contractId flatmateId buildingId houseId roomId repairAreaId repairTypeId repairItemId orderDate orderTime remark imageList",
                "1083 openid contractId flatmateId buildingId houseId roomId type remark imageList",
                "1066 openid contractId flatmateId buildingId houseId roomId cleanType remark orderDate orderTime",
                "1011 id openid", "1013 id openid", "1014 id openid", "1019 id openid", "1063 id openid", "1064 id openid", "1065 id openid",
                "1084 id openid", "1029 id", "1030 id", "1022 id", "1016 status openid",
                "1021 pageindex pagesize openid", "1023 type", "1037 LinkName", "1039 FlowId", "1040 firstLat firstLon secondLat secondLon",
                "1041 latitude longitude travelMode travelTime",
                "1043 contactID userid houseAddress renterName cleanupProject score evaluate evaluationContent isAnonymous cleanupID imageList openId",
                "1045 contactID userid houseAddress renterName repairProject score evaluate evaluationContent isAnonymous repairID imageList openId",
                "1044 cleanupID", "1046 repairID", "1052 openid dataStatus", "1088 openid dataStatus",
                "1060 id username nickname", "1061 sousetype", "1080 UserId Url", "1081 UserID OpenID", "1085 UserID Type",
                "1086 HouseKeeperPhone HouseKeeperName RenterName RenterPhone ContractID ContractTitle Anonymous EvaluationLevel Remark RenterID",
                "1087 ContractID RenterID", "1089 OpenID Offset Limit Status",
                "1097 WXOpenID WXHeadImgUrl WXNickName registrationId", "1098 WXOpenID WXHeadImgUrl WXNickName Mobile Code registrationId",
                "1100 activityId", "1103 activityId openId", "1104 openId",
                "1101 ActivityId RegistrationName RegistrationGender RegistrationPhone RegistrationBirthday RegistrationWXNum RegistrationReason RegistrationOpenId",
                "1105 houseId roomId price districtName busiessName jPushRegistrationId openId", "1106 openId", "1107 registrationId openId",
                "1108 registrationId", "1109 PushType Id registrationId openId", "1110 registrationId openId", "1111 registrationId", "1117 Type",
                "1120 userId pwd comfirmPwd", "1121 type userId mobile code pwd comfirmPwd", "1122 mobile pwd channel JpushRegistrationId",
                "1124 PageSize PageIndex Object", "1200 userId", "1201 contractId userId", "1203 contractId userId", "1204 contractId userId",
                "1202 userId isPay", "1205 oldMobile newMobile code userId", "1206 userId code", "2056 cityId status", "2057 areaId status",
                "2058 cityId areaId districtId status estateName",
                "3000 pageindex pagesize areaid regionid longitude latitude rentalid orderfld ordertype type hallid acreageid orientation checkinroom sex privatebathroom privatebalcony dts roomnum searchkey distance isDiscount range estateId"};
        for (String s : t) {
            String[] p = s.split(" ");
            KEYS.put(p[0], Arrays.copyOfRange(p, 1, p.length));
        }
    }

    /** A reply with a non-zero ReturnCode. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final HttpServer http;
    private final String host;
    private final JsonObject data;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(), picCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> readMarks = new HashSet<>(), pushIds = new HashSet<>();
    private final Random random = new Random();
    private int seq = 500;
    private String openId;

    private ApiServer(File dataFile) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        String json = dataFile.exists() ? new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8) : read(ApiServer.class.getResourceAsStream("/api-data.json"));
        data = new JsonParser().parse(json.replace("{host}", host)).getAsJsonObject();
        for (JsonElement x : data.getAsJsonArray("users")) {
            JsonObject u = x.getAsJsonObject();
            users.add(u);
            if (u.has("favRooms")) for (JsonElement room : u.getAsJsonArray("favRooms")) store(u, "favs").add(favourite(house(room.getAsString())));
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 and a free port, with the data file of system property api.data (default stubs/server/api-data.json). */
    public static ApiServer start() throws Exception {
        return new ApiServer(new File(System.getProperty("api.data", "stubs/server/api-data.json")));
    }

    /** The value for the app's setting api.base.url. */
    public String baseUrl() { return host + "/API/"; }

    public void stop() { http.stop(0); }

    /** The last SMS code sent to a phone (1001), or null. */
    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    /** The last picture code made for a phone (1002), or null. */
    public synchronized String lastPicCode(String phone) { return picCodes.get(phone); }

    /** The view records of house detail pages (1105), oldest first. */
    public synchronized JsonArray viewed() { return store(data, "viewed").deepCopy(); }

    /** Whether a device registered this JPush id for pushes (1111). */
    public synchronized boolean pushRegistered(String id) { return pushIds.contains(id); }

    /** Replaces the reference data of a key (e.g. "1061") with the given JSON; {host} is this server's address. */
    public synchronized void setData(String key, String json) { data.add(key, new JsonParser().parse(json.replace("{host}", host))); }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] out;
            String type = "application/json; charset=utf-8";
            if (path.startsWith("/files/")) {
                out = file(path.substring(7));
                type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
            } else if (path.endsWith("/MobileApi.aspx")) {
                out = GSON.toJson(api(form(read(ex.getRequestBody())))).getBytes(StandardCharsets.UTF_8);
            } else {
                out = null;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            if (out != null) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private synchronized byte[] file(String name) throws Exception {
        if (files.containsKey(name)) return files.get(name);
        return name.endsWith(".apk") ? ("stand-in APK " + name).getBytes(StandardCharsets.UTF_8) : picture(null);
    }

    synchronized JsonObject api(Map<String, String> f) {
        String action = f.getOrDefault("wAction", ""), w = f.getOrDefault("wParam", "");
        JsonElement d = null;
        int code = 0;
        String msg = "成功";
        try {
            if (!md5(f.get("wAgent") + action + f.get("wMsgID") + w + SIGN_KEY).equals(f.get("wSign"))) throw new Fail(108, "签名错误");
            d = act(action, params(decrypt(w), KEYS.getOrDefault(action, new String[0])));
            if (d == null || d.isJsonNull() || d.isJsonArray() && d.getAsJsonArray().size() == 0) throw new Fail(110, "暂无数据");
        } catch (Fail e) {
            d = null;
            code = e.code;
            msg = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            d = null;
            code = 194;
            msg = "系统错误";
        }
        System.out.println("[api] " + action + " -> " + code);
        JsonObject r = new JsonObject();
        r.add("Data", d);
        r.addProperty("ReturnCode", code);
        r.addProperty("ReturnMessage", msg);
        return r;
    }

    private JsonElement act(String a, Map<String, String> p) throws Exception {
        JsonObject u = user(p), r;
        switch (a) {
            case "1001":
                smsCodes.put(phone(p.get("mobile")), String.format("%06d", random.nextInt(1000000)));
                System.out.println("[api] SMS code for " + p.get("mobile") + ": " + smsCodes.get(p.get("mobile")));
                return new JsonPrimitive("验证码已发送");
            case "1002":
                StringBuilder c = new StringBuilder();
                for (int i = 0; i < 4; i++) c.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(random.nextInt(31)));
                picCodes.put(phone(p.get("mobile")), c.toString());
                System.out.println("[api] picture code for " + p.get("mobile") + ": " + c);
                return obj("ImgBytes", Base64.getEncoder().encodeToString(picture(c.toString())));
            case "1003":
                if (!p.get("code").equalsIgnoreCase(picCodes.get(p.get("mobile")))) throw new Fail(1201, "验证码错误");
                return new JsonPrimitive("");
            case "1000":
                checkSms(p.get("mobile"), p.get("code"));
                return login(byMobile(p.get("mobile"), true));
            case "1122":
                u = byMobile(p.get("mobile"), false);
                if (u == null || !p.get("pwd").equals(str(u, "Pwd"))) throw new Fail(111, "账号或密码错误");
                return login(u);
            case "1097":
                for (JsonObject x : users) if (!blank(p.get("WXOpenID")) && p.get("WXOpenID").equals(str(x, "WXOpenid"))) return login(x);
                throw new Fail(100011, "微信未绑定手机号");
            case "1098":
                checkSms(p.get("Mobile"), p.get("Code"));
                u = byMobile(p.get("Mobile"), true);
                u.addProperty("WXOpenid", p.get("WXOpenID"));
                u.addProperty("WXHeadPortrait", p.get("WXHeadImgUrl"));
                return login(u);
            case "1104":
                sessions.remove(p.get("YXEOpenId"));
                return new JsonObject();
            case "1120":
            case "1121":
                if (a.equals("1121")) {
                    checkSms(p.get("mobile"), p.get("code"));
                    u = byMobile(p.get("mobile"), false);
                }
                if (!p.get("pwd").equals(p.get("comfirmPwd"))) throw new Fail(108, "两次密码不一致");
                need(u).addProperty("Pwd", p.get("pwd"));
                return new JsonObject();
            case "1205":
                checkSms(p.get("newMobile"), p.get("code"));
                if (byMobile(p.get("newMobile"), false) != null) throw new Fail(108, "该手机号已注册");
                need(u).addProperty("Mobile", p.get("newMobile"));
                return new JsonObject();
            case "1206":
                checkSms(str(need(u), "Mobile"), p.get("code"));
                return new JsonObject();
            case "257":
                String name = "u" + (++seq) + ".jpg";
                files.put(name, Base64.getMimeDecoder().decode(p.get("Imgbase").replace('<', '=')));
                r = obj("FilePath", host + "/files/" + name);
                r.addProperty("Code", 0);
                return r;
            case "1080":
                need(u).addProperty("HeadPortrait", p.get("Url"));
            case "1081":
                r = obj("HeadPortrait", str(need(u), "HeadPortrait"));
                r.addProperty("WXHeadPortrait", str(u, "WXHeadPortrait"));
                r.add("APPCenterHeadBackGround", data.get("backgrounds"));
                return r;
            // repairs, complaints, cleanings: records of the user's store, listed per contract, with a status track
            case "1012":
                r = record(need(u), "repairs", p, "报修已提交，等待处理", "TrackDateFormat");
                for (String k : new String[]{"Area", "Type", "Item"}) r.addProperty("Repair" + k + "Name", str(find(data.get("1009"), "Id", p.get("repair" + k + "Id")), "Name"));
                r.addProperty("OrderDate", p.get("orderDate"));
                r.addProperty("OrderTime", p.get("orderTime"));
                return new JsonObject();
            case "1083":
                r = record(need(u), "complaints", p, "投诉已提交，等待处理", "CreateTime");
                r.addProperty("TypeName", str(find(data.get("1082"), "Type", p.get("type")), "TypeName"));
                return new JsonObject();
            case "1066":
                r = record(need(u), "cleanings", p, "保洁申请已提交", "TrackTime");
                r.getAsJsonArray("Track").get(0).getAsJsonObject().addProperty("TrackUserName", "客服");
                r.addProperty("CleanTypeName", str(find(data.get("1067"), "Type", p.get("cleanType")), "TypeName"));
                r.addProperty("ApplyDate", p.get("orderDate"));
                r.addProperty("ApplyTime", p.get("orderTime"));
                return r;
            case "1010":
                return list(need(u), "repairs", p.get("contractId"), p.get("offset"), p.get("limit"));
            case "1028":
                return list(need(u), "complaints", p.get("contractId"), p.get("offset"), p.get("limit"));
            case "1062":
                return list(need(u), "cleanings", p.get("contractId"), p.get("offset"), p.get("limit"));
            case "1011":
            case "1063":
                return rec(a.equals("1011") ? "repairs" : "cleanings", p.get("id"));
            case "1029":
                return rec("complaints", p.get("id"));
            case "1013":
            case "1064":
                return rec(a.equals("1013") ? "repairs" : "cleanings", p.get("id")).get("Track");
            case "1030":
                return rec("complaints", p.get("id")).get("Track");
            case "1014":
            case "1065":
                close(rec(a.equals("1014") ? "repairs" : "cleanings", p.get("id")), 4, "已关闭");
                return new JsonObject();
            case "1084":
                close(rec("complaints", p.get("id")), 5, "已撤销");
                return new JsonObject();
            case "1045":
            case "1043":
                boolean repair = a.equals("1045");
                r = rec(repair ? "repairs" : "cleanings", p.get(repair ? "repairID" : "cleanupID"));
                JsonObject e = obj("CreateDate", now());
                for (String k : KEYS.get(a)) if (!k.equals("imageList")) e.addProperty(k.substring(0, 1).toUpperCase() + k.substring(1), p.get(k));
                e.add("ImageList", images(p.get("imageList")));
                r.add("Eval", e);
                r.addProperty("Evaluate", true);
                r.addProperty("Score", p.get("score"));
                r.addProperty("EvaluationContent", p.get("evaluationContent"));
                return new JsonObject();
            case "1046":
                return rec("repairs", p.get("repairID")).get("Eval");
            case "1044":
                return rec("cleanings", p.get("cleanupID")).get("Eval");
            case "1086":
                r = new JsonObject();
                for (String k : KEYS.get(a)) r.addProperty(k, p.get(k));
                r.addProperty("Id", ++seq);
                r.addProperty("CreateDate", now());
                r.addProperty("CreateDateStr", now());
                store(need(u), "ratings").add(r);
                find(u.get("1088"), "contractId", p.get("ContractID")).addProperty("RenterEvaluationID", String.valueOf(seq)); // the contract now shows its rating
                return new JsonObject();
            case "1087":
                return filter(store(need(u), "ratings"), "ContractID", p.get("ContractID"));
            case "1101":
                JsonObject game = pick(data.get("1100"), map("activityId", p.get("ActivityId"))).getAsJsonObject();
                if (filter(store(need(u), "games"), "ActivityId", p.get("ActivityId")).size() > 0) throw new Fail(107, "您已报名");
                r = new JsonObject();
                for (String k : new String[]{"ActivityId", "ActivityTitle", "ActivityBeginTime", "ActivityEndTime", "ShareImage"}) r.add(k, game.get(k));
                r.addProperty("RegistrationOpenId", p.get("RegistrationOpenId"));
                r.addProperty("RegistrationStatus", 1);
                store(u, "games").add(r);
                game.addProperty("RegisteredNum", game.get("RegisteredNum").getAsInt() + 1);
                return new JsonObject();
            case "1103":
                return "-1".equals(p.get("activityId")) ? store(need(u), "games") : filter(store(need(u), "games"), "ActivityId", p.get("activityId"));
            case "1016":
                return filter(store(need(u), "viewings"), "Status", p.get("status"));
            case "1019":
                find(store(need(u), "viewings"), "Id", p.get("id")).addProperty("Status", 3);
                return new JsonPrimitive("");
            case "1021":
                JsonArray favs = store(need(u), "favs");
                r = new JsonObject();
                r.addProperty("count", favs.size());
                r.add("hcList", page(favs, inum(p.get("pageindex")) - 1, inum(p.get("pagesize"))));
                return favs.size() == 0 ? null : r;
            case "1022":
                JsonArray kept = new JsonArray();
                for (JsonElement x : store(need(u), "favs")) if (!Arrays.asList(p.get("id").split(",")).contains(str(x.getAsJsonObject(), "Id"))) kept.add(x);
                u.add("favs", kept);
                return new JsonPrimitive("");
            case "1105":
                r = new JsonObject();
                for (String k : KEYS.get(a)) r.addProperty(k, p.get(k));
                r.addProperty("Time", now());
                store(data, "viewed").add(r); // the houses looked at, by open id and push id
                return new JsonObject();
            case "1106":
                return store(need(u), "1106");
            case "1109":
                if ("1".equals(p.get("PushType"))) find(store(need(u), "1106"), "Id", p.get("Id")).addProperty("JPushMessageStatus", 1);
                else readMarks.add(p.get("PushType") + "/" + p.get("registrationId"));
                return new JsonObject();
            case "1110":
                JsonArray menus = new JsonArray();
                int unpaid = 0;
                if (u != null) for (JsonElement x : store(u, "1106")) if (x.getAsJsonObject().get("JPushMessageStatus").getAsInt() == 0) unpaid++;
                menus.add(menu("热门活动", readMarks.contains("3/" + p.get("registrationId")) ? 0 : data.getAsJsonArray("1108").size()));
                if (u != null) menus.add(menu("待缴账单", unpaid));
                menus.add(menu("推荐房源", readMarks.contains("2/" + p.get("registrationId")) ? 0 : data.getAsJsonArray("1107").size()));
                return menus;
            case "1111":
                pushIds.add(p.get("registrationId"));
                return new JsonObject();
            case "1085": // true for a user the server holds: the new-user popup counts as shown
                r = new JsonObject();
                r.addProperty("Type", u != null);
                return r;
            case "1089": // the user's coupons of the status asked; with none, an empty page
                JsonElement coupons = pick(need(u).get("1089"), p);
                if (coupons != null) return coupons;
                r = new JsonObject();
                r.add("Data", new JsonArray());
                return r;
            case "1060": // the customer-service chat account of the user (or guest) name
                r = obj("UserName", p.get("username"));
                r.addProperty("Password", md5(p.get("username")).substring(0, 8));
                return r;
            case "1008":
                return detail(house(p.get("hid")), u);
            case "1024":
                JsonObject h = house(p.get("hid"));
                r = new JsonObject();
                String[] share = {"Area", "Area", "Estate", "EstateName", "HouseLayerOut", "HouseLayout", "ImageAddress", "HouseImage", "Price", "Price", "BizType", "BizType", "DistrictName", "DistrictName"};
                for (int i = 0; i < share.length; i += 2) r.addProperty(share[i], h.get(share[i + 1]).getAsString());
                r.addProperty("Title", str(h, "EstateName") + " " + str(h, "HouseLayout"));
                return r;
            case "1117":
                JsonArray strip = new JsonArray();
                for (JsonElement x : data.getAsJsonArray("houses")) if (str(x.getAsJsonObject(), "S").contains(p.get("Type"))) strip.add(active(x.getAsJsonObject()));
                return strip;
            case "1124":
                JsonArray ev = filter(data.getAsJsonArray("events"), "Object", p.get("Object"));
                r = obj("PageSize", p.get("PageSize"));
                r.addProperty("TotalCount", ev.size());
                r.add("Data", page(ev, inum(p.get("PageIndex")) - 1, inum(p.get("PageSize"))));
                return ev.size() == 0 ? null : r;
            case "3000":
                return houses(p);
            case "2056":
                return group(houses(p, null), "areaid", "DistrictName");
            case "2057":
                return group(houses(p, null), "regionid", "BusinessName");
            case "2058":
                return group(houses(p, null), "estateId", "EstateName");
            case "1040":
                double lat1 = num(p.get("firstLat")), lon1 = num(p.get("firstLon")), lat2 = num(p.get("secondLat")), lon2 = num(p.get("secondLon"));
                return group(near((lat1 + lat2) / 2, (lon1 + lon2) / 2, metres(lat1, lon1, lat2, lon2) / 2 + 3000), "estateId", "EstateName");
            case "1041":
                // MapSelectPopup's codes: travelMode 1 walk, 2 ride, 3 bus, 4 car; travelTime 1/2/3 = 10/20/30 minutes
                double speed = "4".equals(p.get("travelMode")) ? 500 : "3".equals(p.get("travelMode")) ? 350 : "2".equals(p.get("travelMode")) ? 250 : 80; // metres a minute
                return group(near(num(p.get("latitude")), num(p.get("longitude")), speed * 10 * num(p.get("travelTime"))), "estateId", "EstateName");
            default: // reference data; a user's own entry (contracts, bills, coupons, landlord data) before the shared one
                return pick(u != null && u.has(a) ? u.get(a) : data.has(a) ? data.get(a) : need(u).get(a), p);
        }
    }

    // ---- users

    /** The user of the request's open id; with none given, of its user id. */
    private JsonObject user(Map<String, String> p) {
        openId = p.get("YXEOpenId");
        if (!blank(openId)) return sessions.get(openId);
        JsonObject u = null;
        for (String k : new String[]{"userId", "UserID", "UserId", "RenterID", "userid"}) if (u == null && !blank(p.get(k))) u = find(users, "UserID", p.get(k));
        return u;
    }

    /** An action on user data: 100 (log in again) for an unknown open id, 110 (no data) when logged out. */
    private JsonObject need(JsonObject u) {
        if (u == null) throw blank(openId) ? new Fail(110, "暂无数据") : new Fail(100, "请重新登录");
        return u;
    }

    private JsonObject byMobile(String mobile, boolean create) {
        JsonObject u = find(users, "Mobile", mobile);
        if (u == null && create) {
            u = obj("UserID", String.valueOf(++seq));
            u.addProperty("Mobile", mobile);
            u.addProperty("IsNewUser", 1);
            u.add("1089", data.get("newUserCoupons"));
            users.add(u);
        } else if (u != null) {
            u.addProperty("IsNewUser", 0);
        }
        return u;
    }

    private JsonObject login(JsonObject u) {
        String openId = "oid" + str(u, "UserID") + "x" + (++seq);
        sessions.put(openId, u);
        if (u.has("WXOpenid")) sessions.put(str(u, "WXOpenid"), u); // after a WeChat login the app sends the WeChat id as its open id
        JsonObject b = obj("YXEOpenId", openId);
        for (String k : new String[]{"UserID", "Mobile", "HeadPortrait", "WXOpenid", "IsNewUser"}) b.add(k, u.get(k));
        b.addProperty("YXEUserId", str(u, "UserID"));
        b.addProperty("IsOpenID", u.has("WXOpenid") ? 1 : 0);
        b.addProperty("HavePwd", u.has("Pwd"));
        int coupons = u.has("1089") ? pick(u.get("1089"), map("Status", "1")).getAsJsonObject().getAsJsonArray("Data").size() : 0;
        b.addProperty("CouponCount", coupons);
        b.addProperty("CouponCountString", coupons + "张优惠券");
        return b;
    }

    private String phone(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(1102, "手机号非法");
        return mobile;
    }

    private void checkSms(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) throw new Fail(1201, "验证码错误");
    }

    // ---- per-user records

    private static JsonArray store(JsonObject u, String name) {
        if (!u.has(name)) u.add(name, new JsonArray());
        return u.getAsJsonArray(name);
    }

    private JsonObject record(JsonObject u, String store, Map<String, String> p, String text, String time) {
        JsonObject contact = find(u.get("1052"), "ContractId", p.get("contractId"));
        JsonObject r = obj("Id", String.valueOf(++seq));
        r.addProperty("ContractId", p.get("contractId"));
        r.addProperty("AddressFull", str(contact, "AddressFull"));
        r.addProperty("HouseImages", str(contact, "HouseImages"));
        r.addProperty("Remark", p.get("remark"));
        r.addProperty("Status", 1);
        r.addProperty("StatusStr", "待处理");
        r.addProperty("Evaluate", false);
        r.add("ImageList", images(p.get("imageList")));
        JsonArray t = new JsonArray();
        JsonObject step = obj("Comment", text);
        step.addProperty(time, now());
        t.add(step);
        r.add("Track", t);
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(r);
        newestFirst.addAll(store(u, store));
        u.add(store, newestFirst);
        return r;
    }

    private JsonObject rec(String store, String id) {
        for (JsonObject u : users) {
            JsonObject r = find(u.get(store), "Id", id);
            if (r != null) return r;
        }
        throw new Fail(110, "暂无数据");
    }

    private void close(JsonObject r, int status, String text) {
        r.addProperty("Status", status);
        r.addProperty("StatusStr", text);
        JsonArray t = r.getAsJsonArray("Track");
        JsonObject step = t.get(0).getAsJsonObject().deepCopy();
        step.addProperty("Comment", text);
        for (Map.Entry<String, JsonElement> e : step.entrySet()) if (e.getKey().contains("Time") || e.getKey().contains("Date")) e.setValue(new JsonPrimitive(now()));
        t.add(step);
    }

    private static JsonElement list(JsonObject u, String store, String contractId, String offset, String limit) {
        JsonArray all = blank(contractId) ? store(u, store) : filter(store(u, store), "ContractId", contractId);
        if (all.size() == 0) return null;
        JsonObject r = new JsonObject();
        r.addProperty("Count", all.size());
        r.add("Data", page(all, inum(offset), inum(limit)));
        return r;
    }

    private static JsonArray images(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    private static JsonObject menu(String name, int unread) {
        JsonObject m = obj("MenuName", name);
        m.addProperty("UnreadCount", unread);
        m.addProperty("LastSendTime", now());
        return m;
    }

    // ---- houses

    private JsonObject house(String roomId) {
        JsonObject h = find(data.get("houses"), "RoomId", roomId);
        if (h == null) throw new Fail(110, "暂无数据");
        return h;
    }

    private JsonObject favourite(JsonObject h) {
        JsonObject f = obj("Id", String.valueOf(++seq));
        for (String k : new String[]{"HouseId", "RoomId", "Area", "HouseImage", "HouseLayout", "Price", "LabelText"}) f.addProperty(k, h.get(k).getAsString());
        f.addProperty("Name", str(h, "EstateName"));
        f.addProperty("Title", str(h, "EstateName") + " " + str(h, "HouseLayout"));
        f.addProperty("District", str(h, "DistrictName"));
        f.addProperty("Status", 1);
        f.addProperty("CreateTime", now());
        return f;
    }

    private JsonObject detail(JsonObject h, JsonObject u) {
        JsonObject d = new JsonObject(), room = new JsonObject();
        String[] m = {"HID", "RoomId", "ParentID", "HouseId", "Title", "EstateName", "Rental", "Price", "RentType", "BizType", "Area", "Area",
                "District", "DistrictName", "Name", "BusinessName", "ComName", "EstateName", "Orientation", "Orientation", "P_Lat", "Latitude",
                "P_Lng", "Longitude", "Status", "HouseStatus", "houseLayout", "HouseLayout", "Street", "EstateName"};
        for (int i = 0; i < m.length; i += 2) room.addProperty(m[i], h.get(m[i + 1]).getAsString());
        room.addProperty("IsCollection", u != null && find(u.get("favs"), "RoomId", str(h, "RoomId")) != null ? 1 : 0);
        d.add("RoomDetail", room);
        JsonArray imgs = new JsonArray(), rooms = new JsonArray();
        JsonObject img = obj("ImgAddress", str(h, "HouseImage"));
        img.addProperty("Sort", 1);
        imgs.add(img);
        d.add("ImgLst", imgs);
        for (JsonElement x : filter(data.getAsJsonArray("houses"), "HouseId", str(h, "HouseId"))) {
            JsonObject r = new JsonObject();
            for (int i = 0; i < 14; i += 2) r.addProperty(m[i], x.getAsJsonObject().get(m[i + 1]).getAsString());
            r.addProperty("ImageUrl", str(x.getAsJsonObject(), "HouseImage"));
            rooms.add(r);
        }
        d.add("RoomLst", rooms);
        d.add("flatmates", new JsonArray());
        return d;
    }

    /** A house of the list as HouseActiveBean: strings where the bean has them, the tags as text. */
    private static JsonObject active(JsonObject h) {
        JsonObject a = new JsonObject();
        for (Map.Entry<String, JsonElement> e : h.entrySet()) if (e.getValue().isJsonPrimitive()) a.addProperty(e.getKey(), e.getValue().getAsString());
        StringBuilder tags = new StringBuilder();
        for (JsonElement t : h.getAsJsonArray("specialList")) tags.append(tags.length() > 0 ? "," : "").append(str(t.getAsJsonObject(), "name"));
        a.addProperty("specialList", tags.toString());
        JsonArray imgs = new JsonArray();
        imgs.add(str(h, "HouseImage"));
        a.add("HouseImageList", imgs);
        return a;
    }

    /** 3000: filters, sorts and pages the houses. */
    private JsonElement houses(Map<String, String> p) {
        List<JsonObject> hs = houses(p, p.get("searchkey"));
        String lat = p.get("latitude"), lon = p.get("longitude");
        if (!blank(lat) && !blank(lon)) {
            String radius = !blank(p.get("range")) ? p.get("range") : !blank(p.get("distance")) ? p.get("distance") : "3000";
            hs.retainAll(near(num(lat), num(lon), num(radius)));
        }
        String fld = p.getOrDefault("orderfld", "");
        String key = fld.equals("Area") ? "Area" : fld.equals("Rental") || fld.equals("2") ? "Price" : "RoomId";
        boolean desc = "1".equals(p.get("ordertype")) || fld.isEmpty();
        hs.sort((x, y) -> Double.compare(num(str(x, key)), num(str(y, key))) * (desc ? -1 : 1));
        if (hs.isEmpty()) return null;
        JsonArray all = new JsonArray();
        for (JsonObject h : hs) all.add(h);
        int size = blank(p.get("pagesize")) ? 30 : inum(p.get("pagesize"));
        JsonObject r = new JsonObject();
        r.addProperty("EstateCount", group(hs, "estateId", "EstateName").size());
        r.addProperty("PageCount", (hs.size() + size - 1) / size);
        r.addProperty("PageSize", size);
        r.addProperty("TotalCount", hs.size());
        r.add("HouseList", page(all, inum(p.get("pageindex")) - 1, size));
        return r;
    }

    /** A filter is set: not empty, and not the 0 the map screens send for "any". */
    static boolean given(String v) {
        return !blank(v) && !v.equals("0");
    }

    /** Houses matching every given filter (a house value "1,3" matches a filter "3"), the key word and the map's ids. */
    private List<JsonObject> houses(Map<String, String> p, String word) {
        List<JsonObject> hs = new ArrayList<>();
        next:
        for (JsonElement x : data.getAsJsonArray("houses")) {
            JsonObject h = x.getAsJsonObject();
            for (String k : HOUSE_FILTERS) {
                String v = p.get(k);
                if (given(v) && !Arrays.asList(str(h, k).split(",")).containsAll(Arrays.asList(v.split(",")))) continue next;
            }
            for (String k : new String[]{"areaId", "districtId"}) {
                String v = p.get(k);
                if (given(v) && !v.equals(str(h, "areaid")) && !v.equals(str(h, "regionid"))) continue next;
            }
            if (!blank(p.get("estateName"))) word = p.get("estateName");
            if (!blank(word) && !(str(h, "EstateName") + str(h, "DistrictName") + str(h, "BusinessName") + str(h, "HouseLayout")).contains(word)) continue;
            hs.add(h);
        }
        return hs;
    }

    private List<JsonObject> near(double lat, double lon, double radius) {
        List<JsonObject> hs = new ArrayList<>();
        for (JsonElement x : data.getAsJsonArray("houses")) {
            JsonObject h = x.getAsJsonObject();
            if (metres(lat, lon, num(str(h, "Latitude")), num(str(h, "Longitude"))) <= radius) hs.add(h);
        }
        return hs;
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double x = Math.toRadians(lon2 - lon1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    /** Map bubbles: one per district, business area or estate, at the mean position of its houses, with their count and lowest rent. */
    private static JsonArray group(List<JsonObject> hs, String key, String name) {
        Map<String, List<JsonObject>> groups = new TreeMap<>();
        for (JsonObject h : hs) groups.computeIfAbsent(str(h, key), k -> new ArrayList<>()).add(h);
        JsonArray r = new JsonArray();
        for (List<JsonObject> g : groups.values()) {
            JsonObject h = g.get(0), b = obj("AreaName", str(h, name));
            double lat = 0, lon = 0, min = Double.MAX_VALUE;
            for (JsonObject x : g) {
                lat += num(str(x, "Latitude")) / g.size();
                lon += num(str(x, "Longitude")) / g.size();
                min = Math.min(min, num(str(x, "PriceAfterDiscount")));
            }
            b.addProperty("AreaId", str(h, "areaid"));
            b.addProperty("CityId", "107");
            b.addProperty("DistrictId", str(h, "regionid"));
            b.addProperty("DistrictName", str(h, "BusinessName")); // the map beans: AreaId district, DistrictId business area (its name on the 2057 bubble)
            b.addProperty("EstateId", str(h, "estateId"));
            b.addProperty("HouseId", str(h, "HouseId"));
            b.addProperty("RoomId", str(h, "RoomId"));
            b.addProperty("Latitude", String.format("%.6f", lat));
            b.addProperty("Longitude", String.format("%.6f", lon));
            b.addProperty("TotalCount", g.size());
            b.addProperty("PriceAfterDiscount", String.valueOf((int) min));
            r.add(b);
        }
        return r;
    }

    // ---- JSON helpers

    /** Reference data: an object {"@": "param", value: ...} chooses its entry by the request's parameter. */
    static JsonElement pick(JsonElement e, Map<String, String> p) {
        while (e != null && e.isJsonObject() && e.getAsJsonObject().has("@")) e = e.getAsJsonObject().get(p.getOrDefault(e.getAsJsonObject().get("@").getAsString(), ""));
        return e;
    }

    /** The first object under e (searched through arrays and objects) whose key has the value. */
    static JsonObject find(Object e, String key, String value) {
        if (e instanceof List) {
            for (Object x : (List<?>) e) {
                JsonObject r = find(x, key, value);
                if (r != null) return r;
            }
        } else if (e instanceof JsonArray) {
            for (JsonElement x : (JsonArray) e) {
                JsonObject r = find(x, key, value);
                if (r != null) return r;
            }
        } else if (e instanceof JsonObject) {
            JsonObject o = (JsonObject) e;
            if (o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsString().equals(value)) return o;
            for (Map.Entry<String, JsonElement> x : o.entrySet()) {
                JsonObject r = find(x.getValue(), key, value);
                if (r != null) return r;
            }
        }
        return null;
    }

    static JsonArray filter(JsonArray a, String key, String value) {
        JsonArray r = new JsonArray();
        for (JsonElement x : a) if (String.valueOf(value).equals(str(x.getAsJsonObject(), key))) r.add(x);
        return r;
    }

    static JsonArray page(JsonArray a, int index, int size) {
        JsonArray r = new JsonArray();
        for (int i = Math.max(index, 0) * size; i < a.size() && i < (Math.max(index, 0) + 1) * size; i++) r.add(a.get(i));
        return r;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString();
    }

    static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    static Map<String, String> map(String key, String value) {
        Map<String, String> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    static int inum(String s) {
        return (int) Math.round(num(s));
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean blank(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // ---- wire format

    static Map<String, String> form(String body) throws Exception {
        Map<String, String> f = new HashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return f;
    }

    /** wParam back to "k=v_k=v": reverse of HttpHelper.encode (3DES/ECB/PKCS5 with Actions.secretKey zero-padded to 24 bytes, Base64, + / = as * ^ -). */
    static String decrypt(String w) throws Exception {
        if (w.isEmpty()) return "";
        byte[] key = Arrays.copyOf(Actions.secretKey.getBytes(StandardCharsets.UTF_8), 24);
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
        String b64 = w.replaceAll("\\s", "").replace('*', '+').replace('^', '/').replace('-', '=');
        return new String(c.doFinal(Base64.getDecoder().decode(b64)), StandardCharsets.UTF_8);
    }

    /** Splits at "_key=" of the action's keys (and YXEOpenId); the two '_' substitutions of the client are undone. */
    static Map<String, String> params(String plain, String[] keys) {
        TreeMap<Integer, String> at = new TreeMap<>();
        List<String> all = new ArrayList<>(Arrays.asList(keys));
        all.add("YXEOpenId");
        for (String k : all) {
            for (int i = plain.indexOf(k + "="); i >= 0; i = plain.indexOf(k + "=", i + 1)) {
                if (i == 0 || plain.charAt(i - 1) == '_') {
                    at.put(i, k);
                    break;
                }
            }
        }
        Map<String, String> p = new HashMap<>();
        for (Map.Entry<Integer, String> e : at.entrySet()) {
            Integer end = at.higherKey(e.getKey());
            String v = plain.substring(e.getKey() + e.getValue().length() + 1, end == null ? plain.length() : end - 1);
            p.put(e.getValue(), e.getValue().equals("WXHeadImgUrl") ? v.replace("示例企业", "_") : e.getValue().equals("RegistrationWXNum") ? v.replace("示例公司", "_") : v);
        }
        return p;
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A small PNG: the picture code drawn on it, or a plain tile. */
    static byte[] picture(String text) throws Exception {
        BufferedImage img = new BufferedImage(text == null ? 8 : 100, text == null ? 8 : 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE8E8E8));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        try {
            if (text != null) {
                g.setColor(Color.DARK_GRAY);
                g.setFont(g.getFont().deriveFont(24f));
                g.drawString(text, 18, 30);
            }
        } catch (Throwable noFonts) {
            // the code stays readable through lastPicCode
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
