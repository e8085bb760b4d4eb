/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package app.stream;

public final class  EmptyHolderG {
}
