package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Mobile window that lists pending consumptions in a looper. Its buttons dispatch the selected
 * entry to a finishing, bonus or pump authorization window, depending on the entry's Destino
 * value.
 */
public class GWDFWIN_MOB_Tarjetas_Listar extends WDFenetre {
    public GWDLOOP_ConsumosPendientes mWD_LOOP_ConsumosPendientes;
    /**
     * Button that closes this window.
     */
    class GWDBTN_Regresar extends WDBouton
    {
        
        public void initialiserObjet()
        {
            super.initialiserObjet() ;
            super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
            super.setQuid(2939016150950686460L);
            super.setChecksum("1263972794");
            super.setNom("BTN_Regresar");
            super.setType(4);
            super.setLibelle("Regresar");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(13,510);
            super.setTailleInitiale(158,84);
            super.setPlan(1);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0,0);
            super.setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(1,1000,1000,1000,1000);
            super.setNumTab(4);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setBoutonOnOff(false);
            super.setTauxParallaxe(0,0);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(5);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 2);
            super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            super.setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            // The rest, hover and pressed frames here differ only in one color argument. The
            // pressed frame passes 0 where the other two pass the same nonzero value.
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
            super.setImageFond("", 1, 0, 1, 8);
            // Must run before terminerInitialisation so the click listener is registered during
            // setup.
            activerEcoute();
            super.terminerInitialisation();
        }
        
        /**
         * Clic sur bouton.
         */
        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Closes the current window, which is this list.
            WDAPIFenetre.ferme();
        }
        
        
        public void activerEcoute()
        {
        super.activerEcouteurClic();
        
        }
        
    }
    
    /**
     * Button labelled "Modificar" that opens the handling window for the selected pending entry.
     */
    class GWDBTN_Nuevo extends WDBouton
    {
        
        public void initialiserObjet()
        {
            super.initialiserObjet() ;
            super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
            super.setQuid(2939016150950555388L);
            super.setChecksum("1263841722");
            super.setNom("BTN_Nuevo");
            super.setType(4);
            super.setLibelle("Modificar");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(13,418);
            super.setTailleInitiale(158,84);
            super.setPlan(1);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0,0);
            super.setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(1,1000,1000,1000,1000);
            super.setNumTab(3);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setBoutonOnOff(false);
            super.setTauxParallaxe(0,0);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(4);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 2);
            super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            super.setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            super.setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
            // The pressed frame uses a different color value from the rest and hover frames, which
            // share one.
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
            super.setImageFond("", 1, 0, 1, 0);
            activerEcoute();
            super.terminerInitialisation();
        }
        
        /**
         * Clic sur bouton.
         */
        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // A return of -1 from the looper selection means no row is selected; the error is
            // shown and nothing else runs, so every branch below can read the selected row's
            // attributes.
            if(WDAPIZoneRepetee.zoneRepeteeSelect(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes).opEgal(-1)) {
                GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No esta seleccionada una tarjeta"), new WDChaineU("Tarjeta no seleccionada"), new WDChaineU("La tarjeta no esta seleccionada de la lista de tarjetas"));
            } else {
                // Dispatch depends on the Destino text of the selected row and is compared
                // exactly. A value matching none of the four strings falls through with no message
                // and the window stays open.
                if(mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("RFID")) {
                    // Reads the first datostemporalestarjetas record whose key equals the row's
                    // DatosTemporalesTarjetasID. The hTrouve test that follows decides whether the
                    // pending entry still exists.
                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"), WDAPIHF.getRubriqueSansCasseNiAccent("datostemporalestarjetasid"), mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID);
                    if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas")).getBoolean()) {
                        // The external-system flag is checked before the dispensary flag, so when
                        // both are set the manual finishing window wins.
                        if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbSistemaExterno.getBoolean()) {
                            WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar_Manual, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_TarjetaAccesoID, new WDBooleen(true)});
                            
                            // Keeps this handler waiting while the child window's state reads 0.
                            // Each pass yields to the runtime with multitache(-1) so the child can
                            // process events. This list window is closed only after the loop ends.
                            while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar_Manual).opEgal(0)) {
                                WDAPIVM.multitache(-1);
                            }
                            // Closes this list window, not the child. It runs after the wait, so
                            // the list stays open behind the child until the child leaves state 0.
                            WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                        } else if(!GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbDispensario.getBoolean()) {
                            WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar_SinPetro, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_TarjetaAccesoID, new WDBooleen(true)});
                            
                            while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar_SinPetro).opEgal(0)) {
                                WDAPIVM.multitache(-1);
                            }
                            WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                        } else {
                            WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_TarjetaAccesoID, new WDBooleen(true)});
                            
                            while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar).opEgal(0)) {
                                WDAPIVM.multitache(-1);
                            }
                            WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                        }
                    } else {
                        // A missing record means the row no longer matches stored data. The
                        // message is shown first, then the looper is refilled so the stale row
                        // disappears.
                        GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El Pendiente seleccionado ya fue finalizado"), new WDChaineU("Error al Cargar el Pendiente"), new WDChaineU("Se actualizara la lista de pendientes"));
                        fWD_llenarLooper();
                    }
                } else if(mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("SIGGO")) {
                    WDObjet vWD_sRetorno = new WDChaineU();
                    // Builds the request as "RFID|" followed by the card access ID. The result is
                    // kept both as the emptiness test and as the first parameter for the finishing
                    // windows.
                    vWD_sRetorno.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new WDChaineU("RFID|").opPlus(mWD_LOOP_ConsumosPendientes.mWD_ATT_TarjetaAccesoID)));
                    // An empty reply is taken as an unregistered tag. The hourglass is cleared
                    // before the message so it does not stay on screen behind it. The runtime's
                    // last error info is passed as the detail text.
                    if(vWD_sRetorno.opEgal("")) {
                        WDAPIDivers.sablier(false);
                        GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El tag de RFID ").opPlus(mWD_LOOP_ConsumosPendientes.mWD_ATT_TarjetaAccesoID).opPlus(" no ha sido dado de alta"), new WDChaineU("RFID no dado de alta"), WDAPIVM.erreurInfo());
                    } else {
                        // The SIGGO path looks up gb_consumopendiente, not
                        // datostemporalestarjetas, but it still uses the row's
                        // DatosTemporalesTarjetasID as the key.
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"), WDAPIHF.getRubriqueSansCasseNiAccent("gb_consumopendienteid"), mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID);
                        if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente")).getBoolean()) {
                            if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbSistemaExterno.getBoolean()) {
                                WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob_Manual, new WDObjet[]{vWD_sRetorno, new WDChaineU("")});
                                // The wait runs only when the child's state reads 0 right after
                                // opening. Before the loop, the state is written to 0 explicitly.
                                // If the first read is anything else, the code goes straight to
                                // closing this window.
                                if(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob_Manual).opEgal(0)) {
                                    WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob_Manual, new WDEntier(0));
                                    while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob_Manual).opEgal(0)) {
                                        WDAPIVM.multitache(-1);
                                    }
                                }
                            } else {
                                WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob, new WDObjet[]{vWD_sRetorno, new WDChaineU("")});
                                if(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob).opEgal(0)) {
                                    WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob, new WDEntier(0));
                                    while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob).opEgal(0)) {
                                        WDAPIVM.multitache(-1);
                                    }
                                }
                            }
                            // Shared by both SIGGO finishing windows, so it runs after whichever
                            // branch was taken.
                            WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                        } else {
                            GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El Pendiente seleccionado ya fue finalizado"), new WDChaineU("Error al Cargar el Pendiente"), new WDChaineU("Se actualizara la lista de pendientes"));
                            fWD_llenarLooper();
                        }
                    }
                } else if(mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("BONO")) {
                    // BONO rows are looked up in bonos_pendientes, using the same row ID as the
                    // key.
                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes"), WDAPIHF.getRubriqueSansCasseNiAccent("bonos_pendientesid"), mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID);
                    if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes")).getBoolean()) {
                        if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbSistemaExterno.getBoolean()) {
                            // Unlike the RFID windows, the bonus windows receive only the pending
                            // record ID, with no card ID and no boolean flag.
                            WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos_Manual, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID});
                            if(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos_Manual).opEgal(0)) {
                                WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos_Manual, new WDEntier(0));
                                while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos_Manual).opEgal(0)) {
                                    WDAPIVM.multitache(-1);
                                }
                            }
                        } else {
                            WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID});
                            if(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos).opEgal(0)) {
                                WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos, new WDEntier(0));
                                while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos).opEgal(0)) {
                                    WDAPIVM.multitache(-1);
                                }
                            }
                        }
                        // This list closes only when the bonus record was found. Otherwise the
                        // message and refill below run and the list stays open.
                        WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                    } else {
                        GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El Pendiente seleccionado ya fue finalizado"), new WDChaineU("Error al Cargar el Pendiente"), new WDChaineU("Se actualizara la lista de pendientes"));
                        fWD_llenarLooper();
                    }
                } else if(mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("Autorizacion Bombas")) {
                    // Pump authorization skips any record lookup or existence check. The child
                    // window opens at once with the row ID.
                    WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Autorizar_Bombas, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID});
                    if(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Autorizar_Bombas).opEgal(0)) {
                        WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Autorizar_Bombas, new WDEntier(0));
                        while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Autorizar_Bombas).opEgal(0)) {
                            WDAPIVM.multitache(-1);
                        }
                    }
                    // Always closes this list after the pump authorization child, whatever state
                    // it ends in.
                    WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                }
            }
        }
        
        
        public void activerEcoute()
        {
        super.activerEcouteurClic();
        
        }
        
    }
    
    /**
     * Button labelled "Eliminar". Only its appearance and position are set here.
     */
    class GWDBTN_Eliminar extends WDBouton
    {
        
        public void initialiserObjet()
        {
            super.initialiserObjet() ;
            super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
            super.setQuid(2939016150950424316L);
            super.setChecksum("1263710650");
            super.setNom("BTN_Eliminar");
            super.setType(4);
            super.setLibelle("Eliminar");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(190,418);
            super.setTailleInitiale(158,84);
            super.setPlan(1);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0,0);
            super.setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setAncrageInitial(1,1000,1000,1000,1000);
            super.setNumTab(2);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setBoutonOnOff(false);
            super.setTauxParallaxe(0,0);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(4);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 2);
            super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
            super.setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-11.0,0));
            super.setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10066431,4,4,1,1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10066431,4,4,1,1));
            // All three frame states use the same color value, so pressing the button does not
            // change its frame.
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,10066431,4,4,1,1));
            super.setImageFond("", 1, 0, 1, 8);
            activerEcoute();
            super.terminerInitialisation();
        }
        
    }
    
}
