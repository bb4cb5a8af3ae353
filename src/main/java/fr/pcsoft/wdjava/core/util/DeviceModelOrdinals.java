/*
 * Maps DeviceModel constants to fixed case numbers 1 to 6, indexed by ordinal, and leaves every
 * other constant at 0. Each assignment sits in its own try, so a constant missing from DeviceModel
 * at run time raises NoSuchFieldError and leaves only its own slot at 0.
 */
package fr.pcsoft.wdjava.core.util;

class DeviceModelOrdinals {
    static final int[] ordinals;

    static {
        ordinals = new int[DeviceModel.values().length];
        try {
            ordinals[DeviceModel.ARCHOS_101_IT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DeviceModel.KINDLE_FIRE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DeviceModel.GALAXY_SII.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DeviceModel.COOLPIX_S800C.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DeviceModel.GALAXY_S4.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DeviceModel.NEXUS_5.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
