package fr.pcsoft.wdjava.core.component;

import fr.pcsoft.wdjava.database.hf.DbTable;

/**
 * Liaison d'un fichier de données.
 */
public interface FileBinder
{
	public void binderFichier(DbTable fichier, boolean bRead);
}
