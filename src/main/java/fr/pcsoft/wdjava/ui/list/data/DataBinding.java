package fr.pcsoft.wdjava.ui.list.data;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.component.Component;
import fr.pcsoft.wdjava.database.hf.DbValue;

/**
 * Interface déclarant les caractéristiques d'un contrôle
 * 
 */
public interface DataBinding
	extends Component
{
	/**
	 * Attache un mot clé à un type donné
	 * @param objDb objet de remplissage du mot clé
	 * @param strNom mot clé à attaché
	 * @param nType type de la source
	 * @param nModeLecture mode de lecture
	 * @return zéro si cela s'est bien passé,<br>
	 * sinon un code d'erreur.
	 */
	int attach( DbValue objDb, String strNom, int nType, int nModeLecture );
		
	/**
	 * bascule le mot clé en visible
	 * @param iModeAffichage mode d'affichage a passé ZONE_INUTILISE, ...
	 */
	void setVisibleFlag( int iModeAffichage, boolean bReset );
	
	boolean bindValue( WDObjet value, boolean b );
	
	/**
	 * Teste si la liaison est ouverte.
	 * @param strNom mot clé à tester
	 * @return vrai si la liaison est ouverte pour le mot clé, sinon faux
	 */
	boolean isBound( String strNom );
	
	void setPriority( final int nPriority );
	
	/**
	 * test si un mot clé est défini.
	 * @param strNom mot clé à trouver
	 * @return vrai si le mot clé existe, sinon faux
	 */
	boolean hasKey( String strNom );
	
	/**
	 * indique si l'objet est rattaché à au moins un mot clé ?
	 * @param strNom mot clé à tester
	 * @return Si la zone est défini : <br/>
	 * <code>true</code> sinon <code>false</code>
	 */
	boolean isDefined( String strNom );
	
	/**
	 * indique si l'objet est rattaché à au moins un mot clé ? <br/>
	 * @param strNom mot clé à tester
	 * @return Si la zone est défini : <br/>
	 * <code>true</code> sinon <code>false</code>
	 */
	boolean isAvailable( String strNom );
	
	/**
	 * Teste si l'objet est rattachê à au moins un mot clé modifiable.
	 * @param strNom mot clé à tester
	 * @return vrai si le mot clé est modifiable, sinon faux
	 */
	boolean isEnabledFor( String strNom );
	
	/**
	 * indique le label de la colonne associée au mot clé
	 * @return label de la colonne
	 */
	String getLabel();
	
	/**
	 * Retourne l'index de la valeur de la liste
	 * @return index 
	 */
	int getIndex();
	
	/**
	 * Obtient le préfixe de la valeur
	 * @return le préfixe de la valeur
	 */
	String getPrefix();
	
	/**
	 * Obtient le suffixe de la valeur
	 * @return le suffixe de la valeur
	 */
	String getSuffix();
	
	/**
	 * Obtient le titre
	 * @return le titre
	 */
	String getTitle();
	
	
	/**
	 * Obtient la légende
	 * @return la légende
	 */
	String getCaption();
}
