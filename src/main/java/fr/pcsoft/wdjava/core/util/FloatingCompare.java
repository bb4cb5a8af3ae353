/*
 * Tests whether two numbers, a double paired with a double, int or long, lie within a fixed
 * absolute tolerance of each other.
 */
package fr.pcsoft.wdjava.core.util;

public class FloatingCompare {
	public static boolean approxEquals(double a, double b){
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean approxEquals(double a, long b){
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean approxEquals(double a, int b){
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean approxEquals(int a, double b){
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean approxEquals(long a, double b){
        return Math.abs(a - b) < EPSILON;
    }

    /**
     * Example: 1.0 and 1.0000005 compare equal, but 1.0 and 1.000002 do not.
     */
    private static double EPSILON = 0.000001;
}
