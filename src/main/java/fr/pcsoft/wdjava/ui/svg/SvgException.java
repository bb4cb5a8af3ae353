package fr.pcsoft.wdjava.ui.svg;

import org.xml.sax.SAXException;

/**
 * Exception which is raised when issue occurs with SVG.
 */
public final class SvgException extends SAXException {

    /**
     * Instantiates a new svg exception.
     *
     * @param message the message
     */
    public SvgException( String message ) {
        super( message );
    }

}
