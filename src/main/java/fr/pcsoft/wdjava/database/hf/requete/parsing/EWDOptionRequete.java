/*
 * Keys of the EnumMap each tree Element keeps, one text value per key; adding an option again
 * replaces its value.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Options that a query description attaches to a node of its tree (sort order of a selected item,
 * NOT forms of BETWEEN/IN/LIKE, LIKE wildcards, ...). The value of an option is kept as text.
 */
public enum EWDOptionRequete {
	INDEX_RUB,
	LIKE_CARACT_ECHAP,
	LIKE_CASE_SENSITIVE,
	LIKE_COMMENCE_PAR,
	LIKE_CONTIENT,
	LIKE_FINI_PAR,
	NB_EXPRESSIONS_IN,
	NOT_BETWEEN,
	NOT_IN,
	NOT_LIKE,
	SELECT,
	TRI
}
