/*
 * Enumerates the device models that DeviceInfo.matchesDeviceProfile compares against, one constant
 * per model.
 */
package fr.pcsoft.wdjava.core.util;

/**
 * Appareils que le runtime reconnaît pour adapter son affichage
 * (voir {@link DeviceInfo#matchesDeviceProfile(DeviceModel)}).
 */
public enum DeviceModel {
	IPHONE3G,
	IPHONE4,
	STREAK,
	MILESTONE,
	VIEWSONIC,
	DELL,
	ARCHOS_101_IT,
	KINDLE_FIRE,
	GALAXY_SII,
	COOLPIX_S800C,
	GALAXY_S4,
	NEXUS_5
}
