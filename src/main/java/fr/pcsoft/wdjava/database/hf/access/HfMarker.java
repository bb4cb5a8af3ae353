package fr.pcsoft.wdjava.database.hf.access;

/**
 * Interface "marqueur".
 */
public interface HfMarker {}
