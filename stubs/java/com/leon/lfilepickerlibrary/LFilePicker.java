/* Stand-in for LFilePicker (com.leon.lfilepickerlibrary): collects the picker's settings and starts
 * LFilePickerActivity for a result; the icon settings are not used. */
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {
    private Activity activity;
    private String title = "文件选择";
    private String backgroundColor;
    private int requestCode;
    private boolean mutilyMode = true;
    private int maxNum = Integer.MAX_VALUE;
    private String notFoundBooks;
    private String[] fileFilter;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * The icon style is ignored in this stub, unlike LFilePicker, which uses it to choose the
     * list's file and folder icons.
     */
    public LFilePicker withIconStyle(int iconStyle) {
        return this;
    }

    /**
     * The back icon is ignored too, unlike LFilePicker, which uses it to choose the title bar's
     * back arrow.
     */
    public LFilePicker withBackIcon(int backIcon) {
        return this;
    }

    public LFilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    public LFilePicker withBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withMutilyMode(boolean mutilyMode) {
        this.mutilyMode = mutilyMode;
        return this;
    }

    public LFilePicker withMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public LFilePicker withNotFoundBooks(String notFoundBooks) {
        this.notFoundBooks = notFoundBooks;
        return this;
    }

    public LFilePicker withFileFilter(String[] fileFilter) {
        this.fileFilter = fileFilter;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_TITLE, title);
        intent.putExtra(LFilePickerActivity.EXTRA_BACKGROUND, backgroundColor);
        intent.putExtra(LFilePickerActivity.EXTRA_MULTI, mutilyMode);
        intent.putExtra(LFilePickerActivity.EXTRA_MAX_NUM, maxNum);
        intent.putExtra(LFilePickerActivity.EXTRA_NOT_FOUND, notFoundBooks);
        intent.putExtra(LFilePickerActivity.EXTRA_FILTER, fileFilter);
        activity.startActivityForResult(intent, requestCode);
    }
}
