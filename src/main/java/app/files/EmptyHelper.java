package app.files;

/**
 * Has no fields, so calls leave no state behind.
 */
public final class EmptyHelper {
    // Intentionally does nothing.
    public static void noop() {}
}
