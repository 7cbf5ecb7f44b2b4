/*
 * Shows the registration form and runs a resend countdown for the verification-code button.
 * Clicking that button disables it and starts a background thread that ticks once a second,
 * lowering count and posting messages to timeHandler. The handler updates the button text on the
 * main thread and re-enables the button when the count runs out. flag and count are shared between
 * the thread and the handler, and onDestroy stops the thread and drops pending messages.
 */
package com.drasavex.zongzhi.main.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.main.ui.view.CustomEditText;

public class RegisterActivity extends CommonActivity {
	/**
	 * volatile because the timer thread writes count and flag while the main thread reads them
	 * through the handler and writes flag in onDestroy.
	 */
	private volatile int count = 0;
	private volatile boolean flag = true;
	private Thread timeThread;

	Toolbar toolbar;
	// UI references.
	AutoCompleteTextView usernameEt;

	AutoCompleteTextView valideCodeTv;

	TextView registerSendCodeTv;

	CustomEditText passwordEt;

	CustomEditText password2Et;

	Button loginBtn;

	LinearLayout usernameLoginForm;

	ScrollView loginForm;

	/**
	 * Built in a field initializer, so it uses the looper of the thread that creates the activity;
	 * message 0 shows the remaining seconds from count, message 1 restores the resend text and
	 * enables the button.
	 */
	Handler timeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					registerSendCodeTv.setText(String.format(getString(R.string.personal_register_code_time), count));
					break;
				case 1:
					registerSendCodeTv.setText(R.string.personal_register_code_resend);
					registerSendCodeTv.setEnabled(true);
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_module_activity_register);
		ButterKnife.bind(this);
		init();
	}

	@Override
	protected void onDestroy() {
		flag = false;
		if (timeThread != null) {
			timeThread.interrupt();
		}
		// Drops queued tick messages so none update registerSendCodeTv after the activity is
		// destroyed.
		timeHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void init() {
		//设置标题
		setTitle("注册");
		//设置toolbar
		setSupportActionBar(toolbar);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public void onClick(View view) {
		int i = view.getId();
		if (i== R.id.registerSendCode_tv) {
			registerSendCodeTv.setEnabled(false);
			daoJiShi();
		}
	}

	public void daoJiShi() {
		count = 60;//60秒倒计时
		flag = true;
		timeThread = new Thread() {
			@Override
			public void run() {
				try {
					while (flag) {
						//睡眠一秒
						sleep(1000);
						// Checked again after the sleep so a stop requested during the wait posts
						// no further update.
						if (!flag) {
							break;
						}
						count--;

						// Trace: starting at 60, the ticks show 59 down to 0; the 61st tick makes
						// -1, clamps it to 0, ends the loop and posts message 1, about 61 seconds
						// after the click.
						if (count < 0) {
							count = 0;
							flag = false;
							timeHandler.sendEmptyMessage(1);
						} else {
							timeHandler.sendEmptyMessage(0);
						}
					}
				} catch (InterruptedException e) {
					// Reached when onDestroy interrupts the sleep; the thread then ends without
					// posting anything.
					e.printStackTrace();
				}
			}
		};
		timeThread.start();
	}
}
