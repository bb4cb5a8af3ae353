/*
 * Adds nothing to PlatformCompat: the constructor only calls the parent's, so every call gets the
 * base behaviour.
 */
package fr.pcsoft.wdjava.platform;

/**
 * Compatibility for Android 2.0 (Eclair, API level 5) and later: what the base class does; the
 * later versions (Froyo and after) override the calls they do better.
 */
public class EclairCompat extends PlatformCompat
{
	public EclairCompat()
	{
		super();
	}
}
