package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.color.DefaultStyleProvider;

/**
 * Interface décrivant un style; c'est à dire une liste de propriétés utilisables pour décrire un élément graphique.
 * <p>
 * La liste des constantes référencées par cette interface correspondent aux types de styles possibles.
 * </p>
 */
public interface Style {
    int paddingStyle = 5;
    public static final int PROPERTY_FONT = 4;
    public static final int FLAG_0X4 = 4;
    public static final int PROPERTY_SIZE = 6;
    public static final int FLAG_0X200 = 512;
    public static final int MASK_0X3F = 63;
    public static final int PROPERTY_FRAME_STYLE = 3;
    public static final int PROPERTY_MARGIN = 7;
    int fillStyle = 2;
    int borderStyle = 8;
    int textStyle = 10;
    public static final int FLAG_0X100 = 256;
    public static final int PROPERTY_FRAME = 1;
    public static final int FLAG_0X1 = 1;
    public static final int PROPERTY_STYLE = 2;
    public static final int FLAG_0X10 = 16;
    public static final int FLAG_0X80 = 128;
    public static final int FLAG_0X20 = 32;
    public static final int FLAG_NONE = 0;
    DefaultStyleProvider emptyValue = new DefaultStyleProvider(0);

    /**
     * Permet de récupérer les propriétés de style en cours pour l'élément référencé.
     * @param option Type d'option de styles (liste des constantes déclarées dans l'interface).
     * @return Propriété de style, ou null si la propriété n'est pas définie ou existe.
     */
    public Object getProperty(int option);

    public void reset();

    /**
     * Permet de récupérer les propriétés de style en cours pour l'élément référencé.
     * @param option Type d'option de styles (liste des constantes déclarées dans l'interface).
     * @param returnDefaultValue <code>true</code> si on doit renvoyer une valeur par défaut si rien n'est trouvé.
     * @return Propriété de style recherchée.
     */
    public Object getPropertyOrResolve(int option, boolean returnDefaultValue);

    /**
     * Permet de définir une propriété de style pour l'élément référencé.
     * @param option Type d'option de styles (liste des constantes déclarées dans l'interface).
     * @param value Valeur de la propriété de style.
     */
    public void setProperty(int option, Object value);

    /**
     * Permet de retourner le style du conteneur englobant en cours.
     * @return Style du conteneur ou <code>null</code> si le conteneur n'a pas de parent, sinon un style valide.
     */
    public Style getParent();

    /**
     * Identique à la méthode {@link #getProperty(int)}, sauf qu'une valeur par défaut est retournée si la
     * propriété recherchée n'existe pas.
     * @param option Type d'option de styles (liste des constantes déclarées dans l'interface).
     * @param defValue valeur par défaut
     * @return Propriété de style, ou valeur par défaut si la propriété n'est pas définie ou existe.
     */
    public Object getPropertyOrDefault(int option, Object defValue);
}
