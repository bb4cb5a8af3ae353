package fr.pcsoft.wdjava.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Map associant une clé à une ou plusieurs valeurs
 *
 * @param <K> type des clés.
 * @param <V> type des valeurs.
 */
public class MultiValueMap<K,V> implements Iterable<Map.Entry<K, List<V>>> {

	/**
	 * Map sous-jacente.
	 */
	private final Map<K, List<V>> map;

	/**
	 * Constructeur par défaut.
	 *
	 * @see LinkedHashMap#LinkedHashMap()
	 */
	public MultiValueMap() {
		map = new LinkedHashMap<K, List<V>>();
	}

	/**
	 * Constructeur avec capacité pré-définie.
	 * @param initialCapacity capacité initiale.
	 * @see LinkedHashMap#LinkedHashMap(int)
	 */
	public MultiValueMap(final int initialCapacity) {
		map = new LinkedHashMap<K, List<V>>(initialCapacity);
	}

	/**
	 * {@code getter} de la {@code List} de valeurs associée à une clé.
	 *
	 * @param key clé.
	 * @param createIfNeeded {@code true} pour créer une {@code List} si
	 * nécessaire, {@code false} sinon.
	 * @return {@code List} de valeurs. Peut être {@code null} si {@code createIfNeeded}
	 * est à {@code false} et qu'aucune valeur n'est associée à la clé.
	 */
	private List<V> listFor(final K key, final boolean createIfNeeded) {

		List<V> result = map.get(key);

		if (result == null) {

			if (createIfNeeded) {
				result = new ArrayList<V>();
				map.put(key, result);
			}

		}

		return result;

	}

	/**
	 * Récupère la première valeur associée à une clé.
	 *
	 * @param key clé recherchée.
	 * @return première valeur associée à la clé
	 * @see List#get(int)
	 */
	public V first(final K key) {

		V result = null;

		final List<V> all = get(key);

		if (all != null && !all.isEmpty()) {
			result = all.get(0);
		}

		return result;
	}

	/**
	 * Récupère une liste de valeurs associées à la map.
	 *
	 * @return liste des valeurs.
	 */
	public List<V> values() {

		final List<V> result = new ArrayList<V>();

		for(List<V> all : map.values()) {
			result.addAll(all);
		}

		return result;
	}

	/**
	 * Remplace les valeurs associées à une clé.
	 *
	 * @param key clé à mettre à jour.
	 * @param value nouvelle valeur à associer à la clé.
	 * @return ancienne liste de valeurs associées à la clé.
	 */
	public List<V> replace(final K key, final V value) {

		final List<V> result = remove(key);

		if (value != null) {
			put(key, value);
		}

		return result;

	}

	public void addAll(final K key, final Collection<V> values) {

		listFor(key, true).addAll(values);

	}

	/**
	 * accesseur du nombre de valeurs contenues dans la map, c'est-à-dire la somme
	 * des tailles de listes de valeurs.
	 *
	 * @return nombre de valeurs.
	 * @see Map#size()
	 */
	public int size() {
		int result = 0;

		for (List<V> all : map.values()) {
			result += all.size();
		}

		return result;
	}

	public List<V> get(final K key) {
		return listFor(key, false);
	}

	/**
	 * remplace l'ensemble des valeurs associées à une clé.
	 *
	 * @param key clé à mettre à jour.
	 * @param values nouvelles valeurs.
	 * @return ancienne liste de valeurs associées à la clé.
	 * @see MultiValueMap#replace(Object, Object)
	 */
	public List<V> replaceAll(K key, Collection<V> values) {

		final List<V> result = remove(key);

		if (values != null && !values.isEmpty()) {
			addAll(key, values);
		}

		return result;
	}

	public void put(final K key, final V value) {
		listFor(key, true).add(value);
	}

	/**
	 * supprime une clé de la map.
	 *
	 * @param key clé à supprimer.
	 * @return liste des valeurs associées à la clé supprimée, ou {@code null}
	 * si la clé ne fait pas partie de la map.
	 */
	public List<V> remove(final K key) {
		return map.remove(key);
	}

	/**
	 * vide la map.
	 *
	 * @see Map#clear()
	 */
	public void clear() {
		map.clear();
	}

	/**
	 * supprime une valeur associée à une clé. si c'était la dernière valeur de
	 * la clé, supprimer la clé de la map.
	 *
	 * @param key clé.
	 * @param value valeur.
	 * @return {@code true} si la valeur a été supprimée, {@code false} sinon.
	 * @see java.util.List#remove(Object)
	 * @see Map#remove(Object)
	 */
	public boolean removeValue(final K key, final V value) {

		boolean result = false;

		final List<V> all = map.get(key);

		if (all != null) {
			result = all.remove(value);

			if (result && all.isEmpty()) {
				map.remove(key);
			}
		}

		return result;
	}

	/**
	 * indique si la map est vide.
	 *
	 * @return {@code true} si la map est vide, {@code false} sinon.
	 * @see Map#isEmpty()
	 */
	public boolean isEmpty() {
		return size() == 0;
	}

	/**
	 * indique si une clé existe dans la map.
	 *
	 * @param key clé à rechercher.
	 * @return {@code true} si la clé est contenue dans la map, {@code false} sinon.
	 * @see Map#containsKey(Object)
	 */
	public boolean containsKey(K key) {
		return map.containsKey(key);
	}

	/**
	 * récupère l'ensemble des clés de la map.
	 *
	 * @return ensemble des clés.
	 * @see Map#keySet()
	 */
	public Set<K> keys() {
		return map.keySet();
	}

	/**
	 * compare deux objets.
	 *
	 * @param o objet à comparer avec l'instance courante.
	 * @return {@code true} si {@code o} est égal à l'objet courant, {@code false}
	 * sinon.
	 * @see Map#equals(Object)
	 */
	@Override
	public boolean equals(final Object o) {

		boolean result;

		if (this == o) {
			result = true;
		} else if (o == null || getClass() != o.getClass()) {
			result = false;
		} else {
			final MultiValueMap<?, ?> actual = (MultiValueMap<?, ?>) o;
			result = map.equals(actual.map);
		}

		return result;
	}

	/**
	 * Retourne le hashcode de l'objet.
	 *
	 * @return hashcode de la map sous-jacente.
	 * @see Map#hashCode()
	 */
	@Override
	public int hashCode() {
		return map.hashCode();
	}

	/**
	 * Retourne un itérateur itérant sur les couples clé/valeurs contenus dans
	 * la map.
	 *
	 * @return itérateur de la map sous-jacente.
	 * @see Map#entrySet()
	 * @see Set#iterator()
	 */
	@Override
	public Iterator<Map.Entry<K, List<V>>> iterator() {
		return map.entrySet().iterator();
	}

	/**
	 * Implémentation personnalisée de {@code toString} pour qu'elle soit
	 * conforme à la {@code Map} sous-jacente.
	 *
	 * @return chaîne de caractères résultante de l'appel de {@link Map#toString()}
	 */
	@Override
	public String toString() {
		return map.toString();
	}
}
