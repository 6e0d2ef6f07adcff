// Stand-in for the app's own server (com.albera.bizhuan.core.ApiClient talks to it): users,
// payout accounts, balances, exchanges, the latest version and crash logs, kept in a JSON file.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class AppServer implements HttpHandler {

    private static final String SEED = "{\"nextMid\":1,\"users\":[],\"exchanges\":[],\"crashlogs\":[],"
            + "\"version\":{\"Version\":\"2\",\"content\":\"新版本：修复了已知问题\"}}";
    private final File file;
    private final JSONObject data;

    AppServer(File dir) throws Exception {
        file = new File(dir, "app.json");
        data = Http.load(file, SEED);
    }

    @Override
    public void handle(HttpExchange ex) {
        try {
            String action = ex.getRequestURI().getPath().substring("/bizhuan/".length());
            if (action.startsWith("apk/")) {
                Http.send(ex, 200, "application/vnd.android.package-archive", Http.apk("com.albera.bizhuan"));
                return;
            }
            Map<String, String> p = Http.params(ex, Http.body(ex));
            JSONObject answer;
            synchronized (data) {
                answer = answer(action, p);
                Http.save(file, data);
            }
            Http.sendText(ex, 200, "application/json", answer.toString());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Http.sendText(ex, 500, "text/plain", String.valueOf(e));
            } catch (Exception ignored) {
            }
        }
    }

    private JSONObject answer(String action, Map<String, String> p) throws Exception {
        if ("register".equals(action)) {
            if (find("LoginName", p.get("phone")) != null) {
                return error(1001, "该手机号已注册");
            }
            JSONObject user = new JSONObject();
            int mid = data.getInt("nextMid");
            data.put("nextMid", mid + 1);
            user.put("Mid", mid).put("LoginName", p.get("phone")).put("Phone", p.get("phone"))
                    .put("Email", p.get("email")).put("password", p.get("")).put("NickName", "").put("Gender", "")
                    .put("fen", 0).put("Alipay", "").put("Tenpay", "")
                    .put("Bank", new JSONObject().put("userName", "").put("cardNo", "").put("bank", ""));
            data.getJSONArray("users").put(user);
            return ok(view(user));
        }
        if ("login".equals(action)) {
            JSONObject user = find("LoginName", p.get("loginName"));
            if (user == null || !user.getString("password").equals(p.get(""))) {
                return error(1002, "用户名或密码错误");
            }
            return ok(view(user));
        }
        if ("upgrade".equals(action)) {
            JSONObject version = data.getJSONObject("version");
            return ok(new JSONObject().put("Version", version.getString("Version"))
                    .put("content", version.getString("content"))
                    .put("Url", StubServers.appServer() + "apk/bizhuan-" + version.getString("Version") + ".apk"));
        }
        if ("publish".equals(action)) {
            data.put("version", new JSONObject().put("Version", p.get("Version")).put("content", p.get("content")));
            return ok(true);
        }
        JSONObject user = find("Mid", p.get("Mid"));
        if (user == null) {
            return error(1010, "用户不存在");
        }
        if ("userinfo".equals(action)) {
            return ok(view(user));
        }
        if ("money".equals(action)) {
            return ok(yuan(user.getLong("fen")));
        }
        if ("exchanges".equals(action)) {
            JSONArray mine = new JSONArray();
            JSONArray all = data.getJSONArray("exchanges");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("Mid").equals(p.get("Mid"))) {
                    mine.put(all.getJSONObject(i));
                }
            }
            return ok(mine);
        }
        if ("accountinfo".equals(action)) {
            user.put("NickName", java.net.URLDecoder.decode(p.get("nickName"), "UTF-8")).put("Gender", p.get("gender")).put("Phone", p.get("phone"))
                    .put("Email", p.get("email"));
            return ok(true);
        }
        if ("password".equals(action)) {
            if (!user.getString("password").equals(p.get("oldPwd"))) {
                return error(1003, "原密码错误");
            }
            user.put("password", p.get("newPwd"));
            return ok(true);
        }
        if ("payment".equals(action)) {
            if (!user.getString("password").equals(p.get("pwd"))) {
                return error(1003, "登录密码错误");
            }
            String type = p.get("accountType");
            if ("1".equals(type)) {
                user.put("Alipay", p.get("account"));
            } else if ("2".equals(type)) {
                user.put("Tenpay", p.get("account"));
            } else {
                user.put("Bank", new JSONObject().put("userName", p.get("userName")).put("cardNo", p.get("cardNo"))
                        .put("bank", p.get("bank")));
            }
            return ok(true);
        }
        if ("exchange".equals(action)) {
            long fen = Math.round(Double.parseDouble(p.get("amount")) * 100);
            String type = p.get("accountType");
            String account = "1".equals(type) ? user.getString("Alipay") : "2".equals(type) ? user.getString("Tenpay")
                    : user.getJSONObject("Bank").getString("cardNo");
            if (account.isEmpty()) {
                return error(1005, "请先绑定收款账户");
            }
            if (fen > user.getLong("fen")) {
                return error(1004, "余额不足");
            }
            user.put("fen", user.getLong("fen") - fen);
            String name = user.getString("NickName").isEmpty() ? user.getString("LoginName") : user.getString("NickName");
            data.getJSONArray("exchanges").put(new JSONObject().put("Mid", p.get("Mid")).put("type", "1")
                    .put("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()))
                    .put("UserName", name).put("amount", yuan(fen)).put("account", account));
            return ok(true);
        }
        if ("credit".equals(action)) {
            user.put("fen", user.getLong("fen") + Math.round(Double.parseDouble(p.get("amount")) * 100));
            return ok(yuan(user.getLong("fen")));
        }
        if ("crashlog".equals(action)) {
            data.getJSONArray("crashlogs").put(new JSONObject().put("Mid", p.get("Mid")).put("log", p.get("log")));
            return ok(true);
        }
        return error(404, "未知请求：" + action);
    }

    private JSONObject find(String key, String value) throws Exception {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).get(key).toString().equals(value)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The user as the app reads it: no password, the balance as yuan. */
    private static JSONObject view(JSONObject user) throws Exception {
        JSONObject view = new JSONObject(user.toString());
        view.remove("password");
        view.remove("fen");
        return view.put("Currency", yuan(user.getLong("fen")));
    }

    private static String yuan(long fen) {
        return String.format(Locale.US, "%d.%02d", fen / 100, fen % 100);
    }

    private static JSONObject ok(Object result) throws Exception {
        return new JSONObject().put("code", 0).put("data", result);
    }

    private static JSONObject error(int code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message);
    }
}
