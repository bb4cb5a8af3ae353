package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFWIN_MOB_Tarjetas_Listar extends WDFenetre
{
	//redéfinition de la zone répétée ZR_ConsumosPendientes
	class GWDLOOP_ConsumosPendientes extends WDZoneRepetee
	{
	
		// Membres de la zone répétée (ZR_ConsumosPendientes)		
		public GWDSTC_Tarjeta mWD_STC_Tarjeta;
		public GWDSTC_Datos mWD_STC_Datos;
		public GWDSTC_Cliente mWD_STC_Cliente;
		public GWDSTC_Descripcion mWD_STC_Descripcion;
		public GWDSTC_Destino mWD_STC_Destino;
		public GWDSTC_DatosTemporalesTarjetasID mWD_STC_DatosTemporalesTarjetasID;
		public GWDSTC_TarjetaAccesoID mWD_STC_TarjetaAccesoID;
		public GWDBTN_Buscar mWD_BTN_Buscar;
		//Construction de la redéfinition
		public GWDLOOP_ConsumosPendientes()
		{
			// The fields declared above include Cliente and Destino, but their classes are not
			// shown here, so only the shown label classes can be described.
			super();
			// Construction des membres de la zone répétée
			mWD_STC_Tarjeta=new GWDSTC_Tarjeta();
			mWD_STC_Datos=new GWDSTC_Datos();
			mWD_STC_Descripcion=new GWDSTC_Descripcion();
			mWD_STC_DatosTemporalesTarjetasID=new GWDSTC_DatosTemporalesTarjetasID();
			mWD_STC_TarjetaAccesoID=new GWDSTC_TarjetaAccesoID();
			mWD_BTN_Buscar=new GWDBTN_Buscar();
			// Cliente and Destino are built after the button rather than in declaration order.
			// Each attribute class reads its field only in initialiserObjet, so every field must
			// be assigned here before any attribute is initialised, or setChampAssocie would
			// receive null.
			mWD_STC_Cliente=new GWDSTC_Cliente();
			mWD_STC_Destino=new GWDSTC_Destino();
		}

		// Attributs associés à la zone répétée ZR_ConsumosPendientes
		class GWDATT_Descripcion extends WDAttributZR {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// The attribute names are the keys used to address the columns of the repeated
				// zone. Renaming one without updating the code that fills the zone breaks that
				// column silently.
				setNom("ATT_Descripcion");
				setChampAssocie(mWD_STC_Descripcion);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Every attribute switches on listening for the enclosing repeated zone, not for
				// itself. The call is made from each of the eight attributes, so it has to
				// tolerate being repeated.
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDATT_TarjetaAccesoID extends WDAttributZR {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_TarjetaAccesoID");
				setChampAssocie(mWD_STC_TarjetaAccesoID);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDATT_Cliente extends WDAttributZR {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Cliente");
				setChampAssocie(mWD_STC_Cliente);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDATT_esCK extends WDAttributZR {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_esCK");
				// Unlike the other attributes, ATT_esCK drives the Buscar button's visibility
				// rather than a value, so each row can show or hide its own search button.
				setChampAssocie(mWD_BTN_Buscar);
				// PROP_VISIBLE is the property this attribute sets on the button. Switching it to
				// PROP_VALUE would write the attribute into the button's caption instead.
				setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDATT_Datos extends WDAttributZR {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Datos");
				setChampAssocie(mWD_STC_Datos);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDATT_Tarjeta extends WDAttributZR {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Tarjeta");
				setChampAssocie(mWD_STC_Tarjeta);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDATT_DatosTemporalesTarjetasID extends WDAttributZR {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_DatosTemporalesTarjetasID");
				setChampAssocie(mWD_STC_DatosTemporalesTarjetasID);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDATT_Destino extends WDAttributZR {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Destino");
				setChampAssocie(mWD_STC_Destino);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDSTC_Tarjeta extends WDLibelle {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// Each label is attached to the outer window through getWDFenetreThis, even though
				// it lives inside the repeated zone.
				setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				// The quid and checksum pairs differ only per control and must stay unique across
				// the window. They are not to be edited by hand.
				setQuid(2939016150949768878L);
				setChecksum("1263054756");
				setNom("STC_Tarjeta");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				// This caption and the ones on the other visible labels are design-time
				// placeholders. The Tarjeta, Descripcion and Datos attributes overwrite them
				// through PROP_VALEUR per row.
				setLibelle("Tarjeta XXXXXXXXXX");
				setNote("");
				setEtatInitial(0);
				// The visible labels stack vertically at x=1, 287 wide: Tarjeta at y 2 to 30,
				// Descripcion at 30 to 75, Datos at 76 to 104. Changing one height shifts the
				// overlap or gap with the next.
				setPositionInitiale(1,2);
				setTailleInitiale(287,28);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(8,1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(-243269632,-1,creerPolice_GEN("Trebuchet MS", -9.0, 0),0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				activerEcoute();
				terminerInitialisation();
			}
			/**
			 * The empty override replaces listening for this label, so the activerEcoute call in
			 * initialiserObjet does nothing and the label reacts to no events.
			 */
			@Override
			public void activerEcoute() {
			}
		}
		class GWDSTC_Datos extends WDLibelle {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				setQuid(2939016150949834414L);
				setChecksum("1263120292");
				setNom("STC_Datos");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Nombre Conductor");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(1,76);
				setTailleInitiale(287,28);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(8,1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(-243269632,-1,creerPolice_GEN("Trebuchet MS", -9.0, 0),0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
			}
		}
		class GWDSTC_Descripcion extends WDLibelle {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				setQuid(2939016150949899950L);
				setChecksum("1263185828");
				setNom("STC_Descripcion");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Descripcion Vehiculo");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(1,30);
				setTailleInitiale(287,45);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial(8,1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(-243269632,-1,creerPolice_GEN("Trebuchet MS", -9.0, 0),0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
			}
		}
		class GWDSTC_DatosTemporalesTarjetasID extends WDLibelle {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				setQuid(2939016150949965486L);
				setChecksum("1263251364");
				setNom("STC_DatosTemporalesTarjetasID");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				// The two ID labels are hidden (setVisibleInitial false), 16x20, at x=272. They
				// carry per-row identifiers through their attributes without being shown, so their
				// empty caption is expected.
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(272,27);
				setTailleInitiale(16,20);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(false);
				setAltitude(4);
				// The hidden ID labels use anchoring mode 4 while the visible ones use 8, so they
				// keep their spot at the right edge differently when the row resizes.
				setAncrageInitial(4,1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(6049092,-1,creerPolice_GEN("Trebuchet MS", -11.0, 0),3);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
			}
		}
		class GWDSTC_TarjetaAccesoID extends WDLibelle {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				setQuid(2939016150950031022L);
				setChecksum("1263316900");
				setNom("STC_TarjetaAccesoID");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				// This sits directly under the DatosTemporalesTarjetasID label, at y 48 against
				// 27, so both fit within the 104-pixel stack of visible labels.
				setPositionInitiale(272,48);
				setTailleInitiale(16,20);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(false);
				setAltitude(5);
				setAncrageInitial(4,1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(6049092,-1,creerPolice_GEN("Trebuchet MS", -11.0, 0),3);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
			}
		}
	}




}
