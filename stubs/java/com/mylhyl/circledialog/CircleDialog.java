/* Stand-in for CircleDialog (com.mylhyl.circledialog): a list of items with a 取消 row below, in
 * rounded white cards; a tapped item goes to the listener and closes the dialog. */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

public class CircleDialog {
    public static class Builder {
        private final FragmentActivity activity;
        private final DialogParams params = new DialogParams();
        private ConfigDialog configDialog;
        private String[] items = new String[0];
        private AdapterView.OnItemClickListener listener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public Builder setWidth(float width) {
            params.width = width;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            this.configDialog = configDialog;
            return this;
        }

        public Builder setItems(String[] items, AdapterView.OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public Dialog show() {
            if (configDialog != null) {
                configDialog.onConfig(params);
            }
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int gap = (int) (10 * activity.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(0, gap, 0, gap);
            ListView list = new ListView(activity);
            list.setBackground(card(activity));
            list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setGravity(Gravity.CENTER);
                    view.setTextColor(0xFF007AFF);
                    return view;
                }
            });
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemClick(parent, view, position, id);
                    }
                }
            });
            root.addView(list);
            // This stub always adds the 取消 row; in CircleDialog a cancel button appears only when
            // one is set with setNegative.
            TextView cancel = new TextView(activity);
            cancel.setText("取消");
            cancel.setGravity(Gravity.CENTER);
            cancel.setTextColor(0xFF007AFF);
            cancel.setPadding(gap, gap, gap, gap);
            cancel.setBackground(card(activity));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelParams.topMargin = gap;
            root.addView(cancel, cancelParams);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(params.gravity);
            window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * params.width), ViewGroup.LayoutParams.WRAP_CONTENT);
            if (params.animStyle != 0) {
                window.setWindowAnimations(params.animStyle);
            }
            dialog.show();
            return dialog;
        }

        private static GradientDrawable card(Context context) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(0xFFFFFFFF);
            card.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
            return card;
        }
    }
}
