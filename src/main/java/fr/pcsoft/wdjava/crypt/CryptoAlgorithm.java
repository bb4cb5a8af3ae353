package fr.pcsoft.wdjava.crypt;

abstract class CryptoAlgorithm {

	protected String algorithm = "";

	/**
	 * Constructeur
	 * 
	 * @param pAlgorithm
	 *            Le nom de l'algorithme à utiliser
	 */
	public CryptoAlgorithm(String pAlgorithm) {
		algorithm = pAlgorithm;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	/**
	 * Méthode à surcharger pour la transformation du tableau de
	 * données
	 * 
	 * @param pBuffer
	 *            Les données à transformer
	 * @return Les données transformées
	 */
	public abstract byte[] transform(byte[] pBuffer);

}
