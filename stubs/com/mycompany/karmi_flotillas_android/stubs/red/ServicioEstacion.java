/*
 * Stand-in for the station service that commands the dispensers (the program reaches it through
 * fWD_abrirPuerto: TCP on the HFS.INI server, port SOCKET_PORT_NUMBER_<n>, default 9666), which can't
 * be had here. It listens on localhost, reads one '|'-separated request a connection, answers it from
 * the pumps, sales and vehicles it is given, and closes. A request it has no data for gets no reply.
 */
package com.mycompany.karmi_flotillas_android.stubs.red;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Replies, in the shapes the program parses (after fWD_abrirPuerto drops a leading "OK|"):
 * <ul>
 * <li>{@code ESTATUS|[empleado]}: one character a pump, pump 1 first ('1' free, '9' not installed,
 * anything else busy);</li>
 * <li>{@code LIMPIAR|n}: frees pump n, {@code OK|n};</li>
 * <li>{@code RFID|rfid}: the vehicle's data, '|'-separated;</li>
 * <li>{@code OBTENER|n}: the pump's last sale, {@code importe|bomba|producto|litros|consumoID};</li>
 * <li>{@code PT_REIMPRESION|consumoID}: {@code |1|descuento en centavos por litro|litros|factura};</li>
 * <li>{@code OBTENER_QR|n}: the OBTENER fields, then {@code webID|texto QR}.</li>
 * </ul>
 * A known pump or sale that can't do what is asked gets {@code ERROR|mensaje}.
 */
public final class ServicioEstacion implements Closeable
{
	/** A sale at a pump. */
	public static final class Venta
	{
		public final String consumoID, importe, litros, factura;
		public String producto = "1", webID = "", qr = "";
		/** Rewards discount, in centavos a litre. */
		public int descuento;

		public Venta(String consumoID, String importe, String litros, String factura)
		{
			this.consumoID = consumoID;
			this.importe = importe;
			this.litros = litros;
			this.factura = factura;
		}
	}

	private static final Charset ANSI = Charset.forName("windows-1252");

	private final ServerSocket servidor;
	private final TreeMap<Integer, Character> estados = new TreeMap<Integer, Character>();
	private final TreeMap<Integer, Venta> ventas = new TreeMap<Integer, Venta>();
	private final TreeMap<String, String> vehiculos = new TreeMap<String, String>();
	private final List<String> peticiones = new ArrayList<String>();

	/** Listens on localhost at puerto (0: any free port). */
	public ServicioEstacion(int puerto) throws IOException
	{
		servidor = new ServerSocket(puerto, 50, InetAddress.getLoopbackAddress());
		Thread hilo = new Thread(this::atender, "ServicioEstacion:" + getPuerto());
		hilo.setDaemon(true);
		hilo.start();
	}

	public int getPuerto()
	{
		return servidor.getLocalPort();
	}

	/** Pump n's state: '1' free, '0' busy, '9' not installed. */
	public synchronized void setBomba(int n, char estado)
	{
		estados.put(n, estado);
	}

	/** The last sale at pump n. */
	public synchronized void setVenta(int n, Venta venta)
	{
		ventas.put(n, venta);
	}

	/** The data of the vehicle that carries the tag rfid, field by field. */
	public synchronized void setVehiculo(String rfid, String... datos)
	{
		vehiculos.put(rfid, String.join("|", datos));
	}

	/** The requests received so far, in order. */
	public synchronized List<String> getPeticiones()
	{
		return new ArrayList<String>(peticiones);
	}

	@Override
	public void close() throws IOException
	{
		servidor.close();
	}

	private void atender()
	{
		while (!servidor.isClosed())
		{
			try (Socket cliente = servidor.accept())
			{
				cliente.setSoTimeout(10000);
				InputStream entrada = cliente.getInputStream();
				byte[] bloc = new byte[4096];
				int n = entrada.read(bloc);
				if (n <= 0)
					continue;
				String respuesta = responder(new String(bloc, 0, n, ANSI));
				if (!respuesta.isEmpty())
					cliente.getOutputStream().write(respuesta.getBytes(ANSI));
			}
			catch (IOException e)
			{
				// connection ended or server closed
			}
		}
	}

	private synchronized String responder(String peticion)
	{
		peticiones.add(peticion);
		String[] campos = peticion.split("\\|", -1);
		String argumento = campos.length > 1 ? campos[1] : "";
		switch (campos[0])
		{
			case "ESTATUS":
				StringBuilder sb = new StringBuilder();
				for (int i = 1; !estados.isEmpty() && i <= estados.lastKey(); i++)
					sb.append(estados.getOrDefault(i, '9'));
				return sb.toString();
			case "LIMPIAR":
			{
				Integer bomba = bomba(argumento);
				if (bomba == null || !estados.containsKey(bomba))
					return "";
				if (estados.get(bomba) == '9')
					return "ERROR|La bomba " + bomba + " no esta instalada";
				estados.put(bomba, '1');
				return "OK|" + bomba;
			}
			case "RFID":
				return vehiculos.getOrDefault(argumento, "");
			case "OBTENER":
			case "OBTENER_QR":
			{
				Integer bomba = bomba(argumento);
				if (bomba == null || !estados.containsKey(bomba))
					return "";
				Venta v = ventas.get(bomba);
				if (v == null)
					return "ERROR|La bomba " + bomba + " no tiene venta";
				String datos = v.importe + "|" + bomba + "|" + v.producto + "|" + v.litros + "|" + v.consumoID;
				return campos[0].equals("OBTENER") ? datos : datos + "|" + v.webID + "|" + v.qr;
			}
			case "PT_REIMPRESION":
				for (Venta v : ventas.values())
					if (v.consumoID.equals(argumento))
						return "|1|" + v.descuento + "|" + v.litros + "|" + v.factura;
				return "ERROR|No existe el consumo " + argumento;
			default:
				return "";
		}
	}

	private static Integer bomba(String texto)
	{
		try
		{
			return Integer.valueOf(texto.trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}
}
