/*
 * A blank pass-through activity: whatever view is set on it is replaced by an empty TextView, and
 * each time it resumes it asks the XUM singleton to start a video or voice call and then finishes
 * itself.
 */
package io.abot.talking.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.abot.talking.XUM;

public class EmptyActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(new TextView(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        XUM.getInstance().startVideoOrVoice();
        finish();
    }
}
