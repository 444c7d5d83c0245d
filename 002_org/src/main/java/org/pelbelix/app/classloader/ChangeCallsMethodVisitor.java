package org.pelbelix.app.classloader;

import java.util.HashSet;
import java.util.Set;

import org.objectweb.asm.Handle;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Method visitor that points the MIDlet's calls which GiaLapPre looks for at the emulator's hooks:
 * System.out / System.err, System.getProperty, Class.getResourceAsStream and
 * Throwable.printStackTrace go to org.pelbelix.Injected, Thread.sleep goes to GiaLapFpsSleep, and,
 * when the config asks for it, each catch block first passes its exception to
 * Injected.handleCatchThrowable. Every swap leaves the operand stack as it was, because the class
 * is written again without recomputing frames.
 */
class ChangeCallsMethodVisitor extends MethodVisitor {

	private static final String INJECTED = "org/pelbelix/Injected";

	private static final String FPS_SLEEP = "org/pelbelix/app/util/GiaLapFpsSleep";

	private final InstrumentationConfig config;

	private final Set<Label> catchHandlers = new HashSet<Label>();

	private boolean atCatchHandler;

	private boolean catchEnhanced;

	ChangeCallsMethodVisitor(MethodVisitor next, InstrumentationConfig config) {
		super(Opcodes.ASM9, next);
		this.config = config;
	}

	@Override
	public void visitTryCatchBlock(Label start, Label end, Label handler, String type) {
		// Blocks with no type are finally blocks and monitor exits, not catch blocks
		if (type != null && config.isEnhanceCatchBlock()) {
			catchHandlers.add(handler);
		}
		super.visitTryCatchBlock(start, end, handler, type);
	}

	@Override
	public void visitLabel(Label label) {
		super.visitLabel(label);
		if (catchHandlers.contains(label)) {
			atCatchHandler = true;
		}
	}

	/**
	 * Called before each instruction: at the first instruction of a catch handler (after its
	 * frame) the caught exception, alone on the stack, is handed to Injected.handleCatchThrowable.
	 */
	private void beforeInstruction() {
		if (atCatchHandler) {
			atCatchHandler = false;
			catchEnhanced = true;
			super.visitInsn(Opcodes.DUP);
			super.visitMethodInsn(Opcodes.INVOKESTATIC, INJECTED, "handleCatchThrowable",
					"(Ljava/lang/Throwable;)Ljava/lang/Throwable;", false);
			super.visitInsn(Opcodes.POP);
		}
	}

	@Override
	public void visitFieldInsn(int opcode, String owner, String name, String descriptor) {
		beforeInstruction();
		if (opcode == Opcodes.GETSTATIC && owner.equals("java/lang/System")
				&& (name.equals("out") || name.equals("err"))) {
			owner = INJECTED;
		}
		super.visitFieldInsn(opcode, owner, name, descriptor);
	}

	@Override
	public void visitMethodInsn(int opcode, String owner, String name, String descriptor, boolean isInterface) {
		beforeInstruction();
		if (opcode == Opcodes.INVOKESTATIC && owner.equals("java/lang/System")
				&& name.equals("getProperty") && descriptor.equals("(Ljava/lang/String;)Ljava/lang/String;")) {
			owner = INJECTED;
		} else if (opcode == Opcodes.INVOKESTATIC && owner.equals("java/lang/Thread")
				&& name.equals("sleep") && descriptor.equals("(J)V")) {
			owner = FPS_SLEEP;
		} else if (opcode == Opcodes.INVOKEVIRTUAL && owner.equals("java/lang/Class")
				&& name.equals("getResourceAsStream")
				&& descriptor.equals("(Ljava/lang/String;)Ljava/io/InputStream;")) {
			// The Class that was the receiver becomes the first argument
			opcode = Opcodes.INVOKESTATIC;
			owner = INJECTED;
			descriptor = "(Ljava/lang/Class;Ljava/lang/String;)Ljava/io/InputStream;";
		} else if (opcode == Opcodes.INVOKEVIRTUAL && owner.equals("java/lang/Throwable")
				&& name.equals("printStackTrace") && descriptor.equals("()V")) {
			opcode = Opcodes.INVOKESTATIC;
			owner = INJECTED;
			descriptor = "(Ljava/lang/Throwable;)V";
		}
		super.visitMethodInsn(opcode, owner, name, descriptor, isInterface);
	}

	@Override
	public void visitMaxs(int maxStack, int maxLocals) {
		// The DUP at a catch handler needs a second stack slot there
		if (catchEnhanced && maxStack < 2) {
			maxStack = 2;
		}
		super.visitMaxs(maxStack, maxLocals);
	}

	@Override
	public void visitInsn(int opcode) {
		beforeInstruction();
		super.visitInsn(opcode);
	}

	@Override
	public void visitIntInsn(int opcode, int operand) {
		beforeInstruction();
		super.visitIntInsn(opcode, operand);
	}

	@Override
	public void visitVarInsn(int opcode, int varIndex) {
		beforeInstruction();
		super.visitVarInsn(opcode, varIndex);
	}

	@Override
	public void visitTypeInsn(int opcode, String type) {
		beforeInstruction();
		super.visitTypeInsn(opcode, type);
	}

	@Override
	public void visitInvokeDynamicInsn(String name, String descriptor, Handle bootstrapMethodHandle,
			Object... bootstrapMethodArguments) {
		beforeInstruction();
		super.visitInvokeDynamicInsn(name, descriptor, bootstrapMethodHandle, bootstrapMethodArguments);
	}

	@Override
	public void visitJumpInsn(int opcode, Label label) {
		beforeInstruction();
		super.visitJumpInsn(opcode, label);
	}

	@Override
	public void visitLdcInsn(Object value) {
		beforeInstruction();
		super.visitLdcInsn(value);
	}

	@Override
	public void visitIincInsn(int varIndex, int increment) {
		beforeInstruction();
		super.visitIincInsn(varIndex, increment);
	}

	@Override
	public void visitTableSwitchInsn(int min, int max, Label dflt, Label... labels) {
		beforeInstruction();
		super.visitTableSwitchInsn(min, max, dflt, labels);
	}

	@Override
	public void visitLookupSwitchInsn(Label dflt, int[] keys, Label[] labels) {
		beforeInstruction();
		super.visitLookupSwitchInsn(dflt, keys, labels);
	}

	@Override
	public void visitMultiANewArrayInsn(String descriptor, int numDimensions) {
		beforeInstruction();
		super.visitMultiANewArrayInsn(descriptor, numDimensions);
	}
}
