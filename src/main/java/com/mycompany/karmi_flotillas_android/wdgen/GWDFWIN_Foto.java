/*
 * Shows a maximized window where the user photographs a vehicle's plates with the device camera
 * and saves the picture as a database record. declarerGlobale binds five positional window
 * parameters (file, file ID, type, authorizing user ID, message) to window globals. init may
 * replace the prompt label with the message and presets the window's return value to false. The
 * capture button launches the camera app and keeps the photo's path in gsFotoRuta and a resized
 * in-memory JPEG in gImgComp. The save button requires that path, writes a firmamovimiento record
 * carrying the JPEG and the parameters, deletes the photo file and closes the window with return
 * value true.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

public class GWDFWIN_Foto
	extends WDFenetre
{
	// Variables globales de la fenetre
	public WDObjet vWD_gsArchivo;
	/**
	 * Passed through unchanged into the archivo and archivoid fields of the saved record, and
	 * quoted in the save error message.
	 */
	public WDObjet vWD_gsArchivoID;
	public WDObjet vWD_gsTipo;
	/**
	 * Stored as the record's usuarioid; gsTipo goes to its tipo field.
	 */
	public WDObjet vWD_gsUsuarioIDAutorizo;
	/**
	 * When not empty, init shows this text in STC_Static1 in place of the label's default prompt.
	 */
	public WDObjet vWD_gsMensaje;
	/**
	 * Path of the photo file returned by the camera app; an empty string means no photo is
	 * pending. The capture button sets and clears it, and the save button refuses to save while it
	 * is empty.
	 */
	public WDObjet vWD_gsFotoRuta;
	/**
	 * Holds the 640x480 JPEG (quality 70) built in memory from the last capture; it is shown in
	 * IMG_Foto and written to the record's firma field.
	 */
	public WDObjet vWD_gImgComp;

	// Declaration des champs
	public GWDBTN_Return mWD_BTN_Return;
	public GWDBTN_Finalizar mWD_BTN_Finalizar;
	public GWDBTN_Tomar_Foto mWD_BTN_Tomar_Foto;
	public GWDIMG_Foto mWD_IMG_Foto;
	public GWDSTC_Static1 mWD_STC_Static1;

	/**
	 * Every global starts as the unallocated marker until declarerGlobale assigns it.
	 */
	public GWDFWIN_Foto()
	{
		super();
		vWD_gsArchivo = WDVarNonAllouee.ref;
		vWD_gsArchivoID = WDVarNonAllouee.ref;
		vWD_gsTipo = WDVarNonAllouee.ref;
		vWD_gsUsuarioIDAutorizo = WDVarNonAllouee.ref;
		vWD_gsMensaje = WDVarNonAllouee.ref;
		vWD_gsFotoRuta = WDVarNonAllouee.ref;
		vWD_gImgComp = WDVarNonAllouee.ref;
	}
	/**
	 * Parameters are read by position. With fewer than five, each missing one is set to null and
	 * erreurPassageParametreFenetre gets the actual count and the expected position. For example,
	 * with three entries gsArchivo, gsArchivoID and gsTipo are bound, and calls (3, 4) and (3, 5)
	 * are made for the user ID and the message.
	 */
	public void declarerGlobale(WDObjet[] tabParam)
	{
		super.declarerGlobale(tabParam);
		int nTailleParam = 0;
		// A null array is handled like an empty one, so all five parameters take the missing path.
		if (tabParam != null)
		{
			nTailleParam = tabParam.length;
		}
		if (nTailleParam > 0)
		{
			vWD_gsArchivo = (tabParam[0]);
		}
		else
		{
			vWD_gsArchivo = null;
			erreurPassageParametreFenetre(nTailleParam, 1);
		}
		super.ajouterVariableGlobale("gsArchivo", vWD_gsArchivo);

		if (1 < nTailleParam)
		{
			vWD_gsArchivoID = (tabParam[1]);
		}
		else
		{
			vWD_gsArchivoID = null;
			erreurPassageParametreFenetre(nTailleParam, 2);
		}
		super.ajouterVariableGlobale("gsArchivoID", vWD_gsArchivoID);

		if (2 < nTailleParam)
		{
			vWD_gsTipo = (tabParam[2]);
		}
		else
		{
			vWD_gsTipo = null;
			erreurPassageParametreFenetre(nTailleParam, 3);
		}
		super.ajouterVariableGlobale("gsTipo", vWD_gsTipo);

		if (3 < nTailleParam)
		{
			vWD_gsUsuarioIDAutorizo = (tabParam[3]);
		}
		else
		{
			vWD_gsUsuarioIDAutorizo = null;
			erreurPassageParametreFenetre(nTailleParam, 4);
		}
		super.ajouterVariableGlobale("gsUsuarioIDAutorizo", vWD_gsUsuarioIDAutorizo);

		if (4 < nTailleParam)
		{
			vWD_gsMensaje = (tabParam[4]);
		}
		else
		{
			vWD_gsMensaje = null;
			erreurPassageParametreFenetre(nTailleParam, 5);
		}
		super.ajouterVariableGlobale("gsMensaje", vWD_gsMensaje);

		// Each parameter is passed through traiterParametre with its 1-based position, after its
		// name was registered above with the raw value.
		vWD_gsArchivo  = WDParametre.traiterParametre(vWD_gsArchivo, 1, true, 16);

		vWD_gsArchivoID  = WDParametre.traiterParametre(vWD_gsArchivoID, 2, true, 16);

		vWD_gsTipo  = WDParametre.traiterParametre(vWD_gsTipo, 3, true, 16);

		vWD_gsUsuarioIDAutorizo  = WDParametre.traiterParametre(vWD_gsUsuarioIDAutorizo, 4, true, 16);

		vWD_gsMensaje  = WDParametre.traiterParametre(vWD_gsMensaje, 5, true, 16);

		// The two non-parameter globals are created fresh for each opening: no pending photo and
		// an empty image.
		vWD_gsFotoRuta = new WDChaineU();
		vWD_gsFotoRuta.setValeur("");
		super.ajouterVariableGlobale("gsFotoRuta", vWD_gsFotoRuta);
		vWD_gImgComp = new WDInstance(new WDImage());
		super.ajouterVariableGlobale("gImgComp", vWD_gImgComp);
	}

	public void init()
	{
		super.init();
		// With an empty message the label keeps the text set in its initialiserObjet.
		if (vWD_gsMensaje.opDiff(""))
		{
			mWD_STC_Static1.setValeur(vWD_gsMensaje);
		}
		WDContexte.getMaFenetre().setPlan(1);
		// Default result is false, so the window reports false unless the save button replaces it
		// with the save outcome before closing.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
	}
	// Procedures automatiques des evenements de champs
	public void activerEcoute()
	{
	}
	// Creation des champs de la fenetre
	protected void creerChamps()
	{
		// initialiserObjet of the window dereferences these fields, so they have to be created
		// here first.
		mWD_BTN_Return = new GWDBTN_Return();
		mWD_BTN_Finalizar = new GWDBTN_Finalizar();
		mWD_BTN_Tomar_Foto = new GWDBTN_Tomar_Foto();
		mWD_IMG_Foto = new GWDIMG_Foto();
		mWD_STC_Static1 = new GWDSTC_Static1();
	}
	// Activite de la fenetre
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			// Returns the single project-wide instance of this window, not a new one.
			return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_Foto;
		}
	}

	class GWDSTC_Static1
		extends WDLibelle
	{
		public GWDSTC_Static1()
		{
			super();
		}
		/**
		 * Static label placed above the image; its prompt text applies only when init receives no
		 * message.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Foto.this.getWDFenetreThis());
			super.setQuid(2399191877647083801L);
			super.setChecksum("1081332414");
			super.setNom("STC_Static1");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Favor de capturar las \r\nplacas del vehiculo");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 10);
			super.setTailleInitiale(344, 109);
			super.setPlan(1);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-243269632, 0xFFFFFFFF, creerPolice_GEN("Trebuchet MS", -16.0d, 1), 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0x00E0E0E0, 0x00808080, 0xFFFFFFFF, 4, 4, 1, 1));

			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	class GWDIMG_Foto
		extends WDChampImage
	{
		public GWDIMG_Foto()
		{
			super();
		}
		/**
		 * Image control that displays the compressed capture held in gImgComp, or is cleared when
		 * a capture yields nothing or fails.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Foto.this.getWDFenetreThis());
			super.setQuid(2399190812493373670L);
			super.setChecksum("1079513723");
			super.setNom("IMG_Foto");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 145);
			super.setTailleInitiale(344, 271);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("Roboto", -8.0d, 0), 0xFFFFFFFF);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 13947600, 5526096, 0xFFFFFFFF, 4, 4, 0, 1));

			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	class GWDBTN_Tomar_Foto
		extends WDBouton
	{
		public GWDBTN_Tomar_Foto()
		{
			super();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Foto.this.getWDFenetreThis());
			super.setQuid(2399174139423367812L);
			super.setChecksum("1072545231");
			super.setNom("BTN_Tomar_Foto");
			super.setType(4);
			super.setLibelle("Foto");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(23, 485);
			super.setTailleInitiale(128, 82);
			super.setPlan(1);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\webcam1.png?E5", 0, 2);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13.0d, 0));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -13.0d, 0));
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -13.0d, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0xF4000000, 0, 0xF2000000, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0xF4000000, 0, 0xF2000000, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0xF4000000, 0, 0, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);

			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Only the two action buttons register a click listener; the return button's activerEcoute
		 * is empty.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		/**
		 * Replaces any earlier capture: deletes the old file, launches the camera app, and, on
		 * success, loads, shrinks and recompresses the photo for display and saving.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_sPhoto = new WDChaineU();
			WDObjet vWD_img = WDVarNonAllouee.ref;

			// Remove the previously captured photo before taking a new one
			if (vWD_gsFotoRuta.opDiff(""))
			{
				try
				{
					WDAPIFichier.fSupprime(vWD_gsFotoRuta.getString());
				}
				catch(WDException e)
				{
				}
				finally
				{
					WDException.reset();
				}
			}
			// photoLanceAppli yields the new photo's path, or an empty string when nothing was
			// captured.
			vWD_sPhoto.setValeur(WDAPICamera.photoLanceAppli());
			vWD_img = new WDInstance(new WDImage());
			try
			{
				// Either branch leaves gsFotoRuta and IMG_Foto consistent: both set for a photo,
				// both cleared otherwise.
				if (vWD_sPhoto.opDiff(""))
				{
					vWD_img.setValeur(vWD_sPhoto);
					// Resized to 640x480 before encoding, so gImgComp always holds a JPEG of those
					// dimensions at quality 70.
					WDAPIDessin.dRedimensionne(vWD_img, 640, 480);
					vWD_gImgComp.setValeur(WDAPIDessin.dSauveImageJPEG(vWD_img, "*EN MEMOIRE*", 70));
					mWD_IMG_Foto.setValeur(vWD_gImgComp);
					// The path is recorded only after the in-memory JPEG exists, so a non-empty
					// gsFotoRuta implies gImgComp was filled by this capture.
					vWD_gsFotoRuta.setValeur(vWD_sPhoto);
				}
				else
				{
					mWD_IMG_Foto.setValeur("");
					vWD_gsFotoRuta.setValeur("");
				}
			}
			catch(WDException e)
			{
				// Any failure while loading, resizing or encoding clears the path, so the save
				// button will then report that no photo was captured.
				mWD_IMG_Foto.setValeur("");
				vWD_gsFotoRuta.setValeur("");
			}
			finally
			{
				WDException.reset();
			}
		}
	}
	class GWDBTN_Finalizar
		extends WDBouton
	{
		public GWDBTN_Finalizar()
		{
			super();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Foto.this.getWDFenetreThis());
			super.setQuid(2399174139423236724L);
			super.setChecksum("1072414143");
			super.setNom("BTN_Finalizar");
			super.setType(4);
			super.setLibelle("Guardar");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(175, 485);
			super.setTailleInitiale(162, 82);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13.0d, 0));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -13.0d, 0));
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("MS Shell Dlg", -13.0d, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 8);

			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		/**
		 * Validates that a photo exists, asks for confirmation, writes the record, and only on
		 * success deletes the photo file and closes the window.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_bGuardo = new WDBooleen();
			WDObjet vWD_sFirmaMovimientoID = new WDChaineU();

			// This outer try exists so the finally turns the hourglass off on every exit,
			// including early returns before it was turned on.
			try
			{
				// Empty path means no usable capture; an error is shown and the window stays open.
				if (vWD_gsFotoRuta.opEgal(""))
				{
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Foto no capturada"),new WDChaineU("Error Foto"),new WDChaineU("Favor de capturar la foto de las placas del vehiculo"));
					return;
				}
				// Declining the yes/no confirmation returns without touching the database.
				if (!WDAPIDialogue.ouiNon("\u00BFEsta seguro de que desea guardar la foto").getBoolean())
					return;
				// Reset so a failure below leaves the outcome false.
				vWD_bGuardo.setValeur(false);
				WDAPIDivers.sablier(true);
				try
				{
					// hRaz clears the record buffer first so no field values from an earlier
					// record carry over into the new one.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento"));
					// The new ID comes from fWD_sigFolio for the "FirmaMovimiento" sequence and
					// the global station index, and is then copied into vWD_sFirmaMovimientoID.
					WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("firmamovimientoid").setValeur(GWDCPKarmi_FlotillasMovil.fWD_sigFolio(new WDChaineU("FirmaMovimiento"), GWDPKarmi_Flotillas_Android.vWD_gnEstacionIndice));
					vWD_sFirmaMovimientoID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("firmamovimientoid"));
					// The three name fields are stored empty.
					WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("nombres").setValeur("");
					WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("apellidopaterno").setValeur("");
					WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("apellidomaterno").setValeur("");
					WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("archivo").setValeur(vWD_gsArchivo);
					WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("archivoid").setValeur(vWD_gsArchivoID);
					WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("app_id").setValeur("Karmi_Flotillas_Android");
					WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("usuarioid").setValeur(vWD_gsUsuarioIDAutorizo);
					WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("tipo").setValeur(vWD_gsTipo);
					// The firma field takes the compressed in-memory JPEG, not the file at
					// gsFotoRuta.
					WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("firma").setValeur(vWD_gImgComp);
					// The timestamp is the sum of fWD_hoy and fWD_ahora.
					WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("fecha").setValeur(GWDCPKarmi_FlotillasMovil.fWD_hoy().opPlus(GWDCPKarmi_FlotillasMovil.fWD_ahora()));
					// The outcome of fWD_hAdd decides whether the photo file is deleted and the
					// window closed.
					vWD_bGuardo.setValeur(GWDCPKarmi_FlotillasMovil.fWD_hAdd(WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento")));
				}
				catch(WDException e)
				{
					// Shows a short message plus a detailed one combining archivo, archivoID, the
					// database error info and the exception info, then returns with the window
					// still open and the photo kept.
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al guardar la foto, Intente de nuevo"),new WDChaineU("Error Foto"),new WDChaineU("Ocurrio un error al guardar la foto del  Archivo").opPlus(vWD_gsArchivo).opPlus(" ArchivoID").opPlus(vWD_gsArchivoID).opPlus("\r\n").opPlus("HErrorInfo: ").opPlus(WDAPIHF.hErreurInfo(1089)).opPlus(" ExceptionInfo: ").opPlus(WDAPIVM.exceptionInfo(19)),new WDBooleen(true));
					return;
				}
				finally
				{
					WDException.reset();
				}
				// A false result from fWD_hAdd leaves the window open with the photo still
				// pending, so the user can try again.
				if (vWD_bGuardo.opEgal(false))
				{
					return;
				}
				try
				{
					// The file is deleted only after the record is saved; a deletion error is
					// ignored because the image already sits in the record.
					WDAPIFichier.fSupprime(vWD_gsFotoRuta.getString());
				}
				catch(WDException e)
				{
				}
				finally
				{
					WDException.reset();
				}
				// Replaces the false preset in init, so callers see the save outcome.
				WDContexte.getMaFenetre().setValeurRenvoyee(vWD_bGuardo);
				WDAPIFenetre.ferme(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_Foto);
			}
			finally
			{
				WDAPIDivers.sablier(false);
			}
		}
	}
	/**
	 * Small return button on plane 0; it registers no click listener.
	 */
	class GWDBTN_Return
		extends WDBouton
	{
		public GWDBTN_Return()
		{
			super();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Foto.this.getWDFenetreThis());
			super.setQuid(2399172335528164171L);
			super.setChecksum("1063605490");
			super.setNom("BTN_Return");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 623);
			super.setTailleInitiale(22, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(27);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(9013641, creerPolice_GEN("Roboto", -8.0d, 0));
			super.setStyleLibelleSurvol(14851328, creerPolice_GEN("Roboto", -8.0d, 0));
			super.setStyleLibelleEnfonce(14851328, creerPolice_GEN("Roboto", -8.0d, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Templates\\WM\\210 GenFlat\\GenFlat_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);

			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Sets the window's own properties, then initializes each child control and registers it by
	 * name; the child fields must already exist from creerChamps.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2399172335526918987L);
		super.setChecksum("1068868491");
		super.setNom("WIN_Foto");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(5263440);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(360, 615);
		super.setTitre("Foto");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(0xF4000000);

		activerEcoute();
		mWD_BTN_Return.initialiserObjet();
		super.ajouter("BTN_Return", mWD_BTN_Return);
		mWD_BTN_Finalizar.initialiserObjet();
		super.ajouter("BTN_Finalizar", mWD_BTN_Finalizar);
		mWD_BTN_Tomar_Foto.initialiserObjet();
		super.ajouter("BTN_Tomar_Foto", mWD_BTN_Tomar_Foto);
		mWD_IMG_Foto.initialiserObjet();
		super.ajouter("IMG_Foto", mWD_IMG_Foto);
		mWD_STC_Static1.initialiserObjet();
		super.ajouter("STC_Static1", mWD_STC_Static1);

		super.terminerInitialisation();
	}
	/**
	 * The fixed answers below give a maximized window with no title bar, no automatic scrollbars
	 * and no dark theme.
	 */
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	public int getModeActionBar()
	{
		return 0;
	}
	public boolean isMaximisee()
	{
		return true;
	}
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	public int getModeBarreSysteme()
	{
		return 1;
	}
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	public boolean isThemeDark()
	{
		return false;
	}
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	public String getNomGabarit()
	{
		return "210 GenFlat";
	}
}
