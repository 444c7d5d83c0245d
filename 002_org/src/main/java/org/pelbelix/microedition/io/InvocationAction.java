package org.pelbelix.microedition.io;

import java.lang.reflect.Method;
import java.security.PrivilegedExceptionAction;

/** One call on a wrapped connection, replayed by its handler under the access rights it captured. */
class InvocationAction implements PrivilegedExceptionAction<Object> {

	private final ConnectionInvocationHandler handler;

	private final Method method;

	private final Object[] args;

	InvocationAction(ConnectionInvocationHandler handler, Method method, Object[] args) {
		this.handler = handler;
		this.method = method;
		this.args = args;
	}

	@Override
	public Object run() throws Exception {
		return method.invoke(handler.connection, args);
	}
}
