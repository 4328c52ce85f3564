/*
 * Wraps the app's Retrofit API in one-call methods that return a Disposable and report through
 * callbacks. Ordinary requests end in call, which reads the callback's type argument; uploads end
 * in uploadFiles. Both go through run: subscribe on io, map the raw String body there, switch to
 * the main thread, then hide the loading dialog in doFinally. checkCode is the shared gate that
 * turns a non-200 "code" into ApiException, which the error handlers keep apart from transport
 * failures. Uploads wrap each file in ProgressBody so sent bytes are reported while OkHttp writes
 * the multipart body.
 */
package com.obvoro.cl.lawyer.net;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.obvoro.cl.lawyer.App;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.LoadingUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Calls over RetrofitApi. Every call runs on the io scheduler and answers on the main thread. The
 * whole body is parsed into the callback's type argument with Gson (a String type gets the raw
 * body); a body whose "code" is not 200 goes to onFailed(code, msg), and HTTP or network errors go
 * through ExceptionUtils. loading shows the loading dialog until the call ends.
 */
public class RetrofitUtil {
    /**
     * Media type for POST and PUT bodies built with Gson; STREAM is used for raw file parts.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    /**
     * volatile, so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile RetrofitUtil instance;
    private final Gson gson = new Gson();

    private RetrofitUtil() {
    }

    public static RetrofitUtil getInstance() {
        if (instance == null) {
            synchronized (RetrofitUtil.class) {
                if (instance == null) instance = new RetrofitUtil();
            }
        }
        return instance;
    }

    /**
     * Fetched from Retrofit2Manager on every request; nothing is cached here.
     */
    private RetrofitApi api() {
        return Retrofit2Manager.getInstance().getServiceApi(RetrofitApi.class);
    }

    /**
     * Reads the stored user at call time, for the API calls that also take the current user's id.
     */
    private static String userId() {
        return UserInfo.Companion.getUser().getUserId();
    }

    public <T> Disposable requestGet(String url, AbsCallBack<T> callBack) {
        return requestGet(url, false, callBack);
    }

    public <T> Disposable requestGet(String url, boolean loading, AbsCallBack<T> callBack) {
        return call(api().requestGet(url), loading, callBack);
    }

    public <T> Disposable requestGet(String url, Map<String, ?> map, AbsCallBack<T> callBack) {
        return requestGet(url, map, false, callBack);
    }

    /**
     * Entries with a null value are left out of the query.
     */
    public <T> Disposable requestGet(String url, Map<String, ?> map, boolean loading, AbsCallBack<T> callBack) {
        // Values become strings through String.valueOf, so {page: 1, name: null} sends page=1
        // only.
        HashMap<String, String> query = new HashMap<>();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            if (e.getValue() != null) query.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return call(api().requestGet(url, query), loading, callBack);
    }

