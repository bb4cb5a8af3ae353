package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINFC;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.nfc.WDNFCTag;

class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid
{
  // Retorna el valor de un parámetro del archivo ParametrosIni.Config basado en su nombre

  public static WDObjet fWD_obtenerParametroDefault(WDObjet vWD_sParametro)
  {
  initExecProcGlobale("ObtenerParametroDefault");
  WDObjet      vWD_vValor = new WDChaineU();
  try
  {
    vWD_sParametro = WDParametre.traiterParametre(vWD_sParametro,1,true,16);

    vWD_vValor.setValeur("");
    // Only the first record whose parametro matches is used. If none is found, the empty string
    // set just before is returned, so callers cannot tell a missing parameter from an empty value.
    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parametrosiniconfig"),WDAPIHF.getRubriqueSansCasseNiAccent("parametro"),vWD_sParametro);
    if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parametrosiniconfig")).getBoolean())
    {
      vWD_vValor.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametrosiniconfig").getRubriqueSansCasseNiAccent("valordefault"));
    }
  }
  finally
  {
    finExecProcGlobale();
  }
  return vWD_vValor;
  }


  // Guarda un registro en el archivo LogConsumo

  public static void fWD_guardarLog(WDObjet vWD_sProceso, WDObjet vWD_sDescripcion, WDObjet vWD_sTarjetaID, WDObjet vWD_sMemo1, WDObjet vWD_sMemo2)
  {
  initExecProcGlobale("GuardarLog");
  try
  {
    vWD_sProceso = WDParametre.traiterParametre(vWD_sProceso,1,true,16);
    vWD_sDescripcion = WDParametre.traiterParametre(vWD_sDescripcion,2,true,16);
    vWD_sTarjetaID = WDParametre.traiterParametre(vWD_sTarjetaID,3,true,16);
    vWD_sMemo1 = WDParametre.traiterParametre(vWD_sMemo1,4,true,16);
    vWD_sMemo2 = WDParametre.traiterParametre(vWD_sMemo2,5,true,16);
    // Variables locales
    WDObjet      vWD_bEnviarCorreo = new WDBooleen();


    // When the project-wide flag is off, nothing is written and no mail is sent.
    if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbGuardarLogConsumo.getBoolean())
    {
      vWD_bEnviarCorreo.setValeur(false);
      try
      {
        // hRaz clears the record buffer first, so fields not set below start from their defaults
        // instead of keeping values from a previously read or added record.
        WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("logconsumo"));

        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("descripcion").setValeur(vWD_sDescripcion);
        // The stored timestamp is today's date plus the current time, combined into a single
        // date-time value.
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("fechahora").setValeur(fWD_hoy().opPlus((WDObjet) fWD_ahora()));
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("internalversion").setValeur(1);
        // The key comes from the next folio for this file and the current station index.
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("logconsumoid").setValeur(fWD_sigFolio(new WDChaineU("LogConsumo"),GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnEstacionIndice));
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("memo1").setValeur(vWD_sMemo1);
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("memo2").setValeur(vWD_sMemo2);
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("proceso").setValeur(vWD_sProceso);
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("tarjetasid").setValeur(vWD_sTarjetaID);
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("tiendasid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada);
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("usuariosid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsUsuarioLogeado);

        // Any exception from filling or adding the record is caught below and only flags a mail.
        // The caller is never told the log failed.
        WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("logconsumo"));
      }
      catch(WDException e)
      {
        vWD_bEnviarCorreo.setValeur(true);
      }
      finally
      {
        WDException.reset();
      }
      try
      {
        // The mail is sent in its own try so that a failure to queue the notification is also
        // swallowed, and logging can never make the calling process fail.
        if(vWD_bEnviarCorreo.getBoolean())
        {
          fWD_guardarCorreoMobile((WDObjet)(new WDChaineU("Error al Guardar LogConsumo ").opPlus(vWD_sProceso)),vWD_sDescripcion,(WDObjet)(vWD_sMemo1.opPlus(" ").opPlus(vWD_sMemo2)));
        }
      }
      catch(WDException e)
      {
        // Un fallo al notificar por correo se ignora
      }
      finally
      {
        WDException.reset();
      }
    }
  }
  finally
  {
    finExecProcGlobale();
  }
  }

  /**
   * These overloads pass empty strings for the memo fields they omit.
   */
  public static void fWD_guardarLog(WDObjet vWD_sProceso, WDObjet vWD_sDescripcion, WDObjet vWD_sTarjetaID) { fWD_guardarLog(vWD_sProceso, vWD_sDescripcion, vWD_sTarjetaID,new WDChaineU(""),new WDChaineU("")); }


  public static void fWD_guardarLog(WDObjet vWD_sProceso, WDObjet vWD_sDescripcion, WDObjet vWD_sTarjetaID, WDObjet vWD_sMemo1) { fWD_guardarLog(vWD_sProceso, vWD_sDescripcion, vWD_sTarjetaID,vWD_sMemo1,new WDChaineU("")); }

  // Proceso para verificar que la información de la tarjeta leída por NFC exista en nuestra BD
  // Regresará un booleano indicando si la tarjeta es existente(True) o si sucedió un error(False)

  public static WDObjet fWD_rFID_Verificar(WDObjet vWD_sTarjetaID)
  {
  initExecProcGlobale("RFID_Verificar");
  WDObjet      resultado;
  try
  {
    vWD_sTarjetaID = WDParametre.traiterParametre(vWD_sTarjetaID,1,true,16);
    // Variables locales
    WDObjet      vWD_sRFID_e = new WDChaineU();
    WDObjet      vWD_tagNfc = WDVarNonAllouee.ref;


    // No se verifica en modo test
    if(WDAPIVM.enModeTest().getBoolean())
    {
      {
        resultado = new WDBooleen(true);
        return resultado;
      }
    }

    try
    {
      vWD_tagNfc = new WDInstance(new WDNFCTag());
      vWD_tagNfc.setValeur(WDAPINFC.NFCLitTag());
      // NFCLitTag reports failure through ErreurDetectee rather than by throwing. Both that path
      // and the exception path leave the RFID empty, so the empty check below is the single point
      // that rejects a missing tag.
      if(WDObjet.ErreurDetectee.getBoolean())
      {
        // Error pej. NFC Off
        vWD_sRFID_e.setValeur("");
      }
      else
      {
        {
          WDChaineU vWD_sRFID_Tmp = new WDChaineU();
          vWD_sRFID_Tmp.setValeur("");

          {
            WDChaineU vWD_sLectura = new WDChaineU();

            // The tag identifier is rendered as hex and then reformatted with option 64, and the
            // loop below splits the result on single spaces, so each token is expected to be one
            // byte pair.
            vWD_sLectura.setValeur(WDAPIChaine.chaineFormate(WDAPIDiversSTD.bufferVersHexa(vWD_tagNfc.getProp(EWDPropriete.PROP_IDENTIFIANT)),64));
            // Invierte el orden de los bytes de la lectura
            {
              WDChaineU vWD_sPar = new WDChaineU();
              IWDParcours parcSousChaine1=WDParcoursSousChaine.pourTout(vWD_sPar,null,null,vWD_sLectura, " " ,2);
              try
              {
                // Each byte pair is prepended to the accumulated text, which reverses the byte
                // order. For example, "04 A1 B2" becomes "B2A104", and that reversed, space-free
                // form is what the query below compares against.
                while(parcSousChaine1.testParcours())
                {
                  vWD_sRFID_Tmp.setValeur(   (WDObjet)  parcSousChaine1.getVariableParcours().opPlus(vWD_sRFID_Tmp));
                }
              }
              finally
              {
                parcSousChaine1.finParcours();
              }
            }

            vWD_sRFID_e.setValeur(vWD_sRFID_Tmp);
          }
        }
      }

    }
    catch(WDException e)
    {
      vWD_sRFID_e.setValeur("");
      // No hay tag
    }
    finally
    {
      WDException.reset();
    }


    // An empty RFID ends the check with false before any database query, and the hourglass is
    // turned off first so the error message is not shown under a busy cursor.
    if(vWD_sRFID_e.opEgal(""))
    {
      WDAPIDivers.sablier(false);
      fWD_mensajeErrorMovil(new WDChaineU("No se ha detectado un tag de RFID"),new WDChaineU("RFID no detectado"));
      {
        resultado = new WDBooleen(false);
        return resultado;
      }
    }

    // Buscar el RFID ingresado en nuestra BD
    try
    {
      WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_rfid").getRubriqueSansCasseNiAccent("paramrfid").setValeur(vWD_sRFID_e);
      WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_rfid"));
      WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_rfid"));
      // A matching RFID is not enough on its own. The card found for it must also be the card
      // passed in, otherwise the result is false.
      if((WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_rfid")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_rfid").getRubriqueSansCasseNiAccent("tarjetasid").opEgal(vWD_sTarjetaID)))
      {
        //Es encontrada
        {
          resultado = new WDBooleen(true);
          return resultado;
        }
      }
      else
      {
        //No existe o no corresponde a la tarjeta
        {
          resultado = new WDBooleen(false);
          return resultado;
        }
      }
    }
    catch(WDException e)
    {
      // Only failures of the query itself land here. The detail text carries the RFID, the card ID
      // and the HFSQL error info so the problem can be traced.
      fWD_mensajeErrorMovil(new WDChaineU("No se ha detectado un tag de RFID"),new WDChaineU("Ocurrio un problema al validar el RFID, intentelo de nuevo"),(WDObjet)(new WDChaineU("Ocurrio una excepcion al buscar el RFID. RFID(e): ").opPlus(vWD_sRFID_e).opPlus(" TarjetaID: ").opPlus(vWD_sTarjetaID).opPlus(" Error Info: ").opPlus(WDAPIHF.hErreurInfo(1089))));
      {
        resultado = new WDBooleen(false);
        return resultado;
      }
    }
    finally
    {
      WDException.reset();
    }
  }
  finally
  {
    finExecProcGlobale();
  }
  }


  // Agrega un registro al archivo Procesos_Pendientes
  // "Tipo"  El tipo del proceso a ejecutar al momento de procesar los pendientes.
  // "Archivo" El nombre del archivo donde se encuentra la llave.
  // "ArchivoId" El valor de la llave del archivo.
  // "Descripcion"  Descripcion del proceso.

  public static WDObjet fWD_add_Proceso_Pendiente(WDObjet vWD_sTipo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sDescripcion, WDObjet vWD_sParametros, WDObjet vWD_sFormaPago)
  {
  initExecProcGlobale("Add_Proceso_Pendiente");
  WDObjet      resultado;
  try
  {
    vWD_sTipo = WDParametre.traiterParametre(vWD_sTipo,1,true,16);
    vWD_sArchivo = WDParametre.traiterParametre(vWD_sArchivo,2,true,16);
    vWD_sArchivoID = WDParametre.traiterParametre(vWD_sArchivoID,3,true,16);
    vWD_sDescripcion = WDParametre.traiterParametre(vWD_sDescripcion,4,true,16);
    vWD_sParametros = WDParametre.traiterParametre(vWD_sParametros,5,true,16);
    vWD_sFormaPago = WDParametre.traiterParametre(vWD_sFormaPago,6,true,16);


    try
    {
      // The buffer is reset before the fields are filled so that no value from an earlier record
      // leaks into the pending process.
      WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes"));

      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("archivo").setValeur(vWD_sArchivo);
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("archivoid").setValeur(vWD_sArchivoID);
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("descripcion").setValeur(vWD_sDescripcion);
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("fecha").setValeur(fWD_hoy().opPlus((WDObjet) fWD_ahora()));
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("internalversion").setValeur(1);
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("parametros").setValeur(vWD_sParametros);
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("tipo").setValeur(vWD_sTipo);

      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("procesos_pendientesid").setValeur(fWD_sigFolio(new WDChaineU("Procesos_Pendientes"),GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnEstacionIndice));

      // memo1 stores the project's electronic-signature capture flag as it was when the process
      // was queued, and memo2 stores the payment method.
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("memo1").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbCapturarFirmaElectronica);
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("memo2").setValeur(vWD_sFormaPago);

      // The result is true only if hAjoute completes without an exception. Any failure while
      // filling or adding yields false instead of propagating.
      WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes"));

      // Si todo paso bien
      {
        resultado = new WDBooleen(true);
        return resultado;
      }
    }
    catch(WDException e)
    {
      {
        resultado = new WDBooleen(false);
        return resultado;
      }
    }
    finally
    {
      // The error state is cleared on every exit path so that a caught failure does not leak into
      // the caller's later error checks.
      WDException.reset();
    }
  }
  finally
  {
    finExecProcGlobale();
  }
  }


  /**
   * Shorter overloads pass empty strings for the parameters and the payment method.
   */
  public static WDObjet fWD_add_Proceso_Pendiente(WDObjet vWD_sTipo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sDescripcion) { return fWD_add_Proceso_Pendiente(vWD_sTipo, vWD_sArchivo, vWD_sArchivoID, vWD_sDescripcion,new WDChaineU(""),new WDChaineU("")); }


  public static WDObjet fWD_add_Proceso_Pendiente(WDObjet vWD_sTipo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sDescripcion, WDObjet vWD_sParametros) { return fWD_add_Proceso_Pendiente(vWD_sTipo, vWD_sArchivo, vWD_sArchivoID, vWD_sDescripcion, vWD_sParametros,new WDChaineU("")); }

}
