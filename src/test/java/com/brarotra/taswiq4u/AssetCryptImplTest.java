package com.brarotra.taswiq4u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* Reads through KrollAssetHelper, as the started Taswiq4uApplication registered AssetCryptImpl. */
@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	@Test
	public void readsAssetsByPath()
	{
		assertEquals(3856, KrollAssetHelper.readAsset("app.js").length());
		assertEquals(496, KrollAssetHelper.readAsset("_app_props_.json").length());
		assertNull(KrollAssetHelper.readAsset("missing.js"));
	}

	@Test
	public void listsAssetPaths()
	{
		List<String> paths = Arrays.asList(KrollAssetHelper.getAssetPaths());
		assertEquals(79, paths.size());
		assertTrue(paths.contains("app.js"));
		assertTrue(paths.contains("_app_props_.json"));
	}

	@Test
	public void productionBuildReadsWithoutDebugger()
	{
		System.setProperty("ti.deploytype", "production");
		try {
			assertEquals(3856, KrollAssetHelper.readAsset("app.js").length());
		} finally {
			System.clearProperty("ti.deploytype");
		}
	}
}
