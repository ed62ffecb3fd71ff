/*
 * Demo screen that puts the channel-analytics SDK in debug mode, initialises it with a channel id,
 * and wires five views to SDK calls through one click listener. onClick reports login,
 * registration, a payment or an event, or shuts the SDK down, depending on the clicked view; the
 * back key also shuts it down after finishing the activity.
 */
package com.reyun.reyunchannel;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.helpshift.R;
import com.reyun.sdk.ReYunChannel;
import com.reyun.utils.ReYunConst;

public class MainActivity extends BaseActivity implements View.OnClickListener{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/**
		 * 设置调试模式
		 */
		ReYunConst.DebugMode = true;
		// Set before initWithKeyAndChanelId is called further down.
		setContentView(R.layout.abc_action_bar_title_item);
		// Each id registered here needs a matching case in onClick; a view without one falls to
		// default and does nothing.
		findViewById(R.style.Widget_Design_TabLayout).setOnClickListener(this);
        findViewById(R.style.Animation_Design_BottomSheetDialog).setOnClickListener(this);
        findViewById(R.style.Base_Widget_Design_TabLayout).setOnClickListener(this);
        findViewById(R.style.TextAppearance_Design_CollapsingToolbar_Expanded).setOnClickListener(this);
        findViewById(R.style.TextAppearance_Design_Counter).setOnClickListener(this);
        /**
		 * 初始化
		 */
		ReYunChannel.initWithKeyAndChanelId(this.getApplicationContext(),"test");
	}
	
	//重写系统方法，使点击返回键的时候，退出时调用关闭接口
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	//退出前做一个缓冲
			Toast.makeText(this, "退出", Toast.LENGTH_SHORT).show();

			// Blocks this thread for one second so the toast shows before the activity finishes;
			// an interrupt only prints the trace and the exit steps still run.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			finish();
			mytest.test();
        	ReYunChannel.exitSdk();

        }
        // Runs after exitSdk as well, so the default back-key handling still happens.
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){

            case R.style.Widget_Design_TabLayout:
                /**
                 * 登录
                 */
                ReYunChannel.setLoginSuccessBusiness("======Business====");
                break;
            case R.style.Animation_Design_BottomSheetDialog:
                /**
                 * 注册
                 */
                ReYunChannel.setRegisterWithAccountID("=====registere=====");
                break;
            case R.style.Base_Widget_Design_TabLayout:

                /**
                 * 设置付费事件
                 */
                ReYunChannel.setPayment("liushuihao","FREE",
                        "CNY",1200);
                break;

            case R.style.TextAppearance_Design_CollapsingToolbar_Expanded:
                ReYunChannel.setEvent("=====setEvent====");
                break;
            case R.style.TextAppearance_Design_Counter:
                /**
                 * 关闭SDK
                 * */
                ReYunChannel.exitSdk();
                break;
            default:
                break;


        }
	}
}
