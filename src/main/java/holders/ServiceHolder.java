/*
 * Holds no state; its only public constructor takes a Kotlin DefaultConstructorMarker and
 * delegates to the private one.
 */
package holders;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServiceHolder {

	private ServiceHolder() {
	}
	
	public ServiceHolder(DefaultConstructorMarker marker) {
		this();
	}
}
