package org.pelbelix.app.classloader;

import java.io.IOException;
import java.io.InputStream;

import org.pelbelix.log.Logger;

import unnamed.ClassFileReader;
import unnamed.ClassFileWriter;

public class ClassPreprocessor {

	public static byte[] instrument0(InputStream is, InstrumentationConfig config) {
		try {
			ClassFileReader cfr = new ClassFileReader(is);
			ClassFileWriter cfw = new ClassFileWriter(0);
			cfr.accept(new ChangeCallsClassVisitor(cfw, config), 0);
			return cfw.toByteArray();
		} catch (IOException e) {
			Logger.error("Error loading MIDlet class", e);
			return null;
		}
	}
}
