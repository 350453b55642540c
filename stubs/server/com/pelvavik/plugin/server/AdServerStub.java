// Stand-in for the ad server, which can't be had here: it builds ads from each request.
package com.pelvavik.plugin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

public class AdServerStub {
    private HttpServer server;
    private ExecutorService executor;
    private String base;
    private byte[] png;
    private final byte[] video = new byte[4096];
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, String> bodies = new HashMap<>();
    private final JSONObject slots = new JSONObject();
    private final Set<String> downloadSlots = new HashSet<>();
    private int status;
    private boolean noAd;

    public String start() throws IOException, InterruptedException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 32 * 32; i++) {
            image.setRGB(i % 32, i / 32, 0x1E88E5);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        png = out.toByteArray();
        // an mp4 ftyp box + zeros
        byte[] ftyp = "\0\0\0\030ftypisom\0\0\2\0isommp41".getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(ftyp, 0, video, 0, ftyp.length);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ad-server-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        // the dispatcher thread inherits daemon status from the thread that starts it
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String url(String path) {
        return base + path;
    }

    public synchronized int hits(String path) {
        return counts.containsKey("GET " + path) ? counts.get("GET " + path) : 0;
    }

    public synchronized int count(String kind) {
        return counts.containsKey("POST " + kind) ? counts.get("POST " + kind) : 0;
    }

    public synchronized String lastBody(String kind) {
        return bodies.get(kind);
    }

    public synchronized void setStatus(int status) {
        this.status = status;
    }

    public synchronized void setNoAd(boolean noAd) {
        this.noAd = noAd;
    }

    public synchronized void setSlotLimit(String slotId, JSONObject slotLimit) {
        try {
            slots.put(slotId, new JSONObject().put("slotLimit", slotLimit));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The slot's ads are download ads (interaction type 4) whose landing URL is a small file. */
    public synchronized void setDownloadSlot(String slotId) {
        downloadSlots.add(slotId);
    }

    /** Counts a request; returns the status to answer (0 = normal). */
    private synchronized int record(String key, String kind, String body) {
        Integer n = counts.get(key);
        counts.put(key, n == null ? 1 : n + 1);
        if (body != null) {
            bodies.put(kind, body);
        }
        return status;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            boolean isPost = "POST".equals(ex.getRequestMethod());
            String path = ex.getRequestURI().getPath().substring(1);
            String body = isPost ? decode(raw) : null;
            JSONObject req = isPost ? new JSONObject(body) : null;
            String kind = !isPost ? null : req.has("slotId") ? "ad" : req.has("report") ? "report" : "config";
            int code = record(isPost ? "POST " + kind : "GET " + path, kind, body);
            if (code != 0) {
                send(ex, code, null, new byte[0]);
            } else if (isPost) {
                byte[] json = answer(kind, req).toString().getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json", json);
            } else {
                get(ex, path);
            }
        } catch (Exception e) {
            send(ex, 400, null, new byte[0]);
        } finally {
            ex.close();
        }
    }

    private synchronized JSONObject answer(String kind, JSONObject req) throws Exception {
        JSONObject answer = new JSONObject().put("code", 0);
        if (kind.equals("config")) {
            return answer.put("slots", new JSONObject(slots.toString()));
        }
        JSONArray ads = new JSONArray();
        if (!kind.equals("ad")) {
            return answer;
        } else if (noAd) {
            return answer.put("code", 20001).put("ads", ads);
        }
        String slotId = req.optString("slotId");
        int type = req.optInt("type");
        int count = Math.max(1, req.optInt("count", 1));
        int width = req.optInt("width") > 0 ? req.optInt("width") : 640;
        int height = req.optInt("height") > 0 ? req.optInt("height") : 360;
        boolean download = downloadSlots.contains(slotId);
        for (int i = 0; i < count; i++) {
            String adId = slotId + "-" + i;
            JSONObject ad = new JSONObject().put("adId", adId).put("title", "Ad " + i + " of " + slotId)
                    .put("desc", "Description " + i).put("imageUrl", url("image.png")).put("iconUrl", url("image.png"))
                    .put("html", url("page.html")).put("appName", "Demo App")
                    .put("landingUrl", url(download ? "app/" + adId + ".apk" : "landing.html"))
                    .put("width", width).put("height", height)
                    .put("clickTrackers", new JSONArray().put(url("click/" + adId)))
                    .put("interactionType", download ? 4 : 2).put("ecpm", 100 * (i + 1)).put("orientation", 1);
            if (type >= 4 && type <= 8) {
                ad.put("video", new JSONObject().put("url", url("video.mp4")).put("coverUrl", url("image.png"))
                        .put("size", video.length).put("width", 640).put("height", 360));
            }
            ads.put(ad);
        }
        return answer.put("ads", ads);
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.equals("image.png")) {
            send(ex, 200, "image/png", png);
        } else if (path.equals("page.html") || path.equals("landing.html")) {
            String html = "<html><body><h1>Demo ad</h1><p>" + path + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("app/")) {
            send(ex, 200, "application/vnd.android.package-archive", new byte[1024]);
        } else if (path.equals("video.mp4")) {
            send(ex, 200, "video/mp4", video);
        } else if (path.isEmpty() || path.startsWith("click/")) {
            send(ex, 200, "application/json", "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, null, new byte[0]);
        }
    }

    /** Plain JSON, or Base64(gzip(JSON)). */
    private static String decode(byte[] raw) throws IOException {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return text;
        }
        InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(text)));
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }
}
