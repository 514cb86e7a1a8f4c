package org.appcelerator.kroll.util;

/*
 * Stand-in for the Titanium SDK's KrollAssetHelper: the runtime reads
 * the app's assets through the AssetCrypt that the app sets.
 */
public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);

		String[] getAssetPaths();
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt assetCrypt)
	{
		KrollAssetHelper.assetCrypt = assetCrypt;
	}

	public static String readAsset(String path)
	{
		return assetCrypt.readAsset(path);
	}

	public static String[] getAssetPaths()
	{
		return assetCrypt.getAssetPaths();
	}
}
