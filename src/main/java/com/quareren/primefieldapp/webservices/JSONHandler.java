package com.quareren.primefieldapp.webservices;

import android.content.Context;
import android.util.Log;

import com.quareren.primefieldapp.preference.SettingPreference;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every call to the company's server goes through here (plain HttpURLConnection).
 * GET and POST answer the status and the body, error statuses included, so callers can read
 * "Message" from a refusal; a 204 answers an empty body. The file uploads send one file as
 * multipart/form-data and answer the response body.
 */
public class JSONHandler {

    private static final String TAG = "JSONHandler";
    private static final int CONNECT_TIMEOUT = 30000;
    private static final int READ_TIMEOUT = 60000;
    private static final String LINE_END = "\r\n";

    /**
     * Status of a post that got no HTTP answer at all (server unreachable, timeout); the upload
     * tasks also give it as their outcome when a record is left unsynced.
     */
    public static final int NO_RESPONSE = -1;

    /** GET; throws when the server can't be reached, which the callers report as a failed call. */
    public static JSONHelper getJsonFromServer(String url) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            connection.setRequestMethod("GET");
            return new JSONHelper(connection.getResponseCode(), readBody(connection));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * POST of a JSON body ("" is sent as an empty body). When the server can't be reached the
     * answer has the status {@link #NO_RESPONSE} and a body {"Message": "<why>"}.
     */
    public static JSONHelper doPost(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();
            return new JSONHelper(connection.getResponseCode(), readBody(connection));
        } catch (IOException e) {
            Log.e(TAG, "POST " + url + " failed", e);
            return new JSONHelper(NO_RESPONSE, "{\"Message\":" + JSONObject.quote("Unable to connect to the server. " + e.getMessage()) + "}");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Uploads a photo or document of a record to data/UploadImage. */
    public static String postFile(Context context, long customerId, long imageId, String isSign, File file, String fileName) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("CompanyId", String.valueOf(SettingPreference.getCompanyId(context)));
        fields.put("CustomerId", String.valueOf(customerId));
        fields.put("ImageId", String.valueOf(imageId));
        fields.put("IsSign", isSign);
        return postMultipart(SettingPreference.getServerIP(context) + "data/UploadImage", fields, file, fileName);
    }

    /** Uploads a call recording of a record to data/UploadAudio. */
    public static String postAudioFile(Context context, long customerId, long audioId, File file, String fileName) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("CompanyId", String.valueOf(SettingPreference.getCompanyId(context)));
        fields.put("CustomerId", String.valueOf(customerId));
        fields.put("AudioId", String.valueOf(audioId));
        return postMultipart(SettingPreference.getServerIP(context) + "data/UploadAudio", fields, file, fileName);
    }

    private static String postMultipart(String url, Map<String, String> fields, File file, String fileName) throws IOException {
        String boundary = "----PrimeFieldBoundary" + System.currentTimeMillis();
        StringBuilder head = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            head.append("--").append(boundary).append(LINE_END)
                    .append("Content-Disposition: form-data; name=\"").append(field.getKey()).append("\"").append(LINE_END)
                    .append(LINE_END)
                    .append(field.getValue()).append(LINE_END);
        }
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        head.append("--").append(boundary).append(LINE_END)
                .append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(fileName).append("\"").append(LINE_END)
                .append("Content-Type: ").append(contentType != null ? contentType : "application/octet-stream").append(LINE_END)
                .append(LINE_END);
        byte[] headBytes = head.toString().getBytes(StandardCharsets.UTF_8);
        byte[] tailBytes = (LINE_END + "--" + boundary + "--" + LINE_END).getBytes(StandardCharsets.UTF_8);

        HttpURLConnection connection = open(url);
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(headBytes.length + file.length() + tailBytes.length);
            OutputStream out = connection.getOutputStream();
            out.write(headBytes);
            InputStream in = new FileInputStream(file);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            out.write(tailBytes);
            out.close();
            int status = connection.getResponseCode();
            String response = readBody(connection);
            Log.i(TAG, "Upload " + fileName + ": " + status + " " + response);
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setUseCaches(false);
        connection.setRequestProperty("Accept", "application/json");
        return connection;
    }

    /** The body of the answer, read from the error stream for error statuses; "" when there is none. */
    private static String readBody(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            copy(in, body);
        } finally {
            in.close();
        }
        return body.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
