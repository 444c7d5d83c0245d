package org.pelbelix.app.ui.swing;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with one of the given extensions.
 */
public class ExtensionFileFilter extends FileFilter {

	private final String description;

	private final List<String> extensions = new ArrayList<String>();

	public ExtensionFileFilter(String description) {
		this.description = description;
	}

	public void addExtension(String extension) {
		extensions.add(extension.toLowerCase(Locale.ROOT));
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot >= 0 && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
	}

	@Override
	public String getDescription() {
		return description;
	}
}
