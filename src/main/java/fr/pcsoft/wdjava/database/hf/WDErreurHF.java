/*
 * Holds an HF error as an immutable value: the engine keeps it, and getInfo answers the info codes
 * from its four fields. Null strings given to the constructor become "", so no getter returns
 * null.
 */
package fr.pcsoft.wdjava.database.hf;

/**
 * The last error of an HF function, as HErreurInfo and HErreurDoublon report it: a code, a
 * message, the file and the item (or key) concerned, and whether it was a duplicate key.
 */
public final class WDErreurHF {

	/** No error. */
	public static final int AUCUNE = 0;
	/** A unique key got a value that another record already has. */
	public static final int DOUBLON = 70001;
	/** The SQL of a query or of a statement failed. */
	public static final int SQL = 70002;
	/** The file has no current record (modify/delete without a read). */
	public static final int PAS_D_ENREGISTREMENT = 70003;
	/** The database or the connection could not be opened. */
	public static final int CONNEXION = 70004;
	/** The operation does not apply to that file or query. */
	public static final int OPERATION = 70005;

	/** HErreurInfo: file name. */
	public static final int INFO_FICHIER = 1071;
	/** HErreurInfo: item (key) name. */
	public static final int INFO_RUBRIQUE = 1072;
	/** HErreurInfo: the full description. */
	public static final int INFO_COMPLET = 1089;

	/**
	 * One of the codes above; AUCUNE makes getInfo return "" whatever is asked.
	 */
	private final int m_nCode;
	private final String m_strMessage;
	private final String m_strFichier;
	private final String m_strRubrique;

	public WDErreurHF(int nCode, String strMessage, String strFichier, String strRubrique) {
		m_nCode = nCode;
		// Null normalised to "" so the isEmpty tests in getInfo and the getters need no null
		// check.
		m_strMessage = strMessage == null ? "" : strMessage;
		m_strFichier = strFichier == null ? "" : strFichier;
		m_strRubrique = strRubrique == null ? "" : strRubrique;
	}

	public int getCode() {
		return m_nCode;
	}

	/**
	 * True only for DOUBLON.
	 */
	public boolean isDoublon() {
		return m_nCode == DOUBLON;
	}

	public String getMessage() {
		return m_strMessage;
	}

	/** The information HErreurInfo(nInfo) returns. */
	public String getInfo(int nInfo) {
		// With no error every info is empty, the full description included.
		if (m_nCode == AUCUNE) {
			return "";
		}
		switch (nInfo) {
			case INFO_FICHIER:
				return m_strFichier;
			case INFO_RUBRIQUE:
				return m_strRubrique;
			// Code 70002, message "no such table" and file "Client" give "Error code: 70002", a
			// CRLF, "no such table", a CRLF and "File: Client"; the item line is left out because
			// the item is empty.
			case INFO_COMPLET: {
				StringBuilder sb = new StringBuilder();
				sb.append("Error code: ").append(m_nCode).append("\r\n").append(m_strMessage);
				if (!m_strFichier.isEmpty()) {
					sb.append("\r\nFile: ").append(m_strFichier);
				}
				if (!m_strRubrique.isEmpty()) {
					sb.append("\r\nItem: ").append(m_strRubrique);
				}
				return sb.toString();
			}
			// Any other info code returns just the message.
			default:
				return m_strMessage;
		}
	}
}
