package fr.pcsoft.wdjava.datagram;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

/**
 * Gère une connexion UDP.
 */
public class UdpConnection extends NetworkConnection {
   private static final int MAX_PACKET_SIZE = 65000;
   /**
    * Socket UDP.
    */
   private DatagramSocket socket               = null;
   private String         remoteHost           = "";
   private int            remotePort           = 0;

   /**
    * Constructeur.
    * 
    * @param p_port
    *           Port d'écoute.
    * @param p_address
    *           Adresse de l'interface réseau à utiliser.
    * @throws IOException 
    */
   public UdpConnection(int p_port, String p_address) throws IOException {
      try {
         // ouvre le socket
         InetSocketAddress bindAddress = new InetSocketAddress(p_address, p_port);

         if (NetworkManager.autoConnect) {
            socket = new MulticastSocket(bindAddress);
         } else {
            socket = new DatagramSocket(bindAddress);
         }
      } catch (IOException e) {
         throw e;
      }
   }

   @Override
   public int getPort() {
      return remotePort;
   }

   @Override
   public void setTimeout(int p_iTimeout) throws SocketException {
      try {
         if (socket != null) {
            socket.setSoTimeout(p_iTimeout);
         }
      } catch (SocketException e) {
         throw e;
      }
   }

   @Override
   public void setMode(int p_iMode) {
      WDErreurManager.raiseError(ResourceMessages.getFormattedText(messages[1]));
   }

   @Override
   public SocketConnection accept() throws IOException {
      WDErreurManager.raiseError(ResourceMessages.getFormattedText(messages[1]));
      return null;
   }

   @Override
   public boolean pollReady(int p_iDelay) throws IOException {
      WDErreurManager.raiseError(ResourceMessages.getFormattedText(messages[1]));
      return false;
   }

   @Override
   public boolean isReady() throws IOException {
      WDErreurManager.raiseError(ResourceMessages.getFormattedText(messages[1]));
      return false;
   }

   @Override
   public void send(byte[] p_pBuff) throws IOException {
      WDErreurManager.raiseError(ResourceMessages.getFormattedText(messages[2]));
   }

   @Override
   public void sendFrame(byte[] p_pBuff, String p_sAdresse, int p_iPort) throws IOException {
      try {
         // si la connexion n'est pas ouverte
         if (!isConnected()) {
            // on génère une exception
            throw new SocketException(ResourceMessages.getFormattedText(messages[0]));
         }
         // Vérification de la taille du buffer à envoyer
         try {
            if (p_pBuff.length > MAX_PACKET_SIZE) {
               throw new SocketException(ResourceMessages.getFormattedText(messages[3]));
            }
         } catch (IOException e) {
            throw e;
         }
         // Buffer à envoyer
         DatagramPacket oBuff = new DatagramPacket(p_pBuff, p_pBuff.length, InetAddress.getByName(p_sAdresse), p_iPort);
         // envoi le buffer
         socket.send(oBuff);
      } catch (IOException e) {
         throw e;
      }
   }

   /**
    * Teste si la connexion UDP est ouverte.
    * 
    * @return <code>true</code> si connecté.
    */
   @Override
   public boolean isConnected() throws IOException {
      return socket != null;
   }

   @Override
   public byte[] receive(int p_iTimeout, int p_iModeBrut) throws IOException {
      // si le socket n'est pas ouvert
      if (!isConnected()) {
         // on le signale
         throw new SocketException(ResourceMessages.getFormattedText(messages[0]));
      }
      // positionne le timeout de réception
      setTimeout(p_iTimeout);
      // crée buffer avec taille maximale possible
      byte[] buff = new byte[MAX_PACKET_SIZE];
      // Buffer utilisé pour la lecture des données
      DatagramPacket oDpRecu = new DatagramPacket(buff, buff.length);
      // lit les données, si des données sont dispos
      socket.receive(oDpRecu);
      // extrait les données utiles
      int iSize = oDpRecu.getLength();
      if (iSize < buff.length) {
         buff = new byte[iSize];
         System.arraycopy(oDpRecu.getData(), 0, buff, 0, iSize);
      } else {
         buff = oDpRecu.getData();
      }
      remoteHost = oDpRecu.getAddress().getHostAddress();
      remotePort = oDpRecu.getPort();
      return buff;
   }

   /**
    * Force la déconnexion.
    * 
    * @exception IOException Erreur lors de la déconnexion.
    */
   @Override
   public synchronized void close() throws IOException {
      try {
         super.close();
         if (socket != null) {
            socket.close();
         }
      } catch (IOException e) {
         throw e;
      }
      remoteHost = "";
      remotePort = 0;
   }

   /**
    * Réinitialise la connexion.
    */
   @Override
   public void reset() {
      super.reset();
      socket = null;
      remoteHost = null;
   }

   // #region Gestion des messages
   private static String decodeString(char[] values){
      int max = values.length;
      for (int i = 0; max > i; i++) {
         char charac = values[i];
         int cle = 0;
         // suivant la position du caractère, on applique une valeur de clé différente
         switch (i % 5) {
            case 0:
               cle = 0x79;
               break;
            case 1:
               cle = 0x64;
               break;
            case 2:
               cle = 0x1A;
               break;
            case 3:
               cle = 0x16;
               break;
            default:
               cle = 0x21;
               break;
         }
         values[i] = (char) (cle ^ charac);
      }
      return new String(values).intern();
   }

   private static char[] stringToChars(String str) {
      // Liste de caractères qui composent la chaine.
      char[] chars = str.toCharArray();
      // Si la chaine comporte moins de deux caractères, on applique un XOR sur le premier.
      if (chars.length == 1) {
         chars[0] ^= 0x21;
      }
      return chars;
   }

   /**
    * Liste contenant les messages.
    */
   private static final String messages[] = {
         decodeString(stringToChars("")),
         decodeString(stringToChars("")),
         decodeString(stringToChars("")),
         decodeString(stringToChars(""))
      };
   // #endregion Gestion des messages

   @Override
   public OutputStream getOutputStream() throws SocketException {
      return null;
   }

   @Override
   public String getAddress() {
      return remoteHost;
   }

   @Override
   public InputStream getInputStream() throws SocketException {
      return null;
   }
}
