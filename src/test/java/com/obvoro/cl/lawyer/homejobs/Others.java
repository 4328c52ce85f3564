/*
 * Drives the backend over HTTP as accounts other than the app's own, or as the app's signed-in
 * account, so tests can set up cases, quotes, wins and chats without going through screens. Every
 * request goes through the static call. It builds the URL from the server's base URL, adds an
 * optional token header and JSON body, and turns any HTTP, I/O or JSON failure, or an answer code
 * other than 200, into an AssertionError. An instance holds only a token and a user id, taken from
 * an SMS login or from the app's current user. get and post add the "sc-api/" prefix and the
 * token. lawyerAt chains login, realName and at, so the lawyer it returns is checked and located
 * before a test uses it.
 */
package com.obvoro.cl.lawyer.homejobs;

import com.obvoro.cl.lawyer.AppRun;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Other accounts of the stand-in server, driven by the test's own calls (as their phones and apps would). */
final class Others {
    /**
     * token is sent as the "token" header on every get and post; id goes into bodies and
     * parameters as userId or lawyerId.
     */
    final String token, id;

    private Others(String token, String id) {
        this.token = token;
        this.id = id;
    }

    /** The account signed in on the app, for the test's own calls as that account. */
    static Others app() {
        // Reads the app user's token and id once, when called; the strings are kept, so a later
        // sign-in on the app does not change this instance.
        return new Others(AppRun.user().getToken(), AppRun.user().getUserId());
    }

    /** Logs a new account in with the SMS code the server sent; lawyer or user. */
    static Others login(boolean lawyer) {
        try {
            // A fresh phone number each time, so every login makes a distinct account.
            String phone = AppRun.newPhone();
            // The SMS request must come before reading the code on the next line, since that code
            // is looked up for this same phone.
            call(null, "GET", "sc-api/ls/api/sendMsm", null, "phone", phone);
            JSONObject in = call(null, "GET", "sc-api/ls/api/login", null, "telPhone", phone,
                    "code", AppRun.server().smsCode(phone), "type", lawyer ? "0" : "1");
            return new Others(in.getString("token"), in.getString("userId"));
        } catch (Exception e) {
            // Any failure, checked or not, becomes an AssertionError, so the test fails at its
            // setup step.
            throw new AssertionError(e);
        }
    }

    /** A lawyer who passed the real-name check and stands at the given place. */
    static Others lawyerAt(String name, double lat, double lon) {
        Others l = login(true);
        l.realName(name);
        l.at(lat, lon);
        return l;
    }

    /** Submits a complete real-name form, as the real-name screen sends it (the server approves it at once). */
    void realName(String name) {
        // The body uses unquoted keys and single quotes; call parses it with JSONObject and sends
        // strict JSON. A name that holds a single quote would break that parse.
        post("ls/api/user/updateuser", "{id:" + id + ",realName:'" + name + "',province:'北京市',city:'北京市',county:'东城区',"
                + "adeptDomain:'1,3',officeName:'明理律师事务所',practiceNum:'8',cardFront:'f.png',cardRear:'r.png',certification:'c.png'}");
    }

    /**
     * Parameters go longitude first, though the method takes latitude first.
     */
    void at(double lat, double lon) {
        get("ls/api/administer", "userId", id, "longitude", String.valueOf(lon), "latitude", String.valueOf(lat));
    }

    /** Posts a complete case of a type (published at once); scope "0" is a free one. Answers the stored case. */
    JSONObject postCase(int type, String scope, String course) {
        // An empty extra adds no fields to the shared case body.
        return postCase("ls/api/litigate", type, scope, course, "");
    }

    /** A lawyer's collaboration request on an order they won. */
    JSONObject postXiezuo(String orderNum, String course) {
        // The extra starts with a comma, so orderNum continues the same object. Collaboration
        // requests always use type 3 and scope "2".
        return postCase("ls/api/litigatePrice/saveXiezuo", 3, "2", course, ",orderNum:'" + orderNum + "'");
    }

    private JSONObject postCase(String path, int type, String scope, String course, String more) {
        try {
            // adeptBusiness always equals type; the method returns the answer's "data" object,
            // which is the stored case.
            return post(path, "{userId:" + id + ",type:" + type + ",adeptBusiness:" + type + ",workYears:2,scopePrice:'" + scope + "',"
                    + "startTime:'2024-05-01',endTime:'2024-06-01',occurSite:'北京市东城区',personName:'张三',caseCourse:'" + course + "',"
                    + "expectResult:'追回欠款',freeReason:'经济困难',certificate:'p.png',lawyerArea:'北京市'" + more + "}").getJSONObject("data");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** This lawyer's quote on a case; answers the stored quote. */
    JSONObject quote(JSONObject cas, String price) {
        try {
            // The case is identified by the "id" of the object postCase returned; the stored quote
            // comes back as "data".
            return get("ls/api/litigatePrice/savePrice", "litigateId", cas.getString("id"), "price", price, "description", "可代理",
                    "lawyerId", id).getJSONObject("data");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    JSONObject get(String path, String... params) {
        // params are name, value pairs in order.
        return call(token, "GET", "sc-api/" + path, null, params);
    }

    JSONObject post(String path, String json) {
        return call(token, "POST", "sc-api/" + path, json);
    }

    /** Sends a chat message over the IM relay, as this account's app would. */
    void chat(String to, String text) {
        try {
            // Each message logs in to the relay, sends, and logs out. The session from the login's
            // data is needed by both later calls. No token is sent.
            String session = call(null, "POST", "im/login", "{userId:'" + id + "'}").getJSONObject("data").getString("session");
            call(null, "POST", "im/send", "{session:'" + session + "',to:'" + to + "',type:1,text:'" + text + "'}");
            call(null, "POST", "im/logout", "{session:'" + session + "'}");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JSONObject call(String token, String method, String path, String json, String... params) {
        try {
            // "sc-api/" is removed from the base URL so each path carries its own prefix, which
            // lets "im/" paths share the same host. The '?' is appended even when there are no
            // parameters.
            StringBuilder url = new StringBuilder(AppRun.server().baseUrl().replace("sc-api/", "")).append(path).append('?');
            // i + 1 < length skips a trailing name with no value; with three params only the first
            // pair is sent.
            for (int i = 0; i + 1 < params.length; i += 2) {
                // Only values are URL-encoded, as UTF-8; a trailing '&' is left on the URL.
                url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setRequestMethod(method);
            // Login and IM calls pass null and send no token header.
            if (token != null) c.setRequestProperty("token", token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    // The body is parsed again here, so malformed JSON throws before any byte is
                    // written.
                    out.write(new JSONObject(json).toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws IOException here for an HTTP error status, so such a status
            // also becomes an AssertionError.
            try (InputStream in = c.getInputStream()) {
                JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                // The JSON "code" is checked apart from the HTTP status. The message carries the
                // path and the whole answer.
                if (answer.getInt("code") != 200) throw new AssertionError(path + ": " + answer);
                return answer;
            }
        } catch (java.io.IOException | org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }
}
