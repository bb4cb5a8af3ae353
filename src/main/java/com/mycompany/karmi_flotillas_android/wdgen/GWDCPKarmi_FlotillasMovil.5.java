package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;

class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid
{

	/**
	 * Obtiene el precio de un artículo en base a una tienda.
	 */
	public static void fWD_precioArticulo( WDObjet vWD_sArticuloID, WDObjet vWD_cyPrecioConIVA, WDObjet vWD_cyPrecioSinIVA )
	{
		initExecProcGlobale( "PrecioArticulo" ); //$NON-NLS-1$
		try
		{
			// Declaración de las variables locales
			WDObjet vWD_sTiendasID = new WDChaineU();
			WDObjet vWD_sPlazasID = new WDChaineU();
	
			// Parametros
			WDObjet vWD_sArticuloID_P = WDParametre.traiterParametre( vWD_sArticuloID, 1, false, 0x10 );
			WDObjet vWD_cyPrecioConIVA_P = WDParametre.traiterParametre( vWD_cyPrecioConIVA, 2, false, 0xA );
			WDObjet vWD_cyPrecioSinIVA_P = WDParametre.traiterParametre( vWD_cyPrecioSinIVA, 3, false, 0xA );
	
			// Obtener precio general
			WDAPIHF.getFichierSansCasseNiAccent("qry_precioarticulosgenerales").getRubriqueSansCasseNiAccent("paramarticulosid").setValeur(vWD_sArticuloID_P); //$NON-NLS-1$ //$NON-NLS-2$
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_precioarticulosgenerales")); //$NON-NLS-1$
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_precioarticulosgenerales")); //$NON-NLS-1$
			// With no general price row the article has no price at all, so the method stops
			// before looking for store or plaza overrides.
			if( ! WDAPIHF.hTrouve().getBoolean( ) )
			{
				return;
			}
	
			// Obtener datos de ubicación
			WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("ubicaciones"), WDAPIHF.getRubriqueSansCasseNiAccent("ubicacionesid"), GWDPKarmi_Flotillas_Android.vWD_gsUbicacionLogeada ); //$NON-NLS-1$ //$NON-NLS-2$
			// The location record has to stay current, because the plaza loop below compares
			// against its plazasid field.
			if( ! WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent("ubicaciones") ).getBoolean( ) ) //$NON-NLS-1$
			{
				return;
			}
	
			// Store and plaza lists come from the general query's current row. That row is read
			// again at the end for the fallback price, so the loops below use separate queries and
			// never re-run this one.
			vWD_sTiendasID.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precioarticulosgenerales").getRubriqueSansCasseNiAccent("tiendas") ); //$NON-NLS-1$ //$NON-NLS-2$
			vWD_sPlazasID.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precioarticulosgenerales").getRubriqueSansCasseNiAccent("plazas") ); //$NON-NLS-1$ //$NON-NLS-2$
	
			IWDParcours wdVar2 = null;
			try {
				WDObjet vWD_sTiendaID = new WDChaineU();
				// Walks the comma-separated store list, e.g. "3,7,12". The only entry that matters
				// is the one equal to the logged store.
				wdVar2 = WDParcoursSousChaine.pourTout(vWD_sTiendaID, null, null, vWD_sTiendasID, ",", 2);  //$NON-NLS-1$
				while( (wdVar2.testParcours( )) )
				{
					// Busqueda de precio por tienda
					if( wdVar2.getVariableParcours( ).opDiff( GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada )  )
					{
						// Entries for other stores are skipped, so the store query runs at most
						// for matching entries.
						continue;
					}
	
					WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_tiendas").getRubriqueSansCasseNiAccent("paramarticulosid").setValeur(vWD_sArticuloID_P); //$NON-NLS-1$ //$NON-NLS-2$
					WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_tiendas").getRubriqueSansCasseNiAccent("paramtiendasid").setValeur(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada); //$NON-NLS-1$ //$NON-NLS-2$
	
					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_tiendas")); //$NON-NLS-1$
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_tiendas")); //$NON-NLS-1$
					if( WDAPIHF.hTrouve().getBoolean( ) )
					{
						vWD_cyPrecioConIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_tiendas").getRubriqueSansCasseNiAccent("precioconiva")); //$NON-NLS-1$ //$NON-NLS-2$
						vWD_cyPrecioSinIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_tiendas").getRubriqueSansCasseNiAccent("precio")); //$NON-NLS-1$ //$NON-NLS-2$
						// A store-level price wins over plaza and general prices. The finally
						// block still ends the walk on this return.
						return;
					}
				}
			}
			finally
			{
				if( wdVar2 != null )
				{
					// The walk is ended on every exit, including the early return inside the loop.
					wdVar2.finParcours( );
				}
			}
	
