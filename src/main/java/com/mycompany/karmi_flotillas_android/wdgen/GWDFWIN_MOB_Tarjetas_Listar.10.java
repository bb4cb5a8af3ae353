package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Window listing cards in a repeating zone, one row per pending item; each row holds hidden value
 * labels and two image buttons.
 */
public class GWDFWIN_MOB_Tarjetas_Listar extends WDFenetre
{
	/**
	 * Window-level delete button. Its click listener is enabled, but no click handler is shown in
	 * this class.
	 */
	class GWDBTN_Eliminar extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Repeating zone whose rows are described by the ATT_ attributes below; each attribute maps a
	 * column of row data onto one property of one control in the row.
	 */
	class GWDLOOP_ConsumosPendientes extends WDZoneRepetee
	{
		/**
		 * Hidden value holder for the row's client. It is not shown but is read when the child
		 * window opens.
		 */
		class GWDSTC_Cliente extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				super.setQuid(2939016150950162094L);
				super.setChecksum("1263447972");
				super.setNom("STC_Cliente");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(272, 76);
				super.setTailleInitiale(16, 20);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				// Kept invisible; its only role is to carry the attribute value to the child
				// window.
				super.setVisibleInitial(false);
				super.setAltitude(7);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(6049092, -1, creerPolice_GEN("Trebuchet MS", -11d, 0), 3);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Row button with an image and no text; it registers no click listener, so it only shows
		 * and takes its place in tab order.
		 */
		class GWDBTN_Seleccionar extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				super.setQuid(2753563882251437306L);
				super.setChecksum("841477085");
				super.setNom("BTN_Seleccionar");
				super.setType(4);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(291, 54);
				super.setTailleInitiale(51, 46);
				super.setPlan(1);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setNumTab(5);
				super.setLettreAppel(65535);
				super.setTypeBouton(1);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(5);
				super.setPresenceLibelle(true);
				super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\ok2.png?E5", 0, 2);
				super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13d, 0));
				super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -13d, 0));
				super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -13d, 0));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
				super.setImageFond("", 1, 0, 1, 8);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Row search button. Its visibility comes from ATT_esCK, and a click opens the detail
		 * window for this row.
		 */
		class GWDBTN_Buscar extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				super.setQuid(2939016150950096558L);
				super.setChecksum("1263382892");
				super.setNom("BTN_Buscar");
				super.setType(4);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(291, 2);
				super.setTailleInitiale(51, 46);
				super.setPlan(1);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setNumTab(4);
				super.setLettreAppel(65535);
				super.setTypeBouton(1);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(5);
				super.setPresenceLibelle(true);
				super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\search.png?E5", 0, 2);
				super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13d, 0));
				super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -13d, 0));
				super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -13d, 0));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
				super.setImageFond("", 1, 0, 1, 8);
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * The base handler runs first, then the child window opens with this row's values.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Opens the detail window as a child, passing the row's temporary-card ID, client
				// and destination controls as its parameters, in that order; the child reads them
				// by position, so reordering or dropping one changes what it receives.
				WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Datos, new WDObjet[]{GWDLOOP_ConsumosPendientes.this.mWD_STC_DatosTemporalesTarjetasID, GWDLOOP_ConsumosPendientes.this.mWD_STC_Cliente, GWDLOOP_ConsumosPendientes.this.mWD_ATT_Destino});
				// Wait while the child window keeps this state
				if (WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Datos).opEgal(0))
				{
					// Sets the child window's state explicitly to 0 before the wait loop, so the
					// loop below has a defined starting value to watch for a change away from 0.
					WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Datos, new WDEntier(0));
					// Blocks this click handler until the child window's state is no longer 0;
					// code after the handler runs only once the child has changed its state or
					// closed.
					while (WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Datos).opEgal(0))
					{
						// Yields to the runtime with -1 on each pass so window events, including
						// those of the child, keep being processed; without it the loop would spin
						// and the child could never change its state.
						WDAPIVM.multitache(-1);
					}
				}
			}
			/**
			 * Registers the click listener; without it clicSurBoutonGauche is never called.
			 */
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Hidden value holder for the row's destination, filled through ATT_Destino.
		 */
		class GWDSTC_Destino extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				super.setQuid(3070773283509859684L);
				super.setChecksum("1207635652");
				super.setNom("STC_Destino");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(272, 5);
				super.setTailleInitiale(16, 20);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(8);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(6049092, -1, creerPolice_GEN("Trebuchet MS", -11d, 0), 3);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Binds the row's destination value to the value of the hidden STC_Destino label; that
		 * label is one of the three parameters the search button passes to the child window.
		 */
		class GWDATT_Destino extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Destino");
				super.setChampAssocie(mWD_STC_Destino);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Each attribute calls the zone's activerEcoute, not its own; that method is empty
				// here, so the call enables no listener.
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Binds ATT_esCK to the visibility of the search button, so each row's data decides
		 * whether that row shows the button, not its value.
		 */
		class GWDATT_esCK extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_esCK");
				super.setChampAssocie(mWD_BTN_Buscar);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_TarjetaAccesoID extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_TarjetaAccesoID");
				super.setChampAssocie(mWD_STC_TarjetaAccesoID);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_Tarjeta extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Tarjeta");
				super.setChampAssocie(mWD_STC_Tarjeta);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_Descripcion extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Descripcion");
				super.setChampAssocie(mWD_STC_Descripcion);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * The value bound here is the first parameter passed to the child window by the search
		 * button.
		 */
		class GWDATT_DatosTemporalesTarjetasID extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_DatosTemporalesTarjetasID");
				super.setChampAssocie(mWD_STC_DatosTemporalesTarjetasID);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_Datos extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Datos");
				super.setChampAssocie(mWD_STC_Datos);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * The value bound here through the hidden STC_Cliente label is the second parameter passed
		 * to the child window.
		 */
		class GWDATT_Cliente extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Cliente");
				super.setChampAssocie(mWD_STC_Cliente);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Attribute and control fields are created when the zone object is built, but none is
		 * configured until initialiserSousObjets calls initialiserObjet on each.
		 */
		public GWDATT_Cliente mWD_ATT_Cliente = new GWDATT_Cliente();
		public GWDATT_Datos mWD_ATT_Datos = new GWDATT_Datos();
		public GWDATT_DatosTemporalesTarjetasID mWD_ATT_DatosTemporalesTarjetasID = new GWDATT_DatosTemporalesTarjetasID();
		public GWDATT_Descripcion mWD_ATT_Descripcion = new GWDATT_Descripcion();
		public GWDATT_Tarjeta mWD_ATT_Tarjeta = new GWDATT_Tarjeta();
		public GWDATT_TarjetaAccesoID mWD_ATT_TarjetaAccesoID = new GWDATT_TarjetaAccesoID();
		public GWDATT_esCK mWD_ATT_esCK = new GWDATT_esCK();
		public GWDATT_Destino mWD_ATT_Destino = new GWDATT_Destino();
		public GWDSTC_Tarjeta mWD_STC_Tarjeta = new GWDSTC_Tarjeta();
		public GWDSTC_Datos mWD_STC_Datos = new GWDSTC_Datos();
		public GWDSTC_Descripcion mWD_STC_Descripcion = new GWDSTC_Descripcion();
		public GWDSTC_DatosTemporalesTarjetasID mWD_STC_DatosTemporalesTarjetasID = new GWDSTC_DatosTemporalesTarjetasID();
		public GWDSTC_TarjetaAccesoID mWD_STC_TarjetaAccesoID = new GWDSTC_TarjetaAccesoID();
		public GWDBTN_Buscar mWD_BTN_Buscar = new GWDBTN_Buscar();
		public GWDSTC_Cliente mWD_STC_Cliente = new GWDSTC_Cliente();
		public GWDSTC_Destino mWD_STC_Destino = new GWDSTC_Destino();
		public GWDBTN_Seleccionar mWD_BTN_Seleccionar = new GWDBTN_Seleccionar();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			// The main composition rectangle is 349 by 106, matching the row display size set
			// below, so each row is one 106-high band inside the 407-high zone.
			super.setRectCompPrincipal(1, 1, 349, 106);
			super.setQuid(2939016150949244590L);
			super.setChecksum("1262542780");
			super.setNom("LOOP_ConsumosPendientes");
			super.setType(30);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 3);
			super.setTailleInitiale(350, 407);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(3);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			// The row's values are recorded when the user leaves the row.
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 345, 106);
			super.setBtnEnrouleDeroule(false);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			// Controls are recycled between rows, so per-row state must come through the
			// attributes, not be kept on the control objects.
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(5263440, creerPolice_GEN("Trebuchet MS", -11d, 0), -1);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Max_ExtBorder.gif?_3NP_2_2_2_2", new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[]{2, 2, 2, 2}, -1, 1, 1));
			super.setStyleSeparateurVerticaux(true, 14737632);
			super.setStyleSeparateurHorizontaux(3, 14737632);
			// Empty rows below the last record are not drawn.
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(5263440, 3158064, 0, 1292162);
			super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, -1, 0, 1));
			super.setImagePlusMoins("");
			activerEcoute();
			// Sub-objects are set up only after this zone's own properties and listeners, so
			// attributes and controls attach to a fully configured zone.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		 * Each attribute and control is initialised before it is registered with the zone. The
		 * attributes come first; each one's initialiserObjet only stores a reference to its
		 * control field, and that field already exists from the declarations above.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_Cliente.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Cliente);
			mWD_ATT_Datos.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Datos);
			mWD_ATT_DatosTemporalesTarjetasID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_DatosTemporalesTarjetasID);
			mWD_ATT_Descripcion.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Descripcion);
			mWD_ATT_Tarjeta.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Tarjeta);
			mWD_ATT_TarjetaAccesoID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_TarjetaAccesoID);
			mWD_ATT_esCK.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_esCK);
			mWD_ATT_Destino.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Destino);
			mWD_STC_Tarjeta.initialiserObjet();
			super.ajouterChamp("STC_Tarjeta", mWD_STC_Tarjeta);
			mWD_STC_Datos.initialiserObjet();
			super.ajouterChamp("STC_Datos", mWD_STC_Datos);
			mWD_STC_Descripcion.initialiserObjet();
			super.ajouterChamp("STC_Descripcion", mWD_STC_Descripcion);
			mWD_STC_DatosTemporalesTarjetasID.initialiserObjet();
			super.ajouterChamp("STC_DatosTemporalesTarjetasID", mWD_STC_DatosTemporalesTarjetasID);
			mWD_STC_TarjetaAccesoID.initialiserObjet();
			super.ajouterChamp("STC_TarjetaAccesoID", mWD_STC_TarjetaAccesoID);
			mWD_BTN_Buscar.initialiserObjet();
			super.ajouterChamp("BTN_Buscar", mWD_BTN_Buscar);
			mWD_STC_Cliente.initialiserObjet();
			super.ajouterChamp("STC_Cliente", mWD_STC_Cliente);
			mWD_STC_Destino.initialiserObjet();
			super.ajouterChamp("STC_Destino", mWD_STC_Destino);
			mWD_BTN_Seleccionar.initialiserObjet();
			super.ajouterChamp("BTN_Seleccionar", mWD_BTN_Seleccionar);
			// Runs after every attribute and control is registered, so automatic attributes are
			// created on top of the explicit ones.
			creerAttributAuto();
		}
		@Override
		public void activerEcoute()
		{
		}
	}

}
