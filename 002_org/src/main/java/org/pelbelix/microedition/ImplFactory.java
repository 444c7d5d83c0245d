package org.pelbelix.microedition;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Hashtable;

/** Creates, once each, the emulator's implementation objects behind the MIDP API classes, by class name and with the emulator's own rights. */
public class ImplFactory {

	private static final ImplFactory instance = new ImplFactory();

	private final Hashtable<String, Object> implementations = new Hashtable<String, Object>();

	private ImplFactory() {
	}

	/** The one instance of the named class, made by its public no-argument constructor on first use. */
	public static Object getImplementation(String className) {
		return instance.get(className);
	}

	private synchronized Object get(String className) {
		Object implementation = implementations.get(className);
		if (implementation == null) {
			try {
				implementation = AccessController.doPrivileged(new ClassInstantiator(this, className));
			} catch (PrivilegedActionException e) {
				throw new IllegalStateException(className, e.getException());
			}
			implementations.put(className, implementation);
		}
		return implementation;
	}
}
