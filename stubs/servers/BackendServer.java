/*
 * Stand-in for the program's HTTP back end (plain JDK, com.sun.net.httpserver), for tests and local runs.
 * It listens on 127.0.0.1 and serves, from state kept in memory and seeded from backend-data.json:
 *  - the light gateway of the web container (auth/config, live update, offline H5 packages built as zips on
 *    the fly, the flow manifest and its file download, app log tasks, RPC calls /{appId}/{service}/v/{fn});
 *  - the operation centre (message centre, contents, adverts, home activities/icons, products);
 *  - the person centre (sign-in by phone number, profile shown and edited, head image, feedback stored and
 *    listed, bound accounts, SMS auth codes, the friends invited with a code), the web API token, calendar,
 *    news, app version check and download;
 *  - the account-opening server (/indexnew page, /upload/image, /upload/log);
 *  - the cloud quote service's code wizard (v1/wizard), from the contracts of quote-data.csv beside the data file.
 * Paths may carry one or more leading segments of the base address (e.g. /operation/msg/query) and are
 * matched after stripping them. Every "{base}" in the data becomes this server's address as the client saw it.
 * Run (after mvn test-compile): java -cp target/test-classes stubs.servers.BackendServer [port] [data file]  (defaults 8080, backend-data.json beside it).
 */
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {

    // ------------------------------------------------------------------ plumbing

    /** One request, with every parameter it carries (query, form, multipart fields, top-level JSON fields). */
    static final class Req {
        String method, path, base;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        Object json;
        byte[] body;

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null ? "" : v;
        }
    }

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    interface Route {
        Reply handle(Req r) throws Exception;
    }

    private final Path dataFile;
    /** quote-data.csv beside the data file, read at the first v1/wizard request. */
    private QuoteData quotes;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;
    private final SecureRandom random = new SecureRandom();

    public BackendServer(Path dataFile) {
        this.dataFile = dataFile;
        register();
    }

    public BackendServer() {
        this(defaultDataFile());
    }

    static Path defaultDataFile() {
        Path p = Paths.get("stubs/servers/backend-data.json");
        return Files.exists(p) ? p : Paths.get("backend-data.json");
    }

    /** Guards the data while a request is handled; not the server's own lock, which stop() holds while it waits. */
    private final Object dataLock = new Object();

    /** Loads the data file and starts listening on 127.0.0.1:port (0 = any free port); returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        load(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(null);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Paths.get(args[1]) : defaultDataFile();
        BackendServer s = new BackendServer(data);
        int bound = s.start(port);
        System.out.println("BackendServer listening on http://127.0.0.1:" + bound + " (data " + data + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Req r = new Req();
        try {
            read(ex, r);
            Route route = find(r.path);
            if (route == null) {
                reply = err(404, "404", "no such interface: " + r.path);
            } else {
                synchronized (dataLock) {
                    reply = route.handle(r);
                }
            }
        } catch (Exception e) {
            reply = err(500, "-1", "server error: " + e);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        byte[] body = reply.body == null ? new byte[0] : reply.body;
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** Exact path first, then the path less its leading segments, then an RPC call /{appId}/{svc}/v/{fn}. */
    Route find(String path) {
        String[] seg = path.substring(1).split("/");
        for (int i = 0; i < seg.length; i++) {
            String tail = "/" + String.join("/", java.util.Arrays.copyOfRange(seg, i, seg.length));
            Route route = routes.get(tail);
            if (route == null) {
                route = prefixRoute(tail);
            }
            if (route != null) {
                return route;
            }
        }
        if (data != null && map(data, "pages").containsKey(path.isEmpty() ? "/" : path)) {
            return this::page;
        }
        int n = seg.length;
        if (n >= 4 && "v".equals(seg[n - 2])) {
            Route rpc = routes.get("/" + seg[n - 3] + "/" + seg[n - 1]);
            if (rpc != null) {
                return rpc;
            }
            final String fn = seg[n - 3] + "/" + seg[n - 1];
            return r -> err(404, "10404", "no such rpc function: " + fn);
        }
        return null;
    }

    private Route prefixRoute(String path) {
        if (path.startsWith("/static/")) return this::staticImage;
        if (path.startsWith("/h5/")) return this::h5File;
        if (path.startsWith("/client/headimg/")) return this::headImage;
        if (path.startsWith("/upload/image/")) return this::uploadedImage;
        if (path.startsWith("/stub/pkg/")) return this::packZip;
        if (path.startsWith("/stub/conf/")) return this::confZip;
        if (path.startsWith("/docs/") && path.endsWith(".pdf")) return this::pdfDoc;
        if (path.startsWith("/cs/v2/applog/save_log_list/")) return this::saveLogList;
        if (path.startsWith("/cs/v2/applog/upload_log/")) return this::uploadLog;
        return null;
    }

    private static void read(HttpExchange ex, Req r) throws IOException {
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        if (r.path.length() > 1 && r.path.endsWith("/")) {
            r.path = r.path.substring(0, r.path.length() - 1);
        }
        r.path = URLDecoder.decode(r.path, "UTF-8");
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        String host = r.header("host");
        r.base = "http://" + (host.isEmpty() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
        for (String c : r.header("cookie").split(";")) {
            int eq = c.indexOf('=');
            if (eq > 0) {
                r.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
            }
        }
        form(ex.getRequestURI().getRawQuery(), r.params);
        try (InputStream in = ex.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String type = r.header("content-type").toLowerCase();
        if (r.body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/form-data")) {
            multipart(r, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(r.body, StandardCharsets.UTF_8), r.params);
        } else {
            String text = new String(r.body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    r.json = Json.parse(text);
                } catch (RuntimeException e) {
                    r.json = null;
                }
                if (r.json instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) r.json).entrySet()) {
                        Object v = e.getValue();
                        if (v == null || v instanceof Map || v instanceof List) {
                            continue;
                        }
                        r.params.put(String.valueOf(e.getKey()), Json.scalar(v));
                    }
                }
            } else if (text.contains("=")) {
                form(text, r.params);
            }
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    private static void multipart(Req r, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = r.header("content-type").substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Part part = new Part();
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = data;
            if (part.name != null) {
                if (part.filename != null) {
                    r.files.put(part.name, part);
                } else {
                    r.params.put(part.name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ price alerts, kept per user in memory

    private final Map<String, List<Map<String, Object>>> remindsByUser = new HashMap<>();
    private int remindSeq;

    private List<Map<String, Object>> reminds(String userId) {
        return remindsByUser.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Stores a warning in the form the list reads (YuJingEntiryCopy.DataBean): flag/value pairs per condition, and the marketType sent. */
    private Reply saveRemind(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sortIndex", ++remindSeq);
        remindFields(r, m);
        reminds(r.p("userId")).add(0, m);
        return json(r, Collections.singletonMap("success", "true"));
    }

    /** A changed warning (yjId, the sortIndex the list gave): its conditions replaced as sent. */
    private Reply updateRemind(Req r) {
        for (Map<String, Object> m : reminds(r.p("userId"))) {
            if (String.valueOf(m.get("sortIndex")).equals(r.p("yjId"))) {
                remindFields(r, m);
                return json(r, Collections.singletonMap("success", "true"));
            }
        }
        return json(r, Collections.singletonMap("success", "false"));
    }

    private static void remindFields(Req r, Map<String, Object> m) {
        m.put("code", r.p("contractCode"));
        m.put("market", r.p("contractName"));
        m.put("time", r.p("useUpPrice"));
        m.put("date", r.p("upPrice"));
        m.put("level", r.p("useDownPrice"));
        m.put("content", r.p("downPrice"));
        m.put("icon", r.p("useUpRange"));
        m.put("color", r.p("upRange"));
        m.put("summary", r.p("useDownRange"));
        m.put("message", r.p("downRange"));
        m.put("marketType", r.p("marketType"));
    }

    /**
     * The cloud quote service's code wizard (cloud_quote_unify_add + v1/wizard, CloudQuoteModel.requestWizard): the
     * contracts of quote-data.csv (beside the data file) whose code starts with prod_code, at most data_count, as
     * {"data":[{code, name, stock_type_code, code_type}]}; all are futures exchanges' (numeric type 0x4000).
     */
    private synchronized Reply wizard(Req r) throws IOException {
        if (quotes == null) {
            quotes = QuoteData.load(dataFile.resolveSibling("quote-data.csv"));
        }
        List<Map<String, Object>> found = new ArrayList<>();
        String code = r.p("prod_code").toLowerCase();
        for (QuoteData.Contract c : quotes.contracts()) {
            if (!code.isEmpty() && c.code.toLowerCase().startsWith(code) && found.size() < num(r.p("data_count"), 100)) {
                found.add(obj("code", c.code, "name", c.name, "stock_type_code", c.type, "code_type", 0x4000));
            }
        }
        return json(r, Collections.singletonMap("data", found));
    }

    // ------------------------------------------------------------------ draw-line and stop-loss orders (draw_line_trade_url), per account

    private final Map<String, List<Map<String, Object>>> drawLineByAccount = new HashMap<>();
    private int drawLineSeq;

    /** DrawLineTradeUtils posts action=submit|stoploss|remove|list with the order's fields and fund_account. */
    private Reply drawLineTrade(Req r) {
        String account = r.p("fund_account").isEmpty() ? r.p("entrust_amount") : r.p("fund_account");
        if (account.isEmpty()) {
            return json(r, obj("error_no", "-1", "error_info", "缺少资金账号"));
        }
        List<Map<String, Object>> orders = drawLineByAccount.computeIfAbsent(account, k -> new ArrayList<>());
        String action = r.p("action");
        Map<String, Object> reply = ok();
        if ("submit".equals(action) || "stoploss".equals(action)) {
            if ("stoploss".equals(action) && r.p("entrust_no").isEmpty()) {
                return json(r, obj("error_no", "-1", "error_info", "缺少委托编号"));
            }
            Map<String, Object> order = new LinkedHashMap<>(r.params);
            order.remove("fund_account");
            order.put("action", action);
            order.put("order_id", String.valueOf(++drawLineSeq));
            // one stop-loss order per entrust: saving it again replaces it
            orders.removeIf(o -> "stoploss".equals(action) && action.equals(o.get("action")) && r.p("entrust_no").equals(o.get("entrust_no")));
            orders.add(order);
            reply.put("order_id", order.get("order_id"));
        } else if ("remove".equals(action)) {
            int before = orders.size();
            orders.removeIf(o -> {
                for (Map.Entry<String, String> e : r.params.entrySet()) {
                    if (e.getKey().equals("action") || e.getKey().equals("fund_account")) continue;
                    Object v = o.get(e.getKey());
                    if (v == null || !String.valueOf(v).equalsIgnoreCase(e.getValue())) return false;
                }
                return true;
            });
            reply.put("removed", String.valueOf(before - orders.size()));
        } else if ("list".equals(action)) {
            reply.put("data", new ArrayList<>(orders));
        } else {
            return json(r, obj("error_no", "-1", "error_info", "unknown action " + action));
        }
        return json(r, reply);
    }

    // ------------------------------------------------------------------ replies

    private Reply json(Req r, Object value) {
        return json(r, 200, value);
    }

    private Reply json(Req r, int status, Object value) {
        Reply reply = new Reply();
        reply.status = status;
        String text = Json.write(value);
        if (r != null) {
            text = text.replace("{base}", r.base);
        }
        reply.body = text.getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    private Reply err(int status, String no, String info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error_no", no);
        m.put("error_info", info);
        m.put("err_no", no);
        m.put("err_info", info);
        return json(null, status, m);
    }

    private Reply bytes(String type, byte[] data) {
        Reply reply = new Reply();
        reply.type = type;
        reply.body = data;
        return reply;
    }

    private Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error_no", "0");
        m.put("error_info", "");
        return m;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    // ------------------------------------------------------------------ state

    private Map<String, Object> data;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final Map<String, Set<String>> readMsgs = new HashMap<>(), removedMsgs = new HashMap<>(), topMsgs = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> msgTypeSettings = new HashMap<>();
    private final List<Map<String, Object>> opinions = new ArrayList<>();
    private final Map<String, byte[]> headImages = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Map<String, Object>> lightTokens = new HashMap<>();
    private final List<Map<String, Object>> logLists = new ArrayList<>();
    private final List<Map<String, Object>> logFiles = new ArrayList<>();
    private final List<Map<String, Object>> stats = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> uploads = new LinkedHashMap<>();
    private final Map<String, byte[]> uploadData = new HashMap<>();
    private final List<Map<String, Object>> accountLogs = new ArrayList<>();
    private int nextId = 1000;

    @SuppressWarnings("unchecked")
    private void load(String text) {
        data = (Map<String, Object>) Json.parse(text);
        users.clear();
        for (Map<String, Object> u : list("users")) {
            users.put(str(u, "client_id"), new LinkedHashMap<>(u));
        }
        messages.clear();
        for (Map<String, Object> m : list("messages")) {
            messages.add(new LinkedHashMap<>(m));
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        Object v = data.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : Json.scalar(v);
    }

    private static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Compares dotted versions numerically ("6.1.10" > "6.1.9"); missing parts count as 0. */
    static int compareVersion(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private String hmac(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        String secret = str(map(data, "webApi"), "tokenSecret");
        mac.init(new SecretKeySpec((secret.isEmpty() ? "backend-stub" : secret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    // ------------------------------------------------------------------ routes

    private void register() {
        // price alerts (warning_token_url, warning_base_url + saveRemindInfo/updateRemindInfo/historyRemindInfo/queryRecordsByCode/deleteRemindInfo)
        routes.put("/warningToken", r -> json(r, Collections.singletonMap("data", Collections.singletonMap("accessToken", "tk-" + r.p("userId")))));
        routes.put("/saveRemindInfo", this::saveRemind);
        routes.put("/updateRemindInfo", this::updateRemind);
        routes.put("/historyRemindInfo", r -> json(r, Collections.singletonMap("items", reminds(r.p("userId")))));
        routes.put("/queryRecordsByCode", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> m : reminds(r.p("userId"))) {
                if (String.valueOf(m.get("code")).equals(r.p("contractCode"))) {
                    items.add(m);
                }
            }
            return json(r, Collections.singletonMap("items", items));
        });
        routes.put("/drawline/trade", this::drawLineTrade);
        routes.put("/deleteRemindInfo", r -> {
            reminds(r.p("userId")).removeIf(m -> String.valueOf(m.get("sortIndex")).equals(r.p("yjId")));
            return json(r, Collections.singletonMap("success", "true"));
        });
        // cloud quote (cloud_quote_unify_add + v1/wizard): a row of the price-alert list looks its contract up
        routes.put("/v1/wizard", this::wizard);
        // light gateway: token, config, live update, offline packages, flow manifest, app log
        routes.put("/v3/api/token", this::lightToken);
        routes.put("/cms/v1/cfc/get_config", this::lightConfig);
        routes.put("/as/v2/build/version", this::liveVersion);
        routes.put("/as/v2/build/apppkg", this::appPkg);
        routes.put("/as/v2/build/apppkg/list", this::appPkgList);
        routes.put("/as/v1/fetch/appconf", this::appConf);
        routes.put("/as/v2/build/flow/manifest", this::flowManifest);
        routes.put("/as/v2/build/flow/download", this::flowDownload);
        routes.put("/cs/v2/applog/get_log_task", this::logTasks);
        routes.put("/app/stat.gif", this::stat);
        // operation centre
        for (String p : new String[]{"/msg/last/query", "/msg/v/queryUserLastMsg"}) routes.put(p, this::msgLast);
        for (String p : new String[]{"/msg/query", "/msg/v/queryPushMsgPage"}) routes.put(p, this::msgQuery);
        for (String p : new String[]{"/msg/read", "/msg/v/doReadPushMsg"}) routes.put(p, this::msgRead);
        for (String p : new String[]{"/msg/remove", "/msg/v/doRemovePushMsg"}) routes.put(p, this::msgRemove);
        for (String p : new String[]{"/msg/top/set", "/v/doSetPushMsgTop", "/msg/v/doSetPushMsgTop"}) routes.put(p, this::msgTop);
        for (String p : new String[]{"/msg/type/client/query", "/msg/v/queryUnPushMsgTypeSubscribe"}) routes.put(p, this::msgTypeQuery);
        for (String p : new String[]{"/msg/type/client/set", "/msg/v/doSetPushMsgType"}) routes.put(p, this::msgTypeSet);
        routes.put("/stub/msg/push", this::msgPush);
        for (String p : new String[]{"/info/content/get", "/ad/v/getContentCenter"}) routes.put(p, this::content);
        for (String p : new String[]{"/ad/activity/query", "/ad/v/queryOmActivity"}) routes.put(p, this::activities);
        for (String p : new String[]{"/ad/column/icon/query", "/ad/v/queryOmColumnIcon"}) routes.put(p, this::columnIcons);
        routes.put("/info/ad/query", this::adverts);
        routes.put("/info/notice/query", this::notices);
        routes.put("/prod/recom/query", this::products);
        // person centre
        routes.put("/client/login", this::login);
        routes.put("/client/base/get", this::baseGet);
        routes.put("/client/base/set", this::baseSet);
        routes.put("/client/headimg/set", this::headImgSet);
        routes.put("/client/opinion/save", this::opinionSave);
        routes.put("/client/opinion/query", this::opinionQuery);
        routes.put("/clienttrans/query", this::boundAccounts);
        routes.put("/clienttrans/queryYALC", this::boundAccounts);
        routes.put("/clienttrans/doUnBindYALC", this::unbind);
        routes.put("/getInviteList", this::inviteList);
        routes.put("/client/sms/auth_code/send", this::smsSend);
        routes.put("/api/checkcode", this::smsSend);
        routes.put("/checkcode", this::smsSend);
        routes.put("/client/sms/auth_code/check", this::smsCheck);
        routes.put("/stub/sms", this::smsMailbox);
        // web API, calendar, news
        routes.put("/oauth2/token", this::webToken);
        routes.put("/calendar", this::calendar);
        routes.put("/calendar/query", this::calendar);
        routes.put("/news/live", this::newsLive);
        routes.put("/news/marquee", this::newsMarquee);
        routes.put("/codefile/info", this::codeFileInfo);
        routes.put("/codefile/download", this::codeFile);
        // app version and download
        routes.put("/getAppVersion", this::appVersion);
        routes.put("/getAppInstall", this::apk);
        routes.put("/update", this::apk);
        // account opening
        routes.put("/indexnew", this::indexNew);
        routes.put("/upload/image", this::uploadImage);
        routes.put("/upload/log", this::uploadAccountLog);
        routes.put("/upload/list", this::uploadList);
    }

    // ---------------- light gateway

    private Reply lightToken(Req r) throws Exception {
        Map<String, Object> app = map(data, "app");
        String appId = r.p("appId");
        if (appId.isEmpty()) {
            return json(r, obj("err_no", 10001, "err_info", "appId is required"));
        }
        String want = str(app, "appId");
        if (!want.isEmpty() && !want.equals(appId)) {
            return json(r, obj("err_no", 10003, "err_info", "unknown appId " + appId));
        }
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        int expire = num(str(app, "tokenExpireIn"), 7200);
        lightTokens.put(token, obj("udid", r.p("udid"), "appVersion", r.p("appVersion"), "grantType", r.p("grantType"),
                "expires", System.currentTimeMillis() + expire * 1000L));
        String appKey = str(app, "appKey");
        String key = appKey.length() >= 16 ? appKey.substring(0, 16) : appKey + "0000000000000000".substring(appKey.length());
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String enc = Base64.getEncoder().encodeToString(c.doFinal(token.getBytes(StandardCharsets.UTF_8)));
        return json(r, obj("err_no", 0, "err_info", "", "data", obj("token", enc, "expireIn", expire)));
    }

    private Reply lightConfig(Req r) {
        Map<String, Object> gw = new LinkedHashMap<>();
        for (String name : new String[]{"gmuconfgw", "deploygw", "loggw", "flowgw", "mediagw"}) {
            gw.put(name, obj("server", r.base));
        }
        gw.put("mgw", obj("server", r.base, "appsecret", str(map(data, "app"), "rpcAppSecret")));
        gw.put("crashgw", obj("server", r.base, "androidkey", str(map(data, "app"), "appId")));
        String host = r.base.substring("http://".length()).split(":")[0];
        Map<String, Object> d = obj("asgw", gw, "h5list", new ArrayList<>(List.of(host)),
                "runconf", obj("jsapiPerSwitch", 0));
        return json(r, obj("err_no", 0, "err_info", "", "data", d));
    }

    /** Live update: a newer version than the one the client sends, or empty data. */
    private Reply liveVersion(Req r) {
        Map<String, Object> app = map(data, "app");
        String latest = str(app, "latestVersion");
        String have = r.p("appVersion");
        if (have.isEmpty()) {
            return json(r, obj("err_no", 10001, "err_info", "appVersion is required"));
        }
        if (compareVersion(latest, have) <= 0) {
            return json(r, obj("err_no", 0, "err_info", "", "data", new LinkedHashMap<>()));
        }
        int mode = compareVersion(have, str(app, "minVersion")) < 0 ? 3 : num(str(app, "upgradeMode"), 2);
        return json(r, obj("err_no", 0, "err_info", "", "data", obj("url", "{base}/update", "curVersion", latest,
                "versionDesc", str(app, "versionDesc"), "notifyDay", num(str(app, "notifyDay"), 1), "upgradeMode", mode)));
    }

    private Map<String, Object> pkgItem(Map<String, Object> a) {
        String id = str(a, "h5AppId"), version = str(a, "version");
        return obj("h5AppId", id, "virtualDomain", str(a, "virtualDomain"), "domain", str(a, "virtualDomain"),
                "version", version, "type", str(a, "type").isEmpty() ? "1" : str(a, "type"),
                "network", str(a, "network").isEmpty() ? "wifi,wwan" : str(a, "network"),
                "update_strategy", str(a, "update_strategy").isEmpty() ? "0" : str(a, "update_strategy"),
                "url", "{base}/stub/pkg/" + id + "-" + version + ".zip",
                "failbackUrl", "{base}/h5/" + id + "/index.html",
                "jsapi_permission", a.get("jsapi_permission") == null ? new ArrayList<>() : a.get("jsapi_permission"));
    }

    private Reply appPkg(Req r) {
        if (r.p("appId").isEmpty()) {
            return json(r, obj("err_no", 10001, "err_info", "appId is required"));
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> a : list("h5apps")) {
            items.add(pkgItem(a));
        }
        return json(r, obj("err_no", 0, "err_info", "", "domain", "", "result", items.isEmpty() ? 0 : 1, "data", items));
    }

    @SuppressWarnings("unchecked")
    private Reply appPkgList(Req r) {
        Set<String> wanted = new LinkedHashSet<>();
        if (r.json instanceof Map && ((Map<String, Object>) r.json).get("h5AppIds") instanceof List) {
            for (Object o : (List<Object>) ((Map<String, Object>) r.json).get("h5AppIds")) wanted.add(String.valueOf(o));
        } else if (!r.p("h5AppIds").isEmpty()) {
            for (String s : r.p("h5AppIds").replaceAll("[\\[\\]\"]", "").split(",")) wanted.add(s.trim());
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> a : list("h5apps")) {
            String domain = str(a, "virtualDomain");
            String prefix = domain.contains(".") ? domain.substring(0, domain.indexOf('.')) : domain;
            if (wanted.isEmpty() || wanted.contains(prefix) || wanted.contains(str(a, "h5AppId"))) {
                items.add(pkgItem(a));
            }
        }
        return json(r, obj("err_no", 0, "err_info", "", "result", obj("list", items)));
    }

    private Reply appConf(Req r) {
        Map<String, Object> conf = map(data, "configPack");
        String version = str(conf, "gmuConfVersion");
        Map<String, Object> pack = obj("gmuConfVersion", version, "version", version, "updateStrategy", 0,
                "url", "{base}/stub/conf/" + version + ".zip", "confLifeTimeSwitch", 0);
        return json(r, obj("err_no", 0, "err_info", "", "result", obj("confLifeTimeSwitch", 0, "nonAging", pack)));
    }

    private Map<String, Object> h5app(String id) {
        for (Map<String, Object> a : list("h5apps")) {
            if (id.equals(str(a, "h5AppId")) || id.equals(str(a, "virtualDomain"))) return a;
        }
        return null;
    }

    private static byte[] zip(Map<String, Object> files, Set<String> only) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bos)) {
            for (Map.Entry<String, Object> f : files.entrySet()) {
                if (only != null && !only.isEmpty() && !only.contains(f.getKey())) continue;
                z.putNextEntry(new ZipEntry(f.getKey()));
                z.write(String.valueOf(f.getValue()).getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        }
        return bos.toByteArray();
    }

    /** GET /stub/pkg/{h5AppId}-{version}.zip: the package's files, zipped now; an old version is 404. */
    private Reply packZip(Req r) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).replaceAll("\\.zip$", "");
        int dash = name.lastIndexOf('-');
        Map<String, Object> a = h5app(dash < 0 ? name : name.substring(0, dash));
        if (a == null || (dash >= 0 && !name.substring(dash + 1).equals(str(a, "version")))) {
            return err(404, "404", "no such package: " + name);
        }
        return bytes("application/zip", zip(map(a, "files"), null));
    }

    private Reply confZip(Req r) throws IOException {
        Map<String, Object> conf = map(data, "configPack");
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).replaceAll("\\.zip$", "");
        if (!name.equals(str(conf, "gmuConfVersion"))) {
            return err(404, "404", "no such config version: " + name);
        }
        return bytes("application/zip", zip(map(conf, "files"), null));
    }

    /** GET /docs/{name}.pdf: a document of the data's "docs" list as a PDF with as many (blank) pages as it lists. */
    private Reply pdfDoc(Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).replaceAll("\\.pdf$", "");
        for (Map<String, Object> d : list("docs")) {
            if (name.equals(str(d, "name"))) {
                int pages = num(str(d, "pages"), 1);
                StringBuilder kids = new StringBuilder(), objs = new StringBuilder();
                for (int i = 0; i < pages; i++) {
                    kids.append(3 + i).append(" 0 R ");
                    objs.append(3 + i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n");
                }
                String pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids ["
                        + kids + "] /Count " + pages + " >> endobj\n" + objs + "trailer << /Root 1 0 R >>\n%%EOF\n";
                return bytes("application/pdf", pdf.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return err(404, "404", "no such document: " + name);
    }

    /** GET /h5/{h5AppId}/{file}: the online copy of a package's file (the failback of an offline page). */
    private Reply h5File(Req r) {
        String rest = r.path.substring(r.path.indexOf("/h5/") + 4);
        int slash = rest.indexOf('/');
        Map<String, Object> a = h5app(slash < 0 ? rest : rest.substring(0, slash));
        String file = slash < 0 ? "index.html" : rest.substring(slash + 1);
        Object content = a == null ? null : map(a, "files").get(file);
        if (content == null) {
            return err(404, "404", "no such file: " + r.path);
        }
        String type = file.endsWith(".html") ? "text/html; charset=utf-8" : file.endsWith(".js") ? "application/javascript"
                : file.endsWith(".css") ? "text/css" : "application/octet-stream";
        return bytes(type, String.valueOf(content).replace("{base}", r.base).getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Flow manifest of widget id: version, download url and each file with its md5. */
    private Reply flowManifest(Req r) throws Exception {
        Map<String, Object> a = h5app(r.p("id"));
        if (a == null) {
            return json(r, obj("error_no", 404, "error_info", "no such widget: " + r.p("id")));
        }
        List<Object> files = new ArrayList<>();
        for (Map.Entry<String, Object> f : map(a, "files").entrySet()) {
            files.add(obj("src", f.getKey(), "md5", md5(String.valueOf(f.getValue()).getBytes(StandardCharsets.UTF_8))));
        }
        return json(r, obj("error_no", 0, "data", obj("timestamp", str(a, "timestamp"), "instId", str(a, "h5AppId"),
                "version", str(a, "version"), "url", "{base}/as/v2/build/flow/download", "files", files)));
    }

    /** Zip of the files the client lists (all when none), for the widget it names. */
    @SuppressWarnings("unchecked")
    private Reply flowDownload(Req r) throws IOException {
        Map<String, Object> a = h5app(r.p("id"));
        if (a == null) {
            return err(404, "404", "no such widget: " + r.p("id"));
        }
        Set<String> only = new LinkedHashSet<>();
        if (r.json instanceof Map && ((Map<String, Object>) r.json).get("files") instanceof List) {
            for (Object f : (List<Object>) ((Map<String, Object>) r.json).get("files")) {
                if (f instanceof Map) only.add(str((Map<String, Object>) f, "src"));
            }
        }
        return bytes("application/zip", zip(map(a, "files"), only));
    }

    private Reply logTasks(Req r) {
        String user = r.p("userId");
        List<Object> tasks = new ArrayList<>();
        for (Map<String, Object> t : list("logTasks")) {
            if (str(t, "userId").isEmpty() || str(t, "userId").equals(user)) {
                tasks.add(obj("appId", str(map(data, "app"), "appId"), "userId", user, "taskId", t.get("taskId"),
                        "startTime", t.get("startTime"), "endTime", t.get("endTime")));
            }
        }
        return json(r, obj("err_no", 0, "err_info", "", "data", tasks));
    }

    private Reply saveLogList(Req r) {
        String task = r.path.substring(r.path.lastIndexOf('/') + 1);
        boolean known = false;
        for (Map<String, Object> t : list("logTasks")) known |= task.equals(str(t, "taskId"));
        if (!known) {
            return json(r, obj("err_no", 404, "err_info", "no such task " + task));
        }
        logLists.add(obj("taskId", task, "list", r.json));
        return json(r, obj("err_no", 0, "err_info", ""));
    }

    private Reply uploadLog(Req r) {
        Part f = r.files.get("file");
        if (f == null || f.data.length == 0) {
            return json(r, obj("err_no", 10001, "err_info", "file is required"));
        }
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        logFiles.add(obj("id", id, "name", f.filename, "size", f.data.length));
        return json(r, obj("err_no", 0, "err_info", "", "data", obj("id", id, "size", f.data.length)));
    }

    /** Tracking pixel: records the event and answers a 1x1 GIF; GET with ?list=1 lists the events. */
    private Reply stat(Req r) {
        if ("1".equals(r.p("list"))) {
            return json(r, stats);
        }
        stats.add(obj("userinfo", r.p("userinfo"), "time", now("yyyyMMddHHmmss")));
        return bytes("image/gif", Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"));
    }

    // ---------------- operation centre: message centre

    private Set<String> userSet(Map<String, Set<String>> m, String user) {
        return m.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    /** Messages the user can see: addressed to everyone or to the user, and not removed by the user. */
    private List<Map<String, Object>> visible(String user, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> removed = userSet(removedMsgs, user);
        for (Map<String, Object> m : messages) {
            String to = str(m, "push_user_id");
            if ((to.isEmpty() || to.equals(user)) && !removed.contains(str(m, "push_msg_id"))
                    && (type == null || type.equals(str(m, "msg_type")))) {
                out.add(m);
            }
        }
        Set<String> top = userSet(topMsgs, user);
        out.sort((a, b) -> {
            boolean ta = top.contains(str(a, "push_msg_id")), tb = top.contains(str(b, "push_msg_id"));
            if (ta != tb) return ta ? -1 : 1;
            return (str(b, "create_date") + str(b, "create_time")).compareTo(str(a, "create_date") + str(a, "create_time"));
        });
        return out;
    }

    private Reply msgLast(Req r) {
        String user = r.p("push_user_id");
        Set<String> read = userSet(readMsgs, user);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : list("msgTypes")) {
            List<Map<String, Object>> ms = visible(user, str(t, "msg_type"));
            int unread = 0;
            for (Map<String, Object> m : ms) if (!read.contains(str(m, "push_msg_id"))) unread++;
            Map<String, Object> last = null;
            for (Map<String, Object> m : ms) {
                if (last == null || (str(m, "create_date") + str(m, "create_time")).compareTo(str(last, "create_date") + str(last, "create_time")) > 0) last = m;
            }
            out.add(obj("msg_type", str(t, "msg_type"), "msgtypename", str(t, "msgtypename"),
                    "push_msg_title", last == null ? "" : str(last, "push_msg_title"),
                    "create_date", last == null ? "" : str(last, "create_date"),
                    "create_time", last == null ? "" : str(last, "create_time"),
                    "unread_num", String.valueOf(unread), "img_url", str(t, "img_url")));
        }
        return json(r, out);
    }

    private Reply msgQuery(Req r) {
        String user = r.p("push_user_id");
        String type = r.p("msg_type");
        List<Map<String, Object>> ms = visible(user, type.isEmpty() ? null : type);
        int start = Math.max(0, num(r.p("start"), 0)), limit = Math.max(1, num(r.p("limit"), 20));
        Set<String> read = userSet(readMsgs, user), top = userSet(topMsgs, user);
        List<Object> items = new ArrayList<>();
        for (int i = start; i < ms.size() && i < start + limit; i++) {
            Map<String, Object> m = ms.get(i);
            String id = str(m, "push_msg_id");
            items.add(obj("push_msg_id", id, "msg_type", str(m, "msg_type"), "push_msg_title", str(m, "push_msg_title"),
                    "push_msg_digest", str(m, "push_msg_digest"), "create_date", str(m, "create_date"),
                    "create_time", str(m, "create_time"), "read_flag", read.contains(id) ? "1" : "0",
                    "is_top", top.contains(id) ? "1" : "0", "link", str(m, "link")));
        }
        return json(r, obj("total_count", String.valueOf(ms.size()), "items", items));
    }

    private Map<String, Object> message(Req r) {
        String id = r.p("push_msg_id");
        for (Map<String, Object> m : visible(r.p("push_user_id"), null)) {
            if (str(m, "push_msg_id").equals(id)) return m;
        }
        return null;
    }

    private Reply msgRead(Req r) {
        if (message(r) == null) return err(400, "404", "消息不存在");
        userSet(readMsgs, r.p("push_user_id")).add(r.p("push_msg_id"));
        return json(r, ok());
    }

    private Reply msgRemove(Req r) {
        if (message(r) == null) return err(400, "404", "消息不存在");
        userSet(removedMsgs, r.p("push_user_id")).add(r.p("push_msg_id"));
        return json(r, ok());
    }

    private Reply msgTop(Req r) {
        if (message(r) == null) return err(400, "404", "消息不存在");
        Set<String> top = userSet(topMsgs, r.p("push_user_id"));
        if ("1".equals(r.p("is_top"))) top.add(r.p("push_msg_id"));
        else top.remove(r.p("push_msg_id"));
        return json(r, ok());
    }

    /** Adds a message (push_user_id empty = everyone); answers its id. For tests and the data's operators. */
    private Reply msgPush(Req r) {
        if (r.p("msg_type").isEmpty() || r.p("push_msg_title").isEmpty()) {
            return err(400, "10001", "msg_type and push_msg_title are required");
        }
        String id = String.valueOf(++nextId);
        messages.add(obj("push_msg_id", id, "msg_type", r.p("msg_type"), "msg_sub_type", r.p("msg_sub_type"),
                "push_msg_title", r.p("push_msg_title"), "push_msg_digest", r.p("push_msg_digest"),
                "create_date", now("yyyyMMdd"), "create_time", now("HHmmss"), "link", r.p("link"),
                "push_user_id", r.p("push_user_id")));
        Map<String, Object> m = ok();
        m.put("push_msg_id", id);
        return json(r, m);
    }

    private Map<String, Map<String, Object>> settings(String user) {
        Map<String, Map<String, Object>> s = msgTypeSettings.get(user);
        if (s == null) {
            s = new LinkedHashMap<>();
            for (Map<String, Object> t : list("msgTypes")) {
                Object subs = t.get("sub_types");
                if (subs instanceof List) {
                    for (Object sub : (List<?>) subs) {
                        s.put(String.valueOf(sub), obj("msg_type", str(t, "msg_type"), "msg_sub_type", String.valueOf(sub),
                                "is_order", "1", "is_push", "1"));
                    }
                }
            }
            msgTypeSettings.put(user, s);
        }
        return s;
    }

    private Reply msgTypeQuery(Req r) {
        return json(r, new ArrayList<>(settings(r.p("push_user_id")).values()));
    }

    private Reply msgTypeSet(Req r) {
        Map<String, Object> s = settings(r.p("push_user_id")).get(r.p("msg_sub_type"));
        if (s == null || !str(s, "msg_type").equals(r.p("msg_type"))) {
            return err(400, "404", "消息类型不存在");
        }
        for (String k : new String[]{"is_order", "is_push"}) {
            String v = r.p(k);
            if (!v.isEmpty()) {
                if (!"0".equals(v) && !"1".equals(v)) return err(400, "10002", k + " must be 0 or 1");
                s.put(k, v);
            }
        }
        return json(r, ok());
    }

    // ---------------- operation centre: contents, adverts, activities, products

    private Reply content(Req r) {
        String id = r.p("content_id");
        if (id.contains("&")) id = id.substring(0, id.indexOf('&'));
        for (Map<String, Object> c : list("contents")) {
            if (str(c, "content_id").equals(id)) {
                Map<String, Object> m = ok();
                m.putAll(c);
                return json(r, m);
            }
        }
        return err(400, "404", "内容不存在");
    }

    private Map<String, Object> jumpItem(Map<String, Object> a) {
        return obj("image_path", str(a, "image_path"), "title", str(a, "title"), "activity_name", str(a, "activity_name"),
                "serial_no", str(a, "serial_no"), "jump_address_android", obj("client_jump_url", str(a, "client_jump_url")),
                "content_form", obj("content", str(a, "content")));
    }

    private List<Object> iconGroups() {
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : list("iconGroups")) {
            List<Object> icons = new ArrayList<>();
            Object raw = g.get("icons");
            if (raw instanceof List) {
                for (Object o : (List<?>) raw) {
                    @SuppressWarnings("unchecked") Map<String, Object> i = (Map<String, Object>) o;
                    icons.add(obj("icon_id", str(i, "icon_id"), "icon_name", str(i, "icon_name"),
                            "icon_url", new ArrayList<>(List.of(obj("icon_path", str(i, "icon_path")))),
                            "serial_no", str(i, "serial_no"), "login_auth_type", str(i, "login_auth_type"),
                            "jump_address_android", obj("client_jump_url", str(i, "client_jump_url"))));
                }
            }
            groups.add(obj("serial_no", str(g, "serial_no"), "group_name", str(g, "group_name"), "icons", icons));
        }
        return groups;
    }

    /** Home activities by position (one position or page, a comma list, or all when none is given), with icon groups. */
    private Reply activities(Req r) {
        Set<String> wanted = new LinkedHashSet<>();
        for (String p : r.p("position").split(",")) if (!p.trim().isEmpty()) wanted.add(p.trim());
        Map<String, List<Object>> byPos = new LinkedHashMap<>();
        for (String w : wanted) byPos.put(w, new ArrayList<>());
        for (Map<String, Object> a : list("activities")) {
            String pos = str(a, "position");
            String channel = str(a, "channel");
            if ((!wanted.isEmpty() && !wanted.contains(pos) && !wanted.contains(str(a, "page"))) || (!channel.isEmpty() && !channel.equals(r.p("channel")))) {
                continue;
            }
            byPos.computeIfAbsent(pos, k -> new ArrayList<>()).add(jumpItem(a));
        }
        List<Object> positions = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byPos.entrySet()) {
            positions.add(obj("position", e.getKey(), "items", e.getValue()));
        }
        Map<String, Object> m = ok();
        m.put("data", positions);
        m.put("icon_groups", iconGroups());
        return json(r, m);
    }

    private Reply columnIcons(Req r) {
        Map<String, Object> m = ok();
        m.put("data", iconGroups());
        return json(r, m);
    }

    private Reply adverts(Req r) {
        String site = r.p("ad_site_id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : list("adverts")) {
            if (site.isEmpty() || site.equals(str(a, "ad_site_id"))) {
                out.add(obj("ad_name", str(a, "ad_name"), "ad_url", str(a, "ad_url"), "ad_desc", str(a, "ad_desc"),
                        "ad_image_path", str(a, "ad_image_path")));
            }
        }
        return json(r, out);
    }

    /** The operation centre's notices: the activities placed at a notice position. */
    private Reply notices(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : list("activities")) {
            if (str(a, "position").endsWith("notice")) out.add(jumpItem(a));
        }
        return json(r, out);
    }

    private Reply products(Req r) {
        String kind = r.p("prod_kind"), location = r.p("recom_location");
        int limit = Math.max(1, num(r.p("limit"), 10));
        List<Object> items = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> p : list("products")) {
            if ((!kind.isEmpty() && !kind.equals(str(p, "prod_kind"))) || (!location.isEmpty() && !location.equals(str(p, "recom_location")))) {
                continue;
            }
            total++;
            if (items.size() < limit) items.add(p);
        }
        return json(r, obj("total_count", String.valueOf(total), "items", items));
    }

    // ---------------- person centre

    private Map<String, Object> user(String clientId) {
        if (clientId.isEmpty()) return null;
        return users.computeIfAbsent(clientId, k -> obj("client_id", k, "nick_name", "用户" + k.substring(Math.max(0, k.length() - 4)),
                "client_name", "", "client_gender", "", "birthday", "", "id_kind", "0", "id_no", "", "nationality", "CHN",
                "mobile_tel", "", "address", ""));
    }

    /** The client_id of the user with that mobile_tel; a new number becomes a new user, under the next id. */
    private Reply login(Req r) {
        String tel = r.p("mobile_tel");
        if (!tel.matches("1\\d{10}")) return err(400, "10002", "手机号码格式不正确");
        Map<String, Object> found = null;
        int last = 10000;
        for (Map<String, Object> u : users.values()) {
            if (tel.equals(str(u, "mobile_tel"))) found = u;
            last = Math.max(last, num(str(u, "client_id"), 0));
        }
        if (found == null) {
            found = user(String.valueOf(last + 1));
            found.put("mobile_tel", tel);
        }
        Map<String, Object> m = ok();
        m.put("client_id", str(found, "client_id"));
        return json(r, m);
    }

    private Reply baseGet(Req r) {
        Map<String, Object> u = user(r.p("client_id"));
        if (u == null) return err(400, "10001", "client_id不能为空");
        Map<String, Object> m = ok();
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!(e.getValue() instanceof List)) m.put(e.getKey(), e.getValue());
        }
        m.put("head_img_url", headImages.containsKey(str(u, "client_id"))
                ? "{base}/client/headimg/" + str(u, "client_id") + "?v=" + str(u, "head_img_version") : str(u, "head_img_url"));
        return json(r, m);
    }

    private Reply baseSet(Req r) {
        Map<String, Object> u = user(r.p("client_id"));
        if (u == null) return err(400, "10001", "client_id不能为空");
        Map<String, Object> changes = new LinkedHashMap<>();
        if (r.params.containsKey("nick_name")) {
            String v = r.p("nick_name");
            if (v.isEmpty() || v.length() > 20) return err(400, "10002", "昵称长度须为1到20个字符");
            changes.put("nick_name", v);
        }
        if (r.params.containsKey("client_name")) {
            String v = r.p("client_name");
            if (v.isEmpty() || v.length() > 30) return err(400, "10002", "姓名长度须为1到30个字符");
            changes.put("client_name", v);
        }
        if (r.params.containsKey("id_no")) {
            String v = r.p("id_no").toUpperCase();
            if ("0".equals(r.params.getOrDefault("id_kind", "0")) && !v.matches("\\d{15}|\\d{17}[0-9X]")) {
                return err(400, "10002", "身份证号码格式不正确");
            }
            changes.put("id_no", v);
            changes.put("id_kind", r.params.getOrDefault("id_kind", "0"));
        }
        for (String k : new String[]{"address", "client_gender", "birthday", "nationality"}) {
            if (r.params.containsKey(k)) changes.put(k, r.p(k));
        }
        u.putAll(changes);
        Map<String, Object> m = ok();
        m.put("changed", new ArrayList<>(changes.keySet()));
        return json(r, m);
    }

    /** head_img: the picture as Base64 (JPEG or PNG); kept and served at /client/headimg/{client_id}. */
    private Reply headImgSet(Req r) {
        Map<String, Object> u = user(r.p("client_id"));
        if (u == null) return err(400, "10001", "client_id不能为空");
        byte[] img;
        Part part = r.files.get("head_img");
        try {
            img = part != null ? part.data : Base64.getMimeDecoder().decode(r.p("head_img").replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            return err(400, "10002", "头像数据不是Base64");
        }
        if (imageType(img) == null) return err(400, "10002", "头像须为JPEG或PNG图片");
        String id = str(u, "client_id");
        headImages.put(id, img);
        u.put("head_img_version", String.valueOf(num(str(u, "head_img_version"), 0) + 1));
        Map<String, Object> m = ok();
        m.put("head_img_url", "{base}/client/headimg/" + id + "?v=" + str(u, "head_img_version"));
        return json(r, m);
    }

    private static String imageType(byte[] b) {
        if (b == null || b.length < 4) return null;
        if ((b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
        if ((b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        return null;
    }

    private Reply headImage(Req r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        byte[] img = headImages.get(id);
        return img == null ? err(404, "404", "no head image for " + id) : bytes(imageType(img), img);
    }

    private Reply opinionSave(Req r) {
        String client = r.p("client_id").isEmpty() ? r.header("client_id") : r.p("client_id");
        String text = r.p("opinion");
        if (text.isEmpty()) return err(400, "10001", "反馈内容不能为空");
        if (text.length() > 500) return err(400, "10002", "反馈内容不能超过500字");
        String id = String.valueOf(++nextId);
        opinions.add(obj("opinion_id", id, "client_id", client, "opinion", text, "create_date", now("yyyyMMdd"),
                "create_time", now("HHmmss")));
        Map<String, Object> m = ok();
        m.put("opinion_id", id);
        return json(r, m);
    }

    private Reply opinionQuery(Req r) {
        String client = r.p("client_id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : opinions) {
            if (client.isEmpty() || client.equals(str(o, "client_id"))) out.add(o);
        }
        return json(r, obj("total_count", String.valueOf(out.size()), "items", out));
    }

    /** The friends who registered with an invite code, a page at a time (data.rows: usertel, registertype, invitetime). */
    private Reply inviteList(Req r) {
        if (r.p("invitecode").isEmpty()) return err(400, "10001", "invitecode不能为空");
        int page = Math.max(1, num(r.p("pageNo"), 1)), size = Math.max(1, num(r.p("pageSize"), 20));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> i : list("invites")) {
            if (r.p("invitecode").equals(str(i, "invitecode"))) all.add(i);
        }
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            rows.add(obj("usertel", str(all.get(i), "usertel"), "registertype", str(all.get(i), "registertype"), "invitetime", str(all.get(i), "invitetime")));
        }
        return json(r, obj("data", obj("rows", rows, "total", all.size(), "pageNo", page)));
    }

    private Reply boundAccounts(Req r) {
        Map<String, Object> u = user(r.p("client_id"));
        if (u == null) return err(400, "10001", "client_id不能为空");
        Object accounts = u.get("accounts");
        List<Object> out = new ArrayList<>();
        if (accounts instanceof List) {
            for (Object o : (List<?>) accounts) {
                @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) o;
                String type = r.p("account_type");
                if (type.isEmpty() || type.equals(str(a, "account_type"))) {
                    Map<String, Object> item = new LinkedHashMap<>(a);
                    item.putIfAbsent("app_client_id", str(u, "client_id"));
                    item.putIfAbsent("client_name", str(u, "client_name"));
                    item.putIfAbsent("id_kind", str(u, "id_kind"));
                    item.putIfAbsent("id_no", str(u, "id_no"));
                    out.add(item);
                }
            }
        }
        return json(r, out);
    }

    private Reply unbind(Req r) {
        Map<String, Object> u = user(r.p("client_id"));
        if (u == null) return err(400, "10001", "client_id不能为空");
        Object accounts = u.get("accounts");
        if (!(accounts instanceof List) || ((List<?>) accounts).isEmpty()) return err(400, "404", "没有已绑定的账户");
        if (!r.p("id_no").isEmpty() && !str(u, "id_no").isEmpty() && !r.p("id_no").equalsIgnoreCase(str(u, "id_no"))) {
            return err(400, "10003", "证件号码与客户信息不符");
        }
        u.put("accounts", new ArrayList<>());
        return json(r, ok());
    }

    private Reply smsSend(Req r) {
        String tel = r.p("mobile_tel");
        if (!tel.matches("1\\d{10}")) return err(400, "10002", "手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        // Sending only stores the six-digit code here, valid for five minutes and replacing any
        // earlier one for that number, and nothing reaches the phone, whereas a real auth-code
        // service texts it to the number.
        smsCodes.put(tel, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60 * 1000L)});
        Map<String, Object> m = ok();
        m.put("mobile_tel", tel);
        m.put("expire_seconds", 300);
        return json(r, m);
    }

    private Reply smsCheck(Req r) {
        String[] c = smsCodes.get(r.p("mobile_tel"));
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) return err(400, "10004", "验证码已失效，请重新获取");
        if (!c[0].equals(r.p("auth_check_code"))) return err(400, "10005", "验证码不正确");
        smsCodes.remove(r.p("mobile_tel"));
        return json(r, ok());
    }

    /** The "phone" side of the SMS: the last code sent to mobile_tel (no SMS can be sent from here). */
    private Reply smsMailbox(Req r) {
        String[] c = smsCodes.get(r.p("mobile_tel"));
        return c == null ? err(404, "404", "no code for " + r.p("mobile_tel")) : json(r, obj("auth_check_code", c[0]));
    }

    // ---------------- web API token, calendar, news

    private Reply webToken(Req r) throws Exception {
        Map<String, Object> web = map(data, "webApi");
        if (!"client_credentials".equals(r.p("grant_type"))) return err(400, "unsupported_grant_type", "grant_type must be client_credentials");
        if (!r.p("app_key").equals(str(web, "appKey")) || !r.p("app_secret").equals(str(web, "appSecret"))) {
            return err(401, "invalid_client", "app_key or app_secret is wrong");
        }
        String payload = r.p("app_key") + "." + Long.toString(System.currentTimeMillis(), 36) + "." + random.nextInt(1 << 30);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + hmac(payload);
        return json(r, obj("access_token", token, "token_type", "bearer", "expires_in", num(str(web, "tokenExpireIn"), 86400)));
    }

    /** A token made by webToken: its signature checks out (so it survives a restart of this server). */
    private boolean webTokenValid(String token) throws Exception {
        int dot = token.lastIndexOf('.');
        if (dot <= 0) return false;
        try {
            String payload = new String(Base64.getUrlDecoder().decode(token.substring(0, dot)), StandardCharsets.UTF_8);
            return hmac(payload).equals(token.substring(dot + 1));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private Reply calendar(Req r) throws Exception {
        if (!webTokenValid(r.p("access_token"))) return err(401, "401", "access_token无效");
        String from = r.p("start_date"), to = r.p("end_date");
        if (!from.matches("\\d{8}") || !(to.isEmpty() || to.matches("\\d{8}"))) return err(400, "10002", "日期格式须为yyyyMMdd");
        if (to.isEmpty()) to = from;
        int page = Math.max(1, num(r.p("page_no"), 1)), count = Math.max(1, num(r.p("page_count"), 10));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> e : list("calendar")) {
            String d = str(e, "date");
            if (d.compareTo(from) >= 0 && d.compareTo(to) <= 0) hits.add(e);
        }
        List<Object> pageItems = new ArrayList<>();
        for (int i = (page - 1) * count; i < hits.size() && i < page * count; i++) pageItems.add(hits.get(i));
        return json(r, obj("error_no", "0", "total_count", hits.size(), "data", pageItems));
    }

    private List<Map<String, Object>> newsFor(String channel) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : list("news")) {
            if (channel.isEmpty() || str(n, "channel").isEmpty() || channel.equals(str(n, "channel"))) out.add(n);
        }
        out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return out;
    }

    private Reply newsLive(Req r) {
        List<Map<String, Object>> all = newsFor(r.p("channel"));
        int page = Math.max(1, num(r.p("pageNo"), 1)), size = Math.max(1, num(r.p("pageSize"), 20));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            rows.add(obj("id", str(all.get(i), "id"), "createTime", str(all.get(i), "createTime"), "content", str(all.get(i), "content")));
        }
        return json(r, obj("code", "0", "data", obj("data", obj("rows", rows, "total", all.size(), "pageNo", page))));
    }

    private Reply newsMarquee(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : newsFor(r.p("channel"))) {
            String t = str(n, "createTime");
            out.add(obj("ID", str(n, "id"), "InfoTitle", str(n, "title"), "date1", t.length() >= 10 ? t.substring(0, 10) : t));
        }
        return json(r, obj("List", out));
    }

    /** The contract code file (XML of markets and members) made from the data's "codeFile". */
    private String codeFileXml() {
        Map<String, Object> cf = map(data, "codeFile");
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<markets>\n");
        Object markets = cf.get("markets");
        if (markets instanceof List) {
            for (Object o : (List<?>) markets) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                b.append("  <market market_name=\"").append(esc(str(m, "market_name"))).append("\" market_type=\"")
                        .append(esc(str(m, "market_type"))).append("\">\n");
                Object members = m.get("members");
                if (members instanceof List) {
                    for (Object x : (List<?>) members) {
                        @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) x;
                        b.append("    <member");
                        for (String k : new String[]{"prod_code", "prod_name", "prod_name_ext", "jsd_prod_code", "amount_per_hand", "futu_price_step"}) {
                            b.append(' ').append(k).append("=\"").append(esc(str(c, k))).append('"');
                        }
                        b.append("/>\n");
                    }
                }
                b.append("  </market>\n");
            }
        }
        return b.append("</markets>\n").toString();
    }

    private Reply codeFileInfo(Req r) throws Exception {
        Map<String, Object> cf = map(data, "codeFile");
        String xml = codeFileXml();
        Map<String, Object> info = obj("file_url", "{base}/api/codefile/download", "file_name", str(cf, "file_name"),
                "md5", md5(xml.getBytes(StandardCharsets.UTF_8)), "update_time", str(cf, "update_time"));
        Map<String, Object> m = ok();
        m.put("data", Json.write(info).replace("{base}", r.base));
        return json(r, m);
    }

    private Reply codeFile(Req r) {
        return bytes("application/xml; charset=utf-8", codeFileXml().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------- app version and download

    /**
     * The newest version: versionCode is the package's integer version code (latestVersionCode), which the
     * client (UpdateAppUtil) compares with its installed one; versionName is the dotted name. With the
     * client's versionCode (or its dotted appVersion) given, also says whether the newest one is newer.
     */
    private Reply appVersion(Req r) {
        Map<String, Object> app = map(data, "app");
        String latest = str(app, "latestVersion");
        String code = str(app, "latestVersionCode");
        Map<String, Object> m = ok();
        m.put("versionCode", num(code, 0));
        m.put("versionName", latest);
        m.put("description", str(app, "versionDesc"));
        boolean newer = !r.p("versionCode").isEmpty() ? compareVersion(code, r.p("versionCode")) > 0
                : r.p("appVersion").isEmpty() || compareVersion(latest, r.p("appVersion")) > 0;
        m.put("hasNewVersion", newer);
        m.put("downLoadUrl", newer ? "{base}/getAppInstall" : "");
        return json(r, m);
    }

    /** The installable package of the newest version (a small archive made now, as an APK is a zip). */
    private Reply apk(Req r) throws IOException {
        Map<String, Object> app = map(data, "app");
        Map<String, Object> files = obj("AndroidManifest.txt", "package=" + str(app, "appId") + "\nversionName=" + str(app, "latestVersion") + "\n");
        Reply reply = bytes("application/vnd.android.package-archive", zip(files, null));
        reply.headers.put("Content-Disposition", "attachment; filename=\"winner-" + str(app, "latestVersion") + ".apk\"");
        return reply;
    }

    // ---------------- account opening

    private String session(Req r, Reply reply) {
        String s = r.cookies.get("CRHSESSION");
        if (s == null || s.isEmpty()) {
            s = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            if (reply != null) reply.headers.put("Set-Cookie", "CRHSESSION=" + s + "; Path=/");
        }
        return s;
    }

    private Reply indexNew(Req r) {
        Reply reply = bytes("text/html; charset=utf-8", null);
        String s = session(r, reply);
        List<Map<String, Object>> mine = uploads.getOrDefault(s, Collections.emptyList());
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>手机开户</title></head><body>")
                .append("<h1>手机开户</h1><p>registerWay=").append(esc(r.p("registerWay"))).append(" sdkVersion=")
                .append(esc(r.p("sdkVersion"))).append(" checkBrokerIdFlag=").append(esc(r.p("checkBrokerIdFlag"))).append("</p>")
                .append("<h2>已上传的影像</h2><ul id=\"uploads\">");
        for (Map<String, Object> u : mine) {
            html.append("<li data-pic-type=\"").append(esc(str(u, "picType"))).append("\">").append(esc(str(u, "picType")))
                    .append(" ").append(str(u, "size")).append(" bytes</li>");
        }
        String[] needed = {"front", "back", "bank"};
        html.append("</ul><p id=\"missing\">");
        for (String n : needed) {
            boolean have = false;
            for (Map<String, Object> u : mine) have |= n.equals(str(u, "picType"));
            if (!have) html.append(n).append(' ');
        }
        html.append("</p><form method=\"post\" action=\"/upload/image\" enctype=\"multipart/form-data\">")
                .append("<select name=\"picType\"><option>front</option><option>back</option><option>bank</option><option>face</option></select>")
                .append("<input type=\"file\" name=\"file\" accept=\"image/*\"><button type=\"submit\">上传</button></form></body></html>");
        reply.body = html.toString().getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Reply uploadImage(Req r) {
        Part f = r.files.get("file");
        String picType = r.p("picType");
        if (picType.isEmpty()) return err(400, "-1", "picType不能为空");
        if (f == null || f.data.length == 0) return err(400, "-1", "请选择要上传的图片");
        String type = imageType(f.data);
        if (type == null) return err(400, "-1", "图片格式须为JPEG或PNG");
        Reply reply = new Reply();
        String s = session(r, reply);
        String id = String.valueOf(++nextId);
        uploadData.put(id, f.data);
        List<Map<String, Object>> mine = uploads.computeIfAbsent(s, k -> new ArrayList<>());
        mine.removeIf(u -> picType.equals(str(u, "picType")));
        Map<String, Object> rec = obj("id", id, "picType", picType, "size", f.data.length, "type", type,
                "fileName", f.filename == null ? "" : f.filename, "url", "{base}/upload/image/" + id);
        mine.add(rec);
        Map<String, Object> m = ok();
        m.putAll(rec);
        Reply j = json(r, m);
        j.headers.putAll(reply.headers);
        return j;
    }

    private Reply uploadedImage(Req r) {
        byte[] img = uploadData.get(r.path.substring(r.path.lastIndexOf('/') + 1));
        return img == null ? err(404, "404", "no such image") : bytes(imageType(img), img);
    }

    private Reply uploadAccountLog(Req r) {
        String log = r.p("log");
        Part f = r.files.get("file");
        if (log.isEmpty() && f != null) log = new String(f.data, StandardCharsets.UTF_8);
        if (log.isEmpty()) return err(400, "-1", "日志内容为空");
        String name = r.p("fileName").isEmpty() ? "sjkh.log" : r.p("fileName");
        accountLogs.add(obj("fileName", name, "length", log.length(), "lines", log.split("\n").length));
        Map<String, Object> m = ok();
        m.put("fileName", name);
        m.put("length", log.length());
        return json(r, m);
    }

    private Reply uploadList(Req r) {
        String s = r.cookies.get("CRHSESSION");
        return json(r, obj("uploads", s == null ? new ArrayList<>() : uploads.getOrDefault(s, new ArrayList<>()), "logs", accountLogs));
    }

    // ---------------- web pages of the parameter config (static text from the data, with live lists)

    /** A page of the data's "pages"; {news}, {products} and {messages} become lists of the current state. */
    private Reply page(Req r) {
        String html = String.valueOf(map(data, "pages").get(r.path));
        if (html.contains("{news}")) {
            StringBuilder b = new StringBuilder("<ul class=\"news\">");
            for (Map<String, Object> n : newsFor(r.p("channel"))) {
                b.append("<li><span>").append(esc(str(n, "createTime"))).append("</span> ").append(esc(str(n, "title")))
                        .append("<p>").append(esc(str(n, "content"))).append("</p></li>");
            }
            html = html.replace("{news}", b.append("</ul>").toString());
        }
        if (html.contains("{products}")) {
            StringBuilder b = new StringBuilder("<ul class=\"products\">");
            for (Map<String, Object> p : list("products")) {
                b.append("<li data-prod-id=\"").append(esc(str(p, "prod_id"))).append("\">").append(esc(str(p, "prod_name")))
                        .append(" 起投").append(esc(str(p, "prod_start_balance"))).append("元 风险等级R")
                        .append(esc(str(p, "prod_risk_level"))).append("</li>");
            }
            html = html.replace("{products}", b.append("</ul>").toString());
        }
        if (html.contains("{messages}")) {
            StringBuilder b = new StringBuilder("<ul class=\"messages\">");
            for (Map<String, Object> m : visible(r.p("push_user_id"), r.p("msg_type").isEmpty() ? null : r.p("msg_type"))) {
                b.append("<li>").append(esc(str(m, "create_date"))).append(" ").append(esc(str(m, "push_msg_title")))
                        .append("<p>").append(esc(str(m, "push_msg_digest"))).append("</p></li>");
            }
            html = html.replace("{messages}", b.append("</ul>").toString());
        }
        return bytes("text/html; charset=utf-8", html.replace("{base}", r.base).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------- images for the data's pictures

    /** GET /static/{name}.png: a small solid picture whose colour comes from the name. */
    private Reply staticImage(Req r) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        int w = num(r.p("w"), 120), h = num(r.p("h"), 80);
        BufferedImage img = new BufferedImage(Math.min(Math.max(w, 1), 1024), Math.min(Math.max(h, 1), 1024), BufferedImage.TYPE_INT_RGB);
        Color c = new Color(0x404040 | (name.hashCode() & 0xBFBFBF));
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return bytes("image/png", out.toByteArray());
    }

    // ------------------------------------------------------------------ JSON (small, for the data file and replies)

    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            j.ws();
            Object v = j.value();
            j.ws();
            if (j.i != j.s.length()) throw new IllegalArgumentException("trailing text at " + j.i);
            return v;
        }

        static String scalar(Object v) {
            if (v instanceof Double && (Double) v == Math.rint((Double) v) && !Double.isInfinite((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return String.valueOf(v);
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    ws();
                    m.put(k, value());
                    ws();
                    if (s.charAt(i) == ',') {
                        i++;
                        continue;
                    }
                    expect('}');
                    return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    ws();
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') {
                        i++;
                        continue;
                    }
                    expect(']');
                    return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("bad value at " + start);
            if (n.matches("-?\\d{1,18}")) return Long.parseLong(n);
            return Double.parseDouble(n);
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("expected " + c + " at " + i);
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    quote(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) b.append(',');
                    first = false;
                    write(o, b);
                }
                b.append(']');
            } else if (v instanceof Number || v instanceof Boolean) {
                b.append(scalar(v));
            } else {
                quote(String.valueOf(v), b);
            }
        }

        private static void quote(String s, StringBuilder b) {
            b.append('"');
            for (int k = 0; k < s.length(); k++) {
                char c = s.charAt(k);
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default:
                        if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                }
            }
            b.append('"');
        }
    }
}
