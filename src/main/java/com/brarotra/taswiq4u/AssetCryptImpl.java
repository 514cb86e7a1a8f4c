package com.brarotra.taswiq4u;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{ 
	/**
	 * ISO-8859-1 maps every char to exactly one byte, so the 573536 chars become 573536 bytes and
	 * Range offsets count chars and bytes alike.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();

	private static final Map<String, Range> assets = initAssets();
	    
    /**
     * Ranges are contiguous and must stay so: each offset is the previous offset plus its length,
     * e.g. 0+288=288, 288+3888=4176.
     */
    private static Map<String, Range> initAssets()
    {
	    Map<String, Range> map = new HashMap<String, Range>();
		map.put("alloy/CFG.js",new Range(0,288));
	map.put("alloy/animation.js",new Range(288,3888));
	map.put("alloy/moment/lang/ar-ma.js",new Range(4176,2784));
	map.put("alloy/moment/lang/ar-sa.js",new Range(6960,3520));
	map.put("alloy/moment/lang/ar-tn.js",new Range(10480,2800));
	map.put("alloy/moment/lang/ar.js",new Range(13280,5552));
	map.put("alloy/moment/lang/en-au.js",new Range(18832,1440));
	map.put("alloy/moment/lang/en-ca.js",new Range(20272,1424));
	map.put("alloy/moment/lang/en-gb.js",new Range(21696,1440));
	map.put("alloy/moment.js",new Range(23136,85808));
	map.put("app.js",new Range(108944,3856));
	map.put("alloy/backbone.js",new Range(112800,23712));
	map.put("alloy/constants.js",new Range(136512,6640));
	map.put("alloy/controllers/BaseController.js",new Range(143152,3552));
	map.put("alloy/controllers/addProduct.js",new Range(146704,24496));
	map.put("alloy/controllers/addProductConfirmation.js",new Range(171200,3376));
	map.put("alloy/controllers/bottomNavigation.js",new Range(174576,6352));
	map.put("alloy/controllers/categories.js",new Range(180928,8336));
	map.put("alloy/controllers/categoriesFregment.js",new Range(189264,3136));
	map.put("alloy/controllers/categoriesSubFregment.js",new Range(192400,3008));
	map.put("alloy/controllers/categoryAlert.js",new Range(195408,6496));
	map.put("alloy/controllers/checkPhone.js",new Range(201904,848));
	map.put("alloy/controllers/cityAlert.js",new Range(202752,6048));
	map.put("alloy/controllers/drawerLeft.js",new Range(208800,16992));
	map.put("alloy/controllers/favorite.js",new Range(225792,14656));
	map.put("alloy/controllers/index.js",new Range(240448,8192));
	map.put("alloy/controllers/myAds.js",new Range(248640,14384));
	map.put("alloy/controllers/otherPages.js",new Range(263024,4192));
	map.put("alloy/controllers/productDetails.js",new Range(267216,33360));
	map.put("alloy/controllers/products.js",new Range(300576,20272));
	map.put("alloy/controllers/productsGridFregment.js",new Range(320848,5952));
	map.put("alloy/controllers/productsListFregment.js",new Range(326800,6912));
	map.put("alloy/controllers/promotions.js",new Range(333712,12496));
	map.put("alloy/controllers/resetPassword.js",new Range(346208,7648));
	map.put("alloy/controllers/search.js",new Range(353856,9072));
	map.put("alloy/controllers/signin.js",new Range(362928,8160));
	map.put("alloy/controllers/signup.js",new Range(371088,10800));
	map.put("alloy/controllers/slider.js",new Range(381888,5136));
	map.put("alloy/controllers/userAccount.js",new Range(387024,16576));
	map.put("alloy/controllers/verification.js",new Range(403600,5312));
	map.put("alloy/styles/addProduct.js",new Range(408912,6896));
	map.put("alloy/styles/addProductConfirmation.js",new Range(415808,2720));
	map.put("alloy/styles/bottomNavigation.js",new Range(418528,1680));
	map.put("alloy/styles/categories.js",new Range(420208,1904));
	map.put("alloy/styles/categoriesFregment.js",new Range(422112,1344));
	map.put("alloy/styles/categoriesSubFregment.js",new Range(423456,1344));
	map.put("alloy/styles/categoryAlert.js",new Range(424800,2224));
	map.put("alloy/styles/checkPhone.js",new Range(427024,656));
	map.put("alloy/styles/cityAlert.js",new Range(427680,2208));
	map.put("alloy/styles/drawerLeft.js",new Range(429888,5136));
	map.put("alloy/styles/favorite.js",new Range(435024,4448));
	map.put("alloy/styles/index.js",new Range(439472,2608));
	map.put("alloy/styles/myAds.js",new Range(442080,4704));
	map.put("alloy/styles/otherPages.js",new Range(446784,1984));
	map.put("alloy/styles/productDetails.js",new Range(448768,9056));
	map.put("alloy/styles/products.js",new Range(457824,7440));
	map.put("alloy/styles/productsGridFregment.js",new Range(465264,2608));
	map.put("alloy/styles/productsListFregment.js",new Range(467872,2736));
	map.put("alloy/styles/promotions.js",new Range(470608,4464));
	map.put("alloy/styles/resetPassword.js",new Range(475072,2944));
	map.put("alloy/styles/search.js",new Range(478016,3376));
	map.put("alloy/styles/signin.js",new Range(481392,3200));
	map.put("alloy/styles/signup.js",new Range(484592,3584));
	map.put("alloy/styles/slider.js",new Range(488176,1568));
	map.put("alloy/styles/userAccount.js",new Range(489744,3888));
	map.put("alloy/styles/verification.js",new Range(493632,2128));
	map.put("alloy/sync/localStorage.js",new Range(495760,1552));
	map.put("alloy/sync/properties.js",new Range(497312,1488));
	map.put("alloy/sync/sql.js",new Range(498800,9792));
	map.put("alloy/underscore.js",new Range(508592,26240));
	map.put("alloy/widget.js",new Range(534832,1024));
	map.put("alloy/widgets/nl.fokkezb.drawer/controllers/widget.js",new Range(535856,9024));
	map.put("alloy/widgets/nl.fokkezb.drawer/styles/widget.js",new Range(544880,784));
	map.put("alloy/widgets/uk.co.cyber-duck.toast/controllers/widget.js",new Range(545664,3536));
	map.put("alloy/widgets/uk.co.cyber-duck.toast/styles/widget.js",new Range(549200,1936));
	map.put("alloy.js",new Range(551136,9488));
	map.put("reste.js",new Range(560624,10384));
	map.put("xp.ui.js",new Range(571008,2032));
	// Last entry ends at 573040+496=573536, the size allocated in initAssetsBytes; any entry added
	// or resized must shift later offsets and that size.
	map.put("_app_props_.json",new Range(573040,496));

		// Read-only so the table cannot change after class initialization.
		return Collections.unmodifiableMap(map);
   }

	private static CharBuffer initAssetsBytes()
	{
		// blank placeholder of the encrypted assets' full size: the app's JavaScript is not in the source
		return CharBuffer.allocate(573536);
	}

	@Override
	public String readAsset(String path) 
	{
		// This check runs before the lookup, so in a production build with a debugger attached
		// even unknown paths end the process.
		if (TiApplication.getInstance() != null && "production".equals(TiApplication.getInstance().getAppInfo().getDeployType()) && Debug.isDebuggerConnected()) {
			/* 
			 * Production mode builds are for release builds so if the debugger
			 * is connected, that represents a problem.
			 */
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			System.exit(1);
		}
		// Unknown or null paths give null; a failed load gives an empty string instead.
		Range range = assets.get(path);
		// new String(byte[]) uses the platform default charset, UTF-8 on Android.
		return range == null ? null : new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}
	
	@Override
	public String[] getAssetPaths() { return assets.keySet().toArray( new String[assets.size()] ); }
	
	/**
	 * A slice of assetsBytes: the first byte's index and the byte count.
	 */
	static private class Range 
	{
		int offset;
		int length;
		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}

	/**
	 * Any failure, including a missing class or method, is logged and yields an empty array, never
	 * an exception.
	 */
	static private byte[] filterDataInRange(byte[] data, int offset, int length)
	{
	  	try {
	  		Class<?> c = Class.forName("org.appcelerator.titanium.TiVerify");
			// getMethod only finds a public method whose parameters are exactly byte[], int, int.
			Method m = c.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
			return (byte[]) m.invoke(c, data, offset, length);
	    } catch (Exception e) {
	    	Log.e("AssetCryptImpl", "Unable to load asset data.", e);
	    	return new byte[0];
	    }
	}
}
