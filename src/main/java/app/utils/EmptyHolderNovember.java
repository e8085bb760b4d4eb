/*
 * Declares a final class with no members beyond its implicit constructor.
 */
package app.utils;

public final class EmptyHolderNovember {
}
