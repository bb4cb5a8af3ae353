/*
 * Keeps the controls of a group and passes state changes on to them: each setter stores the value
 * on the group itself, then calls the same setter on every member, in the order they joined.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A group of controls (GR_xxx): changing its visibility, state or background colour changes those
 * of every control in it. Controls join it with setGroupe.
 */
public class WDGroupe extends WDChamp {

	/**
	 * Copy-on-write, so the forwarding loops can run while another thread adds a control to the
	 * group without failing.
	 */
	private final List<WDChamp> membres = new CopyOnWriteArrayList<WDChamp>();

	public WDGroupe() {
	}

	/** Names the group (the generated code calls it instead of initialiserObjet). */
	public void init(String nom) {
		setNom(nom);
		terminerInitialisation();
	}

	void ajouterMembre(WDChamp champ) {
		// A control that joins twice is kept once, so it gets each change only once.
		if (!membres.contains(champ)) {
			membres.add(champ);
		}
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
		for (WDChamp c : membres) {
			c.setVisible(visible);
		}
	}

	@Override
	public void setEtat(int etat) {
		this.etat = etat;
		for (WDChamp c : membres) {
			c.setEtat(etat);
		}
	}

	@Override
	public void setCouleurFond(int couleur) {
		this.couleurFond = couleur;
		for (WDChamp c : membres) {
			c.setCouleurFond(couleur);
		}
	}

	@Override
	public String getNomType() {
		return "Groupe";
	}
}
