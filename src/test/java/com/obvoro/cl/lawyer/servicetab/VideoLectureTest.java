/*
 * Drives the video lecture screen from the service tab. It checks that known lectures are listed,
 * that a pull-up adds no second page, and that a search narrows the list to one row while an empty
 * search brings the list back. It then opens one lecture's detail and checks the play count and
 * video URL shown against the record the test server holds for that lecture's id. Last, it starts
 * playback.
 */
package com.obvoro.cl.lawyer.servicetab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoLectureActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.videodetial.VideoDetialActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.jzvd.Jzvd;

/** Job 30: video lectures listed and searched, a lecture's detail, and playing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoLectureTest {

    @Test
    public void lecturesAreListedSearchedAndOneIsShownAndPlayed() throws Exception {
        Activity main = Svc.serviceTab(false);
        VideoLectureActivity lectures = Svc.open(main, "视频课堂", VideoLectureActivity.class);
        RecyclerView list = lectures.findViewById(R.id.recyclerView);
        Svc.shows(lectures, "三分钟读懂劳动合同");
        Svc.shows(lectures, "交通事故后的五个步骤");
        // The rows are captured before the pull-up so the list after it can be compared entry for
        // entry.
        List<String> shown = Svc.rows(list);
        AppRun.pullUp(lectures.findViewById(R.id.refreshLayout)); // no second page: the lectures stay
        assertEquals(shown, Svc.rows(list));
        AppRun.type(lectures, R.id.etSearch, "交通");
        AppRun.click(lectures, R.id.tvSearch);
        // Each row reads as lecturer and title joined by a bar, so the search must leave exactly
        // the one matching lecture.
        AppRun.waitUntil("one lecture", () -> Svc.rows(list).equals(java.util.Collections.singletonList("平台讲师|交通事故后的五个步骤")));
        AppRun.type(lectures, R.id.etSearch, "");
        AppRun.click(lectures, R.id.tvSearch);
        Svc.shows(lectures, "三分钟读懂劳动合同");

        VideoDetialActivity detail = Svc.open(lectures, "三分钟读懂劳动合同", VideoDetialActivity.class);
        String id = detail.getIntent().getStringExtra("getId");
        // The detail screen receives the id as a string extra, and it is parsed to a long to look
        // up the stored record on the test server.
        JSONObject stored = new JSONObject(AppRun.server().record(Long.parseLong(id)));
        Svc.shows(detail, stored.getLong("playNum") + "次播放");
        Svc.shows(detail, "平台讲师");
        Jzvd player = detail.findViewById(R.id.videoView);
        // The player must be set up with the same URL as the stored record's video field.
        assertEquals(stored.getString("video"), player.jzDataSource.getCurrentUrl());

        player.findViewById(cn.jzvd.R.id.start).performClick();
        // on a mobile network the player asks first; the user goes on
        ((AlertDialog) AppRun.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Svc.decode(player);
        // the player's progress timer shows the length
        AppRun.waitUntil("the length 00:02", () -> "00:02".equals(player.totalTimeTextView.getText().toString()));
        AppRun.screenshot(detail, "video-playing");
    }
}
