/* Stand-in for LFilePicker (com.leon.lfilepickerlibrary): the picker screen. It lists the folders
 * and the files that pass the extension filter of a folder (external storage first); a folder
 * opens, 上一级 goes up; in multi mode files are ticked (up to the maximum) and 选中 returns their
 * paths in Constant.RESULT_INFO, otherwise a tapped file is returned at once. */
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.lfilepickerlibrary.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LFilePickerActivity extends Activity {
    public static final String EXTRA_TITLE = "lfile_title";
    public static final String EXTRA_BACKGROUND = "lfile_background";
    public static final String EXTRA_MULTI = "lfile_multi";
    public static final String EXTRA_MAX_NUM = "lfile_max_num";
    public static final String EXTRA_NOT_FOUND = "lfile_not_found";
    public static final String EXTRA_FILTER = "lfile_filter";

    private final List<File> files = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private ArrayAdapter<File> adapter;
    private TextView pathView;
    private Button submit;
    private File folder;
    private boolean multi;
    private int maxNum;
    private String[] filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        multi = intent.getBooleanExtra(EXTRA_MULTI, true);
        maxNum = intent.getIntExtra(EXTRA_MAX_NUM, Integer.MAX_VALUE);
        filter = intent.getStringArrayExtra(EXTRA_FILTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        String background = intent.getStringExtra(EXTRA_BACKGROUND);
        titleBar.setBackgroundColor(background != null ? Color.parseColor(background) : 0xFF476DC8);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(0xFFFFFFFF);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.addView(back);
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra(EXTRA_TITLE));
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(18);
        titleBar.addView(title);
        root.addView(titleBar);

        LinearLayout pathBar = new LinearLayout(this);
        pathBar.setGravity(Gravity.CENTER_VERTICAL);
        pathView = new TextView(this);
        pathView.setPadding(pad, 0, pad, 0);
        pathBar.addView(pathView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button up = new Button(this);
        up.setText("上一级");
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folder.getParentFile() != null) {
                    open(folder.getParentFile());
                }
            }
        });
        pathBar.addView(up);
        root.addView(pathBar);

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<File>(this, android.R.layout.simple_list_item_multiple_choice, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
                File file = files.get(position);
                view.setText(file.isDirectory() ? file.getName() + "/" : file.getName());
                view.setCheckMarkDrawable(multi && file.isFile() ? android.R.drawable.checkbox_off_background : 0);
                if (multi && file.isFile() && selected.contains(file.getAbsolutePath())) {
                    view.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
                }
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onFileClick(files.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        submit = new Button(this);
        submit.setVisibility(multi ? View.VISIBLE : View.GONE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    String notFound = getIntent().getStringExtra(EXTRA_NOT_FOUND);
                    Toast.makeText(LFilePickerActivity.this, notFound != null ? notFound : "至少选择一个文件", Toast.LENGTH_SHORT).show();
                } else {
                    finishWith(selected);
                }
            }
        });
        root.addView(submit);
        setContentView(root);
        open(Environment.getExternalStorageDirectory());
    }

    private void onFileClick(File file) {
        if (file.isDirectory()) {
            open(file);
        } else if (!multi) {
            finishWith(new ArrayList<>(Collections.singletonList(file.getAbsolutePath())));
        } else if (selected.contains(file.getAbsolutePath())) {
            selected.remove(file.getAbsolutePath());
        } else if (selected.size() >= maxNum) {
            Toast.makeText(this, "最多只能选择" + maxNum + "个", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(file.getAbsolutePath());
        }
        showSelected();
    }

    private void finishWith(ArrayList<String> paths) {
        Intent result = new Intent();
        result.putStringArrayListExtra(Constant.RESULT_INFO, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    private boolean passes(File file) {
        if (file.getName().startsWith(".")) {
            return false;
        }
        if (file.isDirectory() || filter == null || filter.length == 0) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        String extension = name.substring(name.lastIndexOf('.') + 1);
        return Arrays.asList(filter).contains(extension);
    }

    private void open(File dir) {
        folder = dir;
        pathView.setText(dir.getAbsolutePath());
        files.clear();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (passes(child)) {
                    files.add(child);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        adapter.notifyDataSetChanged();
        showSelected();
    }

    private void showSelected() {
        submit.setText("选中(" + selected.size() + ")");
        adapter.notifyDataSetChanged();
    }
}
