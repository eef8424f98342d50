/*
 * Wraps a single shared OkHttpClient in static helpers that each build a Request and hand it to
 * enqueue, so every call is asynchronous and its outcome reaches the caller's Callback on an
 * OkHttp worker thread. URLs go through url(), which parses and appends query parameters, while
 * headers() and form() copy maps into the builder and form body. When the URL cannot be parsed,
 * fail() reports an IOException to the callback before any request is made. The many public
 * overloads only choose between GET, form POST and JSON POST and pass null for arguments they
 * leave out.
 */
package com.wellebex.common.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wellebex.common.inter.ByteCallBack;
import com.wellebex.common.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The HTTP calls of the program (web API, advertising, files), all asynchronous on one OkHttp
 * client: GET with query parameters, form POST, JSON POST, and downloads as bytes or bitmap. The
 * result goes to the okhttp3.Callback given.
 */
public class OkHttpUtils {

    /**
     * Declared with a UTF-8 charset, so both JSON POST paths encode their body as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves all calls, so they share its connection pool and dispatcher; connects time
     * out after 15 seconds, reads and writes after 30.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private OkHttpUtils() {
    }

    /**
     * Callers that enqueue on this client directly share the same pool and timeouts as the
     * helpers.
     */
    public static OkHttpClient getClient() {
        return CLIENT;
    }

    /**
     * Reports failure without contacting the network: the callback gets a newly created Call that
     * is never enqueued and does not carry the rejected URL; with a null callback the error is
     * dropped.
     */
    private static void fail(Callback cb, String url, IOException e) {
        if (cb != null) {
            cb.onFailure(CLIENT.newCall(new Request.Builder().url("http://127.0.0.1/").build()), e);
        }
    }

