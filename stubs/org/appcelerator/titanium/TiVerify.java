package org.appcelerator.titanium;

import java.util.Arrays;

/*
 * Stand-in for the Titanium SDK's TiVerify, which decrypts natively with the app's key:
 * this one hands back the bytes of the range as they are.
 */
public class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
