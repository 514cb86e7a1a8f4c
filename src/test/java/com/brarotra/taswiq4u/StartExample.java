package com.brarotra.taswiq4u;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* Starts the app under Robolectric and reads the assets of -Dpaths as the Titanium runtime would. */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
	@Test
	public void start()
	{
		System.out.println(KrollAssetHelper.getAssetPaths().length + " asset paths");
		for (String path : System.getProperty("paths", "").split(",")) {
			String text = KrollAssetHelper.readAsset(path);
			System.out.println(path + ": " + (text == null ? "not found" : text.length() + " chars"));
		}
	}
}
