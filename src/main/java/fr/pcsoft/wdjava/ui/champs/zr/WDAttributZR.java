/*
 * Stands for one looper column: attacher gives it its looper and its index, which is the slot of
 * its values in every row array. Reading or writing it goes to the looper's current row; with no
 * looper or no current row a read gives an empty string and a write does nothing. The associated
 * control and property tell the looper which control property this attribute feeds when rows are
 * drawn.
 */
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDValeurDeportee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * An attribute of a looper: one value per row, bound to a property (value, visibility...) of one
 * of the row's controls. Read as a value, it gives the value of the current (selected) row.
 */
public class WDAttributZR extends WDValeurDeportee {

	private volatile String nom = "";
	private volatile WDChamp champAssocie;
	private volatile EWDPropriete proprieteAssociee = EWDPropriete.PROP_VALEUR;
	private volatile WDZoneRepetee zoneRepetee;
	/**
	 * -1 until attacher runs; then the position in the looper's attribute list.
	 */
	private volatile int indice = -1;

	public WDAttributZR() {
	}

	public void initialiserObjet() {
	}

	public void terminerInitialisation() {
	}

	public void setNom(String nom) {
		this.nom = nom == null ? "" : nom;
	}

	public String getNom() {
		return nom;
	}

	public void setChampAssocie(WDChamp champ) {
		this.champAssocie = champ;
	}

	public WDChamp getChampAssocie() {
		return champAssocie;
	}

	public void setProprieteAssocie(EWDPropriete propriete) {
		this.proprieteAssociee = propriete == null ? EWDPropriete.PROP_VALEUR : propriete;
	}

	public EWDPropriete getProprieteAssociee() {
		return proprieteAssociee;
	}

	void attacher(WDZoneRepetee zr, int indice) {
		this.zoneRepetee = zr;
		this.indice = indice;
	}

	int getIndice() {
		return indice;
	}

	/** The attribute's value in the current row ("" when there is none). */
	@Override
	public WDObjet getValeur() {
		WDZoneRepetee zr = zoneRepetee;
		WDObjet v = zr == null ? null : zr.getValeurAttribut(this, zr.getLigneCourante());
		return v == null ? new WDChaineU("") : v;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		WDZoneRepetee zr = zoneRepetee;
		if (zr != null) {
			// A null becomes WDObjet.NULL, otherwise valeur.getValeur() is what the looper stores
			// for the current row.
			zr.setValeurAttribut(this, zr.getLigneCourante(), valeur == null ? WDObjet.NULL : valeur.getValeur());
		}
	}

	@Override
	public void setValeur(String valeur) {
		setValeur(new WDChaineU(valeur));
	}

	@Override
	public String getNomType() {
		return "Attribut";
	}
}
