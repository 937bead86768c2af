package provider;

/** Supplies the single shared instance of a class (MainThreadFlag.lock, a PrefsHelper, does so for MainThreadFlag). */
public interface InstanceProvider {
    Object get();
}
