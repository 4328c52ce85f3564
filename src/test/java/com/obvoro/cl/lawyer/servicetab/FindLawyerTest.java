/*
 * Sets up lawyers through server calls with different case fields, years of practice, regions and
 * ratings, plus one account that never passes verification. It then works the precise lawyer
 * search screen: the default listing, a year-range filter, two orderings, a case-type and location
 * filter, and a search by name, ending on the found lawyer's page. After each step, Svc.listed
 * waits until the list's first row texts match the expected names exactly and in order.
 */
package com.obvoro.cl.lawyer.servicetab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.home.homepage.AskActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.LawyerDetialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 29: find a lawyer precisely: filters, ranking, search by name, and the rule that only verified lawyers are found. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FindLawyerTest {

    @Test
    public void filtersRankingAndNameSearchFindTheLawyerAndOpenHisPage() {
        // 37 and 38 years of practice: of the run's other lawyers only 东方红, added later, falls in that range. Each request
        // the screen makes shows other rows than the one before it, so each step waits for its own answer (the app does not
        // drop an older answer that comes in late)
        Svc.Account near = Svc.lawyer("欧阳明", "1", "37", "北京市", "北京市", "东城区", "116.40", "39.91");
        // The two ratings differ, and the two orderings chosen later put these two lawyers in
        // opposite orders.
        Svc.rate(near, "3", "还行");
        Svc.Account far = Svc.lawyer("司马青", "2", "38", "上海市", "上海市", "黄浦区", "121.47", "31.23");
        Svc.rate(far, "5", "很好");
        Svc.Account unverified = Svc.account(true);
        // This account gets a name and 37 years but no verification, so it falls in the year range
        // yet never appears; the name search for it below finds no rows.
        unverified.post("ls/api/user/updateuser", "id", unverified.id, "realName", "上官未审", "practiceNum", "37");

        Activity main = Svc.serviceTab(false);
        AskActivity ask = Svc.open(main, "精准找律师", AskActivity.class);
        RecyclerView list = ask.mRootView.recyclerView;
        Svc.listed(list, "司马青", "欧阳明");
        // Added after the screen has loaded, this lawyer shows up only once selectCB makes the
        // screen ask again, and then as the third row.
        Svc.lawyer("东方白", "1", "36", "广东省", "广州市", "天河区", "113.33", "23.13");
        AppRun.click(ask, R.id.selectCB);
        Svc.listed(list, "司马青", "欧阳明", "东方白");
        AppRun.type(ask, R.id.minYearEt, "37");
        AppRun.type(ask, R.id.maxYearEt, "38");
        ask.mRootView.selectView.sure.performClick();
        // With the range 37 to 38, the lawyer with 36 years drops out.
        Svc.listed(list, "司马青", "欧阳明");
        AppRun.click(ask, R.id.priceCondition2);
        Svc.listed(list, "欧阳明", "司马青");
        AppRun.click(ask, R.id.priceCondition3);
        Svc.listed(list, "司马青", "欧阳明");

        Svc.lawyer("东方红", "2", "37", "上海市", "上海市", "浦东新区", "121.54", "31.22");
        AppRun.click(ask, R.id.selectCB);
        Svc.listed(list, "司马青", "欧阳明", "东方红");
        // The case-type row and the location picker's default choice, read back from
        // chooseLocation, narrow the list to the one lawyer in that field and district.
        Svc.tapRow(ask.mRootView.selectView.recyclerView, "婚姻家庭");
        ask.mRootView.selectView.chooseLocation.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Svc.find(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市北京市东城区", ask.mRootView.selectView.chooseLocation.getText().toString());
        ask.mRootView.selectView.sure.performClick();
        Svc.listed(list, "欧阳明");
        AppRun.screenshot(ask, "find-lawyer-filtered");

        AppRun.click(ask, R.id.search);
        // Searching with the key empty gives a toast instead of results.
        assertEquals("请输入律师姓名", AppRun.toast());
        AppRun.type(ask, R.id.editKey, "上官未审");
        AppRun.click(ask, R.id.search);
        Svc.listed(list);
        // A name that matches no verified lawyer leaves the list empty and shows the empty view.
        assertEquals(View.VISIBLE, ask.findViewById(R.id.tvEmpty).getVisibility());
        AppRun.type(ask, R.id.editKey, "欧阳明");
        AppRun.click(ask, R.id.search);
        Svc.listed(list, "欧阳明");
        // a second search with another found lawyer shows its own row, and that row opens that lawyer
        AppRun.type(ask, R.id.editKey, "司马青");
        AppRun.click(ask, R.id.search);
        Svc.listed(list, "司马青");
        AppRun.screenshot(ask, "find-lawyer-by-name");
        LawyerDetialActivity page = Svc.open(ask, "司马青", LawyerDetialActivity.class);
        Svc.shows(page, "司马青律师事务所");
        // The page opened from the row is for the account whose id Svc.lawyer returned.
        assertEquals(far.id, page.getLawyerId());
    }
}
