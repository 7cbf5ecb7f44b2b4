/*
 * Runs the login screen: it checks the typed name and password, then makes three chained network
 * calls. The first fetches a client-credentials token, the second posts the login with that token,
 * and the third, once the server returns a staff record, requests a password-grant token pair.
 * That pair is stored on the Staff record, saved to the app config, and the home screen is opened.
 * Login names that have been entered are kept in SharedPreferences as a serialized, Base64-encoded
 * LoginNameBean and shown in a drop-down with delete buttons. Saved credentials are filled into
 * the fields on start, and the name and password are shared between calls through two static
 * fields.
 */
package com.drasavex.zongzhi.main.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dvp.base.util.Base64Util;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.shipinModule.util.AES128Util;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.LoginNameBean;
import com.drasavex.zongzhi.main.domain.PositionBean;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.domain.NoTokenDomain;
import com.drasavex.zongzhi.packageModule.domain.TokenDomain;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ZhaoHuiMiMaActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends CommonActivity {

    @BindView(R.id.login1)
    Button loginBtn;
    @BindView(R.id.forgetpsw_btn)
    Button forgetpswBtn;
    @BindView(R.id.username)
    EditText usernameTv;
    @BindView(R.id.password)
    EditText passwordEt;
    /**
     * Written by attemptLogin and read in the client-token callback, so they hold whatever was
     * typed at the last attempt, untrimmed.
     */
    public static String password;
    public static String username;
    @BindView(R.id.rel_pw)
    RelativeLayout mRel;
    @BindView(R.id.img_xianshimima)
    ImageView mImgMima;
    @BindView(R.id.img_baocun)
    ImageView mImgBaocun;
    /**
     * True means the next toggle makes the password visible; onViewClicked flips it after each
     * press.
     */
    private boolean passwordBoolean = true;
    /**
     * Set from the sticky PositionBean delivered when this activity registers with EventBus.
     */
    private int tabposition = 0;
    String deviceid = "";
    private String mToken = "";
    private String mRefresh_token = "";
    String loginApiCode;
    private String mRegistrationID;
    PopupWindow popupWindow;
    /**
     * Tracks whether the name drop-down is open; the dismiss listener resets it, so closing by an
     * outside tap also keeps the toggle in step.
     */
    boolean ispop = false;
    MyQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_main_login_activity);
        ButterKnife.bind(this);
        // EventBus registration must happen before init so the sticky PositionBean subscriber runs
        // as soon as the screen is created.
        ActivityCollector.addActivity(this);
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        init();
        // Puts the caret at the start of a password that init may have just filled in.
        passwordEt.setSelection(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Posts tab position 0 as a sticky event before closing, so a subscriber registering
            // later still receives it.
            EventBus.getDefault().postSticky(new PositionBean(0));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventPostThread(PositionBean tabpoi) {

        // Sticky delivery means this also fires right at registration if a PositionBean was posted
        // earlier.
        tabposition = tabpoi.getPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化
     */
    private void init() {
        mRegistrationID = JPushInterface.getRegistrationID(getApplicationContext());
        Log.e("极光RegistrationID", "= " + mRegistrationID);
        // Builds the device id from build fields; see getUniquePsuedoID.
        deviceid = getUniquePsuedoID();
        //密码输入类open软键盘提交按钮
        passwordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The keyboard action submits the form only when the action id matches the login
                // button id or is IME_NULL; any other action is left to the default handling.
                if (id == R.id.login1 || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        // The Staff record stored by getLoginToken after a successful login; name and password are
        // restored only when that record has a non-empty id.
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        if (config != null) {
            if (!config.getId().isEmpty()) {
                if (!config.getId().equals("")) {
                    if (!config.getLoginName().equals("")) {
                        usernameTv.setText(config.getLoginName());
                    }
                    if (!config.getPassword().equals("")) {
                        passwordEt.setText(config.getPassword());
                    }
                }
            }
        }

    }

    /**
     * Item-touch listener for the drop-down list: picking a row copies that name into the username
     * field and closes the popup.
     */
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {


//显示数据

            usernameTv.setText(adapter.getData().get(position).toString());
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

        }
    };

    private void showPopupWindow(View view, final List<String> list, final LoginNameBean loginNameBean) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_login, null);
        RecyclerView recyclerView=contentView.findViewById(R.id.recycleview_lv);
        recyclerView.setBackground(getResources().getDrawable(R.drawable.activity_login));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets a delete icon that removes its name from the shared list, refreshes the
        // view and writes the shortened list back through saveBean. The list is the bean's own
        // list, so the bean and the view stay the same.
        adapter = new MyQuickAdapter<String>(R.layout.popwindow_login_item, list) {

            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_name,item);
                ImageView imgDelete=helper.getView(R.id.img_shanchu);
                helper.addOnClickListener(R.id.img_shanchu);
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       list.remove(item);
                       adapter.notifyDataSetChanged();
                        loginNameBean.setName(list);
                        saveBean(loginNameBean);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Removing first stops the same listener from being added twice to the view.
        recyclerView.removeOnItemTouchListener(listener);
        recyclerView.addOnItemTouchListener(listener);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int displayWidth = dm.widthPixels;
        //屏幕高度（像素）
        int displayHeight = dm.heightPixels;

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // With four or more names the list is capped at two fifths of the screen height. For
        // example, 1920 pixels gives 1920 / 5 * 2 = 768, with the division done first.
        if (list.size() >= 4) {
            layoutParams.height = displayHeight / 5 * 2;
        }
        contentView.setLayoutParams(layoutParams);
        // The popup is as wide as the measured password row, so it lines up under the form.
        popupWindow = new PopupWindow(contentView, mRel.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touches that reach the content view are all consumed, and lifting the finger
                // closes the popup.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (popupWindow != null)
                        popupWindow.dismiss();
                    return true;
                } else {
                    return true;
                }
            }
        });
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        popupWindow.setFocusable(true);
        // A transparent background, together with outside-touchable and focusable, lets a tap
        // outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ispop = false;
                // Turns the arrow icon back to its closed state whenever the popup goes away, by
                // any path.
                mImgBaocun.setImageResource(R.mipmap.bottom);
            }
        });
        popupWindow.showAsDropDown(view);
    }



    /**
     * 保存信息
     */
    public void saveBean(LoginNameBean loginNameBean) {
        // Writes the whole name list as one Java-serialized bean under key "product".
        // LoginNameBean must be serializable; otherwise writeObject throws an IOException, which
        // is only printed, and nothing is saved.
        SharedPreferences.Editor sharedata = getSharedPreferences("loginname", MODE_PRIVATE).edit();
        // ByteArrayOutputStream是用于在内存中存储字节数据
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // 将对象写入流中
            ObjectOutputStream objectOutputStream=new ObjectOutputStream(baos);
            objectOutputStream.writeObject(loginNameBean);
            // 存入SP中
            sharedata.putString("product", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            // 提交
            sharedata.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取信息
     */
    public LoginNameBean getBean(String str) {
        // Reads the saved name list and, when str is non-empty, also records the current username
        // field. Note that str is only tested for emptiness; the name added is the trimmed field
        // text. getBean("") is a pure read.
        SharedPreferences sharedata = getSharedPreferences("loginname", MODE_PRIVATE);
        // 将二进制语言读出来
        String productBase64 = sharedata.getString("product", "");
        // 同样，在读取之前要先判断从 xml 文件中读出的字符串
        if (productBase64.equals("")) {
            // With nothing stored yet, a non-empty str starts a one-name list and saves it. This
            // path still returns null, so the caller sees no list on the first save.
            if (!str.equals("")) {
                if (!(str.length() < 1)) {
                    LoginNameBean loginNameBean1 = new LoginNameBean();
                    List<String> list = new ArrayList<>();
                    list.add(usernameTv.getText().toString().trim());
                    loginNameBean1.setName(list);
                    saveBean(loginNameBean1);
                }
            }
            // 是否有数据，使用了 Base64 来编码，所以取出的时候也需要解码数据
        } else {
            byte[] base64 = Base64.decode(productBase64, Base64.DEFAULT);
            LoginNameBean loginNameBean = null;
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            try {
                // 封装到流中，再次封装成 bean 对象
                ObjectInputStream objectInputStream = new ObjectInputStream(bais);
                loginNameBean = (LoginNameBean) objectInputStream.readObject();
                if (!str.equals("")) {
                // Adds the name only if absent. For example, stored ["a"] plus a typed "b" saves
                // ["a","b"], while typing "a" again re-saves ["a"] unchanged.
                if (!loginNameBean.getName().contains(usernameTv.getText().toString().trim())) {
                    loginNameBean.getName().add(usernameTv.getText().toString().trim());
                }
                saveBean(loginNameBean);
                }


                return loginNameBean;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }catch (IOException e){
                e.printStackTrace();
            }

        }
        // Also reached when the stored bytes cannot be read back into a LoginNameBean.
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Attempts to sign in with the account specified by the login form.
     * If there are form errors, the errors are presented and no actual
     * login attempt is made.
     */
    public void attemptLogin() {

        // Reset errors.
        usernameTv.setError(null);
        // Clears errors left from an earlier attempt before checking again.
        passwordEt.setError(null);

        // Store values at the time of the login attempt.
        username = usernameTv.getText().toString();
        password = passwordEt.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
            // An empty password or one shorter than six characters is marked with an error on the
            // password field.
            passwordEt.setError(getString(R.string.error_incorrect_password));
            focusView = passwordEt;
            cancel = true;
        }

        // 检查登录名用户。.
        if (TextUtils.isEmpty(username)) {
            // The username check runs after the password check, so when both fail the focus ends
            // on the username field. The username gets no error text, only focus.
            focusView = usernameTv;
            cancel = true;
        } else if (!isUsernameValid(username)) {
            focusView = usernameTv;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Records the name in the saved drop-down list before any network call, so it is kept
            // even if the login later fails.
            getBean(usernameTv.getText().toString().trim());
            getNoUserToken();
        }
    }

    /**
     * 检查输入用户是否有效-名
     */
    private boolean isUsernameValid(String username) {
        return username.length() >= 1;
    }

    /**
     * 检查输入密码是否有效
     */
    private boolean isPasswordValid(String password) {
        // For example, "12345" (5 characters) is rejected and "123456" is accepted.
        return password.length() >= 6;

    }

    //获取无用户Token
    public void getNoUserToken() {
        //注意给服务器发送数据类型要统一
        byte[] b = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes();
        // Basic authentication header: the client id and secret joined by a colon, Base64-encoded,
        // as HTTP Basic requires.
        String authStr = "Basic " + Base64Util.encode(b);

        //手动配置基本验证加密
        OkGo.post("https://server.example/oauth/token")
                .headers("Authorization", authStr)
                .params("grant_type", "client_credentials")
                .params("scope", "view")
                .execute(new StringCallback() {

                             @Override
                             public void onSuccess(final String s, Call call, Response response) {


                                 System.out.println("获取token地址==" + response.code());
                                 if (response.isSuccessful()) {
                                     try {
                                         NoTokenDomain noTokenBean = GsonUtil.getInstance().fromJson(s, NoTokenDomain.class);
                                         String access_token = noTokenBean.getAccess_token();
                                         // Hands the fields from the static username and password
                                         // to the login step, together with the client-credentials
                                         // token.
                                         login(username, password, access_token);
                                         if (true) {
                                             throw new Exception("请求类型不支持|Your Request Is Not Allowed");  //抛出错误
                                         }
                                     } catch (JsonSyntaxException e) {
                                         //解析错误时有异常，这里捕获一下
                                         e.printStackTrace();
                                     } catch (Exception e) {
                                         e.printStackTrace();
                                     }
                                 }
                             }

                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 super.onError(call, response, e);
                                 if (e.getMessage() != null) {
                                     // Only an error whose message is exactly "timeout" is shown
                                     // to the user; other failures are silent.
                                     if (e.getMessage().equals("timeout")) {
                                         ToastUtils.showShortToast("连接超时");
                                     }
                                 }
                             }
                         }

                );
    }


    private void login(final String mNumber, final String mPassword, final String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("loginName", mNumber);
        // The password is AES-encrypted before sending, while the plain password is kept for the
        // later password-grant request.
        map.put("password", AES128Util.Encrypt(mPassword));  //密码加密
        map.put("loginType", "1");
        map.put("access_token", token);
        // Sends the push registration id with the login so the server can link this device to the
        // account.
        map.put("jiGTSBZh", mRegistrationID);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://server.example/rest/system/app/clientLoginnew")
                .setParams(map)
                .setButton(loginBtn)     //控制按钮
        .build();

        finalOkGo.requestNotToken(okBase, new Callback<Staff>() {
            @Override
            public void onSuccess(Staff staff) {
                Log.e("wen", "aaaaa");
                // A non-empty staff id means the login was accepted. Push is resumed if it had
                // been stopped, and the third request uses the server's login name rather than the
                // typed one.
                if (staff.getId() != null && !"".equals(staff.getId())) {
                    if (JPushInterface.isPushStopped(getApplicationContext())) {
                        JPushInterface.resumePush(getApplicationContext());
                    }
                    getLoginToken(staff.getLoginName(), mPassword, staff);
                } else {
                    // On a rejected login, a non-empty status code means the server's own message
                    // is shown; otherwise a generic server-error message is used.
                    if (!staff.getStatusCode().equals("")) {
                        Toast.makeText(LoginActivity.this, staff.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LoginActivity.this, "服务器异常，请联系管理员", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(LoginActivity.this, "服务器异常，请联系管理员", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获取登录Token
    private void getLoginToken(String mNumber, final String mPassword, final Staff staff) {

        // The progress dialog is dismissed on success, on a non-success response and on error, so
        // it never stays open.
        pd.show();
        //注意给服务器发送数据类型要统一
        String authStr = "Basic " + Base64Util.encode("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes());

        OkGo.post("https://server.example/oauth/token")
                .headers("Authorization", authStr)
                .params("username", mNumber)
                .params("password", mPassword)
                .params("grant_type", "password")
                .params("scope", "view")
                .execute(new StringCallback() {

                             @Override
                             public void onSuccess(final String s, Call call, Response response) {

                                 System.out.println("获取token地址==" + response.code());
                                 if (response.isSuccessful()) {
                                     try {

                                         TokenDomain tokenBean = GsonUtil.getInstance().fromJson(s, TokenDomain.class);
                                         long time = System.currentTimeMillis();
                                         // Saves the token creation time in milliseconds as a
                                         // string. The same time is also stored on the Staff
                                         // record below.
                                         ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime", time + "");
                                         mToken = tokenBean.getAccess_token();
                                         mRefresh_token = tokenBean.getRefresh_token();

                                         staff.setPassword(mPassword);
                                         staff.setMobile(staff.getMobile());
                                         staff.setAccess_token(mToken);
                                         staff.setRefresh_token(mRefresh_token);
                                         staff.setAgoraAppId(staff.getAgoraAppId());
                                         staff.setLogin_time(time);
                                         // Saving the completed Staff record, including the plain
                                         // password, is what lets init fill in the form on the
                                         // next start.
                                         ProjectNameApp.getInstance().getAppConfig().setConfig(staff);
                                         // Uses the staff id as both the push alias and its only
                                         // tag.
                                         setAliaAndTag(staff.getId());
                                         Intent intent = new Intent(LoginActivity.this, CommonHomeActivity.class);
                                         startActivity(intent);
                                         // finish() comes after startActivity so the login screen
                                         // leaves the back stack once the home screen opens.
                                         finish();
                                         if (pd != null && pd.isShowing()) {
                                             pd.dismiss();
                                         }
                                         if (true) {
                                             throw new Exception("请求类型不支持|Your Request Is Not Allowed");  //抛出错误
                                         }
                                     } catch (JsonSyntaxException e) {
                                         //解析错误时有异常，这里捕获一下
                                         e.printStackTrace();
                                     } catch (Exception e) {
                                         e.printStackTrace();
                                     }


                                 }
                                 // Covers a non-success response, where the block above does not
                                 // run.
                                 if (pd != null && pd.isShowing()) {
                                     pd.dismiss();
                                 }
                             }

                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 super.onError(call, response, e);
                                 if (e.getMessage() != null) {
                                     if (e.getMessage().equals("timeout")) {
                                         ToastUtils.showShortToast("连接超时");
                                     }
                                 }
                                 if (pd != null && pd.isShowing()) {
                                     pd.dismiss();
                                 }
                                 // The response may be null here, which string concatenation
                                 // prints as "null".
                                 System.out.println(response + "获取token地址eeeeeeee==" + e);
                             }
                         }

                );


    }

    @OnClick({R.id.forgetpsw_btn,R.id.img_baocun,R.id.rel_pw})
    public void onClick(View view) {

        switch (view.getId()) {
           case R.id.rel_pw:
                passwordEt.setSelection(0);

                break;
            case R.id.img_baocun:
                if (!ispop) {
                  // Passing "" only reads the saved list, so opening the drop-down never adds a
                  // name.
                  LoginNameBean loginNameBean=  getBean("");
                  if (loginNameBean!=null){
                      // The popup opens only for a non-empty saved list; with none stored, getBean
                      // returns null and nothing happens.
                      if (!loginNameBean.getName().isEmpty()) {
                              if (loginNameBean.getName() != null) {
                                  showPopupWindow(usernameTv, loginNameBean.getName(),loginNameBean);
                                  mImgBaocun.setImageResource(R.mipmap.top);
                                  ispop = true;
                              }
                          }
                      }
                } else {
                    // Closes the popup by hand; the dismiss listener resets the same flag and
                    // icon.
                    if (ispop) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        ispop = false;
                        mImgBaocun.setImageResource(R.mipmap.bottom);
                    }
                }
                break;
            case R.id.forgetpsw_btn:
                startActivity(ZhaoHuiMiMaActivity.class);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;

        }
    }


    public static String getUniquePsuedoID() {

        // "35" followed by 13 digits, each the length of one build field modulo 10, giving 15
        // characters. For example, a 7-character BOARD adds "7" and a 12-character one adds "2".
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)

                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)

                + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10)

                + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)

                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)

                + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10); // 13 位


        String serial = null;
        try {

            // SERIAL is read by reflection; any failure there falls through to the fixed string
            // below.
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();

            // Each int hash is widened to long to fill one half of the UUID, so equal build
            // lengths and serials always give the same id.
            return new UUID(m_szDevIDShort.hashCode(),

                    serial.hashCode()).toString();

        } catch (Exception exception) {

            serial = "serial"; // 随便一个初始化

        }
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }

    private void setAliaAndTag(String phone) {
        String mRegisID = JPushInterface.getRegistrationID(this);

        //极光发布订阅消息标签
        Set<String> set = new LinkedHashSet<String>();
        set.add(phone);
        // The callback only logs the result code and the alias and tags that were applied.
        JPushInterface.setAliasAndTags(this, phone, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.e("设置别名回调：", "i=" + i + ",s=" + s + ",set=" + set.toString());
            }
        });

    }

    /**
     * Bound to both the login button and the eye icon, so a click on either toggles password
     * visibility. Submitting happens through the keyboard action set up in init.
     */
    @OnClick({R.id.login1, R.id.img_xianshimima})
    public void onViewClicked() {
        //密码开关
        if (passwordBoolean) {
            passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mImgMima.setImageResource(R.mipmap.mima_mm);

        } else {
            mImgMima.setImageResource(R.mipmap.mima);
            passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        }
        // Moves the caret after the last character once the input type changes, for example index
        // 8 for an 8-character password.
        int index = passwordEt.getText().toString().length();
        passwordEt.setSelection(index);
        passwordBoolean = !passwordBoolean;
    }

}
