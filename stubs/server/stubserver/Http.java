// Stand-in servers' shared plumbing: request parameters, answers, JSON files, generated APKs.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Http {

    static byte[] body(HttpExchange ex) throws Exception {
        return ex.getRequestBody().readAllBytes();
    }

    /** The query's parameters and, for a form post, the form's. */
    static Map<String, String> params(HttpExchange ex, byte[] body) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        parse(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String form, Map<String, String> into) throws Exception {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }

    static void sendText(HttpExchange ex, int status, String type, String text) throws Exception {
        send(ex, status, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** An APK for a package: a zip whose manifest names it. */
    static byte[] apk(String packageName) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
        // The manifest is written as plain-text XML and the zip is never signed, unlike a real
        // APK, whose AndroidManifest.xml is compiled binary XML and which must be signed to
        // install.
        zip.write(("<manifest package=\"" + packageName + "\"/>").getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return bytes.toByteArray();
    }

    static JSONObject load(File file, String seed) throws Exception {
        if (file.exists()) {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return new JSONObject(seed);
    }

    static void save(File file, JSONObject data) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data.toString(2).getBytes(StandardCharsets.UTF_8));
    }

    /** The call an ad network makes to the app's server: credit a user with yuan. */
    static void credit(String userId, double yuan) throws Exception {
        String form = "Mid=" + URLEncoder.encode(userId, "UTF-8") + "&amount=" + yuan;
        HttpURLConnection conn = (HttpURLConnection) new URL(StubServers.appServer() + "credit").openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        conn.getOutputStream().close();
        conn.getInputStream().close();
    }
}
