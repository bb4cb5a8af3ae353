package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Google Play services utility of the Play services client library (an AAR that
 * Maven can't put on the class path): it answers from the device's packages whether the Google Play
 * services are installed and enabled.
 */
public final class GooglePlayServicesUtil
{
	/** The services are available. */
	public static final int SUCCESS = 0;
	/** The services are not installed on the device. */
	public static final int SERVICE_MISSING = 1;
	/** The installed services are too old. */
	public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
	/** The services are disabled. */
	public static final int SERVICE_DISABLED = 3;
	/** The installed services are not genuine. */
	public static final int SERVICE_INVALID = 9;

	private static final String PAQUET_SERVICES = "com.google.android.gms";

	private GooglePlayServicesUtil()
	{
	}

	/** Whether the services are usable on the device: installed and enabled. */
	public static int isGooglePlayServicesAvailable(Context context)
	{
		try
		{
			ApplicationInfo services = context.getPackageManager().getApplicationInfo(PAQUET_SERVICES, 0);
			// This stub answers only from the installed package's enabled flag, so it never
			// returns SERVICE_VERSION_UPDATE_REQUIRED or SERVICE_INVALID, unlike the Play services
			// library, which also checks the installed version and signature.
			return services.enabled ? SUCCESS : SERVICE_DISABLED;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return SERVICE_MISSING;
		}
	}

	/** The name of a result code. */
	public static String getErrorString(int errorCode)
	{
		switch (errorCode)
		{
		case SUCCESS:
			return "SUCCESS";
		case SERVICE_MISSING:
			return "SERVICE_MISSING";
		case SERVICE_VERSION_UPDATE_REQUIRED:
			return "SERVICE_VERSION_UPDATE_REQUIRED";
		case SERVICE_DISABLED:
			return "SERVICE_DISABLED";
		case SERVICE_INVALID:
			return "SERVICE_INVALID";
		default:
			return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
		}
	}

	/** True when the user can fix the problem (install, update or enable the services). */
	public static boolean isUserRecoverableError(int errorCode)
	{
		return errorCode == SERVICE_MISSING || errorCode == SERVICE_VERSION_UPDATE_REQUIRED
				|| errorCode == SERVICE_DISABLED || errorCode == SERVICE_INVALID;
	}
}
