/*
 * Base for objects that gather Android ContentProviderOperation entries in a lazily created list.
 * Subclasses fill the list through prepareOperations, and getOperations creates it on first use.
 * razVariable and release empty the list and drop it, so the next getOperations call starts
 * afresh.
 */
package fr.pcsoft.wdjava.core.poo.cursor;

import android.content.ContentProviderOperation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDPooObject;

import java.util.ArrayList;

public abstract class BatchOperations extends WDPooObject {

	private ArrayList<ContentProviderOperation> operations = null;
	
	protected abstract void prepareOperations();
	
	protected final void clearOperations() {
		if ( operations != null ) {
			operations.clear();
			operations = null;
		}		
	}
	public ArrayList<ContentProviderOperation> getOperations() {
		if ( operations == null ) {
			operations = new ArrayList<ContentProviderOperation>();
		}
		return operations;
	}

    @Override
    public WDObjet getClone() {
    	BatchOperations toReturn = (BatchOperations)super.getClone();
    	if ( operations != null ) {
    		// The clone gets its own list holding the same operation objects, so adding to one
    		// list does not change the other.
    		toReturn.operations = new ArrayList<ContentProviderOperation>(operations);
    	}
        return toReturn;
    }

	@Override
	public void razVariable() {
		clearOperations();
	}
	
	@Override
	public void release() {
		if ( operations != null ) {
			operations.clear();
			operations = null;
		}
	}
}
