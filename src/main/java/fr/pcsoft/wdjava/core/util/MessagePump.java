/*
 * Runs a nested message loop on the current thread: pumpMessages pulls messages from the thread's
 * MessageQueue through a queue method found by reflection and dispatches them itself. It stops
 * when a message aimed at this thread's handler carries the key it waits for, or when the queue
 * yields a null or target-less message or the reflective call fails. The static refCounts array
 * counts, per key, the pumpMessages calls waiting on it, so nested pumps can tell their own
 * wake-up message from another pump's and re-post the latter. getHandler lazily makes one Handler
 * per thread, and nextId hands out keys; sendAndPump uses both. While pumping on the main thread
 * with FLAG_WAIT, the window's touch blocking is forced on and restored in the finally block; with
 * FLAG_BLOCK_TOUCH, WHAT_DELAYED_POST messages are held back and re-sent at the end.
 */
package fr.pcsoft.wdjava.core.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.SparseArray;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ComponentError;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.meta.AndroidVersion;
import fr.pcsoft.wdjava.thread.UiDispatcher;
import fr.pcsoft.wdjava.ui.champs.fenetre.Window;

import java.lang.reflect.Method;
import java.util.LinkedList;

/**
 * Pumps the messages of the current thread's Looper until a message with a given key
 * is received, optionally blocking the touch events of a window meanwhile.
 */
public class MessagePump {

    /**
     * Bit tested with &; touch blocking applies only when it is set and the call runs on the main
     * thread, and the loop runs whatever the flags.
     */
    public static final int FLAG_WAIT = 0x1;
    /**
     * Makes the loop hold back WHAT_DELAYED_POST messages until the pump ends instead of
     * dispatching them.
     */
    public static final int FLAG_BLOCK_TOUCH = 0x2;

    public static final int WHAT_DELAYED_POST = 1108;

    /**
     * Floor for the keys nextId hands out; the first key returned is 5501.
     */
    public static final int ID_BASE = 5500;
    public static final int DEFAULT_KEY = 5182;
    public static final int SECONDARY_KEY = 3183;

