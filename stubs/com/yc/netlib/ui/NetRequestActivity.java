// Stand-in for yc netlib NetRequestActivity: lists the requests recorded by NetworkTool, newest first.
package com.yc.netlib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yc.netlib.utils.NetworkTool;

import java.util.Collections;
import java.util.List;

public class NetRequestActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, NetRequestActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("网络请求记录");
        List<String> records = NetworkTool.getInstance().getRecords();
        Collections.reverse(records);
        if (records.isEmpty()) records.add("暂无网络请求");
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, records));
        setContentView(listView);
    }
}
