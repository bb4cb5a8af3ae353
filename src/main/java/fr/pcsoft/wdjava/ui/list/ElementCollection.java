package fr.pcsoft.wdjava.ui.list;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.SelectionModel;

/**
 * Interface déclarant les fonctions d'une collection de liste d'items
 */
public interface ElementCollection
{
	/**
	 * Permet de réaliser l'action nécessaire lors d'un changement de valeur des éléments de la liste
	 */
	void onValueChanged( );

	/**
	 * Permet d'obtenir le modèle de sélection des items (liste ne pouvant contenir que des mises en liste ou des boolean)
	 * @return Modèle contenant les informations de sélection ou <code>null</code> si pas de valeurs se sélection spécifiées
	 */
	SelectionModel getSelectionModel( );

	/**
	 * Permet de créer à partir d'une ligne de données l'élément pouvant être ajouter à la liste
	 * @param strLibelle Libellé de la ligne
	 * @param strIcone Icône de la ligne
	 * @param iIndexGroup Index du groupe auquel appartient la ligne ou -1 si elle n'appartient pas à un groupe
	 * @return Objet représentant la ligne à ajouter à la liste ayant pour type de retour l'object compatible avec l'adapter<br/>
	 *         Si <code>null</code> n'ajoute pas l'élément
	 */
	Object createElement( String strLibelle, String strIcone, WDObjet mcPourCheck, int iIndexGroup );

	/**
	 * Permet de créer à partir d'une ligne de données l'élément pouvant être ajouter à la liste
	 * @param strLibelle Libellé de la ligne
	 * @param strIcone Icône de la ligne
	 * @param iIndexGroup Index du groupe auquel appartient la ligne ou -1 si elle n'appartient pas à un groupe
	 * @return Objet représentant la ligne à ajouter à la liste ayant pour type de retour l'object compatible avec l'adapter
	 *         ou une valeur de retour spécifique non <code>null</code><br/>
	 *         Si <code>null</code> n'ajoute pas l'élément
	 */
	Object createElement( String strLibelle, String strIcone, int iIndexGroup );

	/**
	 * Permet de créer un élément à partir d'un index
	 * @param iIndex Index de l'élément
	 * @return Objet représentant l'élément créé
	 */
	Object createElement( int iIndex );

	/**
	 * Permet d'ajouter un élement précédemment créé à la liste
	 * @param lstElements Liste d'éléments correspondant à tous les éléments crées à ajouter
	 * @param objElem Élément à ajouter (valeur de retour d'un l'appel à {@link #createElement(String, String, int)}
	 * @param iNombre Nombre de ligne associé à la ligne
	 * @param iIndexGroupe Index du groupe auquel appartient la ligne ou -1 si elle n'appartient pas à un groupe
	 */
	void addElement( Object[] lstElements, Object objElem, int iNombre, int iIndexGroupe );

	/**
	 * Permet d'ajouter un élément à la liste
	 * @param strLibelle Libellé de l'élément
	 * @param strIcone Icône de l'élément
	 * @param iNombre Nombre de ligne associé à la ligne
	 * @param iIndexGroupe Index du groupe auquel appartient la ligne ou -1 si elle n'appartient pas à un groupe
	 */
	void addElement( String strLibelle, String strIcone, int iNombre, int iIndexGroupe );

	/**
	 * Permet d'ajouter un élément à la liste
	 * @param strLibelle Libellé de l'élément
	 * @param strIcone Icône de l'élément
	 * @param mcValeur Valeur de l'élément
	 * @param iNombre Nombre de ligne associé à la ligne
	 * @param iIndexGroupe Index du groupe auquel appartient la ligne ou -1 si elle n'appartient pas à un groupe
	 */
	void addElement( String strLibelle, String strIcone, WDObjet mcValeur, int iNombre, int iIndexGroupe );

	/**
	 * Gère la saisie en cascade
	 */
	void gestionSaisieCascade( );

	/**
	 * Permet de retirer l'élement d'un index donné
	 * @param iIndex Index de l'élément
	 */
	void removeElementAt( int iIndex );

