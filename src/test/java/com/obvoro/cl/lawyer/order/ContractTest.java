/*
 * Robolectric tests of contracts. They cover the list pages by status, a contract's detail and its
 * actions, signing as party A (the user) and party B (the lawyer), the exported contract with its
 * download, and the membership gate on the list. Cases are staged on the server with Flow.deal;
 * the counterparty signs through Flow.sign, and the signed-in account acts through the screens.
 * Each result is checked in the stored bid fields and, for the export, in the served page and the
 * signature image it links to.
 */
package com.obvoro.cl.lawyer.order;

import static com.obvoro.cl.lawyer.AppRun.back;
import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.server;
import static com.obvoro.cl.lawyer.AppRun.texts;
import static com.obvoro.cl.lawyer.AppRun.toast;
import static com.obvoro.cl.lawyer.AppRun.type;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static com.obvoro.cl.lawyer.order.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.order.Flow.Party;
import com.obvoro.cl.lawyer.ui.home.ContactPreviewActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.clubinfo.ClubInfoActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.mycontract.MyContractActivity;
import com.obvoro.cl.lawyer.ui.orderdetail.OrderDetailActivity;
import com.obvoro.cl.lawyer.ui.pay.PayActivity;
import com.obvoro.cl.lawyer.ui.sign.SignActivity;
import com.obvoro.cl.lawyer.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Contracts by status (job 46), a contract's detail (47), signing as each party (48), the contract PDF (53). */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    @Test
    public void userSignsAsPartyAFromTheContractsToSign() {
        Activity main = signIn(false);
        Party me = me();
        // The case is only chosen, so it sits on the to-sign page with status 待签订, and the user
        // signs first as party A.
        String[] d = deal(me, lawyer("甲律师"), "3000", CHOSEN);
        click(main, R.id.btm3_tv);
        click(main, R.id.item1);
        Activity list = next(MyContractActivity.class);
        waitPage(list, "待双方签订");
        tap(page(list), "订单编号：" + d[2]);
        Activity detail = next(OrderDetailActivity.class);
        waitText(detail, d[2]);
        assertEquals("待签订", text(detail, R.id.status));
        back(detail, list);
        tap(page(list), "签署合同");
        Activity sign = next(SignActivity.class);
        assertEquals("甲方信息填写", text(sign, R.id.title1));
        // Party A's form hides the lawyer's account block, which party B has to fill in.
        assertEquals(View.GONE, sign.findViewById(R.id.lawyerView).getVisibility());
        tap(sign, "预览合同模板");
        Activity template = next(ContactPreviewActivity.class);
        // The template preview is given a URL ending in the yulan endpoint and keeps its right
        // button hidden.
        assertTrue(template.getIntent().getStringExtra("url").endsWith("ls/api/beet/yulan"));
        assertEquals(View.GONE, template.findViewById(R.id.btRight).getVisibility());

        // The submit checks run in order, signature first and then the party fields, so each press
        // shows the next missing item.
        press(sign, R.id.submit);
        assertEquals("请签名", toast());
        shot(sign, "j48-sign");
        drawSignature(sign);
        press(sign, R.id.submit);
        waitToast("请输入姓名");
        fillParty(sign);
        press(sign, R.id.submit);
        waitToast("签署成功");
        assertTrue(sign.isFinishing());
        // Party A's signature alone sets contractStatus to 2; party B's later one makes it 3.
        assertEquals("2", stored(d[1], "contractStatus"));
        String page = new String(fetch(server().baseUrl() + "ls/api/beet/export?id=" + d[1]), StandardCharsets.UTF_8);
        assertTrue(page.contains("甲方（委托人）：某某公司"));
        // The regex keeps only the src of the first img after 甲方签字, so the uploaded signature
        // image itself can be fetched.
        String signature = page.replaceAll("(?s).*甲方签字：<img[^>]*src=\"([^\"]+)\".*", "$1");
        assertTrue(signature.contains("/fileserver/"));
        // Bytes 1 to 3 of any PNG file are the ASCII letters PNG, so this checks that the drawn
        // signature was stored as a PNG image.
        assertEquals("PNG", new String(fetch(signature), 1, 3, StandardCharsets.US_ASCII));
    }

    @Test
    public void lawyerSignsAsPartyBWithTheAccountFieldsChecked() {
        Activity main = signIn(true);
        Party me = verify(me(), "丙律师", "1", "5", "北京市", "北京市", "东城区"), user = party(false);
        String[] d = deal(user, me, "3000", CHOSEN);
        // The user signs on the server first, so the lawyer's signature in this screen completes
        // the contract.
        sign(user, d[1], false);
        click(main, R.id.btm2_tv);
        tap(main, "已中标");
        waitText(main, d[2]);
        tap(main, "签署合同");
        Activity sign = next(SignActivity.class);
        assertEquals("乙方信息填写", text(sign, R.id.title1));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.lawyerView).getVisibility());
        shot(sign, "j48-sign-lawyer");
        drawSignature(sign);
        fillParty(sign);
        // With the party fields filled, the first missing lawyer field reported is the account
        // name. The whole account block is filled in after that.
        press(sign, R.id.submit);
        waitToast("请输入户名");
        type(sign, R.id.name2, "丙律师");
        type(sign, R.id.bankName, "工商银行");
        type(sign, R.id.bankAcc, "6222020000000000");
        type(sign, R.id.dailiMsg, "一审诉讼");
        type(sign, R.id.dailiPermission, "特别授权");
        press(sign, R.id.submit);
        waitToast("签署成功");
        // Both signatures must give contractStatus 3 and move the bid to status 1.
        assertEquals("3", stored(d[1], "contractStatus"));
        assertEquals("1", stored(d[1], "status"));
    }

    @Test
    public void contractsByStatusTheDetailsActionAndThePdf() throws Exception {
        Activity main = signIn(false);
        Party me = me(), law = lawyer("甲律师");
        // One case at each of two stages: the all page must list both, while the to-pay page must
        // leave out the chosen-only one.
        String[] toSign = deal(me, law, "1000", CHOSEN), toPay = deal(me, law, "3000", SIGNED);
        click(main, R.id.btm3_tv);
        click(main, R.id.allOrder);
        Activity list = next(MyContractActivity.class);
        waitPage(list, "订单编号：" + toPay[2]);
        assertTrue(texts(page(list)).contains("订单编号：" + toSign[2]));
        tap(list, "待付款");
        waitPage(list, "立即支付");
        assertFalse(texts(page(list)).contains("订单编号：" + toSign[2]));
        shot(list, "j46-contracts");
        tap(page(list), "订单编号：" + toPay[2]);
        Activity detail = next(OrderDetailActivity.class);
        waitText(detail, "待付款");
        assertEquals("立即支付", text(detail, R.id.sign));
        assertEquals("查看合同", text(detail, R.id.check));
        shot(detail, "j47-detail");
        press(detail, R.id.sign);
        Activity pay = next(PayActivity.class);
        // PayActivity receives the case id, toPay[0], under the orderNum extra, and shows the 3000
        // price.
        assertEquals(toPay[0], pay.getIntent().getStringExtra("orderNum"));
        assertEquals("￥3000.0", text(pay, R.id.lab1));
        back(pay, detail);

        // The storage permission is granted before the download is tapped, so the test does not
        // depend on a permission prompt.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        press(detail, R.id.check);
        Activity pdf = next(ContactPreviewActivity.class);
        assertTrue(pdf.getIntent().getStringExtra("url").endsWith("ls/api/beet/export?id=" + toPay[1]));
        shot(pdf, "j53-contract");
        tap(pdf, "合同下载");
        waitUntil("the download", () -> String.valueOf(toast()).startsWith("成功保存"));
        // The file is named after the bid id in FileUtil.SDPath. It is read as ISO-8859-1 so that
        // each byte maps to one character before the %PDF check.
        File file = new File(FileUtil.SDPath, toPay[1] + ".pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void contractsAreForMembersOnly() {
        // logIn skips buying membership, so the contracts list must hand off to the membership
        // screen and finish itself.
        Activity main = logIn(false);
        click(main, R.id.btm3_tv);
        click(main, R.id.allOrder);
        Activity list = next(MyContractActivity.class);
        next(ClubInfoActivity.class);
        assertTrue(list.isFinishing());
    }

    private static void drawSignature(Activity sign) {
        // Opening the pad must switch to landscape. The window is laid out again before the stroke
        // so the pad has a size to draw on.
        press(sign, R.id.signImg);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, sign.getRequestedOrientation());
        layout(sign.getWindow().getDecorView());
        stroke(sign.findViewById(R.id.signView));
        // Confirming must return to portrait and hide the signTv view.
        press(sign, R.id.signSure);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, sign.getRequestedOrientation());
        assertEquals(View.INVISIBLE, sign.findViewById(R.id.signTv).getVisibility());
    }

    private static void fillParty(Activity sign) {
        type(sign, R.id.part1Name, "某某公司");
        type(sign, R.id.part2Name, "李四");
        type(sign, R.id.idNum, "110101199001011234");
        type(sign, R.id.address, "北京市东城区");
        type(sign, R.id.phone, "13900000000");
    }
}
