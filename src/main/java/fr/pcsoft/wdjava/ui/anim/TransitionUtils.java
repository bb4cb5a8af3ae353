package fr.pcsoft.wdjava.ui.anim;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.ActivityWrapper;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.ChampSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zml.ChampZml;
import fr.pcsoft.wdjava.ui.champs.zr.ChampZr;

/**
 * Gère les transitions entre les fenêtres et les overlays de transition.
 */
public class TransitionUtils {

	private static final String[] sDecodedStr = new String[] {
			decodeString(toCharArray("")), // 0
			decodeString(toCharArray("")), // 1
			decodeString(toCharArray("")), // 2
			decodeString(toCharArray("")), // 3
			decodeString(toCharArray("")), // 4
			decodeString(toCharArray("")), // 5
			decodeString(toCharArray("")), // 6
			decodeString(toCharArray("")), // 7
			decodeString(toCharArray("")), // 8
			decodeString(toCharArray("")), // 9
			decodeString(toCharArray("")), // 10
			decodeString(toCharArray("")), // 11
			decodeString(toCharArray("")), // 12
			decodeString(toCharArray("")), // 13
			decodeString(toCharArray("")), // 14
			decodeString(toCharArray(""))  // 15
	};

	/**
	 * Supprime l'animation de transition.
	 */
	public static final int TRANSITION_CANCEL		= -1;
	/**
	 * Pas de transition spécifique, sauf cas particulier d'une fenêtre maximisée.
	 */
	public static final int TRANSITION_NONE			= 0;
	public static final int TRANSITION_SLIDE_IN		= 65536;
	public static final int TRANSITION_FADE			= 131072;
	public static final int TRANSITION_SLIDE_OUT	= 196608;

	private static final int ANIM_NONE		= -1;
	private static final int ANIM_KEY_1		= 1;
	private static final int ANIM_KEY_2		= 2;
	private static final int ANIM_KEY_3		= 3;
	private static final int ANIM_KEY_4		= 4;
	private static final int ANIM_KEY_5		= 5;
	private static final int ANIM_KEY_6		= 6;
	private static final int ANIM_KEY_7		= 7;
	private static final int ANIM_KEY_8		= 8;
	private static final int ANIM_KEY_9		= 9;
	private static final int ANIM_KEY_10	=10;
	private static final int ANIM_KEY_11	=11;
	private static final int ANIM_KEY_12	=12;
	private static final int ANIM_KEY_13	=13;
	private static final int ANIM_KEY_14	=14;
	private static final int ANIM_KEY_15	=15;
	private static final int ANIM_KEY_16	=16;

	private static TransitionOverlay pendingOverlay = null;

	/**
	 * Retourne l'identifiant de ressource de l'animation passée en paramètre.
	 * 
	 * @param res L'objet de ressources pour retrouver la ressource.
	 * @param resAnimId L'id de la ressource d'animation à retrouver.
	 * @param in <code>true</code> si l'animation est pour une entrée, sinon
	 *        <code>false</code> pour la sortie.
	 * @return L'identifiant de ressource correspondant. Si l'animation
	 *         demandée n'existe pas, cette méthode renvoie <code>0</code>.
	 */
	final static int getTransitionAnimId( Resources res, int resAnimId, boolean in ) {
		String ressource = "";
		switch( resAnimId ) {
			case ANIM_KEY_1:
				return in ? android.R.anim.fade_in : android.R.anim.fade_out;
			case ANIM_KEY_16:
				ressource = sDecodedStr[4];
				break;
			case ANIM_KEY_15:
				ressource = sDecodedStr[9];
				break;
			case ANIM_KEY_8:
				ressource = sDecodedStr[12];	
				break;
			case ANIM_KEY_9:
				ressource = sDecodedStr[3];
				break;
			case ANIM_KEY_7:
				ressource = sDecodedStr[10];
				break;
			case ANIM_KEY_6:
				ressource = sDecodedStr[1];
				break;
			case ANIM_KEY_5:
				ressource = sDecodedStr[7];
				break;
			case ANIM_KEY_4:
				ressource = sDecodedStr[0];
				break;
			case ANIM_KEY_3:
				ressource = sDecodedStr[11];
				break;
			case ANIM_KEY_2:
				ressource = sDecodedStr[13];
				break;
			default:
				DebugLog.error( sDecodedStr[8] );
				break;
		}

		ressource += in ? sDecodedStr[2] : sDecodedStr[6];
		return res.getIdentifier( ressource, sDecodedStr[5], WDProjet.getInstance().getPackageRacine() );
	}

