/*
 * Bottom-anchored dialog that lets the user drill down through a hierarchy of region codes, one
 * list level at a time. Tapping a row stores its climecode as pid, uses the code's length to fill
 * one header TextView and clear the deeper ones, then requestAddress fetches that code's children
 * through FinalOkGo. When a reply has no children, the selection is final: the address text is
 * composed from the headers and posted as a sticky AddressBean on EventBus, and the dialog closes.
 * The confirm button posts the address built so far. Clicking a header reloads its level, using
 * the code tagged on the next header and a saved row index.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdressDialog extends Dialog implements MessageResponse{
    /**
     * Code sent as climeCode on the next request; it starts at "1" and is overwritten by every row
     * tap and header click.
     */
    private String pid = "1";
    /**
     * Set only when a row with a 9-character code is tapped.
     */
    private String pid1;
    /**
     * After each reply, requestAddress resets this to 1000; a header click replaces it with a
     * saved row index just before reloading.
     */
    private int position = 1000;//默认是1000,点回退直接从标志位确定验证
    private ListView listView;
    private Context context;
    private List<ShiBeen.DataBean> list;
    private Drawable drawable;
    private QuickAdapter<ShiBeen.DataBean> quhBeanQuickAdapter;
    /**
     * There is one shared instance. For the same context, getInstance returns it and ignores any
     * new list or pid1; a different context gets a new instance.
     */
    private static volatile AdressDialog dialog; // 静态对象引用

    private TextView country;
    private TextView sheng;
    private TextView shi;
    private TextView qu;
    private TextView jiedao;
    private TextView shequ;
    private String address;//地址
    /**
     * Gets one Tag for each row bind in convert, so its size follows the number of binds, not the
     * list length.
     */
    private List<Tag> taglist;
    /**
     * Row index last tapped at each code length (2, 4, 6, 9, 12); the header clicks read index1 to
     * index4 back as the scroll target.
     */
    private int index1;
    private int index2;
    private int index3;
    private int index4;
    private int index5;

    private FinalOkGo finalOkGo ;

    public static AdressDialog getInstance(
            Context context, List<ShiBeen.DataBean> list,String pid1 ) {


        // Double-checked locking: the volatile field lets this unsynchronized check see a fully
        // built instance, and the inner check stops two threads from each creating a dialog.
        if (dialog == null || dialog.context != context) {
            synchronized (AdressDialog.class) {
                if (dialog == null || dialog.context != context) {
                    dialog = new AdressDialog(context, list,pid1);
                }
            }
        }
        return dialog;
    }

    private AdressDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Registers this dialog with FinalOkGo as a response listener; the list given here becomes the
     * adapter's backing data in onCreate.
     */
    private AdressDialog(Context context,List<ShiBeen.DataBean> list,String pid) {

        super(context, R.style.CustomDialog);
        if (finalOkGo ==null){

            finalOkGo = new FinalOkGo(context);
        }
        finalOkGo.addResponseListener(this);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_selected);
        listView = (ListView) findViewById(R.id.listview);
        ImageView  sure_dialog  = (ImageView) findViewById(R.id.sure_dialog);
        ImageView  clean  = (ImageView) findViewById(R.id.clean);

        country = (TextView)findViewById(R.id.country);
        sheng = (TextView)findViewById(R.id.sheng);
        shi = (TextView)findViewById(R.id.shi);
        qu = (TextView)findViewById(R.id.qu);
        jiedao = (TextView)findViewById(R.id.jiedao);
        shequ = (TextView)findViewById(R.id.shequ);
        // The header starts from the name saved under climeName_DoctorSigin, which the confirm
        // button overwrites, so the dialog reopens showing the last confirmed address.
        String climeName = ProjectNameApp.getInstance().getAppConfig().getString("climeName_DoctorSigin","");
        sheng.setText(climeName);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        final Display display = window.getWindowManager().getDefaultDisplay();
        // Anchors the window to the bottom edge at the full display width.
        WindowManager.LayoutParams params =  window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = display.getWidth() ;
        window.setAttributes(params);
        taglist = new ArrayList<>();
        // Each bound row shows its climename and adds a Tag holding the row position.
        quhBeanQuickAdapter = new QuickAdapter<ShiBeen.DataBean>(context,R.layout.address_item,list) {

            @Override
            protected void convert(final BaseAdapterHelper helper, ShiBeen.DataBean dataQuhBean) {
                helper.setText(R.id.customdialog_tv_text,dataQuhBean.getClimename());
                Tag tag = new Tag(helper.getPosition(), false) ;
                taglist.add(tag);
            }
        };
        listView.setAdapter(quhBeanQuickAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ShiBeen.DataBean dataBean = quhBeanQuickAdapter.getItem(position);
                // The tapped row's code becomes both the field pid and the saved "pid" config
                // entry, so the confirm button and the next request see the same value.
                pid = dataBean.getClimecode();
                ProjectNameApp.getInstance().getAppConfig().setString("pid", pid);
                // The code's length picks the header. For example, a 6-character code writes its
                // name to qu, stores index3, tags jiedao with the code and blanks jiedao and
                // shequ. A 2-character code writes no name. Any other length changes no header but
                // still triggers a request.
                switch (pid.length()){

                    case 2:
                        index1=position;
                        shi.setTag(pid);
                        shi.setText("");
                        qu.setText("");
                        jiedao.setText("");
                        shequ.setText("");
                        break;
                    case 4:
                        shi.setText(dataBean.getClimename());
                        index2=position;
                        qu.setTag(pid);
                        qu.setText("");
                        jiedao.setText("");
                        shequ.setText("");
                        break;
                    case 6:
                        qu.setText(dataBean.getClimename());
                        index3=position;
                        jiedao.setTag(pid);
                        jiedao.setText("");
                        shequ.setText("");
                        break;
                    case 9:
                        jiedao.setText(dataBean.getClimename());
                        pid1=dataBean.getClimecode();
                        index4=position;
                        shequ.setTag(pid);
                        shequ.setText("");
                        break;
                    case 12:
                        shequ.setText(dataBean.getClimename());
                        index5=position;
                        break;


                }
                // Fetches the tapped code's children; if there are none, requestAddress finishes
                // the selection and closes the dialog.
                requestAddress();


            }
        });

        sure_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String savedPid = ProjectNameApp.getInstance().getAppConfig().getString("pid","");
                if(savedPid == null){
                    //如果pid被软件删除
                    pid = "14";
                    ProjectNameApp.getInstance().getAppConfig().setString("pid", savedPid);
                }else{
                    //如果pid没被软件删除
                    ProjectNameApp.getInstance().getAppConfig().setString("pid", pid);
                }
                // Builds the address from the headers down to the level that matches pid's length.
                // For example, a 9-character pid with headers "A", "B" and "C" gives "ABC" and
                // saves "C" as DangQianYiJi_name.
                switch (pid.length()){

                    case 2:
                        address = "山西省";
                        shi.setText("");
                        qu.setText("");
                        jiedao.setText("");
                        shequ.setText("");
                        break;
                    case 4:
                        qu.setText("");
                        jiedao.setText("");
                        shequ.setText("");
                        address = shi.getText().toString();
                        break;
                    case 6:
                        jiedao.setText("");
                        shequ.setText("");
                        address = shi.getText().toString()+qu.getText().toString();
                        ProjectNameApp.getInstance().getAppConfig().setString("DangQianYiJi_name",qu.getText().toString());
                        break;
                    case 9:
                        shequ.setText("");
                        address = shi.getText().toString()+qu.getText().toString()+jiedao.getText().toString();
                        ProjectNameApp.getInstance().getAppConfig().setString("DangQianYiJi_name",jiedao.getText().toString());
                        break;
                    case 12:
                        address = shi.getText().toString()+qu.getText().toString()+jiedao.getText().toString()+shequ.getText().toString();
                        ProjectNameApp.getInstance().getAppConfig().setString("DangQianYiJi_name",shequ.getText().toString());
                        break;
                    default:
                        address = "";
                        break;
                }

                // An empty address, from a pid length outside 2/4/6/9/12, re-posts the previously
                // saved name with flag 1. Otherwise the new address is saved and posted with flag
                // 0. postSticky keeps the event for subscribers that register later.
                if(address.equals("")){
                    String climeName = ProjectNameApp.getInstance().getAppConfig().getString("climeName_DoctorSigin","");

                    EventBus.getDefault().postSticky(new AddressBean(climeName,pid,1));
                }else{
                    ProjectNameApp.getInstance().getAppConfig().setString("climeName_DoctorSigin",address);
                    EventBus.getDefault().postSticky(new AddressBean(address,pid,0));

                }

                dismiss();

            }
        });

        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //能跳到最终的
        sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cicode = (String)shi.getTag();
                // Resets pid to the fixed root code, clears every lower header and reloads with
                // index1 as the scroll target.
                pid = "14";
                ProjectNameApp.getInstance().getAppConfig().setString("pid",pid);
                sheng.setText("山西省");

                shi.setText("");
                qu.setText("");
                jiedao.setText("");
                shequ.setText("");
                position = index1;
                requestAddress();
            }
        });

        shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // qu's tag is set only after a 4-character code has been tapped; without it there
                // is nothing to reload, so the click is ignored.
                if (qu.getTag() == null) {
                    return;
                }
                // Requests the children of the code tagged on qu, which relists the level shown
                // under shi, and scrolls back to index2.
                pid = (String)qu.getTag();
                qu.setText("");
                jiedao.setText("");
                shequ.setText("");
                position = index2;
                requestAddress();
            }
        });

        qu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern one level down: the reload needs jiedao's tag, which a 6-character
                // code sets.
                if (jiedao.getTag() == null) {
                    return;
                }
                pid = (String)jiedao.getTag();
                jiedao.setText("");
                shequ.setText("");
                position = index3;
                requestAddress();
            }
        });
        jiedao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs shequ's tag, which is set only by a 9-character code.
                if (shequ.getTag() == null) {
                    return;
                }
                pid = (String)shequ.getTag();
                shequ.setText("");
                position = index4;
                requestAddress();
            }
        });
    }




    @Override
    public void OnMessageResponse(String url, String jsonData) {

    }


    private void requestAddress() {
        HashMap<String, Object> map = new HashMap<>();

        // Sends a GET request with the current pid as "climeCode". The reply lists that code's
        // child regions.
        map.put("climeCode", pid);
        OkBase mOkBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://gov-portal.example/rest/wggl/rkzf/xxcj/getSubClime").setParams(map).build();
        finalOkGo.request(mOkBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen quhBean) {
                // An empty data list means the code has no children. The address is composed from
                // all four headers, shequ's text is saved, the event is posted with flag 0 and the
                // dialog closes.
                if (quhBean.getData().size()==0){
                    address = shi.getText().toString() + qu.getText().toString() + jiedao.getText().toString() + shequ.getText().toString();

                    ProjectNameApp.getInstance().getAppConfig().setString("DangQianYiJi_name", shequ.getText().toString());

                    EventBus.getDefault().postSticky(new AddressBean(address,pid,0));
                    dismiss();

                }else {

                    // Replaces the adapter's contents with the returned children.
                    quhBeanQuickAdapter.clear();
                    quhBeanQuickAdapter.addAll(quhBean.getData());
                    // After a header click, position holds a saved row index: the list scrolls
                    // there and the Tag at that index is flagged. After a row tap, position is
                    // 1000 and the adapter is set on the list again.
                    if (position != 1000){

                        listView.smoothScrollToPosition(position);

                        if (taglist != null && !taglist.isEmpty()){
                            taglist.get(position).tag = true;
                        }
                        quhBeanQuickAdapter.notifyDataSetChanged();
                    }else {
                        listView.setAdapter(quhBeanQuickAdapter);
                    }

                    // Resetting here makes the next reply take the reattach path unless another
                    // header click sets a new index first.
                    position = 1000;
                    quhBeanQuickAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