			IWDParcours wdVar3 = null;
			try {
				WDObjet vWD_sPlazaID = new WDChaineU();
				// Same walk over the comma-separated plaza list, matched against the plaza of the
				// logged location.
				wdVar3 = WDParcoursSousChaine.pourTout(vWD_sPlazaID, null, null, vWD_sPlazasID, ",", 2);  //$NON-NLS-1$
				while( (wdVar3.testParcours( )) )
				{
					// Busqueda de precio por zona
					if( wdVar3.getVariableParcours( ).opDiff( WDAPIHF.getFichierSansCasseNiAccent("ubicaciones").getRubriqueSansCasseNiAccent("plazasid") )  ) //$NON-NLS-1$ //$NON-NLS-2$
					{
						continue;
					}
	
					WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_plazas").getRubriqueSansCasseNiAccent("paramarticulosid").setValeur(vWD_sArticuloID_P); //$NON-NLS-1$ //$NON-NLS-2$
					WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_plazas").getRubriqueSansCasseNiAccent("paramplazasid").setValeur(wdVar3.getVariableParcours( )); //$NON-NLS-1$ //$NON-NLS-2$
	
					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_plazas")); //$NON-NLS-1$
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_plazas")); //$NON-NLS-1$
					if( WDAPIHF.hTrouve().getBoolean( ) )
					{
						vWD_cyPrecioConIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_plazas").getRubriqueSansCasseNiAccent("precioconiva")); //$NON-NLS-1$ //$NON-NLS-2$
						vWD_cyPrecioSinIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_plazas").getRubriqueSansCasseNiAccent("precio")); //$NON-NLS-1$ //$NON-NLS-2$
						return;
					}
				}
			}
			finally
			{
				if( wdVar3 != null )
				{
					wdVar3.finParcours( );
				}
			}
	
