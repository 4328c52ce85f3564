/*
 * Lets the user pick files under a storage root and returns their absolute paths as a string list
 * in the result Intent. onCreate reads the limit, the wanted extensions and the sort order from
 * the Intent. open then lists a directory into files and rebuilds crumbs from root down, and the
 * two adapters draw those lists and send taps back to open or onFileClick. selected keeps the
 * ticked paths across directories, and finishWithResult hands it back. The storage popup can
 * replace root, so back navigation and the first crumb follow the volume picked there.
 */
package com.obvoro.cl.lawyer.fileselectorlib;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.databinding.ActivitySelectFileBinding;
import com.obvoro.cl.lawyer.databinding.BreadItemBinding;
import com.obvoro.cl.lawyer.databinding.ItemFileListBinding;
import com.obvoro.cl.lawyer.databinding.ItemSelectSdcardBinding;
import com.obvoro.cl.lawyer.databinding.PopSelectSdcardBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Browses a storage root: folders open on tap, files of the wanted types are ticked. With a
 * maximum of one file a tap returns at once; otherwise the title bar's right text returns the
 * ticked files.
 */
public class FileSelectorActivity extends AppCompatActivity {
    private ActivitySelectFileBinding b;
    /**
     * Upper bound on ticked files, 1 unless the Intent says otherwise. A value of 1 switches to
     * tap-to-return, and 0 or less lets nothing be ticked.
     */
    private int maxCount;
    /**
     * Extensions without the dot, matched against the lowercased extension, so they must be given
     * in lowercase: "pdf" matches Report.PDF, while "PDF" matches nothing. An empty list accepts
     * every file.
     */
    private List<String> fileTypes;
    /**
     * 0 sorts by name, ignoring case; any other value sorts newest first.
     */
    private int sortType;
    /**
     * Top of navigation: back stops here, and it is always crumb 0.
     */
    private File root;
    /**
     * The directory being listed; only open changes it.
     */
    private File current;
    /**
     * Visible entries of current, directories first; rebuilt by every open.
     */
    private final List<File> files = new ArrayList<>();
    /**
     * Path from root at index 0 down to current at the end.
     */
    private final List<File> crumbs = new ArrayList<>();
    /**
     * Absolute paths in the order they were ticked; kept across directory changes and passed back
     * as is.
     */
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivitySelectFileBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        maxCount = getIntent().getIntExtra(FileSelector.EXTRA_MAX_COUNT, 1);
        String[] types = getIntent().getStringArrayExtra(FileSelector.EXTRA_FILE_TYPES);
        fileTypes = types == null ? new ArrayList<>() : Arrays.asList(types);
        sortType = getIntent().getIntExtra(FileSelector.EXTRA_SORT_TYPE, 0);
        b.abc.getTitleTextView().setText("选择文件");
        // The right title text returns the selection even when nothing is ticked, which gives
        // RESULT_OK with an empty list.
        b.abc.getRightTextView().setOnClickListener(v -> finishWithResult());
        b.rcvFileList.setLayoutManager(new LinearLayoutManager(this));
        b.rcvFileList.setAdapter(new FileAdapter());
        b.breadcrumbsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        b.breadcrumbsView.setAdapter(new CrumbAdapter());
        b.imbSelectSdcard.setOnClickListener(this::showStorages);
        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    private void open(File dir) {
        current = dir;
        files.clear();
        // listFiles gives null for a directory that cannot be read; the list then shows empty
        // instead of failing.
        File[] list = dir.listFiles();
        if (list != null) {
            for (File f : list) {
                // Hidden entries are dropped, and directories are kept whatever the type filter
                // says, so every folder can still be entered.
                if (!f.isHidden() && (f.isDirectory() || wanted(f))) files.add(f);
            }
        }
        Comparator<File> order = sortType == 0
                ? Comparator.comparing(f -> f.getName().toLowerCase(Locale.ROOT))
                : Comparator.comparingLong(File::lastModified).reversed();
        // false orders before true, so !isDirectory puts directories first, and order sorts within
        // each group. With name sort, [b.txt, A, a.pdf, c] becomes [A, c, a.pdf, b.txt].
        files.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(order));
        crumbs.clear();
        // Walks up from dir, inserting each step at the front, and stops once root is added. Root
        // /storage/emulated/0 and dir .../Download/x give [root, Download, x]. A dir outside root
        // walks up to the filesystem top.
        for (File f = dir; f != null; f = f.getParentFile()) {
            crumbs.add(0, f);
            if (f.equals(root)) break;
        }
        b.rcvFileList.getAdapter().notifyDataSetChanged();
        b.breadcrumbsView.getAdapter().notifyDataSetChanged();
        // Keeps the deepest crumb in view when the path is wider than the screen.
        b.breadcrumbsView.scrollToPosition(crumbs.size() - 1);
        updateCount();
    }

    /**
     * The last dot decides, so a.tar.gz has extension gz. A name without a dot never passes a
     * non-empty type list.
     */
    private boolean wanted(File f) {
        if (fileTypes.isEmpty()) return true;
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 && fileTypes.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private int indexOf(File f) {
        // Paths are compared as strings, so a file counts as ticked only under the exact absolute
        // path it was ticked with.
        return selected.indexOf(f.getAbsolutePath());
    }

    private void onFileClick(File f, int position) {
        if (f.isDirectory()) {
            open(f);
            return;
        }
        int i = indexOf(f);
        // Unticking is checked first, so a ticked file can be cleared even when the limit is
        // reached.
        if (i >= 0) {
            selected.remove(i);
        } else if (maxCount == 1) {
            selected.add(f.getAbsolutePath());
            finishWithResult();
            return;
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "个文件", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(f.getAbsolutePath());
        }
        // Only the tapped row is redrawn to flip its checkbox; the title count follows.
        b.rcvFileList.getAdapter().notifyItemChanged(position);
        updateCount();
    }

    private void updateCount() {
        // Shows ticked over limit: 2 ticked out of 5 reads 确定(2/5).
        b.abc.getRightTextView().setText("确定(" + selected.size() + "/" + maxCount + ")");
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(FileSelector.EXTRA_RESULT_SELECTION, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The storage roots: the shared storage and any removable card holding this app's files.
     */
    private void showStorages(View anchor) {
        // Shared storage goes first, so it is always entry 0, the one the popup labels as
        // internal.
        List<File> roots = new ArrayList<>();
        roots.add(Environment.getExternalStorageDirectory());
        // getExternalFilesDirs gives one app directory per volume, with null for a volume that is
        // not available right now.
        for (File f : getExternalFilesDirs(null)) {
            if (f == null) continue;
            String path = f.getAbsolutePath();
            // Cutting at /Android/data/ turns an app directory into its volume root:
            // /storage/1A2B-3C4D/Android/data/pkg/files gives /storage/1A2B-3C4D. A root equal to
            // entry 0 is skipped by contains(), since File equality compares paths.
            int cut = path.indexOf("/Android/data/");
            // cut > 0 also rejects a path that starts with the marker; without the marker the
            // directory itself is used.
            File r = cut > 0 ? new File(path.substring(0, cut)) : f;
            if (!roots.contains(r)) roots.add(r);
        }
        PopSelectSdcardBinding pop = PopSelectSdcardBinding.inflate(getLayoutInflater());
        PopupWindow window = new PopupWindow(pop.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.rcvPopSelectSdcard.setLayoutManager(new LinearLayoutManager(this));
        pop.rcvPopSelectSdcard.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(ItemSelectSdcardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                File r = roots.get(position);
                // Entries after 0 are labelled with their volume folder name.
                ItemSelectSdcardBinding.bind(holder.itemView).tvItemSelectSdcard.setText(position == 0 ? "内部存储" : "SD卡 " + r.getName());
                holder.itemView.setOnClickListener(v -> {
                    window.dismiss();
                    // Picking a volume replaces root, so back navigation and the crumbs now stop
                    // at it. Paths already ticked on the old volume stay selected.
                    root = r;
                    open(r);
                });
            }

            @Override
            public int getItemCount() {
                return roots.size();
            }
        });
        window.showAsDropDown(anchor);
    }

    @Override
    public void onBackPressed() {
        // Back climbs one level at a time until root, then leaves the normal way, without setting
        // a result.
        if (!current.equals(root) && current.getParentFile() != null) {
            open(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A bare holder; each adapter rebinds its views through the binding's bind on the item view.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    private class FileAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemFileListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ItemFileListBinding item = ItemFileListBinding.bind(holder.itemView);
            File f = files.get(position);
            item.tvItemFileList.setText(f.getName());
            if (f.isDirectory()) {
                // Counts every child, hidden ones and any type included; an unreadable folder
                // (null) shows 0.
                String[] children = f.list();
                item.tvItemFileListDesc.setText((children == null ? 0 : children.length) + "项");
            } else {
                // Files show their size in the locale's units and their last change time.
                item.tvItemFileListDesc.setText(Formatter.formatFileSize(FileSelectorActivity.this, f.length())
                        + "  " + DateFormat.format("yyyy-MM-dd HH:mm", f.lastModified()));
            }
            item.checkboxItemFileList.setVisibility(f.isDirectory() ? View.GONE : View.VISIBLE);
            item.checkboxItemFileList.setChecked(indexOf(f) >= 0);
            // Not clickable, so the tap reaches the row listener and goes through the limit checks
            // in onFileClick.
            item.checkboxItemFileList.setClickable(false);
            item.ivItemFileSelectRight.setVisibility(f.isDirectory() ? View.VISIBLE : View.GONE);
            // The position is read when the tap happens, so it matches the row's current place
            // even if rows moved since binding.
            holder.itemView.setOnClickListener(v -> onFileClick(f, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }

    private class CrumbAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(BreadItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            BreadItemBinding item = BreadItemBinding.bind(holder.itemView);
            File f = crumbs.get(position);
            // Crumb 0 always shows the fixed root label instead of the folder name.
            item.btnBread.setText(position == 0 ? "根目录" : f.getName());
            // The separator icon is hidden after the last crumb.
            item.imbBread.setVisibility(position == crumbs.size() - 1 ? View.GONE : View.VISIBLE);
            // Tapping a crumb reopens that directory; tapping the last one reloads it.
            item.btnBread.setOnClickListener(v -> open(f));
        }

        @Override
        public int getItemCount() {
            return crumbs.size();
        }
    }
}
