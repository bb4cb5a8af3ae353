/*
 * Declares the operations the runtime calls on a component: size and indexed item access, opening
 * with a name, order array and parameter, closing, mode and state, showing and hiding, and
 * release.
 */
package fr.pcsoft.wdjava.core.component;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Interface d'un composant manipulé par le runtime.
 */
public interface Component
{
	public int getSize();
	
	public Object getItem(int indice);
	
	public void setName(String nom);
	
	public void open(String nom, String[] ordre, String parametre, boolean bIsAux);
	
	/**
	 * close is the only operation here declared to throw WDException, so callers must catch or
	 * propagate it.
	 */
	public void close() throws WDException;
	
	public void setMode(int nMode);
	
	public void reset();
	
	public void refresh();
	
	public int getState();
	
	public boolean isActive();
	
	public void show();
	
	public ComponentContext getContext();
	
	public WDObjet getObject();
	
	public void hide();
	
	public boolean isVisible();
	
	public boolean isEnabled();
	
	public void release();
}