    /**
     * Returns null when url is null or HttpUrl.parse rejects it, for example a string without an
     * http or https scheme. Null keys are skipped and null values become empty strings, so a "q"
     * mapped to null yields "?q=". Parameters follow the map's iteration order and are appended
     * after any query already in url.
     */
    private static HttpUrl url(String url, Map<String, ?> params) {
        HttpUrl base = url == null ? null : HttpUrl.parse(url);
        if (base == null) {
            return null;
        }
        HttpUrl.Builder b = base.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getKey() != null) {
                    b.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
        }
        return b.build();
    }

    /**
     * Entries with a null key or value are skipped; header() replaces earlier values of the same
     * name rather than adding a second one.
     */
    private static void headers(Request.Builder b, Map<String, ?> headers) {
        if (headers != null) {
            for (Map.Entry<String, ?> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    b.header(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
    }

    /**
     * Same null handling as url(): null keys are dropped and null values are sent as empty fields;
     * a null map gives an empty form body.
     */
    private static FormBody form(Map<String, ?> params) {
        FormBody.Builder f = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getKey() != null) {
                    f.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
        }
        return f.build();
    }

    /**
     * With no callback the call still runs, and the empty callback closes each response so its
     * connection returns to the pool; failures are then dropped.
     */
    private static void enqueue(Request request, Callback cb) {
        Call call = CLIENT.newCall(request);
        if (cb != null) {
            call.enqueue(cb);
        } else {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                }

                @Override
                public void onResponse(Call c, Response r) {
                    r.close();
                }
            });
        }
    }

    // ---- GET ----

    public static void get(String url, Map<String, ?> params, Map<String, ?> headers, Callback cb) {
        HttpUrl u = url(url, params);
        // A URL that fails to parse is reported through fail and nothing is sent.
        if (u == null) {
            fail(cb, url, new IOException("bad url: " + url));
            return;
        }
        Request.Builder b = new Request.Builder().url(u).get();
        headers(b, headers);
        enqueue(b.build(), cb);
    }

    public static void get(String url, Map<String, ?> params, Callback cb) {
        get(url, params, null, cb);
    }

    /** GET with the query parameters and headers; body, when not empty, is sent as parameter "data". */
    public static void get(String url, Map<String, ?> params, Map<String, ?> headers, JSONObject body, Callback cb) {
        // When params is given, data is put into the caller's own map, so the entry stays there
        // after the call and an existing data key is overwritten. A null or empty body leaves
        // params as they are.
        if (body != null && body.length() > 0) {
            @SuppressWarnings("unchecked")
            Map<String, Object> p = params != null ? (Map<String, Object>) params : new HashMap<String, Object>();
            p.put("data", body.toString());
            params = p;
        }
        get(url, params, headers, cb);
    }

    public static void getAsync(String url, Map<String, ?> params, Callback cb) {
        get(url, params, null, cb);
    }

    public static void request(String url, Callback cb) {
        get(url, null, null, cb);
    }

    public static void request(String url, Map<String, ?> params, Callback cb) {
        get(url, params, null, cb);
    }

    public static void request(String url, Map<String, ?> params, Map<String, ?> headers, Callback cb) {
        get(url, params, headers, cb);
    }

    public static void requestWithHeaders(String url, Map<String, ?> params, Map<String, ?> headers, Callback cb) {
        get(url, params, headers, cb);
    }

    // ---- POST ----

    public static void postForm(String url, Map<String, ?> params, Map<String, ?> headers, Callback cb) {
        // Only the URL is parsed here; params go into the form body, not the query.
        HttpUrl u = url(url, null);
        if (u == null) {
            fail(cb, url, new IOException("bad url: " + url));
            return;
        }
        Request.Builder b = new Request.Builder().url(u).post(form(params));
        headers(b, headers);
        enqueue(b.build(), cb);
    }

    public static void postForm(String url, Map<String, ?> params, Callback cb) {
        postForm(url, params, null, cb);
    }

    public static void postFormAsync(String url, Map<String, ?> params, Callback cb) {
        postForm(url, params, null, cb);
    }

    public static void post(String url, Map<String, ?> params, Callback cb) {
        postForm(url, params, null, cb);
    }

    public static void post(String url, Map<String, ?> params, Map<String, ?> headers, Callback cb) {
        postForm(url, params, headers, cb);
    }

    public static void postAsync(String url, Map<String, ?> params, Callback cb) {
        postForm(url, params, null, cb);
    }

    /** POST of a JSON body with headers; params go in the query. */
    public static void post(String url, Map<String, ?> headers, Map<String, ?> params, JSONObject body, Callback cb) {
        // Unlike the other post overloads, headers come before params here; a null body is sent as
        // an empty JSON object.
        HttpUrl u = url(url, params);
        if (u == null) {
            fail(cb, url, new IOException("bad url: " + url));
            return;
        }
        Request.Builder b = new Request.Builder().url(u)
                .post(RequestBody.create(JSON, body == null ? "{}" : body.toString()));
        headers(b, headers);
        enqueue(b.build(), cb);
    }

    /** POST of params as a JSON object. */
    public static void postRequest(String url, Map<String, ?> params, Callback cb) {
        postJson(url, params, null, cb);
    }

    public static void postRequestWithFailure(String url, Map<String, ?> params, Map<String, ?> headers, Callback cb) {
        postJson(url, params, headers, cb);
    }

    public static void sendRequest(String url, Map<String, ?> params, Callback cb) {
        postJson(url, params, null, cb);
    }

    private static void postJson(String url, Map<String, ?> params, Map<String, ?> headers, Callback cb) {
        HttpUrl u = url(url, null);
        if (u == null) {
            fail(cb, url, new IOException("bad url: " + url));
            return;
        }
        // Each entry is put as given; one whose put throws JSONException is left out and the
        // request still goes out with the rest.
        org.json.JSONObject o = new org.json.JSONObject();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                try {
                    o.put(e.getKey(), e.getValue());
                } catch (org.json.JSONException ignored) {
                }
            }
        }
        Request.Builder b = new Request.Builder().url(u).post(RequestBody.create(JSON, o.toString()));
        headers(b, headers);
        enqueue(b.build(), cb);
    }

    // ---- downloads ----

    public static void download(String url, Callback cb) {
        get(url, null, null, cb);
    }

    /** Downloads url and hands the body bytes to cb.onBytesResponse. */
    public static void downloadBytes(String url, final ByteCallBack cb) {
        get(url, null, null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cb.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx status or absent body becomes an IOException naming the status
                    // code, so cb sees HTTP errors as failures; the finally closes the response on
                    // every path, including after onBytesResponse returns or throws.
                    if (!response.isSuccessful() || response.body() == null) {
                        cb.onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    cb.onBytesResponse(call, response.body().bytes());
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Downloads an image. cb gets the decoded bitmap through its onBitmapLoaded(Call, Bitmap)
     * (null when the body is no image); a callback without that method gets onResponse.
     */
    public static void downloadBitmap(String url, final Callback cb) {
        get(url, null, null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cb.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Method loaded = null;
                try {
                    // getMethod finds public methods only, inherited ones included; without a
                    // matching onBitmapLoaded the raw response goes to cb.onResponse, which then
                    // owns closing it.
                    loaded = cb.getClass().getMethod("onBitmapLoaded", Call.class, Bitmap.class);
                    loaded.setAccessible(true); // callers pass anonymous (non-public) classes
                } catch (NoSuchMethodException e) {
                    cb.onResponse(call, response);
                    return;
                }
                Bitmap bitmap = null;
                try {
                    // An unsuccessful status, an absent body or bytes BitmapFactory cannot decode
                    // all leave bitmap null, and the response is closed before the callback runs.
                    if (response.isSuccessful() && response.body() != null) {
                        byte[] bytes = response.body().bytes();
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } finally {
                    response.close();
                }
                try {
                    loaded.invoke(cb, call, bitmap);
                } catch (Exception e) {
                    // Anything onBitmapLoaded throws, wrapped by reflection, resurfaces from this
                    // onResponse as an IOException.
                    throw new IOException(e);
                }
            }
        });
    }
}
