/*
 * Builds an SvgDocument tree from an XML input stream by acting as its own SAX handler. parse
 * hands this object to an XMLReader, and the startElement, characters and endElement events create
 * nodes, attach them under currentNode, and move back up when a container closes. Attribute text
 * becomes typed values (lengths, paints, matrices, Android Paths, dash arrays) through private
 * parse helpers that share one reusable StringScanner, taken with getScanner and given back with
 * release. Two special tag names collect their text into the document's label or data content, and
 * a metadata subtree is skipped by counting its depth. The per-parse state lives in fields, so an
 * instance runs one parse at a time, and reset clears that state between parses.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.io.Closeable;
import java.io.InputStream;
import java.io.StringReader;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DefaultHandler2;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.util.StreamUtils;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.dessin.raster.LineCap;
import fr.pcsoft.wdjava.ui.dessin.raster.LineJoin;

public class SvgParser extends DefaultHandler2 {
	/**
	 * Sentinel meaning "no value". parseFontShorthand uses it for an alignment not found yet and
	 * for the unset weight it passes on, and parseColor compares it with the result of
	 * scan.nextInt.
	 */
	private static final int unsetInt = Integer.MIN_VALUE;
	/**
	 * Keyword that parseColor maps to SvgPaint.PRESET; stop and flood colors also check for it
	 * before parsing.
	 */
	private static final String presetPaintValue;
	/**
	 * Keyword that yields a null paint in parseColor, a null dash array in parseDashArray and
	 * false in parseAttributeFlag.
	 */
	private static final String emptyValue;
	/**
	 * Tag whose character content becomes the document label when the element closes.
	 */
	private static final String documentTextTag;
	/**
	 * Tag whose character content becomes the document data content when the element closes.
	 */
	private static final String documentDataTag;
	/**
	 * Prefix of a paint reference. parseColor reads the id up to the first ')' and treats any
	 * remaining text as a fallback paint.
	 */
	private static final String referencePrefix;
	/**
	 * Prefix of a functional color value. It is compared with the lower-cased input, so the prefix
	 * check ignores case.
	 */
	private static final String colorFunctionPrefix;
	/**
	 * Element namespace accepted in addition to an empty URI. Elements in any other namespace are
	 * ignored on both start and end.
	 */
	private static final String elementNamespace;
	/**
	 * Attribute value that applyAttribute treats like an empty value, leaving the style unchanged.
	 */
	private static final String ignoredValue;
	/**
	 * Namespace an href attribute must carry to be stored.
	 */
	private static final String attributeNamespace;
	/**
	 * Table of messages and keywords that the parse helpers look up by index. It holds entries 0
	 * to 98.
	 */
	private static final String[] strings;

	/**
	 * Document built by the current parse. It is null before startDocument and after reset.
	 */
	private SvgDocument document = null;
	/**
	 * Node that receives new children. It moves down in startElement for SvgParent elements and
	 * back to the parent in endElement for container element types.
	 */
	private SvgNode currentNode = null;
	/**
	 * Shared scanner that getScanner hands out and resets. It is replaced only when the current
	 * one is still in use.
	 */
	private StringScanner scanner = null;

	/**
	 * True while inside one of the two special text tags, so characters goes to textBuffer instead
	 * of the tree.
	 */
	private boolean collectingText = false;
	/**
	 * Which special tag started the collection, checked in endElement to choose label or data
	 * content.
	 */
	private String currentTagName = null;
	private StringBuilder textBuffer = null;

	/**
	 * Set while inside a metadata element. skipDepth counts the open elements in that subtree, the
	 * metadata element included.
	 */
	private boolean skipping = false;
	private int skipDepth = 0;

	/**
	 * Set from bit 0x1 of the parse flags. When set, endElement stops the parse early once the
	 * document has a root.
	 */
	private boolean validating = false;

	static {
		// Each constant comes from decode(toCharArray(...)) at class load. The indexed values fill
		// a local 99-entry array that is published to strings only after every slot is set.
		String[] strCrypt = new String[99];
		presetPaintValue = decode(toCharArray(""));
		emptyValue = decode(toCharArray(""));
		documentTextTag = decode(toCharArray(""));
		documentDataTag = decode(toCharArray(""));
		referencePrefix = decode(toCharArray(""));
		colorFunctionPrefix = decode(toCharArray(""));
		elementNamespace = decode(toCharArray(""));
		ignoredValue = decode(toCharArray(""));
		attributeNamespace = decode(toCharArray(""));
		strCrypt[0] = decode(toCharArray(""));
		strCrypt[1] = decode(toCharArray(""));
		strCrypt[2] = decode(toCharArray(""));
		strCrypt[3] = decode(toCharArray(""));
		strCrypt[4] = decode(toCharArray(""));
		strCrypt[5] = decode(toCharArray(""));
		strCrypt[6] = decode(toCharArray(""));
		strCrypt[7] = decode(toCharArray(""));
		strCrypt[8] = decode(toCharArray(""));
		strCrypt[9] = decode(toCharArray(""));
		strCrypt[10] = decode(toCharArray(""));
		strCrypt[11] = decode(toCharArray(""));
		strCrypt[12] = decode(toCharArray(""));
		strCrypt[13] = decode(toCharArray(""));
		strCrypt[14] = decode(toCharArray(""));
		strCrypt[15] = decode(toCharArray(""));
		strCrypt[16] = decode(toCharArray(""));
		strCrypt[17] = decode(toCharArray(""));
		strCrypt[18] = decode(toCharArray(""));
		strCrypt[19] = decode(toCharArray(""));
		strCrypt[20] = decode(toCharArray(""));
		strCrypt[21] = decode(toCharArray(""));
		strCrypt[22] = decode(toCharArray(""));
		strCrypt[23] = decode(toCharArray(""));
		strCrypt[24] = decode(toCharArray(""));
		strCrypt[25] = decode(toCharArray(""));
		strCrypt[26] = decode(toCharArray(""));
		strCrypt[27] = decode(toCharArray(""));
		strCrypt[28] = decode(toCharArray(""));
		strCrypt[29] = decode(toCharArray(""));
		strCrypt[30] = decode(toCharArray(""));
		strCrypt[31] = decode(toCharArray(""));
		strCrypt[32] = decode(toCharArray(""));
		strCrypt[33] = decode(toCharArray(""));
		strCrypt[34] = decode(toCharArray(""));
		strCrypt[35] = decode(toCharArray(""));
		strCrypt[36] = decode(toCharArray(""));
		strCrypt[37] = decode(toCharArray(""));
		strCrypt[38] = decode(toCharArray(""));
		strCrypt[39] = decode(toCharArray(""));
		strCrypt[40] = decode(toCharArray(""));
		strCrypt[41] = decode(toCharArray(""));
		strCrypt[42] = decode(toCharArray(""));
		strCrypt[43] = decode(toCharArray(""));
		strCrypt[44] = decode(toCharArray(""));
		strCrypt[45] = decode(toCharArray(""));
		strCrypt[46] = decode(toCharArray(""));
		strCrypt[47] = decode(toCharArray(""));
		strCrypt[48] = decode(toCharArray(""));
		strCrypt[49] = decode(toCharArray(""));
		strCrypt[50] = decode(toCharArray(""));
		strCrypt[51] = decode(toCharArray(""));
		strCrypt[52] = decode(toCharArray(""));
		strCrypt[53] = decode(toCharArray(""));
		strCrypt[54] = decode(toCharArray(""));
		strCrypt[55] = decode(toCharArray(""));
		strCrypt[56] = decode(toCharArray(""));
		strCrypt[57] = decode(toCharArray(""));
		strCrypt[58] = decode(toCharArray(""));
		strCrypt[59] = decode(toCharArray(""));
		strCrypt[60] = decode(toCharArray(""));
		strCrypt[61] = decode(toCharArray(""));
		strCrypt[62] = decode(toCharArray(""));
		strCrypt[63] = decode(toCharArray(""));
		strCrypt[64] = decode(toCharArray(""));
		strCrypt[65] = decode(toCharArray(""));
		strCrypt[66] = decode(toCharArray(""));
		strCrypt[67] = decode(toCharArray(""));
		strCrypt[68] = decode(toCharArray(""));
		strCrypt[69] = decode(toCharArray(""));
		strCrypt[70] = decode(toCharArray(""));
		strCrypt[71] = decode(toCharArray(""));
		strCrypt[72] = decode(toCharArray(""));
		strCrypt[73] = decode(toCharArray(""));
		strCrypt[74] = decode(toCharArray(""));
		strCrypt[75] = decode(toCharArray(""));
		strCrypt[76] = decode(toCharArray(""));
		strCrypt[77] = decode(toCharArray(""));
		strCrypt[78] = decode(toCharArray(""));
		strCrypt[79] = decode(toCharArray(""));
		strCrypt[80] = decode(toCharArray(""));
		strCrypt[81] = decode(toCharArray(""));
		strCrypt[82] = decode(toCharArray(""));
		strCrypt[83] = decode(toCharArray(""));
		strCrypt[84] = decode(toCharArray(""));
		strCrypt[85] = decode(toCharArray(""));
		strCrypt[86] = decode(toCharArray(""));
		strCrypt[87] = decode(toCharArray(""));
		strCrypt[88] = decode(toCharArray(""));
		strCrypt[89] = decode(toCharArray(""));
		strCrypt[90] = decode(toCharArray(""));
		strCrypt[91] = decode(toCharArray(""));
		strCrypt[92] = decode(toCharArray(""));
		strCrypt[93] = decode(toCharArray(""));
		strCrypt[94] = decode(toCharArray(""));
		strCrypt[95] = decode(toCharArray(""));
		strCrypt[96] = decode(toCharArray(""));
		strCrypt[97] = decode(toCharArray(""));
		strCrypt[98] = decode(toCharArray(""));

		// Assigned last, so strings is never seen partly filled.
		strings = strCrypt;
	}

	/**
	 * Package-private, so instances are created only from within this package.
	 */
	SvgParser() {
	}

	/**
	 * Returns node typed as targetType, or throws SvgException with strings[2] formatted with the
	 * node's runtime class name. An attribute on an element kind that lacks the matching node
	 * class therefore aborts attribute handling for that element.
	 */
	@SuppressWarnings("unchecked")
	private static final <T extends SvgNode> T castNode(Class<T> targetType, SvgNode node) throws SvgException {
		if (targetType.isInstance(node)) {
			return (T)node;
		} else {
			throw new SvgException(StringUtils.format(strings[2], new String[] {
					node.getClass().getName()
			}));
		}
	}

	/**
	 * Convert an SVG arc command into cubic Bezier segments on the given Path.
	 * Uses the endpoint-to-center parameterization of elliptical arcs.
	 *
	 * @param x1       current point x
	 * @param y1       current point y
	 * @param rx       x-radius
	 * @param ry       y-radius
	 * @param angle    x-axis rotation in degrees
	 * @param largeArc large-arc flag (true = the larger of the two possible arcs)
	 * @param sweep    sweep flag (true = clockwise in SVG/screen coordinates)
	 * @param x2       end point x
	 * @param y2       end point y
	 * @param path     destination path
	 */
	private static void arcTo(float x1, float y1, float rx, float ry, float angle, boolean largeArc, boolean sweep,
	                          float x2, float y2, Path path) {
		// Coincident endpoints draw nothing, not even a line.
		if (x1 == x2 && y1 == y2) return;
		// A zero radius turns the arc into a straight segment to the end point.
		if (rx == 0 || ry == 0) {
			path.lineTo(x2, y2);
			return;
		}
		// Negative radii are treated as their absolute values.
		rx = Math.abs(rx);
		ry = Math.abs(ry);
		// The rotation is reduced modulo 360 before the radian conversion. The unreduced angle is
		// later given to postRotate, which rotates by the same amount.
		float phi = (float) Math.toRadians(angle % 360.0);
		double cosPhi = Math.cos(phi), sinPhi = Math.sin(phi);
		// Step 1: compute (x1', y1')
		double dx = (x1 - x2) / 2.0, dy = (y1 - y2) / 2.0;
		// Rotates half of the chord vector by -phi into the ellipse's own axes, giving the start
		// point relative to the chord midpoint.
		double x1p = cosPhi * dx + sinPhi * dy;
		double y1p = -sinPhi * dx + cosPhi * dy;
		// Step 2: scale up radii if lambda > 1
		double rx2 = rx * rx, ry2 = ry * ry;
		double x1p2 = x1p * x1p, y1p2 = y1p * y1p;
		// A lambda above 1 means the radii are too small to reach both endpoints, so both radii
		// grow by sqrt(lambda) until the ellipse fits exactly. Example: rx=ry=1 from (0,0) to
		// (4,0) gives x1p=-2, lambda=4, and the radii become 2.
		double lambda = x1p2 / rx2 + y1p2 / ry2;
		if (lambda > 1) {
			rx *= (float) Math.sqrt(lambda);
			ry *= (float) Math.sqrt(lambda);
			rx2 = rx * rx;
			ry2 = ry * ry;
		}
		// Step 3: compute (cx', cy')
		double num = (rx2 * ry2 - rx2 * y1p2 - ry2 * x1p2);
		double den = (rx2 * y1p2 + ry2 * x1p2);
		double sq = num / den;
		// Rounding can push the radicand slightly below zero. It is clamped to zero, which puts
		// the center on the chord midpoint.
		if (sq < 0) sq = 0;
		// Picks one of the two possible centers. Equal large-arc and sweep flags take the negative
		// root, and different flags take the positive root.
		double coeff = (largeArc == sweep ? -1 : 1) * Math.sqrt(sq);
		double cxp = coeff * (rx * y1p / ry);
		double cyp = coeff * (-ry * x1p / rx);
		// Step 4: compute (cx, cy)
		double cx = cosPhi * cxp - sinPhi * cyp + (x1 + x2) / 2.0;
		double cy = sinPhi * cxp + cosPhi * cyp + (y1 + y2) / 2.0;
		// Step 5: compute start angle and sweep angle
		double ux = (x1p - cxp) / rx, uy = (y1p - cyp) / ry;
		double vx = (-x1p - cxp) / rx, vy = (-y1p - cyp) / ry;
		// Start angle of the unit vector from the center to the start point, with its sign taken
		// from uy.
		double startAngle = Math.toDegrees((uy < 0 ? -1 : 1) * Math.acos(ux / Math.sqrt(ux * ux + uy * uy)));
		double sweepDot = (ux * vx + uy * vy) / Math.sqrt((ux * ux + uy * uy) * (vx * vx + vy * vy));
		// Sweep magnitude comes from the dot product, and its sign from the cross product of the
		// start and end vectors.
		double sweepAngle = Math.toDegrees((ux * vy - uy * vx < 0 ? -1 : 1) * Math.acos(sweepDot));
		// Forces the sweep direction to match the flag. For example, a computed +90 with sweep
		// false becomes -270, taking the other way round the ellipse.
		if (!sweep && sweepAngle > 0) sweepAngle -= 360;
		else if (sweep && sweepAngle < 0) sweepAngle += 360;
		// Convert arc to bezier segments on the unit circle, then map them onto the ellipse
		float[] bezier = arcToBeziers(startAngle % 360, sweepAngle % 360);
		// Scales the unit circle to the radii, rotates it by the x-axis angle, then translates it
		// to the center. This is the reverse of the frame change done above.
		Matrix matrix = new Matrix();
		matrix.postScale(rx, ry);
		matrix.postRotate(angle);
		matrix.postTranslate((float) cx, (float) cy);
		matrix.mapPoints(bezier);
		// Anchor the final point to avoid floating-point drift
		bezier[bezier.length - 2] = x2;
		bezier[bezier.length - 1] = y2;
		// Each segment uses six floats: two control points and an end point. Its start is the
		// path's current point.
		for (int i = 0; i < bezier.length; i += 6) {
			path.cubicTo(bezier[i], bezier[i + 1], bezier[i + 2], bezier[i + 3], bezier[i + 4], bezier[i + 5]);
		}
	}

	/**
	 * Apply SVG presentation attributes (including style) to a node
	 *
	 * @param node       target SVG node
	 * @param attributes SAX attributes collection
	 */
	private final void applyAttributes(SvgElement node, Attributes attributes) throws SvgException {
		String value;
		String localName;
		SvgAttribute attr;
		String styleSaved = null;
		// Attributes are handled in document order, except style, which is deferred.
		int count = attributes.getLength();
		for (int i = 0; i < count; i++) {
			localName = attributes.getLocalName(i);
			attr = SvgAttribute.getAttributeByName(localName);
			// Values are trimmed before any parser sees them.
			value = attributes.getValue(i).trim();
			switch (attr) {
				case id:
					castNode(SvgShape.class, node).setElementId(value);
					break;
				case fill:
				case fillOpacity:
				case stroke:
				case strokeOpacity:
				case strokeWidth:
				case strokeLinecap:
				case strokeLinejoin:
				case strokeMiterlimit:
				case strokeDasharray:
				case strokeDashoffset:
				case opacity:
				case stopColor:
				case font:
				case fontFamily:
				case fontSize:
				case textAlign:
				case fontWeight:
				case fillRule:
				case display:
				case visibility:
				case floodColor:
				case stopOpacity:
					// style properties given as attributes
					applyAttribute(castNode(SvgShape.class, node).ensureStyle(), attr, value);
					break;
				case style:
					// applied after the other attributes
					styleSaved = value;
					break;
				case gradientTransform:
					// Valid only on SvgGradient nodes. On any other node, castNode throws.
					castNode(SvgGradient.class, node).setTransform(parseTransform(value));
					break;
				case transform:
					castNode(SvgTransformable.class, node).setTransform(parseTransform(value));
					break;
				case points:
					// Appends each coordinate pair to the shape. See parsePoints.
					parsePoints(castNode(SvgShape.class, node), value);
					break;
				case href:
					// only handled when defined in its namespace
					if (attributeNamespace.equals(attributes.getURI(i))) {
						castNode(SvgShape.class, node).setStringAttribute(
								attr,
								value
						);
					}
					break;
				case offset:
					// Stored through parsePercent, so "50%" and "0.5" both store 0.5.
					castNode(SvgShape.class, node).setFloatAttribute(
							attr,
							parsePercent(value)
					);
					break;
				case pathLength:
					castNode(SvgShape.class, node).setFloatAttribute(
							attr,
							parseFloat(value)
					);
					break;
				case gradientUnits:
				case clipPathUnits:
					castNode(SvgShape.class, node).setStringAttribute(attr, value);
					break;
				case x:
				case y:
				case dx:
				case dy:
					// A container takes a list of lengths, and each value becomes its own
					// setLengthAttribute call (for example "1,2,3" gives three calls). Any other
					// shape takes a single length.
					if (node instanceof SvgContainer) {
						// containers accept a list of values
						applyAttributeList(
								attr,
								castNode(SvgShape.class, node),
								value
						);
					} else {
						castNode(SvgShape.class, node).setLengthAttribute(
								attr,
								parseLength(value)
						);
					}
					break;
				case width:
				case height:
				case rx:
				case ry:
				case cx:
				case cy:
				case r:
				case fx:
				case fy:
				case x1:
				case y1:
				case x2:
				case y2:
					// Geometric sizes and coordinates are stored as Length values, which keep
					// their unit.
					castNode(SvgShape.class, node).setLengthAttribute(
							attr,
							parseLength(value)
					);
					break;
				case viewBox:
					// Stored as a RectF whose right and bottom are computed from width and height.
					castNode(SvgShape.class, node).setRectAttribute(
							attr,
							parseRect(value)
					);
					break;
				case d:
					// Path data is turned into an Android Path once, at parse time.
					castNode(SvgShape.class, node).setPathAttribute(
							attr,
							parsePathData(value)
					);
					break;
				case preserveAspectRatio:
					castNode(SvgShape.class, node).setStringAttribute(attr, value);
					break;
				case filter:
				case mask:
					// not implemented
					DebugLog.trace(strings[76] + localName + strings[75]);
					break;
				default:
					// ignore the other attributes
					break;
			}
		}
		// Runs after every other attribute, so its declarations take precedence.
		if (styleSaved != null)
			parseStyle(castNode(SvgShape.class, node).ensureStyle(), styleSaved);
	}

	/**
	 * Parse alternating x,y float values within a string
	 *
	 * @param elem      element to assign the coordinates
	 * @param pointData Coordinates string
	 */
	private final void parsePoints(SvgShape elem, String pointData) throws SvgException {
		// The scanner must be released in the finally block, or later helpers would keep
		// allocating new scanners.
		StringScanner scan = getScanner(pointData);
		try {
			scan.skipWhitespace();
			while (!scan.isEof()) {
				// A NaN means no number was found where an x was expected. A trailing odd value is
				// caught by the y check that follows.
				float x = scan.nextFloat();
				if (Float.isNaN(x)) {
					throw new SvgException(strings[15]);
				}
				scan.skipSeparator();
				float y = scan.nextFloat();
				if (Float.isNaN(y)) {
					throw new SvgException(strings[16]);
				}
				scan.skipSeparator();
				// Each pair is stored as two consecutive setFloatAttribute calls on the same
				// attribute, x then y. So "0,0 10,5" appends 0, 0, 10 and 5 in that order.
				elem.setFloatAttribute(
						SvgAttribute.points,
						x
				);
				elem.setFloatAttribute(
						SvgAttribute.points,
						y
				);
			}
		} finally {
			scan.release();
		}
	}

	/**
	 * Trim the white space of text nodes, keeping one separating space on a side where another node follows or precedes
	 *
	 * @param node          SVG node to handle
	 * @param isFirstLeaf   is the node the first leaf in the parent
	 * @param isLastLeaf    is the node the last leaf in the parent
	 */
	private void normalizeText(SvgNode node, boolean isFirstLeaf, boolean isLastLeaf) {
		// These defaults only matter in the whitespace-only middle-leaf case, where they keep a
		// single character.
		int length = 1;
		int offset = 0;
		if (node instanceof SvgContainer) {
			SvgContainer contain = (SvgContainer) node;
			int size = contain.getChildCount();
			int i = 0;
			for (SvgElement child : contain.getChildren()) {
				// The flags come from each child's position in its own parent. The container's own
				// flags are not passed down.
				normalizeText(child, i == 0, i >= size - 1);
				i++;
			}
		} else if (node instanceof SvgText) {
			SvgText textNode = (SvgText) node;
			String text = textNode.getText();
			if (!StringUtils.isEmpty(text)) {
				int len = text.length();
				char[] sChars = text.toCharArray();
				int start;
				// Any character at or below ' ' counts as whitespace, control characters included.
				for (start = 0; start < len; start++) {
					if (sChars[start] > ' ') {
						break;
					}
				}
				int count;
				// count ends as the length of the run between the first and last non-whitespace
				// characters.
				for (count = len - start; count > 0; count--) {
					if (sChars[start + count - 1] > ' ') {
						break;
					}
				}
				if (count != 0) {
					// Where leading whitespace was removed and another node precedes, one
					// character before the run is kept and set to ' '. For "  ab  " as a middle
					// leaf, start goes from 2 to 1.
					if (start > 0 && !isFirstLeaf) {
						start--;
						sChars[start] = ' ';
						count++;
					}
					offset = start;
					length = count;
					// The trailing side works the same way. The middle-leaf "  ab  " becomes " ab
					// ", the first leaf gives "ab ", and the last leaf gives " ab".
					if (offset + length < text.length() && !isLastLeaf) {
						sChars[offset + length] = ' ';
						length++;
					}
				} else if (!isFirstLeaf && !isLastLeaf) {
					// white space only: keep a single space
					sChars[0] = ' ';
				} else {
					// A whitespace-only first or last leaf becomes the empty string, because count
					// is 0.
					offset = start;
					length = count;
				}
				textNode.setText(new String(sChars, offset, length));
			}
		}
	}

	/**
	 * Set an attribute/value on a style object
	 *
	 * @param dest       destination style
	 * @param attr       attribute ID
	 * @param stringValue attribute value
	 */
	private final void applyAttribute(SvgStyle dest, SvgAttribute attr, String stringValue) throws SvgException {
		// An empty value or ignoredValue leaves the current style value untouched.
		if ((StringUtils.isEmpty(stringValue)) || stringValue.equals(ignoredValue)) {
			return;
		}
		switch (attr) {
			case fill:
				dest.setFill(parseColor(stringValue));
				return;
			case fillOpacity:
				dest.setFillOpacity(parseFloat(stringValue));
				return;
			case stroke:
				dest.setStroke(parseColor(stringValue));
				return;
			case strokeOpacity:
				dest.setStrokeOpacity(parseFloat(stringValue));
				return;
			case strokeWidth:
				dest.setStrokeWidth(parseLength(stringValue));
				return;
			case strokeLinecap:
				dest.setLineCap(parseLineCap(stringValue));
				return;
			case strokeLinejoin:
				dest.setLineJoin(parseStrokeJoin(stringValue));
				return;
			case strokeMiterlimit:
				dest.setMiterLimit(parseFloat(stringValue));
				return;
			case strokeDasharray:
				dest.setDashArray(parseDashArray(stringValue));
				return;
			case strokeDashoffset:
				dest.setDashOffset(parseLength(stringValue));
				return;
			case opacity:
				dest.setOpacity(parseFloat(stringValue));
				return;
			case stopColor:
				// The preset keyword is checked before parseColor runs.
				dest.setStopColor(stringValue.equals(presetPaintValue)
						?
						SvgPaint.PRESET
						:
						parseColor(stringValue));
				return;
			case font:
				parseFontShorthand(dest, stringValue);
				return;
			case fontFamily:
				// Font families are split with splitList, which accepts quoted names.
				dest.setFontFamily(splitList(stringValue));
				return;
			case fontSize:
				dest.setFontSize(parseFontSize(stringValue));
				return;
			case textAlign:
				dest.setAlignment(parseAlignment(stringValue));
				return;
			case fontWeight:
				dest.setFontWeight(parseFontWeight(stringValue));
				return;
			case fillRule:
				dest.setFillRule(parseFillRule(stringValue));
				return;
			case display:
				// parseAttributeFlag returns false only for emptyValue.
				dest.setDisplay(parseAttributeFlag(stringValue));
				return;
			case visibility:
				dest.setVisibility(parseVisibility(stringValue));
				return;
			case floodColor:
				dest.setFloodColor(stringValue.equals(presetPaintValue)
						?
						SvgPaint.PRESET
						:
						parseColor(stringValue));
				return;
			case stopOpacity:
				dest.setStopOpacity(parseFloat(stringValue));
				return;
			default:
				// Attributes with no style meaning are only traced. parseStyle can route any known
				// attribute name here.
				DebugLog.trace(strings[1] + attr.name() + strings[0]);
		}
	}

	/**
	 * Reads a font shorthand: optional leading keyword tokens, then a size, an optional '/' with a
	 * line height, and finally a family list. The style receives the families, the alignment found
	 * (or unsetInt), the size, and unsetInt as the weight.
	 */
	private final void parseFontShorthand(SvgStyle dest, String stringValue) throws SvgException {
		// If the whole value occurs inside the keyword text strings[51], the method sets nothing.
		if (strings[51].indexOf("" + stringValue + "") == -1) {
			StringScanner scan = getScanner(stringValue);
			try {
				String token;
				String prevToken = null;
				int alignment = unsetInt;
				// skip the leading tokens until the size
				while (true) {
					// Tokens are read one at a time. A null token means the value ended before a
					// size was found, which is an error.
					token = scan.readUntil('/');
					scan.skipWhitespace();
					if (token == null) {
						throw new SvgException(strings[53] + stringValue);
					}
					// A strings[8] token is skipped. It is the same keyword parseAlignment maps to
					// 0.
					if (token.equals(strings[8])) {
						continue;
					}
					// Only the first token that parseAlignment accepts is taken as the alignment.
					// parseAlignment throws for any other token, and that exception is swallowed
					// here to tell the cases apart.
					if (alignment == unsetInt) {
						try {
							alignment = parseAlignment(token);
						} catch (SvgException e) {
						}
						if (alignment != unsetInt) {
							continue;
						}
					}
					// One strings[52] token is accepted once before the size.
					if (prevToken == null && token.equals(strings[52])) {
						prevToken = token;
						continue;
					}
					break;
				}
				// The first token that is none of the above must be the size, and parseFontSize
				// throws if it is not.
				Length fontSize = parseFontSize(token);
				// A line height after '/' must parse as a length, but its value is discarded.
				if (scan.consume('/')) {
					scan.skipWhitespace();
					String lineHeight = scan.readUntil(' ');
					if (lineHeight == null) {
						throw new SvgException(strings[54]);
					}
					// the value after '/' is only validated
					parseLength(lineHeight);
					scan.skipWhitespace();
				}
				// Everything left after the size is the family list.
				dest.setFont(splitList(scan.remaining()), alignment, fontSize, unsetInt);
			} finally {
				scan.release();
			}
		}
	}

	/**
	 * Apply attribute when pattern value is a list of unit
	 *
	 * @param elemAttr  Attribute linked to the pattern
	 * @param elem      Item which style need to be updated
	 * @param valuePattern       Pattern value, i.e "1,2,3,4"
	 */
	private final void applyAttributeList(SvgAttribute elemAttr, SvgShape elem, String valuePattern) throws SvgException {
		// An empty list is an error rather than a no-op.
		if (StringUtils.isEmpty(valuePattern)) {
			throw new SvgException(strings[44]);
		}
		StringScanner scan = getScanner(valuePattern);
		try {
			scan.skipWhitespace();
			while (!scan.isEof()) {
				// Each value must be a length. Anything else throws strings[43] partway through,
				// after the earlier values have already been stored.
				Length val = scan.nextLength();
				if (val == null) {
					throw new SvgException(strings[43]);
				}
				elem.setLengthAttribute(
						elemAttr,
						val
				);
				scan.skipSeparator();
			}
		} finally {
			scan.release();
		}
	}

	/**
	 * Approximate an arc of the unit circle with one or more cubic bezier segments
	 * <p>
	 * This function returns a path made of flatten array (6 values per segment)
	 *
	 * @param startAngle the start angle (in degree)
	 * @param sweepDelta the sweep angle (in degree)
	 * @return the path
	 */
	private static float[] arcToBeziers(double startAngle, double sweepDelta) {
		// One segment per started 90 degrees. For example, 200 degrees gives 3 segments of about
		// 66.7 degrees each.
		int segments = (int) Math.ceil(Math.abs(sweepDelta) / 90.0);
		double startRadians = Math.toRadians(startAngle);
		float segmentRadians = (float) (Math.toRadians(sweepDelta) / segments);
		double m = (segmentRadians / 2.0);
		// Control-point distance along the tangent for one segment, equal to 4/3·tan(θ/4) for a
		// segment angle θ. For θ=90° this is 4/3·sin45°/(1+cos45°) ≈ 0.5523.
		double mr = (1.3333333333333333 * Math.sin(m) / (1 + Math.cos(m)));
		float[] result = new float[segments * 6];
		int resultIndex = 0;
		for (int i = 0; i < segments; i++) {
			double startTheta = startRadians + (i * segmentRadians);
			double cs = Math.cos(startTheta);
			double sn = Math.sin(startTheta);
			// First control point: the segment start plus mr times the tangent (-sin, cos).
			result[resultIndex++] = (float) (cs - (mr * sn));
			result[resultIndex++] = (float) (sn + (mr * cs));
			startTheta += segmentRadians;
			cs = Math.cos(startTheta);
			sn = Math.sin(startTheta);
			// Second control point: the segment end minus mr times the same tangent at the end
			// angle.
			result[resultIndex++] = (float) (cs + (mr * sn));
			result[resultIndex++] = (float) (sn - (mr * cs));
			// Segment end on the unit circle. Start points are not stored, because each segment
			// starts where the previous one ended.
			result[resultIndex++] = (float) cs;
			result[resultIndex++] = (float) sn;
		}
		return result;
	}

	private final Length[] parseDashArray(String arrayValue) throws SvgException {
		// emptyValue means no dashing.
		if (arrayValue.equals(emptyValue))
			return null;
		StringScanner scan = getScanner(arrayValue);
		try {
			scan.skipWhitespace();
			if (scan.isEof()) {
				return null;
			} else {
				Length currentVal = scan.nextLength();
				// An unreadable first value yields null (no dashing) rather than an error, unlike
				// the values after it.
				if (currentVal == null)
					return null;
				float sum = currentVal.getValue();
				// a negative value is an error
				if (sum < 0)
					throw new SvgException(strings[13]);
				List<Length> values = new LinkedList<Length>();
				values.add(currentVal); // there is already a value
				while (!scan.isEof()) {
					// skip the separator
					scan.skipSeparator();
					// read the next value
					Length next = scan.nextLength();
					if (next == null)
						throw new SvgException(strings[14] + arrayValue);
					float nextValue = next.getValue();
					if (nextValue < 0)
						throw new SvgException(strings[13]);
					values.add(next);
					sum += nextValue;
				}
				// all values are 0 : no dash array
				if (sum == 0)
					return null;
				// return the values
				return values.toArray(new Length[values.size()]);
			}
		} finally {
			scan.release();
		}
	}

	private final LineCap parseLineCap(String stringValue) throws SvgException {
		// Three keywords are accepted. strings[79] is also the round keyword in parseStrokeJoin.
		if (strings[78].equals(stringValue))
			return LineCap.BUTT;
		if (strings[79].equals(stringValue))
			return LineCap.ROUNDED;
		if (strings[80].equals(stringValue))
			return LineCap.SQUARE;
		throw new SvgException(strings[77] + stringValue);
	}

	private final void parseStyle(SvgStyle style, String styleDefinition) throws SvgException {
		// Every match of the regular expression strings[91] is removed before scanning.
		StringScanner scanner = getScanner(
				styleDefinition.replaceAll(strings[91], "")
		);
		try {
			while (true) {
				// A declaration name is read up to ':'. If no ':' follows, the loop ends.
				String attrName = scanner.readUntil(':');
				scanner.skipWhitespace();
				// read ':'
				if (!scanner.consume(':'))
					break;
				scanner.skipWhitespace();
				// read value
				String attrValue = scanner.readUntil(';');
				if (attrValue == null)
					break;
				scanner.skipWhitespace();
				// optional trailing ';'
				if (!scanner.isEof() && !scanner.consume(';'))
					continue;
				// fetch the style attribute
				SvgAttribute attr = SvgAttribute.getAttributeByName(attrName);
				// Unknown property names are ignored. Known names that are not style properties
				// reach the trace in applyAttribute.
				if (attr != null)
					applyAttribute(style, attr, attrValue);
				scanner.skipWhitespace();
			}
		} finally {
			scanner.release();
		}
	}

	private final RectF parseRect(String rectValue) throws SvgException {
		StringScanner scan = getScanner(rectValue);
		try {
			scan.skipWhitespace();
			// Expects exactly four numbers separated by whitespace or commas: "0 0 100 50" gives
			// RectF(0, 0, 100, 50).
			float x = scan.nextFloat();
			scan.skipSeparator();
			float y = scan.nextFloat();
			scan.skipSeparator();
			float width = scan.nextFloat();
			scan.skipSeparator();
			float height = scan.nextFloat();
			if ((x == Float.NaN) || (y == Float.NaN) || (width == Float.NaN) || (height == Float.NaN)) {
				throw new SvgException(strings[12]);
			} else if ((width < 0.0f) || (height < 0.0f)) {
				// a negative width or height is an error
				throw new SvgException(strings[11]);
			} else {
				// RectF stores edges, so right and bottom are x + width and y + height.
				return new RectF(x, y, x + width, y + height);
			}
		} finally {
			scan.release();
		}
	}

	/**
	 * Parse an attribute pattern which is a float, or a percentage
	 *
	 * @param propertyValue Pattern of the property
	 * @return the value (a percentage divided by 100), clamped to 0..100
	 * @throws SvgException Error that might occur during scanning
	 */
	private final float parsePercent(String propertyValue) throws SvgException {
		if (StringUtils.isEmpty(propertyValue)) {
			throw new SvgException(strings[19]);
		}
		int len = propertyValue.length();
		// A trailing '%' is stripped and the number is divided by 100.
		boolean isPercent = propertyValue.charAt(len - 1) == '%';
		if (isPercent) {
			// remove '%'
			propertyValue = propertyValue.substring(0, len - 1);
		}
		try {
			float fval = Float.parseFloat(propertyValue);
			// if percentage, convert to value
			if (isPercent) fval /= 100f;
			// return the value in range 0,100
			return Math.max(Math.min(100f, fval), 0f);
		} catch (NumberFormatException e) {
			throw new SvgException(strings[20]);
		}
	}

	private final List<String> splitList(String listValue) throws SvgException {
		StringScanner scan = getScanner(listValue);
		try {
			String value;
			List<String> list = null;
			while (!scan.isEof()) {
				// A quoted item is read first; otherwise the item runs up to the next ','.
				value = scan.readQuoted();
				if (value == null)
					value = scan.readUntil(',');
				if (value == null)
					break;
				// The list is created lazily, so input with no items returns null rather than an
				// empty list.
				if (list == null)
					list = new LinkedList<String>();
				list.add(value);
				scan.skipSeparator();
			}
			return list;
		} finally {
			scan.release();
		}
	}

	private final StringScanner getScanner(String data) {
		// the shared scanner is reused unless a caller still holds it
		if (scanner == null || scanner.isInUse()) {
			scanner = new StringScanner(data);
		} else {
			scanner.reset(data);
		}
		return scanner;
	}

	private final int parseFillRule(String propertyValue) throws SvgException {
		// Maps three keywords to 0, 1 and 2. Any other value throws.
		if (propertyValue.equals(strings[92])) {
			return 0;
		} else if (propertyValue.equals(strings[94])) {
			return 1;
		} else if (propertyValue.equals(strings[93])) {
			return 2;
		}
		throw new SvgException(strings[95] + propertyValue);
	}

	private final Length parseFontSize(String sValue) throws SvgException {
		// Nine size keywords map to fixed lengths, seven in points and two in percent. Any other
		// value must be a length.
		if (sValue.equals(strings[83])) {
			return new Length(0.694f, LengthUnit.pt);
		}
		if (sValue.equals(strings[86])) {
			return new Length(0.833f, LengthUnit.pt);
		}
		if (sValue.equals(strings[82])) {
			return new Length(10f, LengthUnit.pt);
		}
		if (sValue.equals(strings[81])) {
			return new Length(12f, LengthUnit.pt);
		}
		if (sValue.equals(strings[89])) {
			return new Length(14.4f, LengthUnit.pt);
		}
		if (sValue.equals(strings[90])) {
			return new Length(17.3f, LengthUnit.pt);
		}
		if (sValue.equals(strings[87])) {
			return new Length(20.7f, LengthUnit.pt);
		}
		if (sValue.equals(strings[88])) {
			return new Length(83.33f, LengthUnit.percent);
		}
		if (sValue.equals(strings[84])) {
			return new Length(120f, LengthUnit.percent);
		}
		// handle other
		Length val = parseLength(sValue);
		if (val != null) {
			return val;
		}
		throw new SvgException(strings[85] + sValue);
	}

	private final boolean parseVisibility(String propertyValue) throws SvgException {
		// Three keywords are accepted, and only strings[25] gives true.
		if ((propertyValue.equals(strings[25])) || (propertyValue.equals(strings[28])) || (propertyValue.equals(strings[26])))
			return propertyValue.equals(strings[25]);
		throw new SvgException(strings[27] + propertyValue);
	}

	private final int parseInteger(String stringValue) throws SvgException {
		// An empty or non-integer value throws strings[5] followed by the value.
		if (!StringUtils.isEmpty(stringValue)) {
			try {
				return Integer.parseInt(stringValue);
			} catch (NumberFormatException e) {
			}
		}
		throw new SvgException(strings[5] + stringValue);
	}

	private final int parseAlignment(String stringValue) throws SvgException {
		int align;
		// strings[8] gives 0, and strings[57] and strings[56] give 2. Any other value throws,
		// which parseFontShorthand relies on to recognize alignment tokens.
		if (stringValue.equals(strings[8])) {
			align = 0;
		} else if (stringValue.equals(strings[57])) {
			align = 2;
		} else if (stringValue.equals(strings[56])) {
			align = 2;
		} else {
			throw new SvgException(strings[55] + stringValue);
		}
		return align;
	}

	private final boolean parseAttributeFlag(String stringValue) throws SvgException {
		// Sixteen keywords plus emptyValue are accepted, and every one except emptyValue gives
		// true. Anything else throws strings[69].
		if (stringValue.equals(strings[66]) || stringValue.equals(strings[64]) || stringValue.equals(strings[63]) || stringValue.equals(strings[58]) || stringValue.equals(strings[71]) || stringValue.equals(strings[68]) || stringValue.equals(strings[61]) || stringValue.equals(strings[62]) || stringValue.equals(strings[59]) || stringValue.equals(strings[70]) || stringValue.equals(strings[65]) || stringValue.equals(strings[72]) || stringValue.equals(strings[74]) || stringValue.equals(strings[67]) || stringValue.equals(strings[60]) || stringValue.equals(strings[73]) || stringValue.equals(emptyValue))
			return !stringValue.equals(emptyValue);
		throw new SvgException(strings[69] + stringValue);
	}

	private final LineJoin parseStrokeJoin(String stringValue) throws SvgException {
		// Three keywords are accepted. strings[79] is the same keyword parseLineCap maps to
		// ROUNDED.
		if (strings[96].equals(stringValue))
			return LineJoin.MITER;
		if (strings[79].equals(stringValue))
			return LineJoin.ROUND;
		if (strings[98].equals(stringValue))
			return LineJoin.BEVEL;
		throw new SvgException(strings[97] + stringValue);
	}

	private final SvgPaint parseColor(String colorValue) throws SvgException {
		// Checks run in order: reference, emptyValue, preset keyword, '#' hex, functional form,
		// then named colors.
		if (colorValue.startsWith(referencePrefix)) {
			String id;
			SvgPaint fallback = null;
			// The id runs from the prefix to the first ')' and is trimmed. Any text after the ')'
			// is parsed recursively as the fallback paint, and a missing ')' throws.
			int endPos = colorValue.indexOf(')');
			if (endPos != -1) {
				id = colorValue.substring(referencePrefix.length(), endPos).trim();
				String style = colorValue.substring(endPos + 1);
				if (style.length() > 0) {
					fallback = parseColor(style);
				}
			} else {
				throw new SvgException("");
			}
			return new ColorUrl(id, fallback);
		} else if (colorValue.equals(emptyValue)) {
			return null;
		} else if (colorValue.equals(presetPaintValue)) {
			return SvgPaint.PRESET;
		}
		// handle scalar color value
		if (colorValue.charAt(0) == '#') {
			String hexa = colorValue.substring(1);
			try {
				int len = hexa.length();
				// Only 6 or 3 hex digits are accepted. Any other length, or a non-hex digit,
				// throws strings[24] with the digits.
				if (len == 6) {
					// 6 digits hexa : #RRGGBB
					return SvgIntValue.valueOf(
							Integer.parseInt(hexa, 16)
					);
				} else if (len == 3) {
					// 3 digits hexa : #RGB, each digit is doubled
					int value3 = Integer.parseInt(hexa, 16);
					// Each digit is copied into both nibbles of its byte. For "#f80", 0xF80
					// becomes 0xFF8800.
					int value6 = (0x0000000F & value3)
							| ((0x00000F00 & value3) << 12)
							| ((0x00000F00 & value3) << 8)
							| ((0x000000F0 & value3) << 8)
							| ((0x000000F0 & value3) << 4)
							| ((0x0000000F & value3) << 4);
					return SvgIntValue.valueOf(
							value6
					);
				}
			} catch (NumberFormatException ignored) {
			}
			throw new SvgException(strings[24] + hexa);
		} else if (colorValue.toLowerCase().startsWith(colorFunctionPrefix)) {
			// three components, each an integer or a percentage
			int rgb = 0x000000;
			StringScanner scan = getScanner(
					colorValue.substring(colorFunctionPrefix.length())
			);
			try {
				boolean isPercent = false;
				scan.skipWhitespace();
				int val;
				// The loop runs i = 2, 1, 0, filling the red, green and blue bytes at shifts 16, 8
				// and 0. A separator is required before the second and third components.
				for (int i = 2; i >= 0; i--) {
					if (i < 2 && !scan.skipSeparator()) {
						throw new SvgException(strings[21]);
					}
					val = scan.nextInt();
					if (val == unsetInt) {
						throw new SvgException(strings[22]);
					}
					isPercent = scan.consume('%');
					if (isPercent) {
						// Percentages are clamped to 0–100 and scaled with integer division, so
						// 50% gives 127. Plain values are clamped to 0–255.
						val = Math.max(0, Math.min(100, val));
						val = val * 255 / 100;
					} else {
						val = Math.max(0, Math.min(255, val));
					}
					rgb |= val << (i * 8);
				}
				scan.skipWhitespace();
				// The component list must end with ')'. Trailing text after it is not checked.
				if (!scan.consume(')')) {
					throw new SvgException(strings[22]);
				}
			} finally {
				scan.release();
			}
			return SvgIntValue.valueOf(rgb);
		} else {
			// Any other value must be a named system color, or strings[23] is thrown.
			SystemColors systemColor = SystemColors.getSystemColorByName(colorValue);
			if (systemColor == null)
				throw new SvgException(strings[23]);
			return SvgIntValue.valueOf(
					systemColor.getColor()
			);
		}
	}

	private Matrix parseTransform(String transformValue) throws SvgException {
		// Each function is pre-concatenated in reading order, so the first one listed is applied
		// last to a point. A translation by 10 followed by a scale of 2 maps (1,0) to (12,0).
		Matrix matrix = new Matrix();
		StringScanner scan = getScanner(transformValue);
		try {
			scan.skipWhitespace();
			while (!scan.isEof()) {
				String transformationName = scan.nextIdentifier();
				// A missing function name throws strings[37].
				if (transformationName == null)
					throw new SvgException(strings[37]);
				if (transformationName.equals(strings[30])) {
					scan.skipWhitespace();
					float assign11 = scan.nextFloat();
					scan.skipSeparator();
					float assign21 = scan.nextFloat();
					scan.skipSeparator();
					float assign12 = scan.nextFloat();
					scan.skipSeparator();
					float assign22 = scan.nextFloat();
					scan.skipSeparator();
					float deltaX = scan.nextFloat();
					scan.skipSeparator();
					float deltaY = scan.nextFloat();
					scan.skipWhitespace();
					if ((deltaY == Float.NaN) || (!scan.consume(')'))) {
						throw new SvgException(strings[34]);
					}
					Matrix matrix_value = new Matrix();
					float[] m = new float[9];
					// Six values a b c d e f give x' = a·x + c·y + e and y' = b·x + d·y + f,
					// stored in the Android Matrix slots.
					m[Matrix.MSCALE_X] = assign11;
					m[Matrix.MSKEW_X] = assign12;
					m[Matrix.MTRANS_X] = deltaX;
					m[Matrix.MSKEW_Y] = assign21;
					m[Matrix.MSCALE_Y] = assign22;
					m[Matrix.MTRANS_Y] = deltaY;
					m[Matrix.MPERSP_0] = 0;
					m[Matrix.MPERSP_1] = 0;
					m[Matrix.MPERSP_2] = 1.0f;
					matrix_value.setValues(m);
					matrix.preConcat(matrix_value);
				} else if (transformationName.equals(strings[40])) {
					scan.skipWhitespace();
					float deltaX = scan.nextFloat();
					float deltaY = scan.nextOptionalFloat();
					scan.skipWhitespace();
					if ((deltaX == Float.NaN) || (!scan.consume(')'))) {
						throw new SvgException(strings[41]);
					}
					// A missing second translation value means 0.
					matrix.preTranslate(deltaX, Float.isNaN(deltaY) ? 0 : deltaY);
				} else if (transformationName.equals(strings[31])) {
					scan.skipWhitespace();
					float scaleX = scan.nextFloat();
					float scaleY = scan.nextOptionalFloat();
					scan.skipWhitespace();
					if ((scaleX == Float.NaN) || (!scan.consume(')'))) {
						throw new SvgException(strings[39]);
					}
					// A missing second scale value means uniform scaling.
					matrix.preScale(scaleX, Float.isNaN(scaleY) ? scaleX : scaleY);
				} else if (transformationName.equals(strings[38])) {
					scan.skipWhitespace();
					float angle = scan.nextFloat();
					// search if the axis is defined, default is (0,0)
					float axisX = scan.nextOptionalFloat();
					float axisY = scan.nextOptionalFloat();
					scan.skipWhitespace();
					if ((angle == Float.NaN) || (!scan.consume(')'))) {
						throw new SvgException(strings[29]);
					}
					// A rotation center needs both coordinates. A lone x throws strings[29].
					if (!Float.isNaN(axisX)) {
						if (Float.isNaN(axisY))
							throw new SvgException(strings[29]);
						matrix.preRotate(angle, axisX, axisY);
					} else {
						matrix.preRotate(angle);
					}
				} else if (transformationName.equals(strings[36])) {
					scan.skipWhitespace();
					float angle = scan.nextFloat();
					scan.skipWhitespace();
					if ((angle == Float.NaN) || (!scan.consume(')'))) {
						throw new SvgException(strings[32]);
					}
					// the skew angle is given to the matrix as its tangent
					matrix.preSkew((float) Math.tan(Math.toRadians(angle)), 0);
				} else if (transformationName.equals(strings[42])) {
					scan.skipWhitespace();
					float angle = scan.nextFloat();
					scan.skipWhitespace();
					if ((angle == Float.NaN) || (!scan.consume(')'))) {
						throw new SvgException(strings[35]);
					}
					// the skew angle is given to the matrix as its tangent
					matrix.preSkew(0, (float) Math.tan(Math.toRadians(angle)));
				} else if (transformationName != null) {
					throw new SvgException(strings[33]);
				}
				scan.skipWhitespace();
			}
		} finally {
			scan.release();
		}
		return matrix;
	}

	private final Length parseLength(String stringValue) throws SvgException {
		// An empty value throws strings[50]. A value with no leading length throws strings[49]
		// with the value.
		if (StringUtils.isEmpty(stringValue)) {
			throw new SvgException(strings[50]);
		}
		StringScanner scan = getScanner(stringValue);
		try {
			// Only the leading length is read. Trailing text is not checked.
			Length len = scan.nextLength();
			if (len == null) {
				throw new SvgException(strings[49] + stringValue);
			}
			return len;
		} finally {
			scan.release();
		}
	}

	private final Path parsePathData(String pathData) throws SvgException {
		Path path = new Path();
		// Empty path data gives an empty Path rather than an error.
		if (StringUtils.isEmpty(pathData)) {
			return path;
		}
		// Start of the current subpath, where z/Z returns the pen.
		float startPathX = 0, startPathY = 0;
		// last control point, reflected by the smooth instructions (s/S/t/T)
		float lastControlX = 0, lastControlY = 0;
		StringScanner scan = getScanner(pathData);
		try {
			// read the first instruction
			int instruction = scan.nextCommand();
			// Data must begin with a move command, or strings[47] is thrown.
			if ((instruction != 'M') && (instruction != 'm'))
				throw new SvgException(strings[47]);
			// current position
			float currentY = 0;
			float currentX = 0;
			// Each pass reads one parameter group. A new command letter is read only when
			// hasCommand reports one, so repeated groups reuse the previous command.
			while (true) {
				// skip instruction separator
				scan.skipWhitespace();
				float nextY;
				float nextX;
				switch (instruction) {
					case 'A':
					case 'a': {
						float rx = scan.nextFloat();
						scan.skipSeparator();
						float ry = scan.nextFloat();
						scan.skipSeparator();
						float xAxisRotation = scan.nextFloat();
						scan.skipSeparator();
						// Flags are read with nextFlag, and any nonzero value counts as set.
						boolean largeArcFlag = (scan.nextFlag() != 0);
						scan.skipSeparator();
						boolean sweepFlag = (scan.nextFlag() != 0);
						scan.skipSeparator();
						// lastControlX/Y temporarily hold the arc end point. They keep it
						// afterwards, so a following smooth command reflects onto the current
						// point.
						lastControlX = scan.nextFloat();
						scan.skipSeparator();
						lastControlY = scan.nextFloat();
						// A negative radius ends parsing with a trace and returns the path built
						// so far, without throwing.
						if ((lastControlY == Float.NaN) || (rx < 0) || (ry < 0)) {
							DebugLog.trace(strings[46]);
							return path;
						}
						if (instruction == 'a') {
							// relative
							lastControlX += currentX;
							lastControlY += currentY;
						}
						arcTo(currentX, currentY, rx, ry, xAxisRotation, largeArcFlag, sweepFlag, lastControlX, lastControlY, path);
						nextY = lastControlY;
						nextX = lastControlX;
						break;
					}
					case 'C':
					case 'S':
					case 'c':
					case 's': {
						boolean isSmooth = (instruction == 'S' || instruction == 's');
						float controlX1;
						float controlY1;
						// Reflects the previous second control point through the current point.
						// With current (10,10) and last control (5,5), the first control becomes
						// (15,15).
						if (isSmooth) {
							// smooth, the first point is a reflexion of the last control point
							controlY1 = 2 * currentY - lastControlY;
							controlX1 = 2 * currentX - lastControlX;
						} else {
							controlX1 = scan.nextFloat();
							scan.skipSeparator();
							controlY1 = scan.nextFloat();
							scan.skipSeparator();
						}
						lastControlX = scan.nextFloat();
						scan.skipSeparator();
						lastControlY = scan.nextFloat();
						scan.skipSeparator();
						nextX = scan.nextFloat();
						scan.skipSeparator();
						nextY = scan.nextFloat();
						if (nextY == Float.NaN) {
							DebugLog.trace(strings[46]);
							return path;
						}
						// In relative form the end point, the explicit first control and the
						// second control are all offset by the current point. A reflected control
						// is already absolute.
						if (instruction == 'c' || instruction == 's') {
							// relative
							nextX += currentX;
							nextY += currentY;
							if (!isSmooth) {
								controlX1 += currentX;
								controlY1 += currentY;
							}
							lastControlX += currentX;
							lastControlY += currentY;
						}
						path.cubicTo(controlX1, controlY1, lastControlX, lastControlY, nextX, nextY);
						break;
					}
					case 'H':
					case 'h':
						// Only the x of lastControl changes here. Its y keeps its previous value.
						lastControlX = scan.nextFloat();
						if (lastControlX == Float.NaN) {
							DebugLog.trace(strings[46]);
							return path;
						}
						if (instruction == 'h') {
							lastControlX += currentX;
						}
						path.lineTo(lastControlX, currentY);
						nextY = currentY;
						nextX = lastControlX;
						break;
					case 'L':
					case 'l':
						lastControlX = scan.nextFloat();
						scan.skipSeparator();
						lastControlY = scan.nextFloat();
						if (lastControlY == Float.NaN) {
							DebugLog.trace(strings[46]);
							return path;
						}
						if (instruction == 'l') {
							lastControlX += currentX;
							lastControlY += currentY;
						}
						path.lineTo(lastControlX, lastControlY);
						nextY = lastControlY;
						nextX = lastControlX;
						break;
					case 'M':
					case 'm':
						lastControlX = scan.nextFloat();
						scan.skipSeparator();
						lastControlY = scan.nextFloat();
						if (lastControlY == Float.NaN) {
							DebugLog.trace(strings[46]);
							return path;
						}
						// the first move of the path is absolute
						if (instruction == 'm' && !path.isEmpty()) {
							lastControlX += currentX;
							lastControlY += currentY;
						}
						path.moveTo(lastControlX, lastControlY);
						// the following coordinates are implicit line instructions
						instruction = instruction == 'm' ? 'l' : 'L';
						// start path coordinate, the pen may be moved in the path
						startPathY = lastControlY;
						startPathX = lastControlX;
						nextY = lastControlY;
						nextX = lastControlX;
						break;
					case 'Q':
					case 'T':
					case 'q':
					case 't': {
						boolean isSmooth = (instruction == 'T' || instruction == 't');
						// After a quadratic command, lastControl holds its control point, which
						// the reflection uses. After a cubic command, it holds the second control
						// point.
						if (isSmooth) {
							// smooth quadto, the control point is a reflexion of the last control point
							lastControlX = 2 * currentX - lastControlX;
							lastControlY = 2 * currentY - lastControlY;
						} else {
							lastControlX = scan.nextFloat();
							scan.skipSeparator();
							lastControlY = scan.nextFloat();
							scan.skipSeparator();
						}
						nextX = scan.nextFloat();
						scan.skipSeparator();
						nextY = scan.nextFloat();
						if (nextY == Float.NaN) {
							DebugLog.trace(strings[46]);
							return path;
						}
						// The reflected control point is already absolute, so in relative form
						// only the explicit control and the end point are offset.
						if (instruction == 'q' || instruction == 't') {
							// relative
							nextX += currentX;
							nextY += currentY;
							if (!isSmooth) {
								lastControlX += currentX;
								lastControlY += currentY;
							}
						}
						path.quadTo(lastControlX, lastControlY, nextX, nextY);
						break;
					}
					case 'V':
					case 'v':
						// Only the y of lastControl changes here. Its x keeps its previous value.
						lastControlY = scan.nextFloat();
						if (lastControlY == Float.NaN) {
							DebugLog.trace(strings[46]);
							return path;
						}
						if (instruction == 'v') {
							lastControlY += currentY;
						}
						path.lineTo(currentX, lastControlY);
						nextY = lastControlY;
						nextX = currentX;
						break;
					case 'Z':
					case 'z':
						// close the path, move to the initial point
						path.close();
						// After closing, both the current point and lastControl return to the
						// subpath start.
						lastControlY = startPathY;
						lastControlX = startPathX;
						nextY = startPathY;
						nextX = startPathX;
						break;
					default:
						// An unknown command letter stops parsing with a trace and keeps what was
						// drawn so far.
						DebugLog.trace(strings[45]);
						return path;
				}
				// optional separator
				scan.skipWhitespace();
				if (scan.isEof())
					return path; // EOF
				if (scan.hasCommand()) // new instruction need to be read ?
					instruction = scan.nextCommand(); // read instruction
				// The current point advances only after the next command letter has been read.
				currentY = nextY;
				currentX = nextX;
			}
		} finally {
			scan.release();
		}
	}

	private final int parseFontWeight(String weightValue) throws SvgException {
		// Four keywords map to 400, 700, 1 and -1. Any other value must be a multiple of 100 from
		// 100 to 900, so "600" is accepted and "650" throws.
		if (weightValue.equals(strings[8])) {
			return 400;
		}
		if (weightValue.equals(strings[10])) {
			return 700;
		}
		if (weightValue.equals(strings[9])) {
			return 1;
		}
		if (weightValue.equals(strings[7])) {
			return -1;
		}
		int weight = NumberParser.toInt(weightValue);
		if (weight < 100 || weight > 900 || weight % 100 != 0) {
			throw new SvgException(strings[6] + weightValue);
		}
		return weight;
	}

	private final float parseFloat(String floatValue) throws SvgException {
		// An empty or unparsable value throws strings[18] followed by the value.
		if (!StringUtils.isEmpty(floatValue)) {
			try {
				return Float.parseFloat(floatValue);
			} catch (NumberFormatException ignored) {
			}
		}
		throw new SvgException(strings[18] + floatValue);
	}

	private static String decode(final char[] encodedChars) {
		char c;
		final int length = encodedChars.length;
		// XORs each character in place with a five-entry key, cycled by index modulo 5, and
		// interns the result.
		for (int i = 0; length > i; i++) {
			c = encodedChars[i];
			encodedChars[i] = (char) (c ^ new int[] {
					96,
					53,
					80,
					46,
					50
			}[i % 5]);
		}
		return new String(encodedChars).intern();
	}

	private static char[] toCharArray(String char0Encoded) {
		char[] chars = char0Encoded.toCharArray();
		// A single-character input first has that character XORed with 50. Longer inputs are
		// passed to decode unchanged.
		if (chars.length == 1) {
			final char firstChar = chars[0];
			chars[0] = (char) (firstChar ^ 50);
		}
		return chars;
	}

	/**
	 * Parse SVG XML document and return SvgDocument instance
	 *
	 * @param in input stream, closed at the end of the parse
	 * @param flags flags that influence the parse: with 0x1 the parse stops as soon as the document has a result
	 * @return a new SvgDocument
	 * @throws SvgException if unable to parse the document
	 */
	public final SvgDocument parse(InputStream in, int flags) throws SvgException {
		try {
			// Only bit 0x1 is read from flags.
			validating = (flags & 0x1) > 0;
			// A new reader is created on every call.
			XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			xmlReader.setContentHandler(this);
			// Registers this handler as the value of the SAX property named by strings[4].
			// DefaultHandler2 implements the SAX extension handler interfaces, so it can serve as
			// that value.
			xmlReader.setProperty(strings[4], this);
			// external entities are never fetched
			xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			// Parse the input
			xmlReader.parse(new InputSource(in));
			return document;
		} catch (ParseStop ps) {
			if (document == null) {
				throw new SvgException(strings[3]);
			}
			return document;
		} catch (Exception ex) {
			throw new SvgException(ex.getMessage());
		} finally {
			// The stream is closed on every path, including failures.
			StreamUtils.closeQuietly((Closeable) in);
		}
	}

	/**
	 * Clears the per-parse state so the next startDocument finds document null. The skipping and
	 * validating fields are set again by startDocument and parse.
	 */
	public void reset() {
		document = null;
		currentNode = null;
		scanner = null;
		currentTagName = null;
		textBuffer = null;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// Text inside a skipped metadata subtree is dropped.
		if (!skipping) {
			if (collectingText) {
				if (textBuffer == null) {
					// The buffer is created on the first chunk and cleared when the special tag
					// closes.
					textBuffer = new StringBuilder(length);
				}
				textBuffer.append(ch, start, length);
			} else if (currentNode instanceof SvgContainer) {
				SvgContainer parent = (SvgContainer) currentNode;
				SvgElement lastChild = parent.getLastChild();
				// SAX may split one run of text over several calls, so chunks are merged into a
				// trailing SvgText child. Text arriving while currentNode is not a container is
				// dropped.
				if (lastChild instanceof SvgText) {
					((SvgText)lastChild).appendText(new String(ch, start, length));
				} else {
					SvgText textNode = new SvgText(new String(ch, start, length));
					parent.addChild(textNode);
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);
		// skipDepth is 1 at the metadata start and grows with each nested start. The metadata
		// element's own end brings it to 0, so that end never reaches the node-walking code below.
		if (skipping) {
			skipDepth--;
			if (skipDepth <= 0) {
				skipping = false;
			}
		} else {
			// Ends in other namespaces are ignored, as their starts were, which keeps currentNode
			// in step.
			if (StringUtils.isEmpty(uri) || uri.equals(elementNamespace)) {
				// A text-tag end ends collection only when collection is active and text was
				// received. A data-tag end always ends it.
				if ((collectingText && textBuffer != null && localName.equals(documentTextTag))
						|| localName.equals(documentDataTag)) {
					collectingText = false;
					if (currentTagName.equals(documentTextTag)) {
						document.setLabel(textBuffer.toString());
					} else if (currentTagName.equals(documentDataTag)) {
						// A data tag that received no characters stores an empty string.
						document.setDataContent(textBuffer != null ? textBuffer.toString() : "");
					}
					textBuffer = null;
				} else {
					SvgElementType elem = SvgElementType.getElementByName(localName);
					if (elem == SvgElementType.text) {
						// remove leading/trailing whitespace from text elements
						normalizeText(currentNode, false, false);
					}
					if (elem.isContainer()) {
						// Walks back up to the parent when a container element type closes.
						currentNode = currentNode.getParentNode();
					}
					// In validating mode, once the document has a root, the first end tag handled
					// here throws ParseStop, which parse catches.
					if (validating && document.getRoot() != null) {
						throw new ParseStop();
					}
				}
			}
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// Expects document to be null, as a new instance or reset leaves it.
		DebugLog.check(document == null, strings[48]);
		this.document = new SvgDocument();
		// The document itself is the first parent for top-level elements.
		this.currentNode = document;
		this.collectingText = false;
		this.currentTagName = null;
		this.textBuffer = null;
		skipping = false;
		skipDepth = 0;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		super.startElement(uri, localName, qName, atts);
		if (skipping) {
			// Starts nested inside a skipped subtree only increase the depth.
			skipDepth++;
		} else {
			if (StringUtils.isEmpty(uri) || uri.equals(elementNamespace)) {
				// The two special tags create no node. Their text goes to textBuffer until they
				// close.
				if (localName.equals(documentTextTag) || localName.equals(documentDataTag)) {
					collectingText = true;
					this.currentTagName = localName;
				} else {
					SvgShape elem = null;
					// The element type selects the node class. g and use share SvgGroupElement.
					switch (SvgElementType.getElementByName(localName)) {
						case svg:
							elem =  new SvgRoot();
							break;
						case g:
						case use:
							elem =  new SvgGroupElement();
							break;
						case defs:
							elem =  new SvgDefs();
							break;
						case image:
							elem =  new SvgImage();
							break;
						case rect:
							elem =  new SvgRect();
							break;
						case symbol:
							elem =  new SvgSymbol();
							break;
						case ellipse:
							elem =  new SvgEllipse();
							break;
						case line:
							elem =  new SvgLine();
							break;
						case polygon:
							elem =  new SvgPolygon();
							break;
						case polyline:
							elem =  new SvgPolyline();
							break;
						case path:
							elem =  new SvgImage();
							break;
						case text:
							elem =  new SvgTextElement();
							break;
						case clipPath:
							elem =  new SvgClipPath();
							break;
						case mask:
							elem =  new SvgMask();
							break;
						case linearGradient:
							elem =  new SvgLinearGradient();
							break;
						case stop:
							elem =  new SvgStop();
							break;
						case metadata:
							// ignore subblock
							DebugLog.trace(strings[17] + localName);
							// The metadata element and all its descendants are skipped. A depth of
							// 1 accounts for the metadata element itself.
							skipping = true;
							skipDepth = 1;
							break;
						// Other element types create no node and their attributes are not applied.
						// Their children attach to the current node.
						default:
							break;
					}
					if (elem != null) {
						// The node joins the tree before its attributes are parsed, so it stays
						// attached even if an attribute throws.
						this.document.attachChild(currentNode, elem);
						applyAttributes(elem, atts);
						// Only SvgParent nodes become the insertion point for following children.
						// Leaf elements leave currentNode unchanged.
						if (elem instanceof SvgParent) {
							this.currentNode = (SvgParent) elem;
						}
					}
				}
			}
		}
	}
}
