package cn.zhui.client3232335;

import android.app.Application;

public class MyApplication extends Application {
	public static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
