// A small replacement of the app's backend, for running and testing the app on this machine.
// Accounts, codes and reminders live in memory; System.out stands in for the SMS gateway.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    private static final Map<Integer, BackendServer> RUNNING = new HashMap<>();
    private static final String NOT_LOGGED_IN = "登录已失效，请重新登录";

    private final int port;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private final JsonArray professions;
    private final Set<String> professionIds = new HashSet<>();
    private final JsonArray templetGroups;
    private final Map<String, Templet> templets = new HashMap<>();

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, Reminder> reminders = new LinkedHashMap<>();
    private final Map<String, Message> messages = new HashMap<>();
    private int lastAccountId;
    private int lastReminderId;
    private int lastMessageId;

    private static class Account {
        String id, user, token, name, mobile, password, profession, qq, wechat;
    }

    private static class Templet {
        String name, group;
    }

    private static class Reminder {
        String id, name, mobile, times, content1, content2;
        int object;
        Account owner;
        Templet templet;
        BigDecimal price;
        long gmtCreate;
        boolean paid;
        final List<Message> messages = new ArrayList<>();
    }

    private static class Message {
        String id, mobile, content;
        Reminder reminder;
        long gmtCreate;
    }

    /** A refused request; its message is the reply's error text. */
    private static class Failure extends RuntimeException {
        Failure(String error) {
            super(error);
        }
    }

    private BackendServer(int port) throws IOException {
        this.port = port;
        professions = readJson("/backend/professions.json").getAsJsonArray();
        for (JsonElement p : professions) {
            professionIds.add(p.getAsJsonObject().get("id").getAsString());
        }
        templetGroups = readJson("/backend/templets.json").getAsJsonArray();
        for (JsonElement g : templetGroups) {
            String group = g.getAsJsonObject().get("name").getAsString();
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("next")) {
                Templet templet = new Templet();
                templet.name = t.getAsJsonObject().get("name").getAsString();
                templet.group = group;
                templets.put(t.getAsJsonObject().get("id").getAsString(), templet);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static synchronized BackendServer start(int port) throws IOException {
        BackendServer running = RUNNING.get(port);
        if (running == null) {
            running = new BackendServer(port);
            RUNNING.put(port, running);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        start(port);
        System.out.println("BackendServer listening on http://127.0.0.1:" + port + "/");
    }

    public synchronized String codeSentTo(String mobile) {
        return outbox.get(mobile);
    }

    public void stop() {
        synchronized (BackendServer.class) {
            RUNNING.remove(port, this);
        }
        server.stop(0);
        executor.shutdown();
    }

    private static JsonElement readJson(String resource) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("missing resource " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            reply = dispatch(exchange.getRequestURI().getPath(), readForm(exchange.getRequestBody()));
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("success", false);
            reply.addProperty("error", e instanceof Failure ? e.getMessage() : "请求无效");
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private synchronized JsonObject dispatch(String path, Map<String, String> f) {
        switch (path) {
            case "/api/user/sendCode": return sendCode(f);
            case "/api/user/register": return register(f);
            case "/api/user/doLogin": return doLogin(f);
            case "/api/user/resetPassword": return resetPassword(f);
            case "/api/user/updateUserInfo": return updateUserInfo(f);
            case "/api/user/getProfession": return ok("查询成功", professions);
            case "/api/user/logout": return logout(f);
            case "/api/remind/getTemplet": return ok("查询成功", templetGroups);
            case "/api/remind/addRemind": return addRemind(f);
            case "/api/remind/getRemind": return listReminders(auth(f), "");
            case "/api/remind/search": return listReminders(auth(f), get(f, "keyword"));
            case "/api/remind/getReminSend": return getReminSend(f);
            case "/api/remind/getReminInfo": return getReminInfo(f);
            default: throw new Failure("接口不存在");
        }
    }

    private JsonObject sendCode(Map<String, String> f) {
        String mobile = get(f, "mobile");
        String source = get(f, "source");
        checkMobile(mobile);
        Account holder = byMobile(mobile);
        if (source.equals("register")) {
            if (holder != null) throw new Failure("该手机号已注册");
        } else if (source.equals("resetPassword")) {
            if (holder == null) throw new Failure("该手机号未注册");
        } else if (source.equals("updateUserInfo")) {
            if (holder != null) throw new Failure("该手机号已被其他账号绑定");
        } else {
            throw new Failure("验证码用途不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        outbox.put(mobile, code);
        pendingCodes.put(mobile, code);
        System.out.println(mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private JsonObject register(Map<String, String> f) {
        String mobile = get(f, "mobile");
        String password = get(f, "password");
        checkMobile(mobile);
        if (byMobile(mobile) != null) throw new Failure("该手机号已注册");
        if (password.isEmpty()) throw new Failure("请输入密码");
        useCode(mobile, get(f, "code"));
        Account account = newAccount();
        account.mobile = mobile;
        account.password = password;
        return ok("注册成功", null);
    }

    private JsonObject doLogin(Map<String, String> f) {
        String qq = get(f, "qq");
        String wechat = get(f, "wechat");
        Account account = null;
        if (!qq.isEmpty() || !wechat.isEmpty()) {
            for (Account a : accounts) {
                if (qq.isEmpty() ? wechat.equals(a.wechat) : qq.equals(a.qq)) account = a;
            }
            if (account == null) {
                account = newAccount();
                if (qq.isEmpty()) account.wechat = wechat; else account.qq = qq;
            }
        } else {
            account = byMobile(get(f, "mobile"));
            if (account == null) throw new Failure("用户不存在");
            if (account.password == null || !account.password.equals(get(f, "password"))) {
                throw new Failure("密码错误");
            }
        }
        account.token = UUID.randomUUID().toString().replace("-", "");
        return ok("登录成功", object("id", account.id, "user", account.user, "token", account.token,
                "name", account.name, "mobile", account.mobile));
    }

    private JsonObject resetPassword(Map<String, String> f) {
        String mobile = get(f, "mobile");
        String password = get(f, "password");
        checkMobile(mobile);
        Account account = byMobile(mobile);
        if (account == null) throw new Failure("该手机号未注册");
        if (password.isEmpty()) throw new Failure("请输入新密码");
        useCode(mobile, get(f, "code"));
        account.password = password;
        return ok("重置密码成功", null);
    }

    private JsonObject updateUserInfo(Map<String, String> f) {
        Account account = auth(f);
        String id = get(f, "id");
        String name = get(f, "name");
        String profession = get(f, "profession");
        String mobile = get(f, "mobile");
        if (!id.isEmpty() && !id.equals(account.id)) throw new Failure("用户信息不匹配");
        if (name.isEmpty()) throw new Failure("请输入姓名");
        if (!professionIds.contains(profession)) throw new Failure("请选择从事的行业");
        if (!mobile.isEmpty()) {
            checkMobile(mobile);
            Account holder = byMobile(mobile);
            if (holder != null && holder != account) throw new Failure("该手机号已被其他账号绑定");
            useCode(mobile, get(f, "code"));
            account.mobile = mobile;
        }
        account.name = name;
        account.profession = profession;
        return ok("保存成功", null);
    }

    private JsonObject logout(Map<String, String> f) {
        auth(f).token = null;
        return ok("退出成功", null);
    }

    private JsonObject addRemind(Map<String, String> f) {
        Account account = auth(f);
        String object = get(f, "object");
        if (!object.equals("1") && !object.equals("2") && !object.equals("3")) {
            throw new Failure("请选择提醒对象");
        }
        Reminder r = new Reminder();
        r.object = Integer.parseInt(object);
        r.name = get(f, "name");
        r.mobile = get(f, "mobile");
        r.times = get(f, "times");
        r.templet = templets.get(get(f, "templet"));
        r.content1 = get(f, "content1");
        r.content2 = get(f, "content2");
        r.price = new BigDecimal(r.object == 3 ? "0.4" : "0.2");
        if (r.name.isEmpty()) throw new Failure("请填写对方姓名");
        if (r.mobile.length() != 11) throw new Failure("请输入正确的手机号");
        if (r.times.isEmpty()) throw new Failure("请选择提醒时间");
        if (r.templet == null) throw new Failure("请选择短信模板");
        if (r.content1.isEmpty() || r.content2.isEmpty()) throw new Failure("短信内容不能为空");
        if (!samePrice(get(f, "price"), r.price)) throw new Failure("支付金额不正确");
        if (r.object != 1 && account.mobile == null) throw new Failure("请先绑定手机号");
        r.id = String.valueOf(++lastReminderId);
        r.owner = account;
        r.gmtCreate = System.currentTimeMillis();
        reminders.put(r.id, r);
        if (r.object != 2) addMessage(r, r.mobile, r.content1);
        if (r.object != 1) addMessage(r, account.mobile, r.content2);
        return ok("提醒已创建，请支付", new JsonPrimitive(orderText(r)));
    }

    private JsonObject listReminders(Account account, String keyword) {
        List<Reminder> all = new ArrayList<>(reminders.values());
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            Reminder r = all.get(i);
            if (r.owner != account || !(r.name.contains(keyword) || r.mobile.contains(keyword)
                    || r.templet.name.contains(keyword))) {
                continue;
            }
            list.add(object("id", r.id, "name", r.name, "mobile", r.mobile, "templetName", r.templet.name,
                    "gmtCreate", format("yyyy-MM-dd HH:mm", r.gmtCreate)));
        }
        return ok("查询成功", list);
    }

    private JsonObject getReminSend(Map<String, String> f) {
        Account account = auth(f);
        Reminder r = reminders.get(get(f, "id"));
        if (r == null || r.owner != account) throw new Failure("提醒不存在");
        JsonArray list = new JsonArray();
        for (Message m : r.messages) {
            list.add(object("id", m.id, "mobile", m.mobile, "content", m.content, "time", r.times,
                    "gmtCreate", format("yyyy-MM-dd", m.gmtCreate), "payStatus", r.paid ? "1" : "0"));
        }
        return ok("查询成功", object("mobile", r.mobile, "reminSendList", list));
    }

    private JsonObject getReminInfo(Map<String, String> f) {
        Account account = auth(f);
        Message m = messages.get(get(f, "id"));
        if (m == null || m.reminder.owner != account) throw new Failure("消息不存在");
        Reminder r = m.reminder;
        JsonArray infoList = new JsonArray();
        infoList.add(object("name", r.name, "mobile", r.mobile, "times", r.times, "object", r.object,
                "content1", r.content1, "content2", r.content2, "templetName", r.templet.name,
                "parentTempletName", r.templet.group, "payStatus", r.paid ? 1 : 0));
        return ok("查询成功", object("remindInfolist", infoList, "alipayResponse", r.paid ? "" : orderText(r)));
    }

    private Account newAccount() {
        Account account = new Account();
        account.id = String.valueOf(++lastAccountId);
        account.user = "u" + account.id;
        accounts.add(account);
        return account;
    }

    private Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (mobile.equals(a.mobile)) return a;
        }
        return null;
    }

    private Account auth(Map<String, String> f) {
        String user = get(f, "user");
        String token = get(f, "token");
        for (Account a : accounts) {
            if (a.user.equals(user) && token.equals(a.token)) return a;
        }
        throw new Failure(NOT_LOGGED_IN);
    }

    private void useCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(pendingCodes.get(mobile))) throw new Failure("验证码错误");
        pendingCodes.remove(mobile);
    }

    private void addMessage(Reminder r, String mobile, String content) {
        Message m = new Message();
        m.id = String.valueOf(++lastMessageId);
        m.mobile = mobile;
        m.content = content;
        m.reminder = r;
        m.gmtCreate = r.gmtCreate;
        r.messages.add(m);
        messages.put(m.id, m);
    }

    private static String orderText(Reminder r) {
        return "out_trade_no=R" + r.id + "&total_amount=" + r.price.toPlainString()
                + "&subject=" + r.templet.name + "&body=" + r.name;
    }

    private static boolean samePrice(String price, BigDecimal expected) {
        try {
            return new BigDecimal(price).compareTo(expected) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static void checkMobile(String mobile) {
        if (mobile.length() != 11) throw new Failure("请输入正确手机号");
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    private static String get(Map<String, String> f, String key) {
        String value = f.get(key);
        return value == null ? "" : value;
    }

    /** A JSON object from alternating names and values. */
    private JsonObject object(Object... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            o.add((String) namesAndValues[i], gson.toJsonTree(namesAndValues[i + 1]));
        }
        return o;
    }

    private static JsonObject ok(String msg, JsonElement returnValue) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("msg", msg);
        if (returnValue != null) {
            reply.add("returnValue", returnValue);
        }
        return reply;
    }
}
