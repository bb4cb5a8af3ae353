/*
 * Holds the settings of one HF connection as strings that are never null, since each setter stores
 * a null as an empty string. It also decides whether the connection targets a server. WDHFMoteur
 * reads the getters when opening it and keys its connection map by this object's identity.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Locale;

/**
 * A connection variable: the server ("host:port"), user, password, database, provider and
 * source of an HF connection. HOuvreConnexion opens it; HChangeConnexion sends files to it.
 */
public class WDHF_Connexion extends WDObjet {

	/**
	 * Given at construction; it is the value's string form and appears in connection error
	 * messages.
	 */
	private final String m_strNom;
	private String m_strServeur = "";
	private String m_strUtilisateur = "";
	private String m_strMotDePasse = "";
	private String m_strBaseDeDonnees = "";
	private String m_strProvider = "";
	private String m_strSource = "";

	public WDHF_Connexion(String strNom) {
		m_strNom = strNom == null ? "" : strNom;
	}

	public String getNom() {
		return m_strNom;
	}

	@Override
	public String getString() {
		return m_strNom;
	}

	@Override
	public String getNomType() {
		return "Connexion";
	}

	@Override
	public void setServeur(String serveur) {
		m_strServeur = serveur == null ? "" : serveur;
	}

	public String getServeur() {
		return m_strServeur;
	}

	@Override
	public void setUtilisateur(String utilisateur) {
		m_strUtilisateur = utilisateur == null ? "" : utilisateur;
	}

	public String getUtilisateur() {
		return m_strUtilisateur;
	}

	@Override
	public void setMotDePasse(WDObjet motDePasse) {
		// Stored as the string form of the WL value.
		m_strMotDePasse = motDePasse == null ? "" : motDePasse.getString();
	}

	public String getMotDePasse() {
		return m_strMotDePasse;
	}

	@Override
	public void setBaseDeDonnees(String base) {
		m_strBaseDeDonnees = base == null ? "" : base;
	}

	public String getBaseDeDonnees() {
		return m_strBaseDeDonnees;
	}

	@Override
	public void setProvider(String provider) {
		m_strProvider = provider == null ? "" : provider;
	}

	@Override
	public void setSource(String source) {
		m_strSource = source == null ? "" : source;
	}

	public String getSource() {
		return m_strSource;
	}

	/** True for the client/server provider (or a server given without provider). */
	public boolean isClientServeur() {
		// The provider is normalised and lower-cased, so a provider such as "HFClientServeur"
		// matches.
		String p = WDNomHF.normaliser(m_strProvider).toLowerCase(Locale.ROOT);
		if (p.contains("clientserveur") || p.contains("clientserver")) {
			return true;
		}
		// Without a provider, a non-empty server means client/server; any other provider counts as
		// local even when a server is given.
		return p.isEmpty() && !m_strServeur.isEmpty();
	}
}
