/*
 * Stand-in for the VIP-card web service (the URL in gsAWP_TarjetasVIP), which can't be had here. It
 * answers the forms of GWDCPTarjetasVIP (field "method": TARVIP_Activar, TARVIP_Consultar,
 * TARVIP_ConsultarTelefono, TARVIP_Abonar, TARVIP_Abonar_ClientFlo) from the cards it is given,
 * keeping what they change. Values come as fWD_tARVIP_Encriptar sends them: "nX.Xn" in front and '#'
 * for each space.
 */
package com.mycompany.karmi_flotillas_android.stubs.red;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The page holds between {@code <TARVIP_Res>} tags {@code 1|ID} (activate, credit),
 * {@code 1|ID|codigo|correo|telefono|nombres|apellido paterno|apellido materno|estatus|activo|porcentaje|puntos}
 * (queries) or {@code 0|error|error interno}.
 */
public final class ServicioTarjetasVIP extends ServicioWeb
{
	/** A VIP card. */
	public static final class Tarjeta
	{
		public final String id, codigoBarras;
		public String telefono = "", correo = "", nombres = "", apellidoPaterno = "", apellidoMaterno = "",
				estatus = "", clienteID = "";
		public boolean activo;
		/** Points earned per 100 pesos of a fleet client's purchase. */
		public BigDecimal porcentaje = BigDecimal.ZERO;
		public BigDecimal puntos = BigDecimal.ZERO;

		public Tarjeta(String id, String codigoBarras)
		{
			this.id = id;
			this.codigoBarras = codigoBarras;
		}
	}

	private final Map<String, Tarjeta> tarjetas = new LinkedHashMap<String, Tarjeta>();

	public ServicioTarjetasVIP(int puerto) throws IOException
	{
		super(puerto);
	}

	public synchronized void addTarjeta(Tarjeta tarjeta)
	{
		tarjetas.put(tarjeta.id, tarjeta);
	}

	public synchronized Tarjeta getTarjeta(String id)
	{
		return tarjetas.get(id);
	}

	@Override
	protected String responder(Map<String, String> formulario)
	{
		String metodo = formulario.getOrDefault("method", "");
		String[] datos = valor(formulario, "datos").split("\\|", -1);
		String resultado;
		switch (metodo)
		{
			case "TARVIP_Activar":
				resultado = activar(tarjetas.get(valor(formulario, "ID")), datos);
				break;
			case "TARVIP_Consultar":
				resultado = consultar(buscar(valor(formulario, "codigobarras"), null));
				break;
			case "TARVIP_ConsultarTelefono":
				resultado = consultar(buscar(null, valor(formulario, "telefono")));
				break;
			case "TARVIP_Abonar":
				resultado = abonar(tarjetas.get(valor(formulario, "ID")), datos.length == 7 ? numero(datos[0]) : null);
				break;
			case "TARVIP_Abonar_ClientFlo":
				resultado = abonarCliente(valor(formulario, "ClienteID"), datos);
				break;
			default:
				resultado = "0|Metodo no reconocido|method: " + metodo;
		}
		return "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<resultado><TARVIP_Res>" + resultado
				+ "</TARVIP_Res></resultado>";
	}

	/** datos: codigo|correo|telefono|nombres|apellido materno|apellido paterno|estatus|activo[|...]. */
	private String activar(Tarjeta t, String[] datos)
	{
		if (t == null)
			return "0|La tarjeta no existe|ID no registrado";
		if (datos.length < 8 || !datos[0].equals(t.codigoBarras))
			return "0|Los datos no corresponden a la tarjeta|codigo " + datos[0];
		t.correo = datos[1];
		t.telefono = datos[2];
		t.nombres = datos[3];
		t.apellidoMaterno = datos[4];
		t.apellidoPaterno = datos[5];
		t.estatus = datos[6];
		t.activo = datos[7].equals("1") || datos[7].equalsIgnoreCase("true") || datos[7].equalsIgnoreCase("vrai");
		return "1|" + t.id;
	}

	private static String consultar(Tarjeta t)
	{
		if (t == null)
			return "0|La tarjeta no existe|Tarjeta no registrada";
		return "1|" + t.id + "|" + t.codigoBarras + "|" + t.correo + "|" + t.telefono + "|" + t.nombres + "|"
				+ t.apellidoPaterno + "|" + t.apellidoMaterno + "|" + t.estatus + "|" + (t.activo ? "1" : "0") + "|"
				+ t.porcentaje.toPlainString() + "|" + t.puntos.toPlainString();
	}

	private static String abonar(Tarjeta t, BigDecimal puntos)
	{
		if (t == null)
			return "0|La tarjeta no existe|ID no registrado";
		if (!t.activo)
			return "0|La tarjeta no esta activa|Tarjeta " + t.id + " inactiva";
		if (puntos == null || puntos.signum() <= 0)
			return "0|No hay puntos que abonar|Datos del abono invalidos";
		t.puntos = t.puntos.add(puntos);
		return "1|" + t.id;
	}

	/** datos: secuencia|sucursal|tienda|usuario|importe|cantidad. */
	private String abonarCliente(String clienteID, String[] datos)
	{
		for (Tarjeta t : tarjetas.values())
			if (!clienteID.isEmpty() && t.clienteID.equals(clienteID))
			{
				BigDecimal importe = datos.length == 6 ? numero(datos[4]) : null;
				return abonar(t, importe == null ? null : importe.multiply(t.porcentaje).movePointLeft(2));
			}
		return "0|El cliente no tiene tarjeta VIP|ClienteID " + clienteID;
	}

	private Tarjeta buscar(String codigo, String telefono)
	{
		for (Tarjeta t : tarjetas.values())
			if ((codigo != null && !codigo.isEmpty() && t.codigoBarras.equals(codigo))
					|| (telefono != null && !telefono.isEmpty() && t.telefono.equals(telefono)))
				return t;
		return null;
	}

	/** A field as fWD_tARVIP_Encriptar sent it, back in clear. */
	private static String valor(Map<String, String> formulario, String nombre)
	{
		String v = formulario.getOrDefault(nombre, "");
		return (v.startsWith("nX.Xn") ? v.substring(5) : v).replace('#', ' ');
	}

	private static BigDecimal numero(String texto)
	{
		try
		{
			return new BigDecimal(texto.trim().replace(',', '.'));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}
}
