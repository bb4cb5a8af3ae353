package fr.pcsoft.wdjava.core.util;

/**
 * Classe utilitaire permettant de retourner la taille de certains types d'objet. 
 */
public class DataSizes {
	public static final int DEFAULT_SIZE_A = 16;
	public static final int DEFAULT_SIZE_B = 16;
	public static final int DEFAULT_SIZE_C = 24;
	public static final int DEFAULT_SIZE_D = 24;
	public static final int DEFAULT_SIZE_E = 72;
	public static final int DEFAULT_SIZE_F = 8;
	public static final int DEFAULT_SIZE_G = 12;
	public static final int DEFAULT_SIZE_H = 16;
	public static final int DEFAULT_SIZE_I = 56;
	public static final int DEFAULT_SIZE_J = 24;
	public static final int DEFAULT_SIZE_K = 16;
	public static final int DEFAULT_SIZE_L = 16;
	public static final int DEFAULT_SIZE_M = 16;
	public static final int DEFAULT_SIZE_N = 4;
	
	/**
	 * Get basic type size
	 * @param type type code
	 * @return basic type size, return 0 if the type is not supported
	 */
	public static int getTypeSize(int type) {
		switch (type) {
		case 1:
		case 4:
		case 8:
		case 16:
		case 19:
		case 28:
		case 30:
		case 36:
		case 37:
		case 111:
			return 4;
		case 5:
		case 9:
		case 14:
			return 8;
		case 10:
			return 10;
		case 12:
			return 8;
		case 17:
		case 81:
			return 1;
		case 24:
			return 9;
		case 25:
			return 10;
		case 26:
			return 8;
		case 27:
			return 8;
		default:
			return 0;
		}
	}
	
	public static long getStringSize(String value) {
		return value==null ? 0 : (38 + value.length()*2);
	}
	
	public static long getBytesSize(byte[] value) {
		return 14 + value.length;
	}
}
