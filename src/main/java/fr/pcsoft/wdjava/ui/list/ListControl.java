package fr.pcsoft.wdjava.ui.list;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.component.Component;
import fr.pcsoft.wdjava.ui.scroll.ScrollRequestListener;

/**
 * Interface déclarant les caractéristiques d'une liste.
 * 
 */
public interface ListControl
	extends ScrollRequestListener, Component
{
	/**
	 * Définie un range de valeur sélectionné dans la liste
	 * @param iDebut Index de début du range
	 * @param iFin Index de fin du range
	 * @param bSelectionParProgrammation Est ce que c'est une sélection par programmation
	 */
	void setSelectionRange( int iDebut, int iFin, final boolean bSelectionParProgrammation );
	
	/**
	 * Initialise un index donné pour être sélectionné ou non 
	 * @param iIndex Index à sélectionner
	 * @param bSelected Est ce que l'index est sélectionné
	 * @param bSelectionParProgrammation Est ce que c'est une sélection par programmation
	 */
	void setItemSelected( int iIndex, final boolean bSelected, final boolean bSelectionParProgrammation );
	
	/**
	 * Définit le mode de sélection de la liste
	 * @param bSelectionParProgrammation Est ce que c'est une sélection par programmation
	 */
	void setMultiSelect( boolean bSelectionParProgrammation );
	
	/**
	 * teste l'état d'un range de valeur sélectionné dans la liste
	 * @param iDebut Index de début du range
	 * @param iFin Index de fin du range
	 * @return <code>true</code> si le range est sélectionné
	 */
	boolean isRangeSelected( int iDebut, int iFin );
	
	/**
	 * Return if the value given is selected in the list
	 * @param valeur WDObject containing the value to test
	 */
	boolean isValueSelected( WDObjet valeur );
	
	/**
	 * Returns if the item at the given index is visible
	 * @param iIndex Index of the item to test
	 */
	boolean isItemVisible( int iIndex );
	
	/**
	 * Retourne si l'élément à la position spécifié est sélectionnable
	 * 
	 * @param iIndex index de l'élément à tester
	 * @return <code>true</code> si l'élément est sélectionnable sinon <code>false</code>
	 */
	boolean isItemSelectable( int iIndex );
	
	/**
	 * Rafraîchit la liste
	 */
	void refreshList( );
	
	/**
	 * True if the list is sortable
	 */
	boolean isSortable();
	
	/**
	 * Is this list an multiselect list
	 */
	boolean isMultiSelect();
}
