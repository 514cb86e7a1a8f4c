package org.appcelerator.titanium;

/* Stand-in for the Titanium SDK's ITiAppInfo: the app's build facts. */
public interface ITiAppInfo
{
	String getDeployType();
}
