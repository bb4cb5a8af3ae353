/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package fr.pcsoft.wdjava.ui.cache;

public interface RenderMarker
{}
