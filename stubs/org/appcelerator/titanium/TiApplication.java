package org.appcelerator.titanium;

import android.app.Application;

/*
 * Stand-in for the Titanium SDK's TiApplication: the running application.
 * Its deploy type is the system property ti.deploytype, "development" when unset.
 */
public class TiApplication extends Application
{
	private static TiApplication instance;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	public ITiAppInfo getAppInfo()
	{
		return () -> System.getProperty("ti.deploytype", "development");
	}
}
