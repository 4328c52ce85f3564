/*
 * Drives the app's network layer, LoginModel and RetrofitUtil, directly against the test server,
 * with no screen involved. Callbacks are anonymous AbsCallBack subclasses, as the app writes them,
 * and each one fills a Got record. The test thread polls that record with waitUntil until success
 * or failure has set done. The tests cover SMS-then-login, a non-200 answer being routed to
 * onFailed with the server's code and message, and a two-file upload whose paths keep the input
 * order and download byte for byte.
 */
package com.obvoro.cl.lawyer.net;

import static com.obvoro.cl.lawyer.AppRun.server;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.ui.login.login.LoginModel;
import com.obvoro.cl.lawyer.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The client helper against the in-process stand-in server, through the app's own models. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    /** What a callback received: a result, or a failure's code and message. */
    static class Got {
        /**
         * Only one side is filled per call: result on success, or code and msg on failure. done
         * marks that a callback has arrived.
         */
        Object result;
        String code, msg;
        boolean done;

        void success(Object response) {
            result = response;
            done = true;
        }

        void failed(String code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }

        /**
         * Polls until either callback sets done, then returns this so the caller can read result,
         * code or msg in the same expression.
         */
        Got await() {
            waitUntil("the answer", () -> done);
            return this;
        }
    }

    /** The callbacks as the app writes them: anonymous subclasses naming the parsed type. */
    static AbsCallBack<BaseResponse> plain(Got got) {
        // Forwards both outcomes into the given Got, declared for BaseResponse, which is the
        // answer type getSmsCode is called with.
        return new AbsCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                got.success(response);
            }

            @Override
            public void onFailed(String code, String msg) {
                got.failed(code, msg);
            }
        };
    }

    /**
     * The same forwarding declared for UserInfo, so login's answer reaches the test as a user
     * object whose fields it can read.
     */
    static AbsCallBack<UserInfo> user(Got got) {
        return new AbsCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                got.success(response);
            }

            @Override
            public void onFailed(String code, String msg) {
                got.failed(code, msg);
            }
        };
    }

    @Before
    public void setUp() {
        // Obtains server() before each test, so it is in place before the first request rather
        // than first reached inside one.
        server();
    }

    @Test
    public void smsCodeThenLoginGivesTokenAndUserFields() {
        String phone = AppRun.newPhone();
        Got sms = new Got();
        new LoginModel().getSmsCode(phone, plain(sms));
        assertEquals("200", ((BaseResponse) sms.await().result).code);

        Got login = new Got();
        // The code is taken from the server's record of the SMS just sent. The user must come back
        // with a token, the phone and type "0", and the stored record under its id must contain
        // the phone.
        new LoginModel().login(phone, server().smsCode(phone), "0", user(login));
        UserInfo user = (UserInfo) login.await().result;
        assertFalse(user.getToken().isEmpty());
        assertEquals(phone, user.getTelPhone());
        assertEquals("0", user.getType());
        assertTrue(server().record(Long.parseLong(user.getUserId())).contains(phone));
    }

    @Test
    public void nonOkBodyReachesOnFailedWithTheServersMessage() {
        String phone = AppRun.newPhone();
        new LoginModel().getSmsCode(phone, plain(new Got()));
        // The send is not awaited through its callback, so the test polls until the server holds a
        // code for the phone.
        waitUntil("the SMS code", () -> server().smsCode(phone) != null);
        // Chooses a code that surely differs from the sent one: 000000, unless that is the real
        // code, in which case 111111.
        String wrong = server().smsCode(phone).equals("000000") ? "111111" : "000000";
        Got login = new Got();
        new LoginModel().login(phone, wrong, "1", user(login));
        // The wrong code is answered with code 400 in the body, and the helper must pass it to
        // onFailed with the server's own message, not to onSuccess.
        assertEquals("400", login.await().code);
        assertEquals("验证码错误或已过期", login.msg);
    }

    @Test
    public void uploadedFilesComeBackInOrderAndDownloadAsSent() throws Exception {
        File dir = AppRun.app().getCacheDir();
        File a = new File(dir, "a.txt"), b = new File(dir, "b.jpg");
        Files.write(a.toPath(), "起诉状".getBytes(StandardCharsets.UTF_8));
        // 0xFF is never valid in UTF-8, so a byte-for-byte match after the download shows the file
        // was not passed through text decoding.
        Files.write(b.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        List<String> urls = new ArrayList<>();
        RetrofitUtil.getInstance().uploadFiles(Arrays.asList(a, b), new RetrofitUtil.UpLoadFileListener() {
            @Override
            public void success(ArrayList<String> httpPaths) {
                urls.addAll(httpPaths);
            }

            @Override
            public void failed(String msg) {
                urls.add("failed " + msg);
            }

            @Override
            public void progress(int index, double progress, double total) {
            }
        });
        // The listener is expected to report once, either all paths or one failure entry. A
        // non-empty list therefore means the upload is over, and the size of 2 rules out the
        // single failure entry.
        waitUntil("the upload", () -> !urls.isEmpty());
        assertEquals(2, urls.size());
        File copy = new File(dir, "copy");
        // Paths come back in upload order, so index 1 must serve b's bytes and index 0 the text of
        // a.
        RetrofitUtil.getInstance().downFileHttpUrlConnection(urls.get(1), copy);
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(copy.toPath()));
        // The same copy file is overwritten, this time with the first upload, and read back as
        // UTF-8.
        RetrofitUtil.getInstance().downFileHttpUrlConnection(urls.get(0), copy);
        assertEquals("起诉状", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
    }
}
