// Stand-in for the ad service's listener (not the real ads SDK): the callbacks the screens
// override, none of which the stand-in ever calls, as no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void onAdClosed()
	{
	}
}
