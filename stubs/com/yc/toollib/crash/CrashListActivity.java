// Stand-in for yc toollib's crash list screen: the crash files written by CrashHandler, newest first; tapping one shows it.
package com.yc.toollib.crash;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CrashListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("崩溃日志");
        File[] files = CrashHandler.crashDir(getApplication()).listFiles();
        List<File> list = new ArrayList<>(files == null ? Collections.emptyList() : Arrays.asList(files));
        list.sort((a, b) -> b.getName().compareTo(a.getName()));
        List<String> names = new ArrayList<>();
        for (File f : list) names.add(f.getName());
        if (names.isEmpty()) names.add("暂无崩溃日志");
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= list.size()) return;
            String text;
            try {
                text = new String(Files.readAllBytes(list.get(position).toPath()), StandardCharsets.UTF_8);
            } catch (Exception e) {
                text = String.valueOf(e);
            }
            new AlertDialog.Builder(this).setTitle(list.get(position).getName()).setMessage(text)
                    .setPositiveButton(android.R.string.ok, null).show();
        });
        setContentView(listView);
    }
}
