/*
 * Keeps a static registry that maps names to network connections, plus static operations that look
 * a connection up by name and pass the work to it. The open calls check the name, the port and
 * that the name is unused, then build a TCP client, UDP or server connection and register it.
 * openNewSession registers each accepted socket under a random 16-character name and returns that
 * name. I/O failures are wrapped in NetworkException with a localized message and the original
 * error text. Registry access is synchronized on the class, and a listener added at class load
 * closes every connection when the project closes.
 */
package fr.pcsoft.wdjava.datagram;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashMap;

public class NetworkManager {
    /**
     * Resource keys for the localized error messages, built once at class load; each call site
     * picks its message by a fixed index.
     */
    private static final String[] messageKeys = {
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray("")),
            decodeChars(toCharArray(""))};
    /**
     * Created on the first registration, so null means nothing was ever registered and every
     * reader checks for that; each method that touches it is static synchronized, so they all
     * share the class lock.
     */
    private static HashMap connections = null;
    /**
     * Both flags start true in the static initializer.
     */
    public static boolean autoConnect;
    public static boolean autoRetry;

    /**
     * Returns the entry for name, or null when the map is unset or the name is absent; with
     * mustExist it first reports the missing name through raiseError. Every public operation here
     * passes mustExist as true.
     */
    private static final synchronized NetworkConnection getConnection(String name, boolean mustExist) {
        if (connections != null) {
            NetworkConnection connection = (NetworkConnection) connections.get(name);
            if (connection != null) {
                return connection;
            }
        }
        if (mustExist) {
            WDErreurManager.raiseError(ResourceMessages.getLabelWithArg(messageKeys[9], name));
        }
        return null;
    }

    /**
     * Closes every registered connection and ignores each failure so one bad connection does not
     * stop the rest; the entries stay in the map.
     */
    static final synchronized void closeAll() {
        if (connections != null) {
            for (NetworkConnection connection : (Collection<NetworkConnection>) connections.values()) {
                try {
                    connection.close();
                } catch (Exception ignored) {

                }
            }
        }
    }

    public static final void configureConnection(String connection, int mode, String delimiter) {
        NetworkConnection networkConnection = getConnection(connection, true);
        // Valid modes are 0 through 3, so -1 or 4 reports an error.
        if (mode < 0 || mode > 3) {
            WDErreurManager.raiseError(ResourceMessages.getFormattedText(messageKeys[0]));
        }

        // Mode and delimiter are set under the connection's own lock, the same lock
        // getConnectionInfo holds, so that reader sees both values or neither.
        synchronized (networkConnection) {
            networkConnection.setMode(mode);
            networkConnection.setDelimiter(delimiter);
        }
    }

    /**
     * put replaces any earlier entry with the same name; the open methods call hasConnection first
     * to report a duplicate name.
     */
    public static final synchronized void registerConnection(String connection, NetworkConnection networkConnection) {
        if (connections == null) {
            connections = new HashMap();
        }
        connections.put(connection, networkConnection);
    }

    /**
     * Sends to the connection's own peer; on IOException the message does not name the connection,
     * while sendBytesTo's does.
     */
    public static final void sendBytes(String name, byte[] bytes) throws NetworkException {
        NetworkConnection connection = getConnection(name, true);
        try {
            connection.send(bytes);
        } catch (IOException ioe) {
            throw new NetworkException(ResourceMessages.getFormattedText(messageKeys[1]), ioe.getMessage());
        }
    }

    /**
     * Sends the bytes through sendFrame to the given address and port; on failure the message
     * names the connection.
     */
    public static final void sendBytesTo(String name, byte[] bytes, String address, int port) throws NetworkException {
        NetworkConnection connection = getConnection(name, true);
        try {
            connection.sendFrame(bytes, address, port);
        } catch (IOException ioe) {
            throw new NetworkException(ResourceMessages.getLabelWithArg(messageKeys[1], name), ioe.getMessage());
        }
    }

    /**
     * False until the first registration creates the map.
     */
    public static final synchronized boolean hasConnection(String name) {
        return connections == null ? false : connections.containsKey(name);
    }

    public static final boolean isAvailable(String name, int timeout) throws NetworkException {
        NetworkConnection connection = getConnection(name, true);
        try {
            // Negative timeouts are clamped to 0 before polling, so -5 becomes 0 and 200 stays
            // 200.
            return connection.pollReady(Math.max(0, timeout));
        } catch (IOException ioe) {
            throw new NetworkException(ResourceMessages.getLabelWithArg(messageKeys[2], name), ioe.getMessage());
        }
    }

    /**
     * Unlike openSocket this method is not synchronized, so the duplicate check and the
     * registration take the class lock in two separate calls. The new SocketConnection gets the
     * caller's connect timeout.
     */
    public static final boolean openTcpConnection(String connectionName, int port, String address, int connectionTimeout) throws NetworkException {
        if (connectionName == null || connectionName.equals("")) {
            WDErreurManager.raiseError(ResourceMessages.getFormattedText(messageKeys[6]));
        }

        // Accepts 1 through 65535; 0 or 65536 reports an error showing the port.
        if (port < 1 || port > 65535) {
            WDErreurManager.raiseError(ResourceMessages.getLabelWithArg(messageKeys[5], String.valueOf(port)));
        }

        if (hasConnection(connectionName)) {
            WDErreurManager.raiseError(ResourceMessages.getLabelWithArg(messageKeys[4], connectionName));
        }

        try {
            SocketConnection socConn = new SocketConnection(port, address, connectionTimeout);
            if (socConn != null) {
                registerConnection(connectionName, socConn);
                return true;
            }
            return false;
        } catch (IOException ioe) {
            // An unknown host gets its own message; every other I/O failure shares one generic
            // message.
            final String localizedMessage = (ioe instanceof UnknownHostException)
                    ? ResourceMessages.getFormattedText(messageKeys[7])
                    : ResourceMessages.getFormattedText(messageKeys[3]);
            throw new NetworkException(localizedMessage, ioe.getMessage());
        }
    }

    /**
     * Synchronized on the class, so the duplicate check and the registration run under one lock,
     * since hasConnection and registerConnection take the same lock again. isUdp picks a
     * UdpConnection; otherwise a ServerConnection is built from the same port and ip.
     */
    public static final synchronized boolean openSocket(String connectionname, String ip, int port, boolean isUdp) throws NetworkException {
        if (connectionname == null || connectionname.equals("")) {
            WDErreurManager.raiseError(ResourceMessages.getFormattedText(messageKeys[6]));
        }

        if (port < 1 || port > 65535) {
            WDErreurManager.raiseError(ResourceMessages.getLabelWithArg(messageKeys[5], String.valueOf(port)));
        }

        if (hasConnection(connectionname)) {
            WDErreurManager.raiseError(ResourceMessages.getLabelWithArg(messageKeys[4], connectionname));
        }

        try {
            NetworkConnection networkConnection;
            if (isUdp) {
                networkConnection = new UdpConnection(port, ip);
            } else {
                networkConnection = new ServerConnection(port, ip);
            }

            if (networkConnection != null) {
                registerConnection(connectionname, networkConnection);
                return true;
            }
            return false;
        } catch (IOException ioe) {
            // The message always names the connection; for an unknown host a second line with the
            // port and ip is added.
            String message = ResourceMessages.getLabelWithArg(messageKeys[12], connectionname);
            if (ioe instanceof UnknownHostException) {
                message = message + "\n" + ResourceMessages.getLabelWithArgs2(messageKeys[11], String.valueOf(port), ip);
            }
            throw new NetworkException(message, ioe.getMessage());
        }
    }

    public static final byte[] readBytes(String connection, boolean noLimit, int timeout, int fixedLength) throws NetworkException {
        byte[] rep = null;
        // noLimit passes 0 to receive; otherwise the absolute value is used, so -300 becomes 300.
        timeout = noLimit ? 0 : Math.abs(timeout);
        NetworkConnection networkconnection = getConnection(connection, true);
        try {
            // A SocketTimeoutException is caught and not raised, so rep stays null and the method
            // returns null; other I/O errors become NetworkException.
            rep = networkconnection.receive(timeout, fixedLength);
        } catch (SocketTimeoutException ex) {
        } catch (IOException ex) {
            throw new NetworkException(ResourceMessages.getFormattedText(messageKeys[10]), ex.getMessage());
        }

        return rep;
    }

    /**
     * Under the connection lock, val 1 returns the address and val 2 the port as text. A negative
     * port gives an empty string, and any other val reports an error and leaves the result empty.
     */
    public static final String getConnectionInfo(String connection, int val) {
        NetworkConnection networkconnection = getConnection(connection, true);
        synchronized (networkconnection) {
            String result = "";
            if (val == 1) {
                result = networkconnection.getAddress();
            } else if (val == 2) {
                val = networkconnection.getPort();
                if (val >= 0) {
                    result = String.valueOf(val);
                }
            } else {
                WDErreurManager.raiseError(ResourceMessages.getFormattedText(messageKeys[13]));
            }

            return result;
        }
    }

    public static final void closeConnection(String connection) throws NetworkException {
        NetworkConnection networkconnection = getConnection(connection, true);
        try {
            networkconnection.close();
            // The entry is removed only after close succeeds; if close throws, the connection
            // stays registered under its name.
            removeConnection(connection);
        } catch (IOException ioe) {
            throw new NetworkException(ResourceMessages.getLabelWithArg(messageKeys[2], connection), ioe.getMessage());
        }
    }

    /**
     * Accepts one incoming socket on the named connection and makes it a connection of its own,
     * reached later by the returned name. A null result from accept becomes a NetworkException
     * naming the listening connection.
     */
    public static final String openNewSession(String name) throws NetworkException {
        NetworkConnection networkconnection = getConnection(name, true);
        try {
            SocketConnection socketConnection = networkconnection.accept();
            if (socketConnection == null) {
                throw new NetworkException(ResourceMessages.getLabelWithArg(messageKeys[8], name));
            }

            // The caller gets back a fresh random name of 16 characters to use in later calls such
            // as readBytes or closeConnection.
            String sessionName = StringUtils.generateRandomString(16);
            registerConnection(sessionName, socketConnection);
            return sessionName;
        } catch (IOException ioe) {
            throw new NetworkException(ResourceMessages.getLabelWithArg(messageKeys[2], name), ioe.getMessage());
        }
    }

    /**
     * Passes straight to the connection's isReady; only an IOException is wrapped.
     */
    public static final boolean isReady(String connection) throws NetworkException {
        NetworkConnection networkconnection = getConnection(connection, true);
        try {
            return networkconnection.isReady();
        } catch (IOException ioe) {
            throw new NetworkException(ResourceMessages.getLabelWithArg(messageKeys[2], connection), ioe.getMessage());
        }
    }

    /**
     * Takes the entry out of the map and calls reset on it; an unknown name or a map that was
     * never created does nothing.
     */
    public static final synchronized void removeConnection(String connection) {
        if (connections != null) {
            NetworkConnection networkConnection = (NetworkConnection) connections.remove(connection);
            if (networkConnection != null) {
                networkConnection.reset();
            }
        }
    }

    /**
     * Applies a position-dependent XOR in place, cycling through five key values by index modulo
     * 5, and interns the resulting string.
     */
    private static String decodeChars(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i += 1) {
            char c = cArr[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 95;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 72;
                    break;
                default:
                    key = 77;
                    break;
            }
            cArr[i] = (char) (key ^ c);
        }

        return (new String(cArr)).intern();
    }

    /**
     * A one-character string gets an extra XOR on that character before decodeChars runs; any
     * other length is returned unchanged.
     */
    private static char[] toCharArray(String str) {
        char[] cs = str.toCharArray();
        if (cs.length == 1) {
            cs[0] = (char) (cs[0] ^77);
        }
        return cs;
    }

    static {
        NetworkManager.autoConnect = true;
        NetworkManager.autoRetry = true;

        // Runs once, when the class is first initialized, so project closure always reaches
        // closeAll.
        WDProjet.getInstance().ajouterEcouteurProjet(new ProjectListener());
    }
}
