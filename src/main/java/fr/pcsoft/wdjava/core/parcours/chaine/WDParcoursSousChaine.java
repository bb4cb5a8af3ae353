package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.base.IndexedParcours;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.util.ArrayList;
import java.util.List;

/**
 * FOR EACH STRING variable OF text SEPARATED BY separator: gives the variable each sub-string of
 * the text, in order (empty parts included; an empty text gives none).
 */
public class WDParcoursSousChaine extends IndexedParcours {

	/** Flag: walk from the last sub-string to the first. */
	public static final int DEPUIS_FIN = 0x1;

	private List<String> parties;
	private final WDObjet source;

	private WDParcoursSousChaine(WDObjet variable, WDObjet indice, WDObjet source, List<String> parties,
			boolean forward) {
		super(variable != null ? variable : new WDChaineU(), indice, null, null, forward, false);
		this.source = source;
		this.parties = parties;
	}

	/**
	 * Starts the loop: {@code variable} receives each sub-string of {@code chaine} cut at each
	 * {@code separateur}; {@code indice}, when given, receives its 1-based position.
	 */
	public static IWDParcours pourTout(WDObjet variable, WDObjet indice, WDObjet cle, WDObjet chaine,
			String separateur, int flags) {
		String texte = chaine == null ? "" : chaine.getValeur().getString();
		return new WDParcoursSousChaine(variable, indice, chaine, decouper(texte, separateur),
				(flags & DEPUIS_FIN) == 0);
	}

	static List<String> decouper(String texte, String separateur) {
		List<String> parties = new ArrayList<>();
		if (texte.isEmpty()) {
			return parties;
		}
		if (separateur == null || separateur.isEmpty()) {
			parties.add(texte);
			return parties;
		}
		int debut = 0;
		for (int i; (i = texte.indexOf(separateur, debut)) >= 0; debut = i + separateur.length()) {
			parties.add(texte.substring(debut, i));
		}
		parties.add(texte.substring(debut));
		return parties;
	}

	@Override
	public WDObjet getElementAt(int index) {
		return new WDChaineU(parties.get(index));
	}

	@Override
	public int getSize() {
		return parties == null ? 0 : parties.size();
	}

	@Override
	public WDObjet getSource() {
		return source;
	}

	/** The loop variable, holding the current sub-string. */
	@Override
	public WDObjet getVariableParcours() {
		return start;
	}

	@Override
	public void release() {
		super.release();
		parties = null;
	}
}
