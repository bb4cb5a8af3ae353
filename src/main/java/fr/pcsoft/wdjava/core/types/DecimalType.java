package fr.pcsoft.wdjava.core.types;

/**
 * Marks the value types that hold an exact decimal number (currency): arithmetic and comparison
 * with them go through {@link java.math.BigDecimal}.
 */
public interface DecimalType {
}
