package fr.pcsoft.wdjava.core.component;

/**
 * The context a {@link Component} runs in (what {@link Component#getContext()} gives).
 */
public interface ComponentContext
{
}
