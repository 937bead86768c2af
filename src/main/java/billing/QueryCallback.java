package billing;

/** Told when a purchases query of the billing client has finished. */
public interface QueryCallback {
    void onComplete();
}
