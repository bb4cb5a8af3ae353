/*
 * Translates LineJoin, LineCap and LineStyle constants into small numbers by ordinal; for example,
 * joinIndex[LineJoin.ROUND.ordinal()] is 2. Each array is as long as its enum's values(), so any
 * constant not assigned below reads 0.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import fr.pcsoft.wdjava.ui.dessin.raster.LineCap;
import fr.pcsoft.wdjava.ui.dessin.raster.LineJoin;

class StrokeMappings {
    static final int[] joinIndex = new int[LineJoin.values().length];
    static final int[] capIndex;
    static final int[] lineStyleIndex;

    static {
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError and leaves only its own entry at 0, while the rest are still set.
        try {
            joinIndex[LineJoin.BEVEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            joinIndex[LineJoin.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            joinIndex[LineJoin.MITER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        capIndex = new int[LineCap.values().length];
        try {
            capIndex[LineCap.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            capIndex[LineCap.ROUNDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            capIndex[LineCap.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        lineStyleIndex = new int[LineStyle.values().length];
        try {
            lineStyleIndex[LineStyle.DASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lineStyleIndex[LineStyle.DOTTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lineStyleIndex[LineStyle.DASH_AND_DOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            lineStyleIndex[LineStyle.DOT_AND_DASH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            lineStyleIndex[LineStyle.DASH_AND_DOUBLE_DOT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            lineStyleIndex[LineStyle.CONTINUOUS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            lineStyleIndex[LineStyle.INVISIBLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            lineStyleIndex[LineStyle.UNDEF.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
