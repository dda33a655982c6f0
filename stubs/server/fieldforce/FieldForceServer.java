/*
 * Stand-in for the company's field-force server (the web API the app reaches at
 * SettingPreference.getServerIP, by default http://<address>/ffa/api/), which can't be had here.
 * It keeps its data in memory, loaded at start from the seed file fieldforce/seed.json beside it
 * (companies with their settings, users, param master and allocated records), and answers each call
 * the app makes from that data and from what the app posts. It listens on 127.0.0.1 only.
 *
 * Calls, all under /ffa/api/ (paths and query/body keys case-insensitive, like the real one):
 *   GET  auth/CompanyList                            companies: companyId, companyName, companyType, settings
 *   GET  auth?companyid=&username=&password=         {"ID","CompanyID","LoginId","UserName","IsActive"} or 401
 *   POST auth/DeviceInfo/ {"CompanyId","LoginId","DeviceInfo"}
 *   GET  MiscMaster/parammaster?companyid=           [{"ParamType","ParamValue"}]
 *   GET  data/pendingdata?companyid=&loginId=        the login's records not yet synced; 204 when none
 *   POST data/postdatatatasky | postdatatatacollection | PostDataFinance | PostDataCollectionCalling
 *                                                    {"Id",...} stored for that record; {"Message":"<Id>"}
 *   POST data/UploadImage  multipart: CompanyId, CustomerId, ImageId, IsSign, file  -> {"Message":"true"}
 *   POST data/UploadAudio  multipart: CompanyId, CustomerId, AudioId, file          -> {"Message":"true"}
 *   POST data/PostDataSynced?companyid=&id=          record marked synced; {"Message":"<id>"}
 *   POST UserActivity/log {"companyId","loginId","activity"}   activity 1 check-in, 2 check-out
 *   POST gpstracking  [{...location row...}, ...]    rows stored as posted
 * Refusals are 4xx with {"Message":"<why>"}: unknown company, user or record (or a record made to
 * refuse), a post to the endpoint of another company type, a body that is not what the call takes.
 *
 * Java API (a test in the same JVM, or main(args[0] = port) alone; port 0 = any free port):
 *   FieldForceServer server = FieldForceServer.start(0);
 *   server.url()                  "http://127.0.0.1:<port>/ffa/api/", for SettingPreference.setServerIP
 *   server.stop()
 *   server.posted(id)             the JSON last posted for record id (null if none)
 *   server.isSynced(id)           whether data/PostDataSynced marked it
 *   server.uploads()              files received (Upload: kind "image"/"audio", fields, fileName, bytes)
 *   server.deviceInfo(companyId, loginId)   the last DeviceInfo posted for that user (null if none)
 *   server.activityLog()          the UserActivity/log bodies, in order
 *   server.gpsRows()              every location row received by gpstracking, in order
 *   server.refuse(id)             from now on every call about record id is refused with 404
 * Record ids are unique across the seed's companies.
 */
