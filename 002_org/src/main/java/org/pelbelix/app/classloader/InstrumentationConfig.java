package org.pelbelix.app.classloader;

/**
 * Options of the MIDlet class instrumentation that GiaLapPre and ChangeCallsClassVisitor follow.
 */
public class InstrumentationConfig {

	private boolean enhanceCatchBlock;

	/**
	 * Whether each catch block of a MIDlet class first hands the caught exception to
	 * Injected.handleCatchThrowable (which logs it). Off unless set.
	 */
	public boolean isEnhanceCatchBlock() {
		return enhanceCatchBlock;
	}

	public void setEnhanceCatchBlock(boolean enhanceCatchBlock) {
		this.enhanceCatchBlock = enhanceCatchBlock;
	}

	/**
	 * Whether Thread, Timer and TimerTask in MIDlet classes are to be replaced. Always false: the
	 * emulator has no replacement classes for them, so MIDlet threads are left as they are.
	 */
	public boolean isEnhanceThreadCreation() {
		return false;
	}
}