    /**
     * Built once at class load by decodeChars; index 1 is the queue method name looked up in
     * pumpMessages, the others are error and log texts.
     */
    private static final String[] encodedStrings = new String[]{
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars(""))
    };

    /**
     * Last key returned by nextId, shared by all threads.
     */
    public static int currentId = ID_BASE;

    /**
     * One Handler per thread, filled lazily by getHandler.
     */
    public static final ThreadLocal threadHandler = new ThreadLocal();
    /**
     * Count of pumps waiting per key; an entry exists only while at least one pump waits for that
     * key.
     */
    private static final SparseArray<Counter> refCounts = new SparseArray<>();
    /**
     * Left null before Lollipop or when the lookup fails, so recycleMessage falls back to
     * Message.recycle.
     */
    private static Method recycleMethod = null;

    static {
        if (DeviceInfo.isSdkAtLeast(AndroidVersion.LOLLIPOP)) {
            try {
                recycleMethod = Message.class.getDeclaredMethod(decodeChars(prepareChars("")));
                recycleMethod.setAccessible(true);
            } catch (NoSuchMethodException ignored) {
                WDErreurManager.reportError(ResourceMessages.getFormattedText(encodedStrings[2]));
            }
        }
    }

    /**
     * Returns the handler bound to the current thread's looper.
     */
    public static final synchronized Handler getHandler() {
        // The no-argument Handler binds to the current thread's Looper, so a worker thread must
        // get one from prepareLooper first.
        Handler handler = (Handler) threadHandler.get();
        if (handler == null) {
            prepareLooper();
            handler = new Handler();
            threadHandler.set(handler);
        }
        return handler;
    }

    /**
     * Dispatches the messages of the current thread's queue until the message with the
     * requested {@code key} is retrieved. A non-zero {@code timeout} schedules a
     * {@link MessagePoster} for that key after the given delay.
     */
    public static void pumpMessages(
            final long timeout,
            final int key,
            final int flags,
            final Window touchSource) {

        // Example: flags FLAG_BLOCK_TOUCH alone gives false, so no window is touched and nothing
        // is restored.
        boolean canPump = (flags & FLAG_WAIT) > 0 && UiDispatcher.isMainThread();
        boolean touchBlocked = false;

        Window touchSourceWindow = touchSource;
        if (canPump) {
            if (touchSourceWindow == null) {
                touchSourceWindow = WDAppelContexte.getContexte().getCurrentWindow();
            }

            if (touchSourceWindow != null) {
                // Saving the previous state lets nested pumps each restore what they found rather
                // than clearing it.
                touchBlocked = touchSourceWindow.isBloqueTouchEvent();
                touchSourceWindow.setBloqueTouchEvent(true);
            }
        }

        final Handler handler = getHandler();
        LinkedList<Message> pendingMessages = null;
        try {
            // Two nested waits on key 5501 leave its count at 2 until the inner one returns.
            final Counter counter = refCounts.get(key);
            if (counter != null) {
                counter.increment();
            } else {
                refCounts.put(key, new Counter(1));
            }

            final MessageQueue queue = Looper.myQueue();
            Method nextMessage = null;
            try {
                final String nextMethodName = encodedStrings[1];
                nextMessage = MessageQueue.class.getDeclaredMethod(nextMethodName);
                nextMessage.setAccessible(true);
            } catch (NoSuchMethodException ignored) {
                WDErreurManager.reportError(ResourceMessages.getFormattedText(encodedStrings[2]));
            }

            // Math.abs makes -500 wait 500 ms like 500; 0 schedules nothing, so the key must be
            // posted by someone else.
            if (timeout != 0L) {
                handler.postDelayed(new MessagePoster(handler, key), Math.abs(timeout));
            }

            while (true) {
                final Message message;
                try {
                    message = (Message) nextMessage.invoke(queue);
                } catch (Exception ex) {
                    // break leaves the loop but still runs the finally block.
                    WDErreurManager.reportException(ex);
                    break;
                }
                // a quitting queue gives no message: it ends the pump
                if (message == null) {
                    return;
                }

                // a message without target ends the pump
                if (message.getTarget() == null) {
                    return;
                }

                // Only messages for this thread's handler whose what is a key some pump registered
                // count as wake-ups.
                final boolean isPumpLoopMessage =
                        (message.getTarget() == handler) &&
                                (refCounts.indexOfKey(message.what) >= 0);

                if (isPumpLoopMessage) {
                    if (key == message.what) {
                        final Counter pumpCounter = refCounts.get(message.what);
                        // With count 2 the pump decrements to 1 and returns, leaving the entry for
                        // the outer pump; with 1 the entry is removed.
                        if ((pumpCounter != null) && pumpCounter.getValue() > 1) {
                            pumpCounter.decrement();
                        } else {
                            refCounts.remove(message.what);
                        }
                        return;
                    }
                    // key of another pump: queue it again
                    handler.sendMessage(Message.obtain(message));
                    recycleMessage(message);
                    continue;
                } else if (message.what == WHAT_DELAYED_POST && (flags & FLAG_BLOCK_TOUCH) > 0) {

                    // Created on first need; copies are kept in arrival order because the
                    // originals are recycled at once.
                    if (pendingMessages == null) {
                        pendingMessages = new LinkedList<>();
                    }
                    pendingMessages.add(Message.obtain(message));
                    recycleMessage(message);
                    continue;
                }

                // Only these two errors are logged and the loop goes on; anything else leaves
                // pumpMessages through the finally block.
                try {
                    message.getTarget().dispatchMessage(message);
                } catch (StackOverflowError error) {
                    DebugLog.logError(encodedStrings[0], null);
                } catch (ComponentError error) {
                    DebugLog.logError(encodedStrings[3], null);
                }

                recycleMessage(message);
            }
        } finally {
            // Held-back messages are sent again in the order they arrived.
            if (pendingMessages != null && !pendingMessages.isEmpty()) {
                while (pendingMessages.size() > 0) {
                    handler.sendMessage(pendingMessages.poll());
                }
            }
            if (canPump && touchSourceWindow != null) {
                touchSourceWindow.setBloqueTouchEvent(touchBlocked);
            }
        }
    }

    /**
     * Uses the reflective method when it was found, otherwise the public recycle; a failing
     * reflective call is only logged.
     */
    private static final void recycleMessage(final Message message) {
        if (recycleMethod != null) {
            try {
                recycleMethod.invoke(message);
            } catch (Exception exception) {
                DebugLog.logError(encodedStrings[4], exception);
            }
        } else {
            message.recycle();
        }
    }

    /**
     * Increments before returning, so keys run 5501 upward; at Integer.MAX_VALUE the next call
     * returns 5500 and counting starts over.
     */
    public static final int nextId() {
        if (currentId == Integer.MAX_VALUE) {
            currentId = ID_BASE;
        } else {
            currentId += 1;
        }
        return currentId;
    }

    /**
     * Posts an empty message with a fresh key, then pumps until it comes back, dispatching what
     * was queued ahead of it; no timeout is set.
     */
    public static final void sendAndPump() {
        final int key = MessagePump.nextId();
        Message.obtain(MessagePump.getHandler(), key).sendToTarget();
        MessagePump.pumpMessages(0L, key, FLAG_WAIT | FLAG_BLOCK_TOUCH, null);
    }

    public static final void prepareLooper() {
        // The main thread already has its Looper, and a thread with one must not prepare again.
        if (!UiDispatcher.isMainThread() && (Looper.myLooper() == null)) {
            Looper.prepare();
        }
    }

    /**
     * XORs each char in place with a key chosen by its position mod 5 (7, 127, 101, 39, 73), so
     * the array passed in is changed, then interns the result.
     */
    private static String decodeChars(char[] chars) {
        final int length = chars.length;
        for (int i = 0; length > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 127;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 39;
                    break;
                default:
                    key = 73;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private static char[] prepareChars(String value) {
        char[] chars = value.toCharArray();
        // A one-char input gets an extra XOR with 73, so its only char ends up XORed with both 73
        // and 7.
        if (chars.length == 1) {
            chars[0] ^= 73;
        }
        return chars;
    }
}
