package fr.pcsoft.wdjava.ui.svg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.ResourceCache;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Svg document.
 */
public class SvgDocument implements SvgNode {

	public static final int DEFAULT_SCALE = 1;
	private static final String[] D = {decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),  decode(toChars(""))};

	/**
	 * Load from file.
	 *
	 * @param file the file
	 * @return the svg document
	 */
	public static final SvgDocument loadFromFile( File file ) {
		SvgDocument doc = null;

		try {
			InputStream is = new BufferedInputStream( new FileInputStream( file ) );
			doc = parse( is, 0 );
		} catch ( FileNotFoundException e ) {
			DebugLog.logException(D[6], e);
		}

		return doc;
	}

	/**
     * Load svg picture from the given stream.
     * 
     * @param is opened stream on the svg content
     * @return Picture, or null if content is invalid
     */
	public static final SvgPicture loadPicture( InputStream is ) {
		SvgPicture picture = null;
		SvgDocument doc = parse( is, 0 );
		if ( doc != null ) {
			try {
				picture = renderPicture( doc );
			} finally {
				doc.reset();
			}
		}
		return picture;
	}
	
	/**
	 * Load bitmap.
	 *
	 * @param is the svg content
	 * @param widthDefault the default width
	 * @param heightDefault the default height
	 * @return the bitmap
	 */
	public static final Bitmap loadBitmap( byte[] is, int widthDefault, int heightDefault ) {
		Bitmap bmp = null;
		SvgDocument doc = parse( new ByteArrayInputStream( is ), 0 );
		if ( doc != null ) {
			try {
				bmp = renderBitmap( doc, widthDefault, heightDefault );
			} finally {
				doc.reset();
			}
		}
		return bmp;
	}

	/**
	 * Load svg picture from the given content.
	 * 
	 * @param is the svg content
	 * @return Picture, or null if content is invalid
	 */
	public static final SvgPicture loadPicture( byte[] is ) {
		SvgPicture picture = null;
		SvgDocument doc = parse( new ByteArrayInputStream( is ), 0 );
		if ( doc != null ) {
			try {
				picture = renderPicture( doc );
			} finally {
				doc.reset();
			}
		}
		return picture;
	}
	
	/**
     * Load svg picture from the given resource id.
     * 
     * @param resId resource id of svg file
     * @return Picture, or null if content is invalid
     */
	public static final SvgPicture loadPictureFromResource( int resId ) {
		SvgPicture picture = null;
		SvgDocument doc = loadFromResource( resId );
		if ( doc != null ) {
			try {
				picture = renderPicture( doc );
			} finally {
				doc.reset();
			}
		}
		return picture;
	}
	
	/**
     * Load svg picture from the given path.
     * 
     * @param f path of the resource or file
     * @return Picture, or null if content is invalid
     */
	public static final SvgPicture loadPicture( String f ) {
		SvgPicture picture = null;
		int resId = ResourceCache.getResourceId( f );
		if ( resId > 0 ) {
			picture = loadPictureFromResource( resId );
		} else {
			SvgDocument doc = loadFromFile( FileUtils.getFile( f ) );
			if ( doc != null ) {
				try {
					picture = renderPicture( doc );
				} finally {
					doc.reset();
				}
			}
		}
		return picture;
	}
	
	/**
	 * Load bitmap.
	 *
	 * @param resId the res id
	 * @param widthDefault the default width
	 * @param heightDefault the default height
	 * @return the bitmap
	 */
	public static final Bitmap loadBitmap( int resId, int widthDefault, int heightDefault ) {
		Bitmap bmp = null;
		SvgDocument doc = loadFromResource( resId );
		if ( doc != null ) {
			try {
				bmp = renderBitmap( doc, widthDefault, heightDefault );
			} finally {
				doc.reset();
			}
		}
		return bmp;
	}

	/**
	 * Render bitmap.
	 *
	 * @param doc the doc
	 * @param widthDefault the default width
	 * @param heightDefault the default height
	 * @return the bitmap
	 */
	private static final Bitmap renderBitmap( SvgDocument doc, int widthDefault, int heightDefault ) {
		Bitmap bmp = null;
		if ( doc != null ) {
			bmp = SvgRenderer.createBitmap( doc, widthDefault, heightDefault );
		}
		return bmp;
	}

	/**
	 * Load bitmap.
	 *
	 * @param is the stream to use for data.
	 * @param widthDefault the default width
	 * @param heightDefault the default height
	 * @return the bitmap
	 */
	public static final Bitmap loadBitmap( InputStream is, int widthDefault, int heightDefault ) {
		Bitmap bmp = null;
		SvgDocument doc = parse( is, 0 );
		if ( doc != null ) {
			try {
				bmp = renderBitmap( doc, widthDefault, heightDefault );
			} finally {
				doc.reset();
			}
		}
		return bmp;
	}

	/**
	 * Load bitmap.
	 *
	 * @param f The path of file.
	 * @param widthDefault the default width
	 * @param heightDefault the default height
	 * @return the bitmap
	 */
	public static final Bitmap loadBitmap( String f, int widthDefault, int heightDefault ) {
		Bitmap bmp = null;
		int resId = ResourceCache.getResourceId( f );
		if ( resId > 0 ) {
			bmp = loadBitmap( resId, widthDefault, heightDefault );
		} else {
			SvgDocument doc = loadFromFile( FileUtils.getFile( f ) );
			if ( doc != null ) {
				try {
					bmp = renderBitmap( doc, widthDefault, heightDefault );
				} finally {
					doc.reset();
				}
			}
		}
		return bmp;
	}

	/**
	 * Load from resource.
	 *
	 * @param resid Resource id.
	 * @return the svg document
	 */
	public static final SvgDocument loadFromResource( int resid ) {
		SvgDocument doc = null;
		try {
			final InputStream is;
			is = WDAppManager.getResources().openRawResource( resid );
			doc = parse( is, 0 );
		} catch ( Resources.NotFoundException e ) {
			DebugLog.logException( D[5], e );
		}

		return doc;
	}
	
	/**
	 * Parse.
	 *
	 * @param is the stream
	 * @param scale the scale
	 * @return the svg document
	 */
	public static final SvgDocument parse( InputStream is, int scale ) {
		SvgParser parser = new SvgParser();
		try {
			return parser.parse( is, scale );
		} catch ( SvgException e ) {
			DebugLog.logException( D[4], e );
		} finally {
			parser.reset();
		}
		return null;
	}
	
	/**
	 * Render picture.
	 *
	 * @param doc the doc
	 * @return the picture
	 */
	private static final SvgPicture renderPicture( SvgDocument doc ) {
		SvgPicture svgPicture = null;
		if ( doc != null ) {
			Picture picture = SvgRenderer.createPicture( doc );
			if ( picture != null ) {
				svgPicture = new SvgPicture( picture );
			}
		}
		return svgPicture;
	}

    private SvgShape findById( SvgParent parent, String id ) {
        SvgParent container = parent == null ? root : parent;
        SvgShape element = (SvgShape) container;
        
        if ( !id.equals( element.getElementId() ) ) {
            boolean found = false;
            for ( SvgElement n : container.getChildren() ) {
                if ( n instanceof SvgShape ) {
                    element = ( (SvgShape) n );
                    
                    if ( id.equals( element.getElementId() ) ) {
                        found = true;
                        break;
                    } else if ( element instanceof SvgParent ) {
                        SvgShape sub = findById( (SvgParent) element, id );
                        if ( sub != null ) {
                            element = sub;
                            found = true;
                            break;
                        }
                    }
                }
            }
            if ( !found ) {
                element = null;
            }
        }
        
        return element;
    }
    
	private SvgRoot root = null;
	private String id = null;
	private String label = null;
	private String url = null;
	private String version = null;
	private String dataContent = null;


	/**
	 * Default Constructor.
	 */
	SvgDocument() {
		super();
	}

    /**
     * Gets the SVG root element.
     * 
     * @return the root
     */
    public final SvgRoot getRoot() {
    	return root;
    }

	/**
	 * Attach child.
	 *
	 * @param parent the parent
	 * @param child the child
	 * @throws SvgException the svg exception
	 */
	final void attachChild( SvgNode parent, SvgShape child ) throws SvgException {
		if ( parent == this ) {
			if ( child instanceof SvgRoot ) {
				DebugLog.assertTrue( root == null, D[1] );
				root = (SvgRoot) child;
			} else {
				throw new SvgException( D[2] );
			}
		} else if ( parent instanceof SvgParent ) {
			((SvgParent) parent).addChild( child );
			child.setParent( (SvgParent) parent );
		} else {
			throw new SvgException( D[0] );
		}
	}
	
	/**
	 * Find element.
	 *
	 * @param id the reference of element to find
	 * @return the element (SvgElement)
	 */
	final SvgElement findElement( String id ) {
		SvgShape element = null;
		
		if ( id != null && id.length() > 1 && id.startsWith( "" ) ) {
			// the first character is the reference prefix
			element = findById( null, id.substring( 1 ) );
		}
		
		return element;
	}
	
    /**
     * @return The id, or "" if not defined.
     */
    public final String getId() {
        return id != null ? id : "";
    }

	/**
	 * Sets the id.
	 *
	 * @param id the new id
	 */
	public final void setId( String id ) {
		this.id = id;
	}

	
	public final String getUrl() {
		return url;
	}

	public final void setUrl( String url ) {
		this.url = url;
	}
	
	
    /**
     * @return The SVG label, or "" if not defined.
     */
    public final String getLabel() {
    	return label != null ? label : "";
    }

	/**
	 * Sets the label.
	 *
	 * @param label the new label
	 */
	public final void setLabel( String label ) {
		this.label = label;
	}

	/** The SVG version that the root element declares, or "". */
	public final String getVersion() {
		return version != null ? version : "";
	}

	final void setVersion( String version ) {
		this.version = version;
	}

	/** The text of the document's data element, or "". */
	public final String getDataContent() {
		return dataContent != null ? dataContent : "";
	}

	final void setDataContent( String dataContent ) {
		this.dataContent = dataContent;
	}

	
	/**
	 * Compute bounds.
	 *
	 * @param defaultScale the default scale to use if svg image dimension is not set
	 * @return the bound
	 */
	public final RectF computeBounds( float defaultScale ) {
		final RectF box;
		if ( root != null ) {
			// Get SVG size
			Length l_width = root.width;
			Length l_height = root.height;
			final RectF vbox = root.getViewBox();
			if ( l_width != null ) {
				// on prend les dimensions de l'image
				float width = l_width.getUnit() == LengthUnit.percent && vbox != null ? vbox.width() * l_width.getValue() / 100f : l_width.toPixels( defaultScale );
				float height;
				// si la hauteur n'est pas spécifiée, on la calcule en fonction du ratio largeur/hauteur
				if ( l_height != null ) {
					if ( l_height.getUnit() == LengthUnit.percent && vbox != null ) {
						height = vbox.height() * l_height.getValue() / 100f;
					} else {
						height = l_height.toPixels( defaultScale );
					}
				} else if ( vbox != null ) {
					height = width * vbox.height() / vbox.width();
				} else {
					height = width;
				}
				box = new RectF( 0, 0, width, height );
			} else if ( vbox != null ) {
				// c'est alors la zone affichée qui décide de la taille
				box = vbox;
			} else {
				box = null;
			}
		} else {
			box = null;
		}
		return box;
	}
	
	/**
	 * Gets document bounds
	 *
	 * @param defaultScale the default scale to use if image dimension are not defined
	 * @return the bounds of document.
	 */
	public final RectF getBounds( float defaultScale ) {
		RectF box;
		if ( root != null ) {
			box = root.getViewBox();
			if ( box == null ) {
				box = computeBounds( defaultScale );
				if ( box == null ) {
					box = new RectF( 0, 0, 512, 512 );
				}
			}
		} else {
			box = new RectF( 0, 0, 0, 0 );
		}
		return box;
	}
	
	
   /**
    * Release resources.
    */
    @Override
    public void reset() {
        if ( root != null ) {
            root.reset();
            root = null;
        }
        id = null;
        label = null;
        url = null;
        version = null;
        dataContent = null;
    }

	@Override
	public SvgDocument getDocument() {
		return this;
	}

	@Override
	public void setParent( SvgParent parent ) throws SvgException {
		throw new SvgException( D[3] );
	}

	@Override
	public SvgNode getParentNode() {
		return null;
	}
	
	private static String decode(char[] key) {
		final int len = key.length;
		for (int i = 0; len > i; i++) {
			char ch = key[i];
			int mask;
			switch (i%5) {
			case 0: mask = 126; break;
			case 1: mask = 8; break;
			case 2: mask = 50; break;
			case 3: mask = 87; break;
			default: mask = 63; break;
			}
			key[i] = (char) (ch ^ mask);
		}
		return new String(key).intern();
	}
	
	private static char[]toChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x3f;
		}
		return chars;
	}
}
