// Stand-in for the app's backend: the stored state, the seed data and one method per bizCode.
package server;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiPredicate;
import java.util.function.Function;

@SuppressWarnings("unchecked")
class Store {
    static final String TIME = "yyyy-MM-dd HH:mm:ss", DAY = "yyyy-MM-dd", BASE_DIC = "com.soho.base.dictinary.";
    static final List<String> PROFILE_REQUIRED = Arrays.asList("personName", "sex", "height", "weight", "dob");

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        String id, phone, pwd;
        int logins, points;
        final Map<String, Object> profile = new LinkedHashMap<>(), health = new LinkedHashMap<>();
        final List<Map<String, Object>> history = new ArrayList<>(), coupons = new ArrayList<>(), family = new ArrayList<>();
        final Set<String> signDays = new HashSet<>(), read = new HashSet<>(), favourites = new HashSet<>(), likes = new HashSet<>(), groups = new HashSet<>();
        final Map<String, List<Integer>> answers = new HashMap<>();
    }

    static class Code {
        final String code = String.format("%06d", RANDOM.nextInt(1000000));
        final long time = System.currentTimeMillis();
    }

    static class Diary {
        int oid, index;
        String type, time, title, updated;
        User user;
        List<Map<String, Object>> details;
    }

    static final Random RANDOM = new Random();
    final ObjectMapper mapper = new ObjectMapper();
    final Map<String, Object> seed;
    final Map<String, Function<Map<String, Object>, Object>> biz = new HashMap<>();
    final Map<String, User> users = new HashMap<>(), byId = new HashMap<>(), sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>(), lastCodes = new HashMap<>();
    final Set<String> validated = new HashSet<>();
    final Map<String, Integer> reads = new HashMap<>();
    final List<Diary> diaries = new ArrayList<>();
    final List<Map<String, Object>> questions = new ArrayList<>(), volunteers = new ArrayList<>(),
            salvations = new ArrayList<>(), orders = new ArrayList<>();
    final Map<String, String> pushIds = new HashMap<>();
    Map<String, Object> version;

    Store() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            // All data starts from the bundled seed.json and lives only in this object's in-memory
            // maps, so everything users add is lost when the server stops.
            seed = mapper.readValue(in, Map.class);
        }
        for (Map.Entry<String, Object> e : obj(seed, "dics").entrySet()) {
            Map<String, Object> d = (Map<String, Object>) e.getValue();
            Map<String, Object> cur = fill((Map<String, Object>) d.get("current"), e.getKey(), 0);
            for (Object c : (List<Object>) d.computeIfAbsent("chis", k -> new ArrayList<>()))
                fill((Map<String, Object>) c, e.getKey(), (Integer) cur.get("dicId"));
        }
        for (Object type : obj(seed, "diaryOptions").values())
            for (Object items : ((Map<String, Object>) type).values())
                for (Map<String, Object> item : (List<Map<String, Object>>) items)
                    for (String k : new String[]{"itemDesc", "itemDefaultValue", "itemJump", "itemTypeConfig"}) item.putIfAbsent(k, "");
        version = obj(seed, "version");
        questions.addAll(list("questions"));

        biz.put("femaleSms", this::sms);
        biz.put("femaleRegister", this::register);
        biz.put("femaleLogin", this::login);
        biz.put("femaleSmsValidateCode", this::validateCode);
        biz.put("femaleRegisterFindPassword", this::findPassword);
        biz.put("femaleChangepwd", this::changePassword);
        biz.put("femaleLogout", r -> {
            sessions.remove(s(r, "accessToken"));
            return map();
        });
        biz.put("femaleVersionGetVersionByVersionId", this::version);
        biz.put("BaseGexinInfoSaveService", r -> {
            pushIds.put(s(r, "userPhone"), s(r, "gexinCid"));
            return map();
        });
        biz.put("femaleDic", this::dic);
        biz.put("femaleRegionStreetDic", r -> {
            List<Map<String, Object>> streets = new ArrayList<>();
            ((Map<String, Object>) obj(seed, "streets").getOrDefault(s(r, "district"), map())).forEach((key, value) -> streets.add(map("key", key, "value", value)));
            return streets;
        });
        biz.put("femaleReviewXXGQuery", this::reviewDics);
        biz.put("femaleGetSystemMessage", this::messages);
        biz.put("femalePersonGetSelfInfo", r -> me(r).profile);
        biz.put("femalePersonSeveSelfInfo", this::saveProfile);
        biz.put("femaleHealthInfoGetHealthInfo", r -> {
            Map<String, Object> health = new LinkedHashMap<>(me(r).health);
            health.putAll(estimate(me(r)));
            return health;
        });
        biz.put("femaleHealthInfoGetProgress", r -> estimate(me(r)));
        biz.put("femaleHealthInfoGetEstimate", r -> estimate(me(r)));
        biz.put("femalePersonDeleteFamilyMember", r -> {
            if (!me(r).family.removeIf(m -> s(m, "memberId").equals(s(r, "memberId")))) throw new Fail("400", "记录不存在");
            return map();
        });
        biz.put("femaleHealthInfoSubmitHealthInfo", this::saveHealth);
        biz.put("femaleCheckInfoService", this::checkInfo);
        biz.put("femaleHealthSignIn", this::signIn);
        biz.put("femaleGetHistorIntegrallInfo", r -> me(r).history);
        biz.put("BaseUserCouponQueryService", r -> need(s(r, "userId")).coupons);
        biz.put("femaleGetReviewUserHisStatus", this::reviewStatus);
        biz.put("femaleGetHealthReviewInfo", this::reviewInfo);
        biz.put("HealthQuestionnairesQuery", r -> map("questionnaireList", page(counted(list("questionnaires"), "total",
                (u, x) -> u.answers.containsKey(s(x, "url").split("/")[4])), r)));
        biz.put("ComCoopProjectImages", r -> list("coopProjects"));
        biz.put("DiaryBaseTypeInfoQuery", this::diaryDates);
        biz.put("DiaryBaseInfoListQuery", this::diaryList);
        biz.put("DiaryDetailLatestQuery", this::diaryDetails);
        biz.put("UserLatestDiaryIntroduction", this::latestDiary);
        biz.put("diaryOptionsQueryService", r -> options(s(r, "diaryType")).getOrDefault(s(r, "diaryIndex"), new ArrayList<>()));
        biz.put("diarySaveService", this::saveDiary);
        biz.put("TE0100", this::subjects);
        biz.put("TE0102", this::subjectArticles);
        biz.put("TE0104", this::favourites);
        biz.put("femaleCollectHealthSquareContent", r -> {
            me(r).favourites.add(s(r, "contentId"));
            return map();
        });
        biz.put("femaleCancelCollectHealthSquareContent", r -> {
            me(r).favourites.remove(s(r, "contentId"));
            return map();
        });
        biz.put("HealthHotFdoctorQuery", r -> list("hotDoctors"));
        biz.put("HealthColumnFdoctorListQuery", this::columns);
        biz.put("HealthSalonListQuery", r -> page(list("salons"), r));
        biz.put("ExpExpertInfoQueryService", this::experts);
        biz.put("ExpMyGroupInfoQueryService", this::myGroups);
        biz.put("ExpGroupInfoQueryService", r -> page(groups(), r));
        biz.put("ExpTopExperOrGroupService", this::topExpertOrGroups);
        biz.put("ExpCommonQueryService", this::search);
        biz.put("ExpQuestionInfoQueryService", this::questionList);
        biz.put("ExpExpertInfoCenterQueryService", this::expertCenter);
        biz.put("ExpQuestionPayQueryService", this::payments);
        biz.put("ExpQuestionInfoSaveService", this::saveQuestion);
        biz.put("femaleWechatPayUnifiedorderService", this::payOrder);
        biz.put("comFoundationInfoQuery", r -> list("foundations"));
        biz.put("ComFoundationInfoQuery", r -> list("foundations"));
        biz.put("ComVolunteerActiveQuery", r -> page(list("actives"), r));
        biz.put("ComFoundationProcessInfoQuery", r -> page(filter(list("processes"), "funId", s(r, "funId")), r));
        biz.put("ComCountService", r -> map("foundationNum", "" + list("foundations").size(), "volunteerNum", "" + volunteers.size(), "salvationNum", "" + salvations.size()));
        biz.put("ComVolunteerActiveMessageQueryService", r -> found(find(list("actives"), "actId", s(r, "actId"))));
        biz.put("ComSalvationApplyCase", r -> page(salvations, r));
        biz.put("ComVolunteerInfoSave", this::saveVolunteer);
        biz.put("ComVolunteerInfoUpdate", this::updateVolunteer);
        biz.put("ComSalvationApplySave", this::saveSalvation);
    }

    Object call(String bizCode, Map<String, Object> r) {
        Function<Map<String, Object>, Object> h = biz.get(bizCode);
        if (h == null) throw new Fail("400", "未知业务: " + bizCode);
        if (r.containsKey("accessToken")) me(r);
        return h.apply(r);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(Map<String, ?> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    static int num(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    static String date(String v, String from, String to) {
        try {
            return new SimpleDateFormat(to).format(new SimpleDateFormat(from).parse(v));
        } catch (java.text.ParseException e) {
            return v;
        }
    }

    static Map<String, Object> obj(Map<String, ?> m, String k) {
        return (Map<String, Object>) m.get(k);
    }

    List<Map<String, Object>> list(String k) {
        return (List<Map<String, Object>>) seed.get(k);
    }

    static <T> List<T> page(List<T> l, Map<String, Object> r) {
        int size = num(s(r, r.containsKey("rows") ? "rows" : "pageSize"));
        if (size <= 0) size = l.size();
        int from = r.containsKey("offSet") ? num(s(r, "offSet"))
                : (Math.max(num(s(r, r.containsKey("pageNo") ? "pageNo" : "page")), 1) - 1) * size;
        return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())));
    }

    static boolean has(Map<String, Object> e, String field, String want) {
        Object v = e.get(field);
        return want.isEmpty() || (v instanceof List ? ((List<?>) v).contains(want) : want.equals(s(e, field)));
    }

    static boolean like(Map<String, Object> e, String text, String... fields) {
        for (String f : fields) if (s(e, f).contains(text)) return true;
        return false;
    }

    static List<Map<String, Object>> filter(List<Map<String, Object>> l, String field, String want) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : l) if (has(e, field, want)) out.add(e);
        return out;
    }

    static Map<String, Object> find(List<Map<String, Object>> l, String field, String value) {
        for (Map<String, Object> e : l) if (s(e, field).equals(value)) return e;
        return null;
    }

    static <T> T found(T t) {
        if (t == null) throw new Fail("400", "记录不存在");
        return t;
    }

    static Map<String, Object> fill(Map<String, Object> m, String type, int parent) {
        for (String k : new String[]{"dicNameCn", "dicNameEn", "dicValue", "dicDesc", "dicDefaultValue"}) m.putIfAbsent(k, "");
        m.putIfAbsent("dicId", 0);
        m.putIfAbsent("dicType", type);
        m.putIfAbsent("parentDicId", parent);
        return m;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    User me(Map<String, Object> r) {
        User u = sessions.get(s(r, "accessToken"));
        if (u == null) throw new Fail("409", "用户信息已过期，请重新登陆");
        return u;
    }

    User user(String idOrPhone) {
        User u = users.get(idOrPhone);
        return u != null ? u : byId.get(idOrPhone);
    }

    User need(String idOrPhone) {
        User u = user(idOrPhone);
        if (u == null) throw new Fail("607", "用户不存在");
        return u;
    }

    static String nick(User u) {
        return s(u.profile, "personName").isEmpty() ? u.phone : s(u.profile, "personName");
    }

    static void smsGateway(String phone, String code) {
        // The code is printed to standard output instead of being texted to the phone; tests read
        // it back through StandInServer.lastSmsCode.
        System.out.println("[sms] " + phone + ": " + code);
    }

    Object sms(Map<String, Object> r) {
        String phone = s(r, "svcNum"), key = phone + "|" + s(r, "smsCode");
        if (!phone.matches("1\\d{10}")) throw new Fail("601", "获取验证码失败");
        if ("other".equals(s(r, "smsCode"))) need(phone);
        Code last = codes.get(key);
        if (last != null && System.currentTimeMillis() - last.time < 60000) throw new Fail("606", "1分钟内不允许重新获得验证码");
        Code c = new Code();
        codes.put(key, c);
        lastCodes.put(phone, c);
        smsGateway(phone, c.code);
        return map();
    }

    static void check(Code c, boolean matches) {
        if (c == null || !matches) throw new Fail("604", "验证码错误");
        if (System.currentTimeMillis() - c.time > 5 * 60000) throw new Fail("605", "验证码已过期");
    }

    Object register(Map<String, Object> r) {
        String phone = s(r, "svcNum");
        if (users.containsKey(phone)) throw new Fail("603", "用户已存在");
        Code c = codes.get(phone + "|register");
        check(c, c != null && c.code.equals(s(r, "smsCode")));
        User u = new User();
        u.phone = phone;
        u.id = String.valueOf(10001 + users.size());
        // A new person record has every field, empty (the profile and archive forms parse them).
        for (String k : PROFILE_REQUIRED) u.profile.put(k, "");
        for (String k : obj(seed, "profileDics").keySet()) u.profile.put(k, "");
        for (Object k : (List<Object>) seed.get("healthFields")) u.health.put((String) k, "");
        users.put(phone, u);
        byId.put(u.id, u);
        return map();
    }

    Object login(Map<String, Object> r) {
        User u = need(s(r, "loginName"));
        String pwd = s(r, "pwd");
        Code c = lastCodes.get(u.phone);
        if (!pwd.equals(u.pwd)) {
            if (c == null || !md5(c.code).equals(pwd)) throw new Fail("501", "密码错误");
            check(c, true);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        List<Map<String, Object>> fresh = new ArrayList<>();
        if (u.logins++ == 0) fresh.add(grant(u, "welcome"));
        return map("accessToken", token, "userId", u.id, "userName", nick(u),
                "couponTitle", fresh.isEmpty() ? "" : s(obj(obj(seed, "coupons"), "welcome"), "title"), "baseUserCouponInfoList", fresh);
    }

    Object validateCode(Map<String, Object> r) {
        String phone = s(r, "svcNum");
        Code c = codes.get(phone + "|other");
        check(c, c != null && c.code.equals(s(r, "smsCode")));
        validated.add(phone);
        return map();
    }

    Object findPassword(Map<String, Object> r) {
        User u = need(s(r, "svcNum"));
        if (!validated.remove(u.phone)) throw new Fail("602", "验证码过期，请重新操作!");
        u.pwd = s(r, "pwd");
        return map();
    }

    Object changePassword(Map<String, Object> r) {
        User u = me(r);
        Code c = lastCodes.get(u.phone);
        // Without a password yet, the code the user signs in with serves as the old one (as at login).
        String old = u.pwd != null ? u.pwd : c == null ? "" : md5(c.code);
        if (!s(r, "originalPwd").equals(old)) throw new Fail("501", "密码错误");
        u.pwd = s(r, "newPwd");
        return map();
    }

    Object version(Map<String, Object> r) {
        String[] offered = s(version, "version").split("\\."), app = s(r, "version").split("\\.");
        for (int i = 0; i < Math.max(offered.length, app.length); i++) {
            int d = (i < offered.length ? num(offered[i]) : 0) - (i < app.length ? num(app[i]) : 0);
            if (d != 0) return d > 0 ? version : map("updateType", "2", "content", "", "url", "");
        }
        return map("updateType", "2", "content", "", "url", "");
    }

    List<Map<String, Object>> chis(String dicType) {
        Map<String, Object> d = obj(obj(seed, "dics"), dicType);
        return d == null ? new ArrayList<>() : (List<Map<String, Object>>) d.get("chis");
    }

    Object dic(Map<String, Object> r) {
        String type = s(r, "dicType"), parent = s(r, "parentDicId"), stamp = s(seed, "dicUpdateTime");
        Map<String, Object> dics = obj(seed, "dics"), out = new LinkedHashMap<>();
        if (!parent.isEmpty()) {
            for (Map<String, Object> c : chis(type)) if (parent.equals(s(c, "parentDicId"))) out.put(s(c, "dicId"), map("current", c));
        } else if (!type.isEmpty()) {
            if (dics.containsKey(type)) out.put(type, dics.get(type));
        } else if (!stamp.equals(s(r, "updateTime"))) {
            for (Map.Entry<String, Object> e : dics.entrySet()) {
                out.put(e.getKey(), e.getValue());
                if (e.getKey().startsWith(BASE_DIC)) out.put(e.getKey().substring(BASE_DIC.length(), e.getKey().length() - 4), e.getValue());
            }
        }
        out.put("updateTime", map("current", map("dicValue", stamp)));
        return out;
    }

    Object reviewDics(Map<String, Object> r) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : obj(seed, "dics").entrySet()) if (e.getKey().contains(".xxg.")) out.add(e.getValue());
        return out;
    }

    Object messages(Map<String, Object> r) {
        User u = me(r);
        if (!s(r, "id").isEmpty()) u.read.add(s(r, "id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list("messages")) {
            Map<String, Object> x = new LinkedHashMap<>(m);
            x.put("isRead", u.read.contains(s(m, "id")) ? "1" : "0");
            out.add(0, x);
        }
        return out;
    }

    /** Stores beside each coded field of the record the names of its picked dictionary entries, as "<field>Text". */
    void names(Map<String, Object> record, String fieldDics, String codeKey) {
        Map<String, Object> dics = obj(seed, fieldDics);
        for (String k : dics.keySet()) {
            if (!record.containsKey(k)) continue;
            List<String> ids = Arrays.asList(s(record, k).split(",")), names = new ArrayList<>();
            for (Map<String, Object> c : chis(s(dics, k))) if (ids.contains(s(c, codeKey))) names.add(s(c, "dicNameCn"));
            record.put(k + "Text", String.join(",", names));
        }
    }

    Object saveProfile(Map<String, Object> r) {
        User u = me(r);
        u.profile.putAll(r);
        u.profile.remove("accessToken");
        names(u.profile, "profileDics", "dicId");
        return u.profile;
    }

    /** Completion of the profile and health info in percent, and the mean score of the finished risk evaluations with its risk level. */
    Map<String, Object> estimate(User u) {
        List<Object> fields = (List<Object>) seed.get("healthFields");
        List<Integer> bars = (List<Integer>) seed.get("riskScores");
        int person = 0, health = 0, sum = 0, done = 0, status = 1;
        for (String k : PROFILE_REQUIRED) person += s(u.profile, k).isEmpty() ? 0 : 1;
        for (Object k : fields) health += s(u.health, (String) k).isEmpty() ? 0 : 1;
        for (Object rv : obj(seed, "reviews").values()) {
            int score = score(u.answers, papers((Map<String, Object>) rv));
            if (score >= 0) {
                sum += score;
                done++;
            }
        }
        int score = done == 0 ? 0 : sum / done;
        while (status <= bars.size() && score < bars.get(status - 1)) status++;
        return map("complete", "" + health * 100 / fields.size(), "personComplete", "" + person * 100 / PROFILE_REQUIRED.size(),
                "totalScore", "" + score, "healthStatus", "" + (done == 0 ? -1 : status));
    }

    Object saveHealth(Map<String, Object> r) {
        User u = me(r);
        u.health.putAll(r);
        u.health.remove("accessToken");
        names(u.health, "healthDics", "dicValue");
        return u.health;
    }

    Object checkInfo(Map<String, Object> r) {
        User u = me(r);
        List<Integer> levels = (List<Integer>) seed.get("levels");
        int level = 1;
        while (level < levels.size() && u.points >= levels.get(level - 1)) level++;
        Map<String, Object> info = new LinkedHashMap<>(u.profile);
        info.putAll(map("totalScore", "" + u.points, "integralLevel", "" + level, "integralLevelTotal", "" + levels.get(level - 1),
                "highIntegralLevel", "" + levels.size(), "personName", s(u.profile, "personName")));
        boolean complete = true;
        for (String k : PROFILE_REQUIRED) complete &= !s(u.profile, k).isEmpty();
        return map("userBasicInfIsComplete", complete ? "1" : "0", "userBasicInfo", info, "isSign", u.signDays.contains(now(DAY)) ? 1 : 0);
    }

    Map<String, Object> grant(User u, String kind) {
        Map<String, Object> t = obj(obj(seed, "coupons"), kind);
        Calendar expire = Calendar.getInstance();
        expire.add(Calendar.DATE, num(s(t, "days")));
        Map<String, Object> c = map("couponNameCn", t.get("couponNameCn"), "couponNameEn", t.get("couponNameEn"), "couponValue", t.get("couponValue"),
                "couponDesc", t.get("couponDesc"), "createDate", now(TIME), "expireDate", new SimpleDateFormat(TIME).format(expire.getTime()));
        u.coupons.add(0, c);
        return c;
    }

    Object signIn(Map<String, Object> r) {
        User u = need(s(r, "user"));
        if (!u.signDays.add(now(DAY))) return map("results", false);
        int points = num(s(seed, "signInPoints"));
        u.points += points;
        u.history.add(0, map("integralProject", "每日签到", "score", points, "insertTime", now(TIME)));
        return map("results", true, "couponTitle", s(obj(obj(seed, "coupons"), "signIn"), "title"),
                "baseUserCouponInfoList", Collections.singletonList(grant(u, "signIn")));
    }

    Map<String, Object> review(String type) {
        return obj(obj(seed, "reviews"), type);
    }

    Map<String, Object> evaluation(String eveId) {
        for (Object rv : obj(seed, "reviews").values()) if (s((Map<String, Object>) rv, "reviewId").equals(eveId)) return (Map<String, Object>) rv;
        return null;
    }

    /** The papers an evaluation is answered in, its main paper first. */
    static List<String> papers(Map<String, Object> review) {
        List<String> out = new ArrayList<>(Collections.singletonList(s(review, "mainPid")));
        out.addAll((List<String>) review.get("questionnaireIds"));
        return out;
    }

    List<Map<String, Object>> questions(String pid) {
        return (List<Map<String, Object>>) found(obj(obj(seed, "papers"), pid)).get("questions");
    }

    /** The points of the chosen options, in percent of the most the papers give (an unanswered question gives none); -1 while a paper is unanswered. */
    int score(Map<String, List<Integer>> answers, List<String> pids) {
        int got = 0, most = 0;
        for (String pid : pids) {
            if (!answers.containsKey(pid)) return -1;
            List<Map<String, Object>> qs = questions(pid);
            for (int i = 0; i < qs.size(); i++) {
                List<Integer> points = new ArrayList<>(((Map<String, Integer>) qs.get(i).get("a")).values());
                int chosen = answers.get(pid).get(i);
                got += chosen < 0 ? 0 : points.get(chosen);
                most += Collections.max(points);
            }
        }
        return Math.round(100f * got / most);
    }

    static int progress(Map<String, List<Integer>> answers, List<String> pids) {
        int n = 0;
        for (String pid : pids) n += answers.containsKey(pid) ? 1 : 0;
        return n * 100 / pids.size();
    }

    static Map<String, Object> status(int progress, int score, String resultUrl) {
        return map("status", progress == 100 ? 1 : 2, "reviewProgress", "" + progress, "reviewScore", score, "reviewScoreTotal", "100", "resultUrl", resultUrl);
    }

    Object reviewStatus(Map<String, Object> r) {
        User u = me(r);
        Map<String, Object> out = new LinkedHashMap<>();
        int sum = 0, done = 0;
        for (Map.Entry<String, Object> e : obj(seed, "reviews").entrySet()) {
            Map<String, Object> rv = (Map<String, Object>) e.getValue();
            List<String> pids = papers(rv);
            int progress = progress(u.answers, pids), score = Math.max(score(u.answers, pids), 0);
            if (progress == 0) continue;
            sum += score;
            done += progress == 100 ? 1 : 0;
            out.put(e.getKey(), status(progress, score, "/cdc/mb/papers/" + s(rv, "mainPid") + "/result?eve_id=" + s(rv, "reviewId") + "&userId="));
        }
        if (done > 0) out.put("totalHealthInfo", status(100, sum / done, ""));
        return out;
    }

    Object reviewInfo(Map<String, Object> r) {
        User u = me(r);
        Map<String, Object> out = new LinkedHashMap<>(found(review(s(r, "reviewType"))));
        out.put("progress", progress(u.answers, papers(out)));
        out.put("userReviewCode", s(out, "reviewId") + u.id);
        return out;
    }

    static String link(String url, String text) {
        return "<li><a href=\"" + url + "\">" + text + "</a></li>";
    }

    /**
     * The questionnaire pages: the lists, a paper's questions (a form whose submission carries the chosen options to the
     * evaluation's next paper, or to the result), and the result that the answers reach.
     */
    String paper(String path, Map<String, String> q, User u) {
        // Plain HTML forms with one radio group per question stand in for the questionnaire pages;
        // answers are kept only when userId names a known user, otherwise they go into a map that
        // is dropped after the request.
        String user = q.getOrDefault("username", q.getOrDefault("userId", "")), eve = q.getOrDefault("eve_id", "");
        Map<String, Object> papers = obj(seed, "papers");
        StringBuilder out = new StringBuilder();
        if (path.endsWith("list") || path.endsWith("/resultHis")) {
            boolean history = path.endsWith("/resultHis");
            for (Object o : obj(seed, "reviews").values()) {
                Map<String, Object> rv = (Map<String, Object>) o;
                if (history && u != null && score(u.answers, papers(rv)) >= 0)
                    out.append(link("/cdc/mb/papers/" + s(rv, "mainPid") + "/result?eve_id=" + s(rv, "reviewId") + "&userId=" + user, s(rv, "reviewName")));
            }
            for (Map.Entry<String, Object> e : papers.entrySet()) {
                Map<String, Object> paper = (Map<String, Object>) e.getValue();
                String category = s(paper, "category");
                if (!category.isEmpty() && (!path.endsWith("/applist") || category.equals(q.get("categoryId"))) && (!history || u != null && u.answers.containsKey(e.getKey())))
                    out.append(link("/cdc/mb/papers/" + e.getKey() + (history ? "/result?" : "/questions/?") + "userId=" + user, s(paper, "title")));
            }
            return "<ul>" + out + "</ul>";
        }
        String[] parts = path.split("/");
        if (parts.length < 6) return "";
        Map<String, Object> rv = evaluation(eve);
        List<String> pids = rv == null ? Collections.singletonList(parts[4]) : papers(rv);
        Map<String, List<Integer>> answers = u != null ? u.answers : new HashMap<>();
        if (q.containsKey("paper")) {
            List<Integer> chosen = new ArrayList<>();
            for (int i = 1; i <= questions(q.get("paper")).size(); i++) chosen.add(q.containsKey("a" + i) ? num(q.get("a" + i)) : -1);
            answers.put(q.get("paper"), chosen);
        }
        if (parts[5].equals("result")) {
            int score = score(answers, pids);
            out.append("<h4>").append(rv == null ? s(obj(papers, parts[4]), "title") : s(rv, "reviewName")).append("</h4><p>")
                    .append(score < 0 ? "评测尚未完成" : "得分：" + score).append("</p>");
            if (q.containsKey("paper") && score >= 0) out.append(rv == null ? "<a href=\"javascript:QuestionnaireInvestigation.getData('finish')\">完成</a>"
                    : "<script>window.QuestionnaireInvestigation&&QuestionnaireInvestigation.getData('result')</script>");
            return out.toString();
        }
        String shown = parts[4];
        if ("Y".equals(q.get("type"))) for (String pid : pids) if (!answers.containsKey(pid)) { shown = pid; break; }
        int next = pids.indexOf(shown) + 1;
        out.append("<h4>").append(s(obj(papers, shown), "title")).append("</h4><form action=\"/cdc/mb/papers/")
                .append(next < pids.size() ? pids.get(next) + "/questions/" : pids.get(0) + "/result").append("\">");
        for (String[] hidden : new String[][]{{"paper", shown}, {"eve_id", eve}, {"userId", user}})
            out.append("<input type=\"hidden\" name=\"").append(hidden[0]).append("\" value=\"").append(hidden[1]).append("\">");
        List<Map<String, Object>> qs = questions(shown);
        for (int i = 0; i < qs.size(); i++) {
            out.append("<p>").append(i + 1).append(". ").append(s(qs.get(i), "q")).append("</p>");
            int k = 0;
            for (String option : ((Map<String, Object>) qs.get(i).get("a")).keySet())
                out.append("<label><input type=\"radio\" name=\"a").append(i + 1).append("\" value=\"").append(k++).append("\">").append(option).append("</label>");
        }
        return out.append("<button>提交</button></form>").toString();
    }

    String visit(String path, String query, Map<String, String> q) {
        User u = user(q.getOrDefault("userId", ""));
        if (path.startsWith("/cdc/mb/papers/")) return paper(path, q, u);
        if (path.endsWith("/go2FreeQuestion.do"))
            return "<form action=\"/soho-expert/app/saveFreeQuestion.do\"><input type=\"hidden\" name=\"userId\" value=\"" + q.getOrDefault("userId", "")
                    + "\"><textarea name=\"qaContent\"></textarea><button>提问</button></form>";
        if (path.endsWith("/saveFreeQuestion.do"))
            return "<a href=\"" + s((Map<String, Object>) saveQuestion(map("qaContent", q.get("qaContent"), "qaPhoto", "", "qaType", "0", "expertId", "", "qaStatus", "0",
                    "creator", q.getOrDefault("userId", ""))), "qaUrl") + q.getOrDefault("userId", "") + "\">查看问题</a>";
        String id = q.getOrDefault("fdoctorId", "");
        if (path.endsWith("/go2OnlineColumnFdoctorDetail.do")) {
            // The column detail page here is only a read count plus collect and like links, and
            // each visit to one of those links toggles that mark.
            reads.merge(id, 1, Integer::sum);
            return "<p><a href=\"/soho-expert/app/collect.do?" + query + "\">收藏</a> <a href=\"/soho-expert/app/like.do?" + query + "\">点赞</a></p>";
        }
        Set<String> marks = u == null ? null : path.endsWith("/collect.do") ? u.favourites : path.endsWith("/like.do") ? u.likes : null;
        if (marks != null && !marks.remove(id)) marks.add(id);
        // Joining a group chat only records the group id for the user; no chat is served.
        if (u != null && path.endsWith("/go2GroupChat.do")) u.groups.add(q.get("groupId"));
        return "";
    }

    Map<String, List<Map<String, Object>>> options(String type) {
        Map<String, List<Map<String, Object>>> o = (Map<String, List<Map<String, Object>>>) obj(seed, "diaryOptions").get(type);
        return o == null ? new HashMap<>() : o;
    }

    Map<String, Object> option(String type, String itemCode) {
        for (List<Map<String, Object>> items : options(type).values()) {
            Map<String, Object> item = find(items, "itemCode", itemCode);
            if (item != null) return item;
        }
        return new HashMap<>();
    }

    List<Diary> newest() {
        List<Diary> l = new ArrayList<>(diaries);
        l.sort((a, b) -> a.time.equals(b.time) ? b.oid - a.oid : b.time.compareTo(a.time));
        return l;
    }

    Object saveDiary(Map<String, Object> r) {
        User u = need(s(r, "user"));
        Diary d;
        if (s(r, "oid").isEmpty()) {
            d = new Diary();
            d.oid = diaries.size() + 1;
            d.user = u;
            diaries.add(d);
        } else {
            int i = num(s(r, "oid")) - 1;
            d = found(i >= 0 && i < diaries.size() && diaries.get(i).user == u ? diaries.get(i) : null);
        }
        d.type = s(r, "type");
        d.time = date(s(r, "time"), "y-M-d", DAY);
        d.title = s(r, "title");
        d.index = num(s(r, "index"));
        d.updated = now("yyyy-MM-dd HH:mm");
        d.details = r.get("diaryBaseDetail") == null ? new ArrayList<>() : (List<Map<String, Object>>) r.get("diaryBaseDetail");
        return map("oid", "" + d.oid);
    }

    static Map<String, Object> brief(Diary d) {
        return map("oid", "" + d.oid, "diaryType", d.type, "diaryTime", d.time, "diaryTitle", d.title, "diaryUser", nick(d.user));
    }

    static String[] itemAndValue(Map<String, Object> x) {
        boolean named = x.containsKey("titleCode");
        return new String[]{s(x, named ? "titleCode" : "valueCode"), s(x, named ? "valueCode" : "value")};
    }

    Map<String, Object> detail(Diary d) {
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        List<Map<String, Object>> files = new ArrayList<>(), moods = new ArrayList<>();
        for (Map<String, Object> x : d.details) {
            String[] iv = itemAndValue(x);
            Map<String, Object> opt = option(d.type, iv[0]);
            if (num(s(opt, "itemType")) == 80) {
                for (String f : s(x, "extra").split(";"))
                    if (f.contains(":")) files.add(map("fileName", f.substring(0, f.lastIndexOf(':')), "banchId", f.substring(f.lastIndexOf(':') + 1)));
                continue;
            }
            Map<String, Object> desc = find((List<Map<String, Object>>) opt.getOrDefault("valueArray", new ArrayList<>()), "val_code", iv[1]);
            ((List<Object>) items.computeIfAbsent(iv[0], k -> map("title", s(opt, "itemTitle"), "titleCode", k, "diaryBaseDetail", new ArrayList<>()))
                    .get("diaryBaseDetail")).add(map("value", s(desc, "val_desc"), "valueCode", iv[1], "extra", s(x, "extra")));
        }
        List<Diary> mine = newest();
        Collections.reverse(mine);
        for (Diary o : mine)
            if (o.user == d.user && o.type.equals(d.type))
                for (Map<String, Object> x : o.details) {
                    int type = num(s(option(o.type, itemAndValue(x)[0]), "itemType"));
                    if (type >= 40 && type <= 42) moods.add(map("moodIndex", num(s(x, "extra")), "moodTime", o.time));
                }
        return map("oid", d.oid, "diaryIndex", d.index, "diaryTitle", d.title, "diaryType", d.type, "diaryTime", d.time,
                "diaryUpdateTime", d.updated, "diaryUser", nick(d.user), "diaryAddress", "{base}/soho-app/page/diary?oid=" + d.oid,
                "downloadURL", "{base}/soho-app/downLoadServlet?fileName=", "itemInfo", new ArrayList<>(items.values()),
                "moodList", moods, "fileNameList", files);
    }

    Object diaryDates(Map<String, Object> r) {
        User u = need(s(r, "user"));
        String from = date(s(r, "beginMonth"), "y-M", "yyyy-MM"), to = date(s(r, "endMonth"), "y-M", "yyyy-MM");
        Map<String, Integer> days = new TreeMap<>();
        for (Diary d : diaries)
            if (d.user == u && d.time.substring(0, 7).compareTo(from) >= 0 && d.time.substring(0, 7).compareTo(to) <= 0) days.merge(d.time, num(d.type), (a, b) -> a.equals(b) ? a : 3);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : days.entrySet()) out.add(map("date", e.getKey(), "type", "" + e.getValue()));
        return out;
    }

    Object diaryList(Map<String, Object> r) {
        User u = user(s(r, "diaryUserID"));
        boolean others = "2".equals(s(r, "flag"));
        String day = s(r, "diaryTime");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Diary d : newest()) if ((d.user == u) != others && (day.isEmpty() || day.equals(d.time))) out.add(brief(d));
        return page(out, r);
    }

    Object latestDiary(Map<String, Object> r) {
        User u = user(s(r, "diaryUserID"));
        String day = s(r, "diaryTime");
        for (Diary d : newest()) if (d.user == u && (day.isEmpty() || d.time.compareTo(day) <= 0)) return brief(d);
        return map();
    }

    Object diaryDetails(Map<String, Object> r) {
        String oid = s(r, "oid"), day = s(r, "time");
        User u = user(s(r, "user"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Diary d : newest())
            if (oid.isEmpty() ? d.user == u && (day.isEmpty() ? out.isEmpty() : day.equals(d.time)) : oid.equals("" + d.oid)) out.add(detail(d));
        return out;
    }

    Map<String, Object> article(Map<String, Object> a, User u, boolean absoluteCover) {
        Map<String, Object> x = new LinkedHashMap<>(a);
        x.put("isLike", u != null && u.likes.contains(s(a, "id")) ? "1" : "0");
        x.put("isAttention", u != null && u.favourites.contains(s(a, "id")) ? "1" : "0");
        if (absoluteCover) x.put("coverPic", "{base}/soho-app/downLoadServlet?fileName=" + s(a, "coverPic"));
        return x;
    }

    Object subjects(Map<String, Object> r) {
        List<Map<String, Object>> out = new ArrayList<>();
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DATE, -7);
        String since = new SimpleDateFormat(DAY).format(week.getTime());
        for (Map<String, Object> sub : list("subjects")) {
            List<Map<String, Object>> articles = (List<Map<String, Object>>) sub.get("articles");
            int read = 0, fresh = 0;
            for (Map<String, Object> a : articles) {
                read += reads.getOrDefault(s(a, "id"), 0);
                fresh += s(a, "createTime").compareTo(since) >= 0 ? 1 : 0;
            }
            Map<String, Object> author = find(list("experts"), "userId", s(sub, "authorId"));
            out.add(map("id", sub.get("id"), "specialName", sub.get("specialName"), "specialContent", sub.get("specialContent"),
                    "iconUrl", sub.get("iconUrl"), "readNum", "" + read, "allFileNum", "" + articles.size(), "newFleNum", "" + fresh,
                    "authorName", s(author, "expertName"), "authorAvatarFileId", s(author, "expertIcon"),
                    "expertSubject", s(author, "postTitle"), "expertDesc", s(author, "expertAbstract")));
        }
        return map("listSpecial", out);
    }

    Object subjectArticles(Map<String, Object> r) {
        Map<String, Object> sub = found(find(list("subjects"), "id", s(r, "specialId")));
        User u = user(s(r, "userId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : (List<Map<String, Object>>) sub.get("articles"))
            if (like(a, s(r, "seachVal"), "title")) out.add(article(a, u, false));
        return map("specialName", sub.get("specialName"), "specialRemark", sub.get("specialRemark"), "specialBgIcon", sub.get("specialBgIcon"),
                "listFactory", page(out, r));
    }

    Object favourites(Map<String, Object> r) {
        User u = user(s(r, "userId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sub : list("subjects"))
            for (Map<String, Object> a : (List<Map<String, Object>>) sub.get("articles"))
                if (u != null && u.favourites.contains(s(a, "id")) && like(a, s(r, "seachVal"), "title")) out.add(article(a, u, true));
        return map("listFactory", page(out, r));
    }

    Object columns(Map<String, Object> r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list("columns")) {
            int likes = 0;
            for (User u : users.values()) likes += u.likes.contains(s(c, "fdoctorId")) ? 1 : 0;
            Map<String, Object> x = new LinkedHashMap<>(c);
            x.put("readNum", "" + reads.getOrDefault(s(c, "fdoctorId"), 0));
            x.put("likeNum", "" + likes);
            out.add(x);
        }
        return page(out, r);
    }

    Map<String, Object> expertOf(User u) {
        return u == null ? null : find(list("experts"), "userId", u.phone);
    }

    Object experts(Map<String, Object> r) {
        Map<String, Object> f = new HashMap<>();
        try {
            if (!s(r, "qaFilter").isEmpty()) f = mapper.readValue(URLDecoder.decode(s(r, "qaFilter"), "UTF-8"), Map.class);
        } catch (IOException e) {
            throw new Fail("400", "qaFilter: " + e.getMessage());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : list("experts"))
            if (has(e, "area", s(r, "area")) && has(e, "qaSection", s(r, "qaSection")) && has(e, "comDis", s(r, "comDis"))
                    && (has(e, "qaType", s(r, "qaType")) || has(e, "comDis", s(r, "qaType")))
                    && has(e, "srv", s(f, "srv")) && has(e, "price", s(f, "price")) && has(e, "rank", s(f, "rank"))
                    && like(e, s(r, "serName"), "expertName")) out.add(e);
        String sort = s(r, "sort");
        if (!sort.isEmpty()) out.sort((a, b) -> num(s(b, sort)) - num(s(a, sort)));
        return map("expExpertInfo", expertOf(user(s(r, "userId"))), "lsExpInfo", page(out, r));
    }

    /** Copies of the entries whose field counts, on top of the seed's figure, the users that the test picks out. */
    List<Map<String, Object>> counted(List<Map<String, Object>> l, String field, BiPredicate<User, Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : l) {
            int n = num(s(e, field));
            for (User u : users.values()) n += test.test(u, e) ? 1 : 0;
            Map<String, Object> x = new LinkedHashMap<>(e);
            x.put(field, "" + n);
            out.add(x);
        }
        return out;
    }

    List<Map<String, Object>> groups() {
        return counted(list("groups"), "groupNum", (u, g) -> u.groups.contains(s(g, "groupId")));
    }

    Object myGroups(Map<String, Object> r) {
        User u = user(s(r, "userId"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> g : groups()) if (u != null && u.groups.contains(s(g, "groupId"))) mine.add(g);
        return map("lsExpGroup", page(mine, r));
    }

    Object topExpertOrGroups(Map<String, Object> r) {
        Map<String, Object> me = expertOf(user(s(r, "userId")));
        List<Map<String, Object>> experts = new ArrayList<>(list("experts")), groups = groups();
        experts.sort((a, b) -> num(s(b, "answerNum")) - num(s(a, "answerNum")));
        groups.sort((a, b) -> num(s(b, "groupNum")) - num(s(a, "groupNum")));
        Map<String, Object> top = me != null ? me : experts.get(0);
        return map("isExpert", me != null ? "1" : "0", "expertInfo", map("expertName", top.get("expertName"), "expertPhoto", top.get("expertIcon")),
                "groupInfo", groups.size() >= 2 ? groups.subList(0, 2) : null);
    }

    Object search(Map<String, Object> r) {
        String text = s(r, "qtitle");
        List<Map<String, Object>> experts = new ArrayList<>(), groups = new ArrayList<>();
        for (Map<String, Object> e : list("experts")) if (like(e, text, "expertName", "postTitle", "specialSkill")) experts.add(e);
        for (Map<String, Object> g : groups()) if (like(g, text, "groupName", "groupDesc")) groups.add(g);
        return map("expertInfo", experts, "groupInfo", groups);
    }

    Object saveQuestion(Map<String, Object> r) {
        need(s(r, "creator"));
        Map<String, Object> expert = find(list("experts"), "userId", s(r, "expertId"));
        Map<String, Object> q = new LinkedHashMap<>(r);
        q.putAll(map("expertName", s(expert, "expertName"), "createDate", now(TIME),
                "qaUrl", "/soho-expert/app/go2QuestionDetail.do?qid=" + (questions.size() + 1) + "&userId="));
        questions.add(0, q);
        return map("qaUrl", q.get("qaUrl"));
    }

    Object questionList(Map<String, Object> r) {
        User u = user(s(r, "creator"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : questions)
            if ((has(q, "creator", s(r, "creator")) || u != null && u.phone.equals(s(q, "expertId"))) && has(q, "qaType", s(r, "qaType")) && has(q, "expertId", s(r, "expertId"))
                    && has(q, "qaStatus", s(r, "qaStatus"))) out.add(q);
        return page(out, r);
    }

    Object expertCenter(Map<String, Object> r) {
        User u = need(s(r, "userId"));
        Map<String, Object> e = expertOf(u);
        if (e == null) throw new Fail("404", "用户ID不存在");
        return map("expertName", e.get("expertName"), "expertPhoto", e.get("expertIcon"), "rankRemark", e.get("rankRemark"),
                "expQidNum", "" + filter(questions, "expertId", u.phone).size(), "expAccount", s(payments(map("expertId", u.phone, "payTime", "")), "expAccount"),
                "expIntegral", "" + u.points);
    }

    Map<String, Object> payments(Map<String, Object> r) {
        User u = user(s(r, "expertId"));
        List<Map<String, Object>> out = new ArrayList<>();
        double total = 0;
        // Payments come only from the seed list, so orders made through payOrder never show up
        // here.
        for (Map<String, Object> p : filter(list("payments"), "expertId", u == null ? s(r, "expertId") : u.phone))
            if (s(p, "payTime").startsWith(s(r, "payTime"))) {
                total += Double.parseDouble(s(p, "amount"));
                out.add(map("payTime", p.get("payTime"), "payPriceCn", String.format("%.2f元", Double.parseDouble(s(p, "amount"))),
                        "payQatypeCn", p.get("payQatypeCn"), "payStatusCn", p.get("payStatusCn")));
            }
        return map("expAccount", String.format("%.2f", total), "expQuestionPayQueryList", out);
    }

    Object payOrder(Map<String, Object> r) {
        need(s(r, "userId"));
        Map<String, Object> order = new LinkedHashMap<>(r);
        // WeChat Pay is not contacted: the order is the request with a running outTradeNo added,
        // and nothing is paid or checked.
        order.put("outTradeNo", "" + (orders.size() + 1));
        orders.add(order);
        return order;
    }

    Object saveVolunteer(Map<String, Object> r) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        v.remove("accessToken");
        v.putAll(map("volId", "" + (volunteers.size() + 1), "userId", me(r).id, "volState", "0"));
        volunteers.add(v);
        return v;
    }

    Object updateVolunteer(Map<String, Object> r) {
        Map<String, Object> v = found(find(volunteers, "volId", s(r, "volId")));
        v.putAll(r);
        return v;
    }

    Object saveSalvation(Map<String, Object> r) {
        Map<String, Object> a = new LinkedHashMap<>(r);
        a.putAll(map("applyId", "" + (salvations.size() + 1), "applyTime", now(TIME)));
        salvations.add(a);
        return a;
    }
}
