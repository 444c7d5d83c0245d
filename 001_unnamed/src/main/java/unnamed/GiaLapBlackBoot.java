package unnamed;

import org.pelbelix.app.Main;
import org.pelbelix.app.util.GiaLapAccount;
import org.pelbelix.app.util.GiaLapFps;

/** Boot of the emulator window: claims the account profile, starts the shell's pollers, then opens Main. */
public class GiaLapBlackBoot {

    /**
     * Called by GiaLapLuxBoot.main, and the main class of a per-account window's own JVM. Returns
     * once the Main window is shown.
     */
    public static void main(String[] args) throws Exception {
        // First: it may end the JVM when this account's window is already open.
        GiaLapAccount.init(args);
        // These wait for the shown Main window and the ready property, so they start before it.
        GiaLapZoom.start();
        GiaLapFps.start();
        GiaLapAccount.start();
        // A per-account JVM starts here without GiaLapLuxBoot, which would otherwise set the
        // ready property, even when the MIDlet fails to start.
        try { Main.main(args); } finally { System.setProperty("giaplap.ready", "1"); }
    }
}
