package com.brarotra.taswiq4u;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class Taswiq4uApplication extends TiApplication
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
	}
}