	public final static void closeOverlay( int resAnimId, int dureeDixieme ) {
		if( pendingOverlay == null ) {
			WDErreurManager.raiseError( new String[] { ResourceMessages.getFormattedText( sDecodedStr[15] ) } );
		}
		try {
			int dureeMlSec = Math.max( 0, dureeDixieme * 100 );
			pendingOverlay.playCloseAnimation( resAnimId, dureeMlSec, true );
		} finally {
			if( pendingOverlay.getParent() != null ) {
				pendingOverlay.removeFromParent();
			}
			pendingOverlay = null;
		}
	}

	/**
	 * Fixe le type d'animation à appliquer lors de l'ouverture ou la fermeture d'une fenêtre.
	 * 
	 * @param activite
	 *            L'activité cible pour le changement d'animation.
	 * @param typeTransition
	 *            {@link TransitionUtils#TRANSITION_NONE} pour conserver la transition
	 *            courante (une transition n'est appliquée que pour une fenêtre maximisée
	 *            dont le champ courant est dans un {@link ChampZr} ou un {@link ChampZml}
	 *            hors d'un {@link ChampSlidingMenu}).
	 *            {@link TransitionUtils#TRANSITION_CANCEL} pour supprimer l'animation.
	 *            {@link TransitionUtils#TRANSITION_FADE},
	 *            {@link TransitionUtils#TRANSITION_SLIDE_IN} et
	 *            {@link TransitionUtils#TRANSITION_SLIDE_OUT} appliquent la transition correspondante.
	 */
	public final static void applyActivityTransition( ActivityWrapper activite, int typeTransition ) {
		int nInIndex = 0;
		int nAnimEcouteur;
		int nAnimTransition;
		switch( typeTransition ) {
			case TRANSITION_CANCEL:
				nAnimEcouteur = ANIM_NONE;
				nAnimTransition = ANIM_NONE;
				break;
			default:
				DebugLog.error( sDecodedStr[8] );
				// Un type inconnu est traité comme TRANSITION_NONE.
			case TRANSITION_NONE: {
				boolean bSansTransition;
				UIElement pGF;
				ChampBase wdChamp;
				if( activite.getFenetre() != null && activite.getFenetre().isMaximisee()
						&& (pGF = WDAppelContexte.getContexte().getCurrentElement()) != null
						&& (wdChamp = pGF.checkType( ChampBase.class )) != null ) {
					bSansTransition = wdChamp.checkType( ChampZr.class ) == null &&
							wdChamp.checkType( ChampZml.class ) == null &&
							wdChamp.getChampParent( ChampZr.class ) == null &&
							wdChamp.getChampParent( ChampZml.class ) == null;
					bSansTransition |= !bSansTransition &&
							wdChamp.getChampParent( ChampSlidingMenu.class ) != null;
				} else {
					bSansTransition = true;
				}
				if( bSansTransition )
					return;
				nAnimEcouteur = ANIM_KEY_2;
				nAnimTransition = ANIM_KEY_3;
				break;
			}
			case TRANSITION_SLIDE_IN:
				nAnimEcouteur = ANIM_KEY_2;
				nAnimTransition = ANIM_KEY_3;
				break;
			case TRANSITION_FADE:
				nAnimTransition = ANIM_KEY_8;
				nAnimEcouteur = ANIM_KEY_15;
				break;
			case TRANSITION_SLIDE_OUT:
				nAnimEcouteur = ANIM_KEY_16;
				nAnimTransition = ANIM_KEY_16;
				break;
		}

		Resources res = activite.getActivity().getResources();
		int nOutIndex;
		if( nAnimTransition != ANIM_NONE ) {
			nInIndex = getTransitionAnimId( res, nAnimTransition, true );
			nOutIndex = getTransitionAnimId( res, nAnimTransition, false );
		} else {
			nOutIndex = 0;
		}
		if( nInIndex >= 0 && nOutIndex >= 0 ) {
			activite.getActivity().overridePendingTransition( nInIndex, nOutIndex );
		}
		if( activite.getFenetre() != null )
			activite.getFenetre().ajouterEcouteurActivite( new TransitionActivityListener( nAnimEcouteur, activite ) );
	}

