// Stand-in for the Xiaomai offer-wall server: the wall page listing the offers in
// data/xiaomai-offers.json, their APKs and the stats endpoint.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

final class XiaomaiServer implements HttpHandler {

    private final JSONArray offers;
    private final File file;
    private final JSONObject data;

    XiaomaiServer(File dir, String offersJson) throws Exception {
        offers = new JSONArray(offersJson);
        file = new File(dir, "xiaomai.json");
        data = Http.load(file, "{\"sst\":[]}");
    }

    @Override
    public void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = Http.body(ex);
            Map<String, String> p = Http.params(ex, body);
            if (path.startsWith("/jfq_html/")) {
                Http.sendText(ex, 200, "text/html", page());
            } else if (path.startsWith("/apk/")) {
                String name = path.substring("/apk/".length());
                Http.send(ex, 200, "application/vnd.android.package-archive",
                        Http.apk(name.substring(0, name.length() - ".apk".length())));
            } else if (path.startsWith("/jfq2/")) {
                String sst = p.get("data");
                if (sst == null || !shortHash(sst).equals(p.get("t"))) {
                    Http.sendText(ex, 400, "text/plain", "bad signature");
                    return;
                }
                JSONArray rows = new JSONObject(sst).getJSONArray("sst");
                synchronized (data) {
                    for (int i = 0; i < rows.length(); i++) {
                        data.getJSONArray("sst").put(rows.get(i));
                    }
                    Http.save(file, data);
                }
                Http.sendText(ex, 200, "text/plain", "ok");
            } else {
                Http.sendText(ex, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Http.sendText(ex, 500, "text/plain", String.valueOf(e));
            } catch (Exception ignored) {
            }
        }
    }

    /** The wall: one button an offer, calling the SDK's bridge window.jfq as the page's script. */
    private String page() throws Exception {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><script>\n"
                + "function onProgress(r){var o=JSON.parse(r);document.getElementById(o.package_name).innerText=o.result+'%';}\n"
                + "function onInstalled(r){var o=JSON.parse(r);jfq.awardPoints(o.package_name,'add',points[o.package_name]);}\n"
                + "var points={};\n</script></head><body><h3>小麦积分墙</h3>\n");
        for (int i = 0; i < offers.length(); i++) {
            JSONObject o = offers.getJSONObject(i);
            String id = o.getString("id");
            html.append("<script>points['").append(id).append("']=").append(o.getInt("points")).append(";</script>")
                    .append("<p>").append(o.getString("name")).append(" +").append(o.getInt("points"))
                    .append(" <button onclick=\"jfq.download('").append(id)
                    .append("','http://static.jfq.example/apk/").append(id).append(".apk','','onProgress',1);")
                    .append("jfq.waitInstall('").append(id).append("','onInstalled')\">下载</button> <span id=\"")
                    .append(id).append("\"></span></p>\n");
        }
        return html.append("</body></html>").toString();
    }

    /** The signature the SDK puts on its stats: the first 27 of md5(first 27 of md5(data)). */
    static String shortHash(String message) throws Exception {
        return md5Hex(md5Hex(message).substring(0, 27)).substring(0, 27);
    }

    private static String md5Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
