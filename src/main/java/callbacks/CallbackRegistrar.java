/*
 * Declares the one method through which a RegistrationCallback is handed to an implementer.
 */
package callbacks;

import registration.RegistrationCallback;

public interface CallbackRegistrar {
	
    void register(RegistrationCallback callback);
    
}