	/**
	 * Permet d'obtenir l'élément présent à un index donné
	 * @param iIndex Index de l'élément
	 * @return Valeur de l'élément
	 */
	Object getElementAt( int iIndex );

	/**
	 * Initialise une zone de saisie pour être liée à un élément de la liste pour synchronisation automatique des valeur
	 * @param iIndex Index de l'élément
	 * @param mc Zone de saisie à lier
	 */
	void setElementStoredValue( int iIndex, WDObjet mc );

	/**
	 * Initialise les liaisons
	 */
	void initLiaisons( );

	/**
	 * Permet d'indiquer que l'initialisation des liaisons à été exécutée
	 */
	void execCodeInit( );

	/**
	 * Permet d'obtenir l'index du premier élément visible par le champ
	 * @return index de l'élément pouvant être affiché par le champ
	 */
	int getFirstVisibleElement( );

	/**
	 * Permet de définir l'index du premier élément visible par le champ
	 * @param iIndex index de l'élément à afficher par le champ
	 */
	void setFirstVisibleElement( int iIndex );

	/**
	 * Appelé pour invalider le cache de calcul
	 */
	void invalidateDrawCache( );

	/**
	 * Permet d'obtenir le nombre d'éléments
	 * @return Nombre d'éléments contenu dans la liste
	 */
	int getElementsCount( );

	/**
	 * Notifie que l'adapter utilisé à changé de données
	 */
	void notifyDataSetChanged( );

	/**
	 * Permet d'obtenir le label du champ
	 * @return Valeur du label ou <code>null</code> si pas de label de défini
	 */
	String getName( );

	/**
	 * Permet de réaliser l'action d'obtenir le nombre d'éléments pouvant être affiché par la liste
	 * @return Nombre d'éléments pouvant être affichés
	 */
	int getMaxVisibleRowCount( );

	/**
	 * Permet de réaliser l'action d'obtenir le nombre d'éléments contenu
	 * @return Nombre d'éléments contenu
	 */
	int getRowCount( );

	/**
	 * Permet de réaliser l'action d'obtenir le nombre de lignes dans la liste
	 * @param iNumColumn Numéro de la colonne (à partir de 0)
	 * @return Nombre de lignes dans la colonne
	 */
	int getRowCount( int iNumColumn );

	/**
	 * Permet d'obtenir le nombre d'éléments pouvant être affiché sur une ligne
	 * @return Nombre d'éléments
	 */
	int getMaxElementsCountPerRow( );

	/**
	 * Permet d'obtenir la hauteur en pixel d'un élément de la liste
	 * @return Hauteur si connue (>0) ou 0 si pas encore determinée
	 */
	int getElementHeight( );

	/**
	 * Permet de savoir si la liste est affichée en verticale
	 * @return <code>true</code> si elle l'est <code>false</code> s'il elle est horizontale
	 */
	boolean isVerticalOrientation( );

	/**
	 * Permet d'obtenir la position d'affichage approximative pour un élément dans une mosaique horizontale en fonction de son index
	 * @param iElementIndex Index de l'élément de liste
	 * @return Position d'affichage en pixel
	 */
	int getHFPositionAt( int iElementIndex );

	/**
	 * Permet d'obtenir l'index du dernier élément visible dans la liste
	 * @return Index du dernier élément visible dans la liste
	 */
	int getLastVisibleElement( );

	/**
	 * Permet de savoir si le champ est en cours de gestion de sélection par programation
	 * @return vrai si c'est le cas sinon <code>false</code>
	 */
	boolean isSelectionParProgrammation( );

	/**
	 * Définit si on est en gestion de sélection par programation
	 * @param bSelectionParProgrammation <code>true</code> la liste gère une sélection par programmation sinon <code>false</code>
	 */
	void setSelectionParProgrammation( boolean bSelectionParProgrammation );

	/**
	 * savoir si le champ doit changer ses données sources en cas de sélection d'un element
	 * @return VRAI si le champ doit changer ses données sources en cas de sélection d'un element sinon à faux
	 */
	boolean isChangeSourcePositionOnSelection( );

	/**
	 * Indique si le code d'initialisation a été exécuté
	 */
	boolean isExecCodeInit( );
}
