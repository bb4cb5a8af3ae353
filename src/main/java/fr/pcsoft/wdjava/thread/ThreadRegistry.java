/*
 * Contract for registering, stopping by integer, and removing managed threads.
 */
package fr.pcsoft.wdjava.thread;

public interface ThreadRegistry {
    public void enregistrerThread(ManagedThread managedThread);

    public void stopperThread(int i);

    public void supprimerThread(ManagedThread managedThread);
}
