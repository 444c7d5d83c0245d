package unnamed;

import org.objectweb.asm.ClassWriter;

/**
 * Writer of an instrumented MIDlet class file for ClassPreprocessor: ASM's ClassWriter.
 */
public class ClassFileWriter extends ClassWriter {

	public ClassFileWriter(int flags) {
		super(flags);
	}
}
