package org.pelbelix.app.classloader;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Class visitor that hands every method of a MIDlet class to a ChangeCallsMethodVisitor.
 */
class ChangeCallsClassVisitor extends ClassVisitor {

	private final InstrumentationConfig config;

	ChangeCallsClassVisitor(ClassVisitor next, InstrumentationConfig config) {
		super(Opcodes.ASM9, next);
		this.config = config;
	}

	@Override
	public MethodVisitor visitMethod(int access, String name, String descriptor, String signature,
			String[] exceptions) {
		MethodVisitor mv = super.visitMethod(access, name, descriptor, signature, exceptions);
		if (mv == null) {
			return null;
		}
		return new ChangeCallsMethodVisitor(mv, config);
	}
}