			// Reached only when neither a store nor a plaza price was found. It falls back to the
			// general row read at the start.
			vWD_cyPrecioSinIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precioarticulosgenerales").getRubriqueSansCasseNiAccent("precio")); //$NON-NLS-1$ //$NON-NLS-2$
			vWD_cyPrecioConIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precioarticulosgenerales").getRubriqueSansCasseNiAccent("precioconiva")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		finally
		{
			finExecProcGlobale( );
		}
	}

	/**
	 * Intenta volver a establecer la conexión con la base de datos (hasta 10 intentos).
	 * 
	 * @return -2147483648 si se recuperó la conexión, de lo contrario -2147483644.
	 * 
	 */
	public static WDObjet fWD_reiniciarPDA() {
		initExecProcGlobale( "ReiniciarPDA" ); //$NON-NLS-1$
		try
		{
			WDObjet vWD_nIntentos = new WDEntier();
	
			// Intentar reconectar
			vWD_nIntentos.setValeur(0);
			while( vWD_nIntentos.opInf( 10 )  )
			{
				// Incremented before the message so the user sees attempts numbered 1 to 10, not 0
				// to 9.
				vWD_nIntentos.opInc();
				fWD_mensajeMovil( new WDChaineU( "Intentando volver a establecer conexion con la base de datos, Intento " ).opPlus( vWD_nIntentos ).opPlus( " de 10. Verifique la red del dispositivo y/o estacion. Espere unos segundos e intentelo de nuevo" ), new WDChaineU( "Reconectando" ) ); //$NON-NLS-1$
	
				if( WDAPIHF.hReconnecte().opEgal( true ) )
				{
					// Mostrar mensaje
					fWD_mensajeMovil( new WDChaineU( "Se reestablecio la conexion exitosamente" ), new WDChaineU( "Reconectando" ) );
					// Returns as soon as one attempt succeeds. The caller tells the two outcomes
					// apart by the two constant values.
					return new WDEntier8(-2147483648L);
				}
			}
	
			// Only reached after all 10 attempts have failed.
			fWD_mensajeMovil( new WDChaineU( "La aplicacion se cerrara puesto que se ha perdido la conexi\u00f3n con la base de datos." ), new WDChaineU( "Conexi\u00f3n perdida" ) ); //$NON-NLS-1$ //$NON-NLS-2$
			return new WDEntier8(-2147483644L);
		}
		finally
		{
			finExecProcGlobale( );
		}
	}

	public static void fWD_verificarCK_Update() {
		initExecProcGlobale("VerificarCK_Update"); //$NON-NLS-1$
		finExecProcGlobale( );
	}

	/**
	 * Añade un registro (hAjoute) y guarda un proceso pendiente de replicación.
	 * 
	 * @param vWD_Archivo  Archivo a replicar al servidor.
	 * 
	 * @return Resultado de hAjoute.
	 * 
	 */
	public static WDObjet fWD_hAdd(WDObjet vWD_Archivo) {
		initExecProcGlobale( "HAdd" ); //$NON-NLS-1$
		try
		{
			WDObjet vWD_bResultado = new WDBooleen();
			WDObjet vWD_sArchivoID = new WDChaineU();
			// Añadir un registro y guardar proceso pendiente de replicación
			vWD_bResultado.setValeur( WDAPIHF.hAjoute( vWD_Archivo) );
			vWD_sArchivoID.setValeur( WDIndirection.get( vWD_Archivo.opPlus( "." ).opPlus( vWD_Archivo ).opPlus( "ID" ).getString(), 6 ) ); //$NON-NLS-1$ //$NON-NLS-2$
			try 
			{
				// Operation code "1" marks an add. hModify passes "2" and hDelete passes "3".
				if( fWD_add_Proceso_Pendiente(new WDChaineU("REPLICAR"), vWD_Archivo, vWD_sArchivoID, new WDChaineU(""), new WDChaineU("1")).getBoolean( ) == false )  //$NON-NLS-1$ //$NON-NLS-2$
				{
					// Crear correo
					fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
											new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
											new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
				}
			} 
			catch( WDException e )
			{
				// Crear correo
				fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
										new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
										new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
			}
			finally
			{
				// Clears the error state raised by the pending-process save, so it does not reach
				// the caller. The caller only sees the hAjoute result.
				WDException.reset( );
			}
			return( vWD_bResultado );
		}
		finally
		{
			finExecProcGlobale( );
		}
	}

	/**
	 * Modifica un registro (hModify) y guarda un proceso pendiente de replicación.
	 * 
	 * @param vWD_Archivo  Archivo a replicar al servidor.
	 * 
	 * @return Resultado de hModifie.
	 * 
	 */
	public static WDObjet fWD_hModify(WDObjet vWD_Archivo) {
		initExecProcGlobale( "HModify" ); //$NON-NLS-1$
		try
		{
			WDObjet vWD_bResultado = new WDBooleen();
			WDObjet vWD_sArchivoID = new WDChaineU();
			// Modificar un registro y guardar proceso pendiente de replicación
			vWD_bResultado.setValeur( false );
			vWD_bResultado.setValeur(WDAPIHF.hModifie(vWD_Archivo) );
			// The ID is read after hModifie from the file's current record.
			vWD_sArchivoID.setValeur( WDIndirection.get( vWD_Archivo.opPlus( "." ).opPlus( vWD_Archivo ).opPlus( "ID" ).getString(), 6 ) ); //$NON-NLS-1$ //$NON-NLS-2$
			try 
			{
				// Operation code "2" marks a modification in the pending process.
				if( fWD_add_Proceso_Pendiente(new WDChaineU("REPLICAR"), vWD_Archivo, vWD_sArchivoID, new WDChaineU(""), new WDChaineU("2")).getBoolean( ) == false )  //$NON-NLS-1$ //$NON-NLS-2$
				{
					// Crear correo
					fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
											new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
											new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
				}
			} 
			catch( WDException e )
			{
				// Crear correo
				fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
										new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
										new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
			}
			finally
			{
				WDException.reset( );
			}
			return( vWD_bResultado );
		}
		finally
		{
			finExecProcGlobale( );
		}
	}

	/**
	 * Elimina un registro (hDelete) e inserta un proceso pendiente de replicación.
	 * 
	 * @param vWD_Archivo  Archivo a replicar al servidor.
	 * 
	 * @return Resultado de hSupprime.
	 * 
	 */
	public static WDObjet fWD_hDelete(WDObjet vWD_Archivo) {
		initExecProcGlobale( "HDelete" ); //$NON-NLS-1$
		try
		{
			WDObjet vWD_bResultado = new WDBooleen();
			WDObjet vWD_sArchivoID = new WDChaineU();
			// Eliminar un registro y guardar proceso pendiente de replicación
			vWD_bResultado.setValeur( false );
			vWD_bResultado.setValeur( WDAPIHF.hSupprime(vWD_Archivo) );
			// The ID is read after hSupprime, from whatever the file's current record holds at
			// that point.
			vWD_sArchivoID.setValeur( WDIndirection.get( vWD_Archivo.opPlus( "." ).opPlus( vWD_Archivo ).opPlus( "ID" ).getString(), 6 ) ); //$NON-NLS-1$ //$NON-NLS-2$
			try 
			{
				// Operation code "3" marks a deletion in the pending process.
				if( fWD_add_Proceso_Pendiente(new WDChaineU("REPLICAR"), vWD_Archivo, vWD_sArchivoID, new WDChaineU(""), new WDChaineU("3")).getBoolean( ) == false )  //$NON-NLS-1$ //$NON-NLS-2$
				{
					// Crear correo
					fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
											new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
											new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
				}
			} 
			catch( WDException e )
			{
				// Crear correo
				fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
										new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
										new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
			}
			finally
			{
				WDException.reset( );
			}
			return( vWD_bResultado );
		}
		finally
		{
			finExecProcGlobale( );
		}
	}

	/**
	 * Se conecta al servidor y ejecuta la petición.
	 * 
	 * @param vWD_sPeticion  Petición a ejecutar en el servidor.
	 * 
	 * @param vWD_sTipo  Tipo de petición, se agrega al final de la petición.
	 * 
	 * @return Respuesta del servidor (sin el prefijo "OK|"), o "" en caso de error.
	 * 
	 */
	public static WDObjet fWD_abrirPuerto(WDObjet vWD_sPeticion, WDObjet vWD_sTipo) {
		initExecProcGlobale( "AbrirPuerto" ); //$NON-NLS-1$
		try
		{
			WDObjet vWD_sServidor = new WDChaineU();
			WDObjet vWD_sSocket = new WDChaineU();
			WDObjet vWD_sDato = new WDChaineU();
			WDObjet vWD_sResultado = new WDChaineU();
			// Parametros
			WDObjet vWD_sPeticion_P = WDParametre.traiterParametre( vWD_sPeticion, 1, false, 0x10 );
			WDObjet vWD_sTipo_P = WDParametre.traiterParametre( vWD_sTipo, 2, true, 0x10 );
	
			try 
			{
				// Agregar el tipo al final de la cadena
				if( vWD_sTipo_P.opDiff( "" ) )  //$NON-NLS-1$
				{
					// The type is appended after a separator, e.g. "VENTA" with type "X" becomes
					// "VENTA|X". An empty type leaves the request unchanged.
					vWD_sPeticion_P.setValeur( vWD_sPeticion_P.opPlus( new WDChaineU( "|" ).opPlus( vWD_sTipo_P )) );  //$NON-NLS-1$
				}
	
				// The server address comes from HFS.INI in the executable's folder. If the INI has
				// no entry, it defaults to localhost.
				vWD_sServidor.setValeur( WDAPIReg.iniLit( "HyperFile", "Server", "localhost", WDAPIFichier.fRepExe().opPlus( "\\HFS.INI" ).getString() ) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
				// Armar proximo id de socket
				vWD_sSocket.setValeur( (new WDChaineU( ("SOCKET_") )).opPlus( GWDPKarmi_Flotillas_Android.vWD_gnSocketNextID ) );
	
				// Obtener el tipo para hacer el parsing
				vWD_sDato.setValeur( vWD_sPeticion_P );
				vWD_sDato.setValeur( WDAPIChaine.extraitChaine( vWD_sDato, 1, new WDChaineU( ("|") ) , 0) );
	
				// En modo prueba, simular la comunicación
				if( WDAPIVM.enModeTest().getBoolean( ) )
				{
					// In test mode the reply is simulated and the method returns before the socket
					// counter moves or any connection opens. The finally block checks that the
					// socket exists before closing it, so nothing is closed here.
					vWD_sResultado = new WDChaineU();
					vWD_sResultado.setValeur( fWD_test( vWD_sPeticion_P ) );
					return( vWD_sResultado );
				}
	
				// The socket name was built from the counter's value before this increment. Each
				// call therefore uses a new name.
				GWDPKarmi_Flotillas_Android.vWD_gnSocketNextID.setValeur( GWDPKarmi_Flotillas_Android.vWD_gnSocketNextID.opPlus( 1 ) );
				if( GWDPKarmi_Flotillas_Android.vWD_gnSocketNextID.opSup( 100000 )  )
				{
					// The counter wraps back to 1 once it passes 100000, so socket names cycle
					// between SOCKET_1 and SOCKET_100000.
					GWDPKarmi_Flotillas_Android.vWD_gnSocketNextID.setValeur( 1 );
				}
	
				// Conectar a servidor
				if( WDAPISocket.socketConnecte( vWD_sSocket.getString(), GWDPKarmi_Flotillas_Android.vWD_gnSocketPortNum.getInt(), vWD_sServidor.getString(), GWDPKarmi_Flotillas_Android.vWD_gnTimeOut.getInt() ).opEgal( false  ) )
				{
					// Runs after a failed connect and before the error is logged and raised. The
					// port logged in the mail is read after this call.
					fWD_obtenerSocketPort();
	
					// Enviar correo
					fWD_guardarCorreoMobile(new WDChaineU("[LOG ABRIR PUERTO] Error en Socket Connect"), // Título
											new WDChaineU("No se pudo conectar con el servidor, asegure que el servicio este funcionando"), // Mensaje
											new WDChaineU("Socket Port: ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gnSocketPortNum).opPlus(" ").opPlus(WDAPIVM.erreurInfo( 19 )) ); // Mensaje interno
	
					// The caller gets both a raised error and an empty string.
					WDAPIVM.erreurDeclenche( 500, "No se pudo conectar con el servidor" );
					vWD_sResultado = new WDChaineU("");
					return( vWD_sResultado );
				}
	
				if( WDAPIVM.enModeTest().opEgal( false  ) )
				{
					// Enviar la petición
					if( WDAPISocket.socketEcrit( vWD_sSocket.getString(), WDAPIChaine.UnicodeVersAnsi( vWD_sPeticion_P ) ).opEgal( false  ) )
					{
						// Enviar correo
						fWD_guardarCorreoMobile(
								new WDChaineU("[LOG ABRIR PUERTO] Error en SocketWrite"), // Título
								new WDChaineU("No se envio la peticion: ").opPlus(vWD_sPeticion_P), // Mensaje
								WDAPIVM.erreurInfo( 19 ) ); // Mensaje interno
	
						vWD_sResultado = new WDChaineU("");
						return( vWD_sResultado );
					}
					// Reads the reply with the same timeout used for the connection.
					vWD_sResultado.setValeur( ( WDAPIChaine.ansiVersUnicode( WDAPISocket.socketLit( vWD_sSocket.getString(), false, GWDPKarmi_Flotillas_Android.vWD_gnTimeOut.getInt() ) ) ) );
	
				}
				else
				{
					if( WDAPISocket.socketEcrit( vWD_sSocket.getString(), WDAPIChaine.UnicodeVersAnsi( vWD_sPeticion_P ) ).opEgal( false  ) )
					{
						// Enviar correo
						fWD_guardarCorreoMobile(
								new WDChaineU("[LOG ABRIR PUERTO] Error en SocketWrite"), // Título
								new WDChaineU("No se envio la peticion: ").opPlus(vWD_sPeticion_P), // Mensaje
								WDAPIVM.erreurInfo( 19 ) ); // Mensaje interno
	
						vWD_sResultado = new WDChaineU("");
						return( vWD_sResultado );
					}
					vWD_sResultado.setValeur( ( WDAPIChaine.ansiVersUnicode( WDAPISocket.socketLit( vWD_sSocket.getString(), false, GWDPKarmi_Flotillas_Android.vWD_gnTimeOut.getInt() ) ) ) );
				}
	
				// Verificar que haya respuesta
				if( vWD_sResultado.opEgal( "" ) )  //$NON-NLS-1$
				{
					// Enviar correo
					fWD_guardarCorreoMobile(
							new WDChaineU("[LOG ABRIR PUERTO] Error en SocketRead"), // Título
							new WDChaineU("No se obtuvo respuesta de la peteicion:").opPlus(vWD_sPeticion_P), // Mensaje
							 WDAPIVM.erreurInfo( 19 ) ); // Mensaje interno
	
					// An empty reply counts as a communication failure, not as a valid empty
					// answer.
					WDAPIVM.erreurDeclenche( 1, "Error de comunicaci\u00f3n" );
					vWD_sResultado = new WDChaineU("");
					return( vWD_sResultado );
				}
	
				// A reply of the form "ERROR|message" is turned into a raised error carrying only
				// the message.
				if( WDAPIChaine.extraitChaine( vWD_sResultado, 1, new WDChaineU( ("|") ) ).opEgal( "ERROR" ) )  //$NON-NLS-1$ //$NON-NLS-2$
				{
					// The message starts at character 7, just past the six characters of "ERROR|".
					// For example, "ERROR|Sin stock" gives "Sin stock".
					WDAPIVM.erreurDeclenche( 1, vWD_sResultado.extraireFinChaine( 7 ).getString() );
					vWD_sResultado = new WDChaineU("");
					return( vWD_sResultado );
				}
				else if( vWD_sResultado.extraireSousChaine( 1, 2 ).opEgal( "OK" ) )  //$NON-NLS-1$
				{
					// Drops the three-character "OK|" prefix, so "OK|123" gives "123". A reply
					// with neither prefix is returned unchanged.
					vWD_sResultado = vWD_sResultado.extraireFinChaine( 4 );
				}
			}
			finally
			{
				// Cerrar puerto
				if( WDAPISocket.socketExiste( vWD_sSocket.getString() ).getBoolean( ) )
				{
					// The existence check matters for the paths that return before connecting or
					// after a failed connect.
					WDAPISocket.socketFerme( vWD_sSocket.getString() );
				}
			}
	
			return( vWD_sResultado );
		}
		finally
		{
			finExecProcGlobale( );
		}
	}


}
