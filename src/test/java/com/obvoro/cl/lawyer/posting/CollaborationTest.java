/*
 * Drives a signed-in lawyer through the collaboration form from start to finish under Robolectric.
 * The setup talks to the server directly through a second party: a user posts a case, the lawyer
 * bids on it, and the user chooses that bid. The UI steps then open the form, check the validation
 * toasts in order, fill the form from the chosen order and attach one picture. Between two submits
 * the lawyer's profile is changed by direct calls, so the first submit is refused and the second
 * accepted. The stored need is then read back from the server, and the lawyer's needs list is
 * opened to check it and the request the app sent.
 */
package com.obvoro.cl.lawyer.posting;

import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.texts;
import static com.obvoro.cl.lawyer.AppRun.toast;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.daguansiorderxiezuo.DaGuanSiOrderXieZuoActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.MyBiddingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollaborationTest {

    /**
     * Runs after every test, so the saved session, the consent flag and the picker's static click
     * time cannot carry over into the next test in the same process.
     */
    @After
    public void leaveAFreshInstall() {
        Steps.freshInstall();
    }

    @Test
    public void lawyerPostsCollaborationNeedFromOwnOrderAndSeesItInCollaborationNeeds() throws Exception {
        String lawyerPhone = AppRun.newPhone();
        // Both parties sign in through direct server calls, and only the lawyer's phone is used
        // later for the UI sign-in. realName gives the lawyer the complete profile that the
        // posting flow checks.
        Steps.Party user = new Steps.Party(AppRun.newPhone(), false), lawyer = new Steps.Party(lawyerPhone, true).realName();
        JSONObject cas = Steps.postCase(user.token, user.id, "拖欠货款");
        // The bid id from the save response is what the user's choice call takes, which gives the
        // case an order the lawyer can pick in the form.
        String bid = lawyer.get("ls/api/litigatePrice/savePrice", "litigateId", cas.optString("id"), "price", "3000", "description", "可代理",
                "lawyerId", lawyer.id).getJSONObject("data").optString("id");
        user.get("ls/api/litigatePrice/choice", "id", bid, "price", "3000");

        Activity main = Steps.signIn(lawyerPhone, true);
        click(main, R.id.btm1_tv);
        waitUntil("the service grid", () -> texts(main).contains("发布协作"));
        Steps.tap(main, "发布协作");
        DaGuanSiOrderXieZuoActivity form = next(DaGuanSiOrderXieZuoActivity.class);
        click(form, R.id.commit);
        // Validation runs on the click, before any request, so the toast can be read at once; with
        // nothing filled in, the first missing field is the order.
        assertEquals("请选择订单", toast());
        click(form, R.id.label0);
        Steps.pick(cas.optString("orderNum"));
        // Picking the order fills the form from the case posted above: its course, person, place
        // and case type all come from the body that postCase sends.
        waitUntil("the form filled from the order", () -> texts(form).containsAll(List.of("拖欠货款", "王五", "北京市朝阳区", "劳动争议")));
        click(form, R.id.commit);
        assertEquals("请选择预算范围", toast());
        click(form, R.id.label4_1);
        Steps.pick("有偿");
        click(form, R.id.label5);
        Steps.pick("5000-20000元");
        // Row 0 of the image list opens PictureSelector, which answerPictureSelector then answers
        // with the one file.
        Steps.tapRow(form.findViewById(R.id.recyclerViewImage), 0, R.id.image);
        Steps.answerPictureSelector("image/png", Steps.file("evidence.png", "EVIDENCE"));
        AppRun.screenshot(form, "collaboration-form");

        // the lawyer's certification is back under review: the server refuses, and the second submit sends the picture once
        String token = AppRun.user().getToken();
        // Clears adeptDomain through the same update call that realName uses, so the next submit
        // gets the real-name refusal; writing "3" back lets the following submit through.
        AppRun.call("POST", "ls/api/user/updateuser", token, new JSONObject().put("id", AppRun.user().getUserId()).put("adeptDomain", ""));
        click(form, R.id.commit);
        Steps.toastShows("提交失败：请先完成实名认证");
        AppRun.call("POST", "ls/api/user/updateuser", token, new JSONObject().put("id", AppRun.user().getUserId()).put("adeptDomain", "3"));
        click(form, R.id.commit);
        Steps.toastShows("提交成功");
        assertTrue(form.isFinishing());

        // The lawyer has posted nothing else, so the first record of the all-states list (xstatus
        // -1) is this need.
        JSONObject need = AppRun.api("ls/api/litigatePrice/fabiaoList", "userId", AppRun.user().getUserId(), "xstatus", "-1")
                .getJSONObject("page").getJSONArray("records").getJSONObject(0);
        assertEquals("0", need.optString("anType"));
        assertEquals(cas.optString("orderNum"), need.optString("baseOrderNum"));
        // The picked range 5000-20000元 is stored as scopePrice "3", the same value the
        // paid-service test in PostCaseTest asserts.
        assertEquals("3", need.optString("scopePrice"));
        assertEquals("拖欠货款", need.optString("caseCourse"));
        assertEquals("1", need.optString("xstatus"));
        assertEquals(need.optString("img"), 1, need.optString("img").split("http").length - 1);
        assertEquals("EVIDENCE", Steps.fetch(need.optString("img")));

        click(main, R.id.btm3_tv);
        Steps.tap(main, "协作需求");
        MyBiddingActivity needs = next(MyBiddingActivity.class);
        // The needs list loads asynchronously into the first fragment, so the test waits on that
        // fragment's view until the order number appears.
        waitUntil("my collaboration needs", () -> texts(needs.getFragments().get(0).getView()).contains(need.optString("orderNum")));
        assertTrue(texts(needs).contains("协作需求"));
        AppRun.screenshot(needs, "collaboration-needs");
        List<String> asked = Steps.requests("litigatePrice/fabiaoList");
        // The latest logged list request must carry anType=0, the value the stored need has; the
        // posted-cases list in PostedCasesTest asks with anType=1.
        assertTrue(asked.get(asked.size() - 1).contains("anType=0"));
    }
}
