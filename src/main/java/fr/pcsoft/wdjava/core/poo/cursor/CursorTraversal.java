/*
 * Traversal over a CursorCollection that adds a type check on the start value. After the inherited
 * checks, it raises an error when the start value's extended type differs from the owner's element
 * type, using a label decoded once at class load. The owner is kept alongside the collection
 * handed to CollectionParcours.
 */
package fr.pcsoft.wdjava.core.poo.cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.base.CollectionParcours;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;

class CursorTraversal extends CollectionParcours {
    /**
     * Decoded once when the class loads; its two arguments are the start value's type name and the
     * element type's name.
     */
    private static final String label=decryptChars(toKeyChars(""));

	final CursorCollection owner;
	
	CursorTraversal(CursorCollection owner, WDCollection collection, WDObjet start, WDObjet end,
			WDObjet current, boolean forward, boolean cyclic) {
		super(collection,start,end,current,forward,cyclic);
		this.owner = owner;
	}

	// Decodes an XOR-encoded string constant
	private static String decryptChars(char[] _chars)
	  {
	    int _cLength = _chars.length;
	    for( int i = 0 ; _cLength > i ; i++ )
	    {
	      char _xorKey = 0x1c;
	      switch( i % 5 )
	      {
	        case 0x00:
	          _xorKey =       0x55;
	             break;
	        case 0x01:
	          _xorKey =       0x5e;
	             break;
	        case 0x02:
	          _xorKey =       0x57;
	             break;
	        case 0x03:
	          _xorKey =       0x13;
	             break;
	        case 0x04:
	          _xorKey =       0x1c;
	             break;
	      }
	      _chars[ i ] = (char) ( _chars[ i ] ^ _xorKey );
	    }
	    return new String( _chars ).intern();
	  }

	private static char[] toKeyChars(String _s)
	  {
	    char[] _chars = _s.toCharArray();
	    // Only a one-character input gets this extra XOR; other lengths pass through unchanged.
	    if( _chars.length == 1 )
	    {
	        _chars[ 0x00 ] ^= 0x1c;
	    }
	    return _chars;
	  }
	
	@Override
	protected void checkTypes() {
		super.checkTypes();
		WDObjet oValStart = start;
		if ( oValStart.getTypeVarExt() != owner.getElementType()) {
			WDErreurManager.raiseError(ResourceMessages.getLabelWithArgs2(label, oValStart.getNomType(), NumberParser.getTypeName(owner.getElementType())));
		}
	}
}
