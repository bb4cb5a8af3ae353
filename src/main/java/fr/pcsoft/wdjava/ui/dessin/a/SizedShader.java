/*
 * A DrawingShader that also reports a step count.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

public interface SizedShader extends DrawingShader {
    int getStepCount();
}
