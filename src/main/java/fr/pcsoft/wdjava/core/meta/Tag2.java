package fr.pcsoft.wdjava.core.meta;

/**
 * Annotation de marquage.
 */
public @interface Tag2
{
}
