package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.objectweb.asm.ClassReader;

/**
 * Reader of a MIDlet class file for ClassPreprocessor: ASM's ClassReader.
 */
public class ClassFileReader extends ClassReader {

	public ClassFileReader(InputStream is) throws IOException {
		super(is);
	}
}
