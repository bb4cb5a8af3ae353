/*
 * Stand-in for the rewards web service (the URL in gsAWP_Recompensas), which can't be had here. It
 * answers the forms of GWDCPRecompensas (field "metodo": ConsultarTokenGas, PagarCargaGas) from the
 * customers' tokens it is given; a token pays one sale. It reads the fields in clear, as the program
 * sends them when gbEncriptacion is off.
 */
package com.mycompany.karmi_flotillas_android.stubs.red;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The page is XML whose {@code <resultado>} holds {@code 1|clienteID|nombres|apellido paterno|apellido
 * materno|descuento} for ConsultarTokenGas, {@code 1|folio} for PagarCargaGas, or
 * {@code 0|error|error interno}.
 */
public final class ServicioRecompensas extends ServicioWeb
{
	private final Map<String, String[]> tokens = new HashMap<String, String[]>();
	private final Set<String> usados = new HashSet<String>();
	private final List<Map<String, String>> ventas = new ArrayList<Map<String, String>>();

	public ServicioRecompensas(int puerto) throws IOException
	{
		super(puerto);
	}

	/** A customer's rewards token; descuento is in pesos a litre. */
	public synchronized void setToken(String token, String clienteID, String nombres, String apellidoPaterno,
			String apellidoMaterno, String descuento)
	{
		tokens.put(token, new String[] {clienteID, nombres, apellidoPaterno, apellidoMaterno, descuento});
	}

	/** The forms of the sales paid so far. */
	public synchronized List<Map<String, String>> getVentas()
	{
		return new ArrayList<Map<String, String>>(ventas);
	}

	@Override
	protected String responder(Map<String, String> formulario)
	{
		String metodo = formulario.getOrDefault("metodo", "");
		String resultado;
		if (metodo.equals("ConsultarTokenGas"))
			resultado = consultar(formulario.getOrDefault("CodigoToken", ""));
		else if (metodo.equals("PagarCargaGas"))
			resultado = pagar(formulario);
		else
			resultado = "0|Metodo no reconocido|metodo: " + metodo;
		return "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<respuesta><resultado>" + xml(resultado)
				+ "</resultado></respuesta>";
	}

	private String consultar(String token)
	{
		String[] cliente = tokens.get(token);
		if (cliente == null)
			return "0|El codigo no existe|Token " + token + " no registrado";
		if (usados.contains(token))
			return "0|El codigo ya fue utilizado|Token " + token + " usado";
		return "1|" + String.join("|", cliente);
	}

	private String pagar(Map<String, String> formulario)
	{
		String token = formulario.getOrDefault("Token", "");
		String consulta = consultar(token);
		if (!consulta.startsWith("1|"))
			return consulta;
		for (String campo : new String[] {"TiendaID", "FolioVenta", "Importe", "ArticuloID", "Precio", "Litros", "UsuarioID"})
			if (formulario.getOrDefault(campo, "").isEmpty())
				return "0|Faltan datos de la venta|Campo " + campo + " vacio";
		usados.add(token);
		ventas.add(new HashMap<String, String>(formulario));
		return "1|" + formulario.get("FolioVenta");
	}

	private static String xml(String texto)
	{
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
