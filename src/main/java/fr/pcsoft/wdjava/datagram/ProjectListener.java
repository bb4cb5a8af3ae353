/*
 * Application listener whose only action is closing all registered network connections when the
 * project closes; title and low-memory events do nothing.
 */
package fr.pcsoft.wdjava.datagram;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

final class ProjectListener implements ApplicationListener {
    ProjectListener() {
    }

    @Override
    public void onChangementTitre(String newTitle) {
    }

    @Override
    public void onFermetureProjet() {
        NetworkManager.closeAll();
    }

    @Override
    public void onLowMemory() {
    }
}
