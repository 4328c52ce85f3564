/*
 * Tests start-up and session jobs against the test server and IM relay. They cover consent on
 * first run and what it starts, login checks, the user and lawyer tab branches, agreement pages,
 * the membership gate, and real-name state fetched on resume. They also cover shared links,
 * logout, account deletion and being signed in on another device. Each test begins with launch(),
 * signedIn(...) or openLink(...), then drives views with click and type, takes each newly started
 * activity with next, and polls asynchronous results with waitUntil. Accounts, the stored user and
 * SpUtil flags live outside the test, so most tests register a fresh phone number.
 */
package com.obvoro.cl.lawyer.start;

import static com.obvoro.cl.lawyer.AppRun.*;
import static com.obvoro.cl.lawyer.start.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.chat.IMManager;
import com.obvoro.cl.lawyer.service.IMService;
import com.obvoro.cl.lawyer.ui.home.homepage.LawyerDetialActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.MsgWebActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.priceorderlist.PriceOrderListActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.submitprice.SubmitPriceActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.clubinfo.ClubInfoActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.collect.CollectActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.systemsetting.SystemSettingActivity;
import com.obvoro.cl.lawyer.ui.home.pricepage.PriceFragment;
import com.obvoro.cl.lawyer.ui.home.pricepage.PriceLawyerFragment;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;
import com.obvoro.cl.lawyer.ui.main.MainActivity;
import com.obvoro.cl.lawyer.utils.MainActivityFragmentManager;
import com.obvoro.cl.lawyer.utils.SpUtil;
import com.sc.pay.Pay;

