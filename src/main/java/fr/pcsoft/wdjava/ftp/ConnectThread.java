/*
 * Opens a TCP socket to the given server and port on its own thread, storing it in slot 0 of the
 * caller's shared array.
 */
package fr.pcsoft.wdjava.ftp;

import java.io.IOException;
import java.net.Socket;

class ConnectThread extends Thread
{
 private final Socket[]   socket;

 private final int        port;

 private final String     server;

 private final FtpClient owner;

 ConnectThread(FtpClient owner,Socket[] p_socket,String p_sAdresseServeur,int p_iPortServeur)
 {
  this.owner = owner;
  this.socket = p_socket;
  this.server = p_sAdresseServeur;
  this.port = p_iPortServeur;
 }

 @Override
 public void run()
 {
  try
  {
   // If connecting throws IOException, slot 0 keeps its previous value, which callers can check.
   this.socket[0] = new Socket(this.server,this.port);
  } catch (IOException e)
  {
  }
 }
}