    /**
     * The bean's non-null fields become the query, by their JSON names.
     */
    public <T> Disposable requestGet(String url, Object bean, boolean loading, AbsCallBack<T> callBack) {
        Map<String, String> query = new HashMap<>();
        // Primitives are sent as their plain string, and nested arrays or objects as their JSON
        // text: a field ids holding [1,2] becomes ids=[1,2]. A bean that does not serialize to a
        // JSON object makes getAsJsonObject throw before any request is made.
        for (Map.Entry<String, JsonElement> e : gson.toJsonTree(bean).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (!v.isJsonNull()) query.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return requestGet(url, query, loading, callBack);
    }

    public <T> Disposable requestPost(String url, Object body, boolean loading, AbsCallBack<T> callBack) {
        return call(api().requestPost(url, RequestBody.create(JSON, gson.toJson(body))), loading, callBack);
    }

    public <T> Disposable requestPut(String url, Object body, boolean loading, AbsCallBack<T> callBack) {
        return call(api().requestPut(url, RequestBody.create(JSON, gson.toJson(body))), loading, callBack);
    }

    public <T> Disposable httpGetInfo(String id, boolean loading, AbsCallBack<T> callBack) {
        return call(api().httpGetInfo(id), loading, callBack);
    }

    public <T> Disposable getBalance(String userId, boolean loading, AbsCallBack<T> callBack) {
        return call(api().getBalance(userId), loading, callBack);
    }

    public <T> Disposable getHistory(String userId, boolean loading, AbsCallBack<T> callBack) {
        return call(api().getHistory(userId), loading, callBack);
    }

    public <T> Disposable getDaShangInfo(AbsCallBack<T> callBack) {
        return call(api().getDaShangInfo(userId()), false, callBack);
    }

    public <T> Disposable getZFDetail(String id, boolean loading, AbsCallBack<T> callBack) {
        return call(api().getZFDetail(id, userId()), loading, callBack);
    }

    public <T> Disposable getVideoDetail(String id, boolean loading, AbsCallBack<T> callBack) {
        return call(api().getVideoDetail(id, userId()), loading, callBack);
    }

    public <T> Disposable httpMesDetial(String id, boolean loading, AbsCallBack<T> callBack) {
        return call(api().httpGetMesDetial(id), loading, callBack);
    }

    public <T> Disposable readAll(boolean loading, String memberid, String type, AbsCallBack<T> callBack) {
        return call(api().sysMsgReadAll(memberid, type), loading, callBack);
    }

    /**
     * ids: one id or several joined by commas.
     */
    public <T> Disposable requestDelVideos(String ids, boolean loading, AbsCallBack<T> callBack) {
        return call(api().requestDelVideos(ids), loading, callBack);
    }

    public <T> Disposable lawyerCollectionCancel(String id, boolean loading, AbsCallBack<T> callBack) {
        return call(api().lawyerCollectionCancel(id), loading, callBack);
    }

    private <T> Disposable call(Flowable<String> flowable, boolean loading, AbsCallBack<T> callBack) {
        // The result type is read before subscribing. parse then runs on the io thread. An
        // ApiException reaches onFailed with the server's code and msg, while any other error, a
        // Gson parse failure included, goes to ExceptionUtils.
        Type type = typeOf(callBack);
        return run(flowable, loading, body -> this.<T>parse(body, type), callBack::onSuccess,
                e -> {
                    if (e instanceof ApiException) callBack.onFailed(((ApiException) e).code, e.getMessage());
                    else ExceptionUtils.handleException(App.getContext(), e, callBack);
                });
    }

    private <R> Disposable run(Flowable<String> flowable, boolean loading, Function<String, R> parse,
                               Consumer<R> onSuccess, Consumer<Throwable> onError) {
        // The dialog is shown on the calling thread before subscribing. doFinally hides it after
        // success, error or dispose, so a cancelled call does not leave it up.
        if (loading) LoadingUtil.getInstance().showLoading();
        // map sits between subscribeOn and observeOn, so parsing runs off the main thread and only
        // the callbacks run on it.
        return flowable.subscribeOn(Schedulers.io())
                .map(parse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (loading) LoadingUtil.getInstance().cancelLoading();
                })
                .subscribe(onSuccess, onError);
    }

    /**
     * The type argument T of the AbsCallBack subclass; String when it cannot be read.
     */
    private static Type typeOf(Object callBack) {
        // Climbs to the class that extends AbsCallBack directly, since only its generic superclass
        // names T. new AbsCallBack<UserBean>() {} gives UserBean. A subclass of class Base<X>
        // extends AbsCallBack<X> gives the variable X, and so String.
        Class<?> c = callBack.getClass();
        while (c.getSuperclass() != null && c.getSuperclass() != AbsCallBack.class) c = c.getSuperclass();
        Type s = c.getGenericSuperclass();
        if (s instanceof ParameterizedType) {
            Type t = ((ParameterizedType) s).getActualTypeArguments()[0];
            if (!(t instanceof TypeVariable)) return t;
        }
        return String.class;
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String body, Type type) {
        // checkCode is called only for its throw here; the body is parsed again by gson below.
        checkCode(body);
        // String callbacks get the body untouched, even when it is not JSON.
        return type == String.class ? (T) body : gson.fromJson(body, type);
    }

    private static JsonObject checkCode(String body) {
        JsonElement element;
        try {
            // A body that is not JSON, or not an object, passes through; the caller's own parsing
            // decides what happens to it.
            element = JsonParser.parseString(body);
        } catch (JsonParseException e) {
            return null;
        }
        if (!element.isJsonObject()) return null;
        JsonObject object = element.getAsJsonObject();
        JsonElement code = object.get("code");
        // The code is compared as text, so 200 and "200" both pass, and so does a missing or null
        // code. {"code":401,"msg":"expired"} throws ApiException("401", "expired"), and a missing
        // msg gives an empty message.
        if (code != null && !code.isJsonNull() && !"200".equals(code.getAsString())) {
            JsonElement msg = object.get("msg");
            throw new ApiException(code.getAsString(), msg == null || msg.isJsonNull() ? "" : msg.getAsString());
        }
        return object;
    }

    public Disposable uploadFile(File file, UpLoadFileListener listener) {
        List<File> files = new ArrayList<>();
        files.add(file);
        return uploadFiles(files, listener);
    }