package fieldforce;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FieldForceServer {

    /** One file received by data/UploadImage ("image") or data/UploadAudio ("audio"). */
    public static class Upload {
        public final String kind;
        public final Map<String, String> fields;
        public final String fileName;
        public final byte[] bytes;

        Upload(String kind, Map<String, String> fields, String fileName, byte[] bytes) {
            this.kind = kind;
            this.fields = Collections.unmodifiableMap(fields);
            this.fileName = fileName;
            this.bytes = bytes;
        }

        public long recordId() {
            return Long.parseLong(fields.get("CustomerId"));
        }
    }

    private static final String BASE = "/ffa/api/";
    private static final Map<String, Integer> POST_DATA_TYPES = Map.of(
            "data/postdatatatasky", 1, "data/postdatatatacollection", 2,
            "data/postdatafinance", 3, "data/postdatacollectioncalling", 4);

    private final HttpServer http;
    private final JsonArray companies;
    private final Map<Long, JsonObject> posted = new HashMap<>();
    private final Set<Long> synced = new HashSet<>();
    private final Set<Long> refused = new HashSet<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final Map<String, String> deviceInfos = new HashMap<>();
    private final List<JsonObject> activityLog = new ArrayList<>();
    private final List<JsonObject> gpsRows = new ArrayList<>();

    private FieldForceServer(int port, JsonArray companies) throws IOException {
        this.companies = companies;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(BASE, this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data of fieldforce/seed.json. */
    public static FieldForceServer start(int port) throws IOException {
        try (InputStream in = FieldForceServer.class.getResourceAsStream("/fieldforce/seed.json")) {
            if (in == null) {
                throw new IOException("fieldforce/seed.json is not on the class path");
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new FieldForceServer(port, seed.getAsJsonArray("companies"));
        }
    }

    public static void main(String[] args) throws IOException {
        FieldForceServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Field-force server stand-in listening at " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized JsonObject posted(long recordId) {
        JsonObject fields = posted.get(recordId);
        return fields == null ? null : fields.deepCopy();
    }

    public synchronized boolean isSynced(long recordId) {
        return synced.contains(recordId);
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    public synchronized String deviceInfo(int companyId, String loginId) {
        return deviceInfos.get(companyId + "/" + loginId.toLowerCase(Locale.ROOT));
    }

    public synchronized List<JsonObject> activityLog() {
        return copies(activityLog);
    }

    public synchronized List<JsonObject> gpsRows() {
        return copies(gpsRows);
    }

    public synchronized void refuse(long recordId) {
        refused.add(recordId);
    }

    // ---------------------------------------------------------------- requests

    /** A refusal: answered with its status and {"Message": message}. */
    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static class Answer {
        final int status;
        final JsonElement body;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            String path = exchange.getRequestURI().getPath().substring(BASE.length())
                    .replaceAll("/+$", "").toLowerCase(Locale.ROOT);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                answer = answer(exchange.getRequestMethod(), path, query, body,
                        exchange.getRequestHeaders().getFirst("Content-Type"));
            }
        } catch (Refusal refusal) {
            answer = new Answer(refusal.status, message(refusal.getMessage()));
        } catch (RuntimeException e) {
            answer = new Answer(400, message("The request is invalid: " + e.getMessage()));
        }
        if (answer.body == null) {
            exchange.sendResponseHeaders(answer.status, -1);
        } else {
            byte[] bytes = answer.body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Answer answer(String method, String path, Map<String, String> query, byte[] body, String contentType) {
        boolean get = method.equals("GET");
        if (!get && !method.equals("POST")) {
            throw new Refusal(405, "The requested resource does not support http method '" + method + "'.");
        }
        if (get) {
            switch (path) {
                case "auth/companylist":
                    return ok(companyList());
                case "auth":
                    return ok(login(query));
                case "miscmaster/parammaster":
                    return ok(paramMaster(company(longParam(query, "companyid"))));
                case "data/pendingdata":
                    return pendingData(query);
            }
        } else if (POST_DATA_TYPES.containsKey(path)) {
            return ok(postData(POST_DATA_TYPES.get(path), jsonObject(body)));
        } else {
            switch (path) {
                case "auth/deviceinfo":
                    return ok(deviceInfo(jsonObject(body)));
                case "data/uploadimage":
                    return ok(upload("image", "ImageId", body, contentType));
                case "data/uploadaudio":
                    return ok(upload("audio", "AudioId", body, contentType));
                case "data/postdatasynced":
                    return ok(postDataSynced(query));
                case "useractivity/log":
                    return ok(userActivity(jsonObject(body)));
                case "gpstracking":
                    return ok(gpsTracking(body));
            }
        }
        throw new Refusal(404, "No HTTP resource was found that matches the request URI '" + BASE + path + "' (" + method + ").");
    }

    private JsonArray companyList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : companies) {
            JsonObject company = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"companyId", "companyName", "companyType", "settings"}) {
                item.add(key, company.get(key));
            }
            list.add(item);
        }
        return list;
    }

    private JsonObject login(Map<String, String> query) {
        JsonObject company = company(longParam(query, "companyid"));
        JsonObject user = findUser(company, param(query, "username"));
        if (user == null || !user.get("Password").getAsString().equals(param(query, "password"))) {
            throw new Refusal(401, "Invalid username or password.");
        }
        JsonObject result = new JsonObject();
        result.add("ID", user.get("ID"));
        result.add("CompanyID", company.get("companyId"));
        result.add("LoginId", user.get("LoginId"));
        result.add("UserName", user.get("UserName"));
        result.add("IsActive", user.get("IsActive"));
        return result;
    }

    private JsonObject deviceInfo(JsonObject body) {
        long companyId = field(body, "CompanyId").getAsLong();
        JsonObject user = user(companyId, field(body, "LoginId").getAsString());
        deviceInfos.put(companyId + "/" + user.get("LoginId").getAsString().toLowerCase(Locale.ROOT), field(body, "DeviceInfo").getAsString());
        return message("true");
    }

    private JsonArray paramMaster(JsonObject company) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> type : company.getAsJsonObject("params").entrySet()) {
            for (JsonElement value : type.getValue().getAsJsonArray()) {
                JsonObject row = new JsonObject();
                row.addProperty("ParamType", type.getKey());
                row.add("ParamValue", value);
                rows.add(row);
            }
        }
        return rows;
    }

    private Answer pendingData(Map<String, String> query) {
        JsonObject company = company(longParam(query, "companyid"));
        String loginId = param(query, "loginid");
        JsonArray pending = new JsonArray();
        for (JsonElement element : company.getAsJsonArray("records")) {
            JsonObject record = element.getAsJsonObject();
            long id = record.get("Id").getAsLong();
            if (record.get("AllocatedTo").getAsString().equalsIgnoreCase(loginId) && !synced.contains(id) && !refused.contains(id)) {
                pending.add(record);
            }
        }
        return pending.size() == 0 ? new Answer(204, null) : ok(pending);
    }

    private JsonObject postData(int companyType, JsonObject body) {
        long id = field(body, "Id").getAsLong();
        record(field(body, "CompanyId").getAsLong(), id, companyType);
        posted.put(id, body);
        return message(String.valueOf(id));
    }

    private JsonObject upload(String kind, String fileIdField, byte[] body, String contentType) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) {
            throw new Refusal(415, "The request is not multipart/form-data.");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        String fileName = null;
        byte[] file = null;
        for (Part part : parts(body, boundary.group(1))) {
            if (part.fileName != null) {
                fileName = part.fileName;
                file = part.data;
            } else {
                fields.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
        }
        if (file == null || !fields.containsKey(fileIdField)) {
            throw new Refusal(400, "The upload needs a file and " + fileIdField + ".");
        }
        record(Long.parseLong(fields.get("CompanyId")), Long.parseLong(fields.get("CustomerId")), 0);
        uploads.add(new Upload(kind, fields, fileName, file));
        return message("true");
    }

    private JsonObject postDataSynced(Map<String, String> query) {
        long id = longParam(query, "id");
        record(longParam(query, "companyid"), id, 0);
        synced.add(id);
        return message(String.valueOf(id));
    }

    private JsonObject userActivity(JsonObject body) {
        JsonObject user = user(field(body, "companyId").getAsLong(), field(body, "loginId").getAsString());
        int activity = field(body, "activity").getAsInt();
        if (activity != 1 && activity != 2) {
            throw new Refusal(400, "Unknown activity " + activity + " (1 check-in, 2 check-out).");
        }
        activityLog.add(body);
        return message(activity == 1 ? user.get("UserName").getAsString() + " checked in."
                : user.get("UserName").getAsString() + " checked out.");
    }

    private JsonObject gpsTracking(byte[] body) {
        JsonArray rows = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement row : rows) {
            gpsRows.add(row.getAsJsonObject());
        }
        return message(rows.size() + " locations saved.");
    }

    // ---------------------------------------------------------------- data

    private JsonObject company(long companyId) {
        for (JsonElement element : companies) {
            if (element.getAsJsonObject().get("companyId").getAsLong() == companyId) {
                return element.getAsJsonObject();
            }
        }
        throw new Refusal(404, "Company " + companyId + " not found.");
    }

    private static JsonObject findUser(JsonObject company, String loginId) {
        for (JsonElement element : company.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("LoginId").getAsString().equalsIgnoreCase(loginId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject user(long companyId, String loginId) {
        JsonObject user = findUser(company(companyId), loginId);
        if (user == null) {
            throw new Refusal(404, "User " + loginId + " not found in company " + companyId + ".");
        }
        return user;
    }

    /** The record id of that company (of that company type, unless 0); refused ids are unknown. */
    private JsonObject record(long companyId, long id, int companyType) {
        JsonObject company = company(companyId);
        if (companyType == 0 || company.get("companyType").getAsInt() == companyType) {
            for (JsonElement element : company.getAsJsonArray("records")) {
                if (element.getAsJsonObject().get("Id").getAsLong() == id && !refused.contains(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        throw new Refusal(404, "Record " + id + " not found for company " + companyId + ".");
    }

    // ---------------------------------------------------------------- parsing

    private static Answer ok(JsonElement body) {
        return new Answer(200, body);
    }

    private static JsonObject message(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("Message", message);
        return object;
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject object : list) {
            copy.add(object.deepCopy());
        }
        return copy;
    }

    private static JsonObject jsonObject(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A body key, matched regardless of case; refused when missing. */
    private static JsonElement field(JsonObject body, String key) {
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key) && !entry.getValue().isJsonNull()) {
                return entry.getValue();
            }
        }
        throw new Refusal(400, key + " is required.");
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String param(Map<String, String> query, String key) {
        String value = query.get(key);
        if (value == null) {
            throw new Refusal(400, key + " is required.");
        }
        return value;
    }

    private static long longParam(Map<String, String> query, String key) {
        return Long.parseLong(param(query, key));
    }

    private static class Part {
        String name;
        String fileName;
        byte[] data;
    }

    /** The parts of a multipart/form-data body. */
    private static List<Part> parts(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = headerParam(headers, "name");
            part.fileName = headerParam(headers, "filename");
            part.data = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next - 2);
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static String headerParam(String headers, String key) {
        Matcher matcher = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
