/*
 * Wraps a Cache under composite string keys built from a key, a density and a sample size, and
 * creates the cache lazily through createCache. Each instance registers itself as a project
 * listener when constructed, so onLowMemory can empty it.
 */
package fr.pcsoft.wdjava.ui.image;

import fr.pcsoft.wdjava.core.application.ApplicationListener;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.cache.Cache;

abstract public class KeyedCache<T> implements ApplicationListener {

    private Cache<String, T> cache;

    public KeyedCache() {
        WDProjet.getInstance().ajouterEcouteurProjet(this);
    }

    /**
     * Lower-cases the key and appends density and sample size with '|' separators; for example,
     * ("Logo.PNG", 160, 2) gives "logo.png|160|2". The capacity is only an initial hint.
     */
    private String buildKey(String key, int density, int sampleSize) {
        return (new StringBuilder(key.length() + 4))
                .append(key.toLowerCase()).append('|').append(density).append('|').append(sampleSize).toString();
    }

    protected abstract Cache<String, T> createCache();

    public void put(String key, T data, int density, int sampleSize) {
        // Null data is ignored, so a null from get means a miss.
        if (data != null) {
            String realKey = this.buildKey(key, density, sampleSize);
            if (cache == null) {
                cache = createCache();
            }
            cache.put(realKey, data);
        }
    }

    public T get(String key, int density, int sampleSize) {
        String realKey = key.toLowerCase();
        T data = null;
        // The first get only creates the cache and returns null without a lookup.
        if (cache == null) {
            cache = createCache();
        } else {
            realKey = buildKey(realKey, density, sampleSize);
            data = cache.get(realKey);
        }
        return data;
    }

    public void remove(String key, int density, int sampleSize) {
        // Does nothing while the cache has never been created.
        if (cache != null) {
            cache.remove(buildKey(key, density, sampleSize));
        }
    }

    @Override
    public void onChangementTitre(String titre) {
    }

    @Override
    public void onFermetureProjet() {
    }

    @Override
    public void onLowMemory() {
        if (cache != null) {
            cache.clear();
        }
    }

}
