/*
 * Exposes numbered FTP sessions to procedural callers: openSession connects an FtpClient and
 * stores it in a static, growing array whose index becomes the session ID, and the other
 * operations look that ID up through getSession before handing work to the client. Each operation
 * sorts socket timeouts, I/O errors and FTP errors into one of three result codes and, on failure,
 * throws ParseError whose text joins a context message with either a timeout message or the
 * server's last reply. Stat-based queries also record the entry they fetched in shared static
 * state, which the getLast* accessors read back without any network call. closeSession disconnects
 * a client and frees its slot; closeAll disconnects every client still held.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ProcedureArgument;
import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.file.FileException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class SessionManager
{

	/**
	 * Outcome codes shared by the operations. Each starts at RESULT_FAILED and moves to RESULT_OK
	 * only once the client call completes; only RESULT_TIMEOUT makes buildErrorMessage add the
	 * timeout text.
	 */
	private static final byte RESULT_FAILED = 0;
	private static final byte RESULT_TIMEOUT = 2;
	private static final byte RESULT_OK = 1;

	/**
	 * Message texts and resource keys, read by position. Each entry is built once at class load by
	 * prepareChars then decodeChars, so index meanings must stay in step with every
	 * lookupStrings[n] use below.
	 */
	private static final String[] lookupStrings = {
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
	};

	/**
	 * Les sessions FTP.
	 */
	private static FtpClient[] sessions = null;
	/**
	 * Index of the last slot handed out. Starting at -1 makes the first registered session get ID
	 * 0. The counter is never decremented, so IDs are not reused after a slot is released.
	 */
	private static int sessionCount = -1;

	/**
	 * Entry from the latest successful stat in getFlags, getDate, getAttributes or getSize. It is
	 * shared by all sessions and threads and is read and written only through the synchronized
	 * accessors.
	 */
	private static DateValue lastEntry = null;

	static{
		// Runs once, when the class is first used, so the project listener exists before any
		// session can be opened.
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectListener());
	}

	/**
	 * Liste les entrées d'un chemin sur un serveur FTP.
	 * 
	 * @param nId
	 *            l'identifiant de session.
	 * @param strPath
	 *            le chemin distant.
	 * @param procFiltre
	 *            la procédure de filtre, ou null.
	 * @param nStructure
	 *            transmis au listage.
	 * @param vAiguillage
	 *            transmis au listage.
	 * @return int : Le nombre d'entrées listées.
	 * @throws ParseError
	 *             si la session est invalide ou si le listage échoue.
	 * 
	 */
	public static final int listEntries(int nId,String strPath, ProcedureArgument procFiltre,int nStructure,WDObjet vAiguillage) throws ParseError {
		// Keeps 0 as the return value when the session is missing; a failed listing throws instead
		// of returning a count.
		int nNombre=0;
		FtpClient cnx = getSession(nId);
		if (cnx!=null){
			ProcedureRef filtre=null;
			byte result = RESULT_FAILED;
			try{
				// A filter procedure is resolved only when its text is non-empty. Otherwise filtre
				// stays null and the client lists without a filter.
				if (procFiltre!=null){
					String sTexteFiltre=procFiltre.toString();
					if (sTexteFiltre!=null && !sTexteFiltre.equals("") )
						filtre=ProcedureRef.fromString(sTexteFiltre, -1);
				}
				// The listing's length is the return value. For example, a directory that yields
				// 12 DateValue entries makes this method return 12.
				DateValue[] entrees=cnx.listDirectory(strPath, nStructure, filtre, vAiguillage);
				nNombre=entrees.length;
				result = RESULT_OK;
			}catch(SocketTimeoutException e){
				result = RESULT_TIMEOUT;
			}catch(IOException e){
				result = RESULT_FAILED;
			}catch(FtpException e){
				result = RESULT_FAILED;
			}
			// A timeout keeps the reply out of the message; any other failure appends the client's
			// last reply if one exists.
			if(result!=RESULT_OK){
				strPath=ResourceMessages.getMessageWithArg(lookupStrings[7],strPath);
				String sInfo=cnx.getLastReply();
				boolean bTimeOut = result==RESULT_TIMEOUT;
				throw new ParseError(buildErrorMessage(strPath, sInfo, bTimeOut));
			}
		}
		return nNombre;
	}

	/**
	 * Enregistre une nouvelle session FTP.
	 * 
	 * @param cnx
	 *            la session.
	 * @return int : L'ID de la session.
	 */
	private static synchronized int registerSession(FtpClient cnx) {
		// Creates the table lazily with 10 slots on the first registration.
		if (sessions == null)
			sessions = new FtpClient[10];
		sessionCount++;
		// Grows the table by 10 slots when the new index falls outside it. For example, the
		// eleventh registration sets sessionCount to 10, which equals the length 10, so the table
		// is copied into a new array of 20.
		if (sessionCount >= sessions.length) {
			FtpClient[] temp = new FtpClient[sessions.length + 10];
			System.arraycopy(sessions, 0, temp, 0, sessions.length);
			sessions = temp;
		}
		sessions[sessionCount] = cnx;
		return sessionCount;
	}

	/**
	 * Connects a new client and returns its session ID. A positive nMode passes true to the client
	 * constructor, and zero or a negative value passes false. A client that fails to connect is
	 * never registered, so no slot is used.
	 */
	public static int openSession(String strHost, String strLogin,String strPassword,int nPort,int nMode,int nTimeOut) throws ParseError {
		FtpClient cnx = new FtpClient(nMode > 0 ? true : false,nTimeOut);
		byte result = RESULT_FAILED;
		try{
			// A false return from connect counts as a plain failure, not a timeout.
			if(cnx.connect(strHost,strLogin,strPassword,nPort)){
				result = RESULT_OK;
			}
		}catch(SocketTimeoutException e){
			result = RESULT_TIMEOUT;
		}catch(IOException e){
			result = RESULT_FAILED;
		}catch(FtpException e){
			result = RESULT_FAILED;
		}
		if(result!=RESULT_OK){
			// The context message names the host, the port as text and the login, in that order.
			String sInfo=ResourceMessages.getMessageWithArgs3(lookupStrings[15],strHost,String.valueOf(nPort),strLogin);
			String sError=cnx.getLastReply();
			boolean bTimeOut = result==RESULT_TIMEOUT;
			throw new ParseError(buildErrorMessage(sInfo, sError, bTimeOut));
		}
		return registerSession(cnx);		
	}

	/**
	 * Synchronized so a reader sees the latest value written by setLastEntry from another thread.
	 */
	private static final synchronized DateValue getLastEntry() {
		return lastEntry;
	}

	/**
	 * Reads the cached entry only. A non-zero nVariable raises a warning but the date is still
	 * returned, and with no cached entry lookupStrings[1] is returned instead.
	 */
	public static final String getLastDate(int nVariable) {
		if (nVariable!=0)
			WDErreurManager.reportWarning(ResourceMessages.getMessageWithArg(lookupStrings[2],String.valueOf(nVariable)));
		DateValue entree = getLastEntry();
		return entree == null ? lookupStrings[1] : entree.getDate();
	}

	/**
	 * Stats the remote path and builds a flags string from the entry. A path the server reports as
	 * absent (null entry) is not an error here: the method returns lookupStrings[22] and leaves
	 * the cached entry unchanged.
	 */
	public static final String getFlags(int nId,String strPath) throws ParseError {
		String strContenu = lookupStrings[22];
		FtpClient cnx = getSession(nId);
		if (cnx==null)
			return "";		
		byte result = RESULT_FAILED;
		try{
			DateValue entree=cnx.statEntry(strPath);
			if (entree==null){
				result = RESULT_OK;
			}else{
				// Caches the entry before building the flags string, so getLastFlags and the other
				// getLast* accessors agree with this call.
				setLastEntry(entree);
				strContenu="";
				if (entree.isReadOnly())
					strContenu+="";
				if (entree.isDirectory()){
					strContenu+="";
				}
				result = RESULT_OK;
			}
		}catch(SocketTimeoutException e){
			result = RESULT_TIMEOUT;
		}catch(IOException e){
			result = RESULT_FAILED;
		}catch(FtpException e){
			result = RESULT_FAILED;
		}
		if(result!=RESULT_OK){
			String sInfo=lookupStrings[22];
			strPath=ResourceMessages.getMessageWithArg(lookupStrings[7],strPath);
			String sError=cnx.getLastReply();
			boolean bTimeOut = result==RESULT_TIMEOUT;
			throw new ParseError(buildErrorMessage(strPath, sError, bTimeOut));
		}
		return strContenu;
	}

	/**
	 * Returns the remote entry's date. The error test is on the date string, not on the result
	 * code, so a missing entry or an empty date also throws, with the timeout flag false unless a
	 * timeout was caught.
	 */
	public static final String getDate(int nId,String strPath,int nVariable) throws ParseError {
		if (nVariable!=0)
			WDErreurManager.reportWarning(ResourceMessages.getMessageWithArg(lookupStrings[2],String.valueOf(nVariable)));
		String sDate = "";
		FtpClient cnx = getSession(nId);
		if (cnx==null)
			return sDate;
		byte result = RESULT_FAILED;
		try{
			DateValue entree=cnx.statEntry(strPath);
			if (entree!=null){
				setLastEntry(entree);
				sDate=entree.getDate();
			}
			result = RESULT_OK;
		}catch(SocketTimeoutException e){
			result = RESULT_TIMEOUT;
		}catch(IOException e){
			result = RESULT_FAILED;
		}catch(FtpException e){
			result = RESULT_FAILED;
		}
		// Also reached with result equal to RESULT_OK when statEntry returned null. In that case
		// the message carries the last reply and no timeout text.
		if(sDate.equals("")){
			strPath=ResourceMessages.getMessageWithArg(lookupStrings[7],strPath);
			String sInfo=cnx.getLastReply();
			boolean bTimeOut = result==RESULT_TIMEOUT;
			throw new ParseError(buildErrorMessage(strPath, sInfo, bTimeOut));
		}
		return sDate;
	}
	
	/**
	 * Adds detail to strInfo. A timeout adds the separator lookupStrings[16] and the timeout
	 * message and ignores the reply. Otherwise a non-null, non-empty reply is added after the
	 * separator, and a null or empty reply leaves strInfo unchanged.
	 */
	private static String buildErrorMessage(String strInfo,String strLastErrorMessage,boolean bTimeOut){
		if(bTimeOut){
			strInfo+=lookupStrings[16]+ResourceMessages.getMessage(lookupStrings[18]);
		}else if(strLastErrorMessage!=null && !strLastErrorMessage.equals("") )
			strInfo+=lookupStrings[16]+ResourceMessages.getMessageWithArg(lookupStrings[17],strLastErrorMessage);			
		return strInfo;
	}

	/**
	 * Package-visible and synchronized, pairing with getLastEntry so the shared entry is written
	 * and read under the class lock.
	 */
	static final synchronized void setLastEntry(DateValue entree) {
		lastEntry = entree;
	}

	/**
	 * Sends one raw command and stores the server's last reply in sReponse. It returns true on
	 * success; any other outcome throws.
	 */
	public static final boolean sendCommand(int nId,String strMessage,WDObjet sReponse) throws ParseError {
		boolean bReussite = false;
		FtpClient cnx = getSession(nId);
		if (cnx!=null){
			byte result = RESULT_FAILED;
			try{
				String strParam=null;
				// Splits at the first space. For example, "CWD /pub" gives command "CWD" and
				// parameter "/pub". "NOOP" keeps a null parameter, and "NOOP " also keeps null
				// because nothing follows the space.
				int nIndex=strMessage.indexOf(" ");
				if (nIndex!=-1){
					if (nIndex+1<strMessage.length())
						strParam=strMessage.substring(nIndex+1,strMessage.length());
					strMessage=strMessage.substring(0,nIndex);
				}
				cnx.sendCommand(-1,strMessage,strParam);
				// Reply codes 1 through 3 count as success; any other code leaves the result at
				// RESULT_FAILED.
				if (cnx.getLastReplyCode()>=1 && cnx.getLastReplyCode()<=3)
					result = RESULT_OK;
			}catch(SocketTimeoutException e){
				result = RESULT_TIMEOUT;
			}catch(IOException e){
				result = RESULT_FAILED;
			}catch(FtpException e){
				result = RESULT_FAILED;
			}
			if(result!=RESULT_OK){
				strMessage=ResourceMessages.getMessage(lookupStrings[19]);
				String sInfo=cnx.getLastReply();
				boolean bTimeOut = result==RESULT_TIMEOUT;
				throw new ParseError(buildErrorMessage(strMessage, sInfo, bTimeOut));
			}
			// Reached only on success, since every failure has already thrown.
			sReponse.setValeur(cnx.getLastReply());
			bReussite = result==RESULT_OK;
		}
		return bReussite;	
	}	

	/**
	 * Runs a command over a data channel. If commandeOctet is non-null its bytes are sent.
	 * Otherwise, if dataObject is non-null, all received bytes are stored in it. The command's
	 * last reply goes into sReponse.
	 */
	public static final boolean transfer(int nId,String strMessage, WDObjet sReponse,WDObjet dataObject,int nTypeCommande, byte[] commandeOctet) throws ParseError {
		boolean bReussite = false;
		FtpClient cnx = getSession(nId);
		if (cnx!=null){
			byte result = RESULT_FAILED;
			try{
				String strParam=null;
				int nIndex=strMessage.indexOf(" ");
				if (nIndex!=-1){
					// Unlike sendCommand there is no length check. A trailing space gives an empty
					// parameter, not null; for example "LIST " gives command "LIST" and parameter
					// "".
					strParam=strMessage.substring(nIndex+1,strMessage.length());
					strMessage=strMessage.substring(0,nIndex);
				}
				// The transfer mode is set before the data channel is opened, so the command runs
				// under the mode requested by the caller.
				cnx.setTransferMode(nTypeCommande);
				BufferedInputStream lecteur=null;
				OutputStream ecrivain=null;
				Socket dataSocket=null;
				try{
					dataSocket=cnx.openDataChannel(-1,strMessage,strParam);
					// The byte payload takes precedence: when commandeOctet is given, dataObject
					// is neither read nor changed.
					if (cnx.getLastReplyCode()>=1 && cnx.getLastReplyCode()<=3){
						if (commandeOctet!=null){
							ecrivain=new BufferedOutputStream(dataSocket.getOutputStream());
							ecrivain.write(commandeOctet,0,commandeOctet.length);
							ecrivain.flush();
						}else if (dataObject!=null){
							lecteur=new BufferedInputStream(dataSocket.getInputStream());
							// Reads until end of stream in 4096-byte chunks, so the whole response
							// is held in memory before it is stored.
							ByteArrayOutputStream buffer=new ByteArrayOutputStream(4096);
							ecrivain=buffer;
							byte buf[]=new byte[4096];
							while (true){
								int lu=lecteur.read(buf);
								if (lu==-1)
									break;
								buffer.write(buf,0,lu);
							}
							// Only a string-typed target receives the raw bytes; any other target
							// is set to an empty string.
							if (dataObject.isChaine()){
								((WDChaine)dataObject).setValeur(buffer.toByteArray());
							}else{
								dataObject.setValeur("");
							}
						}
						result = RESULT_OK;
					}
				}finally{
					// Closes the streams and then the data socket, ignoring close errors, even
					// when the exchange failed.
					if (ecrivain!=null)
						try{ecrivain.close();}catch(IOException e1){}
					if (lecteur!=null)
						try{lecteur.close();}catch(IOException e1){}
					if (dataSocket!=null)
						try{dataSocket.close();}catch(IOException e1){}
					// Reads the control reply that follows the data exchange, so getLastReply
					// reflects it. Because this is in finally, an exception here replaces any
					// exception already thrown in the try block.
					cnx.readReply(-1);
				}
			}catch(SocketTimeoutException e){
				result = RESULT_TIMEOUT;
			}catch(IOException e){
				result = RESULT_FAILED;
			}catch(FtpException e){
				result = RESULT_FAILED;
			}
			if(result!=RESULT_OK){
				strMessage=ResourceMessages.getMessage(lookupStrings[19]);
				String sInfo=cnx.getLastReply();
				boolean bTimeOut = result==RESULT_TIMEOUT;
				throw new ParseError(buildErrorMessage(strMessage, sInfo, bTimeOut));
			}
			sReponse.setValeur(cnx.getLastReply());
			bReussite = result==RESULT_OK;
		}
		return bReussite;	

	}

	/**
	 * Renames or moves a remote entry. The failure message names both the old and the new path.
	 */
	public static final boolean rename(int nId,String strPathActuel,String strPathNouveau) throws ParseError {
		boolean bReussite = false;
		FtpClient cnx = getSession(nId);
		if (cnx!=null){
			byte result = RESULT_FAILED;
			try{
				cnx.renameEntry(strPathActuel,strPathNouveau);
				result = RESULT_OK;
			}catch(SocketTimeoutException e){
				result = RESULT_TIMEOUT;
			}catch(IOException e){
				result = RESULT_FAILED;
			}catch(FtpException e){
				result = RESULT_FAILED;
			}
			if(result!=RESULT_OK){
				strPathActuel=ResourceMessages.getMessageWithArgs2(lookupStrings[10],strPathActuel,strPathNouveau);
				String sInfo=cnx.getLastReply();
				boolean bTimeOut = result==RESULT_TIMEOUT;
				throw new ParseError(buildErrorMessage(strPathActuel, sInfo, bTimeOut));
			}
			bReussite = result==RESULT_OK;
		}
		return bReussite;
	}

	/**
	 * Downloads a remote file, or a whole directory tree, into strCheminLocal. It returns true on
	 * success and false only for a missing session; every failure throws.
	 */
	public static final boolean download(int nId,String strCheminDistant,String strCheminLocal,ProcedureArgument procedureReaffichage,int nMode) throws ParseError {
		boolean bReussite = false;
		FtpClient cnx = getSession(nId);
		if (cnx==null)
			return bReussite;
		DateValue entree = null;
		ProcedureRef procFiltre=null;
		int nReussite=0;
		byte result = RESULT_FAILED;
		try{			
			// Stat errors are swallowed, so an unreachable entry and a missing entry both end in
			// the ParseError below, without timeout text.
			try{
				entree=cnx.statEntry(strCheminDistant);
			}catch(Exception e){}
			if (entree==null)
				throw new ParseError(buildErrorMessage(ResourceMessages.getMessageWithArg(lookupStrings[7],strCheminDistant), cnx.getLastReply(), false));
			String sFiltre=null;
			if (procedureReaffichage!=null)
				sFiltre=procedureReaffichage.toString();
			// The progress procedure is resolved only from non-empty text, as in listEntries.
			if (sFiltre!=null && sFiltre.length()>0)
				procFiltre=ProcedureRef.fromString(sFiltre, -1);
			if (entree.isDirectory()){
				long nTailleDossierSource=0;
				// The total tree size is computed only when the procedure takes at least one
				// parameter; otherwise 0 is passed to restartTransfer.
				if (procFiltre!=null && procFiltre.getParameterCount()>=1)
					nTailleDossierSource=cnx.computeSize(entree);
				// restartTransfer receives the mode and expected size before any bytes are moved:
				// the tree size (or 0) for a directory, the entry size for a file.
				cnx.restartTransfer(nMode,nTailleDossierSource);
				// The tree is recreated under the local path as a folder named after the remote
				// directory. For example, local "C:\dl" and remote folder "logs" give "C:\dl" plus
				// separator plus "logs".
				String strDossier=FileUtils.addSeparator(strCheminLocal)+entree.getName();
				FileUtils.createDirectory(strDossier);
				DateValue[] listeEntreesDistantes=cnx.listDirectory(entree.getRemotePath(), FtpClient.FILTER_ALL, null, null);
				nReussite=cnx.downloadTree(listeEntreesDistantes,strDossier,procFiltre);
					
			}else{
				cnx.restartTransfer(nMode,entree.getSize());
				nReussite=cnx.downloadFile(entree,strCheminLocal,procFiltre);
			}
			// A client status of 1 or 2 becomes a ParseError with lookupStrings[5] or
			// lookupStrings[6], the latter naming the local path; any other status counts as
			// success.
			switch(nReussite){
				case 1:throw new ParseError(ResourceMessages.getMessage(lookupStrings[5]));
				case 2:throw new ParseError(ResourceMessages.getMessageWithArg(lookupStrings[6],strCheminLocal));
			}			
			result = RESULT_OK;
		}catch(SocketTimeoutException e){
			result = RESULT_TIMEOUT;
		}catch(FileException e){
			result = RESULT_FAILED;
		}catch(IOException e){
			result = RESULT_FAILED;
		}catch(FtpException e){
			result = RESULT_FAILED;
		}
		if(result!=RESULT_OK){
			strCheminDistant=ResourceMessages.getMessageWithArg(lookupStrings[8],strCheminDistant);
			String sInfo=cnx.getLastReply();
			boolean bTimeOut = result==RESULT_TIMEOUT;
			throw new ParseError(buildErrorMessage(strCheminDistant, sInfo, bTimeOut));
		}
		bReussite = result==RESULT_OK;
		return bReussite;
	}

	/**
	 * Builds flags from the cached entry only. With no cached entry it returns an empty string.
	 */
	public static final String getLastFlags() {
		DateValue entree = getLastEntry();
		String info = "";
		if (entree == null)
			return info;
		if (entree.isReadOnly())
			info += "";
		if (entree.isDirectory())
			info += "";
		return info;
	}

	/**
	 * Returns the attribute string of the remote entry and caches the entry. As in getDate, an
	 * empty result throws even when no exception was caught.
	 */
	public static final String getAttributes(int nId,String strPath,int nVariable) throws ParseError {
		if (nVariable!=0)
			WDErreurManager.reportWarning(ResourceMessages.getMessageWithArg(lookupStrings[2],String.valueOf(nVariable)));
		String sInfo = "";
		FtpClient cnx = getSession(nId);
		if (cnx==null)
			return sInfo;
		byte result = RESULT_FAILED;
		try{
			DateValue entree=cnx.statEntry(strPath);
			if (entree!=null){
				setLastEntry(entree);
				sInfo=entree.getAttributes();
			}
			result = RESULT_OK;
		}catch(SocketTimeoutException e){
			result = RESULT_TIMEOUT;
		}catch(IOException e){
			result = RESULT_FAILED;
		}catch(FtpException e){
			result = RESULT_FAILED;
		}
		if(sInfo.equals("")){
			strPath=ResourceMessages.getMessageWithArg(lookupStrings[7],strPath);
			String sError=cnx.getLastReply();
			boolean bTimeOut = result==RESULT_TIMEOUT;
			throw new ParseError(buildErrorMessage(strPath, sError, bTimeOut));
		}
		return sInfo;		
	}

	/**
	 * Disconnects and frees the slot. A failed disconnect throws and leaves the session
	 * registered, so the same ID can be passed again.
	 */
	public static final boolean closeSession(int nId) throws ParseError {
		boolean bReussite = false;
		FtpClient cnx = getSession(nId);
		if (cnx!=null){
			byte result = RESULT_FAILED;
			try{
				if (cnx.disconnect())
					result = RESULT_OK;
			}catch(SocketTimeoutException e){
				result = RESULT_TIMEOUT;
			}catch(IOException e){
				result = RESULT_FAILED;
			}catch(FtpException e){
				result = RESULT_FAILED;
			}
			if(result!=RESULT_OK){
				String strMessage=ResourceMessages.getMessageWithArg(lookupStrings[14],cnx.getHost());
				String sInfo=cnx.getLastReply();
				boolean bTimeOut = result==RESULT_TIMEOUT;
				throw new ParseError(buildErrorMessage(strMessage, sInfo, bTimeOut));
			}
			// Releasing only after a successful disconnect keeps the ID usable for a retry when
			// the disconnect fails.
			releaseSession(nId);
			bReussite = true;
		}
		return bReussite;		
	}

	/**
	 * Changes the remote working directory of the session.
	 */
	public static final boolean setDirectory(int nId,String strChemin) throws ParseError {
		boolean bReussite = false;
		FtpClient cnx = getSession(nId);
		if (cnx!=null){
			byte result = RESULT_FAILED;
			try{
				// An empty path skips the client call, so the result stays RESULT_FAILED and the
				// method throws with the path message.
				if (!strChemin.equals("")){
					cnx.changeDirectory(strChemin);
					result = RESULT_OK;
				}
			}catch(SocketTimeoutException e){
				result = RESULT_TIMEOUT;
			}catch(IOException e){
				result = RESULT_FAILED;
			}catch(FtpException e){
				result = RESULT_FAILED;
			}
			if(result!=RESULT_OK){
				strChemin=ResourceMessages.getMessageWithArg(lookupStrings[13],strChemin);
				String sInfo=cnx.getLastReply();
				boolean bTimeOut = result==RESULT_TIMEOUT;
				throw new ParseError(buildErrorMessage(strChemin, sInfo, bTimeOut));
			}
			bReussite = result==RESULT_OK;
		}
		return bReussite;		
	}

	/**
	 * Uploads a local file, or a directory tree, to strCheminDistant. It returns true on success
	 * and false only for a missing session; every failure throws.
	 */
	public static final boolean upload(int nId,String strCheminLocal,String strCheminDistant,ProcedureArgument procFiltre,int nMode) throws ParseError{
		boolean bReussite = false;
		FtpClient cnx = getSession(nId);
		if (cnx==null)
			return bReussite;
		byte result = RESULT_TIMEOUT;
		int nReussite=0;
		try{
			File fichier=FileUtils.getFile(strCheminLocal);
			// A missing or unreadable local path throws at once, before anything is sent.
			if (!fichier.exists() || !fichier.canRead())
				throw new ParseError(ResourceMessages.getMessageWithArg(lookupStrings[7],strCheminLocal));
			
			String sFiltre=null;
			if (procFiltre!=null)
				sFiltre=procFiltre.toString();
			ProcedureRef procedureFiltreFichiers=null;
			if (sFiltre!=null && sFiltre.length()>0)
				procedureFiltreFichiers=ProcedureRef.fromString(sFiltre, -1);			
			
			if (fichier.isDirectory()){
				long nTailleDossierSource=0;
				// The local tree size is computed only for a procedure that takes at least one
				// parameter. A sizing error is logged and leaves the size at 0 instead of failing
				// the upload.
				if (procedureFiltreFichiers!=null && procedureFiltreFichiers.getParameterCount()>=1){
					try{
						nTailleDossierSource=FileUtils.getSize(fichier.getPath(), true, false);
					}catch(FileException e){
						DebugLog.logError(lookupStrings[21]+"",e);
					}
				}
				cnx.restartTransfer(nMode,nTailleDossierSource);
				// The tree goes into a remote folder named after the local directory. Errors from
				// creating that folder are ignored, so the tree upload still goes ahead.
				String strDossier=cnx.addSeparator(strCheminDistant)+""+fichier.getName();
				try{
					cnx.makeDirectory(strDossier);
				}catch(Exception e){}
				nReussite=cnx.uploadTree(fichier.listFiles(),strDossier,procedureFiltreFichiers);
			}else{
				cnx.restartTransfer(nMode,fichier.length());
				// When the remote path stats as a directory, the local file name is appended, so
				// the file lands inside that directory. A path that cannot be stat'ed is used as
				// given.
				if (!strCheminDistant.equals("") && !strCheminDistant.equals("")){
					DateValue entree=null;
					try{
						entree=cnx.statEntry(strCheminDistant);
					}catch(Exception e){}
					if (entree!=null){
						if(entree.isDirectory()){
							strCheminDistant=FileUtils.addSeparator(strCheminDistant)+fichier.getName();
						}
					}
				}else
					strCheminDistant+=fichier.getName();
				nReussite=cnx.uploadFile(fichier,strCheminDistant,procedureFiltreFichiers);
			}
			// A client status of 1 becomes a ParseError with lookupStrings[5]; any other value
			// counts as success.
			switch(nReussite){
				case 1:throw new ParseError(ResourceMessages.getMessage(lookupStrings[5]));
			}			
			result = RESULT_OK;
		}catch(SocketTimeoutException e){
			result = RESULT_TIMEOUT;
		}catch(FileException e){
			result = RESULT_FAILED;
		}catch(IOException e){
			result = RESULT_FAILED;
		}catch(FtpException e){
			result = RESULT_FAILED;
		}
		if(result!=RESULT_OK){
			strCheminLocal=ResourceMessages.getMessageWithArg(lookupStrings[8],strCheminLocal);
			String sInfo=cnx.getLastReply();
			boolean bTimeOut = result==RESULT_TIMEOUT;
			throw new ParseError(buildErrorMessage(strCheminLocal, sInfo, bTimeOut));
		}
		bReussite = result==RESULT_OK;
		return bReussite;

	}

	/**
	 * Returns the client only when nId is inside the table, the slot is filled and the client
	 * reports itself connected. Otherwise it throws, so callers never receive null from here.
	 */
	private static final synchronized FtpClient getSession(int nId) throws ParseError {
		if (sessions != null && nId >= 0 && nId < sessions.length && sessions[nId] != null && sessions[nId].isConnected()){
			return sessions[nId];
		}		
		throw new ParseError(ResourceMessages.getMessage(lookupStrings[0]));
	}

	/**
	 * Disconnects every stored client and logs each failure so the loop continues. Slots are left
	 * filled and the clients are not released.
	 */
	static void closeAll() {
		if (sessions != null) {
			for (int i = 0; i < sessions.length; i++) {
				FtpClient session = sessions[i];
				if (session != null) {
					try {
						session.disconnect();
					} catch (Exception e) {
						DebugLog.logError(lookupStrings[4], e);
					}
				}
			}
		}
	}

	/**
	 * Deletes one remote file; the failure message names the path.
	 */
	public static final boolean deleteFile(int nId,String strChemin) throws ParseError {
		boolean bReussite = false;
		FtpClient cnx = getSession(nId);
		if (cnx!=null){
			byte result = RESULT_FAILED;
			try{
				cnx.deleteFile(strChemin);
				result = RESULT_OK;
			}catch(SocketTimeoutException e){
				result = RESULT_TIMEOUT;
			}catch(IOException e){
				result = RESULT_FAILED;
			}catch(FtpException e){
				result = RESULT_FAILED;
			}
			if(result!=RESULT_OK){
				strChemin=ResourceMessages.getMessageWithArg(lookupStrings[11],strChemin);
				String sInfo=cnx.getLastReply();
				boolean bTimeOut = result==RESULT_TIMEOUT;
				throw new ParseError(buildErrorMessage(strChemin, sInfo, bTimeOut));
			}
			bReussite = result==RESULT_OK;
		}
		return bReussite;
	}

	/**
	 * Name of the cached entry, or an empty string when no stat has succeeded yet.
	 */
	public static final String getLastName() {
		DateValue entree = getLastEntry();
		return entree == null ? "" : entree.getName();
	}

	/**
	 * Cached attributes. A non-zero nVariable only raises a warning, and with no cached entry
	 * lookupStrings[12] is returned.
	 */
	public static final String getLastAttributes(int nVariable) {
		if (nVariable!=0)
			WDErreurManager.reportWarning(ResourceMessages.getMessageWithArg(lookupStrings[2],String.valueOf(nVariable)));
		DateValue entree = getLastEntry();
		return entree == null ? lookupStrings[12] : entree.getAttributes();
	}

	/**
	 * Creates one remote directory; success always returns true, and failure throws with the path
	 * message.
	 */
	public static final boolean makeDirectory(int nId,String strChemin) throws ParseError {
		boolean bReussite = false;
		FtpClient cnx = getSession(nId);
		if (cnx!=null){
			byte result = RESULT_FAILED;
			try{
				cnx.makeDirectory(strChemin);
				result = RESULT_OK;
			}catch(SocketTimeoutException e){
				result = RESULT_TIMEOUT;
			}catch(IOException e){
				result = RESULT_FAILED;
			}catch(FtpException e){
				result = RESULT_FAILED;
			}
			if(result!=RESULT_OK){
				strChemin=ResourceMessages.getMessageWithArg(lookupStrings[20],strChemin);
				String sInfo=cnx.getLastReply();
				boolean bTimeOut = result==RESULT_TIMEOUT;
				throw new ParseError(buildErrorMessage(strChemin, sInfo, bTimeOut));
			}
			bReussite = true;
		}
		return bReussite;
	}

	/**
	 * Cached size, or 0 when no entry has been cached.
	 */
	public static final long getLastSize() {
		DateValue entree = getLastEntry();
		return entree == null ? 0 : entree.getSize();
	}

	/**
	 * Returns the remote entry's size and caches the entry. -1 marks "no size", so a missing entry
	 * throws, with timeout text only when a timeout was caught.
	 */
	public static final long getSize(int nId,String strPath) throws ParseError {
		long nTaille=-1;
		FtpClient cnx = getSession(nId);
		if (cnx!=null){
			byte result = RESULT_FAILED;
			try{
				DateValue entree=cnx.statEntry(strPath);
				if (entree!=null){
					setLastEntry(entree);
					nTaille=entree.getSize();
				}else{
					nTaille=-1;
				}
				result = RESULT_OK;
			}catch(SocketTimeoutException e){
				result = RESULT_TIMEOUT;
			}catch(IOException e){
				result = RESULT_FAILED;
			}catch(FtpException e){
				result = RESULT_FAILED;
			}
			if(nTaille==-1){
				strPath=ResourceMessages.getMessageWithArg(lookupStrings[7],strPath);
				String sInfo=cnx.getLastReply();
				boolean bTimeOut = result==RESULT_TIMEOUT;
				throw new ParseError(buildErrorMessage(strPath, sInfo, bTimeOut));
			}
		}
		return nTaille;
	}

	/**
	 * Asks the server for the current working directory of the session; failure throws with the
	 * lookupStrings[3] message.
	 */
	public static final String getCurrentDirectory(int nId) throws ParseError {
		String chemin = "";
		FtpClient cnx = getSession(nId);
		if (cnx==null)
			return chemin;
		byte result = RESULT_FAILED;
		try{
			chemin = cnx.getWorkingDirectory();
			result = RESULT_OK;
		}catch(SocketTimeoutException e){
			result = RESULT_TIMEOUT;
		}catch(IOException e){
			result = RESULT_FAILED;
		}catch(FtpException e){
			result = RESULT_FAILED;
		}
		if(result!=RESULT_OK){
			String strMessage=ResourceMessages.getMessage(lookupStrings[3]);
			String sInfo=cnx.getLastReply();
			boolean bTimeOut = result==RESULT_TIMEOUT;
			throw new ParseError(buildErrorMessage(strMessage, sInfo, bTimeOut));
		}
		return chemin;		
	}

	/**
	 * Synchronized with registerSession and getSession so a slot is not cleared while another
	 * thread reads or grows the table.
	 */
	private static final synchronized void releaseSession(int nId) {
		if (sessions != null && nId >= 0 && nId < sessions.length) {
			FtpClient session = sessions[nId];
			if (session != null) {
				session.release();
				// Clearing the slot makes later getSession calls with this ID throw.
				sessions[nId] = null;
			}
		}
	}

	/**
	 * Removes one remote directory; the failure message names the path.
	 */
	public static final boolean deleteDirectory(int nId,String strChemin) throws ParseError {
		boolean bReussite = false;
		FtpClient cnx=getSession(nId);
		if (cnx!=null){
			byte result = RESULT_FAILED;
			try{
				cnx.deleteDirectory(strChemin);
				result = RESULT_OK;
			}catch(SocketTimeoutException e){
				result = RESULT_TIMEOUT;
			}catch(IOException e){
				result = RESULT_FAILED;
			}catch(FtpException e){
				result = RESULT_FAILED;
			}
			if(result!=RESULT_OK){
				strChemin=ResourceMessages.getMessageWithArg(lookupStrings[9],strChemin);
				String sInfo=cnx.getLastReply();
				boolean bTimeOut = result==RESULT_TIMEOUT;
				throw new ParseError(buildErrorMessage(strChemin, sInfo, bTimeOut));
			}
			bReussite = result==RESULT_OK;
		}
		return bReussite;
	}
	
	
	/**
	 * XORs each character in place with a key chosen by its position modulo 5, so positions 0 and
	 * 5 use the same key. It then returns the interned string, so equal results share one
	 * instance.
	 */
	private static String decodeChars( char[] chars){
		int lenght=chars.length;
		int key;
		for(int i=0; lenght > i ; i++){
			switch(i%5)
		    {
		 
		        case 0:
		            key=88;
		            break;
		        case 1:
		            key=13;
		            break;
		        case 2:
		            key=12;
		            break;
		        case 3:
		            key=40;
		            break;
		        default:
		            key=109;
		            break;
		    }
		    chars[i]^= key;
		}
		return new String(chars).intern();
	}

	private static char[] prepareChars(String str) {
		char[] chars = str.toCharArray();
		// Only a one-character input gets this extra XOR before decodeChars; longer or empty
		// inputs pass through unchanged.
		if (chars.length == 1){chars[0]^=109;}
		return chars;				
	}
}
