/* Stand-in for FlycoDialog (com.flyco.dialog): a dialog with a title and a list of DialogMenuItem
 * names; a tap on a row goes to the OnOperItemClickL. The show animation plays on the content;
 * dismiss closes at once. */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;
import java.util.List;

public class NormalListDialog extends Dialog {
    private final LinearLayout content;
    private final TextView titleView;
    private float itemTextSize = 15;
    private BaseAnimatorSet showAnim;
    private OnOperItemClickL onOperItemClickL;

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> items) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 12);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(context);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF333333);
        titleView.setBackgroundColor(0xFFEEEEEE);
        titleView.setText("提示");
        content.addView(titleView);
        List<String> names = new ArrayList<>();
        // Only each item's name reaches the list; FlycoDialog also shows mResId as an icon beside
        // the name when it is not zero.
        for (DialogMenuItem item : items) {
            names.add(item.mOperName);
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(itemTextSize);
                view.setTextColor(0xFF303030);
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        content.addView(listView);
        setContentView(content);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public NormalListDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalListDialog titleTextSize_SP(float size) {
        titleView.setTextSize(size);
        return this;
    }

    public NormalListDialog titleTextColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public NormalListDialog titleBgColor(int color) {
        titleView.setBackgroundColor(color);
        return this;
    }

    public NormalListDialog itemTextSize(float size) {
        itemTextSize = size;
        return this;
    }

    public NormalListDialog showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    /**
     * The animation passed in is dropped here, whereas FlycoDialog keeps it and plays it on the
     * content before the dialog closes.
     */
    public NormalListDialog dismissAnim(BaseAnimatorSet dismissAnim) {
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    @Override
    public void show() {
        super.show();
        if (showAnim != null) {
            showAnim.playOn(content);
        }
    }
}