import io.abot.talking.XUM;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Reads whichever fragment the shared singleton manager has on top, so the result reflects the
     * last bottom-tab click; the cast assumes that entry is a Fragment.
     */
    private static Fragment shownTab() {
        return (Fragment) MainActivityFragmentManager.getInstance().getTopFragment();
    }

    @Test
    public void firstRunConsentStartsSdksAndImThenAsksForLocationOnce() throws Exception {
        launch();
        Activity main = login(next(LoginActivity.class), newPhone(), false);
        // This check runs before the consent dialog is answered, so a started service here would
        // mean work began without consent.
        assertNull("nothing starts before consent", shadowOf(app()).peekNextStartedService());
        Dialog consent = shown("用户协议与隐私政策");
        // The dialog's text is loaded into its WebView as data with a base URL, so the shadow's
        // last loaded data is searched for the sentence saying that declining exits.
        assertTrue(shadowOf((WebView) consent.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("点击“不同意”将退出应用"));
        click(consent, R.id.sure);

        // After agreeing, the flag must be stored and both SDKs must hold the application context
        // itself, which the same-instance checks prove.
        assertTrue(SpUtil.getBoolean("Key_yin_si_agree_v1", false));
        assertSame(app(), XUM.getInstance().getContext());
        assertSame(app(), Pay.mApplicationContext);
        nextService(IMService.class);
        // The IM login is confirmed on both sides, the relay and IMManager's flag, and it is
        // polled because it completes asynchronously after IMService starts.
        waitUntil("IM login on the relay", () -> imOnline(user().getUserId()) && IMManager.INSTANCE.getImIsLogin());

        // The location prompt is cancelled so the trip to settings and back can show that it is
        // not asked again.
        click(shown("在地图上找到律师"), R.id.cancel);
        click(main, R.id.btm3_tv);
        click(main, R.id.set);
        SystemSettingActivity settings = next(SystemSettingActivity.class);
        back(settings, main); // main starts again within 3 minutes: no second prompt
        assertNull(shownOrNull("位置信息"));
        assertNull(shownOrNull("用户协议与隐私政策"));
    }

    @Test
    public void loginRefusesBadPhoneMissingAgreementEmptyAndWrongCode() {
        launch();
        Activity login = next(LoginActivity.class);
        String phone = newPhone();
        // A four-digit number fails the phone check before any SMS is requested. Login is then
        // refused in order: for the unticked agreement, then the phone, then the missing code.
        type(login, R.id.account, "1234");
        click(login, R.id.getSmsCode);
        assertEquals("请输入正确的手机号", toast());
        click(login, R.id.login);
        assertEquals("请先同意协议", toast());
        ((android.widget.CompoundButton) login.findViewById(R.id.agreeCheckBox)).setChecked(true);
        click(login, R.id.login);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.account, phone);
        click(login, R.id.login);
        assertEquals("请输入验证码", toast());
        // The server holds no code for the phone yet, so none of the refused attempts sent an SMS
        // request.
        assertNull(server().smsCode(phone));

        click(login, R.id.getSmsCode);
        waitUntil("SMS code", () -> server().smsCode(phone) != null);
        // Picks a code that cannot match the real one: if the server sent 000000 the test types
        // 111111, otherwise it types 000000.
        String wrong = server().smsCode(phone).equals("000000") ? "111111" : "000000";
        type(login, R.id.psd, wrong);
        click(login, R.id.login);
        waitUntil("refusal", () -> ("登陆失败：验证码错误或已过期").equals(toast()));
        // A refused login leaves the stored user id empty, starts no activity and keeps the login
        // screen open.
        assertEquals("", user().getUserId());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void userTabsAndRoleBranches() throws Exception {
        Activity main = signedIn(false);
        assertEquals("1", user().getType());
        assertFalse(user().isLawyer());
        // The token from signing in is accepted by the user info endpoint with code 200.
        assertEquals(200, api("ls/api/user/info/" + user().getUserId()).getInt("code"));

        click(main, R.id.btm1_tv);
        waitUntil("user services", () -> texts(main).contains("免费法律援助"));
        assertTrue(main.findViewById(R.id.btm1_tv).isSelected());
        click(main, R.id.btm2_tv);
        assertTrue(shownTab() instanceof PriceFragment);
        click(main, R.id.btm3_tv);
        // The collection count label is visible for a user, while the lawyer test expects it gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.collectionNumLab).getVisibility());
        click(main, R.id.btm0_tv);
        assertTrue(main.findViewById(R.id.btm0_tv).isSelected());
    }

    @Test
    public void lawyerTabsRoleBranchesAndLocationRequest() {
        launch();
        Activity main = login(next(LoginActivity.class), newPhone(), true);
        clickDialog(R.id.sure);
        assertTrue(user().isLawyer());
        assertEquals("0", user().getType());
        click(shown("在地图上找到客户"), R.id.sure);
        // The permission request follows the prompt after a delay, so the test waits 400 ms before
        // reading the last requested permissions.
        later(400);
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));

        click(main, R.id.btm1_tv);
        waitUntil("lawyer services", () -> texts(main).contains("发布协作"));
        click(main, R.id.btm2_tv);
        assertTrue(shownTab() instanceof PriceLawyerFragment);
        click(main, R.id.btm3_tv);
        assertEquals(View.GONE, main.findViewById(R.id.collectionNumLab).getVisibility());
    }

    @Test
    public void userAgreementAndPrivacyPolicyFromLogin() throws Exception {
        launch();
        Activity login = next(LoginActivity.class);
        TextView notice = login.findViewById(R.id.notice);
        clickLink(notice, "《用户协议》");
        MsgWebActivity web = next(MsgWebActivity.class);
        assertEquals("用户协议", web.mHeaderTitle.getText().toString());
        assertTrue(page(web.mRootView.webView).contains("<h3>用户服务协议</h3>"));
        back(web, login);
        clickLink(notice, "《隐私政策》");
        web = next(MsgWebActivity.class);
        assertEquals("隐私政策", web.mHeaderTitle.getText().toString());
        assertTrue(page(web.mRootView.webView).contains("<h3>隐私政策</h3>"));
        assertFalse(web.isFinishing()); // open to anyone, not a member
    }

    @Test
    public void quoteAgreementFromTheQuoteScreen() throws Exception {
        // A second account of type 1, the type a user has here, posts an open litigation case so
        // the lawyer's quote list has a row.
        JSONObject client = otherDevice(newPhone(), "1");
        JSONObject c = new JSONObject().put("userId", client.getString("userId")).put("type", "1").put("scopePrice", "2")
                .put("startTime", "2024-05-01").put("endTime", "2024-05-02").put("occurSite", "北京市")
                .put("personName", "张三").put("caseCourse", "欠款未还").put("expectResult", "还款");
        assertEquals(200, post("sc-api/ls/api/litigate", client.getString("token"), c).getInt("code"));

        Activity main = signedIn(true);
        makeMember(main);
        click(main, R.id.view1);
        PriceOrderListActivity list = next(PriceOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The adapter can be attached only once the response arrives, so both a non-null adapter
        // and a positive item count are awaited.
        waitUntil("the open case", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        later(100); // laid out on the next frame
        // button1 on the first row opens the quote screen for that case, where the agreement link
        // sits.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button1).performClick();
        SubmitPriceActivity quote = next(SubmitPriceActivity.class);
        clickLink(quote.findViewById(R.id.xieYi), "《报价协议》");
        MsgWebActivity web = next(MsgWebActivity.class);
        assertEquals("报价协议", web.mHeaderTitle.getText().toString());
        assertTrue(page(web.mRootView.webView).contains("<h3>律师报价协议</h3>"));
    }

    @Test
    public void membershipGateSendsNonMemberToPurchaseAndLetsMemberIn() throws Exception {
        Activity main = signedIn(false);
        click(main, R.id.btm3_tv);
        click(main, R.id.viewCollect);
        CollectActivity collect = next(CollectActivity.class);
        // For a non-member, the collection screen finishes itself at once and the membership
        // purchase screen is started in its place.
        assertTrue(collect.isFinishing());
        next(ClubInfoActivity.class);

        makeMember(main);
        // The server confirms vip is 1 before the gate is tried again. This time the collection
        // screen stays open and nothing further is started.
        assertEquals("1", api("ls/api/user/info/" + user().getUserId()).getJSONObject("data").getString("vip"));
        click(main, R.id.viewCollect);
        collect = next(CollectActivity.class);
        assertFalse(collect.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void resumeBringsRealNameStateFromServer() throws Exception {
        Activity main = signedIn(true);
        assertFalse(user().getHasRealNameSuccess());
        JSONObject form = new JSONObject().put("id", user().getUserId()).put("realName", "王律").put("province", "北京市")
                .put("adeptDomain", "1").put("officeName", "某律所").put("cardFront", "a.png").put("cardRear", "b.png")
                .put("certification", "c.png");
        assertEquals(200, post("sc-api/ls/api/user/updateuser", user().getToken(), form).getInt("code"));
        // The profile update alone leaves the local user unchanged. Only resuming main fetches the
        // real-name state, which arrives asynchronously.
        assertFalse(user().getHasRealNameSuccess());
        resume(main);
        waitUntil("real-name state", () -> user().getHasRealNameSuccess());
        assertEquals("王律", user().getRealName());
    }

    @Test
    public void sharedLinkOpensTheLawyerWhenSignedIn() throws Exception {
        JSONObject lawyer = otherDevice(newPhone(), "0");
        JSONObject form = new JSONObject().put("id", lawyer.getString("userId")).put("realName", "李律师").put("province", "北京市")
                .put("adeptDomain", "1").put("officeName", "某律所").put("cardFront", "a.png").put("cardRear", "b.png")
                .put("certification", "c.png");
        assertEquals(200, post("sc-api/ls/api/user/updateuser", lawyer.getString("token"), form).getInt("code"));
        Activity main = signedIn(false);
        makeMember(main);
        // Main is backed out of with nothing behind it, so the link below starts from outside the
        // app.
        back(main, null);

        // The link lands on MainActivity, which opens the lawyer detail a little later. The lawyer
        // id it passes on must be the linked one.
        Activity linked = openLink("https://www.legal-service.example/lawyer?id=" + lawyer.getString("userId"));
        assertTrue(linked instanceof MainActivity);
        later(300);
        LawyerDetialActivity detail = next(LawyerDetialActivity.class);
        assertEquals(lawyer.getString("userId"), detail.getLawyerId());
        waitUntil("the lawyer's name", () -> texts(detail).contains("李律师"));
    }

    @Test
    public void freshInstallLinkAsksConsentAndTabsNeedLogin() {
        Activity main = openLink("https://www.legal-service.example/lawyer?id=1");
        click(shown("用户协议与隐私政策"), R.id.sure);
        nextService(IMService.class);
        // With nobody signed in, agreeing to consent is followed by no location prompt.
        assertNull("no location prompt signed out", shownOrNull("位置信息"));
        click(main, R.id.btm3_tv);
        // The btm3 tab asks a signed-out user to log in. Confirming opens login, while the first
        // tab stays selected.
        click(shown("您还没登录账号"), R.id.sure);
        next(LoginActivity.class);
        assertTrue(main.findViewById(R.id.btm0_tv).isSelected());
    }

    @Test
    public void logoutEndsServerAndImSessionsThenLinksNeedLogin() throws Exception {
        Activity main = signedIn(false);
        String id = user().getUserId(), token = user().getToken();
        click(main, R.id.btm3_tv);
        click(main, R.id.set);
        SystemSettingActivity settings = next(SystemSettingActivity.class);
        click(settings, R.id.logOut);
        next(LoginActivity.class);
        assertTrue(settings.isFinishing());
        // After logout, the server rejects the old token with 401, the relay drops the user, and
        // IMService is the next service stopped.
        assertEquals(401, get("sc-api/ls/api/user/info/" + id, token).getInt("code"));
        waitUntil("IM logout", () -> !imOnline(id));
        assertEquals(IMService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertEquals("", user().getUserId());

        // Signed out, a shared link goes to login and the main screen it opened finishes.
        Activity linked = openLink("https://www.legal-service.example/lawyer?id=1");
        next(LoginActivity.class);
        assertTrue(linked.isFinishing());
    }

    @Test
    public void deleteAccountShowsNoticeAndReturnsToLoginWithoutARequest() throws Exception {
        Activity main = signedIn(true);
        String id = user().getUserId(), token = user().getToken();
        click(main, R.id.btm3_tv);
        click(main, R.id.set);
        SystemSettingActivity settings = next(SystemSettingActivity.class);
        click(settings, R.id.zhuXiao);
        // The notice is not shown at once. It appears after 1500 ms, and confirming it finishes
        // main and settings and opens login.
        assertNull(shownOrNull("注销申请已提交"));
        later(1500);
        click(shown("您的注销申请已提交"), R.id.sure);
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        next(LoginActivity.class);
        // No deletion request reaches the server: the account record is still there and the old
        // token still gets code 200.
        assertNotNull(server().record(Long.parseLong(id)));
        assertEquals(200, get("sc-api/ls/api/user/info/" + id, token).getInt("code"));
    }

    @Test
    public void signInElsewhereLogsThisDeviceOut() throws Exception {
        Activity main = signedIn(false);
        String id = user().getUserId();
        // Logging the same id into the IM relay from outside acts as a second device. The app must
        // toast, stop IMService, finish main and clear the stored user.
        post("im/login", null, new JSONObject().put("userId", id).put("password", "123456").put("token", ""));
        waitUntil("kick-off", () -> "您的账号在别的设备登录".equals(toast()));
        assertEquals(IMService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
        assertEquals("", user().getUserId());
    }
}