    /**
     * POST ls/api/upload, one multipart part "file" per file in one request; success gets the
     * URLs in the order of the files. progress (from the sending thread) gives the file index,
     * that file's sent fraction and the fraction of all bytes, each from 0 to 1.
     */
    public Disposable uploadFiles(List<File> files, UpLoadFileListener listener) {
        // total is the sum of all file sizes; sent holds each file's latest byte count, indexed
        // like files.
        long total = 0;
        for (File f : files) total += f.length();
        long[] sent = new long[files.size()];
        // At least 1, so empty or missing files (length 0) cannot divide by zero.
        long sum = Math.max(1, total);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            String name = f.getName();
            // The server sees file plus the index plus the original extension, not the original
            // name: photo.JPG at index 2 is sent as file2.JPG.
            String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
            builder.addFormDataPart("file", "file" + i + ext, new ProgressBody(RequestBody.create(STREAM, f), i, (index, written) -> {
                // Each writeTo counts from zero again, so a repeated write reports lower counts.
                // Dropping values that are not higher keeps each file's progress from going back.
                // With files of 100 and 300 bytes, file 0 done and 150 bytes of file 1 sent, the
                // call is progress(1, 0.5, 0.625).
                if (written <= sent[index]) return;
                sent[index] = written;
                long all = 0;
                for (long s : sent) all += s;
                listener.progress(index, (double) written / Math.max(1, files.get(index).length()), (double) all / sum);
            }));
        }
        // A file that can't be read fails the upload before it is sent: a request cut off inside
        // its body would leave its connection to the next call.
        Flowable<String> request = api().requestPost("ls/api/upload", builder.build());
        // Checked while the call is built; any unreadable file replaces the request, which is then
        // never subscribed.
        for (File f : files) if (!f.canRead()) request = Flowable.error(new FileNotFoundException(f.getPath()));
        // No loading dialog here; callers follow progress through the listener instead.
        return run(request, false, body -> {
                    JsonObject object = checkCode(body);
                    ArrayList<String> urls = new ArrayList<>();
                    // A body with no data array, or one that is not a JSON object, still succeeds
                    // with an empty list.
                    JsonArray data = object == null ? null : object.getAsJsonArray("data");
                    if (data != null) for (JsonElement e : data) urls.add(e.getAsString());
                    return urls;
                }, listener::success,
                e -> listener.failed(e instanceof ApiException ? e.getMessage() : String.valueOf(e)));
    }

    /**
     * Plain blocking GET of an absolute URL into file, without the app's headers.
     */
    public void downFileHttpUrlConnection(String url, File file) throws IOException {
        // Only HTTP or HTTPS URLs give an HttpURLConnection; any other scheme fails this cast.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both limits are 60 seconds: one for connecting, one for each blocked read.
        connection.setConnectTimeout(60_000);
        connection.setReadTimeout(60_000);
        try {
            // A non-200 answer throws before the file is opened, so the file is not created or
            // touched.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // The file is overwritten, and both streams close even when the copy fails.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            }
        } finally {
            // disconnect runs on every path, including the non-200 throw.
            connection.disconnect();
        }
    }

    /**
     * success and failed arrive on the main thread; progress arrives on the thread writing the
     * request.
     */
    public interface UpLoadFileListener {
        void success(ArrayList<String> urls);

        void failed(String msg);

        void progress(int index, double fileProgress, double total);
    }

    /**
     * Carries the server's code as text. Only checkCode creates it, which is how call and
     * uploadFiles tell server rejections from other errors.
     */
    private static class ApiException extends RuntimeException {
        final String code;

        ApiException(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private interface OnWritten {
        void onWritten(int index, long written);
    }

    /**
     * Tells onWritten how many bytes of the wrapped body have been written so far.
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final int index;
        private final OnWritten onWritten;

        ProgressBody(RequestBody body, int index, OnWritten onWritten) {
            this.body = body;
            this.index = index;
            this.onWritten = onWritten;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            // Passing the wrapped length through keeps the multipart body's total length known.
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // A new counter is made each time writeTo runs, so counts restart at zero on a
            // repeated write.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // The count is reported only after the bytes were passed on, and written is
                    // the running total for this write, not the chunk size.
                    super.write(source, byteCount);
                    written += byteCount;
                    onWritten.onWritten(index, written);
                }
            });
            body.writeTo(counting);
            // Flushing pushes the last buffered bytes through the counter into sink. Without it
            // the tail of the file would stay in this local buffer, unsent and uncounted.
            counting.flush();
        }
    }
}
