package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.file.FileException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class FtpClient {

    public static final int NONE = -1;

    public static final byte TYPE_FILE = 2;
    public static final byte TYPE_DIRECTORY = 1;
    public static final byte TYPE_LINK = 3;
    public static final byte TYPE_UNKNOWN = 0;
    /**
     * Le mode d'accès ASCII. *
     */
    public static final int MODE_ASCII = 1;
    /**
     * Le mode d'accès 'binary' (fichiers binaires).*
     */
    public static final int MODE_BINARY = 2;
    /**
     * Le mode d'accès par défaut.*
     */
    public static final int MODE_NONE = 0;
    /**
     * Le filtre sur les fichiers et les répertoires.*
     */
    public static final int FILTER_ALL = 3;
    private static final int BUFFER_SIZE = 64000;
    private static final String EMPTY_TEXT = "";

    // types of command, used as index into replyCodeTable
    private static final int CMD_USER = 0;
    private static final int CMD_PASS = 1;
    private static final int CMD_GREETING = 2;
    private static final int CMD_QUIT = 3;
    private static final int CMD_MKDIR = 4;
    private static final int CMD_PWD = 5;
    private static final int CMD_CHANGE_DIR = 6;
    private static final int CMD_DELETE_FILE = 7;
    private static final int CMD_DELETE_DIR = 7;
    private static final int CMD_RENAME_FROM = 8;
    private static final int CMD_RENAME_TO = 9;
    private static final int CMD_PASV = 10;
    private static final int CMD_PORT = 11;
    private static final int CMD_LIST = 12;
    private static final int CMD_SYST = 13;
    private static final int CMD_TYPE = 14;
    private static final int CMD_CLOSE_DATA = 15;
    private static final int CMD_TRANSFER = 16;

    private static final String[] texts = {decodeString(toMaskedChars("")), decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")), decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")), decodeString(toMaskedChars("")), decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")), decodeString(toMaskedChars("")), decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")), decodeString(toMaskedChars("")), decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")), decodeString(toMaskedChars("")), decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")), decodeString(toMaskedChars("")), decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")), decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")),
            decodeString(toMaskedChars("")), decodeString(toMaskedChars("")), decodeString(toMaskedChars(""))};
    private static final int[][] replyCodeTable = {};
    private static final byte[] lineSeparator = NumberParser.toBytes(System.getProperty(decodeString(toMaskedChars(""))));
    private long bytesTransferred = 0;
    private long totalSize = 0;
    private String host = EMPTY_TEXT;
    private int timeoutSeconds = 20;
    private boolean passiveMode = true;
    private Socket controlSocket = null;
    private PrintWriter commandWriter = null;
    private BufferedReader replyReader = null;
    private int replyCode = -1;
    private String replyText = EMPTY_TEXT;
    private String systemType = null;
    private DateParser listParser = null;
    private int transferType = NONE;

    public FtpClient(boolean passiveMode, int timeoutSeconds) {
        super();
        this.passiveMode = passiveMode;
        this.timeoutSeconds = timeoutSeconds;
    }

    private WDObjet invokeCallback(ProcedureRef callback, DateValue entry, WDObjet sizeAtPause) {
        int argCount = Math.min(callback.getParameterCount(), 6);
        WDObjet[] args = new WDObjet[argCount];
        if (argCount > 0) {
            for (int i = 1; i <= argCount; i++) {
                switch (i) {
                    case 1:
                        args[i - 1] = ProcedureRef.wrap(entry.getName());
                        break;
                    case 2:
                        args[i - 1] = ProcedureRef.wrap(entry.getSize());
                        break;
                    case 3:
                        args[i - 1] = ProcedureRef.wrap(entry.getDate());
                        break;
                    case 4:
                        args[i - 1] = ProcedureRef.wrap(entry.getTime());
                        break;
                    case 5:
                        args[i - 1] = ProcedureRef.wrap(entry.getAttributes());
                        break;
                    case 6:
                        if (sizeAtPause != null) {
                            args[i - 1] = sizeAtPause;
                        } else {
                            args[i - 1] = ProcedureRef.wrap(0);
                        }
                        break;
                }
            }
        }
        WDObjet result;
        try {
            result = callback.execute(args, 0);
            if (result == null) {
                result = new WDBooleen(true);
            }
        } catch (Exception e) {
            WDErreurManager.signalError(e.getMessage());
            result = new WDBooleen(false);
        }
        return result;
    }

    private Socket connectWithTimeout(String ip, int port) {
        final Socket[] resultSocket = new Socket[1];
        Thread connectThread = new ConnectThread(this, resultSocket, ip, port);
        connectThread.setDaemon(true);
        connectThread.start();
        try {
            connectThread.join(timeoutSeconds * 1000);
        } catch (InterruptedException e) {
            // pas de log suite au timeout
        }
        return resultSocket[0];
    }

    private void clearReply() {
        replyCode = NONE;
        replyText = EMPTY_TEXT;
    }

    private boolean receiveToFile(FileOutputStream outputStream, Socket dataSocket, DateValue entry,
                                  ProcedureRef procCallback) throws IOException {
        BufferedOutputStream out = new BufferedOutputStream(outputStream);
        BufferedInputStream in = null;
        boolean stopTransfer = false;
        try {
            in = new BufferedInputStream(new DataInputStream(dataSocket.getInputStream()));
            byte[] buffer = new byte[BUFFER_SIZE];
            boolean suppressNextNewline = false;
            while (true) {
                int bytesRead = in.read(buffer, 0, BUFFER_SIZE);
                if (bytesRead < 0 || stopTransfer) {
                    break;
                }
                // fill the whole buffer before writing it
                int bytesReadTotal = bytesRead;
                while (bytesRead >= 0 && bytesReadTotal < buffer.length) {
                    bytesRead = in.read(buffer, bytesReadTotal, buffer.length - bytesReadTotal);
                    bytesReadTotal += Math.max(0, bytesRead);
                }
                bytesTransferred += bytesReadTotal;
                if (transferType == MODE_ASCII) {
                    for (int i = 0; i < bytesReadTotal; i++) {
                        boolean eol = buffer[i] == '\n';
                        if (suppressNextNewline) {
                            if (eol) {
                                out.write(lineSeparator, 0, lineSeparator.length);
                            } else {
                                out.write('\r');
                            }
                        }
                        suppressNextNewline = buffer[i] == '\r';
                        if (!suppressNextNewline && !eol) {
                            out.write(buffer[i]);
                        }
                    }
                } else {
                    out.write(buffer, 0, bytesReadTotal);
                }

                if (procCallback != null) {
                    int argCount = Math.min(procCallback.getParameterCount(), 2);
                    WDObjet[] args = new WDObjet[argCount];
                    switch (argCount) {
                        case 1:
                            args[0] = ProcedureRef.wrap(totalSize);
                            break;
                        case 2:
                            args[0] = ProcedureRef.wrap(totalSize);
                            args[1] = ProcedureRef.wrap(bytesTransferred);
                            break;
                    }
                    try {
                        WDObjet result = procCallback.execute(args, 0);
                        if (result != null) {
                            stopTransfer = !result.getBoolean();
                        }
                    } catch (Exception e) {
                        WDErreurManager.signalError(e.getMessage());
                    }
                }
            }
            if (transferType == MODE_ASCII && suppressNextNewline) {
                out.write('\r');
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.flush();
                out.close();
            }
        }
        return !stopTransfer;
    }

    private boolean matchesFilter(Pattern pattern, String mask, DateValue entry, int filter) {
        boolean keep = true;
        for (int f = 1; keep && f <= 3; f++) {
            switch (f) {
                case 2:
                    if (pattern != null) {
                        keep = pattern.matcher(entry.getName()).matches();
                    } else {
                        keep = true;
                    }
                    break;
                case 3:
                    keep = (filter & 2) == 2 && entry.isDirectory() || (filter & 1) == 1
                            && !entry.isDirectory();
                    break;
                case 1:
                    keep = !(entry.getName().compareTo(EMPTY_TEXT) == 0 || entry.getName().compareTo(texts[6]) == 0);
                    break;
            }
        }
        return keep;
    }

    private DateValue findEntry(String path) {
        try {
            String container = EMPTY_TEXT;
            String name = path;
            int index = path.lastIndexOf(EMPTY_TEXT);
            if (index >= 0) {
                container = path.substring(0, index + 1);
                name = path.substring(index + 1, path.length());
            }
            DateValue[] entries = listDirectory(container, 2, null, null);
            if (entries != null) {
                for (int i = 0; i < entries.length; i++) {
                    DateValue entry = entries[i];
                    if (entry.getName().equalsIgnoreCase(name)) {
                        return entry;
                    }
                }
            }
        } catch (Exception e) {
            // Erreur non gérée donc on retourne le null par défaut
        }
        return null;
    }

    private ServerSocket createPortSocket() throws IOException, FtpException {
        // 1. extraction of the local address
        int[] address = new int[6];
        String addressIp = this.controlSocket.getLocalAddress().getHostAddress();
        StringTokenizer stringTok = new StringTokenizer(addressIp, EMPTY_TEXT);
        for (int i = 0; i < 4; i++) {
            address[i] = Integer.parseInt(stringTok.nextToken());
        }

        // 2. creation of the server socket
        ServerSocket myServerSocket = new ServerSocket(0);

        // 3. calculation of the port numbers
        int port = myServerSocket.getLocalPort();
        address[4] = (port & 0xff00) >> 8;
        address[5] = (port & 0xff);

        // 4. transmission of the address and port to the server
        StringBuffer buffCommand = new StringBuffer();
        for (int i = 0; i < address.length; i++) {
            buffCommand.append(address[i]);
            if (i < (address.length - 1)) {
                buffCommand.append(EMPTY_TEXT);
            }
        }
        sendCommand(CMD_PORT, texts[10], buffCommand.toString());
        return myServerSocket;
    }

    private void login(String userName, String password) throws FtpException, IOException
    {
        sendCommand(CMD_USER, texts[16], userName);
        if (replyCode != 3 && replyCode != 2) {
            throw new FtpException(replyText);
        }
        sendCommand(CMD_PASS, texts[17], password);
        if (replyCode != 2) {
            throw new FtpException(replyText);
        }
    }

    private int parseReplyCode(String text)    {
        int code = 0;
        if( text != null && text.length() > 0 ) {
            char firstChar = text.charAt( 0 );
            if( Character.isDigit( firstChar ) ) {
                int digit = Integer.parseInt( String.valueOf( firstChar ) );
                if( digit >= 1 || digit < 0 )
                    code = digit;
            }
        }
        return code;
    }

    private boolean isFinalReplyLine(String line)
    {
        boolean isFinalLine =  line != null && line.length() >= 4 ;
        if( isFinalLine )
            isFinalLine = line.charAt( 3 ) == ' '
                    && Character.isDigit( line.charAt( 0 ) )
                    && Character.isDigit( line.charAt( 1 ) )
                    && Character.isDigit( line.charAt( 2 ) );
        return isFinalLine;
    }

    /**
     * Checks if the server system type starts with the expected prefix.
     * This returns the correct result only when the FTP Server is connected.
     *
     * @return a boolean indicating if the system type matches.
     * @exception IOException
     * @exception FtpException
     */
    private boolean matchesSystemType() throws IOException, FtpException {
        return getSystemType().toUpperCase().startsWith(texts[1]);
    }

    /**
     * Sets the ftp server to the passive mode and connects to the data socket it announces
     *
     * @exception IOException
     * @exception FtpException
     * @see #sendCommand
     */
    private Socket enterPassiveMode() throws IOException, FtpException {

        sendCommand(CMD_PASV, texts[13], null);
        // extraction of the connection parameters from the reply text
        String params[] = new String[6];
        replyText = replyText.substring(replyText.indexOf('(') + 1,
                                        replyText.indexOf(')'));
        StringTokenizer stringTok = new StringTokenizer(replyText, EMPTY_TEXT);
        for (int i = 0; i < 6; i++)
            params[i] = stringTok.nextToken();

        // calculation of the server IP address and port
        String ip = params[0] + EMPTY_TEXT + params[1] + EMPTY_TEXT +
            params[2] + EMPTY_TEXT + params[3];
        int port = (Integer.parseInt(params[4]) << 8)
            + Integer.parseInt(params[5]);
        return connectWithTimeout(ip, port);
    }

    private void sendQuit() throws IOException, FtpException {
        sendCommand(CMD_QUIT, texts[27], null);
        if (replyCode != 2) {
            throw new FtpException(replyText);
        }
    }

    private void initListParser(String line) throws IOException, FtpException {
        if( !getListParser().isShortFormat() ) {
            // la première ligne peut imposer l'autre format de liste
            if( ShortDateParser.matches(line) ) {
                this.listParser = new ShortDateParser();
            }
        }
    }

    private String getSystemType() throws IOException, FtpException {
        if (systemType == null) {
            sendCommand(CMD_SYST, texts[11], null);
            if (replyCode != 2) {
                throw new FtpException(replyText);
            }
            systemType = replyText.substring(4);
        }
        return systemType;
    }

    private static String decodeString(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char current = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 113;
                    break;
            }
            chars[i] = (char) (key ^ current);
        }
        return new String(chars).intern();
    }

    private static boolean isPlainEntryName(String name) {
        return name != null && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0;
    }

    private static char[] toMaskedChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x71;
        }
        return chars;
    }

    /**
     * connects to the server; a default user name is used when no login is given
     *
     * @param ip       IP Address of the FTP server
     * @param login    the user name
     * @param password password for the user
     * @param port     port of the FTP server
     * @return true if the connection succeeded; false otherwise
     */
    public boolean connect(String ip, String login, String password, int port) throws FtpException, IOException {
        // save the parameters
        host = ip;
        String username = login;
        if (login == null || login.equals(EMPTY_TEXT)) {
            username = texts[12];
        }

        // create the socket and IO streams
        controlSocket = connectWithTimeout(ip, port);
        if (controlSocket != null) {
            controlSocket.setSoTimeout(timeoutSeconds * 1000);
            replyReader = new BufferedReader(new InputStreamReader(controlSocket.getInputStream()));
            commandWriter = new PrintWriter(new OutputStreamWriter(controlSocket.getOutputStream()), true);

            // read the server greeting
            readReply(CMD_GREETING);
            // the server is connected now we can send the login
            login(username, password);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Téléchargement du fichier distant <code>dateValue</code>
     * vers le fichier local <code>sLocalPath</code>
     *
     * @param dateValue  L'entrée distante à télécharger.
     * @param sLocalPath Le chemin vers le fichier local à créer.
     * @param callback   le callback sur le transfert (peut être <code>null</code>).
     * @return 0 si le téléchargement s'est terminé (le fichier local est supprimé si le transfert a échoué),
     * 1 si l'utilisateur a dérouté le téléchargement et 2 si le fichier local n'a pas pu être créé.
     */
    public int downloadFile(DateValue dateValue, String sLocalPath, ProcedureRef callback) throws IOException, FtpException {
        Socket dataSocket = null;
        int retour = 2;
        File fichier = new File(sLocalPath);

        FileOutputStream outputStream;
        try {
            //si le fichier de destination est en lecture seul -> erreur
            if (fichier.exists()) {
                if (!fichier.canWrite()) {
                    throw new IOException(texts[4] + sLocalPath + texts[2]);
                }
            }
            //si le fichier est un répertoire alors fichier = le fichier local du répertoire du fichier distant
            if (fichier.isDirectory()) {
                if (!isPlainEntryName(dateValue.getName())) {
                    throw new IOException(texts[4] + sLocalPath + texts[2]);
                }
                fichier = new File(fichier, dateValue.getName());
            }
            //création du fichier à télécharger
            outputStream = new FileOutputStream(fichier);
        } catch (IOException e) {
            return retour;
        } catch (Exception e) {
            fichier.delete();
            return 0;
        }

        try {
            boolean completed;
            try {
                // transfer of the data through a socket
                dataSocket = openDataChannel(CMD_CLOSE_DATA, texts[3], dateValue.getRemotePath());

                DownloadEntries.register(dateValue);

                //récupération des données du fichier à télécharger (le callback est automatiquement géré ici)
                completed = receiveToFile(outputStream, dataSocket, dateValue, callback);
            } catch (Throwable e) {
                if (dataSocket != null) {
                    readReply(CMD_CLOSE_DATA);
                }
                throw e;
            }
            if (dataSocket != null) {
                readReply(CMD_CLOSE_DATA);
            }
            if (completed) {
                retour = 0;
            } else {
                //le téléchargement a été dérouté
                retour = 1;
            }
        } catch (Exception e) {
            //supprimer le fichier local -> le téléchargement a échoué
            fichier.delete();
            if (dataSocket != null) {
                dataSocket.close();
            }
            return 0;
        } catch (Error e) {
            if (dataSocket != null) {
                dataSocket.close();
            }
            throw e;
        }

        //fermer la connexion des données (socket) si elle était ouverte
        if (dataSocket != null) {
            dataSocket.close();
        }
        return retour;
    }

    /**
     * Téléchargement de l'arborescence de fichiers/répertoires dont les objets de catalogues
     * sont <code>files</code> vers le chemin local <code>sLocalPath</code>
     *
     * @param files    Les objets de catalogues des fichiers à télécharger.
     * @param local    Le chemin vers le répertoire de destination.
     * @param callback Le callback sur le transfert (peut être <code>null</code>).
     * @return 0 si le téléchargement s'est déroulé correctement, sinon le code retourné par le premier téléchargement en échec.
     * @throws FtpException
     */
    public int downloadTree(DateValue[] files, String local, ProcedureRef callback) throws IOException, FtpException {
        int retour;
        for (int i = 0; i < files.length; i++) {
            DateValue src = files[i];
            if (!isPlainEntryName(src.getName())) {
                // un nom d'entrée distante ne désigne qu'un élément du répertoire local
                continue;
            }
            if (src.isDirectory()) {
                //l'entrée est un répertoire

                String path = FileUtils.addSeparator(local) + src.getName();
                try {
                    FileUtils.createDirectory(path);
                } catch (FileException exception) {
                    DebugLog.logException(texts[24], exception);
                }
                DateValue[] listFichiers = listDirectory(src.getRemotePath(), FILTER_ALL, null, null);
                retour = downloadTree(listFichiers, path, callback);
            } else {
                //l'entrée est un fichier
                retour = downloadFile(src, FileUtils.addSeparator(local) + src.getName(), callback);
            }
            if (retour != 0) {
                return retour;
            }
        }

        return 0;
    }

    /**
     * Téléchargement des fichiers locaux <code>localFiles</code> vers le chemin distant <code>remote</code>
     *
     * @param localFiles Les fichiers locaux à télécharger.
     * @param remote     Le chemin vers le répertoire de destination.
     * @param callback   Le callback sur le transfert (peut être <code>null</code>).
     * @return 0 si le téléchargement s'est déroulé correctement, 1 si l'utilisateur a dérouté le téléchargement et 2 en cas d'erreur (droits , espace disponible ...).
     * @throws FtpException
     */
    public int uploadTree(File[] localFiles, String remote, ProcedureRef callback) throws IOException, FtpException {
        int retour;
        for (int i = 0; i < localFiles.length; i++) {
            File src = localFiles[i];
            if (src.isDirectory()) {
                //l'entrée est un répertoire
                String path = normalizePath(remote) + EMPTY_TEXT + src.getName();
                try {
                    makeDirectory(path);
                } catch (Exception e) {
                    //continuer
                }

                retour = uploadTree(src.listFiles(), path, callback);
            } else {
                //l'entrée est un fichier
                retour = uploadFile(src, normalizePath(remote) + EMPTY_TEXT + src.getName(), callback);
            }
            if (retour != 0) {
                return retour;
            }
        }
        return 0;
    }

    /**
     * Téléchargement du fichier local <code>local</code> vers le chemin distant <code>remote</code>
     *
     * @param local    Le fichier local à télécharger.
     * @param remote   Le chemin vers le répertoire de destination.
     * @param callback Le callback sur le transfert (peut être <code>null</code>).
     * @return 0 si le téléchargement s'est déroulé correctement, 1 si l'utilisateur a dérouté le téléchargement et 2 si le fichier local ne peut pas être lu.
     * @throws FtpException
     */
    public int uploadFile(File local, String remote, ProcedureRef callback) throws IOException, FtpException {
        Socket dataSocket = null;
        int retour = 2;
        FileInputStream inputStream = null;
        //lecture des données du fichier
        try {
            inputStream = new FileInputStream(local);
        } catch (IOException e) {
            return retour;
        }

        remote = normalizePath(remote);
        try {
            // transfer of the data through a socket
            dataSocket = openDataChannel(CMD_TRANSFER, texts[9], remote);
            if (sendStream(inputStream, dataSocket, callback)) {
                retour = 0;
            } else {
                retour = 1;
            }
        } finally {
            if (dataSocket != null) {
                dataSocket.close();
                readReply(CMD_TRANSFER);
            }
        }

        return retour;
    }

    /**
     * Calcul de la taille de l'arborescence de fichiers/répertoires dont l'objet de catalogue
     * est <code>fichierCat</code>
     *
     * @param fichierCat L'objet de catalogue des fichiers à compter.
     * @return La taille de l'arborescence
     */
    public long computeSize(DateValue fichierCat) throws IOException, FtpException {

        DebugLog.verify(fichierCat.isDirectory(), texts[5]);
        long taille = 0;
        DateValue fichiers[] = listDirectory(fichierCat.getRemotePath(), FILTER_ALL, null, null);
        int n = (fichiers != null ? fichiers.length : 0);
        for (int i = 0; i < n; i++) {
            DateValue fichier = fichiers[i];
            if (fichier.isDirectory()) {
                taille += computeSize(fichier);
            } else {
                taille += fichier.getSize();
            }
        }
        return taille;
    }

    final public String normalizePath(String nom) {
        if (nom != null) {
            nom = StringUtils.replace(nom, EMPTY_TEXT, EMPTY_TEXT).trim();
            nom = StringUtils.replace(nom, EMPTY_TEXT, EMPTY_TEXT);
            if (nom.endsWith(EMPTY_TEXT) && nom.length() > 1) {
                nom = nom.substring(0, nom.length() - 1);
            }
        } else {
            nom = EMPTY_TEXT;
        }
        return nom;
    }

    /**
     * Opens a data connection with the remote server
     */
    public Socket openDataChannel(int commandId, String commandString, String parameter) throws IOException, FtpException {
        Socket dataChannel = null;
        ServerSocket serverSocket = null;
        try {
            if (passiveMode) {
                // in PASV mode, connect first to the socket announced by the server, then send the command
                dataChannel = enterPassiveMode();
            } else {
                // in PORT mode, create the socket and send the parameters first and then wait server to connect
                serverSocket = createPortSocket();
                serverSocket.setSoTimeout(timeoutSeconds * 1000);
            }
            sendCommand(commandId, commandString, parameter);
            if (passiveMode) {
                return dataChannel;
            } else {
                return serverSocket.accept();
            }
        } finally {
            if (serverSocket != null) {
                serverSocket.close();
            }
        }
    }

    /**
     * Envoie la commande adequate pour changer le mode d'envoi des donnes.
     *
     * @param mode Le mode à mettre en place. Cela peut être soit MODE_ASCII, soit MODE_BINARY
     * @throws IOException
     * @throws FtpException
     */
    public void setTransferMode(int mode) throws IOException, FtpException {
        if (mode != transferType) {
            if (mode == MODE_ASCII) {
                sendCommand(CMD_TYPE, texts[15], EMPTY_TEXT);
                transferType = MODE_ASCII;
            } else {
                sendCommand(CMD_TYPE, texts[15], EMPTY_TEXT);
                transferType = MODE_NONE;
            }
        }
    }

    /**
     * Changement du mode d'émission des données ainsi que de la taille totale annoncée au callback du transfert.
     *
     * @param mode   Le mode d'émission des données.
     * @param offset La taille totale transmise au callback.
     * @throws IOException
     * @throws FtpException
     */
    public void restartTransfer(int mode, long offset) throws IOException, FtpException {
        bytesTransferred = 0;
        totalSize = offset;
        setTransferMode(mode);
    }

    /**
     * Changer le nom d'un fichier ou d'un répertoire distant
     *
     * @param from L'ancien nom
     * @param to   Le nouveau nom
     * @throws IOException
     * @throws FtpException
     */
    public void renameEntry(String from, String to) throws IOException, FtpException {
        from = normalizePath(from);
        to = normalizePath(to);
        sendCommand(CMD_RENAME_FROM, texts[26], from);
        if (replyCode != 3) {
            throw new FtpException(replyText);
        }
        sendCommand(CMD_RENAME_TO, texts[25], to);
        if (replyCode != 2) {
            throw new FtpException(replyText);
        }
    }

    /**
     * Envoie les données qui se trouvent dans le flux vers le serveur.
     *
     * @param in          Le flux contenant les données
     * @param dataChannel Le socket connecte pour l'emission des donnees
     * @param callBack    La fonction de rappel.
     * @return false si le transfert a été arrêté par la fonction de rappel
     * @throws IOException
     */
    public boolean sendStream(FileInputStream in, Socket dataChannel, ProcedureRef callBack) throws IOException,
            FtpException {
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        boolean stopTransfer = false;
        try {

            inputStream = new BufferedInputStream(in);
            outputStream = new BufferedOutputStream(new DataOutputStream(dataChannel.getOutputStream()));

            boolean match = false;
            int currentByteIndex = 0;
            byte[] buffer = new byte[BUFFER_SIZE];
            byte breakBuffer[] = null;
            int bytesRead = 0;

            while ((bytesRead = inputStream.read(buffer)) > 0
                    && !stopTransfer) {
                if (transferType == MODE_ASCII) {
                    for (int i = 0; i < bytesRead; i++) {
                        match = true;
                        int indOld = 0;
                        // the separator index is only reset after a full match or a mismatch
                        while (currentByteIndex < lineSeparator.length && i
                                + currentByteIndex < bytesRead) {
                            if (buffer[i + currentByteIndex] != lineSeparator[currentByteIndex]) {
                                match = false;
                                break;
                            }
                            indOld++;
                            currentByteIndex++;
                        }
                        if (match) {
                            if (currentByteIndex == lineSeparator.length) {
                                outputStream.write('\r');
                                outputStream.write('\n');
                                currentByteIndex = 0;
                                breakBuffer = null;
                                i += indOld - 1;
                            } else {
                                breakBuffer = new byte[indOld];
                                for (int j = 0; j < indOld; j++) {
                                    breakBuffer[j] = buffer[i + j];
                                }
                            }
                        } else {
                            if (breakBuffer != null) {
                                outputStream.write(breakBuffer);
                                breakBuffer = null;
                            }
                            outputStream.write(buffer[i]);
                            currentByteIndex = 0;
                        }
                    }
                } else {
                    outputStream.write(buffer, 0, bytesRead);
                }

                if (breakBuffer != null) {
                    outputStream.write(breakBuffer);
                }
                bytesTransferred += bytesRead;

                if (callBack != null) {
                    int argCount = Math.min(callBack.getParameterCount(), 2);
                    WDObjet[] args = new WDObjet[argCount];
                    switch (argCount) {
                        case 1:
                            args[0] = ProcedureRef.wrap(totalSize);
                            break;
                        case 2:
                            args[0] = ProcedureRef.wrap(totalSize);
                            args[1] = ProcedureRef.wrap(bytesTransferred);
                            break;
                    }
                    try {
                        WDObjet result = callBack.execute(args, 0);
                        if (result != null) {
                            stopTransfer = !result.getBoolean();
                        }
                    } catch (Exception e) {
                        WDErreurManager.signalError(e.getMessage());
                    }
                }
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
        }
        return !stopTransfer;
    }

    /**
     * Recupere la liste des repertoires ou des fichiers situes
     * sur le repertoire choisi ou dans le repertoire de travail en cours (si path est vide)
     */
    public DateValue[] listDirectory(String sDirectoryPath, int fileFilter, ProcedureRef procCallBack, WDObjet nbMaxDirOnPause) throws IOException, FtpException {
        ArrayList<DateValue> entries = new ArrayList<DateValue>(500);

        String filters = null;
        Pattern pattern = null;
        DateValue entry = null;

        String bufferComplet = null;
        sDirectoryPath = normalizePath(sDirectoryPath);

        //si le nom contient '*' ou '?'
        filters = FileUtils.extractPath(sDirectoryPath, 12);
        if (filters.indexOf('*') != NONE || filters.indexOf('?') != NONE) {
            //extraire le masque et changer path pour le chemin vers le répertoire
            pattern = Pattern.compile(StringUtils.wildcardToRegex(filters, true), Pattern.CASE_INSENSITIVE);
            sDirectoryPath = normalizePath(FileUtils.extractPath(sDirectoryPath, FileUtils.PARTIE_REPERTOIRE));
        }

        //récupérer le parser
        listParser = getListParser();

        Socket dataSocket = null;
        BufferedReader in = null;
        try {

            dataSocket = openDataChannel(CMD_LIST, texts[20], sDirectoryPath);
            in = new BufferedReader(new InputStreamReader(dataSocket.getInputStream()));
            bufferComplet = in.readLine();
            if (bufferComplet != null && bufferComplet.length() > 0) {
                initListParser(bufferComplet);
            } else {
                return new DateValue[0];
            }

            String entryPrefix = null;
            do {
                entry = listParser.parse(null, bufferComplet);
                if (entry != null) {
                    if (entryPrefix == null) {
                        if (!entry.getName().equals(EMPTY_TEXT) && pattern == null
                                && entry.getName().equalsIgnoreCase(filters)) {
                            entryPrefix = normalizePath(FileUtils.extractPath(sDirectoryPath, FileUtils.PARTIE_REPERTOIRE));
                        } else {
                            entryPrefix = sDirectoryPath;
                        }

                        if (!entryPrefix.equals(EMPTY_TEXT)
                                && !entryPrefix.endsWith(EMPTY_TEXT)) {
                            entryPrefix += EMPTY_TEXT;
                        }
                    }

                    if (matchesFilter(pattern, filters, entry, fileFilter)) {
                        entry.setRemotePath(entryPrefix
                                + entry.getName());
                        entries.add(entry);

                        if (procCallBack != null) {
                            if (!invokeCallback(procCallBack, entry, nbMaxDirOnPause).getBoolean()) {
                                // arrêt demandé : copie de la liste en cours, rendue telle quelle
                                DateValue[] partial = new DateValue[entries.size()];
                                Iterator<DateValue> iterator = entries.iterator();
                                int index = 0;
                                while (iterator.hasNext()) {
                                    partial[index] = iterator.next();
                                    index++;
                                }
                                return partial;
                            }

                            //si la connexion est perdue lever une erreur et arrêter le catalogue en cours
                            if (!isConnected()) {
                                throw new FtpException(ResourceMessages.getMessage(texts[19]));
                            }
                        }
                    }
                } else {
                    DebugLog.log(texts[21] + bufferComplet);
                }

                bufferComplet = in.readLine();
            } while (bufferComplet != null);

        } finally {
            if (in != null) {
                in.close();
            }
            if (dataSocket != null) {
                dataSocket.close();
                if (isConnected()) {
                    readReply(CMD_LIST);
                }
            }
        }
        return entries.toArray(new DateValue[entries.size()]);
    }


    /**
     * Reads a reply from the FTP server. The result is stored in replyCode and replyText
     */
    public void readReply(int typeCommande) throws FtpException, IOException {
        // three possible formats
        // 1) 230- text text text
        // 2) 230- text text text \n 230 text text
        // 3) 230 text text

        String line = replyReader.readLine();
        // séparateur vide
        while (line != null && (line.length() == 0)) {
            line = replyReader.readLine();
        }
        if (line != null) {
            StringBuffer replyBuffer = new StringBuffer();
            do {
                replyBuffer.append(line).append("\n");

                if (!isFinalReplyLine(line)) {
                    line = replyReader.readLine();
                    // séparateur vide
                    while (line != null && line.length() == 0) {
                        line = replyReader.readLine();
                    }
                    if (line == null) {
                        throw new FtpException(EMPTY_TEXT);
                    }
                } else {
                    break;
                }
            } while (true);

            replyText = replyBuffer.toString();
            replyCode = parseReplyCode(line);
        } else {
            throw new FtpException(EMPTY_TEXT);
        }

        // vérification si le replyCode est dans la liste des codes autorisés
        if (typeCommande != NONE) {
            int allowedCodes[] = replyCodeTable[typeCommande];
            boolean replyOk = false;
            for (int i = 0; i < allowedCodes.length; i++) {
                if (replyCode == allowedCodes[i]) {
                    replyOk = true;
                    break;
                }
            }
            if (!replyOk) {
                throw new FtpException(replyText);
            }
        }
    }

    /**
     * Sends a command to the server and reads its reply.
     */
    public void sendCommand(int typeCommande, String cmd, String parametre) throws FtpException, IOException {
        clearReply();
        if (commandWriter != null) {
            try {
                if (parametre != null) {
                    commandWriter.print(cmd + " " + parametre
                            + texts[7]);
                } else {
                    commandWriter.print(cmd + texts[7]);
                }
                commandWriter.flush();
            } finally {
                //on déclenche ici l'exception de réponse du serveur
                readReply(typeCommande);
            }
        }

    }


    /**
     * Gets the current directory on server
     */
    public synchronized String getWorkingDirectory() throws IOException, FtpException {
        sendCommand(CMD_PWD, texts[14], null);
        if (replyCode != 2) {
            throw new FtpException(replyText);
        }

        int idx1 = replyText.indexOf(EMPTY_TEXT);
        int idx2 = replyText.lastIndexOf(EMPTY_TEXT);
        return replyText.substring(idx1 + 1, idx2);
    }

    public void deleteFile(String fileName) throws IOException, FtpException {
        fileName = normalizePath(fileName);
        sendCommand(CMD_DELETE_FILE, texts[23], fileName);
        if (replyCode != 2) {
            throw new FtpException(replyText);
        }
    }

    /**
     * retourne le code de la dernière réponse du serveur.
     *
     * @return le code de la dernière réponse du serveur (<code>NONE</code>) si aucune réponse
     */
    public final int getLastReplyCode() {
        return replyCode;
    }

    /**
     * Gets the catalogue entry of a remote path
     */
    public DateValue statEntry(String path) throws IOException, FtpException {
        DateValue entry = null;
        String container = EMPTY_TEXT;
        Socket dataSocket = null;
        BufferedReader in = null;

        path = normalizePath(path);
        String bufferComplet = null;

        try {
            dataSocket = openDataChannel(CMD_LIST, texts[20], path);
            in = new BufferedReader(new InputStreamReader(dataSocket.getInputStream()));
            bufferComplet = in.readLine();

            if (bufferComplet != null) {
                if (bufferComplet.toLowerCase().startsWith(texts[22]))
                    bufferComplet = in.readLine();
            }

        } finally {
            if (in != null) {
                in.close();
            }
            if (dataSocket != null) {
                dataSocket.close();
                readReply(CMD_LIST);
            }
        }
        if (bufferComplet != null && bufferComplet.length() > 0) {
            initListParser(bufferComplet);
            entry = listParser.parse(null, bufferComplet);
            if (entry == null) {
                return findEntry(path);
            }
            container = FileUtils.extractPath(path, 12);
            if (entry.getName().equals(EMPTY_TEXT)) {
                // remplacer le nom
                entry.setName(container);
            } else if (!entry.getName().equalsIgnoreCase(container)) {
                DateValue found = findEntry(path);
                if (found != null) {
                    return found;
                }
            }
            entry.setRemotePath(path);
        } else if (replyCode != 2) {
            throw new FtpException(EMPTY_TEXT);
        } else {
            entry = findEntry(path);
        }
        return entry;
    }

    /**
     * retourne la dernière réponse du serveur.
     *
     * @return la dernière réponse du serveur
     */
    public String getLastReply() {
        return replyText;
    }

    /**
     * Returns the parser of the listing lines, created on first use
     */
    public DateParser getListParser() throws IOException, FtpException {
        if (listParser == null) {
            if (matchesSystemType()) {
                listParser = new ShortDateParser();
            } else {
                listParser = new FullDateParser();
            }
        }
        return listParser;
    }

    /**
     * Creates a directory on the remote Server
     */
    public void makeDirectory(String folderName) throws IOException, FtpException {
        folderName = normalizePath(folderName);
        sendCommand(CMD_MKDIR, texts[0], folderName);
        if (replyCode != 2) {
            throw new FtpException(replyText);
        }
    }

    /**
     * Deletes a directory and its content on the remote Server
     */
    public void deleteDirectory(String folderName) throws IOException, FtpException {
        // parcourir les fichiers et répertoires du répertoire --> les supprimer
        DateValue fileCatalogItem[] = listDirectory(folderName, FILTER_ALL, null, null);
        int fileCatalocSize = fileCatalogItem != null ? fileCatalogItem.length : 0;

        if (fileCatalocSize > 0) {

            for (DateValue fileItem : fileCatalogItem) {
                String simpleName = fileItem.getName();
                if (simpleName.equals(EMPTY_TEXT) || simpleName.equals(texts[6])) {
                    continue;
                }

                if (fileItem.isDirectory()) {
                    deleteDirectory(fileItem.getRemotePath());
                } else {
                    deleteFile(fileItem.getRemotePath());
                }
            }
        }

        // supprimer le dossier courant.
        sendCommand(CMD_DELETE_DIR, texts[8], normalizePath(folderName));
        if (replyCode != 2) {
            throw new FtpException(replyText);
        }
    }

    public String getHost() {
        return host;
    }

    public synchronized void changeDirectory(String folderPath) throws IOException, FtpException {
        folderPath = normalizePath(folderPath);
        if (folderPath.equals(EMPTY_TEXT)) {
            folderPath = EMPTY_TEXT;
        }
        sendCommand(CMD_CHANGE_DIR, texts[18], folderPath);
        if (replyCode != 2) {
            throw new FtpException(replyText);
        }
    }


    /**
     * Resets the connection fields of this FtpClient without closing them.
     */
    public void resetState() {
        host = null;
        controlSocket = null;
        commandWriter = null;
        replyReader = null;
        replyText = null;
        systemType = null;
        if (listParser != null) {
            listParser.reset();
            listParser = null;
        }
    }


    /**
     * Terminates the connection to the server.
     */
    public boolean disconnect() throws IOException, FtpException {
        try {
            sendQuit();
        } finally {
            try {
                if (replyReader != null) {
                    replyReader.close();
                    replyReader = null;
                }
                if (commandWriter != null) {
                    commandWriter.close();
                    commandWriter = null;
                }
            } finally {
                if (controlSocket != null) {
                    controlSocket.close();
                    controlSocket = null;
                }
            }
        }
        return true;
    }

    public boolean isConnected() {
        return controlSocket != null && controlSocket.isConnected();
    }

    /**
     * The remote path ending with one separator.
     */
    public String addSeparator(String path) {
        if (path == null || path.length() == 0) {
            return "/";
        }
        return path.endsWith("/") ? path : path + "/";
    }

    /**
     * Closes the connection (a failure to say goodbye to the server is ignored) and forgets it.
     */
    public void release() {
        try {
            if (isConnected()) {
                disconnect();
            }
        } catch (IOException | FtpException e) {
            // the connection is dropped anyway
        } finally {
            resetState();
        }
    }
}
