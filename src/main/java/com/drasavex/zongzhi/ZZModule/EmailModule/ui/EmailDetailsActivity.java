/*
 * Shows one email's details and lets the user delete it, reply to it, view its images, and
 * download or open its attachments. The "id" and "tag" intent extras pick the email and which
 * server fields fill the sender/recipient and date labels. initdata fetches the details, fills the
 * parallel lists with image addresses and attachment names and ids, and then builds the image grid
 * and the attachment list. Attachment rows index the name and id lists by the row's layout
 * position, so both lists must stay in the same order.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.DetailBean;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.drasavex.zongzhi.ZZModule.gonggaomodule.xiazai.FreshDownloadView;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.util.OpenFileIntent;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmailDetailsActivity extends CommonWithToolbarActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.grid_View)
    NestedGridView mGridview;
    @BindView(R.id.apprecycle)
    RecyclerView mAppRecycleView;
    @BindView(R.id.huifu)
    TextView huifu;
    /**
     * Dqadapter backs the attachment list and is set up once the detail request succeeds.
     */
    private MyQuickAdapter Dqadapter, Xqadapter;
    private List<String> fristlist = new ArrayList<>();
    private List<String> ZSfristlist = new ArrayList<>();
    private List<String> Idfristlist = new ArrayList<>();
    private List<String> DQfristlist = new ArrayList<>();
    /**
     * Filled in the same loop as DQfristlist, so the name at index i and the id at index i
     * describe the same attachment.
     */
    private List<String> DQIdfristlist = new ArrayList<>();//附件id列表
    String id;
    /**
     * Full image addresses: the server base address plus each image's file name. The grid shows
     * this list and passes it whole to the pager.
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();
    private ArrayList<String> DqImageList = new ArrayList<>();
    private ArrayList<String> DqIdImageList = new ArrayList<>();
    private ArrayList<String> mNowImageLists = new ArrayList<>();
    /**
     * Receives each image id in the same order as mNowImageList.
     */
    List<String> IdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_email_details);
        ButterKnife.bind(this);
        setCenterText("");
        setRightImg(R.mipmap.huishouzhan);
        // The email id sent with both the detail and the delete request, and forwarded to the
        // reply screen.
        id = getIntent().getStringExtra("id");

        // Only when tag is "1" does the reply button show; initdata uses the same test to choose
        // the name and date fields.
        if (getIntent().getStringExtra("tag").equals("1")) {
            huifu.setVisibility(View.VISIBLE);
        } else {
            huifu.setVisibility(View.GONE);
        }
        initdata();


        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete request: posted as a form with an _method override of DELETE. The tag
                // goes as the searchtable parameter.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("id", id);
                hashMap.put("searchtable", getIntent().getStringExtra("tag"));
                hashMap.put("_method", "DELETE");

                OkBase okBases2 = new OkBase.Builder()
                        .setRequestType("postForString")
                        .setRequestUrl("https://www.portal.example/rest/email/shoujx")
                        .setParams(hashMap)
                        .build();
                // On success the screen closes and a SuccessBean("1", "1") event goes out on the
                // default EventBus so subscribers can react. On failure only the base callback
                // runs.
                finalOkGo.request(okBases2, new Callback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        pd.dismiss();
                        finish();
                        EventBus.getDefault().post(new SuccessBean("1", "1"));
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        super.onFailed(errorInfo);
                    }
                });
            }
        });
    }


    /**
     * Loads the email's details and fills every view. The image grid and the attachment list are
     * built only inside the success callback, because both depend on the returned arrays.
     */
    private void initdata() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        // The same tag value goes here as shouJOrFaj, so the server knows which kind of record the
        // id belongs to.
        hashMap.put("shouJOrFaj", getIntent().getStringExtra("tag"));
        OkBase okBases2 = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.portal.example/rest/email/shoujx/getDetail")
                .setParams(hashMap)
                .build();
        finalOkGo.request(okBases2, new Callback<DetailBean>() {
            @Override
            public void onSuccess(final DetailBean data) {
                title.setText(data.getZhuT());
                content.setText(data.getNeiR());

                // Tag "1" fills the name from getFajr and the date from getShouDRQ. Any other tag
                // uses getShouJRName and getFaSShJ.
                if (getIntent().getStringExtra("tag").equals("1")) {
                    name.setText(data.getFajr());
                    date.setText(data.getShouDRQ());
                } else {
                    name.setText(data.getShouJRName());
                    date.setText(data.getFaSShJ());
                }
                // Each attachment appends its name and its id at matching indexes. A null array
                // leaves both lists empty, and the list then shows no rows.
                if (data.getAttachArr() != null) {
                    for (int i = 0; i < data.getAttachArr().size(); i++) {
                        String url = data.getAttachArr().get(i).getAttachName();
                        DQfristlist.add(data.getAttachArr().get(i).getAttachName());
                        DQIdfristlist.add(data.getAttachArr().get(i).getId());
                    }
                }

                // The grid is built only when an image array is present. Each entry's file name is
                // appended to the base address, so "pic/a.jpg" becomes the base followed by
                // "pic/a.jpg".
                if (data.getImgArr() != null) {
                    for (int i = 0; i < data.getImgArr().size(); i++) {
                        IdList.add(data.getImgArr().get(i).getId());
                        mNowImageList.add("https://www.portal.example/" + data.getImgArr().get(i).getFileName());
                        mNowImageLists.add(data.getImgArr().get(i).getId());
                    }
                    initImage();
                }

                // Turns off nested scrolling so the list scrolls with the page instead of on its
                // own.
                mAppRecycleView.setNestedScrollingEnabled(false);
                mAppRecycleView.setLayoutManager(new LinearLayoutManager(EmailDetailsActivity.this));
                Dqadapter = new MyQuickAdapter<String>(R.layout.fujian_item, DQfristlist) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        super.convert(helper, item);
                        // The icon depends on the text after the last dot. "files/report.docx"
                        // gives "docx", which gets the document icon. zip and rar get the archive
                        // icon and any other extension the picture icon. A name with no dot has
                        // lastIndexOf -1, so the whole name is compared.
                        if (item.substring(item.lastIndexOf(".") + 1, item.length()).equals("zip") ||
                                item.substring(item.lastIndexOf(".") + 1, item.length()).equals("rar")) {
                            helper.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_zip);
                        } else if (item.substring(item.lastIndexOf(".") + 1, item.length()).equals("doc") ||
                                item.substring(item.lastIndexOf(".") + 1, item.length()).equals("docx")) {
                            helper.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_wendang);
                        } else {
                            helper.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_tupian);
                        }
                        // The row title is the text after the last '/'. For example,
                        // "files/report.docx" is shown as "report.docx".
                        helper.setText(R.id.appTitle, item.substring(item.lastIndexOf("/") + 1, item.length()));
                        final TextView xiazai = (TextView) helper.getView(R.id.tv_xiazai);
                        // Every bound row starts in the not-yet-downloaded state: download
                        // visible, open hidden.
                        xiazai.setVisibility(View.VISIBLE);
                        final TextView open = (TextView) helper.getView(R.id.tv_open);
                        open.setVisibility(View.GONE);
                        xiazai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Swaps the download button for the progress view before the
                                // request starts. If the progress view reports it is already in
                                // use, no second download begins.
                                helper.getView(R.id.tv_xiazai).setVisibility(View.GONE);
                                helper.getView(R.id.pitt).setVisibility(View.VISIBLE);

                                final FreshDownloadView freshDownloadView = helper.getView(R.id.pitt);
                                if (freshDownloadView.using()) {
                                    return;
                                }
                                // The download address ends with the attachment id at this row's
                                // layout position, taken from the list that runs parallel to the
                                // names.
                                OkBase okBase = new OkBase.Builder()
                                        .setRequestType("downloadFile")
                                        .setRequestUrl("https://www.portal.example/rest/upload/download/" + DQIdfristlist.get(helper.getLayoutPosition()))
                                        .build();
                                // Saves into the zz folder under CommonHomeActivity.filename,
                                // using the last path segment of the attachment name. The open
                                // handler rebuilds this same path to find the file.
                                finalOkGo.download(okBase, CommonHomeActivity.filename + "/zz", attachFileName(DQfristlist.get(helper.getLayoutPosition())), new Callback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // After a successful download the row hides the progress
                                        // view and shows the open button.
                                        helper.getView(R.id.tv_xiazai).setVisibility(View.GONE);
                                        helper.getView(R.id.pitt).setVisibility(View.GONE);
                                        helper.getView(R.id.tv_open).setVisibility(View.VISIBLE);
                                    }

                                    // Passes each progress update from the download to the
                                    // progress view.
                                    @Override
                                    public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                                        super.onDownloadProgress(currentSize, totalSize, progress, networkSpeed);
                                        freshDownloadView.upDateProgress(progress);
                                    }

                                    // On failure the row goes back to showing the download button
                                    // and the user is told the file may not exist.
                                    @Override
                                    public void onFailed(ErrorInfo errorInfo) {
                                        super.onFailed(errorInfo);
                                        helper.getView(R.id.tv_xiazai).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.pitt).setVisibility(View.GONE);
                                        helper.getView(R.id.tv_open).setVisibility(View.GONE);
                                        ToastUtils.showShortToast("下载失败，文件可能不存在");
                                    }
                                });

                            }
                        });
                        open.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Rebuilds the local path the download wrote to. For
                                // "files/report.docx" this gives filename + "/zz/report.docx".
                                String s = CommonHomeActivity.filename + "/zz/" + attachFileName(DQfristlist.get(helper.getLayoutPosition()));
                                if (s.substring(s.lastIndexOf(".") + 1, s.length()).equals("jpg") ||
                                        s.substring(s.lastIndexOf(".") + 1, s.length()).equals("png") ||
                                        s.substring(s.lastIndexOf(".") + 1, s.length()).equals("jpeg")) {
                                } else if (s.substring(s.lastIndexOf(".") + 1, s.length()).equals("bmp")) {
                                }

                                // The handler picked by extension: doc and docx go to the Word
                                // file intent. Every other extension opens in the image pager.
                                String name = DQfristlist.get(helper.getLayoutPosition());
                                if (name.substring(name.lastIndexOf(".") + 1, name.length()).equals("doc") ||
                                        name.substring(name.lastIndexOf(".") + 1, name.length()).equals("docx")) {
                                    OpenFileIntent.getWordFileIntent(s, EmailDetailsActivity.this);
                                } else {
                                    // A new one-element list is built for each open, so the pager
                                    // shows just this file, starting at index 0, with the
                                    // "shangbao" tag.
                                    DqImageList = new ArrayList<>();
                                    DqImageList.add(s);
                                    Intent intent = new Intent(EmailDetailsActivity.this, ImagePagerActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putStringArrayList("image_urls", DqImageList);
                                    bundle.putInt("image_index", 0);
                                    bundle.putString("tag", "shangbao");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                };
                // The adapter is attached only after the detail request succeeds. Before that the
                // list has no adapter.
                mAppRecycleView.setAdapter(Dqadapter);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });
    }

    /**
     * Keeps the text after the last '/' or '\\', whichever comes later. "a/b\\c.txt" has its last
     * separator at index 3 and gives "c.txt". A name with neither separator gets -1 and is
     * returned whole.
     */
    private static String attachFileName(String name) {
        int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(sep + 1);
    }

    /**
     * Opens the compose screen with the current email id. The button is visible only when tag is
     * "1".
     */
    @OnClick(R.id.huifu)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddEmailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);

    }

    /**
     * Binds mNowImageList to the grid. It is called only after the image loop has filled that
     * list.
     */
    private void initImage() {
        QuickAdapter Flowadapter = new QuickAdapter<String>(this, R.layout.pic_item, mNowImageList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView inspectionContent = helper.getView(R.id.item_grid_image);
                inspectionContent.setVisibility(View.VISIBLE);
                // Loads each address with Glide, using the same placeholder image while loading
                // and on error.
                Glide.with(getApplicationContext()).load(item).placeholder(R.mipmap.zz_msg1_img).error(R.mipmap.zz_msg1_img).into(inspectionContent);
            }
        };
        mGridview.setAdapter(Flowadapter);
        // A tap opens the pager with the full address list, starting at the tapped position, and
        // the "shangbao_info" tag.
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(EmailDetailsActivity.this, ImagePagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", mNowImageList);
                bundle.putInt("image_index", i);
                bundle.putString("tag", "shangbao_info");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

}
