package registration;

/**
 * A callback handed to a CallbackRegistrar. Nothing in the app calls one directly; what it is
 * told, and when, is up to the registrar that keeps it.
 */
public interface RegistrationCallback {
}