	/**
	 * Afficher un overlay à une position précise.
	 * <p>
	 * Si toutes les valeurs valent <code>-1</code>, la zone du composant principal du champ est utilisée.
	 * @param wdChamp Le champ de référence.
	 * @param nLeft La position en X.
	 * @param nTop  La position en Y.
	 * @param nWidth  La largeur.
	 * @param nHeight La hauteur.
	 */
	public final static void showOverlayAt(	ChampBase wdChamp, int nLeft, int nTop, int nWidth, int nHeight ) {
		if( pendingOverlay != null ) {
			WDErreurManager.raiseError( new String[] { ResourceMessages.getFormattedText( sDecodedStr[14] ) } );
		}

		Rect listBounds = new Rect();

		// Calcul de la zone, bornée au conteneur
		View containerView = null;
		if( nLeft == -1 && nTop == -1 && nWidth == -1 && nHeight == -1 ) {
			containerView = wdChamp.getCompPrincipal();
			listBounds.right = containerView.getWidth();
			listBounds.bottom = containerView.getHeight();
		} else {
			WDFenetre f = wdChamp.checkType( WDFenetre.class );
			if( f == null ) {
				f = wdChamp.getFenetreMere();
			}
			containerView = f.getCompConteneur();
			int nContainerWidth = containerView.getWidth();
			int nContainerHeight = containerView.getHeight();
			listBounds.left = Math.min( Math.max( 0, nLeft ), nContainerWidth );
			listBounds.top = Math.min( Math.max( 0, nTop ), nContainerHeight );
			listBounds.right = listBounds.left + nWidth;
			listBounds.right = Math.min( Math.max( 0, listBounds.right ), nContainerWidth );
			listBounds.bottom = listBounds.top + nHeight;
			listBounds.bottom = Math.min( Math.max( 0, listBounds.bottom ), nContainerHeight );
		}

		// Conversion de la zone en coordonnées de la fenêtre.
		int[] position = new int[2];
		containerView.getLocationInWindow( position );
		listBounds.left += position[0];
		listBounds.top += position[1];
		listBounds.right += position[0];
		listBounds.bottom += position[1];

		pendingOverlay = new TransitionOverlay( WDActivite.getActiviteCourante(), listBounds );
	}

	/**
	 * Décode une chaîne de caractères chiffrée par un XOR à clé tournante.
	 * 
	 * @param szData
	 *            Le tableau de char à déchiffrer.
	 * @return La chaîne de caractères déchiffrée.
	 */
	private static final String decodeString( final char[] szData ) {
		for( int i = 0, nTaille = szData.length; i < nTaille; i++ ) {
			int nKey;
			switch( i % 5 ) {
				case 0:
					nKey = 9;
					break;
				case 1:
					nKey = 40;
					break;
				case 2:
					nKey = 64;
					break;
				case 3:
					nKey = 43;
					break;
				default:
					nKey = 11;
					break;
			}
			szData[i] = (char) (szData[i] ^ nKey);
		}
		return new String( szData ).intern();
	}

	private static final char[] toCharArray( final String szData ) {
		char[] tData = szData.toCharArray();
		if( tData.length == 1 ) {
			tData[0] ^= 0x0B;
		}
		return tData;
	}

}
