package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.context.ExecutionContext;
import fr.pcsoft.wdjava.database.hf.HFContext;

public interface ManagedThread {
    public static final int MODE_ASYNC = 0;
    public static final int MODE_NONE = -1;
    public static final int MODE_SYNC = 1;

    <T extends HFContext> T getOwner();

    void setOwner(HFContext owner);

    boolean isInState(int state);

    void release();

    ExecutionContext getContext();
    ManagedThread getParentThread();
    ThreadRegistry getRegistry();
}
