// Stand-in for the Yinggao (赢告) offer server: the wall's offers from data/yinggao-offers.json,
// DES-encrypted as the SDK's AdFetchTask decrypts them, each user's score (raised on an
// activation, which also credits the app's server, and lowered on a spend).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class YinggaoServer implements HttpHandler {

    /** Key of the answers, and key of the requests, as the SDK has them. */
    static final String ANSWER_KEY = "winads01";
    static final String REQUEST_KEY = "winads02";
    private final JSONArray offers;
    private final File file;
    private final JSONObject data;

    YinggaoServer(File dir, String offersJson) throws Exception {
        offers = new JSONArray(offersJson);
        file = new File(dir, "yinggao.json");
        data = Http.load(file, "{\"scores\":{},\"activated\":[]}");
    }

    @Override
    public void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = Http.body(ex);
            if (path.contains("/page/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                Http.sendText(ex, 200, "text/html", "<html><body><h3>" + name + "</h3>"
                        + "<a href=\"" + name.replace(".html", "_done.html") + "\">完成试玩</a></body></html>");
            } else if (path.endsWith("/wall.action")) {
                Http.send(ex, 200, "application/octet-stream", wall());
            } else {
                JSONObject request = new JSONObject(new String(des(Cipher.DECRYPT_MODE, REQUEST_KEY, body), StandardCharsets.UTF_8));
                JSONObject answer;
                synchronized (data) {
                    answer = answer(path, request);
                    Http.save(file, data);
                }
                Http.send(ex, 200, "application/octet-stream",
                        des(Cipher.ENCRYPT_MODE, ANSWER_KEY, answer.toString().getBytes(StandardCharsets.UTF_8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Http.sendText(ex, 500, "text/plain", String.valueOf(e));
            } catch (Exception ignored) {
            }
        }
    }

    private JSONObject answer(String path, JSONObject request) throws Exception {
        String user = request.optString("userid");
        JSONObject scores = data.getJSONObject("scores");
        int total = scores.optInt(user, 0);
        if (path.endsWith("/event.action") && "4".equals(request.optString("event"))) {
            String key = user + "/" + request.optString("adid");
            JSONObject offer = offer(request.optString("adid"));
            JSONArray activated = data.getJSONArray("activated");
            boolean seen = false;
            for (int i = 0; i < activated.length(); i++) {
                seen |= key.equals(activated.getString(i));
            }
            if (offer == null || seen) {
                return new JSONObject().put("a", "400001").put("c", total);
            }
            int points = offer.getInt("points");
            activated.put(key);
            scores.put(user, total + points);
            Http.credit(user, points / 100.0);
            return new JSONObject().put("a", "500000").put("b", points).put("c", total + points)
                    .put("d", "获得" + points + "积分");
        }
        if (path.endsWith("/opsh5.action")) {
            int spend = -Integer.parseInt(request.getString("score"));
            if (spend > total) {
                return new JSONObject().put("a", "400002").put("c", total);
            }
            scores.put(user, total - spend);
            return new JSONObject().put("a", "500000").put("c", total - spend);
        }
        return new JSONObject().put("a", "500000").put("b", 0).put("c", total);
    }

    private JSONObject offer(String id) throws Exception {
        for (int i = 0; i < offers.length(); i++) {
            if (offers.getJSONObject(i).getString("id").equals(id)) {
                return offers.getJSONObject(i);
            }
        }
        return null;
    }

    /** The offers, in three layers: hex of DES of hex of DES of the JSON, then DES of that. */
    private byte[] wall() throws Exception {
        JSONArray list = new JSONArray();
        StringBuilder urls = new StringBuilder();
        for (int i = 0; i < offers.length(); i++) {
            JSONObject o = offers.getJSONObject(i);
            list.put(new JSONObject().put("id", o.getString("id")).put("name", o.getString("name"))
                    .put("packagename", o.getString("packagename")).put("clicktype", String.valueOf(o.getInt("clicktype")))
                    .put("downloadurl", o.getString("downloadurl")).put("urlListener", o.getString("urlListener"))
                    .put("opentype", "0"));
            urls.append(o.getString("downloadurl")).append(',');
        }
        String json = new JSONObject().put("aa", "score_wall").put("bb", "0").put("hh", "ok").put("cc", list)
                .put("gg", urls.toString()).toString();
        String inner = hex(des(Cipher.ENCRYPT_MODE, ANSWER_KEY, json.getBytes(StandardCharsets.UTF_8)));
        String outer = hex(des(Cipher.ENCRYPT_MODE, ANSWER_KEY, inner.getBytes(StandardCharsets.UTF_8)));
        return des(Cipher.ENCRYPT_MODE, ANSWER_KEY, outer.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] des(int mode, String key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "DES"),
                new IvParameterSpec(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}));
        return cipher.doFinal(input);
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
