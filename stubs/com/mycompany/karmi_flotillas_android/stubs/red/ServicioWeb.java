/*
 * Base of the stand-ins for the web services the program posts forms to (rewards and VIP cards),
 * which can't be had here: a small HTTP server on localhost that decodes each form
 * (application/x-www-form-urlencoded, ANSI) and answers it through the subclass, from the data it was
 * given.
 */
package com.mycompany.karmi_flotillas_android.stubs.red;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** A form-answering HTTP server; {@link #responder(Map)} gives the page for a form. */
public abstract class ServicioWeb implements Closeable
{
	static final String ANSI = "windows-1252";

	private final HttpServer servidor;

	/** Listens on localhost at puerto (0: any free port). */
	protected ServicioWeb(int puerto) throws IOException
	{
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		servidor.createContext("/", this::atender);
		servidor.start();
	}

	/** The URL the program's global (gsAWP_...) should hold. */
	public String getUrl()
	{
		return "http://localhost:" + servidor.getAddress().getPort() + "/";
	}

	/** The page answering the form's fields. */
	protected abstract String responder(Map<String, String> formulario);

	@Override
	public void close()
	{
		servidor.stop(0);
	}

	private void atender(HttpExchange intercambio) throws IOException
	{
		Map<String, String> formulario = new HashMap<String, String>();
		decodificar(intercambio.getRequestURI().getRawQuery(), formulario);
		decodificar(leer(intercambio.getRequestBody()), formulario);
		byte[] pagina;
		synchronized (this)
		{
			pagina = responder(formulario).getBytes(ANSI);
		}
		intercambio.getResponseHeaders().set("Content-Type", "text/xml; charset=" + ANSI);
		intercambio.sendResponseHeaders(200, pagina.length);
		try (OutputStream salida = intercambio.getResponseBody())
		{
			salida.write(pagina);
		}
	}

	private static void decodificar(String texto, Map<String, String> formulario) throws IOException
	{
		if (texto == null || texto.isEmpty())
			return;
		for (String par : texto.split("&"))
		{
			int igual = par.indexOf('=');
			String nombre = igual < 0 ? par : par.substring(0, igual);
			String valor = igual < 0 ? "" : par.substring(igual + 1);
			formulario.put(URLDecoder.decode(nombre, ANSI), URLDecoder.decode(valor, ANSI));
		}
	}

	private static String leer(InputStream entrada) throws IOException
	{
		ByteArrayOutputStream recibido = new ByteArrayOutputStream();
		byte[] bloc = new byte[4096];
		int n;
		while ((n = entrada.read(bloc)) > 0)
			recibido.write(bloc, 0, n);
		return recibido.toString("ISO-8859-1");
	}
}
