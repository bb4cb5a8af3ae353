package fr.pcsoft.wdjava.core.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class LogicalLineReader extends BufferedReader {

	public LogicalLineReader(Reader reader) {
		super(reader);
	}
	
	/**
	 * Ligne lue en avance, à traiter lors du prochain appel.
	 */
	private String pendingLine = null;
	
	private int lineCount = 0;
	
	/**
	 * Lecture de la prochaine ligne non vide.
	 * <br/>
	 * @return La prochaine ligne non vide du fichier ou null si la fin est atteinte. 
	 * @throws IOException Si une erreur de lecture survient.
	 */
	protected String readNonEmptyLine() throws IOException {
		do {
			String line = readLine();
			if(line!=null) {
				lineCount++;				
			}
			if(line==null) {
				return line;
			}
			if(line.length()>0) {
				return line;
			}
		} while(true);		
	}
	
	
	public final int getLineCount() {
		return lineCount;
	}
	
	/**
	 * Redéfinition de la fonction readLine pour supporter la dé-ligature des lignes commençant par un " ".
	 */
	 @Override
	public String readLine() throws IOException {
		// On lit la ligne suivante du fichier ou bien celle qui a été conservée à l'appel précédent
		String line;

		if (pendingLine == null) {
			line = super.readLine();
		} else {
			line = pendingLine;
		}
		
		// Fin de lecture atteinte ?
		if (line!=null) {
			pendingLine=null;
			
			// Début de construction de la ligne à retourner
			StringBuilder lineBuffer = new StringBuilder(line);
			
			do {
				line = super.readLine();
				if(line==null) {
					// La fin est atteinte => On sort
					break;
				}
				
				if (line.length()>0 && Character.isWhitespace(line.charAt(0))) {					
					// Ligne commencant par UN ESPACE => Suite d'une ligne précédente
					// On supprime le(s) premier(s) espace(s)				
					int i=1;
					
					// Dans le cas du SANS DE-LIGATURE, on ne supprimera pas les autres espaces en tête de ligne
					if(continuationEnabled) {
						// On se contente de couper 1 caractère en tête de ligne = UN ESPACE
					} 
					else {
						// On supprime tous les espaces en début de ligne tant qu'il en reste
						while(i<line.length() && Character.isWhitespace(line.charAt(i))) {
							i++;
						}					
					}
					
					lineBuffer.append(line.substring(i));
				} else {
					// Ce n'est pas une ligne de continuation
					pendingLine = line;
					break;
				}

			} while (true);
			
			return lineBuffer.toString();
		}

		return null;
	}

	/**
	 * Est-ce qu'on est en mode SANS DE-LIGATURE ?
	 */
	private boolean continuationEnabled = true;
}
