/*
 * Turns off JPush debug output and starts push at application start-up, then starts Bugly crash
 * reporting. Reports upload only from the main process. That process is found by comparing the
 * process name read from /proc with the package name.
 */
package com.dalnonor.coolgung.commonaty;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MyApplication extends MultiDexApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		JPushInterface.setDebugMode(false);//关闭调试
		JPushInterface.init(getApplicationContext());//初始化极光推送

		//初始化crash module组件
		init();
	}

	private void init() {
		Context context = getApplicationContext();
		// 获取当前包名
		String packageName = context.getPackageName();
		// 获取当前进程名
		String processName = getProcessName(android.os.Process.myPid());
		// 设置是否为上报进程
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
		// A null name means the /proc read failed; it counts as the main process, so reports still
		// upload.
		strategy.setUploadProcess(processName == null || processName.equals(packageName));

		//第三个参数为SDK调试模式开关
		Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);

	}

	/**
	 * 获取进程号对应的进程名
	 *
	 * @param pid 进程号
	 * @return 进程名
	 */
	private static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			// cmdline holds the process arguments separated by NUL characters, and readLine
			// returns them all as one line.
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				// trim also strips the trailing NUL characters, because it removes every character
				// up to U+0020.
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return null;
	}

}
