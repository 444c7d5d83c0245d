package org.pelbelix;

import org.pelbelix.app.launcher.Launcher;

/** The running emulator as its record-store manager sees it: the manager in use and the launcher of the open suite. */
public interface MicroEmulator {

	RecordStoreManager getRecordStoreManager();

	Launcher getLauncher();
}
